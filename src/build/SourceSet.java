import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Run by exec-maven-plugin as a JDK single-file program: copies the sources that the build compiles
 * (src/main/java and stubs/java) into one folder, leaving out the files that excluded-sources.txt names
 * (paths relative to src/main/java, one a line, '#' starts a comment). Kotlin and javac compile that folder.
 * Usage: java SourceSet.java OUT EXCLUDE-LIST SRC-ROOT...
 */
public class SourceSet {
  public static void main(String[] a) throws IOException {
    Path out = Paths.get(a[0]);
    Set<String> excluded = new HashSet<>();
    for (String line : Files.readAllLines(Paths.get(a[1]))) {
      String l = line.replaceFirst("#.*", "").trim();
      if (!l.isEmpty()) excluded.add(l);
    }
    Set<Path> wanted = new HashSet<>();
    int copied = 0;
    for (int i = 2; i < a.length; i++) {
      Path root = Paths.get(a[i]);
      if (!Files.isDirectory(root)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.walk(root)) {
        files = s.filter(f -> f.toString().endsWith(".kt") || f.toString().endsWith(".java")).collect(Collectors.toList());
      }
      for (Path f : files) {
        String rel = root.relativize(f).toString();
        if (excluded.contains(rel)) continue;
        Path t = out.resolve(rel);
        wanted.add(t);
        if (Files.exists(t) && Files.getLastModifiedTime(t).equals(Files.getLastModifiedTime(f))
            && Files.size(t) == Files.size(f)) continue;
        Files.createDirectories(t.getParent());
        Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        copied++;
      }
    }
    int removed = 0;
    if (Files.isDirectory(out)) try (Stream<Path> s = Files.walk(out)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList()))
        if (!wanted.contains(f)) { Files.delete(f); removed++; }
    }
    System.out.printf("[SourceSet] %d sources (%d left out), %d copied, %d removed%n",
        wanted.size(), excluded.size(), copied, removed);
  }
}
