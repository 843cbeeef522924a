import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/** Run by exec-maven-plugin as a JDK single-file program: unpack AARs, sanitize their res for aapt v1, run aapt. */
public class AarPrep {
  static Map<String, String> o = new HashMap<>();
  public static void main(String[] a) throws Exception {
    for (int i = 0; i + 1 < a.length; i += 2) o.put(a[i].substring(2), a[i + 1]);
    long t0 = System.currentTimeMillis();
    Path work = Files.createDirectories(Paths.get(o.get("work"))), classes = Paths.get(o.get("classes"));
    List<Path> main = list(o.get("main-aars")), test = list(o.get("test-aars"));
    test.removeAll(main);
    String fw = frameworkApk(Paths.get(o.get("framework-res")), work);
    String stampText = main + "\n" + test + "\n" + fw;
    Path stamp = work.resolve(".stamp"), marker = classes.resolve(".aar-classes");
    boolean fresh = Files.exists(stamp) && Files.readString(stamp).equals(stampText) && Files.exists(marker);
    if (Files.exists(marker)) {   // the project's own classes of an earlier build: a source now left out must not linger
      long unpacked = Files.getLastModifiedTime(marker).toMillis();
      try (var s = Files.walk(classes)) {
        for (Path f : (Iterable<Path>) s::iterator)
          if (f.toString().endsWith(".class") && Files.getLastModifiedTime(f).toMillis() > unpacked) Files.delete(f);
      }
    }
    if (!fresh) loadFramework(fw);
    List<String[]> libs = new ArrayList<>(); // {manifest package, res dir or null}
    for (Path aar : main) libs.add(unpack(aar, work, classes, fresh));
    for (Path aar : test) unpack(aar, work, Paths.get(o.get("test-classes")), fresh);   // test-only AARs
    if (!fresh) expandMacros(libs);
    if (!fresh) System.out.printf("[AarPrep] framework API %d: dropped %d res dirs (%d files) above it, %s%n",
        fwApi, droppedDirs.size(), droppedFiles, fixed.isEmpty() ? "no unknown android: attrs" : fixedCount + " uses of unknown android: attrs " + fixed);
    Files.writeString(stamp, stampText); Files.createDirectories(classes); Files.writeString(marker, stampText);
    long t1 = System.currentTimeMillis();
    Path apk = Paths.get(o.get("apk")), gen = Files.createDirectories(Paths.get(o.get("gen")));
    Files.createDirectories(apk.getParent());
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", o.get("manifest"), "-I", fw,
        "-J", gen.toString(), "-F", apk.toString()));
    if (Files.isDirectory(Paths.get(o.getOrDefault("assets", "-")))) cmd.addAll(List.of("-A", o.get("assets")));
    cmd.addAll(List.of("-S", o.get("res")));   // app res first: leftmost -S wins
    Set<String> pkgs = new LinkedHashSet<>();
    if (o.containsKey("extra-packages")) pkgs.addAll(List.of(o.get("extra-packages").split(":")));
    for (String[] l : libs) { if (l[1] != null) cmd.addAll(List.of("-S", l[1])); if (l[0] != null) pkgs.add(l[0]); }
    if (!pkgs.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", pkgs)));
    Path cmdFile = work.resolve("aapt-command.txt");
    String cmdText = String.join(" ", cmd) + "\n";
    if (fresh && Files.exists(apk) && Files.exists(cmdFile) && Files.readString(cmdFile).equals(cmdText)
        && newest(o.get("res"), o.get("manifest"), o.getOrDefault("assets", "-")) < Files.getLastModifiedTime(apk).toMillis()) {
      System.out.printf("[AarPrep] %d main AARs, %d test AARs, resources up to date%n", main.size(), test.size());
      return;
    }
    Files.writeString(cmdFile, cmdText);
    Files.deleteIfExists(apk);   // only a finished run leaves an apk behind to count as up to date
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes());
    if (!out.isBlank()) System.out.print(out);
    if (p.waitFor() != 0) throw new RuntimeException("aapt failed, command in " + cmdFile);
    trimLibraryR(libs, gen, pkgs.size());
    System.out.printf("[AarPrep] %d main AARs, %d test AARs (unpack %d ms%s), aapt %d ms%n",
        main.size(), test.size(), t1 - t0, fresh ? ", cached" : "", System.currentTimeMillis() - t1);
  }
  /** aapt v1 writes the whole table into every library's R; keep in each only the symbols of its R.txt
   *  (the app's own packages of --extra-packages keep everything). */
  static void trimLibraryR(List<String[]> libs, Path gen, int packages) throws IOException {
    Set<String> own = new HashSet<>(List.of(o.getOrDefault("extra-packages", "").split(":")));
    Map<String, Set<String>> keep = new HashMap<>();
    for (String[] l : libs) {
      if (l[0] == null || l[2] == null || own.contains(l[0])) continue;
      Set<String> k = keep.computeIfAbsent(l[0], x -> new HashSet<>());
      for (String line : Files.readAllLines(Paths.get(l[2]))) {
        String[] f = line.split(" ");
        if (f.length >= 3) k.add(f[1] + " " + f[2]);
      }
    }
    Pattern type = Pattern.compile("^\\s*public static final class (\\w+) \\{"),
        field = Pattern.compile("^\\s*public static final int(?:\\[\\])? (\\w+)\\s*=");
    for (Map.Entry<String, Set<String>> e : keep.entrySet()) {
      Path r = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      if (!Files.exists(r)) continue;
      StringBuilder out = new StringBuilder();
      String cls = "";
      boolean skipping = false, comment = false;
      for (String line : Files.readAllLines(r)) {
        String t = line.trim();
        if (comment || t.startsWith("/*")) { comment = !t.endsWith("*/"); continue; }
        if (skipping) { skipping = !t.endsWith("};"); continue; }
        Matcher m = type.matcher(line);
        if (m.find()) cls = m.group(1);
        Matcher f = field.matcher(line);
        if (f.find() && !e.getValue().contains(cls + " " + f.group(1))) {
          skipping = line.contains("{") && !t.endsWith("};");
          continue;
        }
        out.append(line).append('\n');
      }
      Files.writeString(r, out);
    }
  }
  static List<Path> list(String file) throws IOException {  // written by dependency:build-classpath
    List<Path> r = new ArrayList<>();
    for (String e : Files.readString(Paths.get(file)).trim().split(File.pathSeparator))
      if (e.endsWith(".aar")) r.add(Paths.get(e));
    return r;
  }
  static String[] unpack(Path aar, Path work, Path classesDir, boolean fresh) throws IOException {
    Path dir = work.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
    if (!fresh) {
      deleteTree(dir);
      Files.createDirectories(classesDir);
      try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            extractJar(new ZipInputStream(new FilterInputStream(zin) { public void close() {} }), classesDir);
          } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
            Matcher v = RES_API.matcher(n);   // res/<type>-...-vNN/: needs a newer framework than -I
            if (v.find() && Integer.parseInt(v.group(1)) > fwApi) { droppedDirs.add(aar.getFileName() + ":" + v.group()); droppedFiles++; continue; }
            Path t = dir.resolve(n).normalize();
            Files.createDirectories(t.getParent());
            if (n.startsWith("res/values") && n.endsWith(".xml")) {
              Files.writeString(t, sanitizeValues(dropUnknownAttrs(new String(zin.readAllBytes(), "UTF-8"), true)));
            } else if (n.endsWith(".xml")) {  // aapt v1 has no forward refs: "@id/x" before "@+id/x" fails
              String x = new String(zin.readAllBytes(), "UTF-8");
              Files.writeString(t, (n.startsWith("res/") ? dropUnknownAttrs(x, false) : x).replace("\"@id/", "\"@+id/"));
            } else {
              Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
            }
          }
        }
      }
    }
    Path mf = dir.resolve("AndroidManifest.xml"), res = dir.resolve("res");
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.exists(mf) ? Files.readString(mf) : "");
    Path rtxt = dir.resolve("R.txt");
    return new String[] {m.find() ? m.group(1) : null, Files.isDirectory(res) ? res.toString() : null,
        Files.exists(rtxt) ? rtxt.toString() : null};
  }
  static final Pattern RES_API = Pattern.compile("^res/[^/]*-v(\\d+)/");
  static int fwApi = Integer.MAX_VALUE;
  static Set<String> fwAttrs = null, droppedDirs = new TreeSet<>(), fixed = new TreeSet<>();
  static int droppedFiles, fixedCount;
  /** API level (versionCode) and public attr names of the -I framework, from aapt dump. */
  static void loadFramework(String apk) throws IOException, InterruptedException {
    Matcher m = Pattern.compile("versionCode='(\\d+)'").matcher(run("aapt", "dump", "badging", apk));
    if (m.find()) fwApi = Integer.parseInt(m.group(1));
    fwAttrs = new HashSet<>();
    for (Matcher a = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+): flags=0x4").matcher(
        run("aapt", "dump", "resources", apk)); a.find(); ) fwAttrs.add(a.group(1));
  }
  static String run(String... cmd) throws IOException, InterruptedException {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes());
    if (p.waitFor() != 0) throw new RuntimeException(String.join(" ", cmd) + " failed: " + out);
    return out;
  }
  static final Pattern ANDROID_ATTR = Pattern.compile(
      "<attr\\s+(?:format=\"[^\"]*\"\\s+)?name=\"android:(\\w+)\"[^>]*/>" +       // 1: styleable child
      "|<item\\s+name=\"android:(\\w+)\"[^>]*>[^<]*</item>\\s*" +                   // 2: style item
      "|\\s+android:(\\w+)=\"[^\"]*\"");                                           // 3: XML attribute
  /** android: attrs that the -I framework lacks (lStar on API 29): a styleable child becomes a local
   *  placeholder android_X (keeps the R.styleable.S_android_X field that library code reads; never set),
   *  a style item or an XML attribute is dropped. */
  static String dropUnknownAttrs(String x, boolean values) {
    if (fwAttrs == null || !x.contains("android:")) return x;
    Set<String> declared = new HashSet<>();
    return ANDROID_ATTR.matcher(x).replaceAll(r -> {
      String a = r.group(1) != null ? r.group(1) : r.group(2) != null ? r.group(2) : r.group(3);
      if (fwAttrs.contains(a) || (r.group(3) != null && values) || (r.group(3) == null && !values)) return Matcher.quoteReplacement(r.group());
      fixed.add(a); fixedCount++;
      if (r.group(1) == null) return "";
      return Matcher.quoteReplacement(declared.add(a) ? "<attr name=\"android_" + a + "\" format=\"float\"/>" : "<attr name=\"android_" + a + "\"/>");
    });
  }
  /** aapt2-only forms that aapt v1 rejects. */
  static String sanitizeValues(String x) {
    x = x.replaceAll("<id(\\s+name=)", "<item type=\"id\"$1").replace("</id>", "</item>");
    x = x.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"android:", "<attr name=\"android:");
    x = x.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
    return x.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>",
        "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
  }
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  /** aapt2 <macro> (material >= 1.6): drop the definitions, substitute @macro/x everywhere. */
  static void expandMacros(List<String[]> libs) throws IOException {
    Map<String, String> macros = new HashMap<>();
    List<Path> xmls = new ArrayList<>();
    for (String[] l : libs)
      if (l[1] != null) try (var s = Files.walk(Paths.get(l[1]))) { s.filter(f -> f.toString().endsWith(".xml")).forEach(xmls::add); }
    for (Path f : xmls) {
      String x = Files.readString(f);
      if (!x.contains("<macro")) continue;
      for (Matcher m = MACRO.matcher(x); m.find(); ) macros.put(m.group(1), m.group(2).trim());
      Files.writeString(f, MACRO.matcher(x).replaceAll(""));
    }
    for (Path f : xmls) {
      String x0 = Files.readString(f), x = x0;
      for (int i = 0; i < 5 && x.contains("@macro/"); i++)
        x = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x)
            .replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
      if (!x.equals(x0)) Files.writeString(f, x);
    }
  }
  static void extractJar(ZipInputStream jin, Path dest) throws IOException {
    for (ZipEntry e; (e = jin.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
          || n.matches("META-INF/.*\\.(SF|RSA|DSA|EC)")) continue;
      Path t = dest.resolve(n).normalize();
      Files.createDirectories(t.getParent());
      Files.copy(jin, t, StandardCopyOption.REPLACE_EXISTING);
    }
  }
  /** aapt -I wants an apk: zip resources.arsc + AndroidManifest.xml (from an android-all jar), stored. */
  static String frameworkApk(Path src, Path work) throws IOException {
    if (!Files.isDirectory(src)) return src.toString();
    Path out = work.resolve("framework-res.apk");
    if (Files.exists(out)) return out.toString();
    try (ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(out))) {
      for (String n : List.of("AndroidManifest.xml", "resources.arsc")) {
        byte[] b = Files.readAllBytes(src.resolve(n));
        ZipEntry e = new ZipEntry(n);
        CRC32 crc = new CRC32(); crc.update(b);
        e.setMethod(ZipEntry.STORED); e.setSize(b.length); e.setCrc(crc.getValue());
        zo.putNextEntry(e); zo.write(b); zo.closeEntry();
      }
    }
    return out.toString();
  }
  static long newest(String... roots) throws IOException {
    long m = 0;
    for (String r : roots)
      if (Files.exists(Paths.get(r))) try (var s = Files.walk(Paths.get(r))) {
        for (Path f : (Iterable<Path>) s::iterator) m = Math.max(m, Files.getLastModifiedTime(f).toMillis());
      }
    return m;
  }
  static void deleteTree(Path p) throws IOException {
    if (Files.exists(p)) try (var s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
  }
}
