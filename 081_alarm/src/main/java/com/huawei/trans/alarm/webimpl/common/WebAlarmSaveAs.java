/*
 * Writes a table of rows to a GBK-encoded CSV file in the temporary data directory and returns the
 * generated file name. saveAsCsv first makes sure the directory exists and looks up the device
 * name in the device cache. It then writes a header block (blank lines, device name and IP, local
 * save time, record count), a row of column names, and one line per data row with every cell in
 * double quotes. The outcome is reported through OperResult: OPER_OK with the file name on
 * success, OPER_NOK when the directory cannot be made or any exception occurs while writing.
 */
package com.huawei.trans.alarm.webimpl.common;

import com.huawei.trans.alarm.webimpl.service.IWebSave;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.timezone.DateTimeType;
import com.huawei.vmf.qat.common.timezone.TimeZoneUtil;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.util.ZoneInfo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 将数据另存为CSV文件
 * 
 */
public class WebAlarmSaveAs implements IWebSave
{

    private final static Logger logger = LoggerFactory.getLogger(WebAlarmSaveAs.class);

    
    /**
     * 存储数据，每次最多为64k
     */
    private static final int MAX_WRITE_BYTE_ONCE = 64 * 1024;
    /**
     * web文档编码格式（国家）
     */
    public static final String DEFAULT_CHAR_SET = "GBK";
    

    /**
     * {@inheritDoc}
     */
    public OperResult<String, String> saveAsCsv(DeviceForm deviceForm, String title, List<String> columnNames,
            List<List<String>> rowData, ZoneInfo zoneInfo, String lang)
    {
        // The result starts with no type set; each return path below sets either OPER_OK or
        // OPER_NOK before returning it.
        OperResult<String, String> operResult = new OperResult<String, String>();

        File dir = new File(GlobalConstants.TMP_DATA_DIR);
        // File.mkdir creates only the last directory level, so the parent of TMP_DATA_DIR must
        // already exist; on failure nothing is written and OPER_NOK is returned.
        if (!dir.exists() && (!dir.mkdir()))
        {
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }

        
        // These lines run outside the try, so a non-numeric device id throws NumberFormatException
        // to the caller instead of producing an OPER_NOK result.
        DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(Integer.parseInt(deviceForm.getDevId()));
        String devName = devInfo.getDevName();

        // For device "NE1" this gives "NE1_performance_<UTC timestamp>.csv"; only this bare name
        // is returned, so callers must resolve it against TMP_DATA_DIR.
        String fileName = devName + "_performance_" + TimeZoneUtil.getNoFormatUTCString() + ".csv";
        String filePath = GlobalConstants.TMP_DATA_DIR + File.separator + fileName;
        File csv = null;
        BufferedWriter bw = null;
        try
        {
            csv = new File(filePath);
            // Append mode is on, so if a file with the same name already exists the new content is
            // added after its old content.
            FileOutputStream fout = new FileOutputStream(csv, true);

            // 编码统一使用GBK
            bw = new BufferedWriter(new OutputStreamWriter(fout, DEFAULT_CHAR_SET), MAX_WRITE_BYTE_ONCE);
            
            // 文件开头写入空行
            bw.write("\r\n\r\n\r\n\r\n");

            StringBuffer buf = new StringBuffer();
            // write device name
            buf.setLength(0);
            buf.append(MessageUtil.getI18NMsg("file.saveas_devicename"));
            buf.append(devName);
            buf.append("-");
            buf.append(deviceForm.getDeviceIp());
            bw.write(buf.toString());
            bw.write("\r\n\r\n");
            
            // write save time
            buf = new StringBuffer();
            buf.append(MessageUtil.getI18NMsg("file.saveas_savetime"));
            buf.append(TimeZoneUtil.getLocalTime(TimeZoneUtil.getUTCString(), zoneInfo.getTzOffset(), zoneInfo
                    .getTzId(), zoneInfo.getZonePattern(), DateTimeType.DATETIME));
            bw.write(buf.toString());
            bw.write("\r\n\r\n");          

            //recordnumber : 
            buf = new StringBuffer();
            buf.append(MessageUtil.getI18NMsg("file.saveas_recordnumber"));
            // The record count is the number of rows in rowData, not the number of lines written.
            buf.append(rowData.size());
            buf.append(MessageUtil.getI18NMsg("file.saveas_recordunit"));
            bw.write(buf.toString());
            bw.write("\r\n\r\n");

         
            int size = columnNames.size();
            // Each column name is followed by a comma, so the header line ends with a trailing
            // comma; names are written without quotes.
            for (int i = 0; i < size; i++)
            {
                bw.write(columnNames.get(i) + ",");
            }
            bw.write("\r\n");
            
            List<String> oneRowData = null;
            int size1 = rowData.size();
            for (int i = 0; i < size1; i++)
            {
                oneRowData = rowData.get(i);
                int size2 = oneRowData.size();
                // Each row uses its own cell count, so rows shorter or longer than the header are
                // written as given.
                for (int j = 0; j < size2; j++)
                {
                    bw.write("\"" + oneRowData.get(j) + "\",");
                }

                bw.write("\r\n");
            }

            bw.write("\r\n");
            // Flushing inside the try makes write errors land in the catch and turn into OPER_NOK.
            bw.flush();

        }
        catch (Exception ex)
        {       
            // Write errors are logged and the save is reported as OPER_NOK without a file name.
            logger.error(ex.toString());
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }
        finally
        {
            // bw stays null if the file stream or writer could not be created; closing runs on
            // both the success and failure paths.
            if (null != bw)
            {
                try
                {
                    bw.close();
                }
                catch (IOException e)
                {
                    // A close failure is only logged; on the success path OPER_OK is still
                    // returned afterwards.
                    logger.error(e.toString());
                }
            }
        }

        operResult.setResultType(OperResultType.OPER_OK);
        operResult.setReturnObj(fileName);

        return operResult;
    }
}
