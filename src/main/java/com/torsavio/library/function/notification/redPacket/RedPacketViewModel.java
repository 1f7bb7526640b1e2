package com.torsavio.library.function.notification.redPacket;

import androidx.lifecycle.ViewModel;

import com.torsavio.library.function.notification.clean.NotificationInfoViewModel;

/**
 * Process-wide singleton rather than a ViewModelProvider-scoped instance, since the constructor is
 * private.
 */
public final class RedPacketViewModel extends ViewModel {
    public static final RedPacketViewModel INSTANCE = new RedPacketViewModel();

    private RedPacketViewModel() {
    }

    /**
     * Delegates to the notification-clean setting, so red packet handling has no switch of its
     * own.
     */
    public final boolean isRedPacketAllEnable() {
        return NotificationInfoViewModel.Companion.isAllEnable();
    }
}
