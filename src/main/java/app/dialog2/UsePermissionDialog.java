/*
 * Shows a dialog explaining why a permission is needed, naming one permission picked by a kind
 * code of 1 or 2 and optionally also the phone permission. It offers an action button labelled for
 * granting or for settings, plus a close icon. createContentView inflates the layout into
 * dialogBinding. updateContent then decides whether the phone request still applies, fills the
 * name fields and writes the highlighted text built by buildDescription. The fields andText,
 * permName, phonePerm and granted are state shared by those two methods and carry over between
 * calls, and createContentView must run before updateContent or any setter.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.LbesecDialogUsePermissionBinding;

import app.authority.AuthorityRequester;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.click.PermissionsUtil;
import app.tracking.Tracker;
import app.dialog3.BaseDialog;

public final class UsePermissionDialog extends BaseDialog {

    static {
        // A companion instance is created once during class initialization and not kept.
        new Companion((DefaultConstructorMarker) null);
    }

    /**
     * Joining word and phone permission name stay empty until updateContent finds the phone
     * request still pending; neither is reset afterwards.
     */
    public String andText = "";
    public LbesecDialogUsePermissionBinding dialogBinding;
    /**
     * Set by updateContent; when true, buildDescription leaves the phone name uncoloured.
     */
    public boolean granted;
    /**
     * Name for kind 1 or kind 2; any other kind leaves the previous value in place.
     */
    public String permName = "";
    public String phonePerm = "";

    /**
     * Show listener that only records a tracking event.
     */
    public static final void onShow2(DialogInterface dialogInterface) {
        Tracker.trackEvent("authority_dialog_show");
    }

    public UsePermissionDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        getBinding().container.setBackground(null);
    }

    @Override
    public View createContentView(ViewGroup viewGroup) {
        Intrinsics.checkNotNull(viewGroup);
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.lbesec_dialog_use_permission, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo\u2026ermission, parent, false)");
        LbesecDialogUsePermissionBinding lbesecDialogUsePermissionBinding = (LbesecDialogUsePermissionBinding) inflate;
        this.dialogBinding = lbesecDialogUsePermissionBinding;
        bindKeyListener();
        // The show listener is attached only if the base class already holds a Dialog here; when
        // getDialog is null, nothing is tracked from this method.
        if (getDialog() != null) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setOnShowListener(dialogInterface -> onShow2(dialogInterface));
            }
        }
        LbesecDialogUsePermissionBinding lbesecDialogUsePermissionBinding2 = this.dialogBinding;
        if (lbesecDialogUsePermissionBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDialogBinding");
            lbesecDialogUsePermissionBinding2 = null;
        }
        View root = lbesecDialogUsePermissionBinding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mDialogBinding.root");
        return root;
    }

    /**
     * Kinds 1 and 2 pick different format strings, each taking app name, permName, andText and
     * phonePerm in that order; any other kind yields an empty text with no spans.
     */
    public final SpannableStringBuilder buildDescription(int i) {
        String string = getContext().getResources().getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "mContext.resources.getString(R.string.app_name)");
        CharSequence charSequence = "";
        if (i == 1) {
            Resources resources = getContext().getResources();
            String str = this.permName;
            charSequence = resources.getString(R.string.loc_phone_perm_desc, new Object[]{string, str, this.andText, this.phonePerm});
        } else if (i == 2) {
            Resources resources2 = getContext().getResources();
            String str2 = this.permName;
            charSequence = resources2.getString(R.string.sd_phone_perm_desc, new Object[]{string, str2, this.andText, this.phonePerm});
        }
        Intrinsics.checkNotNullExpressionValue(charSequence, "when (permission) {\n    \u2026\"\n            }\n        }");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        // Spans are placed only on non-empty text. Each span starts at the first case-sensitive
        // occurrence of its name; for "Cleaner needs Location and Phone" with permName "Location",
        // the span covers 14 to 22.
        if (charSequence.length() > 0) {
            // Any exception while finding or placing a span is dropped, and the builder is
            // returned with whatever spans were set before it.
            try {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_FF08C3B6));
                int permStart = StringsKt.indexOf(charSequence, this.permName, 0, false);
                // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either edge of the name
                // also takes the colour.
                spannableStringBuilder.setSpan(foregroundColorSpan, permStart, this.permName.length() + permStart, 18);
                // The phone name is coloured only while the phone request is still pending.
                if (!this.granted) {
                    ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_FF08C3B6));
                    int phonePermStart = StringsKt.indexOf(charSequence, this.phonePerm, 0, false);
                    spannableStringBuilder.setSpan(foregroundColorSpan2, phonePermStart, this.phonePerm.length() + phonePermStart, 18);
                }
            } catch (Exception unused) {
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Order matters: granted and the name fields are set first because buildDescription reads them
     * at the end.
     */
    public final void updateContent(int i) {
        boolean z;
        // granted is true when all permissions are granted. Otherwise, with a non-Activity context
        // only the phone check counts; with an Activity, a permanently denied location permission
        // also makes it true.
        if (AuthorityRequester.instance.isAllGranted()) {
            z = true;
        } else if (!(getContext() instanceof Activity)) {
            z = PermissionsUtil.instance.hasPhonePermission();
        } else {
            PermissionsUtil instance = PermissionsUtil.instance;
            z = instance.isLocationPermissionPermanentlyDenied((Activity) getContext()) || PermissionsUtil.instance.hasPhonePermission();
        }
        this.granted = z;
        // Only the pending case loads the joining word and phone name; when granted, they keep
        // their earlier values, which are empty unless a previous call set them.
        if (!z) {
            String string = getContext().getResources().getString(R.string.and);
            Intrinsics.checkNotNullExpressionValue(string, "mContext.resources.getString(R.string.and)");
            this.andText = string;
            String string2 = getContext().getResources().getString(R.string.phone_perm);
            Intrinsics.checkNotNullExpressionValue(string2, "mContext.resources.getString(R.string.phone_perm)");
            this.phonePerm = string2;
        }
        if (i == 1) {
            String string3 = getContext().getResources().getString(R.string.loc_perm);
            Intrinsics.checkNotNullExpressionValue(string3, "mContext.resources.getString(R.string.loc_perm)");
            this.permName = string3;
        } else if (i == 2) {
            String string4 = getContext().getResources().getString(R.string.sd_perm);
            Intrinsics.checkNotNullExpressionValue(string4, "mContext.resources.getString(R.string.sd_perm)");
            this.permName = string4;
        }
        LbesecDialogUsePermissionBinding lbesecDialogUsePermissionBinding = this.dialogBinding;
        if (lbesecDialogUsePermissionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDialogBinding");
            lbesecDialogUsePermissionBinding = null;
        }
        // Throws while dialogBinding is null, so createContentView must have run.
        lbesecDialogUsePermissionBinding.upContent.setText(buildDescription(i));
    }

    /**
     * The listener is not null-checked; passing null removes the button's click handler, as
     * View.setOnClickListener allows.
     */
    public final void setActionListener(View.OnClickListener onClickListener) {
        LbesecDialogUsePermissionBinding lbesecDialogUsePermissionBinding = this.dialogBinding;
        if (lbesecDialogUsePermissionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDialogBinding");
            lbesecDialogUsePermissionBinding = null;
        }
        lbesecDialogUsePermissionBinding.upAction.setOnClickListener(onClickListener);
    }

    /**
     * true shows the to-settings label and false the to-grant label; only the text changes, not
     * the listener.
     */
    public final void setActionText(boolean z) {
        if (z) {
            LbesecDialogUsePermissionBinding lbesecDialogUsePermissionBinding = this.dialogBinding;
            if (lbesecDialogUsePermissionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDialogBinding");
                lbesecDialogUsePermissionBinding = null;
            }
            lbesecDialogUsePermissionBinding.upAction.setText(getContext().getResources().getString(R.string.to_settings));
            return;
        }
        LbesecDialogUsePermissionBinding lbesecDialogUsePermissionBinding2 = this.dialogBinding;
        if (lbesecDialogUsePermissionBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDialogBinding");
            lbesecDialogUsePermissionBinding2 = null;
        }
        lbesecDialogUsePermissionBinding2.upAction.setText(getContext().getResources().getString(R.string.to_grant));
    }

    public final void setCloseListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "l");
        LbesecDialogUsePermissionBinding lbesecDialogUsePermissionBinding = this.dialogBinding;
        if (lbesecDialogUsePermissionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDialogBinding");
            lbesecDialogUsePermissionBinding = null;
        }
        lbesecDialogUsePermissionBinding.icClose.setOnClickListener(onClickListener);
    }

    /**
     * Answers false to the base class's question of whether an outside touch may cancel this
     * dialog.
     */
    @Override
    public boolean isCancelableOnTouchOutside() {
        return false;
    }

    /**
     * Holds no members; the constructor taking a DefaultConstructorMarker only delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultArgsMarker) {
            this();
        }
    }
}
