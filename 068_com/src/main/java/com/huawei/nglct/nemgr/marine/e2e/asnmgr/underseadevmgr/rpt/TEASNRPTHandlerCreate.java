/*
 * Creates one repeater record from a create request. handleRequestImpl converts only the first
 * request entry through TEASNRPTUtil and loads every stored repeater to refuse a duplicate name.
 * It then asks TEASNDataMgr for a free ID, stores the record and returns that ID in the response.
 * getDetailStr builds the log description from the raw request entries.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.rpt;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNRPT;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNRPTList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNRPTReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNRPTRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNRPTPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;

public class TEASNRPTHandlerCreate extends TEASNHandlerAbstract
{

    @Override
    public int handleRequestImpl(FStruct request, FStruct response, TaskMgr tm, TETaskInfo info)
    {
        AsnCreateASNRPTReq req = (AsnCreateASNRPTReq)request;
        AsnCreateASNRPTRsp rsp = (AsnCreateASNRPTRsp)response;
        
        marineLogInfo.setOperateName(res.getString("asn_create_rpt"));
        marineLogInfo.setOperateObject(res.getString("asn_create_rpt"));
        marineLogInfo.setUserID(req.userID.intValue());
        
        AsnASNRPTList asnASNRPTList = req.asnRPTList;
        //数量为0返回不做处理
        if(asnASNRPTList.isEmpty())
        {
            // An empty list is answered with result 0 and nothing is created.
            return writeLogSetRsp(0, rsp.result);
        }
        
        // Only the first entry is converted and stored, while getDetailStr still lists every entry
        // of the request.
        AsnASNRPT asnASNRPT = (AsnASNRPT)asnASNRPTList.get(0);
        TEASNRPTPO rptPO = TEASNRPTUtil.createPoFromAsn(asnASNRPT);


        
        List<TEASNRPTPO> poList = new ArrayList<TEASNRPTPO>();
        int ret = TEASNDataMgr.getInstance().getALLPOListByClass(TEASNRPTPO.class, poList);
        // A failed read of the stored list ends with 1092743443 before any name check.
        if(0 != ret)
        {
            return writeLogSetRsp(1092743443, rsp.result);
        }
       
        // Names are compared with String.equals, so the check is exact and case-sensitive, and a
        // match ends with 1090615465. Every stored name must be non-null for this call.
        for(TEASNRPTPO oldRptPo : poList)
        {
            if(oldRptPo.getName().equals(rptPO.getName()))
            {
                return writeLogSetRsp(1090615465, rsp.result);
            }
        }
  
        // The full stored list is passed in so the data manager can pick an unused ID. A result of
        // -1 means none was found.
        int nextID = TEASNDataMgr.getInstance().getAvailableIDByClass(TEASNRPTPO.class, poList);
        if(-1 == nextID)
        {
            return writeLogSetRsp(1092743443, rsp.result);
        }

        // generateID is set before createPO runs, so it is filled even when createPO returns an
        // error code.
        rptPO.setRptID(nextID);
        rsp.generateID = BigInteger.valueOf(nextID);
        
        marineLogInfo.setOperateDesc(getDetailStr(req));
        int retCode = TEASNDataMgr.getInstance().createPO(rptPO);
        
  
        return writeLogSetRsp(retCode,rsp.result);
    }
    
    @Override
    public String getDetailStr(FStruct request)
    {
        AsnCreateASNRPTReq req = (AsnCreateASNRPTReq)request;
        StringBuilder sb = new StringBuilder();

        AsnASNRPTList asnRPTList = req.asnRPTList;
        int len = asnRPTList.size();
        // Each entry gives label:value- for name, version, direction, amplifier count and cable.
        // It then gives label:value for memo with no trailing separator, so two entries run
        // together with nothing between them.
        for (int i = 0; i < len; i++)
        {
            AsnASNRPT asnRPT = (AsnASNRPT)asnRPTList.get(i);

            sb.append(res.getString("name_rpt")).append(':');
            String name = new String(asnRPT.name);
            if (StringUtils.isNotBlank(name))
            {
                sb.append(name).append('-');
            }

            sb.append(res.getString("version_rpt")).append(':');
            String version = new String(asnRPT.version);
            if (StringUtils.isNotBlank(version))
            {
                sb.append(version).append('-');
            }

            sb.append(res.getString("diretion")).append(':');
            int direction = asnRPT.direction.intValue();
            // The direction number picks a resource key by suffix, so direction 1 reads the key
            // diretion_1. Each direction value therefore needs its own key.
            sb.append(res.getString("diretion_" + direction)).append('-');

            sb.append(res.getString("ampNum")).append(':');
            // Only the number of amplifiers goes into the text, not their details.
            int ampNum = asnRPT.asnRPTAmpList.size();
            sb.append(ampNum).append('-');
            
            sb.append(res.getString("cable")).append(':');
            String cable = new String(asnRPT.cable);
            if (StringUtils.isNotBlank(cable))
            {
                sb.append(cable).append('-');
            }
            
            sb.append(res.getString("memo")).append(':');
            String memo = new String(asnRPT.memo);
            if (StringUtils.isNotBlank(memo))
            {
                sb.append(memo);
            }
        }

        return sb.toString();
    }
    
}
