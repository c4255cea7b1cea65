/*
 * Helpers for virtual bridge (VB) links. They match a stored link against a northbound request by
 * comparing port and VLAN fields, test for or find such a link in a VB's link set, and add a link
 * to a VB record before writing the whole record back through TEE2EVBUtil.updateVBMOToDB. The VB
 * is taken from a TEVBMOCache, read straight from the DB, or supplied by the caller, depending on
 * the method. isMOEqualsAsn is the single matching rule used by each lookup here and by delete.
 * Failing paths log, add an error built from neID, slotID, vbID (and xcID in one overload) to
 * rspErrList, and return a nonzero code or null.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vblink;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ENewError;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.cache.TEVBMOCache;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherVBLinkMOPO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

/**
 * ethe2e模块虚拟网桥连接工具类
 */
public final class TEE2EVBLinkUtil
{
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    private TEE2EVBLinkUtil()
    {
    }
    
    /**
     * 判断VB LINK是否存在
     * 
     * @param asnVBLink 待判断VB LINK
     * @param vbMO VBMO对象
     * @return 是否存在
     */
    protected static boolean isVbLinkExist(QAsnEthXCInfo asnVBLink, TEEtherBridgeMOPO vbMO)
    {
        
        // Linear scan of the VB's link set that stops at the first link isMOEqualsAsn accepts; an
        // empty set gives false. vbMO must not be null, because getLinkList is called on it
        // unchecked.
        boolean isExist = false;
        
        Set<TEEtherVBLinkMOPO> moVBLinkSet = vbMO.getLinkList();
        Iterator<TEEtherVBLinkMOPO> iter = moVBLinkSet.iterator();
        TEEtherVBLinkMOPO moVBLink = null;
        while (iter.hasNext())
        {
            moVBLink = iter.next();
            
            if (isMOEqualsAsn(moVBLink, asnVBLink))
            {
                isExist = true;
                break;
            }
        }
        
        return isExist;
    }
    
    /**
     * 向虚拟网桥中保存连接关系
     * 
     * @param ethXCInfo 带保存的业务
     * @param rspErrList 错误提示列表
     * @param vbMO 待操作的虚拟网桥对象
     * @return 错误码
     */
    protected static int saveVBLinkToDB(QAsnEthXCInfo ethXCInfo, QAsnErrInfoList rspErrList,
        TEEtherBridgeMOPO vbMO)
    {
        int retCode = 0;
        
        int neID = ethXCInfo.xcIndex.neID;
        int slotID = ethXCInfo.xcIndex.slotID;
        int vbID = ethXCInfo.xcAttr.vbID;
        int xcID = ethXCInfo.xcIndex.xcID;
        
        // step1,检查VBMO
        if (null == vbMO)
        {
            // This overload also passes xcID into the log and the error parameters, giving four
            // values instead of three.
            logVBMONullError(neID, slotID, vbID, xcID);
            retCode = 1090598181;
            rspErrList.add(TEEthE2ENewError.createQAsnErrInfo(retCode,
                new int[] {neID, slotID, vbID, xcID}));
            
            return retCode;
        }
        
        // step2,向VBMO中添加VBLINK
        TEEtherVBLinkMOPO vblinkMO = TEE2EVBUtil.asn2moEthXC(ethXCInfo);
        // No isVbLinkExist check is made first; whether a duplicate is kept depends on how the set
        // compares link records.
        vbMO.getLinkList().add(vblinkMO);
        
        // step3,增加VB的实际端口数
        vbMO.setPortNum(vbMO.getPortNum() + 1);
        
        // step4,保存VBMO到DB中
        retCode = TEE2EVBUtil.updateVBMOToDB(neID, slotID, vbMO);
        if (0 != retCode)
        {
            logUpdateVBMOToDBFailError(neID, slotID);
            rspErrList.add(TEEthE2ENewError.createQAsnErrInfo(retCode,
                new int[] {neID, slotID, vbID, xcID}));
            
            return retCode;
        }
        
        return retCode;
    }
    
    /**
     * 获取VBLinkMO点对象
     * 
     * @param ethXCInfo 连接关系信息
     * @param rspErrList 错误码列表
     * @param vbMOCache vb数据表缓存对象
     * @return VBLINKMO点对象
     */
    public static TEEtherVBLinkMOPO getVBLinkFromCache(QAsnEthXCInfo ethXCInfo,
        QAsnErrInfoList rspErrList, TEVBMOCache vbMOCache)
    {
        int retCode = 0;
        
        int neID = ethXCInfo.xcIndex.neID;
        int slotID = ethXCInfo.xcIndex.slotID;
        int vbID = ethXCInfo.xcAttr.vbID;
        
        // 根据VB号查询VBMO
        TEEtherBridgeMOPO vbMO = vbMOCache.getMO(neID, slotID, vbID);
        // Callers see only null on failure; the reason is recorded in rspErrList with neID, slotID
        // and vbID as parameters.
        if (null == vbMO)
        {
            logVBMONullError(neID, slotID);
            retCode = 1090598181;
            rspErrList.add(
                TEEthE2ENewError.createQAsnErrInfo(retCode, new int[] {neID, slotID, vbID}));
            
            return null;
        }
        
        // step2, 根据连接属性从vblinkMO集合查找VBLinkMO
        boolean isFound = false;
        TEEtherVBLinkMOPO vbLinkMO = null;
        Set<TEEtherVBLinkMOPO> vbLinkMOSet = vbMO.getLinkList();
        Iterator<TEEtherVBLinkMOPO> iter = vbLinkMOSet.iterator();
        while (iter.hasNext())
        {
            vbLinkMO = iter.next();
            // Returns the first matching link itself, not a copy, so a caller that changes it
            // changes the cached VB's entry.
            if (isMOEqualsAsn(vbLinkMO, ethXCInfo))
            {
                return vbLinkMO;
            }
        }
        
        // 如果不存在，则报错
        if (!isFound)
        {
            // The loop ended without a match, so an error is recorded and null is returned.
            logVblinkMOError(neID, slotID);
            retCode = 1090598186;
            rspErrList.add(
                TEEthE2ENewError.createQAsnErrInfo(retCode, new int[] {neID, slotID, vbID}));
            
            return null;
        }
        
        return null;
    }
    
    /**
     * 向虚拟网桥中保存连接关系，直接从DB获取vbMO
     * 
     * @param neID ne标识
     * @param slotID slot标识
     * @param vbID vb标识
     * @param vbLinkMO vb link对象
     * @param rspErrList 错误列表
     * @return 错误码
     */
    protected static int saveVBLinkToDB(int neID, int slotID, int vbID, TEEtherVBLinkMOPO vbLinkMO,
        QAsnErrInfoList rspErrList)
    {
        int retCode = 0;
        
        // step1,获取VBMO
        TEEtherBridgeMOPO vbMO = TEE2EVBUtil.getVBMOFromDB(neID, slotID, vbID);
        if (null == vbMO)
        {
            logSaveVBLinkToDBNullVBMOError(neID, slotID);
            retCode = 1090598181;
            rspErrList.add(
                TEEthE2ENewError.createQAsnErrInfo(retCode, new int[] {neID, slotID, vbID}));
            
            return retCode;
        }
        
        // step2,向VBMO中添加VBLINK
        Set<TEEtherVBLinkMOPO> vbLinkMOSet = vbMO.getLinkList();
        // Unlike the overload that takes a VB object, this one does not change the VB's port
        // count.
        vbLinkMOSet.add(vbLinkMO);
        
        // step3,保存VBMO到DB中
        retCode = TEE2EVBUtil.updateVBMOToDB(neID, slotID, vbMO);
        if (0 != retCode)
        {
            logUpdateVBMOToDBFailError(neID, slotID);
            rspErrList.add(
                TEEthE2ENewError.createQAsnErrInfo(retCode, new int[] {neID, slotID, vbID}));
            
            return retCode;
        }
        
        return retCode;
    }
    
    /**
     * 判断VBLINK点对象与北向xc信息是否一致
     * 
     * @param vblinkMO VBLINK点对象
     * @param ethXCInfo asn连接关系信息
     * @return 是否一致
     */
    public static boolean isMOEqualsAsn(TEEtherVBLinkMOPO vblinkMO, QAsnEthXCInfo ethXCInfo)
    {
        // Six values are taken from the stored link, in a fixed order: phy port ID, phy port type,
        // C-VLAN, S-VLAN, VB port ID and a sink type. The sink type is the constant 3 on both
        // sides, so that position always matches.
        int moSrcPortID = vblinkMO.getPhyPortID();
        int moSrcPortType = vblinkMO.getPhyPortType();
        int moSrcVlanID = vblinkMO.getCVLanID();
        int moSrcSVlanID = vblinkMO.getSVLanID();
        int moSnkPortID = vblinkMO.getVBPortID();
        int moSnkPortType = 3;
        List<Integer> moAttrList = new ArrayList<Integer>();
        moAttrList.add(moSrcPortID);
        moAttrList.add(moSrcPortType);
        moAttrList.add(moSrcVlanID);
        moAttrList.add(moSrcSVlanID);
        moAttrList.add(moSnkPortID);
        moAttrList.add(moSnkPortType);
        
        // The request is converted with asn2moEthXC before its fields are read, so both lists are
        // built from the same record type and the same getters.
        TEEtherVBLinkMOPO asnVBLinkMO = TEE2EVBUtil.asn2moEthXC(ethXCInfo);
        int asnSrcPortID = asnVBLinkMO.getPhyPortID();
        int asnSrcPortType = asnVBLinkMO.getPhyPortType();
        int asnSrcVlanID = asnVBLinkMO.getCVLanID();
        int asnSrcSVlanID = asnVBLinkMO.getSVLanID();
        int asnSnkPortID = asnVBLinkMO.getVBPortID();
        int asnSnkPortType = 3;
        List<Integer> asnAttrList = new ArrayList<Integer>();
        asnAttrList.add(asnSrcPortID);
        asnAttrList.add(asnSrcPortType);
        asnAttrList.add(asnSrcVlanID);
        asnAttrList.add(asnSrcSVlanID);
        asnAttrList.add(asnSnkPortID);
        asnAttrList.add(asnSnkPortType);
        
        int len = moAttrList.size();
        // Elements are compared as ints by position, and the first difference returns false; for
        // example [5,1,100,0,2,3] against [5,1,101,0,2,3] differs at the C-VLAN and gives false.
        // intValue avoids comparing Integer references.
        for (int i = 0; i < len; i++)
        {
            if (moAttrList.get(i).intValue() != asnAttrList.get(i).intValue())
            {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * 将虚拟网桥MO保存DB失败
     */
    private static void logUpdateVBMOToDBFailError(int neID, int slotID)
    {
        String tipStr = "saveVBLinkToDB: save vb mo to db fail! ";
        tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
        e2eLogger.error(tipStr);
    }
    
    /**
     * VBMO为null
     */
    private static void logVBMONullError(int neID, int slotID, int vbID, int xcID)
    {
        
        String tipStr = "saveVBLinkToDB: The vbMO is not exist! ";
        tipStr += String.format("[neID:%d,slotID:%d,vbID:%d,xcID:%d]", neID, slotID, vbID, xcID);
        e2eLogger.error(tipStr);
    }
    
    /**
     * VB LinkMO为null错误
     */
    private static void logVblinkMOError(int neID, int slotID)
    {
        // The message is tagged delVBLinkFromDB, but its only caller is getVBLinkFromCache.
        String tipStr = "delVBLinkFromDB: The vblinkMO is not exist! ";
        tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
        e2eLogger.error(tipStr);
    }
    
    /**
     * VB为null错误
     */
    private static void logVBMONullError(int neID, int slotID)
    {
        
        // The message is tagged delVBLinkFromDB, but it is called from getVBLinkFromCache; the
        // four-argument overload of the same name logs with a saveVBLinkToDB tag instead.
        String tipStr = "delVBLinkFromDB: The vbMO is not exist! ";
        tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
        e2eLogger.error(tipStr);
    }
    
    /**
     * VBMO不存在错误
     */
    private static void logSaveVBLinkToDBNullVBMOError(int neID, int slotID)
    {
        
        String tipStr = "saveVBLinkToDB: The vbMO is not exist! ";
        tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
        e2eLogger.error(tipStr);
    }
}
