/*
 * Updates the amplifier entries of one stored repeater record from a modify request.
 * handleRequestImpl loads the repeater by ID and converts the requested amplifiers to PO objects
 * through TEASNRPTAmpUtil. It rejects the request unless each requested amplifier matches a stored
 * one. It then rebuilds the amplifier set, swapping each matched entry for its new version, and
 * saves the repeater through TEASNDataMgr. The converted list is kept in the chgList field, so
 * getDetailStr, called once that field is filled, can describe the change for the operation log.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.rpt;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNRPTAmpList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNRPTAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNRPTAmpRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNRPTAmpPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNRPTPO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;

public class TEASNRPTAmpHandlerModify extends TEASNHandlerAbstract
{
    /**
     * Holds the amplifiers converted from the current request. It stays null until a request
     * passes the repeater lookup and the non-empty check, and getDetailStr returns an empty string
     * while it is null. Because it is instance state, one handler object carries one request's
     * changes at a time.
     */
    List<TEASNRPTAmpPO> chgList = null;

    @Override
    public int handleRequestImpl(FStruct request, FStruct response, TaskMgr tm, TETaskInfo info)
    {
        AsnModifyASNRPTAmpReq req = (AsnModifyASNRPTAmpReq)request;
        AsnModifyASNRPTAmpRsp rsp = (AsnModifyASNRPTAmpRsp)response;
        // Log fields are set before any check, so every return path below reports with the same
        // operation name, object and user.
        marineLogInfo.setOperateName(res.getString("asn_modify_rptamp"));
        marineLogInfo.setOperateObject(res.getString("asn_modify_rptamp"));
        marineLogInfo.setUserID(req.userID.intValue());
        
        int rtpID = req.rptID.intValue();
        TEASNRPTPO orgRPTPO = TEASNDataMgr.getInstance().getPOByID(TEASNRPTPO.class,rtpID);
        // No repeater has the requested ID: the request ends with code 1092743443 and nothing is
        // changed.
        if(null == orgRPTPO)
        {
            return writeLogSetRsp(1092743443, rsp.result);
        }
        
        AsnASNRPTAmpList asnASNRPTAmpList = req.asnRPTAmpList;
        //数量为0不修改
        if(asnASNRPTAmpList.isEmpty())
        {
            return writeLogSetRsp(0, rsp.result);
        }
        
        //获得数据库中的放大器列表
        chgList = TEASNRPTAmpUtil.createPoListFromAsnList(asnASNRPTAmpList);
        Set<TEASNRPTAmpPO> orgList = orgRPTPO.getAmpList();
        // A list copy is taken for containsAll, while the loop below walks the original set. Both
        // matches rely on the equals method of TEASNRPTAmpPO.
        List<TEASNRPTAmpPO> orglist = new ArrayList<TEASNRPTAmpPO>(orgList);
        //下发的放大器在数据库中不存在
        if(!orglist.containsAll(chgList))
        {
            // A single requested amplifier with no stored match is enough to reject the whole
            // request with 1090615466, before anything is written.
            return writeLogSetRsp(1090615466, rsp.result);
        }
        
        // 数据库中存在，但是网元没有下发的放大器保留原有信息
        Set<TEASNRPTAmpPO> newList = new HashSet<TEASNRPTAmpPO>();
        // A stored amplifier that the request names is replaced by the request's version, and
        // every other stored amplifier is kept unchanged. For stored A, B, C and a request holding
        // a new B, the result is A, new B, C. Only stored entries are visited, so the set never
        // gains members.
        for(TEASNRPTAmpPO orgPO : orgList)
        {
            int index = chgList.indexOf(orgPO);
            if(-1 == index)
            {
                newList.add(orgPO);
            }
            else
            {
            	newList.add(chgList.get(index));
            }
        }
        // The repeater object is changed in memory first. modifyPO decides what is saved, and its
        // return code becomes the response result.
        orgRPTPO.setAmpList(newList);
        // The description is set before the save, so it is present whatever modifyPO returns.
        marineLogInfo.setOperateDesc(getDetailStr(req));
        int retCode = TEASNDataMgr.getInstance().modifyPO(orgRPTPO);
        return writeLogSetRsp(retCode,rsp.result);
    }
    
    @Override
    public String getDetailStr(FStruct request) 
    {
        if( null == chgList )
        {
            return "";
        }

        // Each amplifier yields label:value- pairs for name, address, the twelve conversion
        // parameters and memo. A blank value leaves only label:, and each amplifier ends with one
        // extra '-'.
        StringBuilder sb = new StringBuilder();
        for (TEASNRPTAmpPO po : chgList)
        {
            sb.append(res.getString("name_str")).append(':');
            String name = po.getName();
            if (StringUtils.isNotBlank(name))
            {
                sb.append(name).append('-');
            }
            
            sb.append(res.getString("addr_str")).append(':');
            String addr = po.getAddr();
            if (StringUtils.isNotBlank(addr))
            {
                sb.append(addr).append('-');
            }
            
            sb.append(res.getString("conversParaA1")).append(':');
            String conversParaA1 = po.getConversParaA1();
            if (StringUtils.isNotBlank(conversParaA1))
            {
                sb.append(conversParaA1).append('-');
            }
            
            sb.append(res.getString("conversParaA2")).append(':');
            String conversParaA2 = po.getConversParaA2();
            if (StringUtils.isNotBlank(conversParaA2))
            {
                sb.append(conversParaA2).append('-');
            }
            
            sb.append(res.getString("conversParaB1")).append(':');
            String conversParaB1 = po.getConversParaB1();
            if (StringUtils.isNotBlank(conversParaB1))
            {
                sb.append(conversParaB1).append('-');
            }
            
            sb.append(res.getString("conversParaB2")).append(':');
            String conversParaB2 = po.getConversParaB2();
            if (StringUtils.isNotBlank(conversParaB2))
            {
                sb.append(conversParaB2).append('-');
            }
            
            sb.append(res.getString("conversParaC1")).append(':');
            String conversParaC1 = po.getConversParaC1();
            if (StringUtils.isNotBlank(conversParaC1))
            {
                sb.append(conversParaC1).append('-');
            }
            
            sb.append(res.getString("conversParaC2")).append(':');
            String conversParaC2 = po.getConversParaC2();
            if (StringUtils.isNotBlank(conversParaC2))
            {
                sb.append(conversParaC2).append('-');
            }

            sb.append(res.getString("conversParaA1Ret")).append(':');
            String conversParaA1Ret = po.getConversParaA1Ret();
            if (StringUtils.isNotBlank(conversParaA1Ret))
            {
                sb.append(conversParaA1Ret).append('-');
            }
            
            sb.append(res.getString("conversParaA2Ret")).append(':');
            String conversParaA2Ret = po.getConversParaA2Ret();
            if (StringUtils.isNotBlank(conversParaA2Ret))
            {
                sb.append(conversParaA2Ret).append('-');
            }

            sb.append(res.getString("conversParaB1Ret")).append(':');
            String conversParaB1Ret = po.getConversParaB1Ret();
            if (StringUtils.isNotBlank(conversParaB1Ret))
            {
                sb.append(conversParaB1Ret).append('-');
            }
            
            sb.append(res.getString("conversParaB2Ret")).append(':');
            String conversParaB2Ret = po.getConversParaB2Ret();
            if (StringUtils.isNotBlank(conversParaB2Ret))
            {
                sb.append(conversParaB2Ret).append('-');
            }
            
            sb.append(res.getString("conversParaC1Ret")).append(':');
            String conversParaC1Ret = po.getConversParaC1Ret();
            if (StringUtils.isNotBlank(conversParaC1Ret))
            {
                sb.append(conversParaC1Ret).append('-');
            }
            
            sb.append(res.getString("conversParaC2Ret")).append(':');
            String conversParaC2Ret = po.getConversParaC2Ret();
            if (StringUtils.isNotBlank(conversParaC2Ret))
            {
                sb.append(conversParaC2Ret).append('-');
            }
            
            sb.append(res.getString("memo")).append(':');
            String memo = po.getMemo();
            if (StringUtils.isNotBlank(memo))
            {
                sb.append(memo).append("-");
            }
            
            sb.append("-");
        }
        // Drops the final character, the closing '-' of the last amplifier, so a last memo M that
        // ends as M-- becomes M-. chgList, when not null, is never empty, since it is only built
        // from a non-empty request list. There is therefore always a character to remove.
        sb.setLength(sb.length() - 1);

        return sb.toString();
    }
}
