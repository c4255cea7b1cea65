/*
 * Exports performance data to a spreadsheet file in the server's temporary data directory and
 * returns a random file ID that stands for it. saveAs does the core work: it checks the directory
 * and builds a file name from the title and a UTC stamp. It then lays out a header block with the
 * device, save time, query condition and record count, followed by the column names and data rows,
 * and registers a random ID for the file name. saveAllAs feeds it from the web history cache,
 * turning each cached record into an eight-column row with an end time computed by getEndTime and
 * a localized validity label.
 */
package com.huawei.trans.ptn.vmtperformance.common;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.ptn.vmtperformance.impl.common.NeUtil;
import com.huawei.trans.ptn.vmtperformance.inf.TEPfmSaveASInf;
import com.huawei.trans.ptn.vmtperformance.webimpl.hissdh.HisWebPage;
import com.huawei.trans.ptn.vmtperformance.webimpl.model.WebHistoryData;
import com.huawei.trans.ptn.vmtperformance.webimpl.pages.cache.IWebCache;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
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
import com.huawei.vmf.qat.service.util.ZoneInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.slf4j.Logger;

/**
 * 另存为File的控制类
 * 
 * 
 */
public class TEPfmSaveASMgr implements TEPfmSaveASInf
{
    /** 默认字符集 : GBK */
    public static final String DEFAULT_CHAR_SET = "GBK";

    /** WEB侧内部史缓存 */
    private IWebCache<WebHistoryData> cache = new HisWebPage().getCache();
    /** 日志对象 */
    private static final Logger logger = RunLogger.getRunLogger();

    /**
     * 将页面请求的数据保存到excel中，保存至服务器文件系统中
     * 
     * @param deviceForm : 由前台传递的模型类 deviceForm
     * @param title : 文件名前缀
     * @param columnNames : 需要写入到文件中的列
     * @param rowData : 需要写入的数据
     * @param zoneInfo : 时区信息
     * @param lang : 语言
     * @return 操作结果, 与文件名关联的随机文件ID
     * @throws IOException 文件异常
     */
    @Override
    public OperResult<String, String> saveAs(DeviceForm deviceForm, String title, List<String> columnNames,
            List<List<String>> rowData, ZoneInfo zoneInfo, String lang) throws IOException
    {
        // 增加多语言
        TEResourceUtil res = TEResourceUtil.getInstance(
                "res/stringresource_" + TESysManagerBean.getInstance().getlanguage() + ".ini");

        OperResult<String, String> operResult = new OperResult<String, String>();

        // 判断临时文件夹是否存在
        File dir = new File(GlobalConstants.TMP_DATA_DIR);
        // The temporary directory is created on demand; if it is missing and cannot be made, the
        // call fails before any file is touched.
        if (!dir.exists() && !dir.mkdirs())
        {
            operResult.setResultType(OperResultType.OPER_NOK);
            // The same numeric error code is added on every failure path in this class.
            operResult.addError(1107499878);
            return operResult;
        }
        // 以标题和当前时间生成文件名
        String devName = title;
        // The name joins the title, a localized label and an unformatted UTC time stamp, so two
        // saves of the same title differ only by that stamp.
        String fileName = devName + "_" + res.getString("nePerformanceMonitoringTimeFileName") + "_"
                + TimeZoneUtil.getNoFormatUTCString() + ".csv";
        String filePath = GlobalConstants.TMP_DATA_DIR + File.separator + fileName;
        // The title goes straight into the file name, so the canonical-path check refuses any name
        // that would resolve outside the temporary directory, such as a title with
        // parent-directory segments.
        if (!isInDirectory(dir, new File(filePath)))
        {
            logger.error("File path is outside the temporary data directory.");
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107499878);
            return operResult;
        }
        FileOutputStream fileOutputStream = null;
        try
        {
            // 创建文件输出流
            fileOutputStream = new FileOutputStream(filePath);
            // The whole workbook is built in memory and written to the stream in one step at the
            // end.
            HSSFWorkbook wwb = new HSSFWorkbook();
            // 生成工作表
            HSSFSheet writableSheet = wwb.createSheet();
            // 内容缓冲区
            StringBuffer buf = new StringBuffer();
            // 内容输出行号
            int rowIndex = 2;
            // 输出NE
            buf.setLength(0);
            buf.append(MessageUtil.getI18NMsg("file.saveas_devicename"));
            buf.append(NeUtil.getNEName(deviceForm));
            buf.append("-");
            buf.append(deviceForm.getDeviceIp());
            // rowIndex starts at 2 and becomes 4, so the device line lands on zero-based row 4;
            // every later block is placed relative to the sheet's last row.
            rowIndex += 2;
            // 写入表格
            writeHSSFCell(writableSheet, rowIndex, buf.toString());
            // 写入文件的附加注
            createFileDigest(writableSheet, null, null, rowData.size(), zoneInfo, lang);
            // 写入文件的内容
            createFileContent(writableSheet, columnNames, rowData, zoneInfo, lang);
            // 写入文件
            wwb.write(fileOutputStream);
        } catch (IOException e)
        {
            // An I/O failure while building or writing returns a failed result; the finally block
            // still closes the stream before the return takes effect.
            logger.error("Catch IOException!", e);
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107499878);
            return operResult;
        } finally
        {
            if (fileOutputStream != null)
            {
                // A failure in close itself is not caught here and leaves the method as the
                // declared IOException.
                fileOutputStream.close();
            }
        }
        // 返回值
        operResult.setResultType(OperResultType.OPER_OK);
        // 生成随机文件ID并与文件名关联，作为返回值
        String ramdomId = UUID.randomUUID().toString() + ".csv";
        // The caller receives a random UUID-based ID ending in .csv instead of the file name, and
        // RamdomFileIdMgr maps that ID back to the real name.
        RamdomFileIdMgr.getInstance().addFileId(ramdomId, fileName);
        operResult.setReturnObj(ramdomId);
        // On success the error list carries TEPfmConst.SUCCESS, which is 0.
        operResult.addError(TEPfmConst.SUCCESS);
        return operResult;
    }

    /**
     * 判断文件是否位于指定目录之下
     * 
     * @param dir 目录
     * @param file 文件
     * @return true--位于目录之下
     * @throws IOException 文件异常
     */
    private static boolean isInDirectory(File dir, File file) throws IOException
    {
        // Canonical paths resolve parent-directory segments and links before the comparison; the
        // separator is appended so that a sibling directory whose name merely starts with the same
        // characters is not taken as inside.
        String base = dir.getCanonicalPath();
        if (!base.endsWith(File.separator))
        {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * 写入一个表格
     * 
     * @param writableSheet 数据表
     * @param rowIndex 行号
     * @param writeContent 内容
     */
    private void writeHSSFCell(HSSFSheet writableSheet, int rowIndex, String writeContent)
    {

        // Writes one string into column 0 of a new row at the given zero-based index.
        HSSFRow row = writableSheet.createRow(rowIndex);

        HSSFCell cell = row.createCell(0);

        cell.setCellValue(writeContent);
    }

    /**
     * 写入文件附加注的信息
     * 
     * @param writableSheet 数据表
     * @param motype MO分类
     * @param historyConditions 数据查询的条件
     * @param size 数据记录数
     * @param zoneInfo 时区信息
     * @param lang 语言类型
     */
    private void createFileDigest(HSSFSheet writableSheet, MOType motype, HistoryConditions historyConditions,
            int size, ZoneInfo zoneInfo, String lang)
    {
        StringBuffer buf = new StringBuffer();
        // Trace from saveAs, where the last row is 4: the save time goes to row 6, the condition
        // title to row 8, the all-records line to row 9 and the record count to row 11, each +2
        // leaving one blank row.
        buf.append(MessageUtil.getI18NMsg("file.saveas_savetime"));
        buf.append(TimeZoneUtil.getLocalTime(TimeZoneUtil.getUTCString(), zoneInfo.getTzOffset(), zoneInfo.getTzId(),
                zoneInfo.getZonePattern(), DateTimeType.DATETIME));
        writeHSSFCell(writableSheet, writableSheet.getLastRowNum() + 2, buf.toString());

        // 写标题
        writeHSSFCell(writableSheet, writableSheet.getLastRowNum() + 2, MessageUtil.getI18NMsg("file.saveas_condition"));

        // 写查询条件
        String value = MessageUtil.getI18NMsg("combo.allrecord_d");

        int rowNum = writableSheet.getLastRowNum();
        // saveAs passes null conditions, so there the all-records line is written directly below
        // the condition title with no blank row.
        if (null == historyConditions)
        {
            rowNum = rowNum + 1;
            writeHSSFCell(writableSheet, rowNum, value);
        }

        // 写入记录条数
        buf.setLength(0);
        buf.append(MessageUtil.getI18NMsg("file.saveas_recordnumber"));
        buf.append(size);
        buf.append(MessageUtil.getI18NMsg("file.saveas_recordunit"));
        writeHSSFCell(writableSheet, writableSheet.getLastRowNum() + 2, buf.toString());
    }

    /**
     * 文件写入主内容
     * 
     * @param writableSheet 数据表
     * @param columnNames 数据列名
     * @param rowData 数据记录值
     * @param zoneInfo 时区信息
     * @param lang 语系
     */
    private void createFileContent(HSSFSheet writableSheet, List<String> columnNames, List<List<String>> rowData,
            ZoneInfo zoneInfo, String lang)
    {
        // 获取最后一行位置参数
        int startRow = writableSheet.getLastRowNum() + 2;
        // 创建输出行索引
        HSSFRow row = writableSheet.createRow(startRow);

        // 写数据列头
        int size1 = columnNames.size();
        // Column headers go two rows below the digest, which is row 13 after the saveAs trace, and
        // each data row follows on the next row, from 14 on.
        for (int i = 0; i < size1; i++)
        {
            HSSFCell cell = row.createCell(i);
            cell.setCellValue(columnNames.get(i));
        }

        List<String> oneRowData = null;
        int size2 = rowData.size();
        for (int i = 0; i < size2; i++)
        {
            startRow = startRow + 1;
            row = writableSheet.createRow(startRow);
            oneRowData = rowData.get(i);
            // 写数据
            int size3 = oneRowData.size();
            // Each row gets as many cells as it has values, so rows of differing lengths are kept
            // as given; an empty rowData leaves just the header row.
            for (int j = 0; j < size3; j++)
            {
                HSSFCell cell = row.createCell(j);
                cell.setCellValue(oneRowData.get(j));
            }

        }
    }

    /**
     * Returns null rather than an OperResult, so callers must check for null.
     */
    @Override
	public OperResult<String, String> saveAsCsv(DeviceForm deviceForm,
			String title, List<String> columnNames, List<List<String>> rowData,
			ZoneInfo zoneInfo, String lang) throws IOException {
		return null;
	}
    /**
     * Parses startTime in the JVM default time zone, adds value milliseconds, shifts by the
     * negated tzOffset in minutes, formats the result in the default zone and appends an offset
     * suffix.
     */
    public String getEndTime(String startTime, Long value, String tzOffset) throws ParseException
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // tzOffset is in minutes; a non-numeric value throws NumberFormatException, which is not a
        // ParseException.
        long mm = Long.parseLong(tzOffset) * 60 * 1000;
        Calendar c = Calendar.getInstance();

        Long sTime = sdf.parse(startTime).getTime();

        Long eTime = sTime + value;

        // Subtracting the offset moves the clock by its negation: a start of 10:00:00 with 900000
        // ms and offset -480 gives 10:15:00 plus 8 hours, which is 18:15:00.
        c.setTimeInMillis(eTime - mm);

        String extStr = "";
        // The suffix keeps hours and minutes. Example: "-480" gives suffix "+08:00"; "330" gives
        // "-05:30".
        long offMinutes = Long.parseLong(tzOffset);
        long absMinutes = Math.abs(offMinutes);
        String hhmm = String.format(Locale.ENGLISH, "%02d:%02d", absMinutes / 60, absMinutes % 60);
        if (tzOffset.startsWith("-"))
        {
            extStr = "+" + hhmm;
        }
        else
        {
            // An offset of 0 takes this branch with no sign, so the suffix is just 00:00.
            extStr = (offMinutes > 0 ? "-" : "") + hhmm;
        }
        return sdf.format(c.getTime()) + " " + extStr;
    }

    /**
     * 将缓存中的历史数据保存到excel中，保存至服务器文件系统中
     * @return 操作结果, 与文件名关联的随机文件ID
     */
    @Override
    public OperResult<String, String> saveAllAs(DeviceForm deviceForm, String title, List<String> colunmNames, int key,
            String taskType, ZoneInfo zoneInfo, String lang) throws IOException
    {
        // Rebuilds rows for saveAs from the history cache entry for key; a null entry yields no
        // rows, so the file then holds only the header block and the column names.
        OperResult<String, String> operResult = new OperResult<String, String>();
        String taskType15_en = "minute";
        String taskType24_en = "hour";
        String VALID_ZH = "有效状态";
        String VALID_EN = "Valid State";
        String INVALID_ZH = "无效状态";
        String INVALID_EN = "Invalid State";
        
        String valid_value = "";
        List<WebHistoryData> datas = cache.getAllByKey(key);
        List<List<String>> wantsDatas = new ArrayList<List<String>>();
        if (datas != null)
        {
            try
            {
                for (WebHistoryData temp : datas)
                {
                    String[] tempArr = (temp.getDataValidFlag()).split("/");
                    // The last slash-separated part of the valid flag decides the label; a flag
                    // ending in /VALID maps to the valid label, and a flag with no slash is used
                    // whole.
                    String validVal = tempArr[tempArr.length - 1];
                    String endTime = "";
                    // Any taskType containing 15 uses a 900000 ms period, all others 86400000 ms;
                    // within each, a lower-cased match on minute or hour picks English labels and
                    // anything else Chinese ones. Example: 15-Minute gives the 15-minute period
                    // with English labels, and 24-Hour gives the 24-hour period with English
                    // labels.
                    if (taskType.contains("15"))
                    {
                        Long tm15 = 900000L;

                        if (taskType.toLowerCase(Locale.ENGLISH).contains(taskType15_en))
                        {
                            if (null != validVal)
                            {
                                if ("VALID".equals(validVal))
                                {
                                    valid_value = VALID_EN;
                                }
                                else if ("INVALID".equals(validVal))
                                {
                                    valid_value = INVALID_EN;
                                }
                            }
                            // The end time is the record's start plus the period, shifted by the
                            // zoneInfo offset through getEndTime.
                            endTime = getEndTime(temp.getStartTime(), tm15, zoneInfo.getTzOffset());
                        }
                        else
                        {
                            if (null != validVal)
                            {
                                if ("VALID".equals(validVal))
                                {
                                    valid_value = VALID_ZH;
                                }
                                else if ("INVALID".equals(validVal))
                                {
                                    valid_value = INVALID_ZH;
                                }
                            }
                            endTime = getEndTime(temp.getStartTime(), tm15, zoneInfo.getTzOffset());
                        }
                    }
                    else
                    {
                        Long tm24 = 86400000L;
                        if (taskType.toLowerCase(Locale.ENGLISH).contains(taskType24_en))
                        {
                            if (null != validVal)
                            {
                                if ("VALID".equals(validVal))
                                {
                                    valid_value = VALID_EN;
                                }
                                else if ("INVALID".equals(validVal))
                                {
                                    valid_value = INVALID_EN;
                                }
                            }
                            endTime = getEndTime(temp.getStartTime(), tm24, zoneInfo.getTzOffset());
                        }
                        else
                        {
                            if (null != validVal)
                            {
                                if ("VALID".equals(validVal))
                                {
                                    valid_value = VALID_ZH;
                                }
                                else if ("INVALID".equals(validVal))
                                {
                                    valid_value = INVALID_ZH;
                                }
                            }
                            endTime = getEndTime(temp.getStartTime(), tm24, zoneInfo.getTzOffset());
                        }
                    }

                    // Column order is monitored object, indicator, task type, end time, max,
                    // current value, min and validity, so colunmNames must list headers in that
                    // order.
                    List<String> arrList = new ArrayList<String>();
                    arrList.add(temp.getMonitoredObject());
                    arrList.add(temp.getIndicatorDesc());
                    arrList.add(taskType);
                    arrList.add(endTime);
                    arrList.add(temp.maxValue);
                    arrList.add(temp.getDataValue());
                    arrList.add(temp.minValue);
                    arrList.add(valid_value);
                    wantsDatas.add(arrList);
                }
            } catch (ParseException e)
            {
                logger.error("Date Format Error!", e);
                operResult.setResultType(OperResultType.OPER_NOK);
                operResult.addError(1107499878);
            }
        }
        // The collected rows are handed to saveAs, whose result is what this method returns.
        operResult = saveAs(deviceForm, title, colunmNames, wantsDatas, zoneInfo, lang);

        return operResult;
    }

    /**
     * 另存为csv
     * 
     * @param deviceForm 设备模型
     * @param title 标题
     * @param columnNames 列名
     * @param key 缓存信息
     * @param taskType 周期类型
     * @param zoneInfo 时区信息
     * @param lang 语言
     * @return null
     * @throws IOException 异常
     */
	@Override
	public OperResult<String, String> saveAllAsCsv(DeviceForm deviceForm,
			String title, List<String> columnNames, int key, String taskType,
			ZoneInfo zoneInfo, String lang) throws IOException {
		// Also returns null rather than an OperResult.
		return null;
	}
}
