/*
 * Finds the ODU slot related to an interface slot and port on a network element. For each input
 * row with a numeric neid, the NE type is read from the NE list and mapped to a device type. That
 * type is passed with the slot and port to the equipment description. The answer goes into an
 * oduslot column beside the echoed neid, ifslot and ifport. subFuncProcessed sets error code 0
 * when any row was produced, and code 2 otherwise.
 */
package com.huawei.nglct.explorer.configmodel;

import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListInterface;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

public class TEQueryRelateODUSlotBean implements TENEListInterface
{

    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData, String ipAddress)
    {
        Datainterface outputData = new Datainterface();
        BussinessParams returnBParams = getBussinessSupport(inputData);
        
        outputData.setBussinessParams(returnBParams);
        if (returnBParams.getRowParamsCount() > 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        
        return outputData;
    }
    
    private BussinessParams getBussinessSupport(Datainterface inputData) {

        BussinessParams returnBParams = new BussinessParams();
        
        BussinessParams inputBussiness = inputData.getBussinessParams();

        int len = inputBussiness.getRowParamsCount();
        for(int i = 0; i<len; i++) {
            RowParams row = inputBussiness.getRowParams(i);
            Param param = row.getParam("neid");
            // Rows without a numeric neid are logged and skipped, so they add nothing to the
            // reply.
            if (param==null || param.getValue()==null || !TEStringUtils.isNumeric(param.getValue())) {
                TELogFactory.getNormalLogger().info("QueryRelateODUSlot failed. neid->null");
                continue;
            }
            int neid = Integer.parseInt(param.getValue());
            String ifSlotid = row.getParam("ifslot").getValue();
            String ifPortid = row.getParam("ifport").getValue();
            // oduslot defaults to "0" and keeps that value when ifslot or ifport is not a number.
            // The row is still returned, so such input still gets code 0. For ifslot "3" and
            // ifport "x", the reply row holds 3, x and oduslot 0.
            String oduslot = "0";
            if (!TEStringUtils.isNumber(ifSlotid) || !TEStringUtils.isNumber(ifPortid)) {
                TELogFactory.getNormalLogger().info("QueryRelateODUSlot failed. ifslot or ifport is not number.ifslot->" + ifSlotid + ",ifport->"+ ifPortid);
            } else {
                // The NE must be in the NE list, because the result of getNE is dereferenced
                // directly. The raw NE type is mapped to a device type before the lookup, matching
                // how netypenms is derived in the NE info query.
                int neType = TENEListMgr.getInstance().getNE(neid).getNEType();
                neType = TEGetNEDomainVersion.getInstance().getDevType(neType);
                int slotid = Integer.parseInt(ifSlotid);
                int portid = Integer.parseInt(ifPortid);
                oduslot = String.valueOf(TEEquipmentDescription.getInstance().getIFRelateODUSlot(neType, slotid, portid));
            }
            
            RowParams rowParam = new RowParams();
            rowParam.addParam("neid", String.valueOf(neid));
            rowParam.addParam("ifslot", ifSlotid);
            rowParam.addParam("ifport", ifPortid);
            rowParam.addParam("oduslot", oduslot);
            returnBParams.addRowParams(rowParam);
        }
        
        return returnBParams;
    }
}
