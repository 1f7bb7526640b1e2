/*
 * Protobuf nano messages written out by hand: AppInfo carries one app, and both request and
 * response are a repeated field 1 of AppInfo, so they share one wire layout and the static helpers
 * at the bottom. Each message writes only fields that differ from their defaults, computes its
 * size with the same tests, and parses tag by tag until the input ends, skipping fields it does
 * not know.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of the check-virus service: the request lists the installed apps, the response
 * answers each app with its verdict.
 */
public final class CheckVirus {

    /**
     * One installed app: package, version name and its first signature; in a response, isVirus
     * tells the server's verdict.
     */
    public static final class AppInfo extends MessageNano {
        /**
         * One zero-length array shared by all cleared messages, so clearing does not allocate.
         */
        private static volatile AppInfo[] _emptyArray;

        public String packageName;
        public String versionName;
        public String signature;
        public boolean isVirus;

        /**
         * Double-checked under the library's lazy-init lock, with the field volatile, so every
         * caller gets the same array.
         */
        public static AppInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AppInfo() {
            clear();
        }

        /**
         * Resets every field to its proto default; cachedSize -1 marks the serialised size as not
         * computed, so the next size query recalculates it.
         */
        public AppInfo clear() {
            packageName = "";
            versionName = "";
            signature = "";
            isVirus = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Default values are omitted: an empty string or false writes nothing, and a null
            // versionName or signature is treated the same way.
            if (!packageName.equals("")) {
                output.writeString(1, packageName);
            }
            if (versionName != null && !versionName.equals("")) {
                output.writeString(2, versionName);
            }
            if (signature != null && !signature.equals("")) {
                output.writeString(3, signature);
            }
            if (isVirus) {
                output.writeBool(4, isVirus);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must skip exactly the fields writeTo skips, because the computed size becomes the
            // length prefix when an AppInfo is nested in a request or response.
            int size = super.computeSerializedSize();
            if (!packageName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, packageName);
            }
            if (versionName != null && !versionName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, versionName);
            }
            if (signature != null && !signature.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, signature);
            }
            if (isVirus) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, isVirus);
            }
            return size;
        }

        @Override
        public AppInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is field number times 8 plus wire type: 10 is field 1 length-delimited, 18
                // field 2, 26 field 3, and 32 is field 4 as a varint; 0 means the input has ended.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        packageName = input.readString();
                        break;
                    case 18:
                        versionName = input.readString();
                        break;
                    case 26:
                        signature = input.readString();
                        break;
                    case 32:
                        isVirus = input.readBool();
                        break;
                    default:
                        // parseUnknownField skips the field and returns false only on an end-group
                        // tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * The apps to check (field 1, repeated).
     */
    public static final class CheckVirusRequest extends MessageNano {
        /**
         * Starts as the shared empty array; parsing replaces it with a grown copy per element, so
         * the shared array itself is never written into.
         */
        public AppInfo[] apps;

        public CheckVirusRequest() {
            clear();
        }

        public CheckVirusRequest clear() {
            apps = AppInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            writeApps(output, apps);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            return super.computeSerializedSize() + appsSize(apps);
        }

        @Override
        public CheckVirusRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    // Each field 1 occurrence appends one app, so three apps on the wire end as an
                    // array of length three, built one copy at a time.
                    apps = readApp(input, apps);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * The server's answer: each app of the request with its verdict (field 1, repeated).
     */
    public static final class CheckVirusResponse extends MessageNano {
        /**
         * Same layout as the request's apps, so a request's bytes also parse as a response, each
         * app with isVirus false unless field 4 is present.
         */
        public AppInfo[] apps;

        public CheckVirusResponse() {
            clear();
        }

        public CheckVirusResponse clear() {
            apps = AppInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            writeApps(output, apps);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            return super.computeSerializedSize() + appsSize(apps);
        }

        @Override
        public CheckVirusResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    apps = readApp(input, apps);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Writes one length-delimited field 1 per non-null app; a null array or null entries write
     * nothing, matching appsSize.
     */
    static void writeApps(CodedOutputByteBufferNano output, AppInfo[] apps) throws IOException {
        if (apps != null) {
            for (AppInfo app : apps) {
                if (app != null) {
                    output.writeMessage(1, app);
                }
            }
        }
    }

    /**
     * Sums the same entries writeApps writes, each with its tag and length prefix: an AppInfo of
     * 20 bytes counts 22 (one tag byte, one length byte).
     */
    static int appsSize(AppInfo[] apps) {
        int size = 0;
        if (apps != null) {
            for (AppInfo app : apps) {
                if (app != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, app);
                }
            }
        }
        return size;
    }

    /**
     * Copies the current apps into an array one longer, then parses the next length-delimited
     * message into a fresh AppInfo at the end; from 2 apps it returns 3.
     */
    static AppInfo[] readApp(CodedInputByteBufferNano input, AppInfo[] apps) throws IOException {
        int length = apps == null ? 0 : apps.length;
        AppInfo[] grown = new AppInfo[length + 1];
        if (length > 0) {
            System.arraycopy(apps, 0, grown, 0, length);
        }
        grown[length] = new AppInfo();
        input.readMessage(grown[length]);
        return grown;
    }
}
