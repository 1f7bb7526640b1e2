// Stand-in (stubs/): local policy, attribution, ad report, check-virus and RTB bidding server on 127.0.0.1 for tests.
package localserver;

import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zenralix.attribute.nano.AttributeProto$AttributeRequest;
import com.zenralix.attribute.nano.AttributeProto$AttributeResponse;
import com.zenralix.matrix.nano.MatrixProto$HttpProtoRequest;
import com.zenralix.matrix.nano.MatrixProto$HttpProtoResponse;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;
import com.zenralix.policy.nano.PolicyProto$PolicyRequest;
import com.zenralix.policy.nano.PolicyProto$PolicyResponse;
import com.zenralix.uniads.proto.nano.RTBProto$BaiduRTBOffer;
import com.zenralix.uniads.proto.nano.RTBProto$BaiduRTBResponse;
import com.zenralix.uniads.proto.nano.RTBProto$BaseRTBOffer;
import com.zenralix.uniads.proto.nano.RTBProto$GDTRTBOffer;
import com.zenralix.uniads.proto.nano.RTBProto$GDTRTBResponse;
import com.zenralix.uniads.proto.nano.RTBProto$RTBAuctionResultRequest;
import com.zenralix.uniads.proto.nano.RTBProto$RTBAuctionResultResponse;
import com.zenralix.uniads.proto.nano.RTBProto$RTBCatchAllPriceRequest;
import com.zenralix.uniads.proto.nano.RTBProto$RTBCatchAllPriceResponse;
import com.zenralix.uniads.proto.nano.RTBProto$RTBRequest;
import com.zenralix.uniads.proto.nano.RTBProto$RTBResponse;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nano.CheckVirus;

import policy.nano.Report;

/**
 * Local replacement for the policy, attribution and ad report servers (the real ones are outside
 * and not reachable). It listens on 127.0.0.1 and speaks the app's protobuf-over-HTTP envelope:
 * each POST body is a MatrixProto$HttpProtoRequest whose payload is the service's request, and each
 * answer is a MatrixProto$HttpProtoResponse (code 0 with a body, 100 for "nothing new", other codes
 * for errors).
 * <ul>
 * <li>/cm/get-policy serves the policy set by {@link #setPolicy}; a client already holding its
 * revision gets code 100.</li>
 * <li>/cm/attribute answers the attribution set by {@link #setAttribution} ("organic" until one is
 * set); {@link #failNextAttributions} makes the next answers fail.</li>
 * <li>/cm/ad-report accepts ad reports.</li>
 * <li>/cm/check-virus judges each app of the request: an app whose package or signature was
 * flagged through {@link #flagVirus} is answered as a virus, every other app as clean.</li>
 * <li>/rtb/bid (the RTB provider's providerId url) answers a GDT bid when the request carries the GDT
 * buyer and its slot token (RTBParams.requestToken) has a price in the table set by
 * {@link #setRtbPrice}: the slot's GDT placement at that eCPM, bidPrice in hundredths, an ad id made
 * of the buyer and request ids; an unpriced slot gets no-bid reason 1. A request's Baidu part is
 * answered alike: that placement at that eCPM, ad id the Baidu SDK's bidding token.</li>
 * <li>/rtb/auction-result (providerKey) accepts auction results; /rtb/catch-all-price (providerToken)
 * prices the requested placement ids from the same table: floorPrice the highest, ceilPrice the
 * lowest, both in hundredths.</li>
 * </ul>
 * Every request envelope is recorded by path. The app reaches it through the
 * ProtoHttpClient.SERVER_PROPERTY setting.
 */
public class ServiceStubServer {
    private final HttpServer server;
    private final Map<String, List<MatrixProto$HttpProtoRequest>> received = new HashMap<>();
    private PreferenceProto$PreferenceStorage policy;
    private long updateIntervalMs;
    private AttributeProto$AttributeResponse attribution;
    private int attributionFailures;
    private final Set<String> flaggedVirus = new HashSet<>();
    private final Map<String, Integer> rtbPrices = new HashMap<>();
    private final Map<String, UniAdsProto$AdsPlacement> rtbPlacements = new HashMap<>();

    public ServiceStubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        attribution = new AttributeProto$AttributeResponse();
        attribution.mediaSource = "organic";
    }

    /**
     * Starts listening and returns the base URL, e.g. "http://127.0.0.1:41234".
     */
    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void setPolicy(PreferenceProto$PreferenceStorage storage, long updateIntervalMs) {
        this.policy = storage;
        this.updateIntervalMs = updateIntervalMs;
    }

    public synchronized void setAttribution(AttributeProto$AttributeResponse attribution) {
        this.attribution = attribution;
    }

    public synchronized void failNextAttributions(int count) {
        attributionFailures = count;
    }

    /**
     * Flags package names or signatures (as sent by the app) as viruses.
     */
    public synchronized void flagVirus(String... packagesOrSignatures) {
        flaggedVirus.addAll(Arrays.asList(packagesOrSignatures));
    }

    /**
     * Prices a slot token (with the placement sold for it, to the GDT or Baidu buyer) or a
     * catch-all placement id (no placement) at the given eCPM.
     */
    public synchronized void setRtbPrice(String key, int ecpm, UniAdsProto$AdsPlacement placement) {
        rtbPrices.put(key, ecpm);
        if (placement != null) {
            rtbPlacements.put(key, placement);
        }
    }

    /**
     * The envelopes received on the given path, oldest first.
     */
    public synchronized List<MatrixProto$HttpProtoRequest> received(String path) {
        List<MatrixProto$HttpProtoRequest> list = received.get(path);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private void handle(HttpExchange exchange) throws IOException {
        MatrixProto$HttpProtoResponse response = new MatrixProto$HttpProtoResponse();
        try {
            String path = exchange.getRequestURI().getPath();
            MatrixProto$HttpProtoRequest request = MessageNano.mergeFrom(new MatrixProto$HttpProtoRequest(), readAll(exchange.getRequestBody()));
            synchronized (this) {
                if (!received.containsKey(path)) {
                    received.put(path, new ArrayList<>());
                }
                received.get(path).add(request);
                answer(path, request.payload, response);
            }
        } catch (Exception e) {
            response.code = 400;
            response.message = "bad request: " + e;
        }
        byte[] bytes = MessageNano.toByteArray(response);
        exchange.getResponseHeaders().set("Content-Type", "application/x-protobuf");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void answer(String path, byte[] payload, MatrixProto$HttpProtoResponse response) throws IOException {
        switch (path) {
            case "/cm/get-policy": {
                PolicyProto$PolicyRequest request = MessageNano.mergeFrom(new PolicyProto$PolicyRequest(), payload);
                if (policy == null || policy.revision == request.version) {
                    response.code = 100;
                    response.message = "no newer policy";
                    return;
                }
                PolicyProto$PolicyResponse body = new PolicyProto$PolicyResponse();
                body.storage = policy;
                body.updateIntervalMs = updateIntervalMs;
                response.body = MessageNano.toByteArray(body);
                return;
            }
            case "/cm/attribute":
                MessageNano.mergeFrom(new AttributeProto$AttributeRequest(), payload);
                if (attributionFailures > 0) {
                    attributionFailures--;
                    response.code = 503;
                    response.message = "attribution unavailable";
                    return;
                }
                response.body = MessageNano.toByteArray(attribution);
                return;
            case "/cm/ad-report":
                MessageNano.mergeFrom(new Report.AdReportRequest(), payload);
                response.body = MessageNano.toByteArray(new Report.AdReportResponse());
                return;
            case "/cm/check-virus": {
                CheckVirus.CheckVirusRequest request = MessageNano.mergeFrom(new CheckVirus.CheckVirusRequest(), payload);
                for (CheckVirus.AppInfo app : request.apps) {
                    app.isVirus = flaggedVirus.contains(app.packageName) || flaggedVirus.contains(app.signature);
                }
                CheckVirus.CheckVirusResponse body = new CheckVirus.CheckVirusResponse();
                body.apps = request.apps;
                response.body = MessageNano.toByteArray(body);
                return;
            }
            case "/rtb/bid": {
                RTBProto$RTBRequest request = MessageNano.mergeFrom(new RTBProto$RTBRequest(), payload);
                RTBProto$RTBResponse body = new RTBProto$RTBResponse();
                if (request.gdtRequest != null) {
                    body.gdtResponse = gdtBid(request);
                }
                if (request.baiduRequest != null) {
                    body.baiduResponse = baiduBid(request);
                }
                response.body = MessageNano.toByteArray(body);
                return;
            }
            case "/rtb/auction-result":
                MessageNano.mergeFrom(new RTBProto$RTBAuctionResultRequest(), payload);
                response.body = MessageNano.toByteArray(new RTBProto$RTBAuctionResultResponse());
                return;
            case "/rtb/catch-all-price": {
                RTBProto$RTBCatchAllPriceRequest request = MessageNano.mergeFrom(new RTBProto$RTBCatchAllPriceRequest(), payload);
                RTBProto$RTBCatchAllPriceResponse body = null;
                for (String id : request.keywords) {
                    Integer ecpm = rtbPrices.get(id);
                    if (ecpm == null) {
                        continue;
                    }
                    if (body == null) {
                        body = new RTBProto$RTBCatchAllPriceResponse();
                        body.floorPrice = 0;
                        body.ceilPrice = Float.MAX_VALUE;
                    }
                    body.floorPrice = Math.max(body.floorPrice, ecpm * 100f);
                    body.ceilPrice = Math.min(body.ceilPrice, ecpm * 100f);
                }
                if (body == null) {
                    response.code = 404;
                    response.message = "no price for " + Arrays.toString(request.keywords);
                    return;
                }
                response.body = MessageNano.toByteArray(body);
                return;
            }
            default:
                response.code = 404;
                response.message = "unknown path " + path;
        }
    }

    private RTBProto$GDTRTBResponse gdtBid(RTBProto$RTBRequest request) throws IOException {
        RTBProto$GDTRTBResponse gdt = new RTBProto$GDTRTBResponse();
        RTBProto$BaseRTBOffer base = baseOffer(request);
        if (base == null) {
            gdt.resultCase = 3;
            gdt.result = 1;
            return gdt;
        }
        RTBProto$GDTRTBOffer offer = new RTBProto$GDTRTBOffer();
        offer.adId = request.gdtRequest.requestId + ":" + request.requestId;
        offer.baseOffer = base;
        gdt.resultCase = 2;
        gdt.result = offer;
        return gdt;
    }

    /** A Baidu offer for the slot's price; its ad id is the SDK's bidding token, which the SDK then loads. */
    private RTBProto$BaiduRTBResponse baiduBid(RTBProto$RTBRequest request) throws IOException {
        RTBProto$BaiduRTBResponse baidu = new RTBProto$BaiduRTBResponse();
        RTBProto$BaseRTBOffer base = baseOffer(request);
        if (base == null) {
            baidu.resultCase = 3;
            baidu.result = 1;
            return baidu;
        }
        RTBProto$BaiduRTBOffer offer = new RTBProto$BaiduRTBOffer();
        offer.adId = request.baiduRequest.requestId;
        offer.baseOffer = base;
        baidu.resultCase = 2;
        baidu.result = offer;
        return baidu;
    }

    /** The placement sold for the slot token at its eCPM, or null for an unpriced slot. */
    private RTBProto$BaseRTBOffer baseOffer(RTBProto$RTBRequest request) throws IOException {
        String token = request.params == null ? null : request.params.requestToken;
        Integer ecpm = token == null ? null : rtbPrices.get(token);
        UniAdsProto$AdsPlacement sold = token == null ? null : rtbPlacements.get(token);
        if (ecpm == null || sold == null) {
            return null;
        }
        RTBProto$BaseRTBOffer base = new RTBProto$BaseRTBOffer();
        base.placement = MessageNano.mergeFrom(new UniAdsProto$AdsPlacement(), MessageNano.toByteArray(sold));
        base.placement.base.ecpm = ecpm;
        base.bidPrice = ecpm * 100f;
        base.ctrScore = 1f;
        base.quality = 1f;
        return base;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
