/*
 * Exercises the base io and common helpers against a JUnit temporary directory: file listing by
 * wildcard, suffix and regex, finding a package's top-level classes, file type checks by content,
 * a byte-limited input stream, recursive delete, and message and path formatting. The write helper
 * makes each fixture file through FileUtils.createFile, which the nested paths here need to create
 * their parent folders, so each test works only on files it made itself.
 */
package com.huawei.baize.base.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.baize.base.common.Conditions;
import com.huawei.baize.base.reflect.ClassFindUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BaseUtilsTest {
    @TempDir
    Path dir;

    private Path write(String name, String text) throws IOException {
        Path file = FileUtils.createFile(dir.resolve(name));
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static Set<String> names(List<Path> paths) {
        return paths.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
    }

    @Test
    void listsFilesByWildcardFlatAndRecursive() throws IOException {
        write("A.class", "a");
        write("b.txt", "b");
        write("sub/deep/C.class", "c");
        write("sub/x_sql_config.json", "{}");

        // The flat listing stays in dir itself, so C.class under sub/deep is found only by the
        // recursive call below.
        assertEquals(Set.of("A.class"), names(FileListUtils.listFiles(dir, "*.class")));
        assertEquals(Set.of("A.class", "C.class"), names(FileListUtils.listFilesRecursive(dir, "*.class")));
        // A bare suffix finds every file ending with it, at any depth.
        assertEquals(Set.of("x_sql_config.json"), names(FileListUtils.listFilesRecursive(dir, "_sql_config.json")));
        assertEquals(Set.of("b.txt"), names(FileListUtils.listFilesByRegex(dir, "b\\..*")));
        // list goes one level deep and includes folders: sub appears, but the files inside it do
        // not.
        assertEquals(Set.of("A.class", "b.txt", "sub"), names(FileListUtils.list(dir)));
        // A missing folder gives an empty list rather than an exception.
        assertTrue(FileListUtils.list(dir.resolve("missing")).isEmpty());
    }

    @Test
    void findsClassesOfAPackage() {
        Set<String> classes = ClassFindUtils.getTopLevelClassNames("com.huawei.baize.base.io");
        assertTrue(classes.contains(FileUtils.class.getName()));
        // Only top-level classes are returned, so the nested builder class is left out.
        assertFalse(classes.contains(OptionParam.OptionParamBuilder.class.getName()));
    }

    @Test
    void checksFileTypeByHeader() throws IOException {
        Path gz = dir.resolve("data.gz");
        Files.write(gz, GZipUtils.compress("hello".getBytes(StandardCharsets.UTF_8)));
        Path xml = write("conf.xml", "<?xml version=\"1.0\"?><a/>");

        // The gzip bytes written by GZipUtils are recognised as .gz from their content, and the
        // same file is then refused as .pdf.
        assertTrue(FileTypeUtils.checkType(gz, ".gz"));
        assertFalse(FileTypeUtils.checkType(gz, ".pdf"));
        assertTrue(FileTypeUtils.checkType(xml, ".xml"));
        assertThrows(IllegalArgumentException.class, () -> FileTypeUtils.addType("zz", ".zz"));
    }

    @Test
    void boundedStreamRefusesReadsPastLimit() throws IOException {
        InputStream in = new BoundedInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3}), 2);
        assertEquals(1, in.read());
        assertEquals(2, in.read());
        // The limit is 2 bytes, so the third read fails even though the wrapped stream still holds
        // byte 3.
        assertThrows(BaizeSizeExceededIOException.class, in::read);
    }

    @Test
    void deleteRecursiveRemovesTree() throws IOException {
        write("t/a/b.txt", "x");
        FileUtils.deleteRecursive(dir.resolve("t"));
        assertFalse(Files.exists(dir.resolve("t")));
        // Deleting a path that no longer exists must not throw.
        FileUtils.deleteRecursive(dir.resolve("t"));
    }

    @Test
    void conditionsFormatMessageAndPathSeparators() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
            () -> Conditions.requireArgument(false, "bad %s of %s", "size", 3));
        assertEquals("bad size of 3", e.getMessage());
        // The Java literal is a\\b//c/ at run time: the doubled backslash and the double slash
        // each become one slash, and the trailing slash is dropped.
        assertEquals("a/b/c", PathUtils.formatSeparator("a\\\\b//c/"));
    }
}
