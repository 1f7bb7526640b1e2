/*
 * Keeps one ad request's settings in a single string-keyed map, and each typed getter and setter
 * reads or writes one entry under a key constant. The constructor first resets the map to width
 * and height -1, then stores the application flag, a random UUID, the manager's policy group and
 * version, and fragment false. copyFrom swaps in another request's entries but keeps this
 * request's UUID and config group and version. Bidding entries use keys built from the bid ID, and
 * put stores a value only when its class matches the class AdRegistry gives for that key.
 */
package ads.page;

import android.app.Activity;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.ads.api.AdLoadListener;
import app.rtb.BiddingAd;

public class AdsRequestParams<T extends Ad> {

	/**
	 * The getters that cast with (int) unbox the stored value, so they throw a
	 * NullPointerException when their key is absent.
	 */
	public static String KEY_CALLBACK = "callback";
	public static String KEY_WIDTH = "width";
	public static String KEY_HEIGHT = "height";
	public static String KEY_PAGE = "page";
	public static String KEY_CONFIG_GROUP = "config_group";
	public static String KEY_CONFIG_VER = "config_ver";
	public static String KEY_FRAGMENT = "fragment";
	public static String KEY_ACTIVITY = "activity";
	public static String KEY_APPLICATION = "application";
	public static String KEY_UUID = "uuid";

	public final Map<String, Object> params = new HashMap<>();

	public AdsRequestParams(UniAdsManager uniAdsManager, boolean application) {
		// Reset must come first because it clears the map; the setters after it add the identity
		// and config entries back.
		reset();
		setApplication(application);
		setUuid(UUID.randomUUID());
		setConfigGroup(uniAdsManager.getPolicyGroup());
		setConfigVer(uniAdsManager.getPolicyVersion());
		setFragment(false);
	}

	/**
	 * 设置广告位尺寸
	 *
	 * @param width  广告位宽度
	 * @param height 广告位高度
	 */
	public void setSize(int width, int height) {
		// The values are stored as boxed Integers; until this is called both read as the -1
		// written by reset.
		params.put(KEY_WIDTH, width);
		params.put(KEY_HEIGHT, height);
	}

	/**
	 * 设置Page
	 * 传null表示移除Page
	 */
	public void setPage(@Nullable UniAdsProto$AdsPage page) {
		if (page != null) {
			params.put(KEY_PAGE, page);
		} else {
			params.remove(KEY_PAGE);
		}
	}

	/**
	 * 获取Page
	 *
	 * @return Page，没有则返回null
	 */
	public UniAdsProto$AdsPage getPage() {
		return (UniAdsProto$AdsPage) params.get(KEY_PAGE);
	}

	/**
	 * 重设
	 */
	public final void reset() {
		// Clearing also drops the UUID, config, callback, activity and bidding entries, so after
		// reset alone getConfigGroup and getConfigVer throw on unboxing null.
		params.clear();
		params.put(KEY_WIDTH, -1);
		params.put(KEY_HEIGHT, -1);
	}

	/**
	 * 是否存在某参数
	 *
	 * @param key 参数key
	 * @return 是否存在参数value
	 */
	public boolean hasKey(String key) {
		return params.containsKey(key);
	}

	/**
	 * 设置广告拉取回调
	 *
	 * @param callback 回调
	 */
	public void setCallback(@Nullable AdLoadListener<T> callback) {
		if (callback != null) {
			params.put(KEY_CALLBACK, callback);
		} else {
			params.remove(KEY_CALLBACK);
		}
	}

	/**
	 * 判断该请求是否具有请求回调
	 */
	public boolean hasCallback() {
		return hasKey(KEY_CALLBACK);
	}

	/**
	 * 获取广告回调
	 */
	public AdLoadListener<T> getCallback() {
		return (AdLoadListener<T>) params.get(KEY_CALLBACK);
	}

	public final void setConfigGroup(int group) {
		params.put(KEY_CONFIG_GROUP, group);
	}

	public int getConfigGroup() {
		return (int) params.get(KEY_CONFIG_GROUP);
	}

	/**
	 * 如果当前广告在Fragment中构建，则调用该方法
	 *
	 * @param isFragment 是否为Fragment，是则为{@code true}
	 */
	public void setFragment(boolean isFragment) {
		params.put(KEY_FRAGMENT, isFragment);
	}

	/**
	 * @return 是否为Fragment
	 */
	public boolean isFragment() {
		// Autoboxing stores Boolean.TRUE itself, so the reference check works; a missing key reads
		// as false.
		return Boolean.TRUE == params.get(KEY_FRAGMENT);
	}

	public final void setConfigVer(int ver) {
		params.put(KEY_CONFIG_VER, ver);
	}

	public int getConfigVer() {
		return (int) params.get(KEY_CONFIG_VER);
	}

	public final void setApplication(boolean app) {
		params.put(KEY_APPLICATION, app);
	}

	public boolean isApplication() {
		// The hasKey check makes a missing entry read as false instead of failing while unboxing
		// null.
		return hasKey(KEY_APPLICATION) && (boolean) params.get(KEY_APPLICATION);
	}

	public final void setUuid(UUID uuid) {
		params.put(KEY_UUID, uuid);
	}

	public UUID getUuid() {
		return (UUID) params.get(KEY_UUID);
	}

	public void setActivity(@Nullable Activity activity) {
		if (activity != null) {
			params.put(KEY_ACTIVITY, activity);
		} else {
			params.remove(KEY_ACTIVITY);
		}
	}

	/**
	 * @return 该请求对应的Activity，没有则返回null
	 */
	public @Nullable Activity getActivity() {
		return hasKey(KEY_ACTIVITY) ? (Activity) params.get(KEY_ACTIVITY) : null;
	}

	/**
	 * 拷贝属性
	 *
	 * @param params 参数
	 */
	public void copyFrom(@NonNull AdsRequestParams<T> params) {
		// putAll below brings in the source's UUID and config values, so this request's own values
		// are saved first and written back afterwards; for example, config version 3 here and 5 in
		// the source still ends at 3.
		UUID uuid = this.getUuid();
		int configVer = this.getConfigVer();
		int policyGroup = this.getConfigGroup();
		this.params.clear();
		// Only the map entries are copied; the callback, activity and page objects are shared with
		// the source.
		this.params.putAll(params.params);
		this.setUuid(uuid);
		this.setConfigVer(configVer);
		this.setConfigGroup(policyGroup);
	}

	/**
	 * 设置Bidding支持者
	 *
	 * @param biddingId      bid请求ID
	 * @param biddingSupport 支持者
	 */
	public void putBiddingSupport(int biddingId, @Nullable BiddingAd biddingSupport) {
		// For bid ID 7 the key is "bidding_support_7"; Locale.ROOT keeps the digits ASCII on every
		// device locale. A null supporter is still stored, so hasKey reports that key.
		params.put(String.format(Locale.ROOT, "bidding_support_%d", biddingId), biddingSupport);
	}

	/**
	 * 获取bidding支持者
	 *
	 * @param biddingId bid请求ID
	 * @return Bid获取支持
	 */
	public @Nullable BiddingAd getBiddingSupport(int biddingId) {
		return (BiddingAd) params.get(String.format(Locale.ROOT, "bidding_support_%d", biddingId));
	}

	/**
	 * 移除Bidding支持者
	 *
	 * @param biddingId bid请求ID
	 * @return 被移除的支持者
	 */
	public @Nullable BiddingAd removeBiddingSupport(int biddingId) {
		// Returns the removed supporter, or null when none was stored under that ID.
		return (BiddingAd) params.remove(String.format(Locale.ROOT, "bidding_support_%d", biddingId));
	}

	/**
	 * 添加额外参数
	 *
	 * @param key   参数key
	 * @param value 参数值，传null代表删除该项参数
	 */
	public void put(@NonNull String key, @Nullable Object value) {
		if (value != null) {
			// The map changes only when the registry has a class for the key and the value is an
			// instance of it; the other branches leave the map as it was.
			final Class<?> extensionClass = AdRegistry.getListenerClass(key);
			if (extensionClass != null) {
				if (extensionClass.isInstance(value)) {
					params.put(key, value);
				} else {
					final StringBuilder builder = new StringBuilder();
					builder.append("value ")
							.append(value)
							.append(" is not instanceof ")
							.append(extensionClass);
				}
			} else {
				final StringBuilder builder = new StringBuilder();
				builder.append("key ")
						.append(key)
						.append(" is not a registered extension");
			}
		} else {
			// A null value removes any key, registered or not, including built-in keys such as
			// KEY_WIDTH.
			params.remove(key);
		}
	}

	/**
	 * 获取额外参数
	 *
	 * @param key 参数key
	 * @return 参数value
	 */
	public Object getExtra(String key) {
		return params.get(key);
	}

	public Size getSize() {
		// With no setSize call this gives a Size of -1 by -1.
		return new Size(getWidth(), getHeight());
	}

	public int getHeight() {
		return (int) params.get(KEY_HEIGHT);
	}

	public int getWidth() {
		return (int) params.get(KEY_WIDTH);
	}
}
