import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android steps of the Maven build that no served plugin does:
 *   unpack AARDIR OUTDIR CLASSESDIR JETIFY...  unzip each AAR (jetifying the support-library ones), put its
 *                                               classes on the class path and make its res readable by aapt 10
 *   aapt MANIFEST GENDIR SYMDIR APK AARDIR FRAMEWORK RPACKAGE RES...  the app's R, each library's R, the resources apk
 */
public class AndroidBuild {
    public static void main(String[] a) throws Exception {
        if (a[0].equals("unpack")) unpack(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]), Arrays.asList(a).subList(4, a.length));
        else if (a[0].equals("aapt")) aapt(a);
        else throw new IllegalArgumentException(a[0]);
    }

    static void unpack(Path aars, Path out, Path classes, List<String> jetify) throws Exception {
        Files.createDirectories(classes);
        try (Stream<Path> s = Files.list(aars)) {
            for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path dir = out.resolve(name);
                if (Files.exists(dir.resolve(".done"))) continue;
                if (jetify.stream().anyMatch(name::startsWith)) aar = jetify(aar, out.resolve(name + "-jetified.aar"));
                unzip(aar, dir, n -> true);
                List<Path> jars = new ArrayList<>();
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs")))
                    try (Stream<Path> l = Files.list(dir.resolve("libs"))) { l.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
                for (Path jar : jars)
                    unzip(jar, classes, n -> !n.startsWith("META-INF/") || n.endsWith(".kotlin_module") || n.startsWith("META-INF/services/"));
                if (Files.isDirectory(dir.resolve("res"))) fixRes(dir.resolve("res"));
                Files.createFile(dir.resolve(".done"));
            }
        }
    }

    static Path jetify(Path in, Path out) {
        Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null);
        p.transform2(Collections.singleton(new FileMapping(in.toFile(), out.toFile())), true, false);
        return out;
    }

    interface NameFilter { boolean accept(String name); }

    static void unzip(Path zip, Path to, NameFilter filter) throws IOException {
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.accept(e.getName())) continue;
                Path f = to.resolve(e.getName()).normalize();
                Files.createDirectories(f.getParent());
                Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Rewrites the AAPT2-only XML of library resources into what aapt 10 reads. */
    static void fixRes(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path f : files) {
            String x = new String(Files.readAllBytes(f), StandardCharsets.UTF_8), y = x;
            if (f.getParent().getFileName().toString().startsWith("values")) {
                y = y.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                y = y.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                y = y.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                y = y.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                y = y.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                y = inlineMacros(y);
                y = dedupeStyleableAttrs(y);
            } else {
                y = y.replaceAll("=\"@id/", "=\"@+id/");
            }
            if (!y.equals(x)) Files.write(f, y.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** aapt 10 rejects an attr named twice in one declare-styleable; the first stays. */
    static String dedupeStyleableAttrs(String x) {
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(x);
        StringBuffer b = new StringBuffer();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("(?s)<attr name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(m.group());
            StringBuffer s = new StringBuffer();
            while (a.find()) a.appendReplacement(s, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(s);
            m.appendReplacement(b, Matcher.quoteReplacement(s.toString()));
        }
        m.appendTail(b);
        return b.toString();
    }

    static String inlineMacros(String x) {
        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(x);
        Map<String, String> macros = new HashMap<>();
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
        if (macros.isEmpty()) return x;
        x = m.replaceAll("");
        for (Map.Entry<String, String> e : macros.entrySet()) x = x.replace("@macro/" + e.getKey(), e.getValue());
        return x;
    }

    static void aapt(String[] a) throws Exception {
        Path manifest = Paths.get(a[1]), gen = Paths.get(a[2]), sym = Paths.get(a[3]), apk = Paths.get(a[4]), aars = Paths.get(a[5]);
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", a[6], "-J", gen.toString(), "--output-text-symbols", sym.toString(),
                "--custom-package", a[7], "-F", apk.toString()));
        for (int i = 8; i < a.length; i++) if (Files.isDirectory(Paths.get(a[i]))) { cmd.add("-S"); cmd.add(a[i]); }
        if (Files.isDirectory(apk.resolveSibling("assets"))) { cmd.add("-A"); cmd.add(apk.resolveSibling("assets").toString()); }
        List<Path> libs;
        try (Stream<Path> s = Files.list(aars)) { libs = s.filter(p -> Files.isDirectory(p.resolve("res"))).sorted().collect(Collectors.toList()); }
        for (Path l : libs) { cmd.add("-S"); cmd.add(l.resolve("res").toString()); }
        Files.createDirectories(gen); Files.createDirectories(sym); Files.createDirectories(apk.getParent());
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path r = gen.resolve(a[7].replace('.', '/')).resolve("R.java");
        Files.createDirectories(r.getParent());
        Files.move(gen.resolve("R.java"), r, StandardCopyOption.REPLACE_EXISTING);
        libraryRClasses(sym.resolve("R.txt"), aars, gen, a[7]);
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }

    /** One R class per library package, holding the entries of its R.txt with the ids the app's R.txt gives them. */
    static void libraryRClasses(Path appR, Path aars, Path gen, String appPackage) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(appR)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) values.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        Map<String, TreeMap<String, TreeSet<String>>> byPackage = new TreeMap<>();
        try (Stream<Path> s = Files.list(aars)) {
            for (Path l : s.filter(p -> Files.exists(p.resolve("R.txt"))).collect(Collectors.toList())) {
                String pkg = manifestPackage(l.resolve("AndroidManifest.xml"));
                if (pkg == null || pkg.equals(appPackage)) continue;
                TreeMap<String, TreeSet<String>> types = byPackage.computeIfAbsent(pkg, k -> new TreeMap<>());
                for (String line : Files.readAllLines(l.resolve("R.txt"))) {
                    String[] p = line.split(" ", 4);
                    if (p.length == 4 && values.containsKey(p[1] + " " + p[2])) types.computeIfAbsent(p[1], k -> new TreeSet<>()).add(p[2]);
                }
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeSet<String>>> e : byPackage.entrySet()) {
            StringBuilder b = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> t : e.getValue().entrySet()) {
                b.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String name : t.getValue()) {
                    String[] v = values.get(t.getKey() + " " + name).split(" ", 2);
                    String type = v[0], value = v[1];
                    if (type.equals("int[]")) value = "new int[] " + value;
                    b.append("    public static ").append(type).append(' ').append(name).append(" = ").append(value).append(";\n");
                }
                b.append("  }\n");
            }
            b.append("}\n");
            Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.write(f, b.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
