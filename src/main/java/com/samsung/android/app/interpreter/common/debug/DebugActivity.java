package com.samsung.android.app.interpreter.common.debug;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.h_2;
import androidx.appcompat.app.l_2;
import androidx.appcompat.app.p_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.d0_2;

import com.samsung.android.app.interpreter.common.utils.HashUtils;

/**
 * Settings screen that, on "user" builds, opens only after a password check against a stored hash.
 */
public class DebugActivity extends p_2 {
	private static String PASSWORD_HASH = "d80cd760a489f4206655028a985775cad408b4f60ddf16bcc2894fbb45432282";

	/**
	 * Only the hash of the input is compared. Any mismatch closes the activity rather than asking
	 * again.
	 */
	private void handlePassword(String password) {
		String inputValue = HashUtils.INSTANCE.getLongHash(password);
		if (PASSWORD_HASH.equals(inputValue) == false) {
			finish();
			return;
		}

		d0_2 fm = getSupportFragmentManager();
		a_2 transaction = new a_2(fm);
		transaction.d(android.R.id.content, new DebugFragment(), null);
		transaction.f(false);
	}

	private void loadPreference() {
		ViewGroup content = findViewById(android.R.id.content);
		content.removeAllViews();
	}

	private void showPassword() {
		EditText passwordView = new EditText(this);

		l_2 builder = new l_2(this);
		h_2 alert = builder.a;
		alert.d = "Developer Mode";
		alert.f = "Please enter a password";
		alert.s = passwordView;
		alert.m = false;
		DialogInterface.OnClickListener okListener = (dialog, which)
				-> handlePassword(passwordView.getText().toString());
		alert.g = "Enter";
		alert.h = okListener;
		DialogInterface.OnClickListener cancelListener = (dialog, which)
				-> onPasswordDialogCancel(this, dialog, which);
		alert.i = "Cancel";
		alert.j = cancelListener;
		builder.a().show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle("Debug Settings");

		// Empties the content view before a DebugFragment is placed into it.
		loadPreference();

		// On "user" builds the settings appear only after the password check; every other build
		// type shows them directly.
		if ("user".equals(Build.TYPE)) {
			showPassword();
		} else {
			d0_2 fm = getSupportFragmentManager();
			a_2 transaction = new a_2(fm);
			transaction.d(android.R.id.content, new DebugFragment(), null);
			transaction.f(false);
		}
	}

	/**
	 * Cancelling the prompt closes the activity, so there is no way past it without the password.
	 */
	private static void onPasswordDialogCancel(DebugActivity o, DialogInterface d, int v) {
		o.finish();
	}
}
