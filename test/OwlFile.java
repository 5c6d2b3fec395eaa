import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import models.Database;

/**
 * Keeps the tracked schedule2.owl as it was: keep() before a test, restore() after it, which also
 * makes Database read the file again.
 */
public class OwlFile {

    private static final Path FILE = Paths.get("schedule2.owl");

    private static byte[] kept;

    public static void keep() throws IOException {
        kept = Files.readAllBytes(FILE);
        Database.openModel();
    }

    public static void restore() throws IOException {
        Files.write(FILE, kept);
        Database.openModel();
    }
}
