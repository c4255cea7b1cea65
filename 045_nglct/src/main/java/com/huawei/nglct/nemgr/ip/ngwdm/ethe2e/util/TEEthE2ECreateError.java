/*
 * Turns an Ethernet XC and an error code into QAsnErrInfo entries for a command reply.
 * getErrObjIDList derives one or two integer keys from the XC's NE, slot and endpoint fields. The
 * list overload wraps each key in its own QAsnErrInfo carrying the same code, and the array
 * overload copies one key into the entry's objID list. Callers such as TEEthE2ECheckXC append the
 * result to a reply's errList.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfo;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建以太网业务错误码工具类
 * <p>
 * 
 */
public class TEEthE2ECreateError
{
    /** 
     * 工具类构造函数
     * 
     */
    private TEEthE2ECreateError()
    {
        
    }
    
    /** 
     * 创建以太网业务AN命令返回错误对象
     * <p>
     * 
     * @param errorCode 错误码
     * @param xcInfo 交叉对象
     * @return List<QAsnErrInfo> 错误对象列表
     */
    public static List<QAsnErrInfo> createQAsnErrInfo(int errorCode, QAsnEthXCInfo xcInfo)
    {
        // A new list is built on each call, so a caller can add it to its own reply list without
        // sharing state between calls.
        List<QAsnErrInfo> errInfoList = new ArrayList<QAsnErrInfo>();
        
        // 获取错误对象ID
        List<int[]> objIDList = getErrObjIDList(xcInfo);
        
        // 创建错误信息
        errInfoList.addAll(createQAsnErrInfo(errorCode, objIDList));
        
        return errInfoList;
    }
    
    /** 
     * 创建错误对象列表
     * <p>
     * 
     * @param errorCode 错误码
     * @param objIDList 错误关键字段
     * @return List<QAsnErrInfo> 错误对象列表
     */
    public static List<QAsnErrInfo> createQAsnErrInfo(int errorCode, List<int[]> objIDList)
    {
        // A null key list yields an empty list rather than null, so the result can go straight to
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
     * 创建一个错误对象
     * <p>
     * 
     * @param errorCode 错误码
     * @param objID 错误关键字段
     * @return QAsnErrInfo 错误对象
     */
    public static QAsnErrInfo createQAsnErrInfo(int errorCode, int[] objID)
    {
        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.errCode = errorCode;
        
        errInfo.objID = new QAsnTinyIntList();
        // objID must be non-null because its length is read; its values are copied in order, so
        // the entry's key keeps the layout built in getErrObjIDList.
        int len = objID.length;
        for (int i=0; i<len; i++)
        {
            errInfo.objID.add(objID[i]);
        }
        
        return errInfo;
    }
    
    /** 
     * 获取错误对象ID列表
     * <p>
     * 
     * @param xcInfo 交叉对象
     * @return List<int[]> 错误对象ID列表
     */
    public static List<int[]> getErrObjIDList(QAsnEthXCInfo xcInfo)
    {
        List<int[]> objIDList = new ArrayList<int[]>();
        
        // neID, slotID, webSrcPortID, srcVlanID, srcSVlanID, webSnkPortID, snkVlanID, snkSVlanID
        int neID = xcInfo.xcIndex.neID;
        int slotID = xcInfo.xcIndex.slotID;
        int srcPortID = xcInfo.xcAttr.srcEndTP.portID;
        int srcPortType = xcInfo.xcAttr.srcEndTP.portType;
        int snkPortID = xcInfo.xcAttr.snkEndTP.portID;
        int snkPortType = xcInfo.xcAttr.snkEndTP.portType;
        // Ports are reported by the ID that TEEthXCUtil.getWebLCTPortID derives from the raw port
        // ID and port type, not by the raw ID.
        int webSrcPortID = TEEthXCUtil.getWebLCTPortID(srcPortID, srcPortType);
        int webSnkPortID = TEEthXCUtil.getWebLCTPortID(snkPortID, snkPortType);
        int srcVlanID = xcInfo.xcAttr.srcEndTP.vlanID;
        int srcSVlanID = xcInfo.xcAttr.srcEndTP.svlanID;
        int snkVlanID = xcInfo.xcAttr.snkEndTP.vlanID;
        int snkSVlanID = xcInfo.xcAttr.snkEndTP.svlanID;
        int direction = xcInfo.xcAttr.direction;
        
        int[] objID = {neID, slotID, webSrcPortID, srcVlanID, srcSVlanID, 
            webSnkPortID, snkVlanID, snkSVlanID};
        objIDList.add(objID);
        
        // 双向
        if (1 == direction)
        {
            // Direction 1 adds a second key with the source and sink triples swapped; for example
            // source (port 3, VLAN 10) and sink (port 5, VLAN 20) give keys [ne, slot, 3, 10, s,
            // 5, 20, s] and [ne, slot, 5, 20, s, 3, 10, s]. Any other direction gives one key.
            objID = new int[]{neID, slotID, webSnkPortID, snkVlanID, snkSVlanID, 
                webSrcPortID, srcVlanID, srcSVlanID};
            objIDList.add(objID);
        }
        
        return objIDList;
    }
}
