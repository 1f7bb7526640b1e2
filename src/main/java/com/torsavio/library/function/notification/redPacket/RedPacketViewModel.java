/*
 * A single process-wide holder, reached through INSTANCE instead of a ViewModelProvider. It shares
 * the recognised red packets as LiveData and passes the all-enable switch through from the
 * notification-cleaning view model.
 */
package com.torsavio.library.function.notification.redPacket;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torsavio.library.function.notification.clean.NotificationInfoViewModel;

import java.util.List;

public final class RedPacketViewModel extends ViewModel {
    public static final RedPacketViewModel INSTANCE = new RedPacketViewModel();

    private RedPacketViewModel() {
    }

    /**
     * The red packets of the latest alert, as the notification service recognised them.
     */
    private final MutableLiveData<List<RedPacketInfo>> redPackets = new MutableLiveData<>();

    public final MutableLiveData<List<RedPacketInfo>> getRedPackets() {
        return redPackets;
    }

    /**
     * Returns whatever NotificationInfoViewModel.Companion.isAllEnable() reports. Nothing is
     * cached here.
     */
    public final boolean isRedPacketAllEnable() {
        return NotificationInfoViewModel.Companion.isAllEnable();
    }
}
