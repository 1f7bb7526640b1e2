/*
 * Shows a welcome dialog listing permission rows and hides the rows whose permissions
 * AuthorityRequester already reports as granted. createContentView inflates the layout into the
 * binding field and binds the key listener. It hides the location row when location is granted,
 * fills the welcome title with the app name, then lets updateLayoutVisibility hide both rows when
 * every permission is granted. onShow records a tracking event and tells PermissionsUtil the guide
 * was shown. setConfirmListener and updateLayoutVisibility read the binding, so both need
 * createContentView to have run first.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.LbesecYkDialogPermissionsBinding;

import app.authority.AuthorityRequester;

import kotlin.jvm.internal.Intrinsics;

import app.click.PermissionsUtil;
import app.tracking.Tracker;
import app.dialog3.BaseDialog;

public final class PermissionsDialog extends BaseDialog {

   /**
    * Null until createContentView runs; every reader checks it and throws instead of dereferencing
    * null.
    */
   public LbesecYkDialogPermissionsBinding binding;

   public PermissionsDialog(Context mContext) {
      super(mContext);
      Intrinsics.checkNotNullParameter(mContext, "mContext");
      this.getBinding().container.setBackground(null);
   }

   @Override
   public void onShow(DialogInterface dialog) {
      // Base behaviour runs first. Then the show is tracked and the guide is marked as shown on
      // every display, not only the first.
      super.onShow(dialog);
      Tracker.trackEvent("authority_dialog_show");
      PermissionsUtil.instance.markPermissionGuideShown();
   }

   @Override
   public View createContentView(ViewGroup parent) {
      Intrinsics.checkNotNull(parent);
      ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.lbesec_yk_dialog_permissions, parent, false);
      Intrinsics.checkNotNullExpressionValue((Object)inflated, "inflate(inflater, R.layo\u2026rmissions, parent, false)");
      this.binding = (LbesecYkDialogPermissionsBinding)inflated;
      this.bindKeyListener();

      LbesecYkDialogPermissionsBinding permissionsBinding;
      // Location is checked on its own because updateLayoutVisibility hides rows only when all
      // permissions are granted; with location granted but phone not, only this branch hides the
      // location row.
      if (AuthorityRequester.instance.isLocationGranted()) {
         if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            permissionsBinding = null;
         } else {
            permissionsBinding = this.binding;
         }

         // 8 is View.GONE, so the row takes no space in the layout.
         permissionsBinding.llLocal.setVisibility(8);
      }

      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         permissionsBinding = null;
      } else {
         permissionsBinding = this.binding;
      }

      // The welcome format string takes the app name resource as its single argument.
      permissionsBinding.tvAppName.setText(this.getContext().getResources().getString(R.string.welcome_use, this.getContext().getResources().getString(R.string.app_name)));
      this.updateLayoutVisibility();
      ViewDataBinding rootBinding = null;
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

   /**
    * Hides nothing unless AuthorityRequester reports every permission granted, then sets both the
    * location and phone rows to GONE; it never makes a row visible again.
    */
   public final void updateLayoutVisibility() {
      if (AuthorityRequester.instance.isAllGranted()) {
         LbesecYkDialogPermissionsBinding current = this.binding;
         LbesecYkDialogPermissionsBinding localBinding = current;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            localBinding = null;
         }

         localBinding.llLocal.setVisibility(8);
         localBinding = this.binding;
         LbesecYkDialogPermissionsBinding phoneBinding = localBinding;
         if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            phoneBinding = null;
         }

         phoneBinding.llPhone.setVisibility(8);
      }
   }

   /**
    * Needs the binding from createContentView; the listener replaces any earlier one on the
    * confirm button.
    */
   public final void setConfirmListener(View.OnClickListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      LbesecYkDialogPermissionsBinding current = this.binding;
      LbesecYkDialogPermissionsBinding permissionsBinding = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         permissionsBinding = null;
      }

      permissionsBinding.btnConfirm.setOnClickListener(listener);
   }
}
