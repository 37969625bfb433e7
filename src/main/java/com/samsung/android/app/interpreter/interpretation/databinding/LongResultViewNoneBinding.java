/*
 * Binds the long-result "none" layout, which has no children looked up by id, so the binding holds
 * only its root View. inflate and bind differ only in whether the views are created here first.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;

public final class LongResultViewNoneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LongResultViewNoneBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LongResultViewNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongResultViewNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.long_result_view_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongResultViewNoneBinding bind(@NonNull View rootView) {
    // The one check this binding makes: a null root fails at once with the message "rootView"
    // instead of producing a binding with no view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LongResultViewNoneBinding(rootView);
  }
}
