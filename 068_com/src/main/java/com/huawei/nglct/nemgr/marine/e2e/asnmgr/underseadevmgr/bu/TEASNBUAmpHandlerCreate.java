/*
 * Adds one amplifier to an existing BU. The BU is loaded by ID through TEASNDataMgr, and the first
 * amplifier in the request is converted with TEASNBUAmpUtil.createPoFromAsn. It is then checked
 * for a name clash, given a free ID chosen from the IDs already on the BU, appended to the BU's
 * amplifier list and saved with modifyPO. Every exit, success or failure, passes a result code and
 * the response's result field to writeLogSetRsp, and getDetailStr builds the operation-log text
 * from all amplifiers in the request.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUAmp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUAmpList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNBUAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNBUAmpRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUAmpPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;

/**
 * ASN创建BU放大器请求处理者。
 *
 * 在这里实现对ASN创建BU放大器请求的具体处理逻辑
 *
 */
public class TEASNBUAmpHandlerCreate extends TEASNHandlerAbstract 
{

	/**
	 * 请求处理抽象
	 *
	 * <p>本方法实现过程如下：
     * <ul>    	<li>获取BU。</li>
     *    		<li>BU不存在，返回失败。</li>
     * <li>放大器列表为空，返回成功。</li>
     * <li>创建的的放大器名称存在提示名称重复 </li>
     * <li>获取可用放大器ID 。</li>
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
		AsnCreateASNBUAmpReq req = (AsnCreateASNBUAmpReq)request;
        AsnCreateASNBUAmpRsp rsp = (AsnCreateASNBUAmpRsp)(Object)response;
        
        // The log fields are set before any check, so the early failures below still carry the
        // operation name and user ID.
        marineLogInfo.setOperateName(res.getString("asn_create_buamp"));
        marineLogInfo.setOperateObject(res.getString("asn_create_buamp"));
        marineLogInfo.setUserID(req.userID.intValue());        
        
        //根据BU ID查询BU
        int rtpID = req.buID.intValue();
        TEASNBUPO orgBUPO = TEASNDataMgr.getInstance().getPOByID(TEASNBUPO.class, rtpID);
        //如果BU信息不存在，返回失败
        if(null == orgBUPO)
        {
            return writeLogSetRsp(1092743443, rsp.result);
        }
        AsnASNBUAmpList asnBUAmpList = req.asnBUAmpList;
        //如果放大器列表为空，则不处理
        if(asnBUAmpList.isEmpty())
        {
            return writeLogSetRsp(0, rsp.result);
        }
        //初始化名称、ID列表
        List<String> nameList = new ArrayList<String>(orgBUPO.getAmpList().size());
        List<Integer> idList = new ArrayList<Integer>(orgBUPO.getAmpList().size());
        //BU的放大器名称、ID列表
        for(TEASNBUAmpPO buAmpPO : orgBUPO.getAmpList())
        {
        	idList.add(buAmpPO.getBuAmpID());
            nameList.add(buAmpPO.getName());
        }
        // Only the first request entry is created; this method never reads later entries, though
        // getDetailStr still logs them.
        AsnASNBUAmp asnASNBUAmp = (AsnASNBUAmp)asnBUAmpList.get(0);
        TEASNBUAmpPO buAmpPO = TEASNBUAmpUtil.createPoFromAsn(asnASNBUAmp);
        // List.contains uses String.equals, so the match is exact and case-sensitive: an existing
        // "Amp1" blocks "Amp1" but not "amp1".
        if(nameList.contains(buAmpPO.getName()))
        {
            return writeLogSetRsp(1090615465, rsp.result);
        }
        //获取可用ID
        int nextID = TEASNDataMgr.getInstance().getAvailableIDFromList(idList);
        if(-1 == nextID)
        {
            return writeLogSetRsp(1092743443, rsp.result);
        }
        buAmpPO.setBuAmpID(nextID);
        // generateID is filled before modifyPO runs, so the response carries it even when the save
        // returns a non-zero code.
        rsp.generateID = BigInteger.valueOf(nextID);
        marineLogInfo.setOperateDesc(getDetailStr(req));
        // The new record goes into the loaded BU's own list, and modifyPO then saves the whole BU;
        // its return code becomes the response result.
        orgBUPO.getAmpList().add(buAmpPO);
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
		// Describes every entry in the request, not only the one that was created.
		AsnCreateASNBUAmpReq req = (AsnCreateASNBUAmpReq)request;
		StringBuilder sb = new StringBuilder();
		AsnASNBUAmpList asnBUList = req.asnBUAmpList;
		int len = asnBUList.size();
		for (int i = 0; i < len; i++) 
		{
			AsnASNBUAmp asnBU = (AsnASNBUAmp)asnBUList.get(i);
			// Each field is written as its resource label and ':', followed by the value and '-'
			// only when isNotBlank holds (not null, empty or whitespace-only); for name "A1" and a
			// blank address this gives the name label, ":A1-", then the address label and ":" with
			// no value.
			sb.append(res.getString("name_str")).append(':');
			String name = new String(asnBU.name);
			if (StringUtils.isNotBlank(name)) 
			{
				sb.append(name).append('-');
			}
			sb.append(res.getString("addr_str")).append(':');
			String addr = new String(asnBU.addr);
			if (StringUtils.isNotBlank(addr)) 
			{
				sb.append(addr).append('-');
			}
			sb.append(res.getString("conversParaA1")).append(':');
			String conversParaA1 = new String(asnBU.conversParaA1);
			if (StringUtils.isNotBlank(conversParaA1)) 
			{
				sb.append(conversParaA1).append('-');
			}
			sb.append(res.getString("conversParaA2")).append(':');
			String conversParaA2 = new String(asnBU.conversParaA2);
			if (StringUtils.isNotBlank(conversParaA2)) 
			{
				sb.append(conversParaA2).append('-');
			}
			sb.append(res.getString("conversParaB1")).append(':');
			String conversParaB1 = new String(asnBU.conversParaB1);
			if (StringUtils.isNotBlank(conversParaB1)) 
			{
				sb.append(conversParaB1).append('-');
			}
			sb.append(res.getString("conversParaB2")).append(':');
			String conversParaB2 = new String(asnBU.conversParaB2);
			if (StringUtils.isNotBlank(conversParaB2)) 
			{
				sb.append(conversParaB2).append('-');
			}
			sb.append(res.getString("conversParaC1")).append(':');
			String conversParaC1 = new String(asnBU.conversParaC1);
			if (StringUtils.isNotBlank(conversParaC1)) 
			{
				sb.append(conversParaC1).append('-');
			}
			sb.append(res.getString("conversParaC2")).append(':');
			String conversParaC2 = new String(asnBU.conversParaC2);
			if (StringUtils.isNotBlank(conversParaC2)) 
			{
				sb.append(conversParaC2).append('-');
			}
			sb.append(res.getString("conversParaA1Ret")).append(':');
			String conversParaA1Ret = new String(asnBU.conversParaA1Ret);
			if (StringUtils.isNotBlank(conversParaA1Ret)) 
			{
				sb.append(conversParaA1Ret).append('-');
			}
			sb.append(res.getString("conversParaA2Ret")).append(':');
			String conversParaA2Ret = new String(asnBU.conversParaA2Ret);
			if (StringUtils.isNotBlank(conversParaA2Ret)) 
			{
				sb.append(conversParaA2Ret).append('-');
			}
			sb.append(res.getString("conversParaB1Ret")).append(':');
			String conversParaB1Ret = new String(asnBU.conversParaB1Ret);
			if (StringUtils.isNotBlank(conversParaB1Ret)) 
			{
				sb.append(conversParaB1Ret).append('-');
			}
			sb.append(res.getString("conversParaB2Ret")).append(':');
			String conversParaB2Ret = new String(asnBU.conversParaB2Ret);
			if (StringUtils.isNotBlank(conversParaB2Ret)) 
			{
				sb.append(conversParaB2Ret).append('-');
			}
			sb.append(res.getString("conversParaC1Ret")).append(':');
			String conversParaC1Ret = new String(asnBU.conversParaC1Ret);
			if (StringUtils.isNotBlank(conversParaC1Ret)) 
			{
				sb.append(conversParaC1Ret).append('-');
			}
			sb.append(res.getString("conversParaC2Ret")).append(':');
			String conversParaC2Ret = new String(asnBU.conversParaC2Ret);
			if (StringUtils.isNotBlank(conversParaC2Ret)) 
			{
				sb.append(conversParaC2Ret).append('-');
			}
			// The memo ends each entry without a '-', and nothing separates it from the next
			// entry's name label.
			sb.append(res.getString("memo")).append(':');
			String memo = new String(asnBU.memo);
			if (StringUtils.isNotBlank(memo)) 
			{
				sb.append(memo);
			}
		}
		return sb.toString();
    }
}
