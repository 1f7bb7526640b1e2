/*
 * Sends protobuf requests over OkHttp and records how long each phase takes. A request first
 * builds an envelope with device info, client info and the serialized caller message, timing each
 * step. doHttpPost then posts it through a shared client with fixed timeouts and certificate
 * pinning. metricsFactory gives each OkHttp call its own OkHttpMetrics and stores it in a weak map
 * keyed by the call; the call's listener fills in network timings and doHttpPost removes the entry
 * afterwards. The reply is parsed into HttpProtoResult, which decodes the typed body only when the
 * code is 0. requestProto turns error codes into IOException, while requestProtoRaw returns every
 * parsed result. Any failure is rethrown as IOException carrying the metrics text when metrics
 * were passed.
 */
package com.zenralix.matrix;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.ClientInfoBuilder;
import app.device.ThreadUtils;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.zenralix.matrix.nano.MatrixProto$HttpProtoRequest;
import com.zenralix.matrix.nano.MatrixProto$HttpProtoResponse;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.CertificatePinner;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ProtoHttpClient {
    /**
     * Each phase time is measured from listener creation, which happens when the call is created,
     * and then has the earlier phase subtracted. For example, DNS ending at 20 ms gives 20, and a
     * connection acquired at 70 ms gives 70 - 20 = 50.
     */
    public static class MetricsEventListener extends EventListener {
        public final OkHttpMetrics metrics;
        public final long startTime;

        public MetricsEventListener(OkHttpMetrics metrics) {
            this.metrics = metrics;
            startTime = System.currentTimeMillis();
        }

        @Override
        public void dnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> inetAddressList) {
            // Not called when no DNS lookup takes place, as with a pooled connection, so the value
            // then stays 0 and connection time counts from the start.
            metrics.dnsResolutionTimeMillis = System.currentTimeMillis() - startTime;
        }

        @Override
        public void connectionAcquired(@NonNull Call call, @NonNull Connection connection) {
            metrics.connectionTimeMillis = System.currentTimeMillis() - startTime - metrics.dnsResolutionTimeMillis;
        }

        @Override
        public void requestHeadersEnd(@NonNull Call call, @NonNull okhttp3.Request request) {
            // For a call with a body, requestBodyEnd runs after this and overwrites the value, so
            // the upload time reaches the end of the body.
            metrics.uploadTimeMillis = System.currentTimeMillis() - startTime - metrics.connectionTimeMillis;
        }

        @Override
        public void requestBodyEnd(@NonNull Call call, long byteCount) {
            metrics.uploadTimeMillis = System.currentTimeMillis() - startTime - metrics.connectionTimeMillis;
        }

        @Override
        public void responseHeadersStart(@NonNull Call call) {
            // Subtracts only the upload value, for example headers starting at 150 ms after an
            // upload value of 40 gives 110.
            metrics.serverProcessingTimeMillis = System.currentTimeMillis() - startTime - metrics.uploadTimeMillis;
        }

        @Override
        public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
            metrics.httpResponseCode = response.code();
        }

        @Override
        public void connectionReleased(@NonNull Call call, @NonNull Connection connection) {
            // Marks the end of the download, when OkHttp releases the connection after the
            // response body is done.
            metrics.downloadTimeMillis = System.currentTimeMillis() - startTime - metrics.serverProcessingTimeMillis;
        }
    }

    /**
     * Registers the metrics under the call before returning the listener, so doHttpPost can find
     * them by the same Call. getMetricsByCall is read when a call is created, after static set-up
     * has filled in the map.
     */
    public static final EventListener.Factory metricsFactory = new EventListener.Factory() {
        @NonNull
        @Override
        public EventListener create(@NonNull Call call) {
            final OkHttpMetrics metrics = new OkHttpMetrics();
            // Locks the same map object that doHttpPost locks, since the weak map is not
            // thread-safe.
            synchronized (getMetricsByCall()) {
                getMetricsByCall().put(call, metrics);
            }
            return new MetricsEventListener(metrics);
        }
    };

    /**
     * Connections to hosts matching the pattern must present a certificate chain matching one of
     * the two listed pins, or the call fails.
     */
    public static final CertificatePinner certificatePinner = new CertificatePinner.Builder()
            .add("*.pinned-service.example", "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
            .add("*.pinned-service.example", "sha256/GI75anSEdkuHj05mreE0Sd9jE6dVqUIzzXRHHlZBVbI=")
            .build();

    /**
     * Shared by every request so connections are pooled; every call made through it gets a metrics
     * listener from metricsFactory.
     */
    public static OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .eventListenerFactory(metricsFactory)
            .certificatePinner(certificatePinner)
            .build();

    private final static String PROTOBUF_MEDIA_TYPE = "application/x-protobuf";
    /**
     * Weak keys let an entry drop away once its Call is no longer referenced, even if doHttpPost
     * never removes it.
     */
    public static final WeakHashMap<Call, OkHttpMetrics> metricsByCall = new WeakHashMap<>();

    public static class OkHttpMetrics {
        public long dnsResolutionTimeMillis;
        public long connectionTimeMillis;
        public long uploadTimeMillis;
        public long serverProcessingTimeMillis;
        public long downloadTimeMillis;
        public int httpResponseCode;

        @Override
        public String toString() {
            return "OkHttpMetrics{" +
                    "dnsResolutionTimeMillis=" + dnsResolutionTimeMillis +
                    ", connectionTimeMillis=" + connectionTimeMillis +
                    ", uploadTimeMillis=" + uploadTimeMillis +
                    ", serverProcessingTimeMillis=" + serverProcessingTimeMillis +
                    ", downloadTimeMillis=" + downloadTimeMillis +
                    ", httpResponseCode=" + httpResponseCode +
                    '}';
        }
    }

    /**
     * Holds the client-side build times of the envelope, plus the network timings that doHttpPost
     * copies in; toString becomes the exception message on failure.
     */
    public static class HttpMetrics {
        public long deviceInfoTimeMillis;
        public long clientInfoTimeMillis;
        public long dataBuildTimeMillis;
        public OkHttpMetrics okHttpMetrics = new OkHttpMetrics();

        @Override
        public String toString() {
            return "HttpMetrics{" +
                    "buildDeviceInfoTimeMillis=" + deviceInfoTimeMillis +
                    ", buildClientInfoTimeMillis=" + clientInfoTimeMillis +
                    ", buildDataTimeMillis=" + dataBuildTimeMillis +
                    ", okHttpMetrics=" + okHttpMetrics +
                    '}';
        }
    }

    /**
     * Throws IOException for error codes (anything but 0 and 100). That throw happens inside the
     * try, so the catch wraps it again, with the metrics text as the message when metrics are
     * given.
     */
    public static <T extends MessageNano> HttpProtoResult<T> requestProto(@NonNull Context context,
                                                                          @NonNull String url,
                                                                          @NonNull MessageNano requestProto,
                                                                          Class<T> responseProtoClass,
                                                                          @Nullable HttpMetrics metrics) throws IOException {
        ThreadUtils.assertBackgroundThread();

        long startTime = System.currentTimeMillis();
        MatrixProto$HttpProtoRequest httpProtoRequest = new MatrixProto$HttpProtoRequest();
        httpProtoRequest.deviceInfo = ClientInfoBuilder.buildDeviceInfo(context);
        if (metrics != null) {
            metrics.deviceInfoTimeMillis = System.currentTimeMillis() - startTime;
        }
        httpProtoRequest.clientInfo = ClientInfoBuilder.buildClientInfo(context);
        if (metrics != null) {
            // Each step subtracts the steps before it. If device info is done at 15 ms and client
            // info at 40 ms, client time is 40 - 15 = 25; a payload done at 45 ms then gives 45 -
            // 25 - 15 = 5.
            metrics.clientInfoTimeMillis = System.currentTimeMillis() - metrics.deviceInfoTimeMillis - startTime;
        }
        httpProtoRequest.payload = MessageNano.toByteArray(requestProto);
        if (metrics != null) {
            metrics.dataBuildTimeMillis = System.currentTimeMillis() - metrics.clientInfoTimeMillis - metrics.deviceInfoTimeMillis - startTime;
        }
        try {
            // The caller message travels as opaque bytes in the envelope payload, serialized once
            // above; the whole envelope is serialized again here.
            byte[] result = doHttpPost(url, MessageNano.toByteArray(httpProtoRequest), metrics);
            HttpProtoResult<T> protoResult = new HttpProtoResult<>(result, responseProtoClass);
            // Code 100 passes this check, so a continue result is returned with a null typed
            // result.
            if (protoResult.isError()) {
                throw new IOException(protoResult.getMessage());
            }
            return protoResult;
        } catch (Throwable t) {
            if (metrics != null) {
                throw new IOException(metrics.toString(), t);
            } else {
                throw new IOException(t);
            }
        }
    }

    /**
     * Returns the parsed result whatever its code; callers use isSuccess, isContinue or isError to
     * tell them apart.
     */
    public static <T extends MessageNano> HttpProtoResult<T> postProto(@NonNull Context context,
                                                                       @NonNull String url,
                                                                       @NonNull MessageNano requestProto,
                                                                       Class<T> responseProtoClass) throws IOException {
        return requestProtoRaw(context, url, requestProto, responseProtoClass, new HttpMetrics());
    }

    /**
     * Same envelope and timing steps as requestProto, but without the error-code check.
     */
    public static <T extends MessageNano> HttpProtoResult<T> requestProtoRaw(@NonNull Context context,
                                                                          @NonNull String url,
                                                                          @NonNull MessageNano requestProto,
                                                                          Class<T> responseProtoClass,
                                                                          @Nullable HttpMetrics metrics) throws IOException {
        ThreadUtils.assertBackgroundThread();

        long startTime = System.currentTimeMillis();
        MatrixProto$HttpProtoRequest httpProtoRequest = new MatrixProto$HttpProtoRequest();
        httpProtoRequest.deviceInfo = ClientInfoBuilder.buildDeviceInfo(context);
        if (metrics != null) {
            metrics.deviceInfoTimeMillis = System.currentTimeMillis() - startTime;
        }
        httpProtoRequest.clientInfo = ClientInfoBuilder.buildClientInfo(context);
        if (metrics != null) {
            metrics.clientInfoTimeMillis = System.currentTimeMillis() - metrics.deviceInfoTimeMillis - startTime;
        }
        httpProtoRequest.payload = MessageNano.toByteArray(requestProto);
        if (metrics != null) {
            metrics.dataBuildTimeMillis = System.currentTimeMillis() - metrics.clientInfoTimeMillis - metrics.deviceInfoTimeMillis - startTime;
        }
        try {
            byte[] result = doHttpPost(url, MessageNano.toByteArray(httpProtoRequest), metrics);
            return new HttpProtoResult<>(result, responseProtoClass);
        } catch (Throwable t) {
            if (metrics != null) {
                throw new IOException(metrics.toString(), t);
            } else {
                throw new IOException(t);
            }
        }
    }

    public static class HttpProtoResult<T extends MessageNano> {
        public final int code;
        public final String message;
        public T result;

        public HttpProtoResult(byte[] responseBytes, Class<T> responseProtoClass) throws InstantiationException,
                IllegalAccessException, InvalidProtocolBufferNanoException {
            // Parse or decode failures propagate as the declared exceptions, and the request
            // methods wrap them in IOException.
            MatrixProto$HttpProtoResponse httpProtoResponse = MatrixProto$HttpProtoResponse.parseFrom(responseBytes);
            code = httpProtoResponse.code;
            message = httpProtoResponse.message;
            if (code == 0) {
                // Requires a public no-argument constructor on the response class; for non-zero
                // codes result stays null.
                result = MessageNano.mergeFrom(responseProtoClass.newInstance(), httpProtoResponse.body);
            }
        }

        public boolean isError() {
            return code != 0 && code != 100;
        }

        public boolean isContinue() {
            return code == 100;
        }

        public boolean isSuccess() {
            return code == 0;
        }

        public String getMessage() {
            return message;
        }

        public T getResult() {
            return result;
        }
    }

    @Nullable
    public static byte[] doHttpPost(@NonNull String url, @NonNull byte[] data, @Nullable HttpMetrics metrics) throws IOException {
        ThreadUtils.assertBackgroundThread();
        RequestBody body = RequestBody.create(data, MediaType.get("application/x-protobuf"));
        Request request = new Request.Builder()
                .url(serverUrl(url))
                .post(body)
                .addHeader("Content-Type", PROTOBUF_MEDIA_TYPE)
                .addHeader("Accept", PROTOBUF_MEDIA_TYPE)
                .addHeader("Connection", "Keep-Alive")
                .addHeader("Charset", "UTF-8")
                .build();

        Call call = httpClient.newCall(request);
        // Both the response and its body are closed by try-with-resources once the bytes have been
        // read.
        try (Response response = call.execute()) {
            try (ResponseBody responseBody = response.body()) {
                if (responseBody != null) {
                    return responseBody.bytes();
                }
                return null;
            }
        } finally {
            // Runs on success and failure, so the call's entry is always removed, and the caller's
            // metrics get the network timings when both exist. This replaces the empty
            // OkHttpMetrics that HttpMetrics starts with.
            synchronized (metricsByCall) {
                OkHttpMetrics x = metricsByCall.remove(call);
                if (metrics != null && x != null) {
                    metrics.okHttpMetrics = x;
                }
            }
        }
    }

    /**
     * Goes through requestProto, so any error code reaches the caller as an IOException instead of
     * a result.
     */
    public static <T extends MessageNano> HttpProtoResult<T> postProtoChecked(@NonNull Context context,
                                                                       @NonNull String url,
                                                                       @NonNull MessageNano requestProto,
                                                                       Class<T> responseProtoClass) throws IOException {
        return requestProto(context, url, requestProto, responseProtoClass, new HttpMetrics());
    }

    /**
     * The setting that points the service URLs at another server, for tests and tries: when the
     * system property "matrix.server" holds a base URL such as http://127.0.0.1:8080, each request
     * keeps its path and query and goes to that scheme, host and port instead.
     */
    public static final String SERVER_PROPERTY = "matrix.server";

    /**
     * Only scheme, host and port come from the property; path and query are kept from the given
     * URL. HttpUrl.get throws IllegalArgumentException if either string is not a valid http or
     * https URL.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl base = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    /**
     * Returns the same map that doHttpPost locks, so both sides of the registration share one
     * lock.
     */
    public static WeakHashMap getMetricsByCall() {
        return metricsByCall;
    }
}
