/*
 * Deletes one link from a virtual bridge (VB). First it loads the VB's records into a TEVBMOCache
 * and finds the matching link through TEE2EVBLinkUtil.getVBLinkFromCache. When the request marks
 * the link active, it sends the delete to the NE through a business bean. It then removes the link
 * from the cached VB record and writes that record back to the DB. The one cache instance built in
 * delVBLink is passed to both the lookup and delVBLinkFromDB, so all steps work on the same VB
 * object. Failures return a nonzero int code and are usually also added to rspErrList for the
 * northbound caller, while successful deletes are added to delXCInfoList.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vblink;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ELog;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ENewError;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.cache.TEVBMOCache;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherVBLinkMOPO;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

/**
 * ethe2e模块删除虚拟网桥连接类
 */
public final class TEE2EDelVBLink
{
    // 日志对象
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /**
     * Only static methods are used, so the private constructor stops instances from being made.
     */
    private TEE2EDelVBLink()
    {
    }
    
    /**
     * 删除vb上链接关系的处理逻辑。
     * 
     * @param ethXCInfo 包含删除vb的信息
     * @param rspErrList 包含错误码列表
     * @param delXCInfoList 被删除的vblink列表
     * @return 处理结果代码
     */
    public static int delVBLink(QAsnEthXCInfo ethXCInfo, QAsnErrInfoList rspErrList,
        List<QAsnEthXCInfo> delXCInfoList)
    {
        // Used as the tag for the begin and end log calls, which bracket each return path below.
        String FUNC_NAME = "TEE2EDelVBLink.delVBLink";
        
        TEEthE2ELog.logFuncBegin(FUNC_NAME);
        
        int neID = ethXCInfo.xcIndex.neID;
        int slotID = ethXCInfo.xcIndex.slotID;
        int vbID = ethXCInfo.xcAttr.vbID;
        int retCode = 0;
        
        // 按照NEID+SLOTID+VBID批量获取数据进行缓存
        TEVBMOCache vbMOCache = new TEVBMOCache();
        // The cache is filled once here for this neID, slotID and vbID, and the same instance is
        // then handed to getVBLinkFromCache and delVBLinkFromDB.
        vbMOCache.initMOFromDB(neID, slotID, vbID);
        
        // 查询VBMO
        TEEtherBridgeMOPO vbMO = vbMOCache.getMO(neID, slotID, vbID);
        if (null == vbMO)
        {
            // VB不存在
            logVBNotExistError(neID, slotID, vbID);
            
            // The same code is used by delVBLinkFromDB and getVBLinkFromCache when the VB record
            // is missing; the error carries neID, slotID and vbID as parameters.
            retCode = 1090598181;
            rspErrList.add(
                TEEthE2ENewError.createQAsnErrInfo(retCode, new int[] {neID, slotID, vbID}));
            
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return retCode;
        }
        
        // 获取VBLINKMO
        TEEtherVBLinkMOPO vblinkMO =
            TEE2EVBLinkUtil.getVBLinkFromCache(ethXCInfo, rspErrList, vbMOCache);
        // getVBLinkFromCache has already added its own error to rspErrList, so this branch only
        // logs and returns a fixed code, whether the VB or the link was the missing piece.
        if (null == vblinkMO)
        {
            logGetVBLinkFromNEFail(neID, slotID, vbID);
            return 1090598186;
        }
        // Copies the NE-side ID of the stored link into the request, so the NE delete input built
        // from ethXCInfo, and the entry later added to delXCInfoList, carry that ID.
        ethXCInfo.xcIndex.xcID = vblinkMO.getIDOnNE();
        
        // 需要删除ne侧数据
        if (1 == ethXCInfo.xcAttr.isActive)
        {
            // The NE is contacted only when isActive is exactly 1; any other value skips straight
            // to the DB removal. If the NE call fails, the method returns before touching the DB,
            // so the stored link stays in place.
            retCode = delVBLinkFromNESaveDB(ethXCInfo, rspErrList);
            if (0 != retCode)
            {
                logDelVBLinkFromNEFailError(neID, slotID, vbID);
                TEEthE2ELog.logFuncEnd(FUNC_NAME);
                return retCode;
            }
        }
        
        // Reached after a successful NE delete or for an inactive link; it uses the cache built
        // above, so the link just found is the one removed.
        retCode = delVBLinkFromDB(ethXCInfo, rspErrList, vbMOCache);
        if (0 == retCode)
        {
            // Only requests whose DB removal returned 0 are reported back through delXCInfoList.
            delXCInfoList.add(ethXCInfo);
        }
        
        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return retCode;
    }
    
    /**
     * 向NE侧删除虚拟网桥连接
     * 
     * @param ethXCInfo 待删除vb link信息
     * @param rspErrList 错误列表
     * @return 错误码
     */
    protected static int delVBLinkFromNESaveDB(QAsnEthXCInfo ethXCInfo, QAsnErrInfoList rspErrList)
    {
        
        String FUNC_NAME = "TEE2EDelVBLink.delVBLinkFromNESaveDB";
        
        TEEthE2ELog.logFuncBegin(FUNC_NAME);
        
        int retCode = 0;
        
        int neID = ethXCInfo.xcIndex.neID;
        int slotID = ethXCInfo.xcIndex.slotID;
        int vbID = ethXCInfo.xcAttr.vbID;
        
        // 获取业务类型及sfid
        int serviceType = ethXCInfo.xcIndex.xcType;
        // The service type comes from xcIndex.xcType and selects both the sfid and the bean. The
        // same TEE2ECreateVBLink helpers serve this delete path and are called here with false.
        int sfid = TEE2ECreateVBLink.getSfid(serviceType);
        
        // 根据neID获取bean
        TENEMgrInterface bean =
            TEE2ECreateVBLink.getCreateDelVBLinkBeanSaveDB(neID, serviceType, false);
        // 获取smdata
        SubFunc subFunc = TEEthXCUtil.createSubFunc(neID, sfid);
        // 设置input
        Datainterface inputData =
            TEE2ECreateVBLink.getCreateDelInput(ethXCInfo, serviceType, false);
        // 调用接口
        Datainterface outputData =
            bean.performBussinessProcess(neID, subFunc, inputData, null, null, null);
        
        // A null result means the NE call produced no reply at all; a fixed code is returned with
        // neID, slotID and vbID as parameters.
        if (null == outputData)
        {
            // 删除vblink，下发出现异常，返回给北向错误信息
            logOutputDataNullError(neID, slotID, vbID);
            retCode = 1090646019;
            rspErrList.add(
                TEEthE2ENewError.createQAsnErrInfo(retCode, new int[] {neID, slotID, vbID}));
            
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return retCode;
        }
        else
        {
            // The NE reports its result as a string code that is parsed to an int; for example "0"
            // gives 0, which means success and is returned unchanged. A string that is not a
            // number makes Integer.parseInt throw NumberFormatException, which is not caught here.
            retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            if (0 != retCode)
            {
                logDelVBLinkFromNEFail(retCode, neID, slotID);
                // On a nonzero code the NE's own error details are copied into rspErrList, and
                // that code is returned to delVBLink.
                TEEthXCUtil.fillErrorToRsp(neID, slotID, outputData, rspErrList);
            }
        }
        
        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return retCode;
    }
    
    /**
     * 删除虚拟网桥上的连接关系
     * 
     * @param ethXCInfo 待删除的虚拟网桥连接关系
     * @param rspErrList 错误码列表
     * @param vbMOCache vb表缓存器对象
     * @return 错误代码
     */
    protected static int delVBLinkFromDB(QAsnEthXCInfo ethXCInfo, QAsnErrInfoList rspErrList,
        TEVBMOCache vbMOCache)
    {
        int retCode = 0;
        
        int neID = ethXCInfo.xcIndex.neID;
        int slotID = ethXCInfo.xcIndex.slotID;
        int vbID = ethXCInfo.xcAttr.vbID;
        
        // step1，从MOCACHE中查询VBMO
        TEEtherBridgeMOPO vbMO = vbMOCache.getMO(neID, slotID, vbID);
        // Checked again because this protected method can be given any cache, not only the one
        // delVBLink already checked.
        if (null == vbMO)
        {
            // VB不存在
            logVBMONotExist(neID, slotID, vbID);
            retCode = 1090598181;
            rspErrList.add(
                TEEthE2ENewError.createQAsnErrInfo(retCode, new int[] {neID, slotID, vbID}));
            
            return retCode;
        }
        
        // step2,删除VBMO中VBLINK
        boolean isFound = false;
        TEEtherVBLinkMOPO vbLinkMO = null;
        Set<TEEtherVBLinkMOPO> vbLinkMOSet = vbMO.getLinkList();
        // Removal goes through the iterator, because changing the set directly while looping over
        // it would throw ConcurrentModificationException.
        Iterator<TEEtherVBLinkMOPO> iter = vbLinkMOSet.iterator();
        while (iter.hasNext())
        {
            vbLinkMO = iter.next();
            // Only the first link matching the request's port and VLAN fields is removed, and the
            // loop stops there; for example a VB with portNum 4 ends with portNum 3.
            if (TEE2EVBLinkUtil.isMOEqualsAsn(vbLinkMO, ethXCInfo))
            {
                // 从集合中删除该连接关系
                iter.remove();
                
                // 减少实际端口数
                vbMO.setPortNum(vbMO.getPortNum() - 1);
                isFound = true;
                break;
            }
        }
        
        // 如果不存在，则报错VBLINK不存在
        if (!isFound)
        {
            // No link in the VB matched the request, so nothing was changed.
            logVBLinkMONotExistError(neID, slotID, vbID);
            
            retCode = 1090598186;
            rspErrList.add(
                TEEthE2ENewError.createQAsnErrInfo(retCode, new int[] {neID, slotID, vbID}));
            
            return retCode;
        }
        
        // step3,更新VBMO到DB中
        retCode = TEE2EVBUtil.updateVBMOToDB(neID, slotID, vbMO);
        if (0 != retCode)
        {
            // A DB failure is logged and its code returned; unlike the lookup failures, no entry
            // is added to rspErrList here.
            logUpdateVBMOToDBError(retCode, neID, slotID, vbID);
            return retCode;
        }
        
        return retCode;
    }
    
    /**
     * 将虚拟网桥MO保存DB失败
     */
    private static void logUpdateVBMOToDBError(int retCode, int neID, int slotID, int vbID)
    {
        // Unlike the other log helpers, this one also includes the DB return code.
        String tipStr = "delVBLinkFromDB: save vb mo to db fail! ";
        tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, retCode:%d]",
            neID,
            slotID,
            vbID,
            retCode);
        e2eLogger.error(tipStr);
    }
    
    /**
     * 查询VB LinkMO不存在
     */
    private static void logVBLinkMONotExistError(int neID, int slotID, int vbID)
    {
        String tipStr = "delVBLinkFromDB: The vblinkMO is not exist! ";
        tipStr += String.format("[neID:%d, slotID:%d, vbID:%d]", neID, slotID, vbID);
        e2eLogger.error(tipStr);
    }
    
    /**
     * VBMO不存在
     */
    private static void logVBMONotExist(int neID, int slotID, int vbID)
    {
        String tipStr = "delVBLinkFromDB: The vbMO is not exist! ";
        tipStr += String.format("[neID:%d, slotID:%d, vbID:%d]", neID, slotID, vbID);
        e2eLogger.error(tipStr);
    }
    
    /**
     * 删除NE侧虚拟网桥错误
     */
    private static void logDelVBLinkFromNEFailError(int neID, int slotID, int vbID)
    {
        String tipStr = "delVBLink: del vb link to ne fail! ";
        tipStr += String.format("[neID:%d, slotID:%d, vbID:%d]", neID, slotID, vbID);
        e2eLogger.error(tipStr);
    }
    
    /**
     * 从NE侧获取VBLINK错误
     */
    private static void logGetVBLinkFromNEFail(int neID, int slotID, int vbID)
    {
        String tipStr = "delVBLink: Get vb link from ne fail! ";
        tipStr += String.format("[neID:%d, slotID:%d, vbID:%d]", neID, slotID, vbID);
        e2eLogger.error(tipStr);
    }
    
    /**
     * 从NE侧获取VB对象错误
     */
    private static void logGetVBFromNEFail(int neID, int slotID, int vbID)
    {
        String tipStr = "delVBLink: Get vb from ne fail! ";
        tipStr += String.format("[neID:%d, slotID:%d, vbID:%d]", neID, slotID, vbID);
        e2eLogger.error(tipStr);
    }
    
    /**
     * VB不存在错误
     */
    private static void logVBNotExistError(int neID, int slotID, int vbID)
    {
        
        String tipStr = "delVBLink: The vbMO is not exist! ";
        tipStr += String.format("[neID:%d, slotID:%d, vbID:%d]", neID, slotID, vbID);
        e2eLogger.error(tipStr);
    }
    
    /**
     * 删除虚拟网桥链接失败
     */
    private static void logDelVBLinkFromNEFail(int retCode, int neID, int slotID)
    {
        String tipStr = "delVBLinkFromNE: del vblink from ne fail! ";
        tipStr += String.format("[neID:%d, slotID:%d, retCode:%d]", neID, slotID, retCode);
        e2eLogger.error(tipStr);
    }
    
    /**
     * 输出OutputData为null
     */
    private static void logOutputDataNullError(int neID, int slotID, int vbID)
    {
        String tipStr = "delVBLinkFromNE: del vblink from ne fail! outputData is null!";
        tipStr += String.format("[neID:%d, slotID:%d, vbID:%d]", neID, slotID, vbID);
        e2eLogger.error(tipStr);
    }
}
