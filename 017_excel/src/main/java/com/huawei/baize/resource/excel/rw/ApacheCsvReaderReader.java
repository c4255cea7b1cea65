/*
 * Reads CSV bean rows from a caller-supplied Reader instead of a file, using the same parser
 * settings as the file reader so header checks and row mapping behave alike. The charset is left
 * null because the reader already yields characters; opening wraps the reader in a parser once and
 * keeps its header map.
 */
package com.huawei.baize.resource.excel.rw;

import com.huawei.baize.resource.excel.enums.FileCharset;
import com.huawei.baize.resource.excel.model.definition.SheetDefinition;

import java.io.IOException;
import java.io.Reader;
import java.util.Objects;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;

/**
 * Apache CSV Reader（Reader方式的读取器）
 */
public final class ApacheCsvReaderReader extends ApacheCsvReader {
    private final Reader reader;

    private ApacheCsvReaderReader(final Reader reader, final FileCharset charset, final SheetDefinition sheetDef) {
        super(charset, sheetDef);
        // Rejects a null reader at construction rather than on first open.
        this.reader = Objects.requireNonNull(reader);
    }

    public static ApacheCsvReaderReader of(final SheetDefinition sheetDef, final Reader reader) {
        return new ApacheCsvReaderReader(reader, null, sheetDef);
    }

    @Override
    void openIfNecessary() throws IOException {
        if (null != csvParser) {
            return;
        }

        final CSVFormat csvFormat = CSVFormat.DEFAULT.withIgnoreSurroundingSpaces(true)
                .withIgnoreEmptyLines(true)
                .withFirstRecordAsHeader();
        csvParser = new CSVParser(reader, csvFormat);
        headerMap = csvParser.getHeaderMap();
    }
}
