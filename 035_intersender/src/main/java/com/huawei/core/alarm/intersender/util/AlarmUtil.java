package com.huawei.core.alarm.intersender.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.uflight.necomm.ssl.Configurator;
import com.huawei.uflight.necomm.ssl.Context;
import com.huawei.uflight.necomm.ssl.SSLIntializtionException;
import com.huawei.core.alarm.intersender.service.TEServiceCenter;
import com.huawei.core.alarm.overqx.buffer.almbuffer.MultiShelfSlotUtil;
import com.huawei.core.util.errorcode.Result;
import com.beldatra.imap.common.asn1.common.add.AsnColumnValue;
import com.beldatra.imap.common.asn1.common.notify.AsnOptionQryRespStrcSeqOf;
import com.huawei.network.qasn.asnalarmnetinterface.AsniMapLogInfo;
import com.huawei.network.qasn.asnalarmnetinterface.AsniMapLogInfoSeq;
import com.huawei.vmf.adapter.asn.common.AsnDateTimeType;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 类功能描述: 
 *  
 *  AlarmUtil tool class
 */
public class AlarmUtil {	
	 private static final Logger LOGGER = LoggerFactory.getLogger(AlarmUtil.class);

	 public static final String CERT_PATH = System.getenv().get("SSL_ROOT") + File.separator + "internal";
	 
	 public static final String OPTION_XML = "option.xml";

	 private static String nmuuid = "";

    /**
     * 获取网管设备的uuid
     *
     * @return String uuid
     */
    public static String getNMuuid() {
        if (!"".equals(nmuuid))
            return nmuuid;

        String strURL = "https://127.0.0.1:13302";

        // 设置URL参数,获取传输网管设备信息
        try {
            strURL += "/svc/is/v2/abs/systems/list?system_type=" + URLEncoder.encode("u2000nm", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("getNMUUIDUrl failed!", e);
        }

        JSONObject retObj = new JSONObject();
        try {
            HttpsURLConnection connection = null;
            URL putUrl = new URL(strURL);
            connection = (HttpsURLConnection) putUrl.openConnection();
            connection.setRequestMethod("GET");
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("User-Agent", "profile");

            setSSLMode(connection);
            connection.connect();
            int iRet = connection.getResponseCode();
            if (HttpsURLConnection.HTTP_NOT_FOUND != iRet) { // 404
                InputStream is = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder sTotalLine = new StringBuilder();
                String sCurrentLine = reader.readLine();
                while (sCurrentLine != null) {
                    sTotalLine.append(sCurrentLine);
                    sCurrentLine = reader.readLine();
                }

                is.close();
                reader.close();

                JSONArray jsonArray = new JSONArray();
                jsonArray.add(sTotalLine.toString());

                // jsonArray里面仅一个元素
                if (jsonArray.size() > 0) {
                    retObj = jsonArray.getJSONObject(0);
                }
            }
            connection.disconnect();
        } catch (MalformedURLException e) {
            LOGGER.error("URL failed." + "Url is:" + strURL, e);
        } catch (IOException e) {
            LOGGER.error("HttpsURLConnection failed." + "Url is:" + strURL, e);
        } catch (JSONException e) {
            LOGGER.error("JSONObject failed." + "Url is:" + strURL);
        }

        try {
            String uuid = retObj.getString("uuid");
            nmuuid = (uuid == null) ? "" : uuid;
        } catch (JSONException e) {
            LOGGER.error("get uuid from jsonObject failed!");
        }

        LOGGER.info("nmUUID is:{}", nmuuid);
        return nmuuid;
    }

    /**
     * 设置SSL，生成SocketFactory，访问节点需要证书
     *
     * @param conn 连接对象
     */
    public static void setSSLMode(HttpsURLConnection conn) {
        // 根据证书配置生成SSLSocketFactory
        SSLSocketFactory factory = null;
        Configurator config = new Configurator(CERT_PATH,OPTION_XML);
        Context context=new Context();
        try {
            context.init(config);
            factory = (SSLSocketFactory) context.createSocketFactory();
        } catch (SSLIntializtionException e) {
            LOGGER.error("TECommonUtils.setSSLMode error:" + e.getMessage());
        }

        if (null != conn) {
            conn.setSSLSocketFactory(factory);
        }
    }

    /**
     * Obtains the string attribute value in the ASN1 structure from the input by name
     * 从入参中根据属性名取出ASN1结构中的字符串属性值
     * 
     * @param lstColumnValue ASN1 structure
     * @param fdnname attribute name
     * @return String value
     */
    public static byte[] getColumnByte(AsnOptionQryRespStrcSeqOf lstColumnValue, byte[] fdnname) {
        AsnColumnValue item = getMatchItem(lstColumnValue, fdnname);
        if (item != null) {
            return item.strValue;
        }
        return "".getBytes();
    }

    /**
     * Obtains the integer attribute value in the input parameter according to the attribute name.
     * 从入参中根据属性名取出ASN1结构中的整型属性值
     * 
     * @param lstColumnValue ASN1 structure
     * @param devcsnname attribute name
     * @return int value
     */
    public static Integer getColumnInt(AsnOptionQryRespStrcSeqOf lstColumnValue, byte[] devcsnname) {
        AsnColumnValue item = getMatchItem(lstColumnValue, devcsnname);
        if (item != null) {
            return item.intValue.intValue();
        }
        return 0;
    }

    /**
     * Compare attribute names
     * 比对属性名称
     *
     * @param lstColumnValue ASN1 structure
     * @param devcsnname attribute name
     * @return Match item
     */
    private static AsnColumnValue getMatchItem(AsnOptionQryRespStrcSeqOf lstColumnValue, byte[] devcsnname) {
        Iterator<?> it = lstColumnValue.iterator();
        while (it.hasNext()) {
            AsnColumnValue item = (AsnColumnValue) it.next();
            if (Arrays.equals(item.strColumnName, devcsnname)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Builds a new operation log sequence containing one log entry.
     * 构造包含一条操作日志的新序列
     *
     * @param userId user ID
     * @param cmdID command ID
     * @param iReturn error code
     * @param iResult operation result
     * @param ipAddr IP address
     * @param tid object type ID
     * @param stid object subtype ID
     * @param devName operated object
     * @param operateDesc operation description
     * @return AsniMapLogInfoSeq 返回序列
     */
    public static AsniMapLogInfoSeq writeOperLog(BigInteger userId, int cmdID, BigInteger iReturn,
            BigInteger iResult, long ipAddr, int tid, int stid, String devName, String operateDesc) {
        AsniMapLogInfoSeq logInfoSeq = new AsniMapLogInfoSeq();
        // 构造操作日志结构
        AsniMapLogInfo logInfo = new AsniMapLogInfo();
        logInfo.userID = userId;
        logInfo.ipAddr = BigInteger.valueOf(ipAddr);
        logInfo.oSTID = BigInteger.valueOf(stid);
        logInfo.cmdID = BigInteger.valueOf(cmdID);
        logInfo.operateObject = devName.getBytes();
        logInfo.operateDesc = operateDesc.getBytes();
        logInfo.errorCode = iReturn;
        logInfo.nLogType = BigInteger.valueOf(0);
        logInfo.oTID = BigInteger.valueOf(tid);
        logInfo.result = iResult;
        logInfo.iLogGroupID = BigInteger.valueOf(0);
        logInfo.logTime = BigInteger.valueOf(System.currentTimeMillis() / 1000);
        logInfoSeq.add(logInfo);
        return logInfoSeq;
    }

    /**
     * Writes operation logs to the existing logInfoSeq parameter value.
     * 用于向现有logInfoSeq入参赋值写日志
     *
     * @param logInfoSeq log sequence to append to
     * @param userId    user ID
     * @param cmdID command ID
     * @param iReturn error code
     * @param iResult operation result
     * @param ipAddr IP address
     * @param tid object type ID
     * @param stid object subtype ID
     * @param devName operated object
     * @param operateDesc operation description
     */
    public static void writeOperLog(AsniMapLogInfoSeq logInfoSeq, BigInteger userId, int cmdID, BigInteger iReturn,
            BigInteger iResult, long ipAddr, int tid, int stid, String devName, String operateDesc) {

        // 构造操作日志结构
        AsniMapLogInfo logInfo = new AsniMapLogInfo();
        logInfo.userID = userId;
        logInfo.ipAddr = BigInteger.valueOf(ipAddr);
        logInfo.oSTID = BigInteger.valueOf(stid);
        logInfo.cmdID = BigInteger.valueOf(cmdID);
        logInfo.operateObject = devName.getBytes();
        logInfo.operateDesc = operateDesc.getBytes();
        logInfo.errorCode = iReturn;
        logInfo.nLogType = BigInteger.valueOf(0);
        logInfo.oTID = BigInteger.valueOf(tid);
        logInfo.result = iResult;
        logInfo.iLogGroupID = BigInteger.valueOf(0);
        logInfo.logTime = BigInteger.valueOf(System.currentTimeMillis() / 1000);
        logInfoSeq.add(logInfo);
    }

    /**
     * Converting time
     *
     * @param currTime time in milliseconds
     * @return String type date
     */
    public static String getDate(BigInteger currTime) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
        Date date = new Date(currTime.longValue());
        return format.format(date);
    }

    /**
     * Queries the device name by device ID.
     *
     * @param devID device ID
     * @return device name
     * @throws VMFException VMF exception
     */
    public static String getDevNameByID(int devID) throws VMFException {

        DevSysInfo sysInfo = TEDeviceCache.getInstance().getDevice(devID);
        if (null != sysInfo) {
            return sysInfo.getDevName();
        }
        return "";
    }

    /**
     * 查询端口名称
     *
     * @param iDevID device ID
     * @param iSlotID slot ID
     * @param iPortID port ID
     * @return 端口名称
     */
    @SuppressWarnings({ "unused" })
    public static String getPortName(int iDevID, int iSlotID, int iPortID) {
        String portName = "";
        TETransPort portIdx = new TETransPort(iDevID, MultiShelfSlotUtil.getShelfID(iSlotID), MultiShelfSlotUtil.getSlotID(iSlotID), 255, iPortID);
        Result<TETransPort> result = TEServiceCenter.getTEMOService().getPortByNO(portIdx);

        if (result.isSucess()) {
            TETransPort port = result.getResultObj();
            portName = port.getName();
        }

        return portName;
    }

    /**
     * 查询板卡名称
     *
     * @param iDevID device ID
     * @param iSlotID slot ID
     * @return 板卡名称
     */
    @SuppressWarnings({ "unused" })
    public static String getBoardName(int iDevID, int iSlotID) {
        String boardName = "";

        Result<TETransBoard> result = TEServiceCenter.getTEMOService().getBoardBySlot(iDevID, MultiShelfSlotUtil.getShelfID(iSlotID), MultiShelfSlotUtil.getSlotID(iSlotID));
        if (result.isSucess()) {
            TETransBoard board = result.getResultObj();
            boardName = board.getName();
        }
        return boardName;
    }

    /**
     * 把字符串转换成时间
     * @param strdate date string in the format yyyy-MM-dd'T'HH:mm:ss
     * @return date and time, or null if the string cannot be parsed
     */
    public static AsnDateTimeType decodeDateTime(String strdate){

        AsnDateTimeType dateTime=new AsnDateTimeType();
        Date date = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // 首先把字符串理解为日期
        try {
            date = dateFormat.parse(strdate);
        } catch (ParseException e) {
            return null;
        }

        Calendar cal=GregorianCalendar.getInstance();
        cal.setTime(date);
        dateTime.year=BigInteger.valueOf(cal.get(Calendar.YEAR));
        dateTime.month=BigInteger.valueOf(cal.get(Calendar.MONTH)+1);
        dateTime.day=BigInteger.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        dateTime.hour=BigInteger.valueOf(cal.get(Calendar.HOUR_OF_DAY));
        dateTime.minute=BigInteger.valueOf(cal.get(Calendar.MINUTE));
        dateTime.second=BigInteger.valueOf(cal.get(Calendar.SECOND));

        return dateTime;

    }

}
