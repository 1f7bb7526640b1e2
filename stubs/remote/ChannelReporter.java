// Stand-in (stubs/): the OAID lookup; the phone maker's OAID service is not served, so it answers no id.
package remote;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the OAID lookup, whose service is a phone maker's and is not served by any
 * registry. No such service runs here, so every lookup answers with no id ("").
 */
public class ChannelReporter {
    public ChannelReporter(Context context, long timeout, TimeUnit unit) {
    }

    public RequestResult fetch() {
        return new RequestResult("");
    }

    public static class RequestResult {
        private final String value;

        public RequestResult(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
