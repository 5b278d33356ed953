/*
 * main unpacks each listed AAR, merges its jars into target/classes, and gathers its manifest
 * package and its resource macros. Every AAR's resource XML is then rewritten in place, which
 * needs the full macro map, so the gathering pass must finish first. Next, a supplement package of
 * framework ids is built and passed to the aapt packaging run, which compiles the app's resources
 * and the AARs' into one APK and an app R.java. That R's nested classes are opened for
 * subclassing, and each AAR package gets an R whose classes extend them. A properties file under
 * test-classes then points Robolectric at the manifest, the APK and the package.
 */
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step, run by exec-maven-plugin in generate-sources (what the Android Gradle plugin does
 * for an Android build): unpacks the AARs that Maven resolved, puts their classes into
 * target/classes, makes R and target/resources.ap_ with Debian's aapt from the app's resources and
 * the AARs', and writes the config through which Robolectric finds them.
 *
 * Arguments: project dir, file listing the AAR paths, android-all jar, framework-res.apk.
 */
public class AndroidResources {
    /**
     * The package of the generated app R. It names R.java's path, the superclass of every library
     * R, and Robolectric's custom package.
     */
    static final String APP_PACKAGE = "com.galtelio.arroga";

    public static void main(String[] args) throws Exception {
        // The arguments are the project dir, the AAR list file, the android-all jar and
        // framework-res.apk, at indices 0 to 3.
        Path base = Path.of(args[0]);
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path gen = target.resolve("generated-sources/aapt");
        Path frameworkRes = Path.of(args[3]);

        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        Map<String, String> macros = new HashMap<>();
        List<Path> aarRes = new ArrayList<>();
        // The list file holds AAR paths joined by the platform path separator, and trim drops a
        // trailing newline.
        for (String aar : Files.readString(Path.of(args[1])).trim().split(java.io.File.pathSeparator)) {
            // For example, a path ending in foo.aar unpacks into target/aars/foo.
            String name = Path.of(aar).getFileName().toString().replace(".aar", "");
            Path out = target.resolve("aars").resolve(name);
            // The AAR is unpacked whole, with jar false so no entry is skipped. Its classes.jar,
            // and each jar under libs, are then merged into target/classes.
            unzip(Files.newInputStream(Path.of(aar)), out, false);
            unzip(Files.newInputStream(out.resolve("classes.jar")), classes, true);
            Path libs = out.resolve("libs");
            if (Files.isDirectory(libs)) {
                for (Path jar : list(libs)) unzip(Files.newInputStream(jar), classes, true);
            }
            // The manifest's package attribute decides which library R is generated later. An AAR
            // without one gets no R.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(out.resolve("AndroidManifest.xml")));
            if (m.find()) packages.add(m.group(1));
            Path res = out.resolve("res");
            if (Files.isDirectory(res)) {
                aarRes.add(res);
                // Macros from every AAR are gathered before any rewriting, because a reference can
                // name a macro that another AAR defines.
                for (Path f : walk(res)) collectMacros(Files.readString(f), macros);
            }
        }
        // aapt 1 predates some constructs of today's AAR resources: rewrite them to older forms.
        for (Path res : aarRes) {
            for (Path f : walk(res)) {
                String text = Files.readString(f);
                // The layout flag comes from the parent directory name, so qualified folders such
                // as layout-land count too.
                String fixed = rewrite(text, macros, f.getParent().getFileName().toString().startsWith("layout"));
                // A file is written back only if the rewrite changed it.
                if (!fixed.equals(text)) Files.writeString(f, fixed);
            }
            resDirs.add(res.toString());
        }

        // This is built before packaging because the main aapt run includes it with -I, alongside
        // framework-res.
        Path supplement = supplement(target, frameworkRes, Path.of(args[2]));

        Files.createDirectories(gen);
        // -m with -J writes R.java under gen, and -F writes the resource APK. --auto-add-overlay
        // lets the extra -S dirs add resources, not only override them.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes.toString(), "-I", supplement.toString(),
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-A", base.resolve("src/main/assets").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        run(cmd);

        // Library code reads its own R: each gets one whose classes extend the app's.
        Path appR = gen.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        // Dropping final lets the library R classes below extend each nested class.
        String r = Files.readString(appR).replace("public static final class", "public static class");
        Files.writeString(appR, r);
        // This gathers the nested class names (attr, id, layout and so on), so each library R
        // mirrors exactly the types the app R has.
        Matcher inner = Pattern.compile("public static class (\\w+)").matcher(r);
        List<String> types = new ArrayList<>();
        while (inner.find()) types.add(inner.group(1));
        for (String pkg : packages) {
            // Each library R gets empty subclasses, so a read like pkg.R.id.x resolves by
            // inheritance to the app's field and its value.
            StringBuilder s = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String t : types) {
                s.append("    public static final class ").append(t).append(" extends ")
                        .append(APP_PACKAGE).append(".R.").append(t).append(" {}\n");
            }
            Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, s.append("}\n").toString());
        }

        // Robolectric looks up com/android/tools/test_config.properties on the test classpath,
        // which is why it is written under test-classes.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                        + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    static void collectMacros(String text, Map<String, String> macros) {
        // A value must contain no tags. A name defined twice keeps the value seen last.
        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(text);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }

    static String rewrite(String text, Map<String, String> macros, boolean layout) {
        // Macro definitions are removed from the text, and each reference is replaced with its
        // value.
        text = text.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
        Matcher m = Pattern.compile("@macro/(\\w+)").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String value = macros.get(m.group(1));
            while (value.startsWith("@macro/")) value = macros.get(value.substring(7));
            // quoteReplacement keeps a $ or \ in the value literal instead of being read as a
            // group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(value));
        }
        m.appendTail(sb);
        // This turns a bare id tag into an id item, and a percentage dimen into a fraction item.
        // It drops format from android: attr declarations, whichever side of name it appears on.
        text = sb.toString()
                .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>")
                .replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1")
                .replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
        // In layouts, each @id/ reference becomes @+id/, so an id first met there is declared.
        return layout ? text.replace("\"@id/", "\"@+id/") : text;
    }

    /**
     * framework-res.apk is API 29; AARs use framework attributes added later (android:lStar...).
     * A package "android" holding the public ids of android-all that it lacks fills the gap.
     */
    static Path supplement(Path target, Path frameworkRes, Path androidAll) throws Exception {
        Path dir = target.resolve("android-supplement");
        Path apk = target.resolve("android-supplement.apk");
        Set<String> known = new HashSet<>();
        Map<String, Integer> typeBytes = new HashMap<>();
        // aapt dump prints lines like spec resource 0xPPTTEEEE android:type/name:. The pattern
        // captures the hex id, the type and the name.
        Process dump = new ProcessBuilder("aapt", "dump", "resources", frameworkRes.toString()).start();
        Matcher spec = Pattern.compile("spec resource 0x(\\w+) android:(\\w+)/(\\S+?):")
                .matcher(new String(dump.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        while (spec.find()) {
            known.add(spec.group(2) + "/" + spec.group(3));
            // The type byte is bits 16 to 23 of the id; for 0x01010000, shifting right by 16 and
            // masking with 0xff gives 0x01.
            typeBytes.put(spec.group(2), (int) (Long.parseLong(spec.group(1), 16) >> 16 & 0xff));
        }
        // The whole output is read before waiting, so a full pipe cannot stall aapt.
        dump.waitFor();
        // Only these eight types are filled in, each with a placeholder value.
        Map<String, String> definitions = Map.of("attr", "<attr name=\"%s\"/>", "id", "<item type=\"id\" name=\"%s\"/>",
                "style", "<style name=\"%s\"/>", "string", "<string name=\"%s\"></string>",
                "dimen", "<dimen name=\"%s\">0dp</dimen>", "color", "<color name=\"%s\">#0000</color>",
                "integer", "<integer name=\"%s\">0</integer>", "bool", "<bool name=\"%s\">false</bool>");
        StringBuilder values = new StringBuilder("<resources>\n");
        StringBuilder publics = new StringBuilder("<resources>\n");
        // A null parent means android.R classes load only from the android-all jar.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
            for (String type : definitions.keySet()) {
                Class<?> c = Class.forName("android.R$" + type, false, loader);
                for (Field f : c.getFields()) {
                    // Only static int fields are taken as resource ids.
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                    // Style fields use underscores where style names have dots, so Theme_Material
                    // becomes Theme.Material.
                    String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
                    int id = f.getInt(null);
                    // A field is skipped when framework-res already has the name, or has no such
                    // type. It is also skipped when its type byte differs from framework-res's
                    // byte for that type.
                    if (known.contains(type + "/" + name) || !typeBytes.containsKey(type)
                            || (id >> 16 & 0xff) != typeBytes.get(type)) continue;
                    values.append(String.format(definitions.get(type), name)).append('\n');
                    // Each public entry pins the name to its android-all id, printed as eight hex
                    // digits, for example 0x0101000a.
                    publics.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                }
            }
        }
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), values.append("</resources>\n"));
        Files.writeString(dir.resolve("res/values/public.xml"), publics.append("</resources>\n"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // The -x option makes aapt give this package the framework package id, 0x01, which the
        // pinned ids carry.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    /** aapt warns at length about the sparse supplement ids: its output is shown only on failure. */
    static void run(List<String> cmd) throws IOException, InterruptedException {
        // stderr is merged into stdout, so one read drains both streams before waitFor.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        byte[] output = p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) {
            System.out.write(output);
            // The message names only the first two words of the command, for example failed: aapt
            // package.
            throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
        }
    }

    /** A jar's manifest and module descriptor stay out of target/classes; its .kotlin_module goes in. */
    static void unzip(InputStream in, Path out, boolean jar) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            // Each entry is copied straight from the stream. REPLACE_EXISTING lets a later jar's
            // file overwrite an earlier one with the same path.
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || (jar && (e.getName().equals("META-INF/MANIFEST.MF")
                        || e.getName().endsWith("module-info.class")))) continue;
                // normalize collapses any . and .. segments in the entry name before the parent
                // directories are created.
                Path file = out.resolve(e.getName()).normalize();
                Files.createDirectories(file.getParent());
                Files.copy(zip, file, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<Path> list(Path dir) throws IOException {
        // Files.list is not recursive, and closing the stream releases its directory handle.
        try (Stream<Path> s = Files.list(dir)) {
            return s.toList();
        }
    }

    static List<Path> walk(Path dir) throws IOException {
        // Files.walk is recursive and includes the start directory. The filter keeps only paths
        // ending in .xml.
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(f -> f.toString().endsWith(".xml")).toList();
        }
    }
}
