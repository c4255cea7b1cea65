/*
 * Reports the state of selected subracks on one NE and sends the reply itself, instead of
 * returning it to a framework. Each requested subrack ID is matched against the NE's subrack list.
 * Each match adds its ID, type, name and a fixed OS_ENABLED state to the response. IDs with no
 * match are skipped silently, and a repeated ID yields repeated entries. The reply's message head
 * and command code come from the task's incoming message.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.trans.asn.topo.chassisview.AsnGetSubracksStateReq;
import com.huawei.trans.asn.topo.chassisview.AsnGetSubracksStateRsp;
import com.huawei.trans.asn.topo.chassisview.AsnSubrackStateInfo;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.utilty.StringUtil;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class GetSubracksStateTask {
    /**
     * Sent as the state of every matched subrack; no actual state is read.
     */
    private static final int OS_ENABLED = 0;
    
    public void querySubrackState(AsnGetSubracksStateReq req, Task task){
        //构建响应的对象
        AsnGetSubracksStateRsp rsp = new AsnGetSubracksStateRsp();
        
        //获取相关机箱的相关信息列表
        List<TETransSubrack> subrackList = TEServiceCenter.getTEMOService().getSubrackByNe(req.neID.intValue());
        
        //迭代遍历匹配机箱ID
        for(Iterator<?> it = req.subrackIDList.iterator(); it.hasNext(); ){
            BigInteger subrackID = (BigInteger) it.next();
            
            for(TETransSubrack rack : subrackList){
                if(rack.getSubrackid() == subrackID.intValue()){
                    
                    AsnSubrackStateInfo state = new AsnSubrackStateInfo();
                    state.subrackInfo.subrackID = rack.getSubrackid();
                    state.subrackInfo.subrackType = rack.getType();
                    // The subrack name is converted to bytes with StringUtil.globalByte before it
                    // is placed in the ASN structure.
                    state.subrackInfo.subrackName = StringUtil.globalByte(rack.getName());
                    state.subrackState = BigInteger.valueOf(OS_ENABLED);
                    
                    rsp.subrackStateInfoList.add(state);
                    
                }
            }
            
        }
        
        //发送响应消息
        MSGHead msg = TEASN1CommMgr.CreateMsgHead(task.getMsg());
        // Reuses the incoming message's command code, so the reply is tied to the request that
        // triggered it.
        TEASN1CommMgr.sendMessage(rsp, msg, task.getMsg().getCmdCode()); 
        
        
    }
}
