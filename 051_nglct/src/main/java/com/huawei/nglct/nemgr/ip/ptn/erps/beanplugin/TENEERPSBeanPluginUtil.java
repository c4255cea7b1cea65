/*
 * Holds the ERPS command codes and static helpers that store ERPS managed-object records for a
 * network element, read an NE's ERPS data from the device, and turn device results into codes or
 * text. Each database helper looks up the NE through TENEListMgr and picks the locking or the
 * non-locking TECommonDaoService call according to isDataCfgStausNeedLock. The create and update
 * helpers do not throw on failure; they record it in a caller-supplied TEErrInfoReturn through
 * addOperFail, so one return object can collect several errors. uploadERPSData checks ERPS support
 * and the southbound connection, builds a one-row request and runs a sub-function through
 * TEWNEMgrBussinessProcess. parseVlanList renders a hex-encoded VLAN list as compact ranges.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPTNERPSMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;

/**
 * ERPS的工具类
 */
public class TENEERPSBeanPluginUtil
{
    /**
     * 创建ERPS命令字
     */
    public static final int NSCMD_CFG_ETHN_ERPS_CRT_ENTITY = 36140;
    
    /**
     * 查询ERPS实体命令字
     */
    public static final int NSCMD_CFG_ETHN_ERPS_GET_ENTITY = 36141;
    
    /**
     * 设置ERPS保护时间的命令字
     */
    public static final int NSCMD_CFG_ETHN_ERPS_SET_GUARDTIME = 36142;
    
    /**
     * 查询ERPS保护时间的命令字
     */
    public static final int NSCMD_CFG_ETHN_ERPS_GET_GUARDTIME = 36143;
    
    /**
     * 删除ERPS实体的命令字
     */
    public static final int NSCMD_CFG_ETHN_ERPS_DEL_ENTITY = 36144;
    
    /**
     * 设置ERPS控制VLAN的命令字
     */
    public static final int NSCMD_CFG_ETHN_ERPS_SET_CTRLVLAN = 36145;
    
    /**
     * 设置ERPS拖延时间的命令字
     */
    public static final int NSCMD_CFG_ETHN_ERPS_SET_HOLDOFFTIME = 36146;
    
    /**
     * 查询ERPS拖延时间的命令字
     */
    public static final int NSCMD_CFG_ETHN_ERPS_GET_HOLDOFFTIME = 36147;
    
    /**
     * 设置ERPS等待恢复时间的命令字
     */
    public static final int NSCMD_CFG_ETHN_ERPS_SET_WTRTIME = 36148;
    
    /**
     * 查询ERPS等待恢复时间的命令字
     */
    public static final int NSCMD_CFG_ETHN_ERPS_GET_WTRTIME = 36149;
    
    /**
     * 设置ERPS RAPS信息的命令字
     */
    public static final int NSCMD_CFG_ETHN_ERPS_SET_RAPSINFO = 36150;
    
    /**
     * 查询ERPS RAPS信息的命令字
     */
    public static final int NSCMD_CFG_ETHN_ERPS_GET_RAPSINFO = 36151;
    
    /**
     * 查询ERPS实体状态信息(扩展) 
     */
    public static final int NSCMD_CFG_ETHN_ERPS_GET_ENTITYSTATE_EX = 36152;
    
    /**
     * 查询ERPS控制VLAN的命令字
     */
    public static final int NSCMD_ETHN_ERPS_GET_CTRLVLAN = 38834;
    
    /**
     * 设置ERPS RAPS信息的命令字
     */
    public static final int NSCMD_ETHN_ERPS_SET_RAPSINFO = 38842;
    
    /**
     * 设置单环保护ERPS保护时间的命令字
     */
    public static final int NSCMD_ETHN_ERPS_SET_GUARDTIME = 34707;
    
    /**
     * 设置ERPS协议版本号 
     */
    public static final int NSCMD_CFG_ETHN_ERPS_SET_VER = 0x9aa6;
    
    /**
     * 查询ERPS协议版本号 
     */
    public static final int NSCMD_CFG_ETHN_ERPS_GET_VER = 0x9aa7;
    
    /**
     * 设置ERPS单环Revertive模式 
     */
    public static final int NSCMD_CFG_ETHN_ERPS_SET_RVTMODE = 0x9aa4;
    
    /**
     * 查询ERPS单环Revertive模式 
     */
    public static final int NSCMD_CFG_ETHN_ERPS_GET_RVTMODE = 0x9aa5;
    
    /**
     * 设置ERPS主环故障通告rOW 
     */
    public static final int NSCMD_CFG_ETHN_ERPS_SET_MAJORRING = 0x9b5b;
    
    /**
     * 查询ERPS主环故障通告rOW 
     */
    public static final int NSCMD_CFG_ETHN_ERPS_GET_MAJORRING = 0x9b5c;
    
    /**
     * 设置ERPS管理VLAN 
     */
    public static final int NSCMD_CFG_ETHN_ERPS_SET_VCHANNEL = 0x9b57;
    
    /**
     * 查询ERPS管理VLAN
     */
    public static final int NSCMD_CFG_ETHN_ERPS_GET_VCHANNEL = 0x9b58;
    
    /**
     * 设置ERPS VLAN 
     */
    public static final int NSCMD_CFG_ETHN_ERPS_SET_VCHANNEL_VLAN = 0x9b59;
    
    /**
     * 查询ERPS VLAN
     */
    public static final int NSCMD_CFG_ETHN_ERPS_GET_VCHANNEL_VLAN = 0x9b5a;
    
    /**
     * 设置ERPS协议类型
     */
    public static final int NSCMD_CFG_PTN_ERPS_SET_ETHTYPE = 38126;
    
    /**
     * 设置ERPS环路探测
     */
    public static final int NSCMD_CFG_ETHN_ERPS_SET_LOOPDETECT = 0x9b97;
    
    /**
     * 查询ERPS协议类型
     */
    public static final int NSCMD_CFG_PTN_ERPS_GET_ETHTYPE = 38127;
    
    /**
     * 查询ERPS环路探测
     */
    public static final int NSCMD_CFG_ETHN_ERPS_GET_LOOPDETECT = 0x9b98;
    
    /**
     * 创建ERPS命令字(扩展) 
     */
    public static final int NSCMD_CFG_ETHN_ERPS_CRT_ENTITY_EX = 40203;
    
    /**
     * 设置ERPS实例关联的业务vlan 
     */
    public static final int NSCMD_CFG_ETHN_ERPS_SET_SERVICEVLAN = 40204;
    
    /**
     * 查询ERPS实例关联的业务vlan 
     */
    public static final int NSCMD_CFG_ETHN_ERPS_GET_SERVICEVLAN = 40207;
    
    /**
     * 设置ERPS环路探测单板端口
     */
    public static final int NSCMD_CFG_ETHN_ERPS_SET_PORTMEP = 39765;
    
    /**
     * 查询ERPS环路探测单板端口
     */
    public static final int NSCMD_CFG_ETHN_ERPS_GET_PORTMEP = 39766;
    
    /**
     * 设置多环保护信息
     */
    public static final int NSCMD_CFG_ETHN_ERPS_SET_INTERNODE = 0x9c78;
    
    /**
     * 设置多环保护主备倒换信息
     */
    public static final int NSCMD_CFG_ETHN_ERPS_SET_MULTIFAILURE = 0x9c7A;
    
    /**
     * 查询多环保护信息
     */
    public static final int NSCMD_CFG_ETHN_ERPS_GET_INTERNODE = 0x9c79;
    
    /**
     * 查询多环保护主备倒换
     */
    public static final int NSCMD_CFG_ETHN_ERPS_GET_MULTIFAILURE = 0x9c7B;
    
    private static final Logger normalLogger = TELogFactory.getNormalLogger();
    
    /**
     * 首元素下标
     */
    public static final int FIRSTELEMENT_INDEX = 0;
    
    /**
     * 从网元上获取数据的标记字
     */
    public static final int GET_DATA_FROM_NE = 1;
    
    
    /**
     * 根据字符形式的数字转换成数字形式的数字
     */
    public static int getIntValue(String strValue)
    {
        // Null or empty text maps to -1, and callers such as findERPSOperation then use -1 as a
        // key; any other non-integer text throws NumberFormatException to the caller.
        if (null == strValue || strValue.isEmpty())
        {
            return -1;
        }
        return Integer.parseInt(strValue);
    }
    
    /**
     * Turns null into an empty string so callers can concatenate or compare without a null check;
     * any other value, including an empty one, is returned unchanged.
     */
    public static String getStrValue(String strValue)
    {
        if (null == strValue)
        {
            return "";
        }
        return strValue;
    }
    
    /**
     * <创建网元环保护数据到数据库>
     */
    public static void createNEERpsToDB(int neID, TEPTNERPSMOPO erpsMO, TEErrInfoReturn errRet)
    {
        String FUNC_NAME = "TENEERPSBeanPluginUtil.createNEERpsToDB";
        normalLogger.info(FUNC_NAME + ": begin.");
        TEDaoOperationResult dbResult = null;
        
        try
        {
            // Whether the NE's data configuration status needs locking decides between the locking
            // and the non-locking DAO create; both take the NE id as a one-element object id
            // array.
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.create(new int[] {neID}, erpsMO);
            }
            else
            {
                dbResult = TECommonDaoService.create_NonLock(new int[] {neID}, erpsMO);
            }
        }
        catch (Exception e)
        {
            // An exception and a null DAO result are both reported with the same fixed error code,
            // while a non-zero DAO result code is passed through as it is; in every failure case
            // the method returns normally and the caller must inspect errRet.
            logExceptionErrorOnCreate(neID, e);
            addOperFail(neID, errRet, 1092743443);
            logFuncEnd(FUNC_NAME);
            return;
        }
        if (null == dbResult)
        {
            logNullError(neID);
            addOperFail(neID, errRet, 1092743443);
            logFuncEnd(FUNC_NAME);
            return;
        }
        int retCode = dbResult.getResult();
        if (0 != retCode)
        {
            logRetCodeError(neID, retCode);
            addOperFail(neID, errRet, retCode);
        }
        
        logFuncEnd(FUNC_NAME);
    }
    
    /**
     * Updates each record on its own, looking up the NE again and choosing the locking or
     * non-locking update for each record. A failing record adds one ErrInfo to errRet and the loop
     * moves on to the next, so errRet can end up with several entries; an empty list does nothing
     * and leaves errRet untouched.
     */
    public static void updateNEERpsToDB(int neID, List<TEPTNERPSMOPO> erpsMOList, TEErrInfoReturn errRet)
    {
        String FUNC_NAME = "TENEERPSBeanPluginUtil.createNEERpsToDB";
        normalLogger.info(FUNC_NAME + ": begin.");

        int size = erpsMOList.size();
        for(int i = 0; i < size; i++)
        {
            TEPTNERPSMOPO erpsMO = erpsMOList.get(i); 
            TEDaoOperationResult dbResult = null;
            try
            {
                TENE ne = TENEListMgr.getInstance().getNE(neID);
                if (ne.isDataCfgStausNeedLock())
                {
                    dbResult = TECommonDaoService.update(new int[] {neID}, erpsMO);
                }
                else
                {
                    dbResult = TECommonDaoService.update_NonLock(new int[] {neID}, erpsMO);
                }
            }
            catch (Exception e)
            {
                logExceptionErrorOnCreate(neID, e);
                addOperFail(neID, errRet, 1092743443);
                logFuncEnd(FUNC_NAME);
                // continue rather than return keeps one failed record from stopping the update of
                // the records after it.
                continue;
            }
            if (null == dbResult)
            {
                logNullError(neID);
                addOperFail(neID, errRet, 1092743443);
                logFuncEnd(FUNC_NAME);
                continue;
            }
            int retCode = dbResult.getResult();
            if (0 != retCode)
            {
                logRetCodeError(neID, retCode);
                addOperFail(neID, errRet, retCode);
            }
            
            logFuncEnd(FUNC_NAME);
        }
    }
    
    /**
     * findNEERpsFromDB(从数据库获取网元环保护数据)
     */
    public static TEDaoOperationResult findNEERpsFromDB(int neID)
    {
        // Returns the DAO result of reading every TEPTNERPSMOPO stored for the NE, or null when
        // the NE is unknown or the read throws; a non-null result can still carry a non-zero
        // result code, so callers such as TENEERPSScriptHandle check both.
        String FUNC_NAME = "TENEERPSBeanPluginUtil.findNEERpsFromDB";
        normalLogger.info(FUNC_NAME + ": begin.");
        
        TEDaoOperationResult dbResult = null;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne == null)
            {
                normalLogger.error(FUNC_NAME + ": ne is null,neid:" + neID);
                return null;
            }
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.findAll(new int[] {neID}, TEPTNERPSMOPO.class);
            }
            else
            {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] {neID}, TEPTNERPSMOPO.class);
            }
        }
        catch (Exception e)
        {
            logExceptionErrorOnCreate(neID, e);
        }
        
        logFuncEnd(FUNC_NAME);
        
        return dbResult;
    }
    
    /**
     * deleteNEERpsFromDB(从数据库删除网元环保护数据)
     */
    public static TEDaoOperationResult deleteNEERpsFromDB(int neID, TEPTNERPSMOPO mopo)
    {
        // Deletes one record with the locking or the non-locking DAO call; unlike createNEERpsToDB
        // it records nothing in an error object and just returns the DAO result, or null when an
        // exception is thrown, so the caller has to check it.
        String FUNC_NAME = "TENEERPSBeanPluginUtil.findNEERpsFromDB";
        normalLogger.info(FUNC_NAME + ": begin.");
        
        TEDaoOperationResult dbResult = null;
        
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.delete(new int[] {neID}, mopo);
            }
            else
            {
                dbResult = TECommonDaoService.delete_NonLock(new int[] {neID}, mopo);
            }
        }
        catch (Exception e)
        {
            logExceptionErrorOnCreate(neID, e);
        }
        
        logFuncEnd(FUNC_NAME);
        
        return dbResult;
    }
    
    /**
     * Marks the whole response as failed with a fixed result code and appends one ErrInfo that
     * names the NE by id and name and carries the given error code; repeated calls set the same
     * result code and add one entry each.
     */
    public static void addOperFail(int neID, TEErrInfoReturn rspErrRet, int retCode)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = ne.getNEName();
        
        rspErrRet.setResult(1090605056);
        ErrInfo errInfo = new ErrInfo();
        errInfo.setObjID(new int[] {neID});
        errInfo.setObjName(neName);
        errInfo.setErrorCode(retCode);
        rspErrRet.addErrInfo(errInfo);
    }
    
    private static void logNullError(int neID)
    {
        normalLogger.error("delete clock to db device fail! neID->" + neID);
    }
    
    private static void logFuncEnd(String FUNC_NAME)
    {
        normalLogger.info(FUNC_NAME + ": end.");
    }
    
    private static void logRetCodeError(int neID, int retCode)
    {
        String tipStr = "delete  fail! " + String.format("neID:%d, retCode:%d", neID, retCode);
        normalLogger.error(tipStr);
    }
    
    private static void logExceptionErrorOnCreate(int neID, Exception e)
    {
        normalLogger.error("create  fail! neID->" + neID, e);
    }
    
    /**
     * Prefers the NE-specific sub-function description and falls back to the generic one for the
     * same sfid; returns null when neither exists or when the lookup throws, so callers must
     * null-check the result.
     */
    public static SubFunc getSubFunc(int neid, int sfid)
    {
        try
        {
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neid, sfid);
            
            if (null == subFunc)
            {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc)
                {
                    normalLogger.info("Don't found subfunction(sfid = " + sfid + ") description in Functions description file！");
                }
            }
            return subFunc;
        }
        catch (Exception e)
        {
            normalLogger.error("getSubFunc fail", e);
            
            return null;
        }
    }
    
    public static int getErrorCode(Operation opertaioin)
    {
        int errCode = -1;
        try
        {
            // Reads the code of the first fault in the first output; a missing output or fault, a
            // null code or non-numeric text lands in the catch and gives -1, so findERPSOperation
            // treats only a parsed 0 as success.
            errCode = Integer.parseInt(opertaioin.getOutput(FIRSTELEMENT_INDEX).getFault(FIRSTELEMENT_INDEX).getCode());
        }
        catch (Exception e)
        {
            errCode = -1; 
        }

        return errCode;
    }
    
    /**
     * Follows the same rule as getIntValue: a null Param, a null value or an empty value gives -1,
     * and non-numeric text throws.
     */
    public static int getParamIntValue(Param param)
    {
        if(param == null || param.getValue() == null || param.getValue().isEmpty())
        {
            return -1;
        }
        return Integer.parseInt(param.getValue());
    }
    
    /**
     * Groups the operations that succeeded by the erpsid part of their input and keeps list order
     * within each group; operations with a non-zero or unreadable error code are dropped. For
     * example, A (erpsid 1), B (erpsid 2, failed) and C (erpsid 1) give {1: [A, C]}. An operation
     * whose erpsid value is null or empty goes under key -1.
     */
    public static HashMap<Integer, List<Operation>> findERPSOperation(List<Operation> operationList)
    {
        HashMap<Integer, List<Operation>> erpsOprMap = new HashMap<Integer, List<Operation>>();
       
        int size = operationList.size();
        for (int i = 0; i < size; i++)
        {
            Operation opertaioin = (Operation)operationList.get(i);
            Input input = opertaioin.getInput();

            int errCode = getErrorCode(opertaioin);
            
            if(0 == errCode)
            {   
                int erpsID = getIntValue(input.getPartValue("erpsid"));
                if(null == erpsOprMap.get(erpsID))
                {
                    List<Operation> oprList = new ArrayList<Operation>();
                    erpsOprMap.put(erpsID, oprList);
                    oprList.add(opertaioin);       
                }
                else
                {
                    erpsOprMap.get(erpsID).add(opertaioin); 
                }        
            }
        }
        return erpsOprMap;
    }
    
    /**
     * 上传同步网元ERPS数据
     */
    public static int uploadERPSData(int neID, boolean uploadFlag)
    {
        // uploadFlag only selects the log prefix, Upload or Sync; both modes run the same query.
        String firstFlag = "Upload";
        if(false == uploadFlag)
        {
            firstFlag = "Sync";
        }
        normalLogger.info(firstFlag + " NE ERPS begin.");
        
        // An NE that supports neither ERPS V1 nor V2 has nothing to read, and the method returns 0
        // as success.
        if(!TEE2EErpsUtil.isSupportNEERPSV1(neID) && !TEE2EErpsUtil.isSupportNEERPSV2(neID))
        {
            return 0;
        }
        
        // The southbound connection is checked before any query, and a non-zero code from that
        // check is returned unchanged.
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != retCode)
        {
            String tipStr = firstFlag + " NE ERPS fail! ";
            
            tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
            normalLogger.error(tipStr);
            normalLogger.info(firstFlag + " NE ERPS end.");
            
            return retCode;
        }
        Datainterface inputData = createInputData(neID);
        
        Datainterface outputData = null;
        
        // V1.5 support is tested before V2, so an NE reporting both uses the V1.5 sub-function; an
        // NE matching neither test falls to the same sub-function id as V1.5.
        if(TEE2EErpsUtil.isSupportNEERPSV1_5(neID))
        {
            outputData = queryALLNEErpsData(neID, inputData, 2179956);
        }
        else if(TEE2EErpsUtil.isSupportNEERPSV2(neID))
        {
            outputData = queryALLNEErpsData(neID, inputData, 2180183);
        }
        else
        {
            outputData = queryALLNEErpsData(neID, inputData, 2179956);
        }
        int errorCode = -1;
        // A null output, which queryALLNEErpsData returns when no sub-function description is
        // found, or an output without an error message counts as failure with a fixed error code.
        // Otherwise the device's error code text is parsed and returned, and 0 means success.
        if (null != outputData && null != outputData.getErrorMessage())
        {
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        }
        else
        {
            errorCode = 1090646019;
            normalLogger.error("TENEERPSBeanPluginUtil.uploadERPSData outputData has null information.");
        }

        if (0 != errorCode)
        {
            String tipStr = "Query NE ERPS from ne fail! ";
            tipStr += String.format("[neID:%d, errCode:%d]", neID, errorCode);
            normalLogger.error(tipStr);
        }

        return errorCode;
    }
    
    /**
     * Builds the single-row request for the full query: the NE id, an erpsid of 0 and an isLogFlag
     * of 0, all as strings.
     */
    private static Datainterface createInputData(int neID)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(neID));
        row.addParam("erpsid", "0");
        row.addParam("isLogFlag","0");
        bussiness.addRowParams(row);
        return inputData;
    }
    
    /**
     * 从网元查询全部ERPS数据,异常时返回带错误信息的数据
     */
    private static Datainterface queryALLNEErpsData(int neID, Datainterface inputData, int sfid)
    {
        // Returns the device data, or null when no sub-function description exists for sfid. When
        // the call throws, it returns a new Datainterface whose error message is built for the
        // fixed error code, so uploadERPSData sees a parseable failure instead of an exception.
        Datainterface allData = null;
        try
        {
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            
            if (null == subFunc)
            {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc)
                {
                    normalLogger.info("Don't found subfunction(sfid = " + sfid + ") description in Functions description file！");
                    
                    return null;
                }
            }
            // The business process gets a new, empty Datainterface as memory data, null for the
            // next two arguments and the GET_DATA_FROM_NE flag.
            Datainterface memeryData = new Datainterface();
            allData = 
                TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID,
                                                                       subFunc,
                                                                       inputData,
                                                                       memeryData,
                                                                       null,
                                                                       null,
                                                                       GET_DATA_FROM_NE);
                
        }
        catch (Exception e)
        {
            normalLogger.error("The NE ERPS from weblct exception " + neID , e);

            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());

            allData.setErrorMessage(
                TEErrorResourceUtil.getErrorMessage(neID, 1090646019));
        }
        return allData;
    }
    
    
    /**
     * 模拟NE解析过程,得到string类型的VLAN range
     */
    public static String parseVlanList(String valueStr, int tagnum, int interval)
    {
        // valueStr holds tagnum fixed-width hexadecimal fields of interval characters each and
        // must be at least tagnum * interval characters long, or substring throws; a non-hex field
        // throws NumberFormatException. Null or empty input gives an empty string.
        if(valueStr == null || valueStr.length() == 0)
        {
           return "";
        }
        ArrayList<Integer> strList1 = new ArrayList<Integer>();
        int tmp1 ;
        int index = 0;
        
        // Zero fields are skipped, so they neither appear in the output nor break a run. For
        // example, valueStr "000A000B0000000C0014" with tagnum 5 and interval 4 gives the values
        // 10, 11, 12 and 20.
        for (int i = 0; i < tagnum; i++)
        {
            tmp1 = Integer.parseInt(valueStr.substring(index, index + interval), 16);
            if (tmp1 != 0)
            {
                strList1.add(tmp1);
            }
            index += interval;
        }
        
        ArrayList<ArrayList<Integer>> allList1 = new ArrayList<ArrayList<Integer>>();
        ArrayList<Integer> dstlist0 = new ArrayList<Integer>();
        int size = strList1.size();
        // Groups the values into runs in which each value is exactly one more than the one before.
        // Order is kept and nothing is sorted, so a descending pair such as 12, 11 or a repeated
        // 5, 5 starts a new run. The example gives [10, 11, 12] and [20], and the last run is
        // added when the loop reaches the final index.
        for (int i = 0; i < size; i++)
        {
            int pathNum = strList1.get(i).intValue();
            if(dstlist0.isEmpty() || dstlist0.get(dstlist0.size() - 1) + 1 == pathNum)
            {
                dstlist0.add(pathNum);
            }
            else
            {
                allList1.add(dstlist0);
                dstlist0 = new ArrayList<Integer>();
                dstlist0.add(pathNum);
            }
            
            if (i == size - 1) 
            {
                allList1.add(dstlist0);
            }
        }
        
        StringBuilder strBuildere = new StringBuilder();
        int size1 = allList1.size();
      
        // Each run becomes ",a" or ",a-b", giving ",10-12,20" for the example; the return cuts off
        // the leading comma, giving "10-12,20".
        for (int i = 0; i < size1; i++)
        {
            dstlist0 = allList1.get(i);
            if ( dstlist0.size() == 1)
            {
                strBuildere.append(",");
                strBuildere.append(dstlist0.get(0));
            }
            else 
            {
                strBuildere.append(",");
                strBuildere.append(dstlist0.get(0));
                strBuildere.append("-");
                strBuildere.append(dstlist0.get(dstlist0.size() - 1));
            }
        }
        
        // 所有VLAN均为0时没有可输出的范围
        if (strBuildere.length() == 0)
        {
            return "";
        }
        
        return strBuildere.toString().substring(1, strBuildere.toString().length());     
    }
    
}
