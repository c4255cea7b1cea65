/*
 * Reads a CSV file from a path into beans through the shared ApacheCsvReader logic, opening the
 * file lazily the first time openIfNecessary runs. Opening checks that the path exists, builds a
 * decoding reader for the configured charset, and creates a parser that trims values, skips blank
 * lines and takes the first record as the header, whose column map is kept for later lookups.
 */
package com.huawei.baize.resource.excel.rw;

import com.huawei.baize.resource.excel.enums.FileCharset;
import com.huawei.baize.resource.excel.model.definition.SheetDefinition;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;

/**
 * Apache CSV Reader（file方式的读取器）
 */
public final class ApacheCsvFileReader extends ApacheCsvReader {
    private final Path file;

    private ApacheCsvFileReader(final Path file, final FileCharset charset, final SheetDefinition sheetDef) {
        super(charset, sheetDef);
        this.file = file;
    }

    public static ApacheCsvFileReader of(final SheetDefinition sheetDef, final Path file, final FileCharset charset) {
        return new ApacheCsvFileReader(file, charset, sheetDef);
    }

    /**
     * 将 Csv 文件的句柄打开。（已经打开，则直接返回）
     * （初始化 csvParser、headerMap）
     *
     * @exception IOException 打开失败或格式不正确
     */
    @Override
    void openIfNecessary() throws IOException {
        if (null != csvParser) {
            return;
        }

        // A missing path fails here with a FileNotFoundException naming the path, before any
        // reader is created.
        if (!Files.exists(file)) {
            throw new FileNotFoundException(file.toString());
        }

        final CSVFormat csvFormat = CSVFormat.DEFAULT.withIgnoreSurroundingSpaces(true)
                .withIgnoreEmptyLines(true)
                .withFirstRecordAsHeader();
        final Reader reader = FileReaderWriterFactory.makeReader(file, charset);
        csvParser = new CSVParser(reader, csvFormat);
        headerMap = csvParser.getHeaderMap();
    }
}
