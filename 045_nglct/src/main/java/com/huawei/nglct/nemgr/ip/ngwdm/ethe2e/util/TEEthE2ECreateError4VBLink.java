/*
 * Builds QAsnErrInfo reply entries for a VB link described by a QAsnEthXCInfo. It follows the same
 * key-to-error path as TEEthE2ECreateError, but its key has nine integers, with xcAttr.vbID placed
 * after the slot. getErrObjIDList always returns exactly one key because the direction field is
 * not read, so createQAsnErrInfo for a link yields one entry.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfo;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建以太网VB链路接收错误对象
 * <p>
 * 
 */
public final class TEEthE2ECreateError4VBLink
{
    /** 
     * 工具类构造函数
     * 
     */
    private TEEthE2ECreateError4VBLink()
    {
        
    }

    /** 
     * 创建错误对象
     * <p>
     * 
     * @param errorCode 错误码
     * @param asnVBLink VB协议对象
     * @return List<QAsnErrInfo> 返回错误对象
     */
    public static List<QAsnErrInfo> createQAsnErrInfo(int errorCode, QAsnEthXCInfo asnVBLink)
    {
        List<QAsnErrInfo> errInfoList = new ArrayList<QAsnErrInfo>();
        
        // 获取错误对象ID
        List<int[]> objIDList = getErrObjIDList(asnVBLink);
        
        // 创建错误信息
        errInfoList.addAll(createQAsnErrInfo(errorCode, objIDList));
        
        return errInfoList;
    }
    
    /** 
     * 创建错误对象
     * <p>
     * 
     * @param errorCode 错误码
     * @param objIDList 关键字ID段
     * @return List<QAsnErrInfo> 错误对象
     */
    public static List<QAsnErrInfo> createQAsnErrInfo(int errorCode, List<int[]> objIDList)
    {
        // A null key list gives an empty list, never null, so the result can go straight to
        // addAll.
        if (null == objIDList)
        {
            return new ArrayList<QAsnErrInfo>(0);
        }
        
        List<QAsnErrInfo> errInfoList = new ArrayList<QAsnErrInfo>(objIDList.size());
        
        for (int[] id : objIDList)
        {
            errInfoList.add(createQAsnErrInfo(errorCode, id));
        }
        
        return errInfoList;
    }
    
    /** 
     * 创建单个错误对象
     * <p>
     * 
     * @param errorCode 错误码
     * @param objID 关键字信息
     * @return QAsnErrInfo 错误对象
     */
    public static QAsnErrInfo createQAsnErrInfo(int errorCode, int[] objID)
    {
        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.errCode = errorCode;
        
        errInfo.objID = new QAsnTinyIntList();
        // A null objID fails here when its length is read; each value is appended in array order.
        int len = objID.length;
        for (int i=0; i<len; i++)
        {
            errInfo.objID.add(objID[i]);
        }
        
        return errInfo;
    }
    
    /** 
     * 获取关键字编号信息
     * <p>
     * 
     * @param asnVBLink VB协议对象
     * @return List<int[]> 关键字列表
     */
    public static List<int[]> getErrObjIDList(QAsnEthXCInfo asnVBLink)
    {
        List<int[]> objIDList = new ArrayList<int[]>();
        
        // neID, slotID, vbID, webSrcPortID, srcVlanID, srcSVlanID, webSnkPortID, snkVlanID, snkSVlanID
        int neID = asnVBLink.xcIndex.neID; 
        int slotID = asnVBLink.xcIndex.slotID;
        // vbID sits at index 2 of the key, which shifts the port and VLAN fields one place right
        // compared with TEEthE2ECreateError's eight-integer key.
        int vbID = asnVBLink.xcAttr.vbID;
        int srcPortID = asnVBLink.xcAttr.srcEndTP.portID;
        int srcPortType = asnVBLink.xcAttr.srcEndTP.portType;
        int snkPortID = asnVBLink.xcAttr.snkEndTP.portID;
        int snkPortType = asnVBLink.xcAttr.snkEndTP.portType;
        // Raw port ID and port type are converted by TEEthXCUtil.getWebLCTPortID before they go
        // into the key.
        int webSrcPortID = TEEthXCUtil.getWebLCTPortID(srcPortID, srcPortType);
        int webSnkPortID = TEEthXCUtil.getWebLCTPortID(snkPortID, snkPortType);
        int srcVlanID = asnVBLink.xcAttr.srcEndTP.vlanID;
        int srcSVlanID = asnVBLink.xcAttr.srcEndTP.svlanID;
        int snkVlanID = asnVBLink.xcAttr.snkEndTP.vlanID;
        int snkSVlanID = asnVBLink.xcAttr.snkEndTP.svlanID;
        
        // 链路
        int[] objID = {neID, slotID, vbID, 
            webSrcPortID, srcVlanID, srcSVlanID, 
            webSnkPortID, snkVlanID, snkSVlanID};
        // Only this single orientation is added; for example VB 7 with source (port 3, VLAN 10)
        // and sink (port 5, VLAN 20) gives [ne, slot, 7, 3, 10, s, 5, 20, s].
        objIDList.add(objID);
        
        return objIDList;
    }
}
