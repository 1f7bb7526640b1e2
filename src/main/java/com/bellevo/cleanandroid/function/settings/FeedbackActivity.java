/*
 * Feedback form with a content field, a contact field and a send button. One TextWatcher, attached
 * to both fields, swaps the send button's background between a disabled and an enabled look, but
 * the button stays clickable either way. Tapping send runs validInputContent, which requires
 * non-empty content, non-empty contact and a network connection, and toasts the first check that
 * fails. Only when all three pass does performSendAction run, which finishes by leaving the
 * screen.
 */
package com.bellevo.cleanandroid.function.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.fileandroid.server.ctsward.R;
import com.zenralix.matrix.DeviceUtils;
import com.jalritec.ui.base.BaseActivity;
import com.jalritec.ui.base.BaseViewModel;
import com.bellevo.cleanandroid.databinding.LbesecActivityFeedbackBinding;

import app.click.Toaster;

public final class FeedbackActivity extends BaseActivity<BaseViewModel, LbesecActivityFeedbackBinding> {
    public static final Launcher Companion = new Launcher();

    private final TextWatcher textChangeListener = new TextWatcher(){
        @Override
        public void afterTextChanged(Editable s) {
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both fields are reread instead of using s, because this watcher serves etContent and
            // etContacts and s holds only the one that changed.
            CharSequence text = getBinding().etContent.getText();
            boolean z = true;
            // z stays true, giving the disabled look, only when both fields are empty; text in
            // either one gives the enabled look, e.g. content "hi" with no contact, even though
            // send will then fail validation.
            if (!(text == null || text.length() == 0) || !TextUtils.isEmpty(getBinding().etContacts.getText())) {
                z = false;
            }
            if (z) {
                getBinding().btnSend.setBackground(getDrawable(R.drawable.lbesec_bg_feed_back_disable));
            } else {
                getBinding().btnSend.setBackground(getDrawable(R.drawable.lbesec_bg_feed_back_but));
            }
        }
    };

    private final void initBackViewState() {
        int back_size = (int) getResources().getDimension(R.dimen.dp_24);
        Drawable back_drawable = AppCompatResources.getDrawable(this, R.drawable.lbesec_black_back);
        if (back_drawable != null) {
            back_drawable.setBounds(0, 0, back_size, back_size);
        }
        getBinding().tvBack.setCompoundDrawablesRelative(back_drawable, null, null, null);
    }

    // Nothing is submitted; a success toast is shown after a short delay.
    private final void performSendAction() {
        // Posting on the root view runs the callback on the UI thread after 500 ms.
        getBinding().getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The user may leave during the delay; returning early avoids a toast and a second
                // back press on an activity that is already finishing.
                if (FeedbackActivity.this.isFinishing()) {
                    return;
                }
                Toaster.INSTANCE.toastResource(FeedbackActivity.this, R.string.feedback_result_success);
                FeedbackActivity.this.onBackPressed();
            }
        }, 500L);
    }

    /**
     * Checks run in a fixed order, content, then contact, then connectivity, and stop at the first
     * failure, so at most one toast is shown per tap.
     */
    private final boolean validInputContent() {
        if (TextUtils.isEmpty(getBinding().etContent.getText())) {
            Toaster.INSTANCE.toastResource(this, R.string.feedback_content_invalid);
            return false;
        } else if (TextUtils.isEmpty(getBinding().etContacts.getText())) {
            Toaster.INSTANCE.toastResource(this, R.string.feedback_contact_invalid);
            return false;
        } else if (!DeviceUtils.isNetworkConnected(this)) {
            Toaster.INSTANCE.toastResource(this, R.string.network_disconnect_error);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void initView() {
        initBackViewState();

        getBinding().tvBack.setOnClickListener(view -> onBackPressed());

        // The button is never disabled, so this validation is the only gate before the send
        // action.
        getBinding().btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!validInputContent()) {
                    return;
                }
                performSendAction();
            }
        });
        // Nothing sets the button background in initView, so until the first edit it keeps
        // whatever the layout gives it.
        getBinding().etContent.addTextChangedListener(this.textChangeListener);
        getBinding().etContacts.addTextChangedListener(this.textChangeListener);
    }

    @Override
    public int getBindLayout() {
        return R.layout.lbesec_activity_feedback;
    }


    public static final class Launcher {
        public Launcher() {
        }

        /**
         * If an instance is already in the task, CLEAR_TOP finishes the activities above it
         * instead of stacking a second copy.
         */
        public final void start(@NonNull Context cxt) {
            Intent intent = new Intent(cxt, FeedbackActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            cxt.startActivity(intent);
        }
    }
}
