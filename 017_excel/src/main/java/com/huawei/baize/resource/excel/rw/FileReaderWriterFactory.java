/*
 * Creates character readers and writers for CSV paths, accepting only the UTF_8 and UTF_8_BOM
 * charsets and throwing UnsupportedOperationException for any other. Both accepted charsets are
 * read the same way, through UnicodeReader; on writing they differ only in whether a BOM is
 * written first. The returned streams are open and left for the caller to close.
 */
package com.huawei.baize.resource.excel.rw;

import com.huawei.baize.base.io.FileUtils;
import com.huawei.baize.base.io.UnicodeReader;
import com.huawei.baize.resource.excel.enums.FileCharset;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class FileReaderWriterFactory {
    private FileReaderWriterFactory() {
    }

    static Reader makeReader(final Path file, final FileCharset fileCharset) throws IOException {
        if (fileCharset != FileCharset.UTF_8 && fileCharset != FileCharset.UTF_8_BOM) {
            throw new UnsupportedOperationException(fileCharset.toString());
        }

        return new BufferedReader(new UnicodeReader(Files.newInputStream(file)));
    }


    static Writer makeWriter(final Path file, final FileCharset fileCharset) throws IOException {
        if (fileCharset == FileCharset.UTF_8) {
            final OutputStream os = Files.newOutputStream(FileUtils.createFile(file));
            return new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
        }

        if (fileCharset == FileCharset.UTF_8_BOM) {
            final OutputStream os = Files.newOutputStream(FileUtils.createFile(file));
            // With UTF_8_BOM the BOM character goes out before any content, so in the file it
            // precedes the first header name.
            final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));

            // 写入 BOM
            writer.write("\uFEFF");
            return writer;
        }

        throw new UnsupportedOperationException(fileCharset.toString());
    }
}
