/*
 * Parses a downloaded NE monitoring-state file into an alarm-suppression response. extractFile
 * unpacks a zip named "<digits>_<rest>.zip" into a directory of that base name beside it.
 * processFile reads the binary layout of instances, alarm types and alarm entries, inverts each
 * 0/1 monitoring state into a suppression flag, and merges it per alarm ID into alarmsMonState.
 * encodeRsp then writes one suppression entry per alarm ID. The map is never cleared, so states
 * from several processFile calls on one instance merge before encoding.
 */
package com.huawei.core.alarm.intersender.task.nbi;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnEventSuppressStru;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnGetAlmSuppressRsp;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.nglct.util.zip.ZipUtil;
import com.huawei.trans.common.task.Buffer;
import com.huawei.trans.common.task.ITransformer;
import com.huawei.trans.common.task.NeFile;
import com.huawei.trans.common.task.NeFileTransformer;
import com.huawei.trans.common.task.ParseException;
import com.huawei.vmf.adapter.fservice.fm.model.AlarmCfg;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FmMonFileTransformer extends NeFileTransformer<FmMonFileState,QAsnGetAlmSuppressRsp> implements ITransformer<NeFile<FmMonFileState>,QAsnGetAlmSuppressRsp>
{

    /**
     * constructor
     * @param neId 设备ID
     * @param response 返回的响应信息
     */
    public FmMonFileTransformer(int neId, QAsnGetAlmSuppressRsp response)
    {
        // neId and response are kept by the base class; getTaskKey and the encode methods read
        // them.
        super(neId,response);
    }

    /**
     * 解压文件
     * @param pfmMonFile 文件实体
     * @return String 解压后文件路径
     */
    protected Result<String> extractFile(NeFile<FmMonFileState> pfmMonFile)
    {
        String unzipDir;

        // The archive path is the local directory joined with the local file name; a missing file
        // fails without creating any directory.
        File file = new File(pfmMonFile.getLocalFilePath() + File.separator + pfmMonFile.getLocalFileName());
        if (!file.exists())
        {
            stageLogger.error("PFM | File is not found, {}.", file);
            return Result.FAILED();
        }
        String filePath = file.getParent();
        String neZipFileName = file.getName();

        // With find(), "12_pfm.zip" gives groups "12" and "pfm" and the unzip directory
        // "<parent>/12_pfm"; a name without a digits-underscore part fails.
        String regex = "(\\d+)_(.*).zip";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(neZipFileName);
        if (m.find())
        {
            unzipDir = filePath + File.separator + m.group(1) + "_" + m.group(2);
        }
        else
        {
            stageLogger.error("PFM | File is invalid, {}.", neZipFileName);
            return Result.FAILED();
        }

        File unzipFile = new File(unzipDir);
        if (!unzipFile.exists())
        {
            // Created before extraction so ZipUtil writes into an existing directory.
            unzipFile.mkdirs();
        }

        String zipFilePath = filePath + File.separator + neZipFileName;
        ZipUtil.extractFile(zipFilePath, unzipDir);
        // The result carries the directory the archive was extracted into.
        return Result.SUCESS(unzipDir);
    }

    /**
     * Alarm ID to merged suppression state: the value read (after 0/1 inversion), or
     * AlarmCfg.MON_STATE_ENUM.INCONSISTENT once two different states were seen for that ID.
     */
    protected Map<Integer,Integer> alarmsMonState = new HashMap<Integer,Integer>();
    
    /**
     * 处理单个文件，对文件内容进行解析
     * @param file 文件
     */
    @Override
    public void processFile(File file, QAsnGetAlmSuppressRsp response) throws ParseException
    {
        InputStream in = null;
        try
        {
            if (file == null || !file.exists())
            {
                throw new ParseException("File is Not Found, " + file);
            }
            // The file size bounds every count through checkLength, so a corrupt count fails with
            // ParseException before the loops read that many records.
            long fileLength = file.length();
            in = new BufferedInputStream(new FileInputStream(file));
            stageLogger.debug("parse the file, {}.", file);
            
            //1. File Header parse(4)
            Buffer headerBuf = readFully(in, 0, 4);
            //1.1 instance number
            long instanceNumber = headerBuf.readLong();
            stageLogger.debug("parse the file header, {}.", instanceNumber);
            // Each instance starts with a 4-byte length, so a 400-byte file can hold at most 100
            // instances.
            checkLength(instanceNumber, fileLength / 4, "instance number");
            
            //2 Instance Data parse
            List<String> instanceList = new ArrayList<>(10);
            List<String> alarmTypeList = new ArrayList<>(10);
            List<String> alarmDataList = new ArrayList<>(10);
            for (int insIndex = 0; insIndex < instanceNumber; insIndex++)
            {
                Buffer instanceDataLenBuf = readFully(in, 0, 4);
                // Checked against the whole file size before readFully reads that many bytes.
                int insDataLen = instanceDataLenBuf.readIntAsLong();
                checkLength(insDataLen, fileLength, "instance data length");
                Buffer instanceDataBuf = readFully(in, 0, insDataLen);
                
                // The instance block holds only the name length, the name and the alarm type
                // count; the type records are read from the stream after it, not from
                // instanceDataBuf.
                int instanceNameLen = instanceDataBuf.readInt();
                String instanceName = instanceDataBuf.readString(instanceNameLen);
                int alamrTypeNumber = instanceDataBuf.readInt();
                // The divisor matches the 6-byte type record read below.
                checkLength(alamrTypeNumber, fileLength / 6, "alarm type number");
                instanceList.add("insDataLen=" + insDataLen
                            + ", instanceNameLen=" + instanceNameLen
                            + ", instanceName=" + instanceName
                            + ", alamrTypeNumber=" + alamrTypeNumber + ".");
                
                //3. Instance Type Data parse
                for (int insTypeIndex = 0; insTypeIndex < alamrTypeNumber; insTypeIndex++)
                {
                    // Each type record is 6 bytes, holding the alarm type and the number of alarm
                    // entries that follow.
                    Buffer alamrTypeBuf = readFully(in, 0, 6);
                    long alarmType = alamrTypeBuf.readLong();
                    int alarmNumber = alamrTypeBuf.readInt();
                    checkLength(alarmNumber, fileLength / 10, "alarm number");
                    alarmTypeList.add("alarmType=" + alarmType
                            + ", alarmNumber=" + alarmNumber + ".");
                    
                    
                    //4. Alarm Data parse
                    for (int alarmIndex = 0; alarmIndex < alarmNumber; alarmIndex++)
                    {
                        // Each alarm entry is read as exactly 10 bytes; alarmDataLen is only
                        // logged and does not change how far the reader advances.
                        Buffer alarmDataBuf = readFully(in, 0, 10);
                        long alarmDataLen = alarmDataBuf.readLong();
                        // The alarm ID is narrowed to int to serve as the map key.
                        Integer alarmId = Long.valueOf(alarmDataBuf.readLong()).intValue();
                        Integer alarmMonState = alarmDataBuf.readInt();
                        alarmDataList.add("alarmDataLen=" + alarmDataLen
                                + ", alarmId=" + alarmId
                                + ", alarmMonState=" + alarmMonState + ".");
                        
                        //告警监控状态需要反转(0与1互换)，以对应接口定义中的抑制状态
                        if(alarmMonState == 0)
                        {
                            alarmMonState = 1;
                        }
                        else if(alarmMonState == 1)
                        {
                            alarmMonState = 0;
                        }
                        // States other than 0 and 1 skip the inversion and are merged unchanged.
                        encodeAlarmMonState(alarmId,alarmMonState);
                    }
                    
                }
                
            }
            
            // The collected details are logged once, after the whole file has been parsed.
            if (!instanceList.isEmpty())
            {
                stageLogger.debug("parse the instance data, " + instanceList);
            }
            if (!alarmTypeList.isEmpty())
            {
                stageLogger.debug("parse the alarm type data, " + alarmTypeList);
            }
            if (!alarmDataList.isEmpty())
            {
                stageLogger.debug("parse the alarm data, " + alarmDataList);
            }
            
        }
        catch (IOException ex)
        {
            // An IOException is logged and reported as a ParseException, so a partly parsed
            // file is answered with an error response.
            stageLogger.error("Failed to processFile.", ex);
            throw new ParseException("Failed to processFile, " + ex.getMessage());
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    // Runs after success and after a ParseException alike; a close failure is only
                    // logged and does not replace the parse result.
                    in.close();
                }
            }
            catch (IOException ioe)
            {
                stageLogger.error("Failed to close file.", ioe);
            }
        }
        
    }

    /**
     * Rejects only values strictly above the limit: with a limit of 100, 100 passes and 101
     * throws.
     */
    private static void checkLength(long value, long limit, String field) throws ParseException
    {
        if (value > limit)
        {
            throw new ParseException("Invalid " + field + ", " + value);
        }
    }

    public String getTaskKey()
    {
        // Keyed by NE ID, so this task is identified per NE.
        return String.valueOf(neId);
    }
    
    //合并告警状态
    public void encodeAlarmMonState(Integer alarmId,Integer alarmMonState)
    {
        // The first state seen for an ID is stored. A repeat of the same state changes nothing,
        // while a different state switches the entry to INCONSISTENT, which then sticks. For
        // example, 1 then 1 stays 1, and 1, 0, 1 ends as INCONSISTENT.
        Integer mergedAlarmMonState = alarmsMonState.get(alarmId);
        if(mergedAlarmMonState == null)
        {
            alarmsMonState.put(alarmId,alarmMonState);
        }
        else if(mergedAlarmMonState.equals(AlarmCfg.MON_STATE_ENUM.INCONSISTENT))
        {
            return;
        }
        else if(!mergedAlarmMonState.equals(alarmMonState))
        {
            alarmsMonState.put(alarmId,AlarmCfg.MON_STATE_ENUM.INCONSISTENT);
        }  
    }

    //对所有告警状态进行编码
    @Override
    public void encodeRsp()
    {
        // When no alarm entry was parsed in any file, only a fixed nonzero result code is set and
        // no list is built.
        if(alarmsMonState.entrySet().isEmpty())
        {
            response.result.result = 1107525652;
            return;
        }
        
        // A new errList gets one zero-code entry per alarm, so it matches almSuppList entry for
        // entry; almSuppList itself is appended to, not reset.
        response.result.errList = new QAsnErrInfoList();
        alarmsMonState.entrySet().forEach((alarm) -> {
            QAsnEventSuppressStru alarmSuppress = new QAsnEventSuppressStru();
            alarmSuppress.almEventID.eqType = 0x01;
            alarmSuppress.almEventID.eventID = alarm.getKey();
            alarmSuppress.suppress = alarm.getValue();
            response.almSuppList.add(alarmSuppress);
            
            QAsnErrInfo asnErrInfo = new QAsnErrInfo();
            asnErrInfo.errCode = 0;
            response.result.errList.add(asnErrInfo);
            
        });
        // Success is set only after every alarm has been encoded.
        response.result.result = 0;
    }
    
    //返回错误
    @Override
    public void encodeErrRsp(ParseException e)
    {
        // Every parse failure maps to this single result code, and almSuppList is left as it is.
        response.result.result = 1107499878;
        
    }
             
}
