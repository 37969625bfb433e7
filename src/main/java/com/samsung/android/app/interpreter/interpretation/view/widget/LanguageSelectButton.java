/*
 * A LinearLayout that inflates its own child layout and shows one language name in the TextView
 * found in that layout. setLanguage logs the name and replaces the text.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.interpretation.AppResources;

public class LanguageSelectButton extends LinearLayout {
    private static final String TAG = "LanguageSelectButton";

    private final TextView mLanguageView;

    public LanguageSelectButton(Context context) {
        // The shorter constructors chain down to the three-argument one, with null attributes and
        // a default style of 0.
        this(context, null);
    }

    public LanguageSelectButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LanguageSelectButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with this view as root attaches the children to it. That must happen before
        // findViewById, or the text view lookup below would find nothing.
        View.inflate(getContext(), AppResources.layout.language_select_button_layout, this);
        mLanguageView = (TextView) findViewById(AppResources.id.language_select_button_main_language);
    }

    public void setLanguage(String languageName) {
        Log.Interpretation.i(TAG, "setLanguage() : " + languageName);
        mLanguageView.setText(languageName);
    }
}
