/*
 * Rewrites the AID of every input row before handing the request to the parent bean's processing.
 * The network-management slot number in the AID's second dash-separated field is replaced by the
 * shelf/slot string of the network element. neid is stored on the instance first, and the
 * rewritten rows are modified in place inside inputData.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.protocolfault;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;

/**
 * 
 * 协议分析仪故障诊断bean类
 * 
 */
public class TEProtocolFaultDiagnose extends TETL1NEExplorerBean
{
    
    /**
     * aid名称在拆分结果中的下标
     */
    private static final int AIDNAME = 0;
    
    /**
     * 网管槽位ID在拆分结果中的下标
     */
    private static final int NESLOTID = 1;
    
    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neid = neid;
        int size = inputData.getBussinessParams().getRowParamsCount();
        
        for (int i = 0; i < size; i++)
        {
            // 解析参数
            RowParams inputRow = inputData.getBussinessParams().getRowParams(i);
            String inAid = inputRow.getParam("AID").getValue();
            // For example, "NAME-5" splits into "NAME" and "5" and is rewritten as "NAME-" plus
            // the shelf/slot string for slot 5. Fields after the second are dropped. An AID
            // without a dash throws ArrayIndexOutOfBoundsException, and a non-numeric second field
            // throws NumberFormatException.
            String[] aidarr = inAid.split("-");
            String shelfanslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
                    Integer.parseInt(aidarr[NESLOTID]));
            
            // 拼接aid
            StringBuffer AID = new StringBuffer(aidarr[AIDNAME]);
            AID.append("-");
            AID.append(shelfanslot);
            inputData.getBussinessParams()
                    .getRowParams(i)
                    .getParam("AID")
                    .setValue(AID.toString());
        }
        return super.performBussinessProcess(neid,
                subFunc,
                inputData,
                memeryData,
                user,
                ipAddress);
    }
}
