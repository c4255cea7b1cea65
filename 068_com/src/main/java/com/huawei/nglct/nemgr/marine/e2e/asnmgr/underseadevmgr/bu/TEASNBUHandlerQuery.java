/*
 * Answers a branching-unit query by loading every BU PO that TEASNDataMgr returns for the
 * requested id. Each PO is converted to its ASN form and appended to the response list. Logging is
 * switched off for this handler, so the only outputs are the list and the code passed to
 * writeLogSetRsp.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBU;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNBUReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNBURsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUPO;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

public class TEASNBUHandlerQuery extends TEASNHandlerAbstract {

    @Override
    public int handleRequestImpl(FStruct request, FStruct response,
            TaskMgr tm, TETaskInfo info) {
        AsnQueryASNBUReq req = (AsnQueryASNBUReq)(Object)request;
        AsnQueryASNBURsp rsp = (AsnQueryASNBURsp)(Object)response;
        // isNeedWriteLog is overridden below to return false, so these log fields are never
        // filled.
        if(isNeedWriteLog()){
            marineLogInfo.setOperateName(res.getString("asn_query_bu"));
            marineLogInfo.setOperateObject(res.getString("asn_query_bu"));
            marineLogInfo.setUserID(req.userID.intValue());
        }
        

        int id = req.id.intValue();
        List<TEASNBUPO> poList = new ArrayList<TEASNBUPO>();
        int retCode = TEASNDataMgr.getInstance().getPOListByID(TEASNBUPO.class, id, poList);
        // The list is filled only when the lookup returns 0. On any other code the response list
        // stays as it was, and the code is still returned. Entries are appended in the order
        // getPOListByID put them in poList.
        if(0 == retCode){
            AsnASNBUList asnBUList = rsp.asnBUList;
            for (TEASNBUPO buPO : poList) {
                AsnASNBU asnBU = TEASNBUUtil.createAsnFromPo(buPO);
                asnBUList.add(asnBU);
            }
        }
        
        return writeLogSetRsp(retCode, rsp.result);
    }
    
    @Override
    public boolean isNeedWriteLog(){
        return false;
    }

}
