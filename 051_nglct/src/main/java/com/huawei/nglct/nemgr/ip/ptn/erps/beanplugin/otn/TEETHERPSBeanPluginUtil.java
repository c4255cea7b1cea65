/*
 * Helpers for Ethernet ERPS ring data. They turn strings and params into ints, and they create,
 * update, find and delete ERPS MO records in the database, scoped by NE ID and slot ID. Each
 * database call uses the locking or non-locking DAO variant, chosen by the NE's data-config state,
 * and failures are recorded in a TEErrInfoReturn. Other helpers group successful operations by
 * erpsid, query ERPS data per supported board after an SBI connection, and send ASN.1
 * reliable-event reports. The only shared state is the static logger.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.otn;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.network.qasn.m_q_nml_erps.QAsnAddERPSInsRpt;
import com.huawei.network.qasn.m_q_nml_erps.QAsnChgERPSInsRpt;
import com.huawei.network.qasn.m_q_nml_erps.QAsnDelERPSInsRpt;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.reliableevent.TEReliableEventMgr;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.po.embeddednemgrmo.TEETHERPSMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.errinfo.TEErrInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 功能描述: 以太ERPS的公共工具类
 */
public class TEETHERPSBeanPluginUtil
{
    public static final int NSCMD_ETHN_ERPS_CRT_ENTITY_EX = 0x9408;//创建ERPS环
    /*
     * 种类：无 类型：命令请求消息 参数： 描述： 删除网元中一个指定的ERPS环，需携带ERPS引擎索引。
     */
    public static final int NSCMD_ETHN_ERPS_DEL_ENTITY_EX = 0x9409;//删除ERPS环
    /*
     * 种类：无 类型：命令请求消息 参数： 描述： 修改网元中指定ERPS环的ERPS控制VLAN，之后对此进行重置操作。
     */
    public static final int NSCMD_ETHN_ERPS_SET_CTRLVLAN_EX = 0x940a;//配置ERPS控制VLAN信息
    /*
     * 种类：无 类型：命令请求消息 参数： 描述： 修改网元中指定ERPS环的守候定时器。
     */
    public static final int NSCMD_ETHN_ERPS_SET_HOLDOFFTIME_EX = 0x940c;//配置ERPS保持定时器
    /*
     * 种类：无 类型：命令请求消息 参数： 描述： 修改网元中指定ERPS环的WTR定时器时长。
     */
    public static final int NSCMD_ETHN_ERPS_SET_WTRTIME_EX = 0x940e;//配置ERPS_WTR定时器
    /*
     * 种类：无 类型：命令请求消息 参数： 描述： 修改网元中ERPS保护的报文传输保护时间。
     */
    public static final int NSCMD_ETHN_ERPS_SET_GUARDTIME_EX = 0x9410;//配置ERPS保护报文保护时间
    /**
     * The set and get command codes come in pairs one apart, for example set WTR 0x940e and get
     * WTR 0x940f, and likewise for holdoff, guard time and R-APS info.
     */
    public static final int NSCMD_ETHN_ERPS_SET_RAPSINFO_EX = 0x9412;//配置ERPS协议信息
    public static final int NSCMD_ETHN_ERPS_GET_HOLDOFFTIME_EX = 0x940d;//查询ERPS保持定时器
    /*
     * 种类：无 类型：命令请求消息 参数： 描述：
     * 该命令用于获取网元对应ERPS上的WTR定时器和Guard定时器的定时器实时剩余时间。
     * 通过此命令，用户可以实时获悉ERPS环上的定时器状态，及时采取故障处理。
     */
    public static final int NSCMD_ETHN_ERPS_GET_WTRTIME_EX = 0x940f;//查询ERPS_WTR定时器
    public static final int NSCMD_ETHN_ERPS_GET_GUARDTIME_EX = 0x9411;//查询ERPS保护报文保护时间
    /*
     * 种类：无 类型：命令请求消息 参数： 描述： 该命令用于获取网元传输ERPS协议消息通道配置信息。
     * 用户通过该命令可以方便的定位ERPS环配置信息。 PORTID_PW仅适用于ERPS子板6*GE方案。 VLANID_PW仅适用于ERPS子板6*GE方案。
     */
    public static final int NSCMD_ETHN_ERPS_GET_RAPSINFO_EX = 0x9413;//查询ERPS协议信息

    /*
     * 种类：无 类型：命令请求消息 参数： 描述： 用于通知ERPS环保状态改变。
     */
    public static final int NSCMD_ETHN_ERPS_GET_ENTITYSTATE_EX = 0x9414;//通知ERPS环保状态改变（ERPS状态通告）
    public static final int NSCMD_ETHN_ERPS_GET_PORTSTATE_WBID = 0x94a3;

    /**
     * sendRpt compares its rptCmd against these codes. CREATE selects the add report, DELETE
     * selects the delete report, and any other value, CHANGE included, falls through to the change
     * report.
     */
    public static final int CREATE_ERPS_CMD = 0xb00b03;
    public static final int DELETE_ERPS_CMD = 0xb00b04;
    public static final int CHANGE_ERPS_CMD = 0xb00b05;

    public static final int CREATEFLAG = 0;
    public static final int DELETEFLAG = 1;
    public static final int CHANGEFLAG = 2;

    /**
     * One logger is shared by every static method here for begin/end traces and failure messages.
     */
    private static final Logger normalLogger = TELogFactory.getNormalLogger();
    //上报操作的所有业务参数列表中第一业务参数的下标
    public static final int FIRSTELEMENT_INDEX = 0;
    //软倒换时拉取网元配置数据的标志
    public static final int GET_DATA_FROM_NE = 1;

    /** 功能描述: String数据转int<br> */
    public static int getIntValue(String strValue)
    {
        // A null or empty string gives -1, which callers cannot tell apart from a literal "-1". A
        // non-numeric string throws NumberFormatException: "" gives -1, "7" gives 7, "x" throws.
        if (strValue == null || strValue.isEmpty())
        { return -1; }
        else
        { return Integer.parseInt(strValue); }
    }

    /** 功能描述: String数据为null时转为空串<br> */
    public static String getStrValue(String strValue)
    {
        // Only null is mapped to the empty string; any other value, including "", is returned
        // unchanged.
        if (strValue == null)
        { return ""; }
        else
        { return strValue; }
    }

    /** 功能描述: 向数据库中新增ERPS相关信息<br> */
    public static void createNEERpsToDB(final int neID, final TEETHERPSMOPO erpsMO,
                                        TEErrInfoReturn errRet)
    {
        // One MO is written, scoped by {neID, slotID}. Failures never propagate: each is logged
        // and appended to errRet through addOperFail, so callers must inspect errRet to learn the
        // outcome.
        final String FUNC_NAME = "TENEERPSBeanPluginUtil.createNEERpsToDB";
        normalLogger.info(FUNC_NAME + ": begin.");
        TEDaoOperationResult dbResult = null;
        try
        {
            //取范围对象,进行锁操作
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // An unknown neID leaves ne null. The resulting NullPointerException is caught below
            // and reported like any other DAO failure.
            if (ne.isDataCfgStausNeedLock())
            { dbResult = TECommonDaoService.create(new int[] { neID, erpsMO.getSlotID() }, erpsMO); }
            else
            {
                dbResult = TECommonDaoService.create_NonLock(
                    new int[] { neID, erpsMO.getSlotID() }, erpsMO);
            }
        }
        catch (Exception e)
        {
            logExceptionErrorOnCreate(neID,e);
            // Exceptions and null results both report this one fixed error code. A nonzero DAO
            // result code is instead passed through unchanged below.
            addOperFail(neID, errRet, 1092743443);
            logFuncEnd(FUNC_NAME);
            return;
        }

        // A null result gets the same handling as an exception: logged, reported as a failure, and
        // the method ends early.
        if (null == dbResult)
        {
            logNullError(neID);
            addOperFail(neID, errRet, 1092743443);
            logFuncEnd(FUNC_NAME);
            return;
        }

        // The DAO result 0 means success. Any other value is logged and copied as the error code
        // into errRet.
        int retCode = dbResult.getResult();
        if (0 != retCode)
        {
            logRetCodeError(neID, retCode);
            addOperFail(neID, errRet, retCode);
        }
        logFuncEnd(FUNC_NAME);
    }

    /**
     * 功能描述: 向数据库中更新ERPS相关信息<br>
     * 
     */
    public static void updateNEERpsToDB(final int neID, final List<TEETHERPSMOPO> erpsMOList,
                                        TEErrInfoReturn errRet)
    {
        final String FUNC_NAME = "TENEERPSBeanPluginUtil.createNEERpsToDB";
        normalLogger.info(FUNC_NAME + ": begin.");
        // Each MO is written on its own, and a failure does not stop the loop. errRet can
        // therefore gather one ErrInfo per failed MO while its result stays the single failure
        // value. An empty list makes no DB call and leaves errRet untouched.
        int size = erpsMOList.size();
        for(int i = 0;i<size;i++)
        {
            final TEETHERPSMOPO erpsMO = erpsMOList.get(i);
            
            TEDaoOperationResult dbResult = null;
            try
            {
                //取范围对象,进行锁操作
                TENE ne = TENEListMgr.getInstance().getNE(neID);
                if (ne.isDataCfgStausNeedLock())
                { dbResult = TECommonDaoService.update(new int[] { neID, erpsMO.getSlotID() }, erpsMO); }
                else
                {
                    dbResult = TECommonDaoService.update_NonLock(
                        new int[] { neID, erpsMO.getSlotID() }, erpsMO);
                }
            }
            catch (Exception e)
            {
                logExceptionErrorOnCreate(neID,e);
                addOperFail(neID, errRet, 1092743443);
                logFuncEnd(FUNC_NAME);
                // continue rather than return lets the remaining MOs still be updated after one
                // fails.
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
            // The end trace is logged once per MO, not once per call.
            logFuncEnd(FUNC_NAME);
        }
        
    }

    /**
     * Reads all ERPS MO records in the {neID, slotID} scope. No errRet is filled, and the result
     * is null when the lookup throws, so callers must check for null before reading it.
     */
    public static TEDaoOperationResult findNEERpsFromDB(final int neID, final int slotID)
    {
        final String FUNC_NAME = "TENEERPSBeanPluginUtil.findNEERpsFromDB";
        normalLogger.info(FUNC_NAME + ": begin.");
        TEDaoOperationResult dbResult = null;
        try
        {
            //取范围对象,进行锁操作
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock())
            { dbResult = TECommonDaoService.findAll(new int[] { neID, slotID },
                                                    TEETHERPSMOPO.class); }
            else
            {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] { neID, slotID },
                                                              TEETHERPSMOPO.class);
            }
        }
        catch (Exception e)
        {
            logExceptionErrorOnCreate(neID,e);
            
            //如果是查询某个指定ERPS数据,查询数据库失败该操作应该不需要返回二重化失败 ；
            //只有通过参数列表配置不同的slotID值进行查询ERPS数据库时候,如果查询失败需要返回失败
        }

        logFuncEnd(FUNC_NAME);
        return dbResult;
    }

    /**
     * 功能描述: 从接口的数据定义中读取出操作的槽位ID，用于操作查询ERPS数据<br> 
     */
    public static int getSlotIDFromOper(List<Operation> operationList)
    {
        // The first operation whose input has a "slotid" part decides the result, and later
        // operations are ignored. An empty list, or one with no such part, returns -1. A
        // non-numeric value throws.
        for(Operation oper : operationList)
        {
            if(oper.getInput().getPart("slotid")!=null)
            {
                return Integer.parseInt((oper.getInput().getPartValue("slotid")));
            }
        }
        return -1;
    }

    /**
     * 功能描述: 从数据库中删除ERPS相关信息<br>
     * 
     */
    public static TEDaoOperationResult deleteNEERpsFromDB(final int neID, final TEETHERPSMOPO mopo)
    {
        // Like the find method, this returns null on exception and leaves the DAO result code for
        // the caller to check.
        final String FUNC_NAME = "TENEERPSBeanPluginUtil.findNEERpsFromDB";
        normalLogger.info(FUNC_NAME + ": begin.");
        TEDaoOperationResult dbResult = null;
        try
        {
            //取范围对象,进行锁操作
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock())
            { dbResult = TECommonDaoService.delete(new int[] { neID, mopo.getSlotID() }, mopo); }
            else
            {
                dbResult = TECommonDaoService.delete_NonLock(new int[] { neID, mopo.getSlotID() },
                                                             mopo);
            }
        }
        catch (Exception e)
        {
            logExceptionErrorOnCreate(neID,e);
            //再次删除ERPS（删除后解绑查不到数据）预期删除成功
        }

        logFuncEnd(FUNC_NAME);
        return dbResult;
    }

    /**
     * 功能描述: 返回操作失败的错误信息<br>
     * 
     */
    public static void addOperFail(final int neID, TEErrInfoReturn rspErrRet, int retCode)
    {
        // An unknown neID leaves the object name empty.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = (null == ne) ? "" : ne.getNEName();        
        // Every call sets the overall result to this same failure value and appends another
        // ErrInfo, so repeated failures add entries without changing the result.
        rspErrRet.setResult(1090605056);
        ErrInfo errInfo = new ErrInfo();
        // The object ID holds only the NE ID, even when the failing record was scoped by slot too.
        errInfo.setObjID(new int[] { neID });
        errInfo.setObjName(neName);
        errInfo.setErrorCode(retCode);
        rspErrRet.addErrInfo(errInfo);
    }

    /**
     * Called when the DAO returns a null result.
     */
    private static void logNullError(int neID)
    { normalLogger.error("delete clock to db device fail! neID ->" + neID); }

    private static void logFuncEnd(String funcName)
    { normalLogger.info(funcName + ": end. "); }

    /**
     * For example, neID 5 and retCode 3 produce "delete  fail! neID:5, retCode:3".
     */
    private static void logRetCodeError(final int neID, final int retCode)
    {
        String tipStr = String.format("delete  fail! neID:%d, retCode:%d", neID, retCode);
        normalLogger.error(tipStr);
    }

    /**
     * The exception is passed to the logger so its stack trace is kept.
     */
    private static void logExceptionErrorOnCreate(int neID, Exception e)
    { normalLogger.error("create  fail! neID->" + neID, e); }

    /**
     * The NE-specific sub-function description is tried first, then the generic one for sfid. The
     * result is null when neither exists or when the lookup throws.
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
                    normalLogger.info("Don't found subfunction(sfid = " + sfid
                                      + ") description in Functions description file！");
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

    /**
     * Reads the code of the first fault of the first output. A missing output or fault, a null
     * code, or non-numeric text all end in the catch and give -1, so 0 means an explicit success
     * code.
     */
    public static int getErrorCode(Operation opertaioin)
    {
        int errCode = -1;
        try
        {
            errCode = Integer.parseInt(opertaioin.getOutput(0).getFault(0).getCode());
        }
        catch(Exception e)
        { errCode = -1; }
        return errCode;
    }
    
    /**
     * A null param, null value or empty value gives -1; non-numeric text still throws.
     */
    public static int getParamIntValue(Param param)
    {
        if ((param != null) && (param.getValue() != null) && !param.getValue().isEmpty())
        { return Integer.parseInt(param.getValue()); }
        else
        { return -1; }
    }
    
    /**
     * Only operations whose first fault code is 0 are grouped, keyed by their erpsid. An absent or
     * empty erpsid groups under -1. For example, A(erpsid 1, code 0), B(erpsid 1, code 0) and
     * C(erpsid 2, code 5) give {1: [A, B]}. Input order is kept within each group.
     */
    public static HashMap<Integer,List<Operation>> findERPSOperation(List<Operation> operationList)
    {
        HashMap<Integer, List<Operation>> erpsOprMap = new HashMap<Integer, List<Operation>>();
        
        int size = operationList.size();
        for (int i = 0;i<size;i++)
        {
            Operation opertaioin = operationList.get(i);
            Input input = opertaioin.getInput();
            int errCode = TEETHERPSBeanPluginUtil.getErrorCode(opertaioin);
            if (errCode == 0)
            {
                int erpsID = TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("erpsid"));
                // The first operation seen for an ID creates that ID's list; later ones are
                // appended to it.
                if(erpsOprMap.get(erpsID) ==null)
                {
                    List<Operation> oprList = new ArrayList<Operation>();
                    erpsOprMap.put(erpsID, oprList);
                    oprList.add(opertaioin);
                }
                else
                { erpsOprMap.get(erpsID).add(opertaioin); }
            }
        }
        return erpsOprMap;
    }
    
    /**
     * 功能描述: 判断单板类型是否支持ERPS<br>
     * 
     */
    public static boolean isBoardSupportERPS(int boardType)
    {
        // The list is rebuilt on every call. contains relies on autoboxing boardType to Integer
        // and comparing with equals.
        List<Integer> ethBoardTypeList = new ArrayList<Integer>();
        ethBoardTypeList.add(2217);
        ethBoardTypeList.add(2439);
        ethBoardTypeList.add(1210);
        ethBoardTypeList.add(2423);
        ethBoardTypeList.add(2109);
        ethBoardTypeList.add(2110);
        ethBoardTypeList.add(1557);
        ethBoardTypeList.add(1067);
        ethBoardTypeList.add(2272);
        ethBoardTypeList.add(3005);
        ethBoardTypeList.add(2292);

        if (ethBoardTypeList.contains(boardType))
        { return true; }
        return false;
    }
    
    /**
     * uploadFlag only chooses the log prefix, "Upload" or "Sync". The query path is the same
     * either way.
     */
    public static int uploadERPSData(int neID,boolean uploadFlag)
    {
        String firstFlag  = "Upload";
        if(!uploadFlag)
        { firstFlag = "Sync"; }
        
        normalLogger.info(firstFlag + " ETH ERPS begin.");
        //判断当前网元是否需要刷新ETH ERPS数据
        if(!TEE2EErpsUtil.isSupportETHERPS(neID))
        { return 0; }
        //连接sbi
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        // The SBI connection must succeed before boards are queried. A nonzero connect code is
        // returned to the caller unchanged.
        if (0 != retCode)
        {
            String tipStr = firstFlag +" ETH ERPS fail! ";
            tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
            normalLogger.error(tipStr);

            normalLogger.info(firstFlag +" ETH ERPS end.");
            return retCode;
        }
        
        List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(neID);
        int boardType = -1;
        // Any board failure clears isAllSuccess, and any board success clears isAllFail. Null or
        // unsupported boards change neither flag, so an NE with no supported boards ends with
        // result 0.
        boolean isAllFail = true;
        boolean isAllSuccess = true;
        TEErrInfoReturn errInfoReturn = new TEErrInfoReturn();
        for (TEBoard board:boardList)
        {
            if(board == null)
            {
                normalLogger.info("Board is null.");
                continue;
            }
            boardType  = board.getBoardType();
            if(!TEETHERPSBeanPluginUtil.isBoardSupportERPS(boardType))
            { continue; }

            //从网元刷新ETH ERPS数据
            int slotid = board.getSlotID();
            // Each supported board is queried with its own slot ID, with erpsid "0" and isLogFlag
            // "0" in a single input row.
            Datainterface  inputData = TEETHERPSBeanPluginUtil.createInputData(neID,slotid);
            Datainterface  outputData = queryALLNEErpsData( neID , inputData, 0x2126F9);  
            // queryALLNEErpsData returns null only when no sub-function description is found. In
            // that case the board counts as failed but adds no ErrInfo.
            if (null == outputData)
            {
                normalLogger.error("Query ETH ERPS from ne fail! [neID:" + neID + ", slotID:" + slotid + "]");
                isAllSuccess = false;
                continue;
            }
            
            // 从返回数据中提取出返回码
            ErrorMessage errorMessage = outputData.getErrorMessage();
            // The error code text must be numeric. A parse failure is not caught here and leaves
            // the method.
            int errorCode = Integer.parseInt(errorMessage.getErrorcode());
            if (0 != errorCode)
            {
                String tipStr = "Query ETH ERPS from ne fail! ";
                tipStr += String.format("[neID:%d, errCode:%d]", neID, errorCode);
                normalLogger.error(tipStr);
                
                TEErrInfo errInfo = new TEErrInfo();
                // Unlike addOperFail, this ErrInfo is scoped to both NE and slot, so failing
                // boards can be told apart.
                errInfo.setObjID(new int[] { neID,board.getSlotID() });
                errInfo.setErrorCode(errorCode);
                errInfoReturn.addErrInfo(errInfo);
                isAllSuccess=false;
                continue;
            }
            else
            { isAllFail = false; }
        }
        
        // For example, with three supported boards where two succeed and one fails, both flags are
        // false and the mixed-result code is set.
        if (isAllSuccess)
        { errInfoReturn.setResult(0); }
        else if (isAllFail)
        { errInfoReturn.setResult(1090650122); }
        else
        { errInfoReturn.setResult(1090650126); }
        
        normalLogger.info(firstFlag + " Query ETH ERPS from ne end.");
        return 0;
    }
    
    /**
     * This overload builds the same single row as the slot version, without a "slotid" parameter.
     */
    private static Datainterface createInputData(int neID)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        // 构建输入数据
        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(neID));
        row.addParam("erpsid", "0");
        row.addParam("isLogFlag", "0");
        bussiness.addRowParams(row);
        return inputData;
    }
    
    private static Datainterface createInputData(int neID,int slotID)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        // 构建输入数据
        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(neID));
        row.addParam("slotid", String.valueOf(slotID));
        row.addParam("erpsid", "0");
        row.addParam("isLogFlag", "0");
        bussiness.addRowParams(row);
        return inputData;
    }
    
    private static Datainterface queryALLNEErpsData(int neID , Datainterface inputData,int sfid)
    {
        Datainterface  allData = null;
        try
        {
            // 从管理域获取其功能描述
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neID ,sfid);
            if (null == subFunc)
            {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc)
                {
                    normalLogger.info("Don't found subfunction(sfid = " + sfid
                                      + ") description in Functions description file！");
                    return null;
                }
            }
            Datainterface memeryData = new Datainterface();
            // A fresh, empty Datainterface is passed as the memory data for each query.
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID,subFunc,inputData,memeryData,null,null,1);        
        }
        catch(Exception e)
        {
            normalLogger.error("The ETH ERPS from weblct exception "+neID , e);
            // On exception, a non-null result carrying a nonzero error message is built, so the
            // caller's error-code check reports the failure instead of a null check.
            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());
            
            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1090646019));
            
        }

        return allData;
    }
    
    public static void sendRpt(List erpsList4Rpt, byte[] poTaskFlag, int rptCmd)
    {
        // A null or empty list sends nothing and logs nothing.
        if ((null == erpsList4Rpt) || erpsList4Rpt.isEmpty()) { return; }

        // 封装ASN1结构
        FStruct rptObj = null;
        // The raw list is added unchecked, so its elements must match the target ASN.1 list. The
        // add and change reports take ERPS info lists, while the delete report takes an ERPS index
        // list.
        if (TEETHERPSBeanPluginUtil.CREATE_ERPS_CMD == rptCmd)
        {
            QAsnAddERPSInsRpt addRpt = new QAsnAddERPSInsRpt();
            addRpt.erpsInfoList.addAll(erpsList4Rpt);
            addRpt.poTaskFlag = poTaskFlag;
            rptObj = addRpt;
        }
        else if (TEETHERPSBeanPluginUtil.DELETE_ERPS_CMD == rptCmd)
        {
            QAsnDelERPSInsRpt delRpt = new QAsnDelERPSInsRpt();
            delRpt.erpsIndexList.addAll(erpsList4Rpt);
            delRpt.poTaskFlag = poTaskFlag;
            rptObj = delRpt;
        }
        else
        {
            QAsnChgERPSInsRpt chgRpt = new QAsnChgERPSInsRpt();
            chgRpt.erpsInfoList.addAll(erpsList4Rpt);
            chgRpt.poTaskFlag = poTaskFlag;
            rptObj = chgRpt;
        }

        // 可靠事件上报ERPS实例数据
        TEReliableEventMgr.getInstance().send(rptCmd, rptObj);
        TELogFactory.getE2ELogger().info("Reliable event Handled!");
        TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(rptObj));
    }
}
