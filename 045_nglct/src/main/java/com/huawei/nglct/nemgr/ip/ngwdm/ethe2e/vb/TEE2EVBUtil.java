/*
 * Reads, deletes, creates and updates the Ethernet bridge (VB) records of one NE slot through
 * TECommonDaoService. Each access picks the locking or non-locking DAO call from the NE's
 * isDataCfgStausNeedLock flag. It also queries bridges and bridge links from the NE through query
 * beans, choosing the bean class with getVBCodeVersion, and after a successful bridge query it
 * refreshes VLANs. Other helpers convert stored bridges and links to and from the ASN structures
 * and convert names, types and MAC strings. Failures go into QAsnErrInfoList or AsnSingleReturn,
 * and no state is shared across calls except the logger.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfo;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfoList;
import com.huawei.network.qasn.m_q_ipservice.QAsnVBAttr;
import com.huawei.network.qasn.m_q_ipservice.QAsnVBIndex;
import com.huawei.network.qasn.m_q_ipservice.QAsnVBInfo;
import com.huawei.network.qasn.m_q_ipservice.QAsnVBInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ELog;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan.TEE2EVlanUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TEQueryVBBean;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TEQueryVBMountPortBean;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherVBLPMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherVBLinkMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * E2E以太VB相关公共函数类
 */
public final class TEE2EVBUtil
{
    /** TE环境的e2e日志 */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /** 需要从网元查询最新数据 */
    private static final int GET_DATA_FROM_NE = 1;
    
    /** 私有构造函数 */
    private TEE2EVBUtil()
    {
        
    }
    
    /**
     * 从数据库中获取VB MO信息
     * 
     * @param neID
     *            网元ID
     * @param slotID
     *            槽位号
     * @return VB MO信息
     */
    public static List<TEEtherBridgeMOPO> getVBMOFromDB(int neID, int slotID)
    {
        // FUNC_NAME brackets the call with logFuncBegin and logFuncEnd, and every return path
        // below calls logFuncEnd before it leaves.
        final String FUNC_NAME = "TEE2EVBUtil.getVBMOFromDB";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);
        
        // The list is made before the query, so every failure path returns an empty list and never
        // null. An empty result can mean either no bridges or a failed read; the int-returning
        // overload keeps the two apart.
        List<TEEtherBridgeMOPO> vbMOList = new ArrayList<TEEtherBridgeMOPO>();
        TEDaoOperationResult dbResult = null;
        try
        {
            // 查查此网元数据是否需要加锁
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            
            // The key array {neID, slotID} limits the query to one slot, and the NE's data-config
            // status decides between the locking and non-locking DAO call. Every DAO access in
            // this class follows the same choice.
            if(ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.findAll(new int[] {neID, slotID}, TEEtherBridgeMOPO.class);
            }
            else
            {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] {neID, slotID}, TEEtherBridgeMOPO.class);
            }
            
            // A null DAO result counts as a failed read and yields the empty list.
            if(null == dbResult)
            {
                String tipStr = "getVBMOFromDB: get vb mo fail! The dbResult is null!";
                tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
                e2eLogger.error(tipStr);
                TEEthE2ELog.logFuncEnd(FUNC_NAME);
                return vbMOList;
            }
        }
        catch(Exception e)
        {
            // Any exception from the NE lookup or the DAO is logged with its stack trace and
            // turned into an empty list instead of being thrown.
            String tipStr = "getVBMOFromDB: get vb mo fail! DB oper error!";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
            e2eLogger.error(tipStr, e);
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return vbMOList;
        }
        
        // A DAO result code of 0 means success. A non-zero code is only logged and falls through
        // to the empty list.
        int retCode = dbResult.getResult();
        if(0 == retCode)
        {
            List<Object> data = dbResult.getData();
            // Success with no rows is a normal outcome and returns the empty list.
            if(null == data || data.isEmpty())
            {
                TEEthE2ELog.logFuncEnd(FUNC_NAME);
                return vbMOList;
            }
            
            for(Object obj : data)
            {
                // The rows come from a query on TEEtherBridgeMOPO.class, so each one is cast to
                // that type. This loop runs outside the try, so a cast failure would reach the
                // caller.
                vbMOList.add((TEEtherBridgeMOPO) obj);
            }
        }
        else
        {
            String tipStr = "getVBMOFromDB: get vb mo fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, retCode:%d]", neID, slotID, retCode);
            e2eLogger.error(tipStr);
        }
        
        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        
        return vbMOList;
    }
    
    /**
     * 从数据库中获取VB MO信息
     * <p>
     * 区别于以上方法，此方法仅在出错时返回错误码，其它情况下即使VB不存在也返回0
     * 
     * @param neID
     *            网元ID
     * @param slotID
     *            槽位号
     * @param succVBMOList
     *            成功查询的VB数据
     * @return 错误码
     */
    public static int getVBMOFromDB(int neID, int slotID, List<TEEtherBridgeMOPO> succVBMOList)
    {
        // Runs the same slot query as the list-returning overload but reports failure as a code.
        // Found bridges are appended to the caller's list, which is not cleared first.
        final String FUNC_NAME = "TEE2EVBUtil.getVBMOFromDB";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);
        
        TEDaoOperationResult dbResult = null;
        try
        {
            // 查查此网元数据是否需要加锁
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            
            if(ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.findAll(new int[] {neID, slotID}, TEEtherBridgeMOPO.class);
            }
            else
            {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] {neID, slotID}, TEEtherBridgeMOPO.class);
            }
            
            if(null == dbResult)
            {
                String tipStr = "getVBMOFromDB: get vb mo fail! The dbResult is null!";
                tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
                e2eLogger.error(tipStr);
                TEEthE2ELog.logFuncEnd(FUNC_NAME);
                // A null DAO result and an exception both return the same fixed error code, so the
                // caller cannot tell them apart.
                return 1092743443;
            }
        }
        catch(Exception e)
        {
            String tipStr = "getVBMOFromDB: get vb mo fail! DB oper error!";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
            e2eLogger.error(tipStr, e);
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 1092743443;
        }
        
        int retCode = dbResult.getResult();
        // A non-zero DAO code is passed back unchanged and succVBMOList is left untouched.
        if(0 != retCode)
        {
            String tipStr = "getVBMOFromDB: get vb mo fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, retCode:%d]", neID, slotID, retCode);
            e2eLogger.error(tipStr);
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return retCode;
        }
        
        List<Object> data = dbResult.getData();
        // No rows is success: 0 is returned with nothing appended.
        if(null == data || data.isEmpty())
        {
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 0;
        }
        
        for(Object obj : data)
        {
            // Entries already in succVBMOList are kept and the slot's bridges are added after
            // them.
            succVBMOList.add((TEEtherBridgeMOPO) obj);
        }
        
        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        
        return 0;
    }
    
    /**
     * 从数据库中获取VB MO信息
     * 
     * @param neID
     *            网元ID
     * @param slotID
     *            槽位号
     * @param vbID
     *            VB ID
     * @return VB MO信息
     */
    public static TEEtherBridgeMOPO getVBMOFromDB(int neID, int slotID, int vbID)
    {
        // Loads every bridge of the slot through the list overload and scans it for the requested
        // VB ID.
        final String FUNC_NAME = "TEE2EVBUtil.getVBMOFromDB";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);
        
        List<TEEtherBridgeMOPO> vbMOList = getVBMOFromDB(neID, slotID);
        
        for(TEEtherBridgeMOPO vbMO : vbMOList)
        {
            // The first bridge whose VB ID equals vbID is returned. Any later duplicate is never
            // seen.
            if(vbID == vbMO.getVBID())
            {
                TEEthE2ELog.logFuncEnd(FUNC_NAME);
                return vbMO;
            }
        }
        
        // A missing bridge and a failed read look the same here: both are logged and yield null.
        String tipStr = "getVBMOFromDB: Get vb mo fail! ";
        tipStr += String.format("[neID:%d, slotID:%d, vbID:%d]", neID, slotID, vbID);
        e2eLogger.error(tipStr);
        
        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return null;
    }
    
    /**
     * 从数据库中删除VB MO
     * 
     * @param neID
     *            网元ID
     * @param slotID
     *            槽位号
     * @param vbID
     *            VB ID
     * @param delVBMOList
     *            VB MO列表
     * @return 是否删除成功
     */
    public static int delVBMOFromDB(int neID, int slotID, int vbID, List<TEEtherBridgeMOPO> delVBMOList)
    {
        // Deletes the matching bridges of one slot one record at a time and reports them through
        // delVBMOList. The return code is 0 unless the initial read or an exception fails the
        // whole call.
        final String FUNC_NAME = "TEE2EVBUtil.delVBMOFromDB";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);
        
        TEDaoOperationResult dbResult = null;
        TEEtherBridgeMOPO vbMO = null;
        try
        {
            // 查查此网元数据是否需要加锁
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            
            if(ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.findAll(new int[] {neID, slotID}, TEEtherBridgeMOPO.class);
            }
            else
            {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] {neID, slotID}, TEEtherBridgeMOPO.class);
            }
            
            if(null == dbResult)
            {
                e2eLogger.error("delVBMOFromDB: Get vb fail! The dbResult is null!");
                TEEthE2ELog.logFuncEnd(FUNC_NAME);
                return 1092743443;
            }
            
            // The read's result code is not consulted; the method goes straight to the data. A
            // missing or empty data list means there is nothing to delete and returns 0.
            List<Object> data = dbResult.getData();
            if(null == data || data.isEmpty())
            {
                TEEthE2ELog.logFuncEnd(FUNC_NAME);
                return 0;
            }
            
            TEDaoOperationResult delDbResult = null;
            for(Object obj : data)
            {
                vbMO = (TEEtherBridgeMOPO) obj;
                
                // A record is kept only if its VB ID differs from vbID and the "vbID is 0 and
                // record is active" case also fails. For vbID 5 only bridge 5 is deleted. For vbID
                // 0, bridge 0 and every bridge whose active state is 1 are deleted.
                if(vbID != vbMO.getVBID()
                        && (0 != vbID || 1 != vbMO.getVBActiveState()))
                {
                    continue;
                }
                
                // The delete call mirrors the lock choice made for the read.
                if(ne.isDataCfgStausNeedLock())
                {
                    delDbResult = TECommonDaoService.delete(new int[] {neID, slotID}, vbMO);
                }
                else
                {
                    delDbResult = TECommonDaoService.delete_NonLock(new int[] {neID, slotID}, vbMO);
                }
                
                // A null delete result is logged and skipped. The loop continues with the other
                // records and the method still returns 0.
                if(null == delDbResult)
                {
                    e2eLogger.error("delVBMOFromDB: Del vb fail! The dbResult is null!");
                    continue;
                }
                
                int retCode = delDbResult.getResult();
                // A non-zero delete code is handled the same way: logged, skipped, and not added
                // to delVBMOList.
                if(0 != retCode)
                {
                    e2eLogger.error("delVBMOFromDB: Del vb fail! retCode->" + retCode);
                    continue;
                }
                
                // Only records whose delete returned 0 are reported, and delVBMOList may be null
                // when the caller does not need them.
                if(null != delVBMOList)
                {
                    delVBMOList.add(vbMO);
                }
            }
        }
        catch(Exception e)
        {
            // An exception stops the loop. Records already deleted stay deleted and are already in
            // delVBMOList, yet the caller gets the fixed error code.
            e2eLogger.error("delVBMOFromDB: Del vb fail! DB oper error!", e);
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 1092743443;
        }
        
        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return 0;
    }
    
    /**
     * 将VB MO信息保存到数据库
     * 
     * @param neID
     *            网元ID
     * @param slotID
     *            槽位号
     * @param vbMO
     *            VB MO信息
     * @return 是否保存成功
     */
    public static int updateVBMOToDB(int neID, int slotID, TEEtherBridgeMOPO vbMO)
    {
        // Overwrites an existing bridge record and returns the DAO result code, 0 meaning success.
        final String FUNC_NAME = "TEE2EVBUtil.updateVBMOToDB";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);
        
        // A null bridge is treated as nothing to save and returns 0.
        if(null == vbMO)
        {
            e2eLogger.error("updateVBMOToDB: Save vb mo success! The vbMO is null!");
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 0;
        }
        
        e2eLogger.info("updateVBMOToDB: Save vb mo. vbMO: " + vbMO.toString());
        // 查查此网元数据是否需要加锁
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        TEDaoOperationResult dbResult = null;
        try
        {
            if(ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.update(new int[] {neID, slotID}, vbMO);
            }
            else
            {
                dbResult = TECommonDaoService.update_NonLock(new int[] {neID, slotID}, vbMO);
            }
            
            if(null == dbResult)
            {
                e2eLogger.error("updateVBMOToDB: Save vb mo fail! The dbResult is null!");
                TEEthE2ELog.logFuncEnd(FUNC_NAME);
                // A null DAO result returns the fixed error code shared with the read methods.
                return 1092743443;
            }
            
            e2eLogger.info("updateVBMOToDB: Save vb mo. dbResult.result: " + dbResult.getResult());
        }
        catch(Exception e)
        {
            e2eLogger.error("updateVBMOToDB: Save vb mo fail!", e);
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            // An exception returns 2, which differs from the null-result code, so a caller can
            // tell the two failures apart.
            return 2;
        }
        
        int retCode = dbResult.getResult();
        
        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        // The DAO's own code is returned unchanged, including non-zero failure codes.
        return retCode;
    }
    
    /**
     * 将VB MO信息保存到数据库
     * 
     * @param neID
     *            网元ID
     * @param slotID
     *            槽位号
     * @param vbMO
     *            VB MO信息
     * @return 是否保存成功
     */
    public static int createVBMOToDB(int neID, int slotID, TEEtherBridgeMOPO vbMO)
    {
        // Stores a bridge as a new record after removing any stored record with the same VB ID, so
        // a create acts as a replace.
        final String FUNC_NAME = "TEE2EVBUtil.createVBMOToDB";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);
        
        // A null bridge returns 0 without touching the database.
        if(null == vbMO)
        {
            e2eLogger.error("createVBMOToDB: Save vb mo success! The vbMO is null!");
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 0;
        }
        
        List<TEEtherBridgeMOPO> delVBMOList = new ArrayList<TEEtherBridgeMOPO>();
        // The delete's return code is ignored, so a failed delete still goes on to the create.
        // When the new bridge's VB ID is 0, delVBMOFromDB also removes every active bridge of the
        // slot, as traced there.
        delVBMOFromDB(neID, slotID, vbMO.getVBID(), delVBMOList);
        
        e2eLogger.info("createVBMOToDB: Save vb mo. vbMO: " + vbMO.toString());
        // 查查此网元数据是否需要加锁
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        TEDaoOperationResult dbResult = null;
        try
        {
            if(ne.isDataCfgStausNeedLock())
            {
                // The create call follows the same lock choice as the other DAO calls.
                dbResult = TECommonDaoService.create(new int[] {neID, slotID}, vbMO);
            }
            else
            {
                dbResult = TECommonDaoService.create_NonLock(new int[] {neID, slotID}, vbMO);
            }
            
            if(null == dbResult)
            {
                e2eLogger.error("createVBMOToDB: Save vb mo fail! The dbResult is null!");
                TEEthE2ELog.logFuncEnd(FUNC_NAME);
                return 1092743443;
            }
            
            e2eLogger.info("createVBMOToDB: Save vb mo. dbResult.result: " + dbResult.getResult());
        }
        catch(Exception e)
        {
            e2eLogger.error("createVBMOToDB: Save vb mo fail!", e);
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            // An exception returns 2 and a null result returns the fixed code, matching
            // updateVBMOToDB.
            return 2;
        }
        
        int retCode = dbResult.getResult();
        
        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return retCode;
    }
    
    /**
     * 转化POVB信息为E2EVB信息
     * 
     * @param neID
     *            网元ID
     * @param slotID
     *            槽位号
     * @param vbMO
     *            VB MO信息
     * @return E2EVB信息
     */
    public static QAsnVBInfo convertPOVBToAsnVB(int neID, int slotID, TEEtherBridgeMOPO vbMO)
    {
        // A null bridge gives a null ASN record. The list overload adds that null to its list as
        // is.
        if(null == vbMO)
        {
            e2eLogger.error("convertPOVBToAsnVB: The vbMo is null!");
            return null;
        }
        
        // Every link of the bridge becomes one logical-port entry below.
        final Set<TEEtherVBLinkMOPO> vbLinkMOSet = vbMO.getLinkList();
        
        QAsnVBInfo asnVBInfo = new QAsnVBInfo();
        // vbIndex and vbAttr are the fields of the new QAsnVBInfo, so filling them fills the
        // returned object directly.
        QAsnVBIndex vbIndex = asnVBInfo.vbIndex;
        QAsnVBAttr vbAttr = asnVBInfo.vbAttr;
        
        vbIndex.neID = neID;
        vbIndex.slotID = slotID;
        // subSlotID is always -1 here, the same as in convertPOVBToAsnVBIndex.
        vbIndex.subSlotID = -1;
        vbIndex.vbID = vbMO.getVBID();
        
        // String.getBytes uses the platform default charset. A null label, owner or name would
        // throw a NullPointerException.
        vbAttr.vbLabel = vbMO.getVBLabel().getBytes();
        vbAttr.vbOwner = vbMO.getVBOwner().getBytes();
        // The name goes through getE2EVBName(vbMO), which returns the stored name unchanged
        // without a type prefix.
        vbAttr.vbName = getE2EVBName(vbMO).getBytes();
        vbAttr.vbLearnMode = vbMO.getVBLearnMode();
        vbAttr.vbFilterEnable = vbMO.getVBFilterEnable();
        vbAttr.vbMacLrnEnable = vbMO.getVBMacLrnEnable();
        
        // logicportNum always equals the number of links, so it matches the length of
        // logicPortAttrList filled below.
        vbAttr.logicportNum = vbLinkMOSet.size();
        
        for(Iterator<TEEtherVBLinkMOPO> iter = vbLinkMOSet.iterator(); iter.hasNext();)
        {
            // Each link contributes its physical port ID in the set's iteration order. For
            // example, links on ports 3 and 7 give logicportNum 2 and two entries, 3 and 7, in
            // whatever order the set yields them.
            vbAttr.logicPortAttrList.add(iter.next().getPhyPortID());
        }
        
        vbAttr.isActive = vbMO.getVBActiveState();
        
        return asnVBInfo;
    }
    
    /**
     * 转化POVB信息为E2EVB信息
     * 
     * @param neID
     *            网元ID
     * @param slotID
     *            槽位号
     * @param vbMOList
     *            VB MO信息列表
     * @return E2EVB信息
     */
    public static QAsnVBInfoList convertPOVBToAsnVB(int neID, int slotID, List<TEEtherBridgeMOPO> vbMOList)
    {
        // A null input list gives an empty ASN list, never null.
        QAsnVBInfoList vbInfoList = new QAsnVBInfoList();
        if(null == vbMOList)
        {
            return vbInfoList;
        }
        
        for(TEEtherBridgeMOPO vbMO : vbMOList)
        {
            // Each bridge is converted with the same NE and slot. A null element produces a null
            // entry.
            vbInfoList.add(convertPOVBToAsnVB(neID, slotID, vbMO));
        }
        
        return vbInfoList;
    }
    
    /**
     * 获取E2E VB名称
     * 
     * @param vbMO
     *            VB MO信息
     * @return E2E VB名称
     */
    private static String getE2EVBName(TEEtherBridgeMOPO vbMO)
    {
        // The empty string is the fallback for a null bridge. Otherwise the stored name is
        // returned as is, unlike the two-argument getE2EVBName, which adds a type prefix.
        String vbName = "";
        
        if(null == vbMO)
        {
            e2eLogger.error("getE2EVBName: Get e2e vb name fail! The vbMO is null!");
            return vbName;
        }
        
        vbName = vbMO.getVBName();
        
        return vbName;
    }
    
    /**
     * 将数据库中的VB信息转换到E2E VBIndex
     * 
     * @param neID
     *            网元ID
     * @param slotID
     *            槽位号
     * @param vbMO
     *            VB MO信息
     * @return QAsnVBIndex
     */
    public static QAsnVBIndex convertPOVBToAsnVBIndex(int neID, int slotID, TEEtherBridgeMOPO vbMO)
    {
        // Builds only the index part, with the same four fields as convertPOVBToAsnVB. A null
        // bridge gives null.
        if(null == vbMO)
        {
            return null;
        }
        
        QAsnVBIndex vbIndex = new QAsnVBIndex();
        
        vbIndex.neID = neID;
        vbIndex.slotID = slotID;
        vbIndex.subSlotID = -1;
        vbIndex.vbID = vbMO.getVBID();
        
        return vbIndex;
    }
    
    /**
     * 连接网元
     * 
     * @param neID
     *            网元ID
     * @param errInfoList
     *            错误信息
     * @return ErrorCode
     */
    public static int connectSBIForNE(int neID, QAsnErrInfoList errInfoList)
    {
        // Returns the connect result unchanged, and on failure also records it for the response.
        final String FUNC_NAME = "TEE2EVBUtil.connectSBIForNE";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);
        
        int result = -1;
        // The whole connection attempt is delegated, and a non-zero result is taken as failure.
        result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if(0 != result)
        {
            // The error entry carries the result code and neID as its only object ID. errInfoList
            // must be non-null when the connection fails.
            QAsnErrInfo errInfo = new QAsnErrInfo();
            errInfo.errCode = result;
            errInfo.objID = new QAsnTinyIntList();
            errInfo.objID.add(neID);
            errInfoList.add(errInfo);
            
            e2eLogger.error("connectSBIForNE: Connect to ne failed! neID->" + neID);
        }
        
        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return result;
    }
    
    /**
     * 将错误填充到响应信息中
     * 
     * @param rspErrInfoList
     *            响应信息的错误信息
     * @param neID
     *            网元ID
     * @param retCode
     *            错误码
     */
    public static void fillErrorToRsp(QAsnErrInfoList rspErrInfoList, int neID, int retCode)
    {
        // A zero code adds nothing. A non-zero code adds one entry keyed by neID only, unlike
        // getVBFromNESaveDB, whose entries also carry slotID.
        if(0 != retCode)
        {
            QAsnErrInfo errInfo = new QAsnErrInfo();
            errInfo.errCode = retCode;
            errInfo.objID = new QAsnTinyIntList();
            errInfo.objID.add(neID);
            rspErrInfoList.add(errInfo);
        }
    }
    
    /**
     * 从网元中查询vb, 更新到数据库中
     * 
     * @param neID
     *            网元ID
     * @param slotID
     *            槽位号
     * @return 是否成功
     */
    public static int getVBFromNE(int neID, int slotID)
    {
        // Queries the slot's bridges from the NE with a query bean and, when that succeeds, also
        // refreshes the slot's VLANs. The returned code is the bridge query's code.
        final String FUNC_NAME = "TEE2EVBUtil.getVBFromNE";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);
        
        int result = -1;
        TENEExplorerBean queryVBBean = null;
        
        // Only version 1 selects the TEQueryVBBean from the ethlanservice_v2r7c01 package.
        // Versions 0, 2 and 3 all fall back to the ethlanservice bean.
        int vbCodeVersion = getVBCodeVersion(neID, 2108741);
        if(1 == vbCodeVersion)
        {
            // The anonymous subclass marks the run as triggered by E2E and turns off the operation
            // log. The other branch overrides the same two methods in the same way.
            queryVBBean = new TEQueryVBBean()
            {
                public boolean isTriggerByE2E()
                {
                    return true;
                }
                
                public boolean isNeedOperationlog()
                {
                    return false;
                }
            };
        }
        else
        {
            queryVBBean = new com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEQueryVBBean()
            {
                public boolean isTriggerByE2E()
                {
                    return true;
                }
                
                public boolean isNeedOperationlog()
                {
                    return false;
                }
            };
        }
        
        // 查询vb
        int cmdID = 2108741;
        // The same command ID was already given to getVBCodeVersion, which made its own SubFunc,
        // so this second call should find the same definition.
        SubFunc subFunc1 = TEEthXCUtil.createSubFunc(neID, cmdID);
        if(null == subFunc1)
        {
            String tips = "getVBFromNE: Get SubFunc fail! ";
            tips += String.format("[neID:%d, slotID:%d, cmdID:%d]", neID, slotID, cmdID);
            e2eLogger.error(tips);
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            // A missing SubFunc, an exception from the bean and a null output all return the same
            // fixed error code.
            return 1090646019;
        }
        
        Datainterface inputData = createQueryVBInput(neID, slotID);
        Datainterface outputData = null;
        try
        {
            outputData = queryVBBean.performBussinessProcess(neID, subFunc1, inputData, null, null, null);
        }
        catch(Exception e)
        {
            String tips = "getVBFromNE: queryVBBean run fail! ";
            tips += String.format("[neID:%d, slotID:%d, cmdID:%d]", neID, slotID, cmdID);
            e2eLogger.error(tips, e);
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 1090646019;
        }
        
        if(null == outputData)
        {
            String tips = "getVBFromNE: queryVBBean run fail! outputData is null! ";
            tips += String.format("[neID:%d, slotID:%d, cmdID:%d]", neID, slotID, cmdID);
            e2eLogger.error(tips);
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 1090646019;
        }
        
        // The NE's result arrives as a decimal string in the error message. A non-numeric string
        // would throw NumberFormatException, which is not caught here.
        result = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if(0 != result)
        {
            String tips = "getVBFromNE: Query vb from ne fail! ";
            tips += String.format("[neID:%d, slotID:%d, errCode:%d]", neID, slotID, result);
            e2eLogger.error(tips);
            // Row-level errors are logged before returning, and the VLAN query is skipped when the
            // bridge query failed.
            printRowError(outputData);
            
            return result;
        }
        
        // 查询VLAN
        int errCode2 = TEE2EVlanUtil.getVLANFromNE(neID, slotID);
        if(0 != errCode2)
        {
            String tips = "getVBFromNE: Query vlan from ne fail! ";
            tips += String.format("[neID:%d, slotID:%d, errCode2:%d]", neID, slotID, errCode2);
            e2eLogger.error(tips);
        }
        
        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return result;
    }
    
    /**
     * 从网元中查询VB并保存到数据库中
     * 
     * @param neID
     * 	          网元ID
     * @param slotID
     * 		      槽位号
     * @param rspErrInfoList
     * 		      错误列表
     * @return   错误码
     */
    public static int getVBFromNESaveDB(int neID, int slotID, QAsnErrInfoList rspErrInfoList)
    {
        // Does the same as getVBFromNE, but also records every failure in rspErrInfoList, so the
        // caller can build a response directly.
        final String FUNC_NAME = "TEE2EVBUtil.getVBFromNESaveDB";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);
        
        int errCode = -1;
        TENEExplorerBean queryVBBean = null;
        
        // The bean is picked by the same version rule as in getVBFromNE: only version 1 uses the
        // ethlanservice_v2r7c01 bean.
        int vbCodeVersion = getVBCodeVersion(neID, 2108741);
        if(1 == vbCodeVersion)
        {
            queryVBBean = new TEQueryVBBean()
            {
                public boolean isNeedOperationlog()
                {
                    return false;
                }
                
                public boolean isTriggerByE2E()
                {
                    return true;
                }
            };
        }
        else
        {
            queryVBBean = new com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEQueryVBBean()
            {
                public boolean isNeedOperationlog()
                {
                    return false;
                }
                
                public boolean isTriggerByE2E()
                {
                    return true;
                }
            };
        }
        
        // 查询vb
        int cmdID = 2108741;
        SubFunc subFunc = TEEthXCUtil.createSubFunc(neID, cmdID);
        if(null == subFunc)
        {
            String tipStr = "getVBFromNESaveDB: Get SubFunc fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, cmdID:%d]", neID, slotID, cmdID);
            e2eLogger.error(tipStr);
            // Locally detected failures get the fixed code and an entry whose object IDs are neID
            // then slotID, in that order.
            int retCode = 1090646019;
            QAsnErrInfo errInfo = new QAsnErrInfo();
            errInfo.errCode = retCode;
            errInfo.objID = new QAsnTinyIntList();
            errInfo.objID.add(neID);
            errInfo.objID.add(slotID);
            rspErrInfoList.add(errInfo);
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return retCode;
        }
        
        Datainterface inputData = createQueryVBInput(neID, slotID);
        Datainterface outputData = null;
        try
        {
            outputData = queryVBBean.performBussinessProcess(neID, subFunc, inputData, null, null, null);
        }
        catch(Exception e)
        {
            String tipStr = "getVBFromNESaveDB: queryVBBean run fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, cmdID:%d]", neID, slotID, cmdID);
            e2eLogger.error(tipStr, e);
            int retCode = 1090646019;
            QAsnErrInfo errInfo = new QAsnErrInfo();
            errInfo.errCode = retCode;
            errInfo.objID = new QAsnTinyIntList();
            errInfo.objID.add(neID);
            errInfo.objID.add(slotID);
            rspErrInfoList.add(errInfo);
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return retCode;
        }
        
        if(null == outputData)
        {
            String tipStr = "getVBFromNESaveDB: queryVBBean run fail! outputData is null! ";
            tipStr += String.format("[neID:%d, slotID:%d, cmdID:%d]", neID, slotID, cmdID);
            e2eLogger.error(tipStr);
            int retCode = 1090646019;
            QAsnErrInfo errInfo = new QAsnErrInfo();
            errInfo.errCode = retCode;
            errInfo.objID = new QAsnTinyIntList();
            errInfo.objID.add(neID);
            errInfo.objID.add(slotID);
            rspErrInfoList.add(errInfo);
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return retCode;
        }
        
        // The NE's code is parsed the same way as in getVBFromNE, and 0 means success.
        errCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if(0 != errCode)
        {
            String tipStr = "getVBFromNESaveDB: Query vb from ne fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, errCode:%d]", neID, slotID, errCode);
            e2eLogger.error(tipStr);
            printRowError(outputData);
            // An NE-reported failure is filled from outputData by TEEthXCUtil.fillErrorToRsp
            // instead of a single fixed-code entry.
            TEEthXCUtil.fillErrorToRsp(neID, slotID, outputData, rspErrInfoList);
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return errCode;
        }
        
        // 查询VLAN
        int errCode2 = TEE2EVlanUtil.getVLANFromNE(neID, slotID);
        if(0 != errCode2)
        {
            String tipStr = "getVBFromNESaveDB: Query vlan from ne fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, errCode2:%d]", neID, slotID, errCode2);
            e2eLogger.error(tipStr);
        }
        
        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return errCode;
    }
    
    /**
     * 打印错误信息
     * 
     * @param outputData
     *            响应消息
     */
    public static void printRowError(Datainterface outputData)
    {
        // Logs the row-level error codes of an NE response. Without business params it does
        // nothing.
        BussinessParams bussiness = outputData.getBussinessParams();
        if(null == bussiness)
        {
            return;
        }
        
        RowParams[] rowParamsArr = bussiness.getRowParams();
        // Rows are read from the array returned by getRowParams, and an empty array ends the
        // method.
        if(0 == rowParamsArr.length)
        {
            return;
        }
        
        String errorCodeStr = null;
        for(RowParams rowParams : rowParamsArr)
        {
            for(int len = rowParams.getRowErrorsCount(), i = 0; i < len; ++i)
            {
                // A row with no error array is skipped.
                RowErrors[] rowErrorsArr = rowParams.getRowErrors();
                if(null == rowErrorsArr)
                {
                    continue;
                }
                
                for(RowErrors rowErrors : rowErrorsArr)
                {
                    // Codes are compared as strings. Null, empty, and the one code built with
                    // String.valueOf are not logged; every other code is logged at error level.
                    errorCodeStr = rowErrors.getErrorMessage().getErrorcode();
                    if(null == errorCodeStr || errorCodeStr.isEmpty()
                            || errorCodeStr.equals(String.valueOf(38669)))
                    {
                        continue;
                    }
                    
                    e2eLogger.error("ne operation errorCode->" + errorCodeStr);
                }
            }
        }
    }
    
    /**
     * 从网元中查询vb linkId, 更新到数据库中
     * 
     * @param neID
     *            网元ID
     * @param slotID
     *            槽位号
     * @param vbid
     *            vbid
     * @return 是否成功
     */
    public static int getVBLinkFromNE(int neID, int slotID, int vbid)
    {
        // Queries one bridge's links from the NE and returns the NE's code. Unlike the bridge
        // queries, it does no VLAN refresh afterwards.
        final String FUNC_NAME = "TEE2EVBUtil.getVBLinkFromNE";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);
        
        int errCode = -1;
        TENEExplorerBean queryVBLinkBean = null;
        
        // This command ID is used both to detect the code version and to build the SubFunc, so the
        // bean class and the SubFunc come from the same definition.
        int cmdID = 2116210;
        int vbCodeVersion = getVBCodeVersion(neID, cmdID);
        if(1 == vbCodeVersion)
        {
            // Version 1 selects the mount-port query bean from the ethlanservice_v2r7c01 package,
            // and every other version uses the ethlanservice one. Both mark the run as triggered
            // by E2E with no operation log.
            queryVBLinkBean = new TEQueryVBMountPortBean()
            {
                @Override
                public boolean isNeedOperationlog()
                {
                    return false;
                }
                
                @Override
                public boolean isTriggerByE2E()
                {
                    return true;
                }
            };
        }
        else
        {
            queryVBLinkBean = new com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEQueryVBMountPortBean()
            {
                @Override
                public boolean isNeedOperationlog()
                {
                    return false;
                }
                
                @Override
                public boolean isTriggerByE2E()
                {
                    return true;
                }
            };
        }
        
        // 查询vb link
        SubFunc subFunc = TEEthXCUtil.createSubFunc(neID, cmdID);
        if(null == subFunc)
        {
            String tipStr = "getVBLinkFromNE: Get SubFunc fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, cmdID:%d]", neID, slotID, cmdID);
            e2eLogger.error(tipStr);
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            // A missing SubFunc, an exception and a null output share the fixed error code, as in
            // getVBFromNE.
            return 1090646019;
        }
        
        // The input differs from the bridge query only in carrying the requested vbid.
        Datainterface inputData = createQueryVBLinkInput(neID, slotID, vbid);
        Datainterface outputData = null;
        try
        {
            outputData = queryVBLinkBean.performBussinessProcess(neID, subFunc, inputData, null, null, null);
        }
        catch(Exception e)
        {
            String tipStr = "getVBLinkFromNE: queryVBLinkBean run fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, cmdID:%d]", neID, slotID, cmdID);
            e2eLogger.error(tipStr, e);
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 1090646019;
        }
        
        // outputData is checked for null here, as in the VB query paths.
        if(null == outputData)
        {
            String tipStr = "getVBLinkFromNE: queryVBLinkBean run fail! outputData is null! ";
            tipStr += String.format("[neID:%d, slotID:%d, cmdID:%d]", neID, slotID, cmdID);
            e2eLogger.error(tipStr);
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 1090646019;
        }
        
        // A non-zero NE code is logged with its row errors and then returned, like a success,
        // through the common exit.
        errCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if(0 != errCode)
        {
            String tipStr = "getVBLinkFromNE: Query vb link from ne fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, errCode:%d]", neID, slotID, errCode);
            e2eLogger.error(tipStr);
            printRowError(outputData);
        }
        
        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return errCode;
    }
    
    /**
     * 创建查询VB输入数据
     * 
     * @param neID
     *            网元ID
     * @param slotID
     *            槽位号
     * @return 查询VB输入数据
     */
    private static Datainterface createQueryVBInput(int neID, int slotID)
    {
        // Builds a one-row request holding the NE, the slot, and 0 for both the vbid and linkid
        // parameters. All values are passed as decimal strings.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        
        Param param = new Param("neID", String.valueOf(neID));
        rowparams.addParam(param);
        
        param = new Param("slotid", String.valueOf(slotID));
        rowparams.addParam(param);
        
        param = new Param("vbid", String.valueOf(0));
        rowparams.addParam(param);
        
        param = new Param("linkid", String.valueOf(0));
        rowparams.addParam(param);
        
        return inputData;
    }
    
    /**
     * 创建查询VB Link输入数据
     * 
     * @param neID
     *            网元ID
     * @param slotID
     *            槽位号
     * @param vbid
     *            vbid
     * @return 查询VB Link输入数据
     */
    private static Datainterface createQueryVBLinkInput(int neID, int slotID, int vbid)
    {
        // Same one-row shape as createQueryVBInput, but the vbid parameter carries the requested
        // bridge instead of 0.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        
        Param param = new Param("neID", String.valueOf(neID));
        rowparams.addParam(param);
        
        param = new Param("slotid", String.valueOf(slotID));
        rowparams.addParam(param);
        
        param = new Param("vbid", String.valueOf(vbid));
        rowparams.addParam(param);
        
        param = new Param("linkid", String.valueOf(0));
        rowparams.addParam(param);
        
        return inputData;
    }
    
    /**
     * 获取VB代码版本
     * 
     * @param neID
     *            网元ID
     * @param cmdID
     *            命令ID
     * @return VB代码版本
     */
    public static int getVBCodeVersion(int neID, int cmdID)
    {
        // The version defaults to 0 and is returned as 0 when no SubFunc or class mapping is
        // found, so callers then use the ethlanservice beans.
        int version = 0;
        
        // The map only builds the text of the log messages and is not passed anywhere.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("neID", neID);
        paramMap.put("cmdID", cmdID);
        
        SubFunc subFunc = TEEthXCUtil.createSubFunc(neID, cmdID);
        if(null == subFunc)
        {
            e2eLogger.error("getVBCodeVersion: The subFunc is null! paramList: " + paramMap.toString());
            return version;
        }
        
        // The SubFunc's class mapping string is the only input that decides the version.
        String classMapping = subFunc.getClassMapping();
        if(null == classMapping)
        {
            e2eLogger.error("getVBCodeVersion: The classMapping is null! paramList: " + paramMap.toString());
            classMapping = "";
            return version;
        }
        
        // The tests run in order on substrings with a dot on both sides. A mapping containing
        // ".ethlanservice_v2r7c01.TEQueryVBBean" does not contain ".ethlanservice." because an
        // underscore follows the word, so it reaches the second test and yields 1.
        if(-1 != classMapping.indexOf(".ethlanservice."))
        {
            version = 0;
        }
        else if(-1 != classMapping.indexOf(".ethlanservice_v2r7c01."))
        {
            version = 1;
        }
        else if(-1 != classMapping.indexOf(".ethlanservice_v2r7c02."))
        {
            // Version 2 and version 3 are both returned, but callers here only test for 1, so for
            // them 2 and 3 act like 0.
            version = 2;
        }
        else if(-1 != classMapping.indexOf(".ethlanservice_v2r8c01."))
        {
            version = 3;
        }
        else
        {
            // An unknown mapping gives 0, the same as the plain ethlanservice package.
            version = 0;
        }
        
        e2eLogger.info("getVBCodeVersion: vb code version->" + version);
        return version;
    }
    
    /**
     * 获取出槽交叉连接
     * 
     * @param neID
     *            网元ID
     * @param slotID
     *            槽位号
     * @return 以太交叉连接信息列表
     */
    public static QAsnEthXCInfoList getVBLinkFromDB(int neID, int slotID)
    {
        // Turns each link of each stored bridge of the slot into an Ethernet cross-connect record.
        // Read failures and an empty slot both give an empty list.
        QAsnEthXCInfoList infoList = new QAsnEthXCInfoList();
        
        List<TEEtherBridgeMOPO> vbMOList = getVBMOFromDB(neID, slotID);
        
        int vbType = -1;
        Set<TEEtherVBLinkMOPO> vbLinkSet = null;
        Iterator<TEEtherVBLinkMOPO> vbLinkMOIter = null;
        TEEtherVBLinkMOPO vbLinkMO = null;
        QAsnEthXCInfo asnEVPLMO = null;
        Set<Integer> vblpIDList = null;
        
        if(!vbMOList.isEmpty())
        {
            for(TEEtherBridgeMOPO vbMO : vbMOList)
            {
                vbType = vbMO.getBridgeType();
                // The VBLP port IDs and the bridge type are gathered per bridge so isEthXC can
                // judge each link of that bridge.
                vblpIDList = getVlanUsedVBLP(vbMO); // 获取vlan使用过的vblp
                vbLinkSet = vbMO.getLinkList();
                vbLinkMOIter = vbLinkSet.iterator();
                
                while(vbLinkMOIter.hasNext())
                {
                    vbLinkMO = vbLinkMOIter.next();
                    // isEthXC returns true for every input, so every link of every bridge is
                    // converted.
                    if(!isEthXC(vbType, vblpIDList, vbLinkMO))
                    {
                        continue;
                    }
                    
                    // Each record is built from both the bridge and the link, so the same NE and
                    // slot apply to all entries.
                    asnEVPLMO = TEEthXCUtil.mo2asnEthXC(neID, slotID, vbMO, vbLinkMO);
                    infoList.add(asnEVPLMO);
                }
            }
        }
        else
        {
            // An empty bridge list, from a failed read or from a slot with no bridges, is logged
            // as an error and an empty result is returned.
            String tipStr = "getVBLinkFromDB: The vbMOList is null! ";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
            e2eLogger.error(tipStr);
        }
        
        return infoList;
    }
    
    /**
     * 获取VLAN使用过的VBLP
     * 
     * @param vbMO
     *            VB MO信息
     * @return VBLP端口ID集合
     */
    private static Set<Integer> getVlanUsedVBLP(TEEtherBridgeMOPO vbMO)
    {
        // Collects the VB port ID of every VBLP of the bridge. Duplicate IDs collapse into one
        // entry of the set.
        Set<Integer> vblpSet = new HashSet<Integer>();
        
        TEEtherVBLPMOPO vblpMO = null;
        Set<TEEtherVBLPMOPO> vblpMOSet = vbMO.getVBLPList();
        for(Iterator<TEEtherVBLPMOPO> iter = vblpMOSet.iterator(); iter.hasNext();)
        {
            vblpMO = iter.next();
            
            vblpSet.add(vblpMO.getVBPortID());
        }
        
        return vblpSet;
    }
    
    /**
     * 判断是否是交叉连接
     * 
     * @param vbType
     *            VB类型
     * @param vblpList
     *            VBLP列表
     * @param vbLinkMO
     *            VBLinkMO信息
     * @return 是否是交叉连接
     */
    private static boolean isEthXC(int vbType, Set<Integer> vblpList, TEEtherVBLinkMOPO vbLinkMO)
    {
        // Ignores all three arguments and returns true for every link.
        boolean isXc = true;
        
        return isXc;
    }
    
    /**
     * 获取已经存在link id
     * 
     * @param vbMO
     *            VB MO信息
     * @return linkIDSet
     */
    public static Set<Integer> getExistedLinkIDSet(TEEtherBridgeMOPO vbMO)
    {
        // Collects the NE-side ID of each link of one bridge. The bridge must be non-null, and
        // duplicate IDs collapse.
        Set<Integer> linkIDSet = new HashSet<Integer>();
        
        Set<TEEtherVBLinkMOPO> linkMOSet = vbMO.getLinkList();
        for(TEEtherVBLinkMOPO linkMO : linkMOSet)
        {
            linkIDSet.add(linkMO.getIDOnNE());
        }
        
        return linkIDSet;
    }
    
    /**
     * 获取网元上已创建的VB Link ID列表
     * 
     * @param neID
     *            网元ID
     * @param slotID
     *            槽位号
     * @return 网元上已创建的VB Link ID列表
     */
    public static Set<Integer> getCreatedVBLinkID(int neID, int slotID)
    {
        // Unions the NE-side link IDs across every stored bridge of the slot. The same ID on two
        // bridges counts once, so the set can be smaller than the number of links.
        Set<Integer> vbLinkIDSet = new HashSet<Integer>();
        List<TEEtherBridgeMOPO> vbMOList = getVBMOFromDB(neID, slotID);
        
        Set<TEEtherVBLinkMOPO> vbLinkSet = null;
        Iterator<TEEtherVBLinkMOPO> vbLinkMOIter = null;
        TEEtherVBLinkMOPO vbLinkMO = null;
        
        if(!vbMOList.isEmpty())
        {
            for(TEEtherBridgeMOPO vbMO : vbMOList)
            {
                vbLinkSet = vbMO.getLinkList();
                vbLinkMOIter = vbLinkSet.iterator();
                
                while(vbLinkMOIter.hasNext())
                {
                    vbLinkMO = vbLinkMOIter.next();
                    vbLinkIDSet.add(vbLinkMO.getIDOnNE());
                }
            }
        }
        else
        {
            // No bridges, or a failed read, is logged as an error and gives an empty set.
            String tipStr = "getCreatedVBLinkID: The vbMOList is null! ";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
            e2eLogger.error(tipStr);
        }
        
        return vbLinkIDSet;
    }
    
    /**
     * 将e2e的交叉连接信息转换到mo层面
     * 
     * @param ethXCInfo
     *            E2E交叉连接信息
     * @return VBLink MO信息
     */
    public static TEEtherVBLinkMOPO asn2moEthXC(QAsnEthXCInfo ethXCInfo)
    {
        // Maps one E2E cross-connect to a link record: the source endpoint becomes the physical
        // port and the sink endpoint becomes the VB port. Each port ID is translated together with
        // its own port type.
        final TEEtherVBLinkMOPO vblinkMO = new TEEtherVBLinkMOPO();
        
        final int e2eSrcPortID = ethXCInfo.xcAttr.srcEndTP.portID;
        final int e2eSnkPortID = ethXCInfo.xcAttr.snkEndTP.portID;
        final int e2eSrcPortType = ethXCInfo.xcAttr.srcEndTP.portType;
        final int e2eSnkPortType = ethXCInfo.xcAttr.snkEndTP.portType;
        
        int weblctSrcPortID = TEEthXCUtil.getWebLCTPortID(e2eSrcPortID, e2eSrcPortType);
        int weblctSnkPortID = TEEthXCUtil.getWebLCTPortID(e2eSnkPortID, e2eSnkPortType);
        
        // The casts to short keep only the low 16 bits, so the active state, direction and
        // cross-connect type must fit that range to survive unchanged.
        vblinkMO.setActiveState((short) ethXCInfo.xcAttr.isActive);
        // Both VLAN IDs come from the source endpoint only: its vlanID becomes the C-VLAN and its
        // svlanID the S-VLAN. The sink's VLAN fields are not read.
        vblinkMO.setCVLanID(TEEthXCUtil.getWebLCTVlanID(ethXCInfo.xcAttr.srcEndTP.vlanID));
        vblinkMO.setDir((short) ethXCInfo.xcAttr.direction);
        // The fields with no counterpart in the cross-connect get fixed values: -1 for forward
        // priority, RPR node, RPR priority, ring direction, tunnel and VC label, and 0 for packet
        // and S-VLAN priority.
        vblinkMO.setForwardPRI(-1);
        vblinkMO.setIDOnNE(ethXCInfo.xcIndex.xcID);
        vblinkMO.setPhyPortID(weblctSrcPortID);
        // Only the source port type is stored. The sink type is used just to translate the VB port
        // ID.
        vblinkMO.setPhyPortType((short) e2eSrcPortType);
        vblinkMO.setPktPRI(0);
        vblinkMO.setRPRdstNodeID(-1);
        vblinkMO.setRPRFwdPRI(-1);
        vblinkMO.setRPRRingDir(-1);
        vblinkMO.setSVLanID(TEEthXCUtil.getWebLCTVlanID(ethXCInfo.xcAttr.srcEndTP.svlanID));
        vblinkMO.setSVlanPRI(0);
        vblinkMO.setTunnelLabel(-1L);
        vblinkMO.setType((short) ethXCInfo.xcIndex.xcType);
        vblinkMO.setVBPortID(weblctSnkPortID);
        vblinkMO.setVCLabel(-1L);
        
        return vblinkMO;
    }
    
    /**
     * 将e2e的VLAN Bridge名称转换到mo层面
     * 
     * @param e2eVBName
     *            E2E VB名称
     * @return WebLCT VB类型
     */
    public static int getWebLCTVBType(String e2eVBName)
    {
        // The E2E name starts with the type digit, so "1.myvb" gives 1. An empty name throws, and
        // only the first character is read.
        return Integer.parseInt(e2eVBName.substring(0, 1));
    }
    
    /**
     * 将e2e的vb名称转换到mo层面
     * 
     * @param e2eVBName
     *            E2E VB名称
     * @return WebLCT VB名称
     */
    public static String getWebLCTVBName(String e2eVBName)
    {
        // Drops the type digit and the separator, so "1.myvb" gives "myvb". A name shorter than
        // two characters throws.
        return e2eVBName.substring(2);
    }
    
    /**
     * 将Web的VB名称转换到e2e层面
     * 
     * @param weblctVBName
     *            WebLCT VB名称
     * @param vbType
     *            VB类型
     * @return E2E VB名称
     */
    public static String getE2EVBName(String weblctVBName, int vbType)
    {
        // Builds the E2E form "type.name", so (1, "myvb") gives "1.myvb". The round trip through
        // the two parsers above holds only while vbType is a single digit.
        return vbType + "." + weblctVBName;
    }
    
    /**
     * 将网元的VBType转换为E2E的层面
     * 
     * @param neVBType
     *            网元的VB类型
     * @return E2E的VB类型
     * @see 网元的名称(VLAN: 0 PROVIDER_BRIDGE_S-TAG 1 PROVIDER_BRIDGE_C-TAG :2)
     * @see Web的名称(VLAN：1 QINQ： 2)
     * @see E2E的名称(VLAN: 1 QINQ_TAGGED: 2 QINQ_UNTAGGED: 3)
     */
    public static int ne2E2EVBType(int neVBType)
    {
        // Adds one to the NE type, so NE type 0 becomes E2E type 1 and NE type 2 becomes 3,
        // matching the tables in the doc comment.
        return neVBType + 1;
    }
    
    /**
     * 将E2E VBType转换到网元的层面
     * 
     * @param e2eVBType
     *            E2E的VB类型
     * @return 网元的VB类型
     * @see E2E的名称(VLAN: 1 QINQ_TAGGED: 2 QINQ_UNTAGGED: 3)
     * @see Web的名称(VLAN：1 QINQ： 2)
     * @see 网元的名称(VLAN: 0 PROVIDER_BRIDGE_S-TAG 1 PROVIDER_BRIDGE_C-TAG :2)
     */
    public static int e2e2NEVBType(int e2eVBType)
    {
        // Reverses ne2E2EVBType by subtracting one, so E2E type 3 gives NE type 2.
        return e2eVBType - 1;
    }
    
    // 执行功能子
    public static Datainterface performSubFunc(int neID, int sfid, Datainterface inputData)
    {
        // Runs a SubFunc with a fresh, empty memory datainterface and asks for data from the NE.
        // The return is null when no SubFunc is found, and a built error response when the run
        // throws.
        Datainterface allData = null;
        SubFunc subFunc = null;
        try
        {
            // The SubFunc defined for this NE is tried first, and the generic definition for the
            // same sfid is the fallback.
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            if(subFunc == null)
            {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if(subFunc == null)
                {
                    e2eLogger.info("Don't found subfunction(sfid = " + sfid + ") description in Functions description file！");
                    return null;
                }
            }
            
            // The GET_DATA_FROM_NE flag passed below asks for current data from the NE.
            Datainterface memeryData = new Datainterface();
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID,
                    subFunc,
                    inputData,
                    memeryData,
                    null,
                    null,
                    GET_DATA_FROM_NE);
        }
        catch(Exception e)
        {
            e2eLogger.error("performWNEMgrBussinessProcess Failed, function sfid:" + sfid + ",neid=" + neID, e);
            // On an exception the caller still gets a non-null result, with empty business params
            // and the error message resolved for the fixed code.
            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());
            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1090646019));
        }
        
        return allData;
    }
    
    /**
     * isSuccess is true only when the result is 0, and retCode carries the same value as a
     * BigInteger.
     */
    public static void fillAsnSingleReturn(int result, AsnSingleReturn singleReturn)
    {
        singleReturn.retCode = BigInteger.valueOf(result);
        singleReturn.isSuccess = (result == 0);
    }
    
    /**
     * Returns 2 when the whole call failed and 0 otherwise. The code reported in singleReturn can
     * still be a row error when this returns 0.
     */
    public static int fillAsnSingleReturnResult(Datainterface outputData, AsnSingleReturn singleReturn)
    {
        if (outputData == null)
        {
            // A null output is reported with the fixed code and counts as a whole-call failure.
            fillAsnSingleReturn(1090593060, singleReturn);
            return 2;
        }
        
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // Top-level codes 0, 1 and 2 go on to row inspection. Any other code is copied to
        // singleReturn and returns 2.
        if (0 != errorCode && 1 != errorCode && 2 != errorCode)
        {
            fillAsnSingleReturn(errorCode, singleReturn);
            return 2;
        }
        
        BussinessParams bussiness = outputData.getBussinessParams();
        int len = bussiness.getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            RowParams row = bussiness.getRowParams(i);
            // The first row with errors decides the result, and only its first error is used. For
            // example, top-level 1 with row error "5" gives retCode 5, isSuccess false, and a
            // return of 0.
            if (row.getRowErrorsCount() != 0)
            {
                int retCode = Integer.parseInt(row.getRowErrors(0).getErrorMessage().getErrorcode());
                fillAsnSingleReturn(retCode, singleReturn);
                return 0;
            }
        }
        // With no row errors the result is success, even when the top-level code was 1 or 2.
        fillAsnSingleReturn(0, singleReturn);
        
        return 0;
    }
    
    /**
     * 转化mac地址字符串为字节值列表
     * @param macAddr 十六进制字符串形式的mac地址
     * @return 转化后的mac地址列表
     */
    public static List<BigInteger> convertToMacAddrList(String macAddr)
    {
        // Reads the hex string two characters per byte, so "0A1B2C" gives 10, 27 and 44. An
        // odd-length string throws on its last substring.
        List<BigInteger> macAddrList = new ArrayList<BigInteger>(macAddr.length() / 2);
        
        for(int i = 0, len = macAddr.length() ; i < len; i += 2)
        {
            macAddrList.add(BigInteger.valueOf(Long.valueOf((macAddr.substring(i, i + 2)), 16)));
        }
        
        return macAddrList;
    }
    
    /**
     * 转化e2e mac地址为网元mac地址字符串
     * @param macAddrList  e2e mac地址列表
     * @return 目标mac地址字符串
     */
    public static String convertToNeMacAddrStr(List<BigInteger> macAddrList)
    {
        StringBuilder res = new StringBuilder();
        
        for(BigInteger macAddr : macAddrList)
        {
            // Each value is padded with "00" and its last two upper-case hex digits are kept, so
            // 10 becomes "0A". A value above 255, such as 0x1AB, keeps only "AB".
            String tempStr = "00" +  macAddr.toString(16).toUpperCase();
            res.append(tempStr.substring(tempStr.length() - 2));
        }
        
        return res.toString();
    }
}
