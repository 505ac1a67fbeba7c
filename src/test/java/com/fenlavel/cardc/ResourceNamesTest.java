/*
 * Reads each Java source under src/main/java as text, strips comments and finds every
 * R.<type>.<name> reference. It checks by reflection that the generated R class has that nested
 * class and field. All misses are collected, sorted, into one report.
 */
package com.fenlavel.cardc;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * Every R.type.name that the app's sources name (android.R excluded) must exist in the
 * generated com.fenlavel.cardc.R.
 */
public class ResourceNamesTest {
    /**
     * The look-behind rejects a preceding word character or dot, so android.R.id.x and names such
     * as MyR.id are skipped.
     */
    private static final Pattern REF = Pattern.compile(
            "(?<![\\w.])R\\.(string|color|dimen|array|style|anim|drawable|mipmap|id|layout|raw|xml|attr|styleable)\\.(\\w+)");
    /**
     * Comments are blanked before matching, so names mentioned only in comments are not checked;
     * string literals are still scanned.
     */
    private static final Pattern COMMENT = Pattern.compile("//[^\\n]*|/\\*.*?\\*/", Pattern.DOTALL);

    @Test
    public void everyReferencedResourceExists() throws IOException {
        // The basedir property, when the build sets it, anchors the path; otherwise the working
        // directory is used.
        Path src = Paths.get(System.getProperty("basedir", "."), "src", "main", "java");
        List<Path> files;
        try (Stream<Path> walk = Files.walk(src)) {
            files = walk.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList());
        }
        Set<String> missing = new TreeSet<>();
        for (Path f : files) {
            String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
            Matcher m = REF.matcher(COMMENT.matcher(text).replaceAll(" "));
            while (m.find()) {
                if (!exists(m.group(1), m.group(2))) {
                    missing.add("R." + m.group(1) + "." + m.group(2) + " (" + f.getFileName() + ")");
                }
            }
        }
        assertTrue("missing resources: " + missing, missing.isEmpty());
    }

    private static boolean exists(String type, String name) {
        try {
            Class.forName("com.fenlavel.cardc.R$" + type).getField(name);
            return true;
        } catch (ClassNotFoundException | NoSuchFieldException e) {
            return false;
        }
    }
}
