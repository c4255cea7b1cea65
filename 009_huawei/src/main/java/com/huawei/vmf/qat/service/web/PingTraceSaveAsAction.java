/*
 * Exports test result rows obtained from a TestParaUpdater as a CSV file in the temporary data
 * directory and returns a random id for fetching it. saveAs builds the file name from the device,
 * the feature and a UTC timestamp. saveToCSVFile then writes sections in a fixed order: title,
 * save time, device line, node table, detail table and result table. Each table builder turns rows
 * into CSV records through writeNext, which quotes every field and doubles embedded quotes via
 * processLine. The OperResult handed to saveToCSVFile is shared state: a failed open, write or
 * close marks it not OK, and saveAs then stops before registering the file id.
 */
package com.huawei.vmf.qat.service.web;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.infomgr.util.RamdomFileIdMgr;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.timezone.DateTimeType;
import com.huawei.vmf.qat.common.timezone.TimeZoneUtil;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.pingtrace.TestParaUpdater;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.service.util.ZoneInfo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PingTraceSaveAsAction
{
    private static final Logger logger = LoggerFactory.getLogger(PingTraceSaveAsAction.class);
    
    /**
     * Every field is wrapped in quotechar, and since escapechar is the same character, a quote
     * inside a field is written twice, e.g. a"b becomes "a""b".
     */
    private static final char separator = ',';
    
    private static final char quotechar = '"';
    
    private static final char escapechar = '"';
    
    /**
     * Ends every CSV record; saveToCSVFile also appends it once more after some sections to leave
     * an empty row between them.
     */
    private static final String lineEnd = "\r\n";
    
    /**
     * When the feature xpath equals this path, the detail section is headed with the brief-result
     * label instead of the detail label.
     */
    private static final String smartType = "/y1731/smartTestResults/smartTestResult/briefDatas/briefData";
    
    /**
     * Returns OPER_OK with the random download id as return object, or OPER_NOK without an id when
     * the temp directory cannot be created or the file cannot be written. The feature form is
     * switched to the query GUI type as a side effect before the file is written.
     */
    public OperResult<String, String> saveAs(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, TestParaUpdater testParaUpdater, ZoneInfo zoneInfo,
            String viewLang, String mainKeyId)
    {
        // Node and detail rows are looked up by mainKeyId, while the summary rows are taken
        // without a key.
        List<List<List<String>>> nodesRowsParas = testParaUpdater.getPingTraceNodeParas(mainKeyId);
        List<List<String>> detailRowsParas = testParaUpdater.getDetailInfoRowsLst(mainKeyId);
        List<List<String>> reultRowsParas = testParaUpdater.getSummaryInfoRowsLst();
        // 更新gui类型对于"搜索"来说
        featureForm.setGuiType(GUIType.QUERY);
        String featureName = featureForm.getFeatureName();
        String xpath = featureForm.getXpath();
        // Device data is resolved for the feature's domain; saveToCSVFile repeats this lookup for
        // the IP and name shown inside the file.
        DeviceForm domainDeviceForm = ConfigFrameUtil
                .getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        
        String deviceName = domainDeviceForm.getDeviceName();
        // The device name is stripped of characters unusable in a file name, e.g. "ne&#47;1:a"
        // loses the entity and then the colon, becoming "ne1a".
        String deviceNameInFileName = encodeOutput(deviceName);
        OperResult<String, String> operResult = new OperResult<String, String>();

        File dir = FileGenerator.generate(GlobalConstants.TMP_DATA_DIR);
        // mkdir creates only the last directory level, so a missing parent also ends here with
        // OPER_NOK and no error code.
        if (!dir.exists() && !dir.mkdir())
        {
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }
        
        // The last xpath segment names the file; e.g. xpath "/a/ping" with feature name "ping"
        // gives "global", while "/a/trace" with the same feature gives "trace".
        String name = xpath.substring(xpath.lastIndexOf("/") + 1);
        name = (featureName.equals(name)) ? "global" : name;
        // Runs of slashes or backslashes in the feature name collapse to one underscore, so
        // "a//b\c" becomes "a_b_c"; the UTC timestamp comes last.
        String fileName = deviceNameInFileName + "_" + featureName.replaceAll("(\\\\|\\/)+", "_")
                + "_" + name + "_"
                + TimeZoneUtil.getNoFormatUTCString();
        
        // saveToCSVFile appends ".csv" itself and reports failure only through operResult.
        saveToCSVFile(operResult, nodesRowsParas, detailRowsParas, reultRowsParas, fileName,
                deviceForm, featureForm, zoneInfo, viewLang);
        if (OperResultType.OPER_NOK == operResult.getResultType())
        {
            return operResult;
        }
        operResult.setResultType(OperResultType.OPER_OK);
        // The client receives only the UUID-based id; RamdomFileIdMgr maps it back to the real
        // file name, so the device and feature names do not appear in the returned value.
        String ramdomId = UUID.randomUUID().toString() + ".csv";
        RamdomFileIdMgr.getInstance().addFileId(ramdomId, fileName + ".csv");
        operResult.setReturnObj(ramdomId);
        return operResult;
    }
    
    /**
     * Turns HTML entities in the device name back into literal characters. Replacement runs in
     * this order, so "&amp;lt;" first becomes "&lt;" and then "<". Null is returned as null.
     */
    private String encodeDevName(String text)
    {
        if (null == text)
        {
            return text;
        }
        // 先保存转义的原始字符
        text = text.replaceAll("&#40;", "\\(");
        text = text.replaceAll("&#41;", "\\)");
        // ampersand "&"
        text = text.replaceAll("&amp;", "&");
        // less than sign "<"
        text = text.replaceAll("&lt;", "<");
        // greater than sign ">"
        text = text.replaceAll("&gt;", ">");
        // the quotation mark "\""
        text = text.replaceAll("&quot;", "\"");
        // the apostrophe (Apostrophe) "'"
        text = text.replaceAll("&#39;", "'");
        return text;
    }
    
    /**
     * Builds a file-name-safe device name. HTML entities are first decoded by encodeDevName, then
     * both the numeric-entity forms and the literal characters \ / : * ? " < > | are removed.
     * Decoding first matters: "&quot;" turns into a quote, which the last step then removes. Null
     * is returned unchanged.
     */
    private String encodeOutput(String text)
    {
        text = encodeDevName(text);
        if (null == text)
        {
            return text;
        }
        // Backslash "\",ASCII Code 92
        text = text.replaceAll("&#92;", "");
        // Slash "/",ASCII Code 47
        text = text.replaceAll("&#47;", "");
        // Colon sign ":" ASCII Code 58
        text = text.replaceAll("&#58;", "");
        // Asterisk "*",ASCII Code 42
        text = text.replaceAll("&#42;", "");
        // ASCII 63
        text = text.replaceAll("&#63;", "");
        // double quotes(")
        text = text.replaceAll("&#34;", "");
        // left right angle brackets (<)
        text = text.replaceAll("&#60;", "");
        // right right angle brackets (>)
        text = text.replaceAll("&#62;", "");
        // vertical bar"|"
        text = text.replaceAll("&#124;", "");
        // Asterisk
        text = text.replaceAll("\\*", "");
        // Backslash
        text = text.replaceAll("\\\\", "");
        // Slash
        text = text.replaceAll("/", "");
        // Colon
        text = text.replaceAll(":", "");
        // Question mark
        text = text.replaceAll("\\?", "");
        // Left angle bracket
        text = text.replaceAll("<", "");
        // Right angle bracket
        text = text.replaceAll(">", "");
        // Vertical bar
        text = text.replaceAll("\\|", "");
        // Quotation mark
        text = text.replaceAll("\\\"", "");
        
        return text;
    }
    
    /**
     * Row 0 holds resource keys and is translated into column headers through the schema resource
     * file with "_d" appended; later rows are copied cell by cell. Each row becomes one CSV
     * record, and an empty list yields an empty string.
     */
    private String getDetailTblToCsvString(List<List<String>> detailRowsParas, String resFileName,
            String viewLang)
    {
        List<String> nextLine = new ArrayList<String>();
        StringBuffer sb = new StringBuffer();
        // xml rows data
        for (int i = 0; i < detailRowsParas.size(); i++)
        {
            if (0 == i)
            {
                for (String cell : detailRowsParas.get(0))
                {
                    nextLine.add(
                            MessageUtil.getI18NSchemaMsg(resFileName + ".xml", cell + "_d",
                                    viewLang));
                }
            }
            else
            {
                // The header row needs no clearing because nextLine starts empty; every later row
                // must clear it so cells do not pile up across rows.
                nextLine.clear();
                for (String cell : detailRowsParas.get(i))
                {
                    nextLine.add(cell);
                }
            }
            sb.append(writeNext(nextLine));//每处理一行添加一个回车换行
        }
        return sb.toString();
    }
    
    private String getNeName(String deviceName, String deviceIp)
    {
        // deviceName
        StringBuffer buf = new StringBuffer();
        buf.append(MessageUtil.getI18NMsg("file.saveas_devicename"));
        buf.append(deviceName);
        buf.append("-");
        buf.append(deviceIp);
        return buf.toString();
    }
    
    /**
     * Walks three levels: groups of node rows, rows, cells. In every row the first cell is a
     * resource key translated with the "_d" suffix and the rest are copied as is; all groups are
     * concatenated with no empty record between them.
     */
    private String getNodeTblToCsvString(List<List<List<String>>> rowsParas, String resFileName,
            String viewLang)
    {
        List<String> nextLine = new ArrayList<String>();
        StringBuffer sb = new StringBuffer();
        for (List<List<String>> nodeRowParas : rowsParas)
        {
            for (List<String> cells : nodeRowParas)
            {
                if (!nextLine.isEmpty())
                {
                    nextLine.clear();
                }
                for (int j = 0; j < cells.size(); j++)
                {
                    if (j == 0)
                    {
                        nextLine.add(MessageUtil.getI18NSchemaMsg(resFileName + ".xml",
                                cells.get(0) + "_d", viewLang));
                    }
                    else
                    {
                        nextLine.add(cells.get(j));
                    }
                }
                sb.append(writeNext(nextLine));//每处理一行添加一个回车换行
            }
        }
        return sb.toString();
    }
    
    /**
     * Same row rule as the node table, over a flat list of rows: translated first cell, literal
     * remaining cells.
     */
    private String getResultTblToCsvString(List<List<String>> detailRowsParas, String resFileName,
            String viewLang)
    {
        List<String> nextLine = new ArrayList<String>();
        StringBuffer sb = new StringBuffer();
        for (List<String> cells : detailRowsParas)
        {
            if (!nextLine.isEmpty())
            {
                nextLine.clear();
            }
            for (int i = 0; i < cells.size(); i++)
            {
                if (i == 0)
                {
                    nextLine.add(MessageUtil.getI18NSchemaMsg(resFileName + ".xml",
                            cells.get(0) + "_d", viewLang));
                }
                else
                {
                    nextLine.add(cells.get(i));
                }
            }
            sb.append(writeNext(nextLine));//每处理一行添加一个回车换行
        }
        return sb.toString();
    }
    
    /**
     * Prefixes the localized label to the current UTC time converted with the viewer's zone
     * offset, zone id and pattern.
     */
    private String getSaveTime(ZoneInfo zoneInfo)
    {
        // 生成时间
        StringBuffer buf = new StringBuffer();
        buf.append(MessageUtil.getI18NMsg("file.saveas_savetime"));
        buf.append(TimeZoneUtil.getLocalTime(TimeZoneUtil.getUTCString(), zoneInfo.getTzOffset(),
                zoneInfo.getTzId(), zoneInfo.getZonePattern(), DateTimeType.DATETIME));
        return buf.toString();
    }
    
    /**
     * Doubles every quotechar in the field, since escapechar is also the quote; e.g. say "hi"
     * becomes say ""hi"". Other characters, including separators and line breaks, pass through
     * because writeNext quotes the whole field.
     */
    private StringBuilder processLine(String nextElement)
    {
        StringBuilder sb = new StringBuilder(128); // 128 is arbitrary
        for (int j = 0; j < nextElement.length(); j++)
        {
            char nextChar = nextElement.charAt(j);
            if (nextChar == quotechar)
            {
                sb.append(escapechar).append(nextChar);
            }
            else
            {
                sb.append(nextChar);
            }
        }
        return sb;
    }
    
    /**
     * Writes the CSV sections in a fixed order to TMP_DATA_DIR/fileName.csv in GBK encoding.
     * Nothing is returned; a failed open, write or close sets OPER_NOK and adds the same error
     * code to operResult, and open or write failures also stop writing.
     */
    private void saveToCSVFile(OperResult<String, String> operResult,
            List<List<List<String>>> nodesRowsParas, List<List<String>> detailRowsParas,
            List<List<String>> reultRowsParas, String fileName, DeviceForm deviceForm,
            FeatureForm featureForm, ZoneInfo zoneInfo, String viewLang)
    {
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm,
                featureForm.getDomain());
        String deviceIp = domainDeviceForm.getDeviceIp();
        String featureName = featureForm.getFeatureName();
        String xpath = featureForm.getXpath();
        String deviceName = domainDeviceForm.getDeviceName();
        // Here the name is only entity-decoded, not stripped, so characters such as ":" stay
        // visible in the file content.
        deviceName = encodeDevName(deviceName);
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
        String csvFileName = fileName + ".csv";
        String filePath = GlobalConstants.TMP_DATA_DIR + File.separator + csvFileName;
        FileOutputStream fileOutputStream = null;
        try
        {
            fileOutputStream = FileGenerator.generateFileOutputStream(filePath);
        }
        catch (FileNotFoundException e1)
        {
            // If the stream cannot be opened, nothing else is attempted and there is no writer to
            // close.
            logger.error("Catch FileNotFoundException! {}", csvFileName);
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107525802);
            return;
        }
        BufferedWriter bufferedWriter = null;
        try
        {
            // An unsupported charset raises an IOException here and leaves bufferedWriter null,
            // which is why finally also closes fileOutputStream on its own.
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(fileOutputStream, "GBK"));
            List<String> nextLine = new ArrayList<String>();
            StringBuffer buf = new StringBuffer();
            String resFileName = ConfigFrameUtil.getSchemaResFileName(schemaId);
            // Title record: feature label and xpath label, both translated from the schema
            // resource file, joined by " - " into one field and followed by an empty row.
            buf.append(MessageUtil.getI18NSchemaMsg(resFileName + ".xml", featureName + "_d",
                    viewLang));
            buf.append(" - ");
            buf.append(MessageUtil.getI18NSchemaMsg(resFileName + ".xml", xpath + "_d", viewLang));
            nextLine.add(buf.toString());
            bufferedWriter.write(writeNext(nextLine) + lineEnd);
            nextLine.clear();
            
            nextLine.add(getSaveTime(zoneInfo));
            // The save time record gets no extra line end, so it sits directly above the device
            // record.
            bufferedWriter.write(writeNext(nextLine));
            nextLine.clear();
            
            nextLine.add(getNeName(deviceName, deviceIp));
            bufferedWriter.write(writeNext(nextLine) + lineEnd);
            
            // node
            if (null != nodesRowsParas && !nodesRowsParas.isEmpty()
                    && !nodesRowsParas.get(0).isEmpty())
            {
                // The node table is written only when the first group has rows; an empty first
                // group skips every group.
                String nodeTblToHtmlString = getNodeTblToCsvString(nodesRowsParas, resFileName,
                        viewLang);
                bufferedWriter.write(nodeTblToHtmlString + lineEnd);
            }
            nextLine.clear();
            // result detail:brief or detail
            if (smartType.equals(xpath))
            {
                nextLine.add(MessageUtil.getI18NMsg("lable_resultbrief_d"));
            }
            else
            {
                nextLine.add(MessageUtil.getI18NMsg("lable_resultdetail_d"));
            }
            bufferedWriter.write(writeNext(nextLine));
            
            // detail table
            if (null != detailRowsParas && !detailRowsParas.isEmpty())
            {
                // Detail rows follow the brief or detail heading directly, with an empty row after
                // them.
                String detailTblToHtmlString = getDetailTblToCsvString(detailRowsParas, resFileName,
                        viewLang);
                bufferedWriter.write(detailTblToHtmlString + lineEnd);
            }
            nextLine.clear();
            // result
            nextLine.add(MessageUtil.getI18NMsg("lable_result_d"));
            bufferedWriter.write(writeNext(nextLine));
            // result
            if (null != reultRowsParas && !reultRowsParas.isEmpty())
            {
                String resultTblToHtmlString = getResultTblToCsvString(reultRowsParas, resFileName,
                        viewLang);
                // The result table is written last, so no trailing empty row is added.
                bufferedWriter.write(resultTblToHtmlString);
                
            }
            bufferedWriter.flush();
        }
        catch (IOException ioe)
        {
            logger.error("Catch IOException ", ioe);
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107525802);
            return;
        }
        finally
        {
            // Closing the writer also closes the wrapped stream. Close failures mark operResult
            // not OK even after a successful write, and saveAs then treats the export as failed.
            if (bufferedWriter != null)
            {
                try
                {
                    bufferedWriter.close();
                }
                catch (IOException e1)
                {
                    logger.error("Close bufferedWriter failed!", e1);
                    operResult.setResultType(OperResultType.OPER_NOK);
                    operResult.addError(1107525802);
                }
            }
            try
            {
                // Runs after the writer close as well, and is the only close when the writer was
                // never built.
                fileOutputStream.close();
            }
            catch (IOException e)
            {
                logger.error("Close fileOutputStream failed!{}", csvFileName);
                operResult.setResultType(OperResultType.OPER_NOK);
                operResult.addError(1107525802);
            }
        }
    }
    
    /**
     * Only the quote character triggers escaping; separators and line breaks need none because
     * every field is quoted.
     */
    private boolean stringContainsSpecialCharacters(String line)
    {
        return line.indexOf(quotechar) != -1;
    }
    
    /**
     * Joins the fields into one quoted CSV record ending in CRLF. A null list gives an empty
     * string. A null element leaves an empty unquoted field but keeps its separator, so fields a,
     * null and b"c give "a",,"b""c".
     */
    private String writeNext(List<String> nextLine)
    {
        if (nextLine == null)
        {
            return "";
        }
        
        StringBuilder sb = new StringBuilder(128); // 128 is arbitrary
        for (int i = 0; i < nextLine.size(); i++)
        {
            
            if (i != 0)
            {
                sb.append(separator);
            }
            
            String nextElement = nextLine.get(i);
            if (nextElement == null)
            {
                continue;
            }
            sb.append(quotechar);
            sb.append(stringContainsSpecialCharacters(nextElement) ? processLine(nextElement)
                    : nextElement);
            sb.append(quotechar);
        }
        
        sb.append(lineEnd); // 每处理一行添加一个回车换行
        return sb.toString();
    }
}
