/*
 * Measures download and upload throughput over one shared OkHttp client. Each test wraps its
 * request or response body through ProgressHelper with a ProgressListener. The listener cancels
 * the call when the static running flag is set (status 4) or when elapsed time passes
 * SpeedTestConfig's limit (status 2). A cancel makes execute or the body read throw IOException,
 * and the catch path builds the result from the bytes the listener noted plus resolveStatus. A run
 * that finishes without a cancel gets status 1 and a speed from the listener's totals.
 */
package com.jalritec.module_wifi_speed;

import android.app.Application;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import progress.ProgressHelper;
import progress.ProgressListener;
import progress.ProgressRequestBody;
import progress.ProgressResponseBody;

import speedtest.SpeedBean;
import speedtest.SpeedTestConfig;

import units.UnitConverter;

public final class WifiSpeedTester {
    // When set, the progress listeners stop the test that is currently running.
    public static boolean running = false;
    public static Application app;
    public static final WifiSpeedTester INSTANCE = new WifiSpeedTester();
    public static final OkHttpClient client;
    public static String speedText = "";
    
    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // All three timeouts are 10 seconds; OkHttp's call timeout covers the whole exchange,
        // including reading the response body.
        client = builder.readTimeout(10L, unit).writeTimeout(10L, unit).callTimeout(10L, unit).build();
    }
    
    public final void updateRunning(boolean value) {
        running = value;
    }
    
    public final void evictConnections() {
        // Closes the pool's idle connections, so the next request has to open a new connection.
        client.connectionPool().evictAll();
    }
    
    public final SpeedBean speedTestDown(String savePath, String downloadUrl) {
        Request request = new Request.Builder().tag("download").url(downloadUrl).get().build();
        final Call call = client.newCall(request);
        SpeedBean result = new SpeedBean("", 0L);
        File file = new File(savePath);
        // A one-element array lets the anonymous listener store a value that the catch block
        // reads. It is written only when the time limit trips.
        final long[] downloadedBytes = {0L};
        ProgressListener listener = new ProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength, float progress, float speed) {
                // Once a test is marked finished, later callbacks do nothing, so the first status
                // set is kept.
                if (isFinished()) {
                    return;
                }
                WifiSpeedTester tester = WifiSpeedTester.INSTANCE;
                // A true flag is a stop request. It is reset to false here, so it stops only the
                // test that sees it first.
                if (tester.isRunning()) {
                    tester.setRunning(false);
                    call.cancel();
                    setStatus(4);
                    setFinished(true);
                    return;
                }
                // Elapsed time is counted from the listener's start time. Passing the limit
                // records the bytes read so far so that a partial speed can be reported.
                if (System.currentTimeMillis() - getStartTime() > SpeedTestConfig.getTestTimeLimit()) {
                    call.cancel();
                    downloadedBytes[0] = bytesRead;
                    setStatus(2);
                    setFinished(true);
                }
            }
        };
        try {
            // Throws IOException on network failure or after a cancel. The wrapped body reports
            // progress while readAll drains it into the file at savePath.
            Response response = call.execute();
            new StringBuilder().append(" exe download response code : ").append(response.code());
            ProgressResponseBody progressBody = ProgressHelper.Companion.wrapResponseBody(response.body(), listener);
            BufferedSource source = progressBody.source();
            BufferedSink sink = Okio.buffer(Okio.sink(file));
            source.readAll(sink);
            sink.flush();
            sink.close();
            source.close();
            Util.closeQuietly(progressBody);
            // Completed download: speed comes from the listener's total bytes and elapsed time.
            result.setText(formatSpeed(listener.getTotalBytes(), listener.getElapsedTime()));
            result.setSpeedRecord(listener.getSpeedRecord());
            result.setStatus(1);
            return result;
        } catch (IOException e) {
            new StringBuilder().append("  downloadedBytes :").append(downloadedBytes[0]).append(' ');
            // After a stop request or a plain failure, downloadedBytes is still 0, so formatSpeed
            // yields empty text.
            result.setText(formatSpeed(downloadedBytes[0], listener.getElapsedTime()));
            result.setSpeedRecord(listener.getSpeedRecord());
            result.setStatus(resolveStatus(listener.isFinished(), listener.getStatus()));
            return result;
        }
    }
    
    public final Application getApp() {
        return app;
    }
    
    public final boolean isRunning() {
        return running;
    }
    
    public final String getSpeedText() {
        return speedText;
    }
    
    public final void setApp(Application application) {
        app = application;
    }
    
    public final void setRunning(boolean value) {
        running = value;
    }
    
    public final void setSpeedText(String text) {
        speedText = text;
    }
    
    /**
     * Returns empty text unless both inputs are positive. Otherwise the byte count is converted
     * with a 1048576-byte unit and divided by seconds; for example, 3000 ms gives a divisor of
     * 3.0.
     */
    public final String formatSpeed(long bytes, long milliseconds) {
        if (bytes > 0L && milliseconds > 0L) {
            float megabytes = (float) UnitConverter.Companion.byte2MemorySize(bytes, 1048576);
            return UnitConverter.Companion.format(megabytes / (milliseconds / 1000.0F), 1);
        }
        return "";
    }
    
    public final SpeedBean speedTestUp(File file, String uploadUrl) {
        SpeedBean result = new SpeedBean("", 0L);
        MultipartBody body = new MultipartBody.Builder()
                .addFormDataPart("upload_file", file.getName(),
                RequestBody.Companion.create(file, MediaType.Companion.parse("multipart/form-data"))).build();
        final long[] uploadedBytes = {0L};
        // Unlike the download listener, this one stores the bytes written on every callback that
        // passes the stop check. A later stop or failure therefore still reports the last count.
        ProgressListener listener = new ProgressListener() {
            @Override
            public void onProgress(long bytesWritten, long contentLength, float progress, float speed) {
                if (isFinished()) {
                    return;
                }
                WifiSpeedTester tester = WifiSpeedTester.INSTANCE;
                if (tester.isRunning()) {
                    tester.setRunning(false);
                    // The call is created only after this listener exists, so it is cancelled
                    // through the dispatcher by the request's tag.
                    tester.cancelByTag("upload");
                    setStatus(4);
                    setFinished(true);
                    return;
                }
                long elapsed = System.currentTimeMillis() - getStartTime();
                uploadedBytes[0] = bytesWritten;
                if (elapsed > SpeedTestConfig.getTestTimeLimit()) {
                    tester.cancelByTag("upload");
                    setStatus(2);
                    setFinished(true);
                }
            }
        };
        // The body must be wrapped with the listener before the request can be built, which fixes
        // this order.
        ProgressRequestBody progressBody = ProgressHelper.Companion.wrapRequestBody(body, listener);
        Request request = new Request.Builder().url(uploadUrl).tag("upload").post(progressBody).build();
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            response.isSuccessful();
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                // The response body is closed unread; only upload progress is measured.
                Util.closeQuietly(responseBody);
            }
            result.setText(formatSpeed(listener.getTotalBytes(), listener.getElapsedTime()));
            result.setSpeedRecord(listener.getSpeedRecord());
            result.setStatus(1);
            return result;
        } catch (IOException e) {
            new StringBuilder().append("  uploadedBytes :").append(uploadedBytes[0]).append(' ');
            result.setText(formatSpeed(uploadedBytes[0], listener.getElapsedTime()));
            result.setSpeedRecord(listener.getSpeedRecord());
            result.setStatus(resolveStatus(listener.isFinished(), listener.getStatus()));
            return result;
        }
    }
    
    public final void cancelByTag(String tag) {
        // Walks the dispatcher's running calls and cancels every call whose request tag equals the
        // given string, so all uploads sharing the tag stop.
        for (Call call : client.dispatcher().runningCalls()) {
            Object callTag = call.request().tag();
            if (callTag.equals(tag)) {
                new StringBuilder().append("  tag call canceled:  ").append(tag);
                call.cancel();
            }
        }
    }
    
    // A test that ended early keeps status 4 (stopped) or becomes 2; otherwise it failed (3).
    public final int resolveStatus(boolean above, int status) {
        // Example: finished with status 2 gives 2, finished with status 4 stays 4, and not
        // finished gives 3.
        int result = 4;
        if (above) {
            if (status != 4) {
                result = 2;
            }
        } else {
            result = 3;
        }
        return result;
    }
}
