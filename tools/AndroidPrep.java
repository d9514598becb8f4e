import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin, phase generate-sources) with the JDK's
 * single-file source launcher: java tools/AndroidPrep.java BASEDIR [APP_PACKAGE]
 * Needs Debian's aapt (v1) and /usr/share/android-framework-res/framework-res.apk (API 29):
 *   apt-get install -y aapt android-framework-res
 * -Dprep.verbose=true prints the aapt command, every rewritten res file and every missing symbol.
 *
 * Inputs (put there by maven-dependency-plugin:copy-dependencies):
 *   target/aars/main/*.aar   AARs on the main (compile/runtime) class path
 *   target/aars/test/*.aar   AARs needed by tests only
 * Outputs:
 *   target/classes/...          classes of main AARs (classes.jar + libs/*.jar), so kotlinc,
 *   target/test-classes/...     javac and surefire all see them without extra config
 *   target/aar/NAME/            each AAR unpacked; its res/ filtered for Debian's aapt (API 29)
 *   target/generated-sources/r  R.java for the app package and for every library package (library
 *                               R.txt symbols, ids of the linked table)
 *   target/android/resources.ap_  the linked resource package (resources.arsc + compiled xml)
 *   target/android/R.txt        symbols of the linked table
 */
public class AndroidPrep {
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";

    static Path base, target;
    static boolean verbose = Boolean.getBoolean("prep.verbose");

    public static void main(String[] args) throws Exception {
        long t0 = System.currentTimeMillis();
        base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        target = base.resolve("target");
        String appPackage = args.length > 1 ? args[1] : null;
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        if (appPackage == null) appPackage = manifestPackage(Files.readString(manifest));

        // 0. the sources that are built: src/main/java less what tools/not-built.txt names
        copySources(base.resolve("src/main/java"), target.resolve("built-src"), base.resolve("tools/not-built.txt"));
        // the stand-ins for libraries no registry serves (see README) build with the app
        copyTree(base.resolve("stubs/android"), target.resolve("built-src"));

        // 1. unpack AARs, extract their classes
        List<Aar> aars = new ArrayList<>();
        // order libraries as the POM lists them (dependents before their dependencies); AAR files the
        // POM no longer lists (left in target/aars by an earlier version) are ignored
        List<String> order = pomOrder();
        for (String scope : List.of("main", "test")) {
            Path dir = target.resolve("aars").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.list(dir)) { files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
            Path classesOut = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            for (Path f : files) {
                String n = f.getFileName().toString();
                if (!order.contains(n.substring(0, n.length() - 4))) { System.out.println("[prep] ignoring " + n + " (not in pom.xml; run mvn clean)"); continue; }
                aars.add(unpack(f, scope, classesOut));
            }
        }
        aars.sort(Comparator.comparingInt(a -> { int i = order.indexOf(a.name); return i < 0 ? Integer.MAX_VALUE : i; }));

        // 2. filter library resources for aapt v1 + API 29 framework
        Set<String> fwAttrs = new HashSet<>(), fwColors = new HashSet<>();
        frameworkPublic(fwAttrs, fwColors);
        int filtered = 0;
        if (aars.stream().anyMatch(a -> a.fresh)) {   // idempotent, so all AARs are redone when any is new
            Map<String, String> macros = new HashMap<>();
            for (Aar a : aars) if (a.res != null) collectMacros(a.res, macros);
            for (Aar a : aars) if (a.res != null) filtered += filterRes(a.res, fwAttrs, fwColors, macros);
        }

        // 3. link app + library resources with aapt (skipped when nothing changed)
        Path out = target.resolve("android");
        Files.createDirectories(out);
        Path apk = out.resolve("resources.ap_");
        List<Path> resDirs = new ArrayList<>();
        if (Files.isDirectory(appRes)) resDirs.add(appRes);
        for (Aar a : aars) if (a.res != null) resDirs.add(a.res);
        long newest = Math.max(Math.max(newestMtime(appRes), newestMtime(base.resolve("src/main/assets"))), Files.getLastModifiedTime(manifest).toMillis());
        for (Aar a : aars) newest = Math.max(newest, a.stamp);
        Path rTxt = out.resolve("R.txt");
        Path genDir = target.resolve("generated-sources/r");
        boolean linked = false;
        if (!Files.exists(apk) || !Files.exists(rTxt) || !Files.isDirectory(genDir) || Files.getLastModifiedTime(apk).toMillis() < newest) {
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                    "-M", manifest.toString(), "-I", FRAMEWORK_RES, "-F", apk.toString(), "--output-text-symbols", out.toString(),
                    "-J", out.resolve("aapt-r").toString()));   // aapt v1 writes R.txt only together with R.java; that R.java is not used
            for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
            Path assets = base.resolve("src/main/assets");
            if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
            // the libraries' assets go into the app as well (ThreeTenABP's time-zone rules)
            for (Aar a : aars) if (Files.isDirectory(a.dir.resolve("assets"))) { cmd.add("-A"); cmd.add(a.dir.resolve("assets").toString()); }
            Files.createDirectories(out.resolve("aapt-r"));
            run(cmd);
            linked = true;

            // 4. R.java for the app and each library package, ids from the linked table
            deleteTree(genDir);
            Symbols app = Symbols.read(rTxt);
            writeR(genDir, appPackage, app, app);
            Map<String, Symbols> libs = new TreeMap<>();
            for (Aar a : aars) {
                if (a.pkg == null || a.rTxt == null || a.pkg.equals(appPackage)) continue;
                Symbols s = Symbols.read(a.rTxt);
                if (s.isEmpty()) continue;
                libs.merge(a.pkg, s, Symbols::union);
            }
            int missing = 0;
            for (Map.Entry<String, Symbols> e : libs.entrySet()) missing += writeR(genDir, e.getKey(), e.getValue(), app);
            // the project has its own view-binding classes (app/databinding): none are generated
            System.out.printf("[prep] R.java: app %s + %d library packages (%d library symbols not in the linked table, written as 0)%n",
                    appPackage, libs.size(), missing);
        }
        System.out.printf("[prep] %d AARs (%d newly unpacked, %d res files rewritten), aapt %s, %d ms%n",
                aars.size(), aars.stream().filter(a -> a.fresh).count(), filtered, linked ? "ran" : "up to date",
                System.currentTimeMillis() - t0);
    }

    // ---------------------------------------------------------------- sources
    /** Copies src into out, leaving out each file or folder (a path under src) that the list names. */
    static void copySources(Path src, Path out, Path list) throws IOException {
        List<String> skip = new ArrayList<>();
        if (Files.exists(list))
            for (String l : Files.readAllLines(list)) {
                l = l.strip();
                if (!l.isEmpty() && !l.startsWith("#")) skip.add(l.endsWith("/") ? l.substring(0, l.length() - 1) : l);
            }
        deleteTree(out);
        int n = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(f).toString().replace('\\', '/');
                if (skip.stream().anyMatch(k -> rel.equals(k) || rel.startsWith(k + "/"))) continue;
                Path dst = out.resolve(rel);
                Files.createDirectories(dst.getParent());
                Files.copy(f, dst);
                n++;
            }
        }
        System.out.printf("[prep] %d source files built (%d entries in %s)%n", n, skip.size(), base.relativize(list));
    }

    static void copyTree(Path src, Path out) throws IOException {
        if (!Files.isDirectory(src)) return;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path dst = out.resolve(src.relativize(f).toString());
                Files.createDirectories(dst.getParent());
                Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---------------------------------------------------------------- AARs
    static class Aar { String name, scope, pkg; Path dir, res, rTxt; boolean fresh; long stamp; }

    static Aar unpack(Path aarFile, String scope, Path classesOut) throws IOException {
        Aar a = new Aar();
        String fn = aarFile.getFileName().toString();
        a.name = fn.substring(0, fn.length() - 4);
        a.scope = scope;
        a.dir = target.resolve("aar").resolve(a.name);
        Path stampFile = a.dir.resolve(".unpacked");
        long aarTime = Files.getLastModifiedTime(aarFile).toMillis();
        if (!Files.exists(stampFile) || Files.getLastModifiedTime(stampFile).toMillis() < aarTime) {
            deleteTree(a.dir);
            Files.createDirectories(a.dir);
            unzip(aarFile, a.dir, null);
            Files.createDirectories(classesOut);
            String prefix = a.name.replaceAll("[^A-Za-z0-9_.-]", "_") + "__";
            Path cj = a.dir.resolve("classes.jar");
            if (Files.exists(cj)) unzip(cj, classesOut, prefix);
            Path libs = a.dir.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, classesOut, prefix);
            }
            Files.writeString(stampFile, "");
            a.fresh = true;
        }
        a.stamp = Files.getLastModifiedTime(stampFile).toMillis();
        Path m = a.dir.resolve("AndroidManifest.xml");
        if (Files.exists(m)) a.pkg = manifestPackage(Files.readString(m));
        Path res = a.dir.resolve("res");
        if (Files.isDirectory(res) && !isEmptyDir(res)) a.res = res;
        Path r = a.dir.resolve("R.txt");
        if (Files.exists(r)) a.rTxt = r;
        return a;
    }

    /** Unzips zip into dir. With a class-jar prefix: skips module-info/multi-release/manifest files and
     *  renames META-INF/*.kotlin_module so that modules of different AARs do not overwrite each other. */
    static void unzip(Path zip, Path dir, String classJarPrefix) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (classJarPrefix != null) {
                    if (n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) continue;
                    if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) n = "META-INF/" + classJarPrefix + n.substring("META-INF/".length()).replace('/', '_');
                }
                Path p = dir.resolve(n).normalize();
                if (!p.startsWith(dir)) throw new IOException("bad zip entry " + n);
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(String xml) {
        Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    /** artifact file names ("groupId.artifactId-version") in the order the POM declares them */
    static List<String> pomOrder() throws IOException {
        String pom = Files.readString(base.resolve("pom.xml"));
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar</type>").matcher(pom);
        while (m.find()) out.add(m.group(1) + "." + m.group(2) + "-" + m.group(3));
        return out;
    }

    // ---------------------------------------------------------------- resource filtering
    static void frameworkPublic(Set<String> attrs, Set<String> colors) throws IOException, InterruptedException {
        Path cache = target.resolve("android/framework-public.txt");
        List<String> lines;
        if (Files.exists(cache)) lines = Files.readAllLines(cache);
        else {
            Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK_RES).redirectErrorStream(true).start();
            String dump = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("aapt dump resources failed");
            lines = new ArrayList<>();
            Matcher m = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\S+): flags=0x(\\w+)").matcher(dump);
            while (m.find()) if ((Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) lines.add(m.group(1) + "/" + m.group(2));
            Files.createDirectories(cache.getParent());
            Files.write(cache, lines);
        }
        for (String l : lines) {
            if (l.startsWith("attr/")) attrs.add(l.substring(5));
            else if (l.startsWith("color/")) colors.add(l.substring(6));
        }
    }

    static final Pattern ATTR_DECL = Pattern.compile("[ \\t]*<attr name=\"android:(\\w+)\"\\s*/>[ \\t]*\\r?\\n?");
    static final Pattern STYLE_ITEM = Pattern.compile("[ \\t]*<item name=\"android:(\\w+)\"[^>]*?(?:/>|>.*?</item>)[ \\t]*\\r?\\n?", Pattern.DOTALL);
    static final Pattern XML_ATTR = Pattern.compile("\\s+android:(\\w+)\\s*=\\s*\"[^\"]*\"");
    static final Pattern FW_COLOR_REF = Pattern.compile("@android:color/(\\w+)");

    static final Pattern MACRO_DEF = Pattern.compile("[ \\t]*<macro name=\"(\\w+)\">([^<]*)</macro>[ \\t]*\\r?\\n?");
    static final Pattern MACRO_REF = Pattern.compile("@macro/(\\w+)");
    static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen name=\"(\\w+)\">([^<]*%)</dimen>");
    static final Pattern ID_SHORT = Pattern.compile("<id name=\"(\\w+)\"\\s*/>");
    static final Pattern FW_ATTR_FORMAT = Pattern.compile("<attr (?:format=\"[^\"]*\" )?name=\"android:(\\w+)\"(?: format=\"[^\"]*\")?\\s*/>");

    /** aapt2 macros (&lt;macro name="x"&gt;?attr/y&lt;/macro&gt;) are inlined by aapt2 at link time; aapt v1 has none. */
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path f : xmls) {
            String s = Files.readString(f, StandardCharsets.UTF_8);
            if (!s.contains("<macro")) continue;
            Matcher m = MACRO_DEF.matcher(s);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    /** Rewrites the unpacked library res so that Debian's aapt v1 (framework API 29) can link it:
     *  - aapt2-only syntax: "@id/x" in layouts etc. becomes "@+id/x" (aapt v1 allows no forward reference);
     *    &lt;dimen&gt;30%&lt;/dimen&gt; becomes an &lt;item type="dimen" format="fraction"&gt;;
     *    &lt;id name=x/&gt; becomes &lt;item type="id" name=x/&gt;; &lt;macro&gt; definitions are
     *    removed and every @macro/x is replaced by its value;
     *  - &lt;attr name="android:x" format=".."/&gt; inside declare-styleable loses the format (aapt v1 refuses
     *    to redefine a framework attr);
     *  - android: attributes the API 29 framework lacks (android:lStar) are dropped from declare-styleable,
     *    style items and xml attributes (R.java still gets them, see writeR);
     *  - references to framework colors newer than API 29 (@android:color/system_*) become #ff808080.
     *  Returns the number of files changed. */
    static int filterRes(Path res, Set<String> fwAttrs, Set<String> fwColors, Map<String, String> macros) throws IOException {
        int changed = 0;
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path f : xmls) {
            String s = Files.readString(f, StandardCharsets.UTF_8), o = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                if (s.contains("<id ")) s = ID_SHORT.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
                if (s.contains("<macro")) s = MACRO_DEF.matcher(s).replaceAll("");
                if (s.contains("%</dimen>")) s = DIMEN_FRACTION.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                if (s.contains("android:")) {
                    s = FW_ATTR_FORMAT.matcher(s).replaceAll("<attr name=\"android:$1\"/>");
                    s = replaceIf(ATTR_DECL, s, m -> !fwAttrs.contains(m.group(1)), m -> "");
                    s = replaceIf(STYLE_ITEM, s, m -> !fwAttrs.contains(m.group(1)), m -> "");
                }
            } else {
                if (s.contains("android:")) s = replaceIf(XML_ATTR, s, m -> !fwAttrs.contains(m.group(1)), m -> "");
                // aapt v1 rejects a forward reference @id/x to an id declared later with @+id/x
                if (s.contains("\"@id/")) s = s.replace("\"@id/", "\"@+id/");
            }
            if (s.contains("@macro/")) {
                for (int i = 0; i < 5 && s.contains("@macro/"); i++)
                    s = replaceIf(MACRO_REF, s, m -> macros.containsKey(m.group(1)), m -> macros.get(m.group(1)));
            }
            if (s.contains("@android:color/")) s = replaceIf(FW_COLOR_REF, s, m -> !fwColors.contains(m.group(1)), m -> "#ff808080");
            if (!s.equals(o)) {
                Files.writeString(f, s, StandardCharsets.UTF_8);
                changed++;
                if (verbose) System.out.println("[prep] filtered " + res.relativize(f));
            }
        }
        return changed;
    }

    interface Pred { boolean test(Matcher m); }
    interface Repl { String apply(Matcher m); }
    static String replaceIf(Pattern p, String s, Pred pred, Repl repl) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(pred.test(m) ? repl.apply(m) : m.group()));
        m.appendTail(sb);
        return sb.toString();
    }

    // ---------------------------------------------------------------- R classes
    static class Styleable { List<String> ids = new ArrayList<>(); LinkedHashMap<String, Integer> children = new LinkedHashMap<>(); }

    static class Symbols {
        final Map<String, LinkedHashMap<String, String>> ints = new TreeMap<>(); // type -> name -> "0x7f..."
        final Map<String, Styleable> styleables = new TreeMap<>();
        boolean isEmpty() { return ints.isEmpty() && styleables.isEmpty(); }

        /** R.txt: "int TYPE NAME 0x..." and "int[] styleable NAME { ids }" followed by its "int styleable NAME_child INDEX" lines */
        static Symbols read(Path p) throws IOException {
            Symbols s = new Symbols();
            Styleable cur = null; String curName = null;
            for (String line : Files.readAllLines(p)) {
                line = line.trim();
                if (line.isEmpty()) continue;
                if (line.startsWith("int[] ")) {
                    String[] parts = line.split("\\s+", 4);
                    String body = parts[3].replace("{", "").replace("}", "").trim();
                    cur = new Styleable(); curName = parts[2];
                    if (!body.isEmpty()) for (String id : body.split(",")) cur.ids.add(id.trim());
                    s.styleables.put(curName, cur);
                } else {
                    String[] parts = line.split("\\s+");
                    if (parts[1].equals("styleable")) {
                        if (cur != null && parts[2].startsWith(curName + "_")) cur.children.put(parts[2].substring(curName.length() + 1), Integer.decode(parts[3]));
                        else throw new IOException(p + ": styleable child outside its array: " + line);
                    } else s.ints.computeIfAbsent(parts[1], k -> new LinkedHashMap<>()).put(parts[2], parts[3]);
                }
            }
            return s;
        }

        static Symbols union(Symbols a, Symbols b) {
            b.ints.forEach((t, m) -> a.ints.computeIfAbsent(t, k -> new LinkedHashMap<>()).putAll(m));
            a.styleables.putAll(b.styleables);
            return a;
        }
    }

    /** Writes PKG/R.java with the symbols of lib, taking every id from the linked table app.
     *  Styleable arrays are rebuilt from the library's own children: android_* children keep
     *  the framework id the library recorded (so attrs filtered out for aapt, e.g. android:lStar,
     *  still get their real id and index), the others take the app's attr id; then sorted by id. */
    static int writeR(Path genDir, String pkg, Symbols lib, Symbols app) throws IOException {
        int missing = 0;
        StringBuilder sb = new StringBuilder();
        sb.append("/* generated by tools/AndroidPrep.java from the aapt-linked table */\npackage ").append(pkg).append(";\n\npublic final class R {\n");
        Set<String> types = new TreeSet<>(lib.ints.keySet());
        if (!lib.styleables.isEmpty()) types.add("styleable");
        Map<String, String> appAttrs = app.ints.getOrDefault("attr", new LinkedHashMap<>());
        for (String type : types) {
            sb.append("  public static final class ").append(type).append(" {\n");
            if (type.equals("styleable")) {
                for (Map.Entry<String, Styleable> e : lib.styleables.entrySet()) {
                    String st = e.getKey();
                    Styleable sty = e.getValue();
                    List<long[]> entries = new ArrayList<>(); // {id, position in names}
                    List<String> names = new ArrayList<>();
                    for (Map.Entry<String, Integer> c : sty.children.entrySet()) {
                        String an = c.getKey();
                        long id;
                        if (an.startsWith("android_") && c.getValue() < sty.ids.size() && Long.decode(sty.ids.get(c.getValue())) != 0) {
                            id = Long.decode(sty.ids.get(c.getValue()));
                        } else {
                            String v = appAttrs.get(an);
                            if (v == null) { missing++; id = 0; if (verbose) System.out.println("[prep] " + pkg + ".R.styleable." + st + "_" + an + " missing"); }
                            else id = Long.decode(v);
                        }
                        entries.add(new long[]{id, names.size()});
                        names.add(an);
                    }
                    entries.sort(Comparator.comparingLong(x -> x[0]));
                    sb.append("    public static final int[] ").append(st).append(" = {");
                    for (int i = 0; i < entries.size(); i++) sb.append(i == 0 ? " " : ", ").append(String.format("0x%08x", entries.get(i)[0]));
                    sb.append(" };\n");
                    for (int i = 0; i < entries.size(); i++)
                        sb.append("    public static final int ").append(st).append('_').append(names.get((int) entries.get(i)[1])).append(" = ").append(i).append(";\n");
                }
            } else {
                Map<String, String> appType = app.ints.getOrDefault(type, new LinkedHashMap<>());
                for (String name : lib.ints.get(type).keySet()) {
                    String v = appType.get(name);
                    if (v == null) { missing++; v = "0"; if (verbose) System.out.println("[prep] " + pkg + ".R." + type + "." + name + " missing"); }
                    sb.append("    public static final int ").append(name).append(" = ").append(v).append(";\n");
                }
            }
            sb.append("  }\n");
        }
        sb.append("}\n");
        Path f = genDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
        return missing;
    }

    // ---------------------------------------------------------------- util
    static void run(List<String> cmd) throws IOException, InterruptedException {
        if (verbose) System.out.println("[prep] " + String.join(" ", cmd));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(output);
            throw new IOException("aapt failed with exit code " + rc);
        }
        if (verbose && !output.isBlank()) System.out.println(output);
    }

    static long newestMtime(Path dir) throws IOException {
        if (!Files.exists(dir)) return 0;
        try (Stream<Path> s = Files.walk(dir)) {
            return s.mapToLong(p -> { try { return Files.getLastModifiedTime(p).toMillis(); } catch (IOException e) { return 0; } }).max().orElse(0);
        }
    }

    static boolean isEmptyDir(Path d) throws IOException { try (Stream<Path> s = Files.list(d)) { return s.findAny().isEmpty(); } }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
