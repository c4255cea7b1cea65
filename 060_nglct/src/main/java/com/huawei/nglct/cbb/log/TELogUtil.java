/*
 * Records operation-log entries through WriteLog. Before each entry is converted to a LogInfoComm
 * and written, its object type and subtype IDs are filled in from the TEStaticLogCmd table,
 * falling back to 4 and 1 when the command is not in that table. Helpers convert between TELogInfo
 * and OperLogInfo, build language-specific description text from .ini resource files, and shorten
 * long log strings. Three ID sets tell callers whether a message ID carries passwords, is an
 * important log or needs a token. A static block fills these sets and reads the NE_Configuration
 * text once at class load; every log passed to convertTELogToLogInfoComm then uses that text as
 * its source.
 */
package com.huawei.nglct.cbb.log;

import com.huawei.commextend.frameutil.InterfaceRightCheck;
import com.huawei.commextend.frameutil.LogInfoComm;
import com.huawei.commextend.frameutil.WriteLog;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.platformadapter.asn.AsnLogInfo;
import com.huawei.uflight.platformadapter.asn.DateTimeType;
import com.huawei.uflight.security.operlogmgr.api.OperLogInfo;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SimpleTimeZone;

import net.quarania.fstru.FStruct;

/**
 * Util Class used for provide static Log function.<br>
 * TELogUtil is an util class which contains some basic log functions such as writing operation logs.
 * 
 */
public class TELogUtil
{
    /**
     * Saved in file or http request, need to hide password.
     */
    private static Set<Integer> SFID_IN_OR_OUT_XML_CONTAINS_PWD = new HashSet<Integer>();
    /**
     * IDs of important operation logs; isContainsImportancePrint tests membership here and the
     * static block fills it.
     */
    private static Set<Integer> SFID_IMPORTANCE = new HashSet<Integer>();
    /**sfid from http request which needs the token parameter*/
    private static Set<Integer> SFID_IN_NEEDTOKEN_FROMHTTPREQUEST = new HashSet<Integer>();
    private static final int LOG_CMD_BATCH_WRITE_LOG = 0x4B4;
    
    /**
     * Return code of WriteLog.writeOperLog that batchWriteLogListUseAsn treats as success; any
     * other value there is logged as a failure.
     */
    private static final int EI_SUCCESS = 0;
    
    /**
     * Written to nLogClass of every AsnLogInfo built by getAsnLogInfo.
     */
    private static final int LOG_CLASS = 1;
    private static final int PROC_ID_SEC = 52;
    /**
     * Relative path res/stringresource_<language>.ini, built once in the static block from the
     * language set at class load.
     */
    private static String resFilePath = null;
    /**
     * NE_Configuration text from resFilePath, set as the source of each LogInfoComm; it stays null
     * if the lookup returns null, and then no source is set.
     */
    private static String neconfigure = null;
    
    static {
        // messages whose XML (either direction) contains passwords
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(12288);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(12290);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(1025);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(67056);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(67057);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2179679);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2179683);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2139392);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2117651);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2556058);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2556059);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2106162);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2106165);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2556063);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2106168);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2132438);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2167973);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2106163);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2179530);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2179531);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2179532);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2142332);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2142334);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2142331);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2142333);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2181595);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2181875);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2181876);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2181877);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2181878);
        
        // ImportantOperLogID
        SFID_IMPORTANCE.add(2555987);
        SFID_IMPORTANCE.add(2179826);
        SFID_IMPORTANCE.add(2179571);
        SFID_IMPORTANCE.add(2181419);
        SFID_IMPORTANCE.add(2107410);
        
        // Message IDs for which isNeedToken returns true.
        SFID_IN_NEEDTOKEN_FROMHTTPREQUEST.add(2106575);
        SFID_IN_NEEDTOKEN_FROMHTTPREQUEST.add(2181140);
        SFID_IN_NEEDTOKEN_FROMHTTPREQUEST.add(2180209);
        
        // More password-bearing IDs; these are sets, so adding them after the other groups does
        // not change any membership result.
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2180950);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2180951);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2180952);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(2180953);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(217224);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(24608);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(24600);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(24602);
        SFID_IN_OR_OUT_XML_CONTAINS_PWD.add(24601);
        
        // The language is read here only once, so later language changes do not reach neconfigure,
        // unlike the resource lookups in getOperationResultDes and getDescByLanguage, which read
        // it on each call.
        resFilePath = "res" + File.separator + "stringresource_"
                + TESysManagerBean.getInstance().getlanguage() + ".ini";
        neconfigure = TEResourceUtil.getInstance(resFilePath).getString("NE_Configuration");
    }
    
    /**
     * Send request to store log information in AM. <br>
     * 
     * @param logInfo log information
     * @return 1 if the write result is not 1, otherwise 0
     */
    protected static int writeLogOfIntegeration(TELogInfo logInfo)
    {
        int succeed = 0;
        // Only a write result of exactly 1 gives 0; every other value, including 0, gives 1.
        if (1 != batchWriteLogUseAsn(logInfo))
        {
            succeed = 1;
        }
        return succeed;
    }
    
    /**
     * put TE log to log list and write log to AM.
     * 
     * @param logInfoList log info list
     */
    protected static void batchWriteLogListUseAsn(ArrayList<TELogInfo> logInfoList)
    {
        int size;
        int i;
        int result = 0;
        
        size = logInfoList.size();
        // Each entry is written on its own; a failed write is only logged and the loop goes on, so
        // one failure does not stop the rest and nothing is returned to the caller. A null list
        // throws a NullPointerException at size().
        for (i = 0; i < size; i++)
        {
            TELogInfo logInfo = logInfoList.get(i);
            
            TEOperCmdType cmdType = TEStaticLogCmd.getInstance().getCmdType(logInfo.getCmdID());
            // The IDs are set on the caller's TELogInfo object itself, so the list entries keep
            // the looked-up or default 4/1 values after the call.
            if (null == cmdType)
            {
                logInfo.setOTID(4);
                logInfo.setOSTID(1);
            }
            else
            {
                logInfo.setOTID(cmdType.objectTID);
                logInfo.setOSTID(cmdType.objectSubTID);
            }
            LogInfoComm logComm = convertTELogToLogInfoComm(logInfo);
            result = WriteLog.writeOperLog(logComm);
            if (EI_SUCCESS != result)
            {
                TELogFactory.getNormalLogger().info("[batchWriteLogListUseAsn] write log fail.result= " + result);
            }
        }
    }
    
    /**
     * creat asn log information.
     * 
     * @param logInfo log info
     * @return asn log
     */
    private static AsnLogInfo getAsnLogInfo(OperLogInfo logInfo)
    {
        AsnLogInfo asnLogInfo = new AsnLogInfo();
        
        // Builds the ASN record field by field, widening each integer to BigInteger.
        asnLogInfo.userID = BigInteger.valueOf(logInfo.getUserID());
        
        // The location string is turned into a numeric IPv4 value by IPAddressUtil before it is
        // wrapped.
        asnLogInfo.ipAddr = BigInteger
                .valueOf(Long.valueOf(IPAddressUtil.convertIPStrToLong(logInfo.getLocation())));
        
        asnLogInfo.oTID = new BigInteger(Integer.toString(logInfo.getTid()));
        
        asnLogInfo.oTSID = BigInteger.valueOf(logInfo.getSid());
        
        asnLogInfo.cmdID = BigInteger.valueOf(logInfo.getCmdID());
        
        // A null description or object is replaced with an empty string on the passed OperLogInfo
        // itself, so the caller sees the change; the text is then encoded as UTF-8 bytes.
        if (null == logInfo.getOperateDesc())
        {
            logInfo.setOperateDesc("");
        }
        asnLogInfo.operDesc = logInfo.getOperateDesc().getBytes(Charset.forName("UTF-8"));
        
        if (null == logInfo.getOperateObject())
        {
            logInfo.setOperateObject("");
        }
        asnLogInfo.operteObject = logInfo.getOperateObject().getBytes(Charset.forName("UTF-8"));
        
        asnLogInfo.result = new BigInteger(Integer.toString(logInfo.getResult()));
        
        asnLogInfo.errorcode = new BigInteger(Integer.toString(logInfo.getErrCode()));
        
        // 此值写死为0
        asnLogInfo.nLogType = new BigInteger(Integer.toString(0));
        // 同上,此值写死为0
        asnLogInfo.nLogGroupID = new BigInteger(Integer.toString(0));
        
        // 年月日精确到秒
        DateTimeType operateTime = new DateTimeType();
        // The time stamp is the current clock time in GMT, not the operate time held in logInfo.
        Calendar todaysDate = Calendar.getInstance(new SimpleTimeZone(0, "GMT"));
        
        operateTime.year = BigInteger.valueOf(todaysDate.get(Calendar.YEAR));
        // Calendar months count from zero, so March is returned as 2 and stored as 3.
        operateTime.month = BigInteger.valueOf(todaysDate.get(Calendar.MONTH) + 1);
        operateTime.day = BigInteger.valueOf(todaysDate.get(Calendar.DAY_OF_MONTH));
        operateTime.hour = BigInteger.valueOf(todaysDate.get(Calendar.HOUR_OF_DAY));
        operateTime.minute = BigInteger.valueOf(todaysDate.get(Calendar.MINUTE));
        operateTime.second = BigInteger.valueOf(todaysDate.get(Calendar.SECOND));
        asnLogInfo.operateTime = operateTime;
        
        asnLogInfo.nLogClass = new BigInteger(Integer.toString(LOG_CLASS));
        
        return asnLogInfo;
    }
    
    /**
     * handle log info list.
     * 
     * @param logInfoList log info list
     * @return asn log list
     */
    private static List<OperLogInfo> handleLogInfoList(ArrayList<TELogInfo> logInfoList)
    {
        int size;
        int i;
        
        size = logInfoList.size();
        // Same ID lookup and 4/1 default as batchWriteLogUseAsn, but each entry is converted to an
        // OperLogInfo and collected in order instead of being written.
        List<OperLogInfo> operLogInfoList = new ArrayList<OperLogInfo>(size);
        for (i = 0; i < size; i++)
        {
            TELogInfo logInfo = logInfoList.get(i);
            
            TEOperCmdType cmdType = TEStaticLogCmd.getInstance().getCmdType(logInfo.getCmdID());
            if (null == cmdType)
            {
                logInfo.setOTID(4);
                logInfo.setOSTID(1);
            }
            else
            {
                logInfo.setOTID(cmdType.objectTID);
                logInfo.setOSTID(cmdType.objectSubTID);
            }
            
            operLogInfoList.add(TELogUtil.convertTELogToOperLog(logInfo));
        }
        return operLogInfoList;
    }
    
    /**
     * Send request to store log information in AM.
     * 
     * @param logInfo log information
     * @return int write result
     */
    public static int batchWriteLogUseAsn(TELogInfo logInfo)
    {
        int result = 0;
        // logInfo must be non-null, since getCmdID is called before any check; the OTID and OSTID
        // already on it are always overwritten by the lookup or the 4/1 default.
        TEOperCmdType cmdType = TEStaticLogCmd.getInstance().getCmdType(logInfo.getCmdID());
        if (null == cmdType)
        {
            logInfo.setOTID(4);
            logInfo.setOSTID(1);
        }
        else
        {
            logInfo.setOTID(cmdType.objectTID);
            logInfo.setOSTID(cmdType.objectSubTID);
        }
        
        LogInfoComm logComm = TELogUtil.convertTELogToLogInfoComm(logInfo);
        // The WriteLog result is returned unchanged; callers in this class treat 0 as success.
        result = WriteLog.writeOperLog(logComm);
        
        return result;
    }
    
    /**
     * Send request to store log information in AM.
     * 
     * @param logInfo log information
     * @return the written log result.
     */
    @SuppressWarnings("deprecation")
    public static int batchWriteLogUseAsn(OperLogInfo logInfo)
    {
        // A null argument gives a null TELogInfo, which then throws a NullPointerException in the
        // overload it is passed to. The tid and sid copied here are replaced there by the command
        // lookup.
        TELogInfo teLogInfo = TELogUtil.convertOperLogToTELog(logInfo);
        
        int writeLogResult = batchWriteLogUseAsn(teLogInfo);
        
        if (0 != writeLogResult)
        {
            TELogFactory.getNormalLogger().info("[batchWriteLogUseAsn] write log fail.result= {}", writeLogResult);
        }
        
        return writeLogResult;
    }
    
    /**
     * Send async message to receiver use command code. <br>
     * 
     * @param cmdCode command code of the message
     * @param req FStruct message data to be send
     * @param timeOut timeout of the request
     * @return int value, the send result.
     */
    public static int sendAsyncMessageUseCmdCode(int cmdCode, FStruct req, int timeOut)
    {
        MSGHead msgHead = MSGHeadBuilder.createMSGHead(cmdCode);
        // The receiver is process 0x34, handle 0 and module 0; the header from MSGHeadBuilder
        // provides the rest, and sending is delegated to TEASN1CommMgr with the given timeout.
        msgHead.receiverProcID = (byte) 0x34;
        msgHead.receiverProcHandle = (byte) 0x00;
        msgHead.receiverModule = 0;
        
        return TEASN1CommMgr.sendAsyncRequest(msgHead, req, timeOut);
    }
    
    /**
     * convert TE log information to operation log information.<br>
     * 
     * @param logInfo log information
     * @return OperLogInfo converted log, null if logInfo is null.
     */
    public static OperLogInfo convertTELogToOperLog(TELogInfo logInfo)
    {
        if (null == logInfo)
        {
            return null;
        }
        
        // Despite its name, this local holds the result value, not the error code; it is written
        // as the result and is also the code looked up for text below.
        int errCode = logInfo.getResult();
        
        OperLogInfo operLog = new OperLogInfo();
        operLog.setCmdID(logInfo.getCmdID());
        operLog.setUserID(logInfo.getUserID());
        operLog.setLocation(logInfo.getLocation());
        operLog.setOperateName(logInfo.getOperateName());
        operLog.setOperateObject(logInfo.getOperateObject());
        operLog.setOperateDesc(logInfo.getOperateDesc());
        // With no result text (null or empty), the text comes from TEErrorResourceUtil for the
        // result value; otherwise the given text is kept.
        if (null == logInfo.getOperateResult() || logInfo.getOperateResult().isEmpty())
        {
            String errStr = TEErrorResourceUtil.getErrCodeResWithDot(errCode);
            operLog.setOperateResult(errStr);
        }
        else
        {
            operLog.setOperateResult(logInfo.getOperateResult());
        }
        
        operLog.setResult(errCode);
        operLog.setErrCode(logInfo.getErrCode());
        operLog.setOperateTime(logInfo.getOperateTime());
        operLog.setUserName(logInfo.getUserName());
        operLog.setSid(logInfo.getOSTID());
        operLog.setTid(logInfo.getOTID());
        operLog.setErrInfo(logInfo.getErrInfo());
        return operLog;
    }
    
    /**
     * convert operation log information to TE log information.<br>
     * 
     * @param operLogInfo operation log information
     * @return TELogInfo converted log, null if operLogInfo is null.
     */
    public static TELogInfo convertOperLogToTELog(OperLogInfo operLogInfo)
    {
        if (null == operLogInfo)
        {
            return null;
        }
        
        TELogInfo logInfo = new TELogInfo();
        logInfo.setCmdID(operLogInfo.getCmdID());
        logInfo.setUserID(operLogInfo.getUserID());
        logInfo.setLocation(operLogInfo.getLocation());
        logInfo.setOperateName(operLogInfo.getOperateName());
        logInfo.setOperateObject(operLogInfo.getOperateObject());
        logInfo.setOperateDesc(operLogInfo.getOperateDesc());
        logInfo.setOperateResult(operLogInfo.getOperateResult());
        // 同步result
        logInfo.setResult(operLogInfo.getResult());
        logInfo.setErrCode(operLogInfo.getErrCode());
        
        logInfo.setOperateTime(operLogInfo.getOperateTime());
        logInfo.setUserName(operLogInfo.getUserName());
        // The sid is narrowed by the cast to fit TELogInfo's int field.
        logInfo.setOSTID((int) operLogInfo.getSid());
        logInfo.setOTID(operLogInfo.getTid());
        logInfo.setErrInfo(operLogInfo.getErrInfo());
        
        return logInfo;
    }
    
    /**
     * transfer to TELog Object .
     * 
     * @param operLogInfoList log information list
     * @return transfer to TELog result.
     */
    public static List<TELogInfo> convertTELogList(List<OperLogInfo> operLogInfoList)
    {
        // Always returns a new, non-null list. A null or empty input gives an empty list, and null
        // elements are skipped, so the output can be shorter than the input.
        if (null != operLogInfoList && !operLogInfoList.isEmpty())
        {
            TELogInfo logInfo = null;
            List<TELogInfo> logInfoList = new ArrayList<TELogInfo>(operLogInfoList.size());
            for (OperLogInfo operLogInfo : operLogInfoList)
            {
                logInfo = convertOperLogToTELog(operLogInfo);
                if (null == logInfo)
                {
                    continue;
                }
                logInfoList.add(logInfo);
            }
            return logInfoList;
        }
        
        return new ArrayList<TELogInfo>();
    }
    
    /**
     * get operation result and return string description .
     * 
     * @param logInfo log info
     * @return operation result description.
     */
    public static String getOperationResultDes(TELogInfo logInfo)
    {
        if (null == logInfo)
        {
            return "";
        }
        
        TEResourceUtil res = null;
        StringBuffer filePath = new StringBuffer();
        // The resource file funcdesres_<language>.ini under RESOURCE_PROFILE_PATH is resolved
        // again on each call, so the current language is used.
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEResourceUtil.getInstance(filePath.toString());
        
        int errCode = logInfo.getErrCode();
        String errStr = TEErrorResourceUtil.getErrCodeResWithDot(errCode);
        
        int result = logInfo.getResult();
        // Results 1 and 2 add the same suffix; for example result 2 with error code 5 gives the
        // error text followed by "(", the ERRORCODE label, "5)". Any other result returns the
        // error text alone.
        if (1 == result)
        {
            errStr = errStr + "(" + res.getString("ERRORCODE") + errCode + ")";
        }
        else if (2 == result)
        {
            errStr = errStr + "(" + res.getString("ERRORCODE") + errCode + ")";
        }
        
        return errStr;
    }
    
    /**
     * get description by language.
     * 
     * @param info: String characters description for Chinese and English.
     * @return String resource description.
     */
    public static String getDescByLanguage(String info)
    {
        TEResourceUtil res = null;
        StringBuffer filePath = new StringBuffer();
        // Looks up the key in the same funcdesres file used by getOperationResultDes, for the
        // language in effect at call time.
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEResourceUtil.getInstance(filePath.toString());
        
        return res.getString(info);
    }
    
    /**
     * check sfid isContainsPasswordPrint.<br>
     * 
     * @param sfid to check.<br>
     * @return true, contains password; false, not contains password.<br>
     */
    public static boolean isContainsPasswordPrint(int sfid)
    {
        // The int is boxed to look it up in the set; the same pattern is used by the two checks
        // below.
        if (SFID_IN_OR_OUT_XML_CONTAINS_PWD.contains(Integer.valueOf(sfid)))
        {
            return true;
        }
        return false;
    }
    
    /**
     * check sfid isContainsImportancePrint.<br>
     * 
     * @param sfid to check.<br>
     * @return true, important log; false, not important log.<br>
     */
    public static boolean isContainsImportancePrint(int sfid)
    {
        if (SFID_IMPORTANCE.contains(Integer.valueOf(sfid)))
        {
            return true;
        }
        return false;
    }
    
    /**
     * check sfid is SFID_IN_NEEDTOKEN_FROMHTTPREQUEST.<br>
     * 
     * @param sfid to check.<br>
     * @return true, token needed; false, token not needed.<br>
     */
    public static boolean isNeedToken(int sfid)
    {
        if (SFID_IN_NEEDTOKEN_FROMHTTPREQUEST.contains(Integer.valueOf(sfid)))
        {
            return true;
        }
        return false;
    }
    
    /**
     * 日志字符串长度超过最大日志长度时，将字符串截短并以"..."结尾
     * 
     * @param logStr String 需要截短的日志字符串
     * @return String 截短后的日志字符串
     */
    public static String splitLogInfoStr(String logStr)
    {
        // The limit is compared with the character count, not the byte count. The limit must be at
        // least 3, or substring gets a negative end and throws; a null logStr throws a
        // NullPointerException.
        int maxLogByteSize = TESysManagerBean.getInstance().getMaxLogByteSize();
        if (logStr.length() > maxLogByteSize)
        {
            // Keeps maxLogByteSize - 3 characters and adds "...", so the result is exactly the
            // limit long; with a limit of 10, a 12-character string becomes 7 characters plus
            // "...".
            return logStr.substring(0, maxLogByteSize - 3) + "...";
        }
        
        return logStr;
    }
    
    /**
     * Builds the LogInfoComm that WriteLog.writeOperLog writes, or returns null for a null input.
     * Only command, user, address, object, description, result, error code and the two object IDs
     * are copied; the name, result text, time and user name of the TELogInfo are not. Because the
     * user name is looked up with the numeric user ID, getUserInfoByUserID must return a non-null
     * user.
     */
    public static LogInfoComm convertTELogToLogInfoComm(TELogInfo logInfo)
    {
        if (null == logInfo)
        {
            return null;
        }
        
        LogInfoComm logCom = new LogInfoComm();
        logCom.setCmdID(logInfo.getCmdID());
        // The field named userID is given the user name found for the numeric ID, not the ID
        // itself.
        logCom.setUserID(InterfaceRightCheck.getUserInfoByUserID(logInfo.getUserID()).getUserName());
        logCom.setIpAddr(logInfo.getLocation());
        logCom.setOperateObject(logInfo.getOperateObject());
        logCom.setOperateDesc(logInfo.getOperateDesc());
        logCom.setResult(logInfo.getResult());
        logCom.setErrorCode(logInfo.getErrCode());
        logCom.setOSTID(logInfo.getOSTID());
        logCom.setOTID(logInfo.getOTID());
        // The source is left at the LogInfoComm default when the NE_Configuration lookup gave null
        // at class load.
        if (null != neconfigure)
        {
            logCom.setSource(neconfigure);
        }
        return logCom;
    }
}
