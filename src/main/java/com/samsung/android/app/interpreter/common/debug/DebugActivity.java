/*
 * Hosts a debug settings screen by placing a DebugFragment in the activity's content view. On user
 * builds, the fragment is added only when the dialog entry, hashed by HashUtils, matches a stored
 * hash. A mismatch or Cancel finishes the activity. On other build types the fragment is added at
 * once. onCreate clears the content view first, and it skips all of this when a fragment already
 * sits in that container, as after recreation.
 */
package com.samsung.android.app.interpreter.common.debug;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.samsung.android.app.interpreter.common.utils.HashUtils;

public class DebugActivity extends AppCompatActivity {
	private static String PASSWORD_HASH = "d8029b63b5a3eef8ef382702b51d16c2e824933c4cf47a2432ef5a2d68d142b3";

	/**
	 * Runs from the dialog's Enter button. A mismatch finishes the activity instead of showing the
	 * dialog again.
	 */
	private void handlePassword(String password) {
		String inputValue = HashUtils.INSTANCE.getLongHash(password);
		if (PASSWORD_HASH.equals(inputValue) == false) {
			finish();
			return;
		}

		// This is the same transaction as the non-user branch of onCreate, with the fragment
		// filling android.R.id.content.
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.add(android.R.id.content, new DebugFragment(), null);
		transaction.commit();
	}

	private void loadPreference() {
		ViewGroup content = findViewById(android.R.id.content);
		// Drops any views already in the content container before a fragment is attached to it.
		content.removeAllViews();
	}

	private void showPassword() {
		EditText passwordView = new EditText(this);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Developer Mode");
		builder.setMessage("Please enter a password");
		builder.setView(passwordView);
		// The dialog is not cancelable, so back presses and outside taps cannot dismiss it. Only
		// Enter or Cancel can close it, and each one decides whether the activity stays.
		builder.setCancelable(false);
		DialogInterface.OnClickListener okListener = (dialog, which)
				-> handlePassword(passwordView.getText().toString());
		builder.setPositiveButton("Enter", okListener);
		DialogInterface.OnClickListener cancelListener = (dialog, which)
				-> onPasswordDialogCancel(this, dialog, which);
		builder.setNegativeButton("Cancel", cancelListener);
		builder.create().show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle("Debug Settings");

		loadPreference();

		// A DebugFragment restored from saved state is already in place.
		if (getSupportFragmentManager().findFragmentById(android.R.id.content) != null) {
			return;
		}

		// Build.TYPE is "user" on release builds, and only those builds ask for the password.
		if ("user".equals(Build.TYPE)) {
			showPassword();
		} else {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();
			transaction.add(android.R.id.content, new DebugFragment(), null);
			transaction.commit();
		}
	}

	/**
	 * Serves as the Cancel listener and closes the activity, since nothing is shown without the
	 * fragment.
	 */
	private static void onPasswordDialogCancel(DebugActivity o, DialogInterface d, int v) {
		o.finish();
	}
}
