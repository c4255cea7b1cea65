/*
 * Builds bound-path queries for the virtual trunk ports linked to one VB. getOperation looks up
 * the VB's link ports in the TENEVBContainer for the element and slot. It adds one command for
 * each port whose id is at least 0x8000, and each command carries the slot from the input row and
 * the port id.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.service.TEBoundPath;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 查询VB下虚端口的绑定通道
 *
 */
public class TEQueryMountBoundPath extends TEBoundPath
{
    /* 查询绑定通道CMD ID */
    private static final int GET_BOUNDPATH_CMDID = 0x783C;

    /* 虚端口起始标志 */
    private static final int VCTRUNK_FLG = 0x8000;


    /* (non-Javadoc)
    * @see com.huawei.nglct.nemgr.ip.ngwdm.service.TEBoundPath
    */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        ArrayList tempOperList = new ArrayList();
        RowParams inputrow = inputData.getBussinessParams().getRowParams(0);
        Operation operation = null;
        Input input = null;

        // A missing first row gives back an empty list instead of any command.
        if (inputrow == null)
        {
            return tempOperList;
        }

        String vbid = inputrow.getParam("vbid").getValue();
        // The container lookup uses the slot from TEVBInfoListUtil, while each command's slotID
        // part is copied from the input row's slotID param.
        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        ArrayList linkportList = TENEVBContainer.getInstance(neid, slotID).getVBList(neid).getLinkPorts(vbid);
        TELinkPortInfo linkport = null;

        int listlen = linkportList.size();
        
        for (int i = 0; i < listlen; i++)
        {
            linkport = (TELinkPortInfo)linkportList.get(i);

            // Port ids at or above 0x8000 (32768) count as virtual trunks, so 32769 gets a command
            // and 12 is skipped; a non-numeric id makes parseInt throw.
            if (Integer.parseInt(linkport.getPortId()) >= VCTRUNK_FLG) //如果是虚端口
            {
                operation = TECreateObjectFactory.getOperation(neid, GET_BOUNDPATH_CMDID);
                input = operation.getInput();
                input.setPartValue("slotID", inputrow.getParam("slotID").getValue());
                input.setPartValue("vctrunk", linkport.getPortId());
                tempOperList.add(operation.clone());
            }
        }

        return tempOperList;
    }
}
