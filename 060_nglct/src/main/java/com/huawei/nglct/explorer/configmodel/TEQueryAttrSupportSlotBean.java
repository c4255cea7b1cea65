/*
 * Answers which slots support given attributes. Each input row names an NE id, a function id and
 * an attribute id, and the special-attribute manager is asked for the supported slot string of
 * that combination. A row echoing the three ids plus that string is returned. subFuncProcessed
 * sets error code 0 when any row came back, and code 2 otherwise.
 */
package com.huawei.nglct.explorer.configmodel;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListInterface;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEQueryAttrSupportSlotBean  implements TENEListInterface
{

    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData, String ipAddress)
    {
        Datainterface outputData = new Datainterface();
        BussinessParams returnSlotBParams = getBussinessSupportSlots(inputData);
        
        outputData.setBussinessParams(returnSlotBParams);
        if (returnSlotBParams.getRowParamsCount() > 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        
        return outputData;
    }
    
    /**
     * Rows without a neid, or whose lookup yields a null or empty slot string, are dropped, so the
     * output can be shorter than the input or empty.
     */
    private BussinessParams getBussinessSupportSlots(Datainterface inputData) {
        
        BussinessParams returnBParams = new BussinessParams();
        
        BussinessParams inputBussiness = inputData.getBussinessParams();

        int len = inputBussiness.getRowParamsCount();
        for(int i = 0; i<len; i++) {
            RowParams row = inputBussiness.getRowParams(i);
            Param paramSlot = row.getParam("neid");
            if (paramSlot==null || paramSlot.getValue()==null) {
                continue;
            }
            // neid must parse as an int; there is no isNumeric check here, so a non-numeric value
            // throws NumberFormatException out of the whole loop. Rows with a neid are expected to
            // carry funid and attrid too.
            int neid = Integer.parseInt(paramSlot.getValue());
            String funid = row.getParam("funid").getValue();
            String attrid = row.getParam("attrid").getValue();
            String supportSlots = TESpecialAttrMgr.getInstance().getSupportSlotStr(neid, funid, attrid);
            if (supportSlots == null || supportSlots.isEmpty()) {
                continue;
            }
            
            RowParams rowParam = new RowParams();
            // neid is written back from the parsed int, so an input of "007" comes back as "7".
            rowParam.addParam("neid", String.valueOf(neid));
            rowParam.addParam("funid", funid);
            rowParam.addParam("attrid", attrid);
            rowParam.addParam("slotids", supportSlots);
            returnBParams.addRowParams(rowParam);
        }
        
        return returnBParams;
    }
}
