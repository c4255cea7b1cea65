/*
 * Removes a set of amplifiers from one BU by ID and saves the BU. Requested IDs are de-duplicated,
 * and all of them must already belong to the BU or nothing is removed. Matching records are then
 * taken out of the BU's amplifier list and kept in poList. getDetailStr reads poList to name the
 * removed amplifiers in the log, so it must run after the removal loop, as handleRequestImpl does.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNBUAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNBUAmpRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUAmpPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUPO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

/**
 * ASN删除BU放大器请求处理者。
 *
 * 在这里实现对ASN删除BU放大器请求的具体处理逻辑
 *
 */
public class TEASNBUAmpHandlerDelete extends TEASNHandlerAbstract 
{
    /**
     * Shared by handleRequestImpl, which appends each removed record, and getDetailStr, which
     * reads it; it belongs to the handler instance rather than to a single call.
     */
    private List<TEASNBUAmpPO> poList = new ArrayList<TEASNBUAmpPO>();

	/**
	 * 请求处理抽象
	 *
	 * <p>本方法实现过程如下：
     * <ul>    	<li>获取BU。</li>
     *    		<li>BU不存在，返回失败。</li>
     * <li>待删除ID列表为空，直接返回成功。</li>
     * <li>获取待删除ID列表 。</li>
     * <li>如果存在不属于该BU的ID，返回失败。 </li>
     * <li>删除ID对应的放大器。</li>
     * <li>修改BU数据。</li>
     * </ul>
     *
	 * @param request FStruct
	 * @param response FStruct
	 * @param tm TaskMgr
	 * @param info TETaskInfo
	 * @return 返回值
	 */
	@Override
	public int handleRequestImpl(FStruct request, FStruct response, TaskMgr tm, TETaskInfo info) 
	{
		AsnDeleteASNBUAmpReq req = (AsnDeleteASNBUAmpReq)request;
        AsnDeleteASNBUAmpRsp rsp = (AsnDeleteASNBUAmpRsp)(Object)response;
        
        marineLogInfo.setOperateName(res.getString("asn_delete_buamp"));
        marineLogInfo.setOperateObject(res.getString("asn_delete_buamp"));
        marineLogInfo.setUserID(req.userID.intValue());        
        
        //根据BU ID查询BU
        int rtpID = req.buID.intValue();
        TEASNBUPO orgBUPO = TEASNDataMgr.getInstance().getPOByID(TEASNBUPO.class, rtpID);
        //如果BU信息不存在，返回失败
        if(null == orgBUPO)
        {
            return writeLogSetRsp(1092743443, rsp.result);
        }
        
        AsnIntList idList = req.idList;
        //如果待删除ID列表为空，则表示删除成功
        if(idList.isEmpty())
        {
            return writeLogSetRsp(0, rsp.result);
        }
        //初始化放大器ID列表
        Set<Integer> idSet = new HashSet<Integer>();
        int len = idList.size();
        for (int i = 0; i < len; i++) 
        {
        	int buID = idList.get(i);
            idSet.add(buID);
        }
        List<Integer> delIDList = new ArrayList<Integer>(idSet);
        List<Integer> oldIDList = new ArrayList<Integer>(orgBUPO.getAmpList().size());
        for(TEASNBUAmpPO buAmpPO : orgBUPO.getAmpList())
        {
            oldIDList.add(buAmpPO.getBuAmpID());
        }
        //存在不属于该BU的ID，返回失败
        if(!oldIDList.containsAll(delIDList))
        {
            return writeLogSetRsp(1090615466, rsp.result);
        }
        //删除ID对应的放大器
        Iterator<TEASNBUAmpPO> buAmpPOIter = orgBUPO.getAmpList().iterator();
        while(buAmpPOIter.hasNext())
        {
        	TEASNBUAmpPO buAmpPO = buAmpPOIter.next();
            if(idSet.contains(buAmpPO.getBuAmpID()))
            {
            	poList.add(buAmpPO);
                buAmpPOIter.remove();
            }
        }
        marineLogInfo.setOperateDesc(getDetailStr(req));
        // The amplifiers are already gone from the in-memory BU at this point, and modifyPO's code
        // is what the caller gets back.
        int retCode = TEASNDataMgr.getInstance().modifyPO(orgBUPO);
        return writeLogSetRsp(retCode, rsp.result);
	}
	
	/**
	 * 获取操作日志的详细描述
	 *
	 * @param request FStruct
	 * @return String
	 */
	@Override
    public String getDetailStr(FStruct request)
    {
		StringBuilder sb = new StringBuilder();
		sb.append(res.getString("name_str")).append(':');
		for(TEASNBUAmpPO teasnbuAmppo : poList)
		{
			sb.append(teasnbuAmppo.getName()).append('/');
		}
		// Drops the last character, which is the trailing '/': names X and Y give the name label,
		// then ":X/Y". With poList empty it drops the ':' instead.
		sb.setLength(sb.length() - 1);
		return sb.toString();
    }
}
