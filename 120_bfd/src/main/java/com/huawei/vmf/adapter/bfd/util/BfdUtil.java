/*
 * Gathers BFD constants and static helpers. The helpers fill the error list of link-BFD responses,
 * turn client wildcards into SQL LIKE patterns, serialize objects to JSON through one shared
 * Jackson mapper, take the BFD name out of an FDN, build ASN resource identifiers, map numeric
 * operator codes to CompareOperator, and write operation logs. The static initializer configures
 * the mapper at class load, before any toJson call can use it. The only static state the helpers
 * hold is that mapper and the logger.
 */
package com.huawei.vmf.adapter.bfd.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmsUtilErrInfo;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResultRsp;
import com.huawei.vmf.adapter.bfd.Activator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.dao.CompareOperator;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BfdUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(BfdUtil.class);

    /**
     * Shared by every toJson call. It is configured once in the static block below and never
     * changed afterwards.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     *  Concatenated Path down: 微观环路造成的级联DOWN
     */
    public static final String REASON_CONCAT_PATH_DOWN = "Concatenated";

    /**
     *  部分接口下发成功
     */
    public static final int TE_ERR_OPERERROR_PART_SUCCESS = 1107329313;

    /**
     *  PTN7900设备类型
     */
    public static final String DEVTYPE_PTN7900 = "PTN7900";

    /**
     * 子接口标识
     */
    public static final String INTERFACE_SUBIF_IDENTIFY = "SUBIF";

    /**
     *  U2K绑定场景: VRRP单跳环回口名称
     */
    public static final String U2K_E2E_NMLIP = "BFDVRRP_E2E";

    /**
     * 休眠3秒
     */
    public static final int THREAD_SLEEP_TIME = 3000;

    /**
     * 自动创建BFD
     */
    public static final int AUTO_CREATE_BFD_LOCALID = 1;

    /**
     * 无需自动创建BFD
     */
    public static final int NOAUTO_CREATE_BFD_LOCALID = 0;

    /**
     *  E2E 单跳动态
     */
    public static final int BFD_SINGLE_HOP_E2E = 3;

    /**
     *  E2E 多跳动态
     */
    public static final int BFD_MULTI_HOP_E2E = 4;

    /**
     *  单跳动态
     */
    public static final int BFD_SINGLE_HOP_DEV = 0;

    /**
     *  多跳动态
     */
    public static final int BFD_MULTI_HOP_DEV = 1;

    /**
     *  BFD创建方式 动态BFD
     */
    public static final int BFD_CREATE_AUTO = 1;

    /**
     *  BFD创建方式 静态BFD
     */
    public static final int BFD_CREATE_STATIC = 0;

    /**
     *  绑定对象类型 IP绑定
     */
    public static final int BFD_LINKTYPE_IP = 0;

    /**
     *  绑定对象类型 LDP LSP
     */
    public static final int BFD_LINKTYPE_LDPLSP = 1;

    /**
     *  绑定对象类型 TE LSP
     */
    public static final int BFD_LINKTYPE_TELSP = 2;

    /**
     *  绑定对象类型 TE Tunnel
     */
    public static final int BFD_LINKTYPE_TETUNNEL = 3;

    /**
     *  绑定对象类型 VLL PW
     */
    public static final int BFD_LINKTYPE_VLLPW = 4;

    /**
     *  绑定对象类型 VSI PW
     */
    public static final int BFD_LINKTYPE_VSIPW = 5;

    /**
     *  绑定对象类型 VRF
     */
    public static final int BFD_LINKTYPE_VRF = 6;


    /**
     *  默认绑定对象类型
     */
    public static final int BFD_LINKTYPE_DEFAULT = BFD_LINKTYPE_IP;

    /**
     *  绑定对象类型: V5版本定义常量
     */
    public static final int BINDTYPE_V5_IPLINK = 1;
    /**
     * V5 bind-type codes start at 1, unlike the V8 codes below, which start at 0.
     */
    public static final int BINDTYPE_V5_VRF = 2;
    public static final int BINDTYPE_V5_PW = 3;
    public static final int BINDTYPE_V5_TE = 4;
    public static final int BINDTYPE_V5_TELSP = 5;
    public static final int BINDTYPE_V5_VSIPW = 6;

    /**
     *  绑定对象类型: PWE3, VSIPW_Service
     */
    public static final int BINDTYPE_V5_PWE3 = 7;
    public static final int BINDTYPE_V5_VSIPW_SERVICE = 8;

    /**
     *  绑定对象类型: V8版本定义常量
     */
    public static final int BINDTYPE_V8_IP = 0;
    /**
     * The V8 bind codes 0 to 5 equal the BFD_LINKTYPE values above one for one, from IP 0 to VSI
     * PW 5.
     */
    public static final int BINDTYPE_V8_LDPLSP = 1;
    public static final int BINDTYPE_V8_TELSP = 2;
    public static final int BINDTYPE_V8_TETUNNEL = 3;
    public static final int BINDTYPE_V8_VLLPW = 4;
    public static final int BINDTYPE_V8_VSIPW = 5;

    public static final String BFD_STR = "BFD";

    public static final String EQUAL_MARK_STR = "=";

    public static final String NE_STR = "NE";

    public static final String PW_STR = "PW";

    public static final String PWE3_STR = "PWE3";

    /**
     * getBfdName splits an FDN at the first occurrence of this character.
     */
    public static final String VERTICAL_LINE_STR = "|";

    public static final String COMMA_STR = ",";

    public static final String NE_EQUAL_STR = "NE=";

    public static final String BLANK_STRING = "";

    public static final String NEW_LINE = "\n";

    public static final String INVALID_INTERFACE = "Invalid0";

    // BFD DOWN原因
    public static final String REASON_RECEIVE_ADMIN_DOWN = "Receive";
    public static final String REASON_ADMIN_DOWN = "Administratively";
    public static final String REASON_NO_DIAGNOSTIC = "No";

    /**
     * A negative default, so it cannot be mistaken for a real zero code.
     */
    public static final int INT_DEFAULT_INVALID = -1;

    // 无效值
    public static final String INVALID_STRING = "--";

    public static final int INVALID_VALUE_ZERO = 0;

    public static final int RES_DEFAULT_VALUE = 0;

    // 告警平滑次数常量
    public static final int SESSION_EXCURISION_INT = 1;

    // 告警ID
    public static final int HW_BFD_SESS_DOWN_ALARM = 1100487;

    public static final int HW_BFD_SESS_UP_ALARM = 1100488;

    public static final int BFD_DOWN_ALARM = 12927;

    // 4a上报时的alarmType
    public static final int ALARM = 1;

    public static final int RECOVER_ALARM = 2;

    public static final int EVENT = 3;

    // 需要上报的接口类型
    public static final String BIND_TPYE_INTERFACE = "Trap_Fault+BFD";

    public static final String ALARM_IF_NAME_EN = "IfName=";

    public static final String ALARM_IF_NAME_ZH = "接口名称=";

    public static final String ALARM_REASON_EN = "Reason=";

    public static final String ALARM_REASON_ZH = "原因=";

    public static final String ALARM_BIND_TYPE_EN = "BindType=";

    public static final String ALARM_BIND_TYPE_ZH = "绑定类型=";

    // qevent类型
    public static final int QEVENT_PORT_STATUS_CHG = 65669;

    public static final int QEVENT_PORT_ADMIN_STATUS_CHG = 69814;

    // 接口状态: DOWN或up
    public static final int PORT_DOWN = 0;

    public static final int PORT_UP = 1;

    /**
     * Each change flag is a distinct power of two from 1 to 16384. Several flags can therefore be
     * combined in one mask with bitwise OR and tested one by one with AND.
     */
    public static final int RI_BFDDESC_CHG = 1;

    public static final int RI_BFDADMINSTATUS_CHG = 2;

    public static final int RI_BFDSESSIONTYPE_CHG = 4;

    public static final int RI_BFDMINTX_CHG = 8;

    public static final int RI_BFDMINRX_CHG = 16;

    public static final int RI_BFDDETECTMULT_CHG = 32;

    public static final int RI_BFDTOSEXP_CHG = 64;

    public static final int RI_BFDWTR_CHG = 128;

    public static final int RI_BFDPROCESSIF_CHG = 256;

    public static final int RI_BFDPROCESSPST_CHG = 512;

    public static final int RI_BFDSERVICETYPE_CHG = 1024;

    public static final int RI_BFDISCOMMIT_CHG = 2048;

    public static final int RI_BFDSESSIONSTATUS_CHG = 4096;

    public static final int RI_BFDLOCALID_CHG = 8192;

    public static final int RI_BFDREMOTEID_CHG = 16384;

    // 操作日志的tid和stid
    private static final int OBJECTTID_V8 = 20;

    /**
     * writeOperLog passes this pair as the object type and subtype of every BFD operation log
     * entry.
     */
    private static final int OBJECTSTID_V8 = 200;

    // 按设备ID获取BFD信息的标识
    public static final String GET_BFDINFO_BY_DEVID = "isGetBfdInfoByDevID";

    public static final String STRING_TRUE = "true";

    // 错误信息对象名称
    private static final String BFD_DESC_BFDBASE = "BFD Base Configuration";

    private static final String BFD_DESC_LOCALID = "Local ID";

    private static final String BFD_DESC_REMOTEID = "Remote ID";

    // operator
    public static final int BFDOPER_UPPER = 0;

    /**
     * These four codes are translated by getOperator; any other code is treated as equal.
     */
    public static final int BFDOPER_LOWER = 1;

    public static final int BFDOPER_EQUAL = 2;

    public static final int BFDOPER_LIKE = 3;

    /**
     * decodeClientMatchs turns these client wildcards into SQL % and _.
     */
    public static final String CLIENT_MULTI_CHAR_MATCHER = "*";

    public static final String CLIENT_SINGLE_CHAR_MATCHER = "?";

    public static final int LENGTH3 = 3;

    public static final int LENGTH4 = 4;

    public static final int INDEX_1 = 1;

    public static final int INDEX_2 = 2;

    public static final int CACLU_AUTO = 1;

    public static final int CACLU_AUTO_NO = 0;

    public static final String FIELD_IF_NAME = "strDetectObj";

    public static final String FIELD_BFD_NAME = "strName";

    public static final String FIELD_LOCALID = "iLocalID";

    public static final String FIELD_REMOTEID = "iRemoteID";

    public static final String FIELD_STATUS = "iSessionStatus";

    public static final String FIELD_TYPE = "iSessionType";

    public static final String EMPTY_STRING = "";

    // 默认tos-exp值
    public static final int BFD_TOSEXP_DEFAULT = 7;

    // BFD ASN公共常量
    public static class BfdAsnCommon
    {
        // Admin Status
        public static final int ADMINSTATUS_DOWM = 2;
        /**
         * Admin status codes start at 1: up is 1 and down is 2.
         */
        public static final int ADMINSTATUS_UP = 1;

        // 自动协商
        public static final int AUTONEGOTIATE_DISENABLE = 0;
        public static final int AUTONEGOTIATE_ENABLE = 1;

        // IP绑定类型: 1 - 指定IP地址;  2 - 缺省地址
        public static final int IPBINDTYPE_DEFAULTIP = 2;
        public static final int IPBINDTYPE_SPECIALIP = 1;

        // ProcessIF: 使能 禁止 使能子接口
        public static final int PROCESSIF_DISENABLE = 2;
        public static final int PROCESSIF_ENABLE = 1;
        public static final int PROCESSIF_ENABLESUBIF = 3;

        // V5的SessionType
        public static final int SESSIONTYPE_V5_DYNAMIC = 2;
        /**
         * V5 session types run static 1 and dynamic 2, while V8 uses static 0 and auto 1 below, so
         * the version must be known before a value is read.
         */
        public static final int SESSIONTYPE_V5_STATIC = 1;

        // V8的SessionType
        public static final int SESSIONTYPE_V8_AUTO = 1;
        public static final int SESSIONTYPE_V8_STATIC = 0;

        // V5设备的主备链路常量
        public static final int UPW_V5_PRIMARY = 1;
        /**
         * Primary and secondary links likewise differ by version: V5 uses 1 and 2, V8 uses 0 and
         * 1.
         */
        public static final int UPW_V5_SECONDARY = 2;

        // V8设备的主备链路常量
        public static final int UPW_V8_PRIMARY = 0;
        public static final int UPW_V8_SECONDARY = 1;
    }

    static
    {
        // Unknown JSON properties are ignored when reading, and beans with no properties serialize
        // as empty objects instead of failing.
        MAPPER.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                false);
        MAPPER.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
    }

    /**
     * Appends three entries, BFD Base Configuration, Local ID and Remote ID, each with code 0 and
     * an empty description. It leaves the total error code untouched. rsp.oResult and its error
     * list must already exist, because the fields are written without null checks.
     */
    public static void encodeLinkBfdErrCode(AsnDmsUtilResultRsp rsp)
    {
        // 填充BFDBaseConfiguration的错误信息
        AsnDmsUtilErrInfo bfdBaseErrInfo = new AsnDmsUtilErrInfo();
        bfdBaseErrInfo.iErrCode = BigInteger.valueOf(0);
        bfdBaseErrInfo.strErrDesc = StringUtil.globalByte("");
        bfdBaseErrInfo.strObjName = AsnUtil.getBytes(BFD_DESC_BFDBASE);
        // Entries are appended rather than replaced, so calling this twice on one response lists
        // each object twice.
        rsp.oResult.olstErrInfo.add(bfdBaseErrInfo);

        // 填充Local ID的错误信息
        AsnDmsUtilErrInfo localIDErrInfo = new AsnDmsUtilErrInfo();
        localIDErrInfo.iErrCode = BigInteger.valueOf(0);
        localIDErrInfo.strErrDesc = StringUtil.globalByte("");
        localIDErrInfo.strObjName = AsnUtil.getBytes(BFD_DESC_LOCALID);
        rsp.oResult.olstErrInfo.add(localIDErrInfo);

        // 填充Remote ID的错误信息
        AsnDmsUtilErrInfo remoteIDErrInfo = new AsnDmsUtilErrInfo();
        remoteIDErrInfo.iErrCode = BigInteger.valueOf(0);
        remoteIDErrInfo.strErrDesc = StringUtil.globalByte("");
        remoteIDErrInfo.strObjName = AsnUtil.getBytes(BFD_DESC_REMOTEID);
        rsp.oResult.olstErrInfo.add(remoteIDErrInfo);
    }

    /**
     * Reports per-session failures taken from the transaction context instead of the fixed
     * all-success list. The change record for BfdCfgSession and the operation result must both be
     * present in the context.
     */
    public static void encodeLinkBfdErrCode(AsnDmsUtilResultRsp rsp,
            Context context)
    {
        // 填充BFDBaseConfiguration的错误信息
        IMOChangeRecord<BfdCfgSession> bfdCfgSessionRecord = context.getChangeRecord(BfdCfgSession.class);
        Collection<BfdCfgSession> bfdCfgSessions = bfdCfgSessionRecord.getAllChanges();

        OperResult operResult = context.getOperResult();

        // Preset before the loop, so this code remains the total when no changed session has a
        // recorded error. In that case no list entry is added either.
        rsp.oResult.poiTotalErrCode = BigInteger.valueOf(1107499878L);

        for (BfdCfgSession bfdSee : bfdCfgSessions)
        {
            // Sessions with no recorded error are skipped.
            ErrorInfo errorInfo = operResult.getMoOperResult(bfdSee);
            if (null != errorInfo)
            {
                // Each failing session overwrites the total code and text. With two failures, the
                // one iterated last decides both totals, while each still adds its own list entry.
                rsp.oResult.poiTotalErrCode = BigInteger.valueOf(errorInfo.getErrorCode());
                rsp.oResult.postrTotalErrStr = StringUtil.globalByte(errorInfo.getErrorMessage());

                // 组装有错误信息的obj
                AsnDmsUtilErrInfo asnDmsUtilErrInfo = new AsnDmsUtilErrInfo();
                asnDmsUtilErrInfo.iErrCode = BigInteger.valueOf(errorInfo.getErrorCode());
                // Every entry gets the same object name, so entries from different sessions differ
                // only in code and description.
                asnDmsUtilErrInfo.strObjName = AsnUtil.getBytes(BFD_DESC_BFDBASE);
                asnDmsUtilErrInfo.strErrDesc = StringUtil.globalByte(errorInfo.getErrorMessage());
                rsp.oResult.olstErrInfo.add(asnDmsUtilErrInfo);
            }

        }

    }

    /**
     * 转换数据库匹配符
     *
     * @param value
     */
    public static String decodeClientMatchs(String value)
    {

        // replaceAll reads its first argument as a regular expression, so each client matcher goes
        // through encodeReKeyWord first. A null value throws NullPointerException.
        String tmpValue = value.replaceAll(StringUtil.encodeReKeyWord(CLIENT_MULTI_CHAR_MATCHER), "%");

        return tmpValue.replaceAll(StringUtil.encodeReKeyWord(CLIENT_SINGLE_CHAR_MATCHER), "_");
    }

    public static String toJson(Object obj)
    {
        try
        {
            // Serializes with the mapper configured in the static block.
            return MAPPER.writeValueAsString(obj);
        }
        catch (JsonProcessingException exception)
        {
            // The log line leaves the object out; the rethrown IllegalArgumentException carries
            // its toString and the cause, so callers handle no checked exception.
            LOGGER.error("toJson error");
            throw new IllegalArgumentException("Parser obj to json failed, obj = " + obj, exception);
        }
    }

    /**
     * 增加通配符
     *
     * @param value
     */
    public static String addLikeMatchs(String value)
    {
        // Wraps the value in % on both sides for a contains match: abc gives %abc%. A null value
        // becomes %null%, because StringBuilder appends null as text.
        StringBuilder builder = new StringBuilder();
        builder.append("%").append(value).append("%");
        return builder.toString();
    }

    public static String getBfdName(String strFdn)
    {
        if (null == strFdn)
        {
            return null;
        }

        // 截取出BFD名称，从| 到 结尾
        String strName = INVALID_STRING;
        // Only the first separator counts: for a|b|c the result is b|c. An FDN ending in the
        // separator yields an empty string.
        int iPos = strFdn.indexOf(VERTICAL_LINE_STR);
        if (-1 != iPos)
        {
            // Input without a separator falls through to the invalid marker "--". Only a null
            // input returns null.
            strName = strFdn.substring(iPos + 1);
        }

        return strName;
    }

    public static QAsnUniResID getQAsnUniRes(String strFdn, int iDevID)
    {
        QAsnUniResID resId = new QAsnUniResID();
        resId.neID = iDevID;
        // The FDN bytes come from StringUtil.globalByte, while the MOC bytes on the next line use
        // UTF-8.
        resId.strFDN = StringUtil.globalByte(strFdn);
        resId.strMOC = BFD_STR.getBytes(StandardCharsets.UTF_8);

        return resId;
    }

    /**
     * 获取PWE3服务
     *
     * @return IPwe3Service
     * @throws VMFException
     */
    public static IPwe3Service getDeviceService()
            throws VMFException
    {
        // 获取PWE3服务
        IPwe3Service devService = Activator.getService(IPwe3Service.class);

        // Returns the IPwe3Service instance from the activator. The declared VMFException is left
        // to the caller.
        return devService;
    }

    public static CompareOperator getOperator(int oper)
    {

        CompareOperator strOper = null;

        // Code 0 maps to GT, 1 to LT, 2 to EQ and 3 to LIKE. Any other code, such as 7 or -1,
        // falls back to EQ, so the result is never null.
        switch (oper)
        {
            case BFDOPER_UPPER:
                strOper = CompareOperator.GT;
                break;
            case BFDOPER_LOWER:
                strOper = CompareOperator.LT;
                break;
            case BFDOPER_EQUAL:
                strOper = CompareOperator.EQ;
                break;
            case BFDOPER_LIKE:
                strOper = CompareOperator.LIKE;
                break;
            default:
                strOper = CompareOperator.EQ;

        }

        return strOper;
    }

    // 封装的信息，bfdName,userID,devID,retCode,cmdID,task
    public static void writeOperLog(BfdOperLog bfdOperLog)
    {
        //获取设备信息
        String devName = "";
        // Device name and IP start empty, so the description can still be built if the lookup
        // below fails.
        String devIP = "";
        // Resolves the device name and IP from the device service using the log's device ID before
        // building the description.
        try
        {
            DevSysInfo devSysInfo = Activator.getService(IDeviceService.class)
                    .getDevSysInfo(bfdOperLog.getDevID());
            devName = devSysInfo.getDevName();
            devIP = devSysInfo.getDevIP();
        }
        catch (VMFException e)
        {
            // A failed lookup is only logged, and the operation log is still written with the
            // empty device fields. A retCode of 0 passes 0 as the fourth log argument and any
            // other code passes 2, under OBJECTTID_V8, OBJECTSTID_V8 and the BFD class string.
            LOGGER.error("getDevSysInfo fail. ", e);
        }
        // 存入操作日志中
        String operateDesc = WriteLog.getString("devname") + devName + COMMA_STR + WriteLog.getString("devip") + devIP + ", BFD:" + bfdOperLog.getBfdName();
        // 记录操作日志
        WriteLog.writeLog(bfdOperLog.getUserId(), bfdOperLog.getCmdID(), bfdOperLog.getRetCode(),
                bfdOperLog.getRetCode() == 0 ? 0 : 2,
                bfdOperLog.getTask(), OBJECTTID_V8, OBJECTSTID_V8, BFD_STR, operateDesc);
    }


}
