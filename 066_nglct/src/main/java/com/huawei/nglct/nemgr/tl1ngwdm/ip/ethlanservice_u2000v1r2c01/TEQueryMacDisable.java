/*
 * Builds the AID for a TL1 query of the MAC entries on one VB of a board, and maps each returned
 * row's VLANID, MACADDR and FLTRMODE parts into the vlanid, macaddr and forbidtype parameters.
 * performBussinessProcess stores the slot from the first input row before delegating to the base
 * class. convertPartValue later joins that slot with the row's vbid. isFilterRowData reports true
 * for rows whose filter mode is FORWARD.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice_u2000v1r2c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.HashMap;

public class TEQueryMacDisable extends TETL1NEExplorerBean {
    private  String  VBprefix = "VB";
    /**
     * Slot parsed from the request's slotid. It is -1 until performBussinessProcess sets it, and
     * it is shared by every AID built afterwards on this instance.
     */
    private int nmSlotID = -1;
    private static  final String QUERYRESULT_NULL = "SPECIFIED OBJECT ENTITY DOES NOT EXIST, Retrieving result is empty";
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {
        // Only the first row's slotid is used. A non-numeric value throws NumberFormatException
        // before super runs.
        nmSlotID = Integer.parseInt(inputData.getBussinessParams()
                .getRowParams(0).getParam("slotid").getValue());
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }


    protected boolean convertPartValue(Part part, RowParams rowparams) {
        if(part.getName().equalsIgnoreCase("AID")){
            // If the helper yields S and vbid is 3, the AID is VB-S-3. The base class is not asked
            // for this part.
            String slelfandslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,nmSlotID);
            String  erpsid = rowparams.getParam("vbid").getValue();
            StringBuffer sbMac = new StringBuffer();
            sbMac.append(VBprefix);
            sbMac.append("-");
            sbMac.append(slelfandslot);
            sbMac.append("-");
            sbMac.append(erpsid);
            part.setValue(sbMac.toString());
            return true;
        }
        boolean flag = super.convertPartValue(part, rowparams);
        return flag;
    }

    protected Param convertParamValue(Param oldParam, HashMap partmap) {
        if(oldParam.getName().equals("vlanid"))
        {
            Part temppart = (Part)partmap.get("VLANID");
            if (temppart != null){
                // A null VLANID value becomes "-". When the part is missing, the parameter falls
                // through unchanged without the base class.
                if (temppart.getValue() == null){
                    oldParam.setValue("-");
                }else{
                    oldParam.setValue(temppart.getValue());
                }
                return oldParam;
            }
        }else if(oldParam.getName().equals("macaddr"))
            {
                // When MACADDR or FLTRMODE is absent, the parameter is returned unchanged rather
                // than passed to super.
                Part temppart = (Part)partmap.get("MACADDR");
                if (temppart != null){
                    oldParam.setValue(temppart.getValue());
                    return oldParam;
                }
            }else if(oldParam.getName().equals("forbidtype"))
            {
                Part temppart = (Part)partmap.get("FLTRMODE");
                if (temppart != null){
                    oldParam.setValue(temppart.getValue());
                    return oldParam;
                }
            }
        else
        {
            oldParam = super.convertParamValue(oldParam, partmap);
        }
        return oldParam;
    }

    protected boolean isFilterRowData(HashMap partmap){
        Part aidPart = (Part)partmap.get("FLTRMODE");
        // The comparison ignores case, so "forward" also yields true. A missing FLTRMODE part or a
        // null value yields false.
        if (aidPart != null  && aidPart.getValue() != null && aidPart.getValue().equalsIgnoreCase("FORWARD") ){
            return true;
        }else{
            return false;
        }

}


    public ArrayList getFilterErrorCodeList() {
        // Each call returns a fresh list with the single empty-result message.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(QUERYRESULT_NULL);
        return errorCodeList;
    }
}
