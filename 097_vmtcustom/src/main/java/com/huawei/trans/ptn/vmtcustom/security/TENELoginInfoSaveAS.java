/*
 * Exports tabular data as an HSSF (binary Excel) workbook written into
 * GlobalConstants.TMP_DATA_DIR under a name ending in .csv. It then registers a random UUID-based
 * ID for that file name and returns the ID rather than the path. saveAsNeTime writes many
 * caller-supplied rows under a caller-given title, and saveAs writes a single row for one device's
 * login info. Both ensure the directory exists, reject a file name that would land outside it,
 * write a header block, call createFileDigest, then call createFileContent. Each helper places its
 * rows relative to the sheet's current last row, so they must run in that order.
 */
package com.huawei.trans.ptn.vmtcustom.security;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.ptn.vmtcustom.inf.TENELoginInfoSaveASInf;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.infomgr.util.RamdomFileIdMgr;
import com.huawei.vmf.qat.common.log.RunLogger;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.timezone.DateTimeType;
import com.huawei.vmf.qat.common.timezone.TimeZoneUtil;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.slf4j.Logger;

public class TENELoginInfoSaveAS implements TENELoginInfoSaveASInf {

    private static final Logger logger = RunLogger.getRunLogger();

    public static final int QATCMDCODE_FEATURE_SAVE = 11544627;

    /**
     * Time-zone settings for the save-time line; its fields have only setters and are read
     * directly by createFileDigest.
     */
    public static class ZoneInfo {
        String tzId;

        String tzOffset;

        String zonePattern;

        public void setTzId(String tzId) {
            this.tzId = tzId;
        }

        public void setTzOffset(String tzOffset) {
            this.tzOffset = tzOffset;
        }

        public void setZonePattern(String zonePattern) {
            this.zonePattern = zonePattern;
        }

    }

    /**
     * Builds the file name from the title and a UTC timestamp, writes the device line, digest and
     * all rows, and returns OPER_OK with the registered ID. Any failure returns OPER_NOK with the
     * same error code.
     */
    @Override
    public OperResult<String, String> saveAsNeTime(DeviceForm deviceForm, String title, List<String> columnNames,
        List<List<String>> rowData, ZoneInfo zoneInfo, String lang) throws IOException {
        OperResult<String, String> operResult = new OperResult<String, String>();

        File dir = new File(GlobalConstants.TMP_DATA_DIR);
        // mkdir creates only the final directory level, so a missing parent also ends in the
        // failure result.
        if (!dir.exists() && !dir.mkdir()) {
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107499878);
            return operResult;
        }
        String devName = title;
        String fileName = devName + "_" + TimeZoneUtil.getNoFormatUTCString() + ".csv";
        String filePath = GlobalConstants.TMP_DATA_DIR + File.separator + fileName;
        // Guards against titles that move the file elsewhere: a title of "../x" resolves to a file
        // in the temp directory's parent and is rejected, and so is "sub/x", whose parent is a
        // subdirectory.
        if (!isFileInDir(dir, new File(filePath))) {
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107499878);
            return operResult;
        }

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(filePath);
            HSSFWorkbook wwb = new HSSFWorkbook();
            HSSFSheet writableSheet = wwb.createSheet();

            StringBuffer buf = new StringBuffer();
            buf.setLength(0);
            buf.append(MessageUtil.getI18NMsg("file.saveas_devicename"));
            // The device name is cleaned by getNEName; the line goes into row 4, column 0.
            buf.append(getNEName(deviceForm.getDeviceName()));
            buf.append("-");
            buf.append(deviceForm.getDeviceIp());
            writeHSSFCell(writableSheet, 4, buf.toString());

            // The record count shown is the number of rows, and null conditions make the digest
            // say all records were exported.
            createFileDigest(writableSheet, null, null, rowData.size(), zoneInfo, lang);

            createFileContent(writableSheet, columnNames, rowData, zoneInfo, lang);
            wwb.write(fileOutputStream);
        } catch (IOException e) {
            logger.error("Catch IOException!", e);
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107499878);
            return operResult;
        } finally {
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
        operResult.setResultType(OperResultType.OPER_OK);
        // Only the random ID reaches the caller; RamdomFileIdMgr maps it back to the real file
        // name, and error code 0 is added on success.
        String ramdomId = UUID.randomUUID().toString() + ".csv";
        RamdomFileIdMgr.getInstance().addFileId(ramdomId, fileName);
        operResult.setReturnObj(ramdomId);
        operResult.addError(0);
        return operResult;
    }
    /**
     * Exports one device's login row. The file name part comes from a resource file chosen by the
     * system language in TESysManagerBean, while lang is used only for the schema texts and the
     * helpers.
     */
    @Override
    public OperResult<String, String> saveAs(DeviceForm deviceForm, List<String> columnNames, List<String> rowData,
        TENELoginInfo neLoginInfo, ZoneInfo zoneInfo, String lang) throws IOException {
        TEResourceUtil res = TEResourceUtil.getInstance("res/stringresource_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini");
        OperResult<String, String> operResult = new OperResult<String, String>();

        File dir = new File(GlobalConstants.TMP_DATA_DIR);
        if (!dir.exists() && !dir.mkdir()) {
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107499878);
            return operResult;
        }
        // The device name is used as-is here, not passed through getNEName; the directory check
        // below still rejects names that resolve outside the temp directory.
        String fileName = neLoginInfo.getDevName() + "_" + res.getString("neLoginManageFileName") + "_"
            + TimeZoneUtil.getNoFormatUTCString() + ".csv";
        String filePath = GlobalConstants.TMP_DATA_DIR + File.separator + fileName;
        if (!isFileInDir(dir, new File(filePath))) {
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107499878);
            return operResult;
        }
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "aaa");

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(filePath);
            HSSFWorkbook wwb = new HSSFWorkbook();
            HSSFSheet writableSheet = wwb.createSheet();

            StringBuffer buf = new StringBuffer();

            // Row 2 holds the schema's localized titles for the aaa module and the user list,
            // joined with " - ".
            String resFileName = ConfigFrameUtil.getSchemaResFileName(schemaId);
            buf.append(MessageUtil.getI18NSchemaMsg(resFileName + ".xml",
                "aaa_d", lang));
            buf.append(" - ");

            buf.append(MessageUtil.getI18NSchemaMsg(resFileName + ".xml",
                "/aaa/lam/users/user_d", lang));
            writeHSSFCell(writableSheet, 2, buf.toString());
            buf.setLength(0);
            buf.append(MessageUtil.getI18NMsg("file.saveas_devicename"));
            buf.append(neLoginInfo.getDevName());
            buf.append("-");
            buf.append(neLoginInfo.getDevIP());
            writeHSSFCell(writableSheet, 4, buf.toString());

            // The count is fixed at 1 because exactly one row is exported.
            createFileDigest(writableSheet, null, null, 1, zoneInfo, lang);
            List<List<String>> rowListCell = new ArrayList<List<String>>();
            // Wrapping the single row in a list lets createFileContent serve both entry points.
            rowListCell.add(rowData);
            createFileContent(writableSheet, columnNames, rowListCell, zoneInfo, lang);
            wwb.write(fileOutputStream);
        } catch (IOException e) {
            logger.error("Catch IOException!", e);
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107499878);
            return operResult;
        } finally {
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
        operResult.setResultType(OperResultType.OPER_OK);
        String ramdomId = UUID.randomUUID().toString() + ".csv";
        RamdomFileIdMgr.getInstance().addFileId(ramdomId, fileName);
        operResult.setReturnObj(ramdomId);
        operResult.addError(0);
        return operResult;
    }

    /**
     * Canonical paths resolve "..", "." and symbolic links before comparing. The file must sit
     * directly in dir, not in a subdirectory, and a path with no parent yields false.
     */
    private static boolean isFileInDir(File dir, File file) throws IOException {
        File parent = file.getCanonicalFile().getParentFile();
        return parent != null && parent.equals(dir.getCanonicalFile());
    }

    /**
     * Writes the text into column 0 of a newly created row at the given index.
     */
    private void writeHSSFCell(HSSFSheet writableSheet, int rowIndex, String writeContent) {

        HSSFRow row = writableSheet.createRow(rowIndex);
        HSSFCell cell = row.createCell(0);
        cell.setCellValue(writeContent);

    }

    /**
     * Lays out the digest below whatever is already on the sheet. With row 4 as the last row, the
     * save time goes to row 6, the condition label to 8, "all records" to 9 and the record count
     * to 11. The time is the current UTC time converted with the zone settings.
     */
    private void createFileDigest(HSSFSheet writableSheet, MOType motype,
        HistoryConditions historyConditions, int size, ZoneInfo zoneInfo, String lang) {
        StringBuffer buf = new StringBuffer();
        buf.append(MessageUtil.getI18NMsg("file.saveas_savetime"));
        buf.append(TimeZoneUtil.getLocalTime(TimeZoneUtil.getUTCString(), zoneInfo.tzOffset, zoneInfo.tzId,
            zoneInfo.zonePattern, DateTimeType.DATETIME));
        writeHSSFCell(writableSheet, writableSheet.getLastRowNum() + 2, buf.toString());

        writeHSSFCell(writableSheet, writableSheet.getLastRowNum() + 2,
            MessageUtil.getI18NMsg("file.saveas_condition"));
        String value = MessageUtil.getI18NMsg("combo.allrecord_d");
        int rowNum = writableSheet.getLastRowNum();
        // The "all records" value goes directly under the condition label, with no blank row
        // between them.
        if (null == historyConditions) {
            rowNum++;
            writeHSSFCell(writableSheet, rowNum, value);
        }

        buf.setLength(0);
        buf.append(MessageUtil.getI18NMsg("file.saveas_recordnumber"));
        buf.append(size);
        buf.append(MessageUtil.getI18NMsg("file.saveas_recordunit"));
        // The record count text is the localized label, then the number, then the localized unit,
        // for example the label, 1 and the unit for saveAs.
        writeHSSFCell(writableSheet, writableSheet.getLastRowNum() + 2, buf.toString());

    }

    /**
     * Puts the column names two rows below the last row, for example row 13 after a digest ending
     * at 11, with data rows directly after it (14, 15, ...). Each data row gets as many cells as
     * its own list holds, whatever the number of column names.
     */
    private void createFileContent(HSSFSheet writableSheet, List<String> columnNames,
        List<List<String>> rowData, ZoneInfo zoneInfo, String lang) {
        int startRow = writableSheet.getLastRowNum() + 2;
        HSSFRow row = writableSheet.createRow(startRow);

        HSSFCell cell = null;

        int size1 = columnNames.size();
        for (int i = 0; i < size1; i++) {
            cell = row.createCell(i);
            cell.setCellValue(columnNames.get(i));
        }
        List<String> oneRowData = null;

        int size2 = rowData.size();
        for (int i = 0; i < size2; i++) {
            startRow++;
            row = writableSheet.createRow(startRow);
            oneRowData = rowData.get(i);

            int size3 = oneRowData.size();
            for (int j = 0; j < size3; j++) {
                cell = row.createCell(j);
                cell.setCellValue(oneRowData.get(j));

            }
        }

    }

    /**
     * Makes a device name usable in a file name: spaces become underscores, and encoded forms are
     * either turned back into characters or dropped. A null name is returned as null. For example
     * "NE 1&#40;A&#41;" becomes "NE_1(A)", since parentheses are not stripped at the end.
     */
    private static String getNEName(String neName) {
        if (null != neName) {
            neName = neName.replaceAll(" ", "_");
            // In a replaceAll replacement a backslash escapes the next character, so "\\(" inserts
            // a plain "(".
            neName = neName.replaceAll("&#40;", "\\(");
            neName = neName.replaceAll("&#41;", "\\)");
            neName = neName.replaceAll("&amp;", "&");
            neName = neName.replaceAll("&lt;", "<");
            neName = neName.replaceAll("&gt;", ">");
            neName = neName.replaceAll("&quot;", "\"");
            neName = neName.replaceAll("&#39;", "'");
            neName = neName.replaceAll("&#92;", "");
            neName = neName.replaceAll("&#47;", "");
            neName = neName.replaceAll("&#58;", "");
            neName = neName.replaceAll("&#42;", "");
            neName = neName.replaceAll("&#63;", "");
            neName = neName.replaceAll("&#34;", "");
            neName = neName.replaceAll("&#60;", "");
            neName = neName.replaceAll("&#62;", "");
            neName = neName.replaceAll("&#124;", "");
            // This runs last, so characters restored above (<, >, ", &#47; and others) are removed
            // again; & and ' stay.
            neName = neName.replaceAll("\\\\|\\/|:|<|>|\"|\\?|\\*|\\|", "");
            return neName;
        }
        return neName;
    }
}
