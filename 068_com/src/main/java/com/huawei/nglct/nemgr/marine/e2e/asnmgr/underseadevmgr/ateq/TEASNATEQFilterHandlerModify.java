/*
 * Handles a request to replace filters in an ATEQ record with the versions sent in the request. It
 * converts the request list to POs and checks that each one matches a filter already in the
 * record. It then builds a new set in which each matched filter is swapped for its request version
 * and the rest are kept, installs that set on the record, and saves it with modifyPO. The
 * converted list stays in chgList for getDetailStr.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.ateq;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNATEQFilterList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNATEQFilterReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNATEQFilterRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNATEQFilterPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNATEQPO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;

public class TEASNATEQFilterHandlerModify extends TEASNHandlerAbstract
{
    /**
     * Null until a non-empty request is converted; while it is null, getDetailStr returns an empty
     * string.
     */
    List<TEASNATEQFilterPO> chgList = null;
    
    @Override
    public int handleRequestImpl(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo task)
    {
        AsnModifyASNATEQFilterReq modifyReq = (AsnModifyASNATEQFilterReq)req;
        AsnModifyASNATEQFilterRsp modifyRsp = (AsnModifyASNATEQFilterRsp)rsp;
        
        marineLogInfo.setOperateName(res.getString("asn_modify_ateqfilter"));
        marineLogInfo.setOperateObject(res.getString("asn_modify_ateqfilter"));
        marineLogInfo.setUserID(modifyReq.userID.intValue());
        
        // 判断是否可修改
        int rtpID = modifyReq.ateqID.intValue();
        TEASNATEQPO orgATEQPO = TEASNDataMgr.getInstance().getPOByID(TEASNATEQPO.class, rtpID);
        if (null == orgATEQPO)
        {
            return writeLogSetRsp(1092743443, modifyRsp.result);
        }
        
        AsnASNATEQFilterList asnASNATEQFilterList = modifyReq.asnATEQFilterList;
        if (asnASNATEQFilterList.isEmpty())
        {
            return writeLogSetRsp(0, modifyRsp.result);
        }
        
        // 请求中的修改列表
        chgList = TEASNATEQFilterUtil.createPoListFromAsnList(asnASNATEQFilterList);
        
        // 原列表
        Set<TEASNATEQFilterPO> orgList = orgATEQPO.getFilterList();
        
        // 校验是否存在
        List<TEASNATEQFilterPO> orglist = new ArrayList<>(orgList);
        // Every request entry must equal some existing filter; a single miss rejects the whole
        // request with nothing changed.
        if (!orglist.containsAll(chgList))
        {
            return writeLogSetRsp(1090615466, modifyRsp.result);
        }
        
        Set<TEASNATEQFilterPO> newList = new HashSet<TEASNATEQFilterPO>();
        
        // 原列表中在修改列表里的用修改后的替换
        for (TEASNATEQFilterPO orgPO : orgList)
        {
            // indexOf returns the first equal request entry, so if two request entries equal the
            // same filter, only the first one is used.
            int index = chgList.indexOf(orgPO);
            if (-1 == index)
            {
                newList.add(orgPO);
                continue;
            }
            newList.add(chgList.get(index));
        }
        
        // 所有字段覆盖
        orgATEQPO.setFilterList(newList);
        marineLogInfo.setOperateDesc(getDetailStr(modifyReq));
        int retCode = TEASNDataMgr.getInstance().modifyPO(orgATEQPO);
        return writeLogSetRsp(retCode, modifyRsp.result);
    }
    
    @Override
    public String getDetailStr(FStruct req)
    {
        if (null == chgList)
        {
            return "";
        }
        
        StringBuilder sb = new StringBuilder();
        for (TEASNATEQFilterPO po : chgList)
        {
            sb.append(res.getString("aetqfiltername")).append(':');
            String name = po.getName();
            if (StringUtils.isNotBlank(name))
            {
                sb.append(name).append('-');
            }
            
            sb.append(res.getString("goFilterAddr")).append(':');
            String goFilterAddr = po.getGoFilterAddr();
            if (StringUtils.isNotBlank(goFilterAddr))
            {
                sb.append(goFilterAddr).append('-');
            }
            
            sb.append(res.getString("retFilterAddr")).append(':');
            String retFilterAddr = po.getRetFilterAddr();
            if (StringUtils.isNotBlank(retFilterAddr))
            {
                sb.append(retFilterAddr).append('-');
            }
            
            sb.append(res.getString("memo")).append(':');
            String memo = po.getMemo();
            if (StringUtils.isNotBlank(memo))
            {
                sb.append(memo).append("-");
            }
            // Each segment gets an extra dash, and the setLength call below trims only the last
            // character. For example, one filter named A with other fields blank ends with the
            // memo label and a colon once its trailing dash is removed.
            sb.append("-");
        }
        sb.setLength(sb.length() - 1);
        return sb.toString();
    }
}
