/*
 * Adds a mapped path and reuses the delete bean's log text. Before the inherited getOperation
 * builds the commands, each row's pathId on a simple-model board is translated in place to the
 * NE's own path number via TEOTNModelDataMgr.
 */
package com.huawei.nglct.nemgr.ngwdm.odukspring;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;

import java.util.ArrayList;

public class TEAddMappedPathBean extends TEDeleteMappedPathBean {
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface md) {
        int size = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < size; ++i) {
            int slotId = Integer.parseInt(inputData.getBussinessParams().getRowParams(i).getParam("slotId").getValue());
            String pathId = inputData.getBussinessParams().getRowParams(i).getParam("pathId").getValue();
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
            if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(boardType)) {
                // A result of -1 means no translation, so the given pathId is kept; parseInt
                // throws on a non-numeric slotId or pathId.
                int tempPathID = TEOTNModelDataMgr.getInstance().getNePath(Integer.parseInt(pathId), boardType);
                if (tempPathID != -1){
                    inputData.getBussinessParams().getRowParams(i).getParam("pathId").setValue(String.valueOf(tempPathID));
                }
            }
        }
        return super.getOperation(neid, subFunc, inputData, md);
    }
}
