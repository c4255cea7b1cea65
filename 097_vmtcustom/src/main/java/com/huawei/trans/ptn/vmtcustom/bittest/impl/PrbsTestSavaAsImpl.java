/*
 * Exports a PRBS test result as an .xls workbook in the temporary data directory and returns the
 * generated file name. saveAs builds the name from the test position, interface numbers and a UTC
 * timestamp, and checks that the path stays inside that directory. It then fills one sheet in this
 * order: a title, a device-name row, a digest, the caller's column names with one data row, and a
 * detail table of every cached report. Most sections start at the sheet's last row plus two, so
 * the order of these calls fixes the layout.
 */
package com.huawei.trans.ptn.vmtcustom.bittest.impl;

import com.huawei.trans.ptn.vmtcustom.bittest.draw.TEBitTestCache;
import com.huawei.trans.ptn.vmtcustom.bittest.draw.TEBitTestData;
import com.huawei.trans.ptn.vmtcustom.bittest.draw.TEBitTestNum;
import com.huawei.trans.ptn.vmtcustom.bittest.inf.PrbsTestSaveAsInf;
import com.huawei.trans.ptn.vmtcustom.bittest.model.PrbsTestInfo;
import com.huawei.trans.ptn.vmtcustom.bittest.model.PrbsZoneInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.MessageUtil;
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
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.slf4j.Logger;

public class PrbsTestSavaAsImpl implements PrbsTestSaveAsInf {

    private static final Logger logger = RunLogger.getRunLogger();

    @Override
    public OperResult<String,String> saveAs(final DeviceForm deviceForm, final List<String> columnNames,
            final List<String> rowData,PrbsTestInfo prbsTestInfo, final PrbsZoneInfo zoneInfo, final String lang) throws IOException {

        OperResult<String,String> operResult = new OperResult<String,String>();

        File dir = new File(GlobalConstants.TMP_DATA_DIR);
        // The directory is created with mkdir, one level only, when it is missing; if creation
        // fails, OPER_NOK is returned before any file work.
        if (!dir.exists() && !dir.mkdir()) {
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }
        
        String fileName = null;
        if (0 == prbsTestInfo.prbsTestMode) {
            // For mode 1, the VC-12 number is placed directly before "devm_user"; e.g. position P,
            // VC-4 2, VC-12 5 gives "P_2_5devm_user_<utc>.xls", while mode 0 gives
            // "P_2_devm_user_<utc>.xls".
            fileName = prbsTestInfo.position + "_" + prbsTestInfo.vc4IfNumber + "_"+ "devm_user" +"_"+ TimeZoneUtil.getNoFormatUTCString() + ".xls";
        }
        else if (1 == prbsTestInfo.prbsTestMode) {
            fileName = prbsTestInfo.position + "_" + prbsTestInfo.vc4IfNumber + "_" + prbsTestInfo.vc12IfNumber + "devm_user"+"_" +
                TimeZoneUtil.getNoFormatUTCString() + ".xls";
        }
        else {
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }
        
        String filePath = GlobalConstants.TMP_DATA_DIR + File.separator + fileName;
        // The name is built from request fields, so a position containing ".." or separators could
        // resolve elsewhere; such a path is rejected with OPER_NOK.
        if (!isInDirectory(dir, new File(filePath))) {
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }

        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "devm");

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(filePath);

            HSSFWorkbook wwb = new HSSFWorkbook();
            HSSFSheet writableSheet = wwb.createSheet();
            // The title goes to row 2 (zero-based) through the literal below, and the += 2 then
            // places the device-name label on row 4.
            int rowIndex = 2;

            StringBuffer buf = new StringBuffer();

            // 标题行：aaa描述 - 用户描述
            String resFileName = ConfigFrameUtil.getSchemaResFileName(schemaId);
            buf.append(MessageUtil.getI18NSchemaMsg(resFileName + ".xml", "aaa_d", lang));
            buf.append(" - ");
            buf.append(MessageUtil.getI18NSchemaMsg(resFileName + ".xml", "/aaa/lam/users/user_d", lang));
            writeHSSFCell(writableSheet, 2, buf.toString());
            buf.setLength(0);

            rowIndex += 2;
            // 设备名称行
            buf.append(MessageUtil.getI18NMsg("file.saveas_devicename"));
            // Only the localized label text is written to this row.
            writeHSSFCell(writableSheet, rowIndex, buf.toString());

            // A size of 1 matches the single data row that createFileContent writes; a null
            // historyConditions makes the digest include the all-records line.
            createFileDigest(writableSheet, null, null, 1, zoneInfo, lang);
            createFileContent(writableSheet, columnNames, rowData, zoneInfo, lang);
            createFileDetail(writableSheet, prbsTestInfo, zoneInfo, lang);
            
            wwb.write(fileOutputStream);
        }
        catch (IOException e) {
            logger.error("Catch IOException!", e);
        }
        finally {
            // The stream is closed on both the success and failure paths; an IOException from
            // close itself propagates out of saveAs.
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
        // This is also reached after a logged IOException, so OPER_OK with the name is returned
        // whether or not the workbook write completed.
        operResult.setResultType(OperResultType.OPER_OK);
        operResult.setReturnObj(fileName);
        return operResult;
    }

    /**
     * Canonicalizing both paths resolves "..", symbolic links and redundant separators before the
     * prefix test. Appending a separator to the base stops a sibling such as "/tmp/data2" from
     * passing as inside "/tmp/data".
     */
    private static boolean isInDirectory(File baseDir, File file) throws IOException {

        String basePath = baseDir.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    /**
     * Writes a single text cell in column 0 of a row created at rowIndex.
     */
    private void writeHSSFCell(HSSFSheet writableSheet, int rowIndex, String writeContent) {

        HSSFRow row = writableSheet.createRow(rowIndex);
        HSSFCell cell = row.createCell(0);
        cell.setCellValue(writeContent);
    }

    private void createFileDigest(HSSFSheet writableSheet, MOType motype, HistoryConditions historyConditions,
            int size, PrbsZoneInfo zoneInfo, String lang) {

        StringBuffer buf = new StringBuffer();
        // 保存时间
        buf.append(MessageUtil.getI18NMsg("file.saveas_savetime"));
        buf.append(TimeZoneUtil.getLocalTime(TimeZoneUtil.getUTCString(), zoneInfo.tzOffset, zoneInfo.tzId,
                zoneInfo.zonePattern, DateTimeType.DATETIME));
        // Using getLastRowNum() + 2 leaves one blank row between entries; after the device name on
        // row 4, the save time goes to row 6 and the condition to row 8.
        writeHSSFCell(writableSheet, writableSheet.getLastRowNum() + 2, buf.toString());

        // 搜索条件
        writeHSSFCell(writableSheet, writableSheet.getLastRowNum() + 2,
                MessageUtil.getI18NMsg("file.saveas_condition"));

        // 所有记录
        String value;
        value = MessageUtil.getI18NMsg("combo.allrecord_d");
        int rowNum = writableSheet.getLastRowNum();
        if (null == historyConditions) {
            // The all-records line sits directly under the condition (row 9 in that trace), so the
            // record count lands on row 11.
            rowNum++;
            writeHSSFCell(writableSheet, rowNum, value);
        }

        // 记录条数
        buf.setLength(0);
        buf.append(MessageUtil.getI18NMsg("file.saveas_recordnumber"));
        buf.append(size);
        buf.append(MessageUtil.getI18NMsg("file.saveas_recordunit"));
        writeHSSFCell(writableSheet, writableSheet.getLastRowNum() + 2, buf.toString());
    }

    /**
     * The header row goes at last row + 2 (row 13 in the running trace), and the data row directly
     * beneath it on row 14. Both lists are written in order, from column 0, as text.
     */
    private void createFileContent(HSSFSheet writableSheet, List<String> columnNames, List<String> rowData, PrbsZoneInfo zoneInfo, String lang) {

        int startRow = writableSheet.getLastRowNum() + 2;

        HSSFRow row = writableSheet.createRow(startRow);
        int size1 = columnNames.size();
        for (int i = 0; i < size1; i++) {
            HSSFCell cell = row.createCell(i);
            cell.setCellValue(columnNames.get(i));
        }
        startRow++;

        row = writableSheet.createRow(startRow);
        int size2 = rowData.size();
        for (int i = 0; i < size2; i++) {
            HSSFCell cell = row.createCell(i);
            cell.setCellValue(rowData.get(i));
        }
    }

    private void createFileDetail(HSSFSheet writableSheet, PrbsTestInfo prbsTestInfo, PrbsZoneInfo zoneInfo, String lang) {

        int startRow = writableSheet.getLastRowNum() + 2;

        HSSFRow row = writableSheet.createRow(startRow);
        // The cache key is fixed here and is not taken from prbsTestInfo.
        String hashkey ="";
        HSSFCell cell = row.createCell(0);
        cell.setCellValue(MessageUtil.getI18NMsg("file.saveas_rpttime"));
        cell = row.createCell(1);
        cell.setCellValue(MessageUtil.getI18NMsg("file.saveas_errnum"));
        cell = row.createCell(2);
        cell.setCellValue(MessageUtil.getI18NMsg("file.saveas_errtype"));
        startRow++;

        // When an entry exists, the loop's first createRow uses this same index, so report i lands
        // on row startRow + i (17, 18, ... in the trace); without an entry, only this empty row is
        // added.
        row = writableSheet.createRow(startRow);
        TEBitTestData teBitTestData = null;
        if ((teBitTestData = TEBitTestCache.getInstance().getCache(hashkey)) != null) {
            List<TEBitTestNum> rptResult = teBitTestData.getResultData();
            int size3 = rptResult.size();
            for (int i = 0; i < size3; i++) {
                row = writableSheet.createRow(startRow + i);
                cell = row.createCell(0);
                cell.setCellValue(rptResult.get(i).getHappenTime());
                cell = row.createCell(1);
                cell.setCellValue(rptResult.get(i).getErrnum());
                cell = row.createCell(2);
                // Error type 0 is written as normal, 1 as invalid and 2 as error; any other value
                // leaves the cell empty.
                if (1 == rptResult.get(i).getErrtype()) {
                    cell.setCellValue(MessageUtil.getI18NMsg("file.saveas_errtype_invalid"));
                }
                else if (0 == rptResult.get(i).getErrtype()) {
                    cell.setCellValue(MessageUtil.getI18NMsg("file.saveas_errtype_normal"));
                }
                else if (2 == rptResult.get(i).getErrtype()) {
                    cell.setCellValue(MessageUtil.getI18NMsg("file.saveas_errtype_error"));
                }
            }
        }
    }
}
