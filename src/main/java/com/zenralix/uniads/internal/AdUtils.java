/*
 * Gathers view, screen-unit and reflection helpers together with EventLog, the builder that
 * collects key/value parameters for an analytics event and hands them to AdSdk.trackEvent.
 * logAdFields fills an EventLog with the common fields of an ad, then gives a BaseAd the chance to
 * add its own through logAds. EventLog prefixes each key with the concatenated group stack, so
 * nested groups produce namespaced keys. ReflectiveValue reads object fields by name and yields an
 * empty value instead of throwing when a lookup fails.
 */
package com.zenralix.uniads.internal;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdSdk;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class AdUtils {
    /**
     * The pattern ends in a numeric zone offset, so each formatted time carries its offset, such
     * as +0800.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale.US);

    static {
        dateFormat.setTimeZone(TimeZone.getDefault());
    }

    public static int pxToDp(Context context, int px) {
        float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest value: with density 2.75, 300 px
        // gives 109.09 + 0.5 = 109.59, so 109 dp.
        return (int) (px / scale + 0.5f);
    }

    /**
     * Has a loaded video ad cache its media before it is shown.
     */
    public static void preloadVideo(Context context, com.bykv.vk.openvk.VfAd ad) {
        ad.preloadVideo();
    }

    public static Size sizeToDp(Context context, Size size) {
        return new Size(pxToDp(context, size.getWidth()), pxToDp(context, size.getHeight()));
    }

    public static void removeFromParent(View adView) {
        if (adView != null) {
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
        }
    }

    @Nullable
    public static Activity findActivity(View view) {
        while (view != null) {
            // Walks up through parent views and returns the first whose context is an Activity;
            // returns null once the chain leaves the View tree.
            if (view.getContext() instanceof Activity) {
                return (Activity) view.getContext();
            }
            view = getParentView(view);
        }
        return null;
    }

    /**
     * Returns null if the parent is a ViewParent that is not a View, such as the root
     * ViewRootImpl.
     */
    @Nullable
    public static View getParentView(View view) {
        if (view == null) return null;
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    }

    public static int dpToPx(Context context, int dp) {
        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        // applyDimension multiplies by density and the cast truncates: 10 dp at density 2.75 is
        // 27.5, giving 27 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public static Size getScreenSize(Context context) {
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        return new Size(dm.widthPixels, dm.heightPixels);
    }

    public static ReflectiveValue wrap(Object o) {
        return new ReflectiveValue(o);
    }

    public static class ReflectiveValue {
        public final Field field;
        public final Object target;

        public ReflectiveValue(Object target) {
            this(null, target);
        }

        public ReflectiveValue(Field field, Object target) {
            this.field = field;
            this.target = target;
        }

        @Override
        public void finalize() throws Throwable {
            // Releases the accessibility granted in getField once this wrapper is collected.
            if (field != null) field.setAccessible(false);
            super.finalize();
        }

        @Nullable
        public <T> T cast(Class<T> clazz) {
            try {
                // A target of the wrong type yields null instead of an exception.
                return target == null ? null : clazz.cast(target);
            } catch (ClassCastException ignored) {
                return null;
            }
        }

        @NonNull
        public ReflectiveValue getField(String name) {
            // An empty wrapper stays empty, so chained getField calls on a missing path end with a
            // null target.
            if (target == null) return this;
            Class clazz = target.getClass();
            Field field = null;
            // walk up the class hierarchy until the field is found
            while (field == null && clazz != null) {
                try {
                    field = clazz.getDeclaredField(name);
                } catch (Throwable ignored) {
                    // Only a failed lookup moves to the superclass; once a class declares the
                    // name, the loop stops with that field.
                    clazz = clazz.getSuperclass();
                }
            }

            // If no class declares the name, field is still null here and the resulting exception
            // lands in the catch, as does any access failure.
            try {
                field.setAccessible(true);
                // Static fields are read with a null receiver.
                if ((field.getModifiers() & Modifier.STATIC) != 0) {
                    return new ReflectiveValue(field, field.get(null));
                } else {
                    return new ReflectiveValue(field, field.get(target));
                }
            } catch (Throwable t) {
                return new ReflectiveValue(null);
            }
        }

        public int asInt() {
            return cast(Integer.class).intValue();
        }

        @Nullable
        public String asString() {
            return cast(String.class);
        }

        public double asDouble() {
            return cast(Double.class).doubleValue();
        }
    }

    public static EventLog createEvent(String event) {
        return new EventLog(event);
    }

    public static String formatTime(long timeStamp) {
        return dateFormat.format(new Date(timeStamp));
    }

    public static String currentTime() {
        return dateFormat.format(new Date());
    }

    public static void logAdFields(Ad ad, EventLog ctx) {
        ctx.put("id", ad.getAdsID());
        ctx.put("ad_type", ad.getAdsType());
        ctx.put("ad_provider", ad.getAdsProvider());
        ctx.put("page_name", ad.getAdsPageName());
        ctx.put("placement", ad.getAdsPlacement());
        ctx.put("ecpm", ad.getAdsEcpm());
        ctx.put("load_start", formatTime(ad.getLoadStartTime()));
        ctx.put("load_end", formatTime(ad.getLoadEndTime()));
        // Expiry is on the elapsedRealtime clock; the remaining milliseconds are floored to
        // seconds and clamped at zero, so 65500 ms left gives 65 and a past expiry gives 0.
        ctx.put("ttl_sec", (int) Math.max(0, (ad.getExpireTimeStamp() - SystemClock.elapsedRealtime()) / 1000L));
        // Added last, so BaseAd subclasses can add fields or overwrite any of the common ones
        // above.
        if (ad instanceof BaseAd) {
            ((BaseAd) ad).logAds(ctx);
        }
    }

    public static class EventLog {
        public List<String> prefixStack;
        public Map<String, Object> params;
        public String eventName;
        public String prefix;

        public EventLog(String eventName) {
            this.eventName = eventName;
            this.params = new LinkedHashMap<>();
            this.prefixStack = new ArrayList<>();
            // prefix caches the joined prefixStack and must be rebuilt after every stack change,
            // as pushGroup and popGroup do.
            this.prefix = buildPrefix();
        }

        public EventLog(EventLog other) {
            this.eventName = other.eventName;
            // Copies the map and the stack so changes to the copy do not affect the source; the
            // values themselves are shared.
            this.params = new LinkedHashMap<>(other.params);
            this.prefixStack = new ArrayList<>(other.prefixStack);
            this.prefix = buildPrefix();
        }

        public final String buildPrefix() {
            StringBuilder builder = new StringBuilder();
            for (String s : prefixStack) {
                builder.append(s);
            }
            return builder.toString();
        }

        public EventLog copyWithName(String rawEventName) {
            EventLog ctx = new EventLog(this);
            ctx.eventName = rawEventName;
            return ctx;
        }

        public void report() {
            AdSdk.trackEvent(eventName, params);
        }

        public void pushGroup(String prefix) {
            this.prefixStack.add(prefix);
            this.prefix = buildPrefix();
        }

        public void popGroup() {
            if (!this.prefixStack.isEmpty()) {
                // Pops the newest group; popping an empty stack does nothing.
                this.prefixStack.remove(this.prefixStack.size() - 1);
                this.prefix = buildPrefix();
            }
        }

        public EventLog put(String key, Object value) {
            // The key is the current prefix plus key: after pushGroup("bid_"), put("price", v)
            // stores "bid_price". A repeated key replaces the value but keeps its first insertion
            // position in the LinkedHashMap.
            params.put(prefix + key, value);
            return this;
        }
    }
}
