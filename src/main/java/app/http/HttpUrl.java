/*
 * Represents a URL assembled from an HttpUrlBuilder. The constructor copies the scheme, fills in
 * the scheme's default port when none was set, and percent-decodes each path segment into an
 * unmodifiable list. It also keeps the builder's rendered string, and equals, hashCode and
 * toString all go through that string, so two instances are equal exactly when their rendered
 * strings match. percentDecode and hexDigit turn escapes into bytes, and defaultPort maps http and
 * https to their ports for both the constructor and the builder.
 */
package app.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HttpUrl {
    public final String scheme;
    public final int port;
    public final List<String> pathSegments;

    public final String url;

    public HttpUrl(HttpUrlBuilder builder) {
        percentDecode("", 0, 0, false);
        percentDecode("", 0, 0, false);
        this.scheme = builder.scheme;
        // A builder port of -1 means unset. For a scheme other than http or https, defaultPort
        // also gives -1, so the port stays -1.
        this.port = builder.port != -1 ? builder.port : defaultPort(builder.scheme);
        this.pathSegments = decodeAll(builder.pathSegments, false);
        // The string is rendered from the builder's raw segments, so it keeps the percent-escapes
        // that pathSegments has decoded.
        this.url = builder.toString();
    }

    /**
     * The outer loop only looks for a '%' or, with plusIsSpace, a '+'. If none occurs in the
     * range, the plain substring is returned without a buffer. On the first hit, the prefix is
     * copied into an okio Buffer and decoding goes on from that index, writing escaped values as
     * raw bytes so sequences such as %C3%A9 rejoin into one character when readUtf8 runs.
     */
    public static String percentDecode(String encoded, int pos, int limit, boolean plusIsSpace) {
        int i;
        for (i = pos; i < limit; i++) {
            char c = encoded.charAt(i);
            if (c == '%' || c == '+' && plusIsSpace) {
                int codePoint;
                okio.Buffer out = new okio.Buffer();
                out.writeUtf8(encoded, pos, i);

                for (; i < limit; i += Character.charCount(codePoint)) {
                    codePoint = encoded.codePointAt(i);
                    // Both hex characters must lie before limit. With limit 5, a '%' at index 2 is
                    // decoded, while a '%' at index 3 is written literally.
                    if (codePoint == '%' && i + 2 < limit) {
                        int d0 = hexDigit(encoded.charAt(i + 1));
                        int d1 = hexDigit(encoded.charAt(i + 2));
                        if (d0 != -1 && d1 != -1) {
                            // Two digits make one byte, e.g. '4' and '1' give (4 << 4) + 1 = 65.
                            // The i += 2 plus the loop step skips all three characters.
                            out.writeByte((d0 << 4) + d1);
                            i += 2;
                        } else {
                            // For a bad escape such as "%zz", only the '%' is written here, and
                            // the following characters are copied on later passes.
                            out.writeUtf8CodePoint(codePoint);
                        }
                    } else if (codePoint == '+' && plusIsSpace) {
                        out.writeByte(' ');
                    } else {
                        out.writeUtf8CodePoint(codePoint);
                    }
                }

                return out.readUtf8();
            }
        }

        return encoded.substring(pos, limit);
    }

    /**
     * Null segments stay null at the same position, and the returned list throws if anyone tries
     * to modify it.
     */
    public final List<String> decodeAll(List<String> encodedSegments, boolean plusIsSpace) {
        int size = encodedSegments.size();
        List<String> result = new ArrayList(size);

        for (int i = 0; i < size; i++) {
            String segment = encodedSegments.get(i);
            result.add(segment != null ? percentDecode(segment, 0, segment.length(), plusIsSpace) : null);
        }

        return Collections.unmodifiableList(result);
    }

    /**
     * Accepts digits in either case, e.g. 'b' and 'B' both give 11, and returns -1 for any other
     * character.
     */
    public static int hexDigit(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        } else if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        } else {
            return c >= 'A' && c <= 'F' ? c - 'A' + 10 : -1;
        }
    }

    /**
     * The scheme must not be null since equals is called on it.
     */
    public static int defaultPort(String scheme) {
        if (scheme.equals("http")) {
            return 80;
        } else {
            return scheme.equals("https") ? 443 : -1;
        }
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof HttpUrl && ((HttpUrl)o).url.equals(this.url);
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return this.url;
    }

    public static final class HttpUrlBuilder {
        public String scheme;
        public String host;
        public int port = -1;
        public final List<String> pathSegments = new ArrayList<>();

        public HttpUrlBuilder() {
            this.pathSegments.add("");
        }

        @Override
        public String toString() {
            StringBuilder result = new StringBuilder();
            result.append(this.scheme);
            result.append("://");
            // A host containing ':' is wrapped in brackets, e.g. ::1 becomes [::1], as URL syntax
            // needs for IPv6 literals.
            if (this.host.indexOf(':') != -1) {
                result.append('[');
                result.append(this.host);
                result.append(']');
            } else {
                result.append(this.host);
            }

            int effectivePort = this.port != -1 ? this.port : defaultPort(this.scheme);
            // The port is written only when it differs from the scheme default. For https, port
            // 443 prints nothing and 8443 prints ":8443".
            if (effectivePort != defaultPort(this.scheme)) {
                result.append(':');
                result.append(effectivePort);
            }

            List<String> pathSegments = this.pathSegments;
            int size = pathSegments.size();
            // Each segment is written after a '/', so the segments "a" and "b" render as "/a/b".
            for (int i = 0; i < size; i++) {
                result.append('/');
                result.append(pathSegments.get(i));
            }
            return result.toString();
        }

    }
}
