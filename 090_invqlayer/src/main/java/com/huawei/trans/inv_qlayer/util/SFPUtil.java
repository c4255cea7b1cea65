/*
 * Static helpers for the inventory layer. They read named columns from an ASN option query
 * response and build operation-log entries. They also format a millisecond time and resolve
 * device, board and port names, or a board position, through the device cache and the TE MO
 * service. Lookup helpers return an empty value instead of failing when nothing is found.
 */
package com.huawei.trans.inv_qlayer.util;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.intf.plat.AsnColumnValue;
import com.huawei.network.intf.plat.AsnOptionQryRespStrcSeqOf;
import com.huawei.network.qasn.asnalarmnetinterface.AsniMapLogInfo;
import com.huawei.network.qasn.asnalarmnetinterface.AsniMapLogInfoSeq;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;

public class SFPUtil {

    /**
     * @Description：根据列名获取列的字节值，找不到时返回空字节数组
     */
    public static byte[] getColumnByte(
            AsnOptionQryRespStrcSeqOf lstColumnValue, byte[] fdnname) {
        AsnColumnValue item = getMatchItem(lstColumnValue, fdnname);
        if (item != null) {
            // Missing column gives an empty byte array, since "".getBytes() has length 0.
            return item.strValue;
        } else {
            return "".getBytes();
        }
    }

    /**
     * Returns the matched column's integer value; a missing column returns 0, which a caller
     * cannot tell apart from a stored 0.
     */
    public static Integer getColumnInt(AsnOptionQryRespStrcSeqOf lstColumnValue,
            byte[] devcsnname) {
        AsnColumnValue item = getMatchItem(lstColumnValue, devcsnname);
        if (item != null) {
            return item.intValue.intValue();
        } else {
            return 0;
        }
    }

    /**
     * Linear scan returning the first item whose column name matches byte for byte via
     * Arrays.equals, or null when none does.
     */
    private static AsnColumnValue getMatchItem(
            AsnOptionQryRespStrcSeqOf lstColumnValue, byte[] devcsnname) {
        Iterator<?> it = lstColumnValue.iterator();
        AsnColumnValue item;
        while (it.hasNext()) {
            item = (AsnColumnValue) it.next();
            if (Arrays.equals(item.strColumnName, devcsnname)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 构造操作日志
     * 
     * @param userId
     *            内部用户id
     * @param cmdID
     *            操作id
     * @param iReturn
     *            错误码
     * @param iResult
     *            结果
     * @param ipAddr
     *            对北ip
     * @param tid
     *            对北tid
     * @param stid
     *            前台tcm
     * @param devName
     *            设备名称
     * @param operateDesc
     *            操作描述
     * @return 包含该条日志的日志序列
     */
    public static AsniMapLogInfoSeq writeOperLog(BigInteger userId, int cmdID,
            BigInteger iReturn, BigInteger iResult, long ipAddr, int tid,
            int stid, String devName, String operateDesc) {
        // Builds a new sequence holding a single entry; log type and log group are always 0.
        AsniMapLogInfoSeq logInfoSeq = new AsniMapLogInfoSeq();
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
        // Stored in seconds: for example, 1234567 ms becomes 1234.
        logInfo.logTime = BigInteger.valueOf(System.currentTimeMillis() / 1000);
        logInfoSeq.add(logInfo);
        return logInfoSeq;
    }

    /**
     * Same entry as the other overload, but appended to the caller's sequence so several entries
     * can be collected in one.
     */
    public static void writeOperLog(AsniMapLogInfoSeq logInfoSeq,
            BigInteger userId, int cmdID, BigInteger iReturn,
            BigInteger iResult, long ipAddr, int tid, int stid, String devName,
            String operateDesc) {
        AsniMapLogInfo logInfo = new AsniMapLogInfo();
        logInfo.userID = userId;
        logInfo.ipAddr = BigInteger.valueOf(ipAddr);
        logInfo.oSTID = BigInteger.valueOf(stid);
        logInfo.cmdID = BigInteger.valueOf(cmdID);
        // getBytes uses the platform default charset, and a null devName or operateDesc throws
        // NullPointerException.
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
     * 日期获取
     * 
     * @param currTime
     *            时间值
     * @return 截取日期
     */
    public static String getDate(BigInteger currTime) {
        // currTime is read as milliseconds since the epoch and formatted in the default time zone.
        // A new formatter is created on each call, so no formatter state is shared between
        // threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
        Date date = new Date(currTime.longValue());
        return format.format(date);
    }

    /**
     * 根据设备id获取设备名称
     * 
     * @param devID
     *            设备id
     * @return String 设备名称
     */
    public static String getDevNameByID(int devID) throws VMFException {
        // A device missing from the cache gives an empty name.
        DevSysInfo sysInfo = TEDeviceCache.getInstance().getDevice(devID);
        if (sysInfo != null) {
            return sysInfo.getDevName();
        } else {
            return "";
        }
    }

    public static String getPortName(int iDevID, int iSlotID, int iPortID) {
        String portName = "";
        // iSlotID is the packed shelf/slot value, so 0x205 is split into shelf 2 and slot 5 before
        // the port lookup.
        TETransPort portIdx = new TETransPort(iDevID,
                MultiShelfSlotUtil.getShelfID(iSlotID), // 框
                MultiShelfSlotUtil.getSlotID(iSlotID), // 槽位
                255, iPortID);// 端口cptype
        Result<TETransPort> result = TEServiceCenter.getTEMOService()
                .getPortByNO(portIdx);
        // On a failed lookup the empty name is returned.
        if (result.isSucess()) {
            TETransPort port = result.getResultObj();
            portName = port.getName();
        }
        return portName;
    }

    public static String getBoardName(int iDevID, int iSlotID) {
        String boardName = "";
        // Splits the packed iSlotID the same way as getPortName; a failed lookup yields "".
        Result<TETransBoard> result = TEServiceCenter.getTEMOService()
                .getBoardBySlot(iDevID, MultiShelfSlotUtil.getShelfID(iSlotID),
                        MultiShelfSlotUtil.getSlotID(iSlotID));
        if (result.isSucess()) {
            TETransBoard board = result.getResultObj();
            boardName = board.getName();
        }
        return boardName;
    }

    public static String getChassisNum(int iDevID, int iSlotID) {
        String position = "";
        // Returns the board's position string, or "" when the board lookup fails.
        Result<TETransBoard> result = TEServiceCenter.getTEMOService()
                .getBoardBySlot(iDevID, MultiShelfSlotUtil.getShelfID(iSlotID),
                        MultiShelfSlotUtil.getSlotID(iSlotID));
        if (result.isSucess()) {
            TETransBoard board = result.getResultObj();
            position = board.getPosition();
        }
        return position;
    }

    public static String subString(String position) {
        // Returns the text before the first "/": "3/5" gives "3", a string with no "/" is returned
        // whole, and "" gives "".
        String[] p = position.split("/");// 截取字符串
        return p[0];
    }

}
