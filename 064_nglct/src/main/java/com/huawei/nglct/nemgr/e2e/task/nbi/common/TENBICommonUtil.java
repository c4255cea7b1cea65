/*
 * Shared helpers let network-layer tasks run NE sub-functions and turn their outcomes into ASN.1
 * reply objects. performSubFunc resolves a sub-function, preferring an NE-specific one, and runs
 * it through the business process, turning any exception into an error-bearing Datainterface. The
 * fill methods map an integer result to reply fields, taking error text from a language-specific
 * error-code resource loaded once when the class initialises. Other helpers build per-object error
 * entries, build a port's unique resource ID from NE, slot and port, and map a network-side port
 * ID to the platform's.
 */
package com.huawei.nglct.nemgr.e2e.task.nbi.common;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.fdn.FDNBuilder;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import org.slf4j.Logger;

/**
 *
 * 网络层模块提供给协议层模块的异常无业务对象部分错误码处理类
 */

public class TENBICommonUtil {
    private static final int PORT_DOMAIN_4 = 4;
    
    private static final int PORT_DOMAIN_16 = 16;
    
    private static final int GET_DATA_FROM_NE = 1;
    
    private static final Logger E2E_LOGGER = TELogFactory.getE2ELogger();
    
    /**
     * Resolved once at class load from the system language: a language value X gives
     * RESOURCE_PROFILE_PATH followed by errcode_X.ini, and a later language change does not reload
     * it.
     */
    private static String filePath = new StringBuffer().append(TEPathManager.RESOURCE_PROFILE_PATH).append("errcode_")
        .append(TESysManagerBean.getInstance().getlanguage()).append(".ini").toString();
    
    private static TEResourceUtil res = TEResourceUtil.getInstance(filePath);
    
    /**
     * 执行子功能
     * 
     * @param neID 网元id
     * @param sfid 功能id
     * @param inputData 请求数据
     * @return Datainterface 对象或null，请自行检查null值
     */
    public static Datainterface performSubFunc(int neID, int sfid, Datainterface inputData) {
        // 执行子功能，获得结果
        Datainterface allData = null;
        
        SubFunc subFunc = null;
        
        try {
            // 获得子功能对象
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            
            // An NE-specific sub-function takes precedence; only when none is registered for this
            // NE is the NE-independent one for the same sfid tried, and null is returned if both
            // lookups fail.
            if (null == subFunc) {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                
                if (null == subFunc) {
                    E2E_LOGGER.info("Don't found subfunction(sfid = " + sfid + ") description in Functions "
                        + "description file!");
                    
                    return null;
                }
            }
            
            // 子功能： 执行子功能, 获得结果
            Datainterface memeryData = new Datainterface();
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID,
                subFunc,
                inputData,
                memeryData,
                null,
                null,
                GET_DATA_FROM_NE);
            
        } catch (Exception e) {
            E2E_LOGGER.error("performWNEMgrBussinessProcess Failed, function sfid:" + sfid + ",neid=" + neID, e);
            
            // Any exception yields a non-null Datainterface whose error message comes from the
            // error resource for this NE, so callers see null only when no sub-function exists.
            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());
            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                1090646019));
        }
        
        return allData;
    }
    
    /**
     * 无网元错误码转单对象错误码
     * 
     * @param result 返回值
     * @param singleReturn 转换后数据
     */
    public static void fillQAsnErrInfoReturn(int result, QAsnErrInfoReturn singleReturn) {
        if (result == 0) {
            singleReturn.result = 0;
            
            return;
        }
        
        // Any nonzero result is reported under one fixed top-level code, while the original value
        // goes into the appended entry's errCode with its text from the error-code resource.
        singleReturn.result = 1090650122;
        
        QAsnErrInfo errInfo = new QAsnErrInfo();
        
        errInfo.errCode = result;
        
        errInfo.strOperDesc = res.getString(String.valueOf(result)).getBytes();
        
        // The list is created only when absent, so repeated calls on the same reply append further
        // entries rather than replacing earlier ones.
        if (singleReturn.errList == null) {
            singleReturn.errList = new QAsnErrInfoList();
        }
        
        singleReturn.errList.add(errInfo);
    }
    
    /**
     * 无网元错误码转单对象错误码
     * 
     * @param result 返回值
     * @param singleReturn 转换后数据
     */
    public static void fillQAsnSingleReturn(int result, QAsnSingleReturn singleReturn) {
        // retCode always echoes the input; for 0 only isSuccess is set and reason is left
        // untouched.
        singleReturn.retCode = result;
        
        if (result == 0) {
            singleReturn.isSuccess = true;
            
            return;
        }
        
        singleReturn.isSuccess = false;
        
        singleReturn.reason = res.getString(String.valueOf(result)).getBytes();
    }
    
    /**
     * 生成QAsnErrInfo对象
     * 
     * @param errorCode 错误码
     * @param objID 对象ID，首元素为网元ID
     * @return QAsnErrInfo对象
     */
    public static QAsnErrInfo createQAsnErrInfo(int errorCode, int[] objID) {
        QAsnErrInfo errInfo = new QAsnErrInfo();
        
        // objID must hold at least one element, since its first element is read as the NE ID; the
        // whole array, that first element included, is copied into the entry's objID.
        TENE ne = TENEListMgr.getInstance().getNE(objID[0]);
        
        // Used as the name when the NE list has no entry for the ID.
        String neName = "UNKNOWN";
        
        if (null != ne) {
            neName = ne.getNEName();
        }
        
        errInfo.objName = neName.getBytes();
        
        errInfo.errCode = errorCode;
        
        errInfo.objID = new QAsnTinyIntList();
        
        int len = objID.length;
        for (int i = 0; i < len; i++) {
            errInfo.objID.add(objID[i]);
        }
        
        return errInfo;
    }
    
    /**
     * 将端口的网元、槽位、端口信息转为QAsnUniResID
     * 
     * @param neID 网元id
     * @param slotID 槽位id
     * @param portID 端口id
     * @return QAsnUniResID对象
     */
    public static QAsnUniResID constructPortUniResID(int neID, int slotID, int portID) {
        // 端口FDN
        FDNBuilder builder = new FDNBuilder();
        // Add NE
        builder.append(FDNTypeEnum.NE, neID);
        // Add slot
        int relativeSlotID = TEBoardUtil.bigSlotToSmall(slotID);
        
        // The FDN carries the small slot number from bigSlotToSmall, while the board lookup below
        // still uses the caller's slotID, and the card level is always -1.
        builder.append(FDNTypeEnum.SLOT, relativeSlotID);
        // Add card
        builder.append(FDNTypeEnum.CARD, -1);
        // Domain stays 16 when the board is missing or the port type is outside the five listed.
        // Example: type 1025 or 61005 gives domain 4; type 1799 takes its domain from
        // TEPortDescription, and a result of 0xff switches to the NE-level domain type.
        int portDomain = PORT_DOMAIN_16;
        int portType = -1;
        TEBoard boardref = TEBoardConfigurationDataMgr.getInstance().getBoardRef(neID, slotID);
        if (boardref != null) {
            portType = TEPortModelConfigurationDataMgr.getInstance().getPortType(neID, boardref.getBoardType(), portID);
            if (portType == 1799
                || portType == 1802
                || portType == 63213
                || portType == 1025
                || portType == 61005) {
                if (portType != 61005
                    && portType != 1025) {
                    portDomain = TEPortDescription.getInstance().getPortDomain(portType);
                    if (portDomain == 0xff) {
                        portDomain = TEQueryPortForDataMgr.getCNEMgrDomainType(neID);
                    }
                }
                else {
                    portDomain = PORT_DOMAIN_4;
                }
            }
        }
        // The port part is built from four fields: domain, empty, port ID, empty.
        String fdn = FDNUtil.buildFDNValue(new String[] {String.valueOf(portDomain), "", String.valueOf(portID),
            ""});
        builder.append(FDNTypeEnum.PORT, fdn);
        // Create port id obj
        QAsnUniResID inPortID = new QAsnUniResID();
        // FDN, MOC PP and an empty serial number are stored as bytes in the platform default
        // charset.
        inPortID.strFDN = convertToBytes(builder.getValue());
        inPortID.strMOC = convertToBytes("PP");
        inPortID.neID = neID;
        inPortID.poSerialNum = convertToBytes("");
        
        return inPortID;
    }
    
    /**
     * Maps null to an empty array so the byte fields are never left null.
     */
    private static byte[] convertToBytes(String strObj) {
        if (null == strObj) {
            return new byte[0];
        }
        return strObj.getBytes();
    }
    
    /**
     * 网络端口ID转为平台端口ID
     * 
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param portID 网络侧端口ID
     * @return 平台侧端口ID
     */
    public static int getAbsolutePort(int neID, int slotID, int portID) {
        // The domain is looked up from the port's NE, slot and port, then combined with the
        // network-side port ID to give the platform port ID.
        int domainType = TEPortUtil.getPortDomain(neID, slotID, portID);
        
        return TEPortUtil.getPortID(domainType, portID);
    }
}
