/*
 * Answers a query for the supplementary amplifiers of one BU. It looks the BU up by the request's
 * BU ID through TEASNDataMgr, converts each amplifier record on it with
 * TEASNBUAddAmpUtil.createAsnFromPo, and appends the results to the response list. Every exit
 * passes a result code and the response's result field to writeLogSetRsp, and no stored data is
 * changed.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUAddAmp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUAddAmpList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNBUAddAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNBUAddAmpRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUAddAmpPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUPO;

import java.util.Set;

import net.quarania.fstru.FStruct;

/**
 * ASN BU补充放大器查询请求处理者。
 *
 * 在这里实现对ASN查询BU补充放大器请求的具体处理
 *
 */
public class TEASNBUAddAmpHandlerQuery extends TEASNHandlerAbstract
{

	/**
	 * 请求处理抽象
	 *
	 * <p>本方法实现过程如下：
	 * <ul>    <li>通过BUID获取BU。</li>
	 * <li>BU不存在，返回失败。</li>
	 * <li>补充放大器列表为空，返回成功。</li>
	 * <li>创建asn BU补充放大器列表。</li>
	 * </ul>
	 *
	 * @param request FStruct
	 * @param response FStruct
	 * @param tm TaskMgr
	 * @param info TETaskInfo
	 * @return 处理结果
	 */
    @Override
    public int handleRequestImpl(FStruct request, FStruct response, TaskMgr tm, TETaskInfo info)
    {
    	AsnQueryASNBUAddAmpReq req = (AsnQueryASNBUAddAmpReq)(Object)request;
        AsnQueryASNBUAddAmpRsp rsp = (AsnQueryASNBUAddAmpRsp)(Object)response;
        
        // In practice this block is skipped, because isNeedWriteLog in this class returns false;
        // it runs only if a subclass overrides that method to return true.
        if(isNeedWriteLog())
        {
            marineLogInfo.setOperateName(res.getString("asn_query_buaddamp"));
            marineLogInfo.setOperateObject(res.getString("asn_query_buaddamp"));
            marineLogInfo.setUserID(req.userID.intValue()); 
        }
        
        //根据BU ID查询BU
        int rtpID = req.buID.intValue();
        TEASNBUPO orgBUPO = TEASNDataMgr.getInstance().getPOByID(TEASNBUPO.class, rtpID);
        //如果BU信息为空，返回失败
        if(null == orgBUPO)
        {
            // This is the same code that the create and delete handlers return for a missing BU,
            // and the response list stays untouched.
            return writeLogSetRsp(1092743443, rsp.result);
        }
        //获取BU下的补充放大器列表
        Set<TEASNBUAddAmpPO> ampPOSet = orgBUPO.getAddAmpList();
        AsnASNBUAddAmpList asnBUAddAmpList = rsp.asnBUAddAmpList;
        // An empty amplifier set leaves this loop unrun and the method still reports 0; entries in
        // the response follow the set's iteration order.
        for(TEASNBUAddAmpPO buPO : ampPOSet)
        {
            AsnASNBUAddAmp asnBUAddAmp = TEASNBUAddAmpUtil.createAsnFromPo(buPO);
            asnBUAddAmpList.add(asnBUAddAmp);
        }
        return writeLogSetRsp(0, rsp.result);
    }
    
    /**
     * Turns off filling of the operation-log fields for this read-only query.
     */
    @Override
    public boolean isNeedWriteLog()
    {
    	return false;
    }
    
}
