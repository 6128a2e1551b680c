/*
 * Prepares packaged Android libraries for a plain JVM test run, all from main in one pass. The
 * loop over the AARs fills shared collections: library packages, permission tags, component XML,
 * resource ids and resource folders. The merged manifest, the ids file, the aapt command and the
 * test config are built from those collections, so these steps must stay after the loop.
 * patchResources and patchStyleable rewrite library XML in place before aapt reads it, and unzip,
 * read, attribute and indexOf are the low-level helpers they all share.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by the pom (generate-sources): unpacks the AARs that maven-dependency-plugin copied
 * to target/aars and target/test-aars (rewriting the ones that still use the old support library to
 * androidx), puts their classes on the class path, merges their manifests into the app's, patches
 * the values that aapt v1 rejects, runs aapt to make R and target/resources.ap_, and writes
 * Robolectric's test_config.properties.
 */
public class AarBuild {
    /**
     * Written into the test config and put in place of ${applicationId} in the component XML
     * copied from libraries.
     */
    static final String APP_PACKAGE = "com.allelia.stmaryssharjah";
    /**
     * Given to aapt with -I so that android: resources and attributes resolve; it is read from
     * this fixed path.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // args[0] is the project folder, made absolute so the paths written into
        // test_config.properties resolve from any working directory.
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path work = target.resolve("aar-work");
        // Emptied first so files unpacked on an earlier run can't mix with this run's; the class
        // output folders are not cleared here.
        deleteTree(work);
        Set<String> packages = new TreeSet<>();
        // Keeps first-seen order while dropping exact duplicates.
        Set<String> permissions = new LinkedHashSet<>();
        StringBuilder components = new StringBuilder();
        Set<String> ids = new TreeSet<>();
        List<String> resDirs = new ArrayList<>();
        // Names of AARs already handled, shared by both sets.
        Set<String> seen = new TreeSet<>();
        // Each pair is an AAR folder and the class folder its classes go to; main AARs come first,
        // so an AAR also found in test-aars is skipped there through seen.
        String[][] sets = {{"aars", "classes"}, {"test-aars", "test-classes"}};
        for (String[] set : sets) {
            Path dir = target.resolve(set[0]);
            if (!Files.isDirectory(dir)) continue;
            List<Path> aars;
            try (Stream<Path> s = Files.list(dir)) {
                // Sorted so that the unpack order is the same on every run, and so are the
                // overwriting of duplicate classes and the order of resource folders.
                aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
            }
            for (Path aar : aars) {
                String name = aar.getFileName().toString().replace(".aar", "");
                if (!seen.add(name)) continue;
                Path out = work.resolve(name);
                unzip(aar, out);
                Path classes = out.resolve("classes.jar");
                // Only a classes.jar whose class files mention android/support/ is jetified; the
                // result goes to a separate jar and is then moved over classes.jar, so the unzip
                // below reads the androidx version.
                if (Files.exists(classes) && usesSupportLibrary(classes)) {
                    Path jetified = out.resolve("classes-androidx.jar");
                    Processor processor = Processor.Companion.createProcessor3(
                            ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
                    processor.transform2(Set.of(new FileMapping(classes.toFile(), jetified.toFile())), true, false);
                    Files.move(jetified, classes, StandardCopyOption.REPLACE_EXISTING);
                }
                Path classesOut = target.resolve(set[1]);
                // Unzipped straight into the class output, so a class from a later AAR overwrites
                // one with the same path from an earlier AAR.
                if (Files.exists(classes)) unzip(classes, classesOut);
                Path libs = out.resolve("libs");
                // Jars nested under libs/ are added as they are; they don't go through the
                // jetifier.
                if (Files.isDirectory(libs)) {
                    try (Stream<Path> s = Files.list(libs)) {
                        for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) {
                            unzip(jar, classesOut);
                        }
                    }
                }
                // Test AARs give classes only; manifests and resources come from the main set
                // alone.
                if (!set[0].equals("aars")) continue;
                String manifest = read(out.resolve("AndroidManifest.xml"));
                String pkg = attribute(manifest, "package");
                packages.add(pkg);
                // Each self-closed uses-permission tag is kept with whitespace runs collapsed to
                // one space, so the same tag split over lines differently in two libraries is
                // stored once.
                Matcher perm = Pattern.compile("<uses-permission\\b[^>]*?/>", Pattern.DOTALL).matcher(manifest);
                while (perm.find()) permissions.add(perm.group().replaceAll("\\s+", " "));
                // The [^/] before > stops a self-closed <application/>, which has no body, from
                // matching.
                Matcher app = Pattern.compile("<application\\b[^>]*?[^/]>(.*?)</application>", Pattern.DOTALL).matcher(manifest);
                if (app.find()) {
                    // A relative class name is made absolute with the library's own package, e.g.
                    // android:name=".Service" in package a.b becomes android:name="a.b.Service";
                    // once merged, the app's package would apply instead.
                    components.append(app.group(1).replace("${applicationId}", APP_PACKAGE)
                            .replace("android:name=\".", "android:name=\"" + pkg + ".")).append('\n');
                }
                Path res = out.resolve("res");
                if (Files.isDirectory(res)) {
                    // Patched in place before aapt reads it; ids from every library collect in one
                    // shared set.
                    patchResources(res, ids);
                    resDirs.add(res.toString());
                }
            }
        }

        String appManifest = read(base.resolve("src/main/AndroidManifest.xml"));
        // Both replace calls act on every occurrence, so the app manifest must hold a single
        // application element.
        String merged = appManifest
                .replace("<application", String.join("\n    ", permissions) + "\n    <application")
                .replace("</application>", components + "    </application>");
        // The tools: prefix may come in with library components, so it is bound on the root
        // element when the app manifest does not bind it.
        if (!merged.contains("xmlns:tools")) {
            merged = merged.replaceFirst("<manifest", "<manifest xmlns:tools=\"http://schemas.android.com/tools\"");
        }
        Path mergedManifest = target.resolve("AndroidManifest.xml");
        Files.writeString(mergedManifest, merged);

        // Each id named anywhere in library XML is declared once here; the parent ids-res is what
        // goes to -S, since aapt takes resource roots.
        Path idsRes = target.resolve("ids-res/values");
        Files.createDirectories(idsRes);
        StringBuilder idsXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) idsXml.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idsRes.resolve("ids.xml"), idsXml.append("</resources>\n").toString());

        Path rDir = target.resolve("generated-sources/r");
        // Cleared so R classes of a library no longer present don't linger.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Path apk = target.resolve("resources.ap_");
        // -m writes R under package folders in -J; with several -S folders the leftmost match
        // wins, so the app's res overrides libraries, and --auto-add-overlay lets later folders
        // add resources the app lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", mergedManifest.toString(), "-I", FRAMEWORK, "-J", rDir.toString(), "-F", apk.toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        cmd.addAll(List.of("-S", idsRes.getParent().toString(), "-A", base.resolve("src/main/assets").toString(),
                "--extra-packages", String.join(":", packages)));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's messages to the build log; any nonzero exit stops the build.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Robolectric reads this file from the test class path to find the merged manifest and
        // resource package.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + mergedManifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Rewrites the library values that aapt v1 rejects and collects every id the library XML names. */
    static void patchResources(Path res, Set<String> ids) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // Matches both @id/ and @+id/; e.g. "@+id/title" adds "title".
        Pattern idRef = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        for (Path file : files) {
            String xml = read(file);
            Matcher m = idRef.matcher(xml);
            while (m.find()) ids.add(m.group(1));
            // Only files under values* folders are rewritten; layouts and the rest only give ids.
            if (!file.getParent().getFileName().toString().startsWith("values")) continue;
            // Both <id name="x"/> and <id name="x"></id> become <item type="id" name="x"/>.
            String patched = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            Matcher block = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL)
                    .matcher(patched);
            StringBuilder sb = new StringBuilder();
            while (block.find()) {
                // quoteReplacement keeps a $ or \ in the XML from being read as a group reference
                // by appendReplacement.
                block.appendReplacement(sb, Matcher.quoteReplacement(
                        block.group(1) + patchStyleable(block.group(2)) + block.group(3)));
            }
            block.appendTail(sb);
            // Written only when something changed, so untouched files keep their timestamps.
            if (!sb.toString().equals(xml)) Files.writeString(file, sb.toString());
        }
    }

    /**
     * Works within one styleable body: a repeated attr name is dropped, keeping the first, and an
     * android: attr loses its format and children, e.g. <attr name="android:gravity"
     * format="integer"/> becomes <attr name="android:gravity"/>. Repeats across different
     * styleables are kept, since names is local to each call.
     */
    static String patchStyleable(String body) {
        Matcher attr = Pattern.compile("<attr\\b([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL).matcher(body);
        Set<String> names = new TreeSet<>();
        StringBuilder sb = new StringBuilder();
        while (attr.find()) {
            String name = attribute(attr.group(1), "name");
            String replacement;
            if (!names.add(name)) replacement = "";
            else if (name.startsWith("android:")) replacement = "<attr name=\"" + name + "\"/>";
            else replacement = attr.group();
            attr.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        attr.appendTail(sb);
        return sb.toString();
    }

    /**
     * Reads each .class entry in full and looks for the ASCII bytes of android/support/, which
     * appear in the class's constant pool when it refers to support types; it returns on the first
     * hit, and entries of other kinds are skipped.
     */
    static boolean usesSupportLibrary(Path jar) throws IOException {
        byte[] needle = "android/support/".getBytes(StandardCharsets.US_ASCII);
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.getName().endsWith(".class") && indexOf(zip.readAllBytes(), needle) >= 0) return true;
            }
        }
        return false;
    }

    /**
     * Plain first-match search: data "xxab" with needle "ab" gives 2, no match gives -1, and an
     * empty needle gives 0.
     */
    static int indexOf(byte[] data, byte[] needle) {
        outer:
        for (int i = 0; i + needle.length <= data.length; i++) {
            for (int j = 0; j < needle.length; j++) if (data[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * Returns the first name="value" match, or "" when none is found or the value is empty; name
     * goes into the regex as it is, so it must hold no regex metacharacters.
     */
    static String attribute(String xml, String name) {
        Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*\"([^\"]+)\"").matcher(xml);
        return m.find() ? m.group(1) : "";
    }

    static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    static void unzip(Path zipFile, Path dest) throws IOException {
        try (InputStream in = Files.newInputStream(zipFile); ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path out = dest.resolve(e.getName()).normalize();
                // An entry whose normalized path lands outside dest, such as one starting with
                // ../, is skipped.
                if (!out.startsWith(dest)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parents are made here because an archive may list files without entries for
                    // their folders; an existing file is overwritten.
                    Files.createDirectories(out.getParent());
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    zip.transferTo(buf);
                    Files.write(out, buf.toByteArray());
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order visits children before their parents, so each folder is already
            // empty when it is deleted; a missing folder is left alone.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
