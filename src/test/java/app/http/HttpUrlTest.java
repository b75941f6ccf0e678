/*
 * Unit tests for HttpUrl and Headers. They check a builder-made URL's text, its decoded path and
 * its default port. They check how percentDecode handles bad escapes, plus signs and code points
 * beyond the Basic Multilingual Plane. They also check which ports and hosts the URL text shows,
 * that equality follows the text, and the header text format.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;
import org.junit.Test;

public class HttpUrlTest {

    private static HttpUrl url(String scheme, String host, int port, String... segments) {
        HttpUrl.HttpUrlBuilder builder = new HttpUrl.HttpUrlBuilder();
        builder.scheme = scheme;
        builder.host = host;
        builder.port = port;
        builder.pathSegments.clear();
        builder.pathSegments.addAll(Arrays.asList(segments));
        return new HttpUrl(builder);
    }

    @Test
    public void buildsUrlAndDecodesPath() {
        // Port -1 becomes 80 for http; the text keeps a%20b escaped, while pathSegments holds it
        // decoded to a b.
        HttpUrl url = url("http", "example.com", -1, "a%20b", "c");
        assertEquals("http://example.com/a%20b/c", url.toString());
        assertEquals(Arrays.asList("a b", "c"), url.pathSegments);
        assertEquals(80, url.port);
    }

    @Test
    public void percentDecodeKeepsBadEscapes() {
        // An escape is decoded only when two hex digits follow: %zz stays as it is, a lone %4 at
        // the end stays, and in %4F% only %4F becomes O. The last case decodes just indices 1 and
        // 2 of abcd.
        assertEquals("%zz1", HttpUrl.percentDecode("%zz1", 0, 4, false));
        assertEquals("a%4", HttpUrl.percentDecode("a%4", 0, 3, false));
        assertEquals("O%", HttpUrl.percentDecode("%4F%", 0, 4, false));
        assertEquals("bc", HttpUrl.percentDecode("abcd", 1, 3, false));
    }

    @Test
    public void percentDecodePlusIsSpaceOnlyWhenAsked() {
        assertEquals("a b", HttpUrl.percentDecode("a+b", 0, 3, true));
        assertEquals("a+b", HttpUrl.percentDecode("a+b", 0, 3, false));
    }

    @Test
    public void percentDecodeCodePointsBeyondTheBmp() {
        // The four escaped bytes form one UTF-8 sequence that decodes to a surrogate pair; in the
        // second case, end 5 covers the pair's two chars plus the three of %20.
        assertEquals("\uD83D\uDE00", HttpUrl.percentDecode("%F0%9F%98%80", 0, 12, false));
        assertEquals("\uD83D\uDE00 ", HttpUrl.percentDecode("\uD83D\uDE00%20", 0, 5, false));
    }

    @Test
    public void urlTextWritesOnlyNonDefaultPortsAndBracketsIpv6() {
        // The default port (443 for https) is left out of the text and 8080 is written; an IPv6
        // host is bracketed, and ftp with -1 keeps port -1.
        assertEquals("https://example.com/", url("https", "example.com", 443, "").toString());
        assertEquals("http://example.com:8080/", url("http", "example.com", 8080, "").toString());
        assertEquals("ftp://[::1]/x", url("ftp", "::1", -1, "x").toString());
        assertEquals(-1, url("ftp", "::1", -1, "x").port);
    }

    @Test
    public void equalityFollowsTheUrlText() {
        // Explicit port 80 and defaulted -1 give the same text, so the URLs are equal and have
        // equal hashes; in the last case only the scheme differs.
        assertEquals(url("http", "a.org", 80, "x"), url("http", "a.org", -1, "x"));
        assertEquals(url("http", "a.org", 80, "x").hashCode(), url("http", "a.org", -1, "x").hashCode());
        assertNotEquals(url("http", "a.org", -1, "x"), url("https", "a.org", -1, "x"));
    }

    @Test
    public void headersTextListsPairsAndDropsATrailingName() {
        Headers.HeadersBuilder builder = new Headers.HeadersBuilder();
        // Five entries make two name-value pairs plus a lone trailing name C, which the text
        // leaves out.
        builder.namesAndValues.addAll(Arrays.asList("A", "1", "B", "2", "C"));
        assertEquals("A: 1\nB: 2\n", new Headers(builder).toString());
    }
}
