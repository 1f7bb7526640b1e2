/*
 * Builds a dialog whose body tells the user to find this app and open it, with the app name in
 * that sentence drawn in a highlight colour. createContentView inflates the layout and stores its
 * binding in a public field. It then wires the close icon to dismissSafely and fills the
 * description text from buildDescription. setGrantListener attaches a caller's handler to the
 * grant button. The binding is set only during createContentView, so setGrantListener must run
 * after it, or its null check throws.
 */
package app.dialog2;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.LbesecDialogOpenPermBinding;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import app.dialog3.BaseDialog;

public final class OpenPermissionDialog extends BaseDialog {
   /**
    * Null until createContentView runs; every reader checks it and throws an
    * uninitialized-property exception rather than dereferencing null.
    */
   public LbesecDialogOpenPermBinding binding;

   public OpenPermissionDialog(Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "mContext");
      // Clears the background of the container held by the base class's binding, which is a
      // different object from the binding field above.
      this.getBinding().container.setBackground(null);
   }

   /**
    * Target of the close icon's click listener; the view argument is ignored and the dialog is
    * dismissed through the base class.
    */
   public static final void onCloseClick(OpenPermissionDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      dialog.dismissSafely();
   }

   @Override
   public View createContentView(ViewGroup parent) {
      Intrinsics.checkNotNull(parent);
      // Inflated with attachToParent false, so the root is returned to the base class to place
      // rather than being added to parent here.
      ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.lbesec_dialog_open_perm, parent, false);
      Intrinsics.checkNotNullExpressionValue((Object)inflated, "inflate(inflater, R.layo\u2026open_perm, parent, false)");
      LbesecDialogOpenPermBinding openPermBinding = (LbesecDialogOpenPermBinding)inflated;
      this.binding = openPermBinding;
      ViewDataBinding rootBinding = null;
      if (openPermBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         openPermBinding = null;
      }

      OpenPermissionDialog dialog = this;
      openPermBinding.imgClose.setOnClickListener(view -> onCloseClick(dialog, view));
      LbesecDialogOpenPermBinding descBinding = this.binding;
      if (descBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         descBinding = null;
      }

      descBinding.textDesc.setText((CharSequence)this.buildDescription());
      ViewDataBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
         rootBinding = currentBinding;
      }

      View root = rootBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue((Object)root, "binding.root");
      return root;
   }

   public final SpannableString buildDescription() {
      String appName = this.getContext().getResources().getString(R.string.app_name);
      Intrinsics.checkNotNullExpressionValue((Object)appName, "mContext.resources.getString(R.string.app_name)");
      String description = this.getContext().getResources().getString(R.string.find_app_and_open, appName);
      Intrinsics.checkNotNullExpressionValue((Object)description, "mContext.resources.getSt\u2026find_app_and_open,dstStr)");
      // indexOf searches case-sensitively from index 0 for the first occurrence; for a formatted
      // text "Find Cleaner and open it" with app name "Cleaner", start is 5 and end is 12.
      int start = StringsKt.indexOf(description, appName, 0, false);
      int end = appName.length() + start;
      SpannableString string = new SpannableString((CharSequence)description);
      // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at either edge of the name
      // would not take the colour.
      string.setSpan(new ForegroundColorSpan(this.getContext().getResources().getColor(R.color.color_FF00B548)), start, end, 33);
      return string;
   }

   /**
    * Replaces any earlier listener on the grant button; calling this before createContentView
    * throws because binding is still null.
    */
   public final void setGrantListener(View.OnClickListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      LbesecDialogOpenPermBinding current = this.binding;
      LbesecDialogOpenPermBinding openPermBinding = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         openPermBinding = null;
      }

      openPermBinding.actionGrant.setOnClickListener(listener);
   }
}
