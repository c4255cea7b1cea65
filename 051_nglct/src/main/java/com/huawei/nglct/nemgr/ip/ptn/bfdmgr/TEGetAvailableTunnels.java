/*
 * Narrows a tunnel query result to the tunnels that match the slot, port and sink IP address sent
 * by the caller, before the base class turns the outputs into the response.
 */
package com.huawei.nglct.nemgr.ip.ptn.bfdmgr;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEGetAvailableTunnels extends TENEExplorerBean {
 
   /**
    * 
    * 根据单板、端口、宿IP过滤不匹配的隧道。
    * 
    * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int ,ArrayList,SubFunc)
    */
   
   public void handleMessage(int neId, ArrayList operationList,SubFunc subfunc) {

       
       RowParams rowParams = this.inputData.getBussinessParams().getRowParams(0);
       
       // These values come from the first input row; a non-numeric value throws
       // NumberFormatException before any filtering happens.
       int slotId = Integer.valueOf(rowParams.getParam("slotid").getValue());
       int portId = Integer.valueOf(rowParams.getParam("port").getValue());
       
       long snkIPAddr = Long.valueOf(rowParams.getParam("snkipaddr").getValue());
       
       int slot = -1;
       int port = -1;
               
       Operation oper  = (Operation)operationList.get(0);
       int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
       if(0 == errCode) {
           Output output = null;
           // Walks from the last output down, so removeOutput(i) shifts only outputs that were
           // already checked. An output is dropped if its slot, port or dstipaddr differs from the
           // request. No filtering happens when the first output carries a nonzero fault code.
           for(int i = oper.getOutputCount() -1;i>=0;i--) {
               output = oper.getOutput(i);
               
               slot = Integer.valueOf(output.getPartValue("slotid"));
               port = Integer.valueOf(output.getPartValue("port"));
               long ip = Long.valueOf(output.getPartValue("dstipaddr"));
               if(slotId != slot || portId != port || snkIPAddr != ip) {
                   oper.removeOutput(i);
               }
               
           }
       }
     
       super.handleMessage(neId,operationList,subfunc);
   }

}
