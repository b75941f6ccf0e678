/* Stand-in for ML Kit's minified model file helper: a translation model is an apertium pair, found through `apertium -l`. */
package e.d.g.a.d.p;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class c_2 {

    /** The directions apertium has installed, e.g. "eng-spa". */
    public Set<String> a() throws IOException {
        Set<String> modes = new HashSet<>();
        for (String line : b("apertium", "-l").split("\n")) {
            modes.add(line.trim());
        }
        return modes;
    }

    /** Whether both directions between the language and English are installed; English needs none. */
    public boolean a(String language) throws IOException {
        String code = c(language);
        if (code.equals("eng")) {
            return true;
        }
        Set<String> modes = a();
        return modes.contains("eng-" + code) && modes.contains(code + "-eng");
    }

    /** Apertium's three-letter code of a two-letter language code, e.g. "spa" for "es". */
    public static String c(String language) {
        return new Locale(language).getISO3Language();
    }

    /** Runs the command and returns what it writes; its errors go to this process's. */
    public static String b(String... command) throws IOException {
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        process.getOutputStream().close();
        String output;
        try (InputStream in = process.getInputStream()) {
            output = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        try {
            if (process.waitFor() != 0) {
                throw new IOException(command[0] + " exited with " + process.exitValue());
            }
        } catch (InterruptedException exception) {
            throw new InterruptedIOException(command[0] + " was interrupted");
        }
        return output;
    }
}
