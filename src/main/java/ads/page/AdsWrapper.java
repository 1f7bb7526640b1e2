package ads.page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdWrapper;
import com.zenralix.uniads.internal.BaseAd;

import java.util.UUID;

/**
 * Holds a loaded ad until a caller takes it; the ad type, provider and id are copied up front so
 * they survive recycle().
 */
public class AdsWrapper<T extends Ad> implements AdWrapper<T> {
	public @Nullable AdsRequestParams<T> parent;
	public @Nullable PageLoader<T>.MessageHandler bidder;
	public @Nullable T ad;
	public final UUID adsId;
	public final Ad.AdType adsType;
	public final Ad.AdProvider adsProvider;

	public AdsWrapper(@Nullable AdsRequestParams<T> parent, @Nullable PageLoader<T>.MessageHandler bidder, @NonNull T ad) {
		this.parent = parent;
		this.bidder = bidder;
		this.ad = ad;
		this.adsId = ad.getAdsID();
		this.adsType = ad.getAdsType();
		this.adsProvider = ad.getAdsProvider();
	}

	@Override
	public void finalize() throws Throwable {
		// Releases the ad through the bidder if the wrapper is collected without an explicit
		// recycle.
		recycle();
		super.finalize();
	}

	@Override
	public synchronized @Nullable T get() {
		// Attaches the ad to its request only on the first get(), then drops the request so it is
		// not attached twice.
		if (ad != null && parent != null) {
			if (ad instanceof BaseAd) {
				((BaseAd) ad).onAttach(parent);
			}
			parent = null;
		}
		// Once handed out, the bidder no longer owns the ad, so a later recycle() will not return
		// it.
		bidder = null;
		return ad;
	}

	@Override
	public synchronized boolean isExpired() {
		return ad == null || ad.isExpired();
	}

	@Override
	public synchronized void recycle() {
		// Returns the ad to the bidder only while still unclaimed; afterwards only the references
		// are cleared.
		if (ad != null && bidder != null) bidder.discardAd(ad);
		ad = null;
		parent = null;
		bidder = null;
	}

	@Override
	public UUID getAdsID() {
		return adsId;
	}

	@Override
	public Ad.AdProvider getAdsProvider() {
		return adsProvider;
	}

	@Override
	public Ad.AdType getAdsType() {
		return adsType;
	}
}
