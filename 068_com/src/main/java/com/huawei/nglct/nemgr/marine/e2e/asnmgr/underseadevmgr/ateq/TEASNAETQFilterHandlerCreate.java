/*
 * Handles a request to add a filter to an ATEQ record held by TEASNDataMgr. It looks the record up
 * by ateqID, converts the first filter in the request to a PO, and rejects a name the record
 * already uses. It then assigns the next free filter ID, appends the filter, and saves the whole
 * record with modifyPO. The generated ID is returned in the response, and every exit goes through
 * writeLogSetRsp, so the log and the result code match.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.ateq;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNATEQFilter;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNATEQFilterList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNATEQFilterReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNATEQFilterRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNATEQFilterPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNATEQPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;

public class TEASNAETQFilterHandlerCreate extends TEASNHandlerAbstract
{
    @Override
    public int handleRequestImpl(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo task)
    {
        AsnCreateASNATEQFilterReq createReq = (AsnCreateASNATEQFilterReq)req;
        AsnCreateASNATEQFilterRsp createRsp = (AsnCreateASNATEQFilterRsp)rsp;
        
        marineLogInfo.setOperateName(res.getString("asn_create_ateqfilter"));
        marineLogInfo.setOperateObject(res.getString("asn_create_ateqfilter"));
        marineLogInfo.setUserID(createReq.userID.intValue());
        
        // 判断是否可新建
        int rtpID = createReq.ateqID.intValue();
        TEASNATEQPO orgATEQPO = TEASNDataMgr.getInstance().getPOByID(TEASNATEQPO.class, rtpID);
        if (null == orgATEQPO)
        {
            // Returned when the record is missing; the same code is reused below when no filter ID
            // is free.
            return writeLogSetRsp(1092743443, createRsp.result);
        }
        
        AsnASNATEQFilterList asnATEQFilterList = createReq.asnATEQFilterList;
        if (asnATEQFilterList.isEmpty())
        {
            // An empty list counts as success; nothing is created and no generated ID is set.
            return writeLogSetRsp(0, createRsp.result);
        }
        
        // Existing IDs and names are collected before the new filter is added, so the
        // duplicate-name check and the ID allocation both see the record as it was.
        List<Integer> idList = new ArrayList<>(orgATEQPO.getFilterList().size());
        List<String> nameList = new ArrayList<>(orgATEQPO.getFilterList().size());
        for (TEASNATEQFilterPO ateqFilterPO : orgATEQPO.getFilterList())
        {
            idList.add(ateqFilterPO.getAteqFilterID());
            nameList.add(ateqFilterPO.getName());
        }
        
        // Only entry 0 is created, and any further entries are left out of the record, though
        // getDetailStr still describes every entry.
        AsnASNATEQFilter asnASNATEQFilter = (AsnASNATEQFilter)asnATEQFilterList.get(0);
        TEASNATEQFilterPO ateqFilterPO = TEASNATEQFilterUtil.createPoFromAsn(asnASNATEQFilter);
        // Names are compared exactly through List.contains and String.equals, so names that differ
        // only in case or spacing both pass.
        if (nameList.contains(ateqFilterPO.getName()))
        {
            return writeLogSetRsp(1090615465, createRsp.result);
        }
        
        // getAvailableIDFromList returns -1 when no ID is left; any other value becomes the new
        // filter's ID.
        int nextID = TEASNDataMgr.getInstance().getAvailableIDFromList(idList);
        if (-1 == nextID)
        {
            // ID已满，暂无具体错误码
            return writeLogSetRsp(1092743443, createRsp.result);
        }
        
        ateqFilterPO.setAteqFilterID(nextID);
        
        createRsp.generateID = BigInteger.valueOf(nextID);
        
        // Set before writeLogSetRsp so the operation log written there carries the description;
        // the base class sets it again after this method returns.
        marineLogInfo.setOperateDesc(getDetailStr(createReq));
        
        // The record's filter list is changed in place before modifyPO runs, and modifyPO's return
        // code becomes the response code.
        orgATEQPO.getFilterList().add(ateqFilterPO);
        int retCode = TEASNDataMgr.getInstance().modifyPO(orgATEQPO);
        return writeLogSetRsp(retCode, createRsp.result);
    }
    
    @Override
    public String getDetailStr(FStruct req)
    {
        AsnCreateASNATEQFilterReq temp = (AsnCreateASNATEQFilterReq)req;
        // Builds one segment per request entry. Each field label is followed by a colon, and then,
        // only when the value is not blank, by the value and a dash. For example, name A with the
        // other fields blank gives the name label, a colon and A-, followed by the three other
        // labels each with just a colon.
        final StringBuilder sb = new StringBuilder();
        AsnASNATEQFilterList asnATEQList = temp.asnATEQFilterList;
        
        int len = asnATEQList.size();
        for (int i = 0; i < len; i++)
        {
            AsnASNATEQFilter asnATEQ = (AsnASNATEQFilter)asnATEQList.get(i);
            sb.append(res.getString("aetqfiltername")).append(':');
            String name = new String(asnATEQ.name);
            if (StringUtils.isNotBlank(name))
            {
                sb.append(name).append('-');
            }
            
            sb.append(res.getString("goFilterAddr")).append(':');
            String goFilterAddr = new String(asnATEQ.goFilterAddr);
            if (StringUtils.isNotBlank(goFilterAddr))
            {
                sb.append(goFilterAddr).append('-');
            }
            sb.append(res.getString("retFilterAddr")).append(':');
            String retFilterAddr = new String(asnATEQ.retFilterAddr);
            if (StringUtils.isNotBlank(retFilterAddr))
            {
                sb.append(retFilterAddr).append('-');
            }
            sb.append(res.getString("memo")).append(':');
            String memo = new String(asnATEQ.memo);
            if (StringUtils.isNotBlank(memo))
            {
                sb.append(memo).append('-');
            }
            
        }
        return sb.toString();
    }
}
