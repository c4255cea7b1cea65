/*
 * Writes tab-separated CSV files for a database export: open creates a UTF-8 writer for one table
 * inside a task's temp folder, saveHeader2csv and saveData2csv add rows through the shared write
 * helper, and close flushes and releases the writer. The writer is opened with no quote or escape
 * character, so saveData2csv quotes by hand any value that holds a line break, separator or quote.
 * A null writer makes both save methods drop their rows and only log an error.
 */
package com.huawei.u2020.u2020ipcommon.cbb.export.io;

import com.huawei.u2020.u2020ipcommon.cbb.export.model.SqlConfigModel;
import com.opencsv.CSVWriter;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CsvWriterUtil {

    private static final Logger log = LoggerFactory.getLogger(CsvWriterUtil.class);

    private static final String CSV = ".csv";

    private static final String S_AIT = "@@";

    private static final char SEPARATOR = '\t';

    private static final String SPLIT_R = "\r";

    private static final String SPLIT_N = "\n";

    private CsvWriterUtil() {

    }

    /**
     * Builds one String array per row in the order of sqlModel.getColNames(), holds every row in
     * memory and writes them all in one writeAll call. For example, the value a"b becomes "a\"b",
     * with the quote backslash-escaped and the field wrapped in quotes, and x,y becomes "x,y"; a
     * plain value such as abc passes through unchanged.
     */
    public static void saveData2csv(List<Map<String, Object>> datas, SqlConfigModel sqlModel, CSVWriter writer) {
        List<String[]> args = new ArrayList<>(datas.size());
        for (Map<String, Object> oneData : datas) {
            int pos = 0;
            // Sized by the configured column list, so each row has exactly one field per column
            // and map keys that are not columns are ignored.
            String[] arg = new String[sqlModel.getColNames().size()];
            for (String colName : sqlModel.getColNames()) {
                // A missing column or a null value becomes an empty string, so the isEmpty branch
                // below writes an empty field for it.
                Object value = oneData.get(colName);
                String strTemp = value == null ? "" : String.valueOf(value);
                if (!StringUtils.isEmpty(strTemp)) {
                    // The check covers both the library default comma separator and the tab the
                    // file is opened with.
                    if (strTemp.contains(SPLIT_R)
                            || strTemp.contains(SPLIT_N)
                            || strTemp.contains(String.valueOf(SEPARATOR))
                            || strTemp.contains(String.valueOf(CSVWriter.DEFAULT_SEPARATOR))
                            || strTemp.contains(String.valueOf(CSVWriter.DEFAULT_QUOTE_CHARACTER))) {

                        if (strTemp.contains(String.valueOf(CSVWriter.DEFAULT_QUOTE_CHARACTER))) {
                            // Each double quote gets a backslash before the field is wrapped,
                            // because the writer from open has no escape character of its own.
                            strTemp = strTemp.replaceAll("\"", "\\\\\"");
                        }

                        strTemp = StringUtils.join(new Serializable[] {CSVWriter.DEFAULT_QUOTE_CHARACTER,
                                strTemp,
                                CSVWriter.DEFAULT_QUOTE_CHARACTER});

                    }
                } else {
                    strTemp = "";
                }

                arg[pos++] = strTemp;
            }
            args.add(arg);
        }
        write(args, writer);
    }

    public static void saveHeader2csv(List<String> headers, CSVWriter writer) {
        write(Collections.singletonList(headers.toArray(new String[0])), writer);
    }

    /**
     * When the writer is null the lines are dropped and only an error is logged, so callers get no
     * exception.
     */
    private static void write(List<String[]> lines, CSVWriter writer) {
        if (writer != null) {
            writer.writeAll(lines);
        } else {
            log.error("writer is null.");
        }
    }

    /**
     * Names the file <dbName>@@<tableName>.csv inside getFileTempPath(uuid); ZipAbilitysUtil later
     * splits that name at @@ to place it in the archive. The task folder must already exist,
     * otherwise Files.newBufferedWriter throws and an empty Optional is returned. Lines end with
     * CRLF.
     */
    public static Optional<CSVWriter> open(String uuid, SqlConfigModel sqlModel) {
        CSVWriter writer = null;
        try {
            writer = new CSVWriter(Files.newBufferedWriter(
                    Paths.get(FileOperatorUtil.getFileTempPath(uuid)
                                    + File.separator
                                    + sqlModel.getDbName()
                                    + S_AIT
                                    + sqlModel.getTableName()
                                    + CSV),
                    StandardCharsets.UTF_8),
                    SEPARATOR,
                    CSVWriter.NO_QUOTE_CHARACTER,
                    CSVWriter.NO_ESCAPE_CHARACTER, "\r\n");
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            return Optional.empty();
        }

        return Optional.of(writer);
    }

    /**
     * Flush and close are tried separately, so a failed flush is logged and close still runs; a
     * null writer is ignored.
     */
    public static void close(CSVWriter writer) {
        if (writer != null) {
            try {
                writer.flush();
            } catch (IOException e) {
                log.error(e.getMessage(), e);
            }
            try {
                writer.close();
            } catch (IOException e) {
                log.error(e.getMessage(), e);
            }
        }
    }

}
