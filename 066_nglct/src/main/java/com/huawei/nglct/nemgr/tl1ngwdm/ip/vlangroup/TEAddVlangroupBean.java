/*
 * Rewrites the AID of every input row from network-management slot numbering into the element's
 * shelf-and-slot form, then passes the altered input to the inherited performBussinessProcess.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.vlangroup;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;

public class TEAddVlangroupBean extends TETL1NEExplorerBean
{
    // 第一个字段为AIDNAME
    private static final int AIDNAME = 0;
    
    // 第二个字段为网元槽位ID
    private static final int NESLOTID = 1;
    
    // 第三个字段为端口号
    private static final int PORTID = 2;
    
    /**
     * Each AID is split on "-" and needs at least three fields, else indexing throws; for example
     * "X-3-1" keeps "X" and "1" and has slot 3 replaced by the converted shelf-slot string, while
     * a non-numeric slot makes parseInt throw and any field past the third is dropped.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neid = neid;
        
        int size = inputData.getBussinessParams().getRowParamsCount();
        
        for (int i = 0; i < size; i++)
        {
            // 得到输入参数中的第i行
            RowParams inputRow = inputData.getBussinessParams().getRowParams(i);
            
            // 得到行中的"AID"的参数值
            String inAid = inputRow.getParam("AID").getValue();
            
            // 将AID参数值分割成AIDNAME、NESLOTID、PORTID
            String[] aidarr = inAid.split("-");
            
            // 将网管槽位号转换成网元的框号和槽位号
            String shelfanslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(aidarr[NESLOTID]));
            
            StringBuffer AID = new StringBuffer(aidarr[AIDNAME]);
            AID.append("-");
            AID.append(shelfanslot);
            AID.append("-");
            AID.append(aidarr[PORTID]);
            
            // 重新设置AID参数值
            inputData.getBussinessParams().getRowParams(i).getParam("AID").setValue(AID.toString());
        }
        // The rows are changed in place, so the caller's inputData also holds the converted AIDs
        // after this returns.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

}
