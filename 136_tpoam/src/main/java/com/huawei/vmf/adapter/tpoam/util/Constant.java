/*
 * Collects the numeric and string codes used by the TPOAM adapter, together with static helpers
 * built on them. The helpers map an ME type code to an FDN label, and an FDN string back to a type
 * code. They send StopLb, ClearLb or ClearLt actions to a device, building a fresh
 * DefaultMOService for each call. Other helpers write device operation log entries and derive an
 * unused MEG name by raising a numeric suffix until the name is no longer a key in a map.
 * getUserId reads a user id out of a semicolon-separated token, and stopAndClear runs the stop
 * action before the clear action for one MEG.
 */
package com.huawei.vmf.adapter.tpoam.util;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.TunnelUniResIDForPtnParser;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tpoam.action.ClearLb;
import com.huawei.vmf.adapter.fservice.tpoam.action.ClearLt;
import com.huawei.vmf.adapter.fservice.tpoam.action.StopLb;

import java.util.HashMap;

import org.slf4j.Logger;

/**
 * Holds only static members; apart from the shared LOGGER, no helper keeps state between calls.
 */
public class Constant
{
    /**
     * 日志对象
     */
    private static final Logger LOGGER = RunLogger.getLogger(Constant.class);

    public final static int CLIENT_PROCID = 3003;

    public static final int TP_OAM_INVALD_TYPE = 3; // 总数时传递的arrayType

    public static final String BLANK_STRING = "";

    public static final String INVALID_STRING = "--";

    // 系统
    public static final String OAM_TPOAM = "OAM.TPOAM";

    public static final String OAM = "OAM";

    /**
     * Divisor between milliseconds and seconds; for example, 5000 ms / INTERVAL_MS_TO_S = 5 s.
     */
    public static final int INTERVAL_MS_TO_S = 1000;

    /**
     * 时间间隔乘以100
     */
    public static final int INTERVAL_ONEHUNDRED = 100;

    /**
     * 时间间隔为10
     */
    public static final long INTERVAL_TEN = 10;

    public static final int STATUS_GET = 1;

    public final static int LB_FINISHED = 1;

    public static final int TEST_LT = 0; // 对应TP OAM执行TEST_TYPE: LT

    public static final int TEST_LB = 1; // 对应TP OAM执行TEST_TYPE: LB

    public static final int TEST_TEST = 2; // 对应TP OAM执行TEST_TYPE: TEST

    public static final int TEST_DM = 3; // 对应TP OAM执行TEST_TYPE: DM

    public static final int TEST_LM = 4; // 对应TP OAM执行TEST_TYPE: LM

    public static final int TEST_L2L3LB = 5; // 对应TP OAM执行TEST_TYPE: l3Lb

    public static final int TEST_L2L3LT = 6; // 对应TP OAM执行TEST_TYPE: l3LT

    public static final int TIME_ONE_SECOND = 1; // 1s

    public static final int TIME_TWO_SECOND = 2; // 2s

    public static final int TIME_TEN_SECOND = 10; // 10s

    public static final int TIME_TWENTY_SECOND = 20; // 20s

    public static final int TIME_TWENTY_FIVE_S = 25; // 25s

    public static final int MEP = 0;

    public static final int MIP = 1;

    public static final int GALMODE_ROUTE = 13;

    public static final int GALMODE_PTN = 14;

    public static final int TEST_TYPE_TEST = 1; // 独占测试，目前只用于ptn网段mep离线

    public static final int TEST_TYPE_RATE = 2; // 速率测试，目前只用于ptn网段mep离线

    public static final int INVALID_INT = -1;

    public static final int VSI_PW_SERVICE = 1;// VSI底层为PW

    public static final int VSI_PW = 0;

    public static final int PW_SERVICE = 1;

    public static final int LSP_SERVICE = 2;

    public static final int SECTION = 3;

    public static final int ME_RING = 6;

    public static final int VLLMIP_SERVICE = 7;

    public static final int TEMIP_SERVICE = 8;

    public static final int TPOAM_AUTO_IDTYPE_PW = 1;

    public static final int TPOAM_AUTO_MEPID_BEGIN_VALUE = 1;

    public static final int AUTO_MEPID_NEXT_VALUE = 1; // MEPID步长

    public static final String EML_PW_EQUAL_STRING = "PW=";

    public static final String EML_PWSW_EQUAL_STRING = "PWSW=";

    public static final String EML_SECTION_EQUAL_STRING = "SECTION=";

    public static final String EML_TUNNEL_EQUAL_STRING = "TUNNEL=";

    public static final String EML_TUNNEL_EQUAL_STRING_LSP = "Tunnel";

    public static final int TPOAM_DISABLE = 0;

    public static final int TPOAM_ENABLE = 1;

    public static final int E2E_DISABLE = 0;

    public static final int E2E_ENABLE = 1;

    public static final int PMS_DISABLE = 1;

    public static final int TPOAM_DEPLOYED = 1;

    public static final int TPOAM_UNDEPLOYED = 0;

    public static final int TPOAM_CONTINUE_TEST = 1;

    public static final int TPOAM_ONE_WAY = 1;

    public static final int TPOAM_TWO_WAY = 2;

    public static final int TPOAM_LM_TYPE = 1;

    public static final int TPOAM_LM_SINGLE = 1;

    public static final int TPOAM_LM_DUAL = 2;

    public static final int TPOAM_DM_TYPE = 2;

    public static final int TPOAM_ONE_DM_TYPE = 1;

    public static final int TPOAM_TWO_DM_TYPE = 2;

    public static final int TPOAM_LOCAL_END = 1;

    public static final int TPOAM_REMOVE_END = 2;

    public static final int TPOAM_CONTINUE_FLAG = 1;

    public static final int TPOAM_DEMAND_FLAG = 0;

    public static final int MPLS_TP_OAM_ADD = 1;

    public static final int MPLS_TP_OAM_DEL = 2;

    public static final int MPLS_TP_OAM_MOD = 3;

    public static final int TEST_INTERRIPT_FLAG = 1;

    public static final int LB_PEERNODE_MIP = 2;

    public static final int E2E_Y1711 = 1;

    public static final int E2E_EAST = 1;

    public static final int E2E_WEST = 2;

    public static final int RING_EAST = 1;

    public static final int RING_WEST = 0;

    public static final int E2E_Y1731 = 2;

    public static final int TP_OAM_TYPE_ALL = 3;

    public static final int TP_OAM_TYPE_Y1731 = 2;

    public static final int TP_OAM_TYPE_Y1711 = 1;

    public static final int TPOAM_TYPE_NOT_SUPPORT = 0;

    public static final int TP_OAM_TYPE_UNKNOWN = 4;

    // 监视项名称
    public static final String DEV_SUPPORT_Y1731 = "DEVSUPPORTY1731";

    public static final int E2E_SEND = 1;

    public static final int E2E_RECEIVE = 2;

    /**
     * Numerically this is E2E_SEND | E2E_RECEIVE, that is 1 | 2 = 3.
     */
    public static final int E2E_SEND_AND_RECEIVE = 3;

    public static final int LB_GET_INTEVAL = 30; // LB 获取 结果间隔

    public static final int LB_RESULT_TIMEOUT = 180; // LB获取结果超时时间

    public static final int DMS_ERROR_PARA_ERROR = 547401481;

    public static final int VMF_SESSION_IOEXCEPTION = 1107495873;

    public static final int TRANSIT = 2;

    public static final String TUNNEL = "Tunnel";
    
    public static final int NESERVICE_ERRORCODE_DATA_NO_CONSISTENT = 603980383;
    
    //设备部分成功
    public static final int TE_ERR_OPERERROR_PART_SUCCESS = 1107329313;
    
    //动态PWE3不支持TPOAM
    public static final int EML_OAM_ERROR_DYNAMIC_PWE3_NOT_SUPPORT_TPOAM = 603980378;
    
    //维护实体名称重复
    public static final int EML_OAM_ERROR_MEG_NAME_EXIST = 603979961;
    
    /**
     * Chinese counterpart of ME_HAS_EXISTED_EN.
     */
    public static final String ME_HAS_EXISTED_ZH = "维护实体已存在";
    
    public static final String ME_HAS_EXISTED_EN = "The ME has existed";

    /**
     * LSP_SERVICE and TEMIP_SERVICE both give "TUNNEL". Any code not matched above, including
     * ME_RING and INVALID_INT, falls through to "RING".
     */
    public static String getFdnNameByMeType(int iType)
    {
        if (Constant.PW_SERVICE == iType)
        {
            return "PW";
        }
        else if ((Constant.LSP_SERVICE == iType) || (Constant.TEMIP_SERVICE == iType))
        {
            return "TUNNEL";
        }
        else if (Constant.SECTION == iType)
        {
            return "SECTION";
        }
        else if (Constant.VLLMIP_SERVICE == iType)
        {
            return "PWSW";
        }
        else
        {
            return "RING";
        }
    }

    // 针对传进来的FDN格式parse
    public static int getMeTypeByFDNForPtn(String strFdn)
    {
        // Checks run in this order and the first match wins, so an FDN holding both "PW=" and
        // "PWSW=" gives PW_SERVICE. An FDN with none of the four markers is taken as ME_RING. A
        // null strFdn throws NullPointerException here.
        if (-1 != strFdn.indexOf(EML_PW_EQUAL_STRING))
        {
            return PW_SERVICE;
        }
        else if (-1 != strFdn.indexOf(EML_PWSW_EQUAL_STRING))
        {
            return VLLMIP_SERVICE;
        }
        else if (-1 != strFdn.indexOf(EML_SECTION_EQUAL_STRING))
        {
            return SECTION;
        }
        else if (-1 != strFdn.indexOf(EML_TUNNEL_EQUAL_STRING))
        {
            // Only tunnel FDNs are fully parsed, and only to read the LSR role. A role equal to
            // TRANSIT (2) gives TEMIP_SERVICE, while a null role or any other role gives
            // LSP_SERVICE.
            TunnelUniResIDForPtnParser ptnFdn = new TunnelUniResIDForPtnParser();
            ptnFdn.deserialize(strFdn);

            // 中间节点(transit)上的隧道按TEMIP处理
            if ((null != ptnFdn.getLsrRole()) && (TRANSIT == ptnFdn.getLsrRole()))
            {
                return TEMIP_SERVICE;
            }
            else
            {
                return LSP_SERVICE;
            }
        }
        else
        {
            // ME在ring上
            return ME_RING;
        }
    }

    /**
     * Passes the FDN through its type code to get a label. For example, an FDN containing "PWSW="
     * yields VLLMIP_SERVICE and then "PWSW", and an FDN with no marker yields "RING".
     */
    public static String getMeTypeNameByFDN(String strFdn)
    {
        int devType = getMeTypeByFDNForPtn(strFdn);

        return getFdnNameByMeType(devType);

    }

    // 停止连通性测试
    public static ErrorInfo stopLb(int iDevId, String strMegName)
    {
        // Each call builds its own service and action context for iDevId, so nothing carries over
        // between calls.
        IMOService moService = new DefaultMOService();

        ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(
                iDevId);

        StopLb stopMo = new StopLb();
        stopMo.setDevID(iDevId);
        stopMo.setMegName(strMegName);

        actionContext.addAction(FeatureName.MPLSTPOAM, stopMo);
        moService.addActionJob(actionContext);
        try
        {
            // 呼叫服务
            moService.execute();
        }
        catch (VMFException e)
        {
            LOGGER.error("Constant stopLb(), moService.execute() error, iDevId = " + iDevId
                    + ", strMegName = " + strMegName + ", exception:" + e);
        }

        // A failing execute is only logged. The method still asks the service for stopMo's
        // ErrorInfo and returns what it gets.
        return moService.getErrorInfo(stopMo);
    }

    // 清除lb/lt结果
    public static ErrorInfo clearLbLt(int iTestType, int iDevId, String strMegName)
    {
        IMOService moService = new DefaultMOService();

        ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(
                iDevId);

        // Stays null when execute throws, because getErrorInfo is then skipped, so callers must
        // handle a null return.
        ErrorInfo error = null;

        // Only TEST_LB clears LB results. Every other iTestType, not just TEST_LT, takes the LT
        // branch.
        try
        {
            // 清除LB
            if (TEST_LB == iTestType)
            {
                ClearLb clearLb = new ClearLb();
                clearLb.setDevID(iDevId);
                clearLb.setMegName(strMegName);

                actionContext.addAction(FeatureName.MPLSTPOAM, clearLb);
                moService.addActionJob(actionContext);
                moService.execute();

                error = moService.getErrorInfo(clearLb);
            }
            // 清除LT
            else
            {
                ClearLt clearLt = new ClearLt();
                clearLt.setDevID(iDevId);
                clearLt.setMegName(strMegName);

                actionContext.addAction(FeatureName.MPLSTPOAM, clearLt);
                moService.addActionJob(actionContext);
                moService.execute();

                error = moService.getErrorInfo(clearLt);
            }

        }
        catch (VMFException e)
        {
            LOGGER.error("Constant clearLbLt(), moService.execute() error, iDevId = "
                    + iDevId + ", strMegName = " + strMegName + ", exception:" + e);
        }

        return error;
    }

    // 记录网元操作日志
    public static void writeDeviceOperLog(int userID, int cmdID, int iReturn, Task task,
            String operateDesc)
    {
        // Fixed values passed unchanged to WriteLog.writeLog for every entry written here.
        final int otid = 20;
        final int ostid = 200;

        // 0: 成功, 2: 失败
        int result = 0;
        // Any nonzero iReturn, negative ones included, is logged as result 2, and iReturn itself
        // is still passed on unchanged.
        if (0 != iReturn)
        {
            result = 2;
        }
        String operateObject = WriteLog.getString("tpoammodule");
        WriteLog.writeLog(userID, cmdID, iReturn, result, task, otid, ostid,
                operateObject, operateDesc);
    }

    /**
     * Finds a MIP MEG name that megMap does not yet hold for device devId, probing keys made of
     * devId followed by the name with no separator. A taken two-part name such as A_B becomes
     * A_B_1, and a taken three-part name A_B_n becomes A_B_(n+1), recursing until a free name
     * appears. If a taken name maps to LspName itself, the method returns "error" instead. Names
     * with any other part count are returned as they are, even when taken, and a non-numeric third
     * part throws NumberFormatException. For example, with devId 5, keys 5A_B and 5A_B_1 taken by
     * another LSP and 5A_B_2 free, the result is A_B_2.
     */
    public static String getMipMegName(String mipMegName, HashMap<String, String> megMap,
            String LspName, int devId)
    {
        String[] nameSplit = mipMegName.split("_");
        if (megMap.containsKey(devId + mipMegName) && (2 == nameSplit.length))
        {
            String lspNameInMap = megMap.get(devId + mipMegName);

            if (LspName.equals(lspNameInMap))
            {
                return "error";
            }
            return getMipMegName(mipMegName + "_1", megMap, LspName, devId);
        }
        else if (megMap.containsKey(devId + mipMegName) && (3 == nameSplit.length))
        {
            String lspNameInMap = megMap.get(devId + mipMegName);

            if (LspName.equals(lspNameInMap))
            {
                return "error";
            }
            int num = Integer.parseInt(nameSplit[2]);
            return getMipMegName(nameSplit[0] + "_" + nameSplit[1] + "_" + (num + 1),
                    megMap, LspName, devId);
        }
        return mipMegName;
    }

    /**
     * Stops LB even when iTestType selects LT, then clears. The ErrorInfo returned by both calls
     * is dropped, so execute failures show up only in the log.
     */
    public static void stopAndClear(int iTestType, int iDevId, String strMegName)
    {
        // stop
        stopLb(iDevId, strMegName);

        // clear
        clearLbLt(iTestType, iDevId, strMegName);

    }
    
    /**
     * Returns megName when megMap has no such key. Otherwise a four-part name A_B_C_n is retried
     * as A_B_C_(n+1) until the map lacks it; for example, with A_B_C_1 and A_B_C_2 taken, the
     * result is A_B_C_3. A taken name that does not split into exactly four parts comes back
     * unchanged, and a non-numeric fourth part throws NumberFormatException. Unlike getMipMegName,
     * keys carry no device id.
     */
    public static String getPwMegName(String megName, HashMap<String, String> megMap)
    {
        String newString = "";
        if (!megMap.containsKey(megName))
        {
            return megName;
        }

        String[] nameSplit = megName.split("_");
        if (4 != nameSplit.length)
        {
            return megName;

        }
        newString = nameSplit[0] + "_" + nameSplit[1] + "_" + nameSplit[2] + "_"
                + (Integer.parseInt(nameSplit[3]) + 1);

        return getPwMegName(newString, megMap);
    }
    
    public final static class E2E_ME_DIRECTION_ENUM
    {
        public final static int DUAL = 1;
        
        public final static int INGRESS = 2;
        
        public final static int EGRESS = 3;
    }

    /**
     * Reads the user id from the fourth ";"-separated field, so "a;b;c;42" gives 42 and any extra
     * fields are ignored. A null token, fewer than four fields, or a non-numeric fourth field all
     * give -1, and the last case is also logged. Because split drops trailing empty strings,
     * "a;b;c;" has only three fields and gives -1.
     */
    public static int  getUserId(String strToken)
    {
        int iUserId = -1;
        if(null == strToken)
        {
            return -1;
        }
            
        String[] lstToken = strToken.split(";");
        if(lstToken.length < 4)
        {
            return -1;
        }
        
        try
        {
            iUserId = Integer.parseInt(lstToken[3]);
            return iUserId;
        }
        catch (NumberFormatException e)
        {        
            LOGGER.error("User Id " + lstToken[3] + "is invalid");
            return -1;
        }
    }

    public static final int EXP7 = 7;
    
    public static final int DEFAULT0 = 0;
    
    public static final String MIPEXIST = "mip is exist";
    
    public static final String RINGOAM_TOTAL_ERROR = "total.error";
 
    public static final String U2K_E2E_NMLIP = "u2000_nmlip_tpoam_task";

}
