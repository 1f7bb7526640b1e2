/*
 * Declares the binding for the feedback layout, with non-null references to two TextViews and two
 * EditTexts and no bindable variables. bind and inflate lead to ViewDataBinding with the layout id
 * lbesec_activity_feedback. The overloads without a component argument pass DataBindingUtil's
 * default component. Callers use the views directly through the fields.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

public abstract class LbesecActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etContacts;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvBack;

  /**
   * Stores the four views the subclass has located. The subclass passes 0 as the local field count
   * because nothing here is observed.
   */
  public LbesecActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSend, EditText etContacts, EditText etContent, TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etContacts = etContacts;
    this.etContent = etContent;
    this.tvBack = tvBack;
  }

  public static LbesecActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this layout's binding for a view that is already inflated.
    return bind(component, view, R.layout.lbesec_activity_feedback);
  }

  @NonNull
  public static LbesecActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the tree is added to it only when attachToRoot is true.
    return ViewDataBinding.<LbesecActivityFeedbackBinding>inflateInternal(inflater, R.layout.lbesec_activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LbesecActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LbesecActivityFeedbackBinding>inflateInternal(inflater, R.layout.lbesec_activity_feedback, null, false, component);
  }
}
