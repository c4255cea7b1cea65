/*
 * Builds the AID for a TL1 MAC-capacity query on one VB of a board, and maps the returned parts
 * back into display parameters. performBussinessProcess stores the slot number from the first
 * input row, then hands over to the base class. convertPartValue combines that stored slot with
 * each row's vbid to fill the AID. convertParamValue maps MACNUMLIMIT and ACTMACNUMLIMIT into the
 * capacity parameters and passes other names to the base class.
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

public class TEQueryMACCapacityBean extends TETL1NEExplorerBean {
    /**
     * Slot number parsed from the input's slotid. It stays -1 until performBussinessProcess runs,
     * and each call overwrites it, so the AID always uses the slot of the latest request.
     */
    private int nmSlotID = -1;
    private static  final String QUERYRESULT_NULL = "SPECIFIED OBJECT ENTITY DOES NOT EXIST, Retrieving result is empty";
    private  String  VBprefix = "VB";
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {
        // Only row 0 is read, so every row of one request shares a slot. A non-numeric slotid
        // makes Integer.parseInt throw NumberFormatException before the base class is reached.
        nmSlotID = Integer.parseInt(inputData.getBussinessParams()
                .getRowParams(0).getParam("slotid").getValue());
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }


    protected boolean convertPartValue(Part part, RowParams rowparams) {
        if(part.getName().equalsIgnoreCase("AID")){
            // If the helper returns shelf-slot text S and vbid is 5, the AID becomes VB-S-5. The
            // base class is skipped for this part.
            String slelfandslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,nmSlotID);
            String  erpsid = rowparams.getParam("vbid").getValue();
            StringBuffer sbCap = new StringBuffer();
            sbCap.append(VBprefix);
            sbCap.append("-");
            sbCap.append(slelfandslot);
            sbCap.append("-");
            sbCap.append(erpsid);
            part.setValue(sbCap.toString());
            return true;
        }
        // VLANID gets no value here, and false is returned without consulting the base class.
        if(part.getName().equalsIgnoreCase("VLANID")){
            return false;
        }
        boolean flag = super.convertPartValue(part, rowparams);
        return flag;
    }

    protected Param convertParamValue(Param oldParam, HashMap partmap) {
        if(oldParam.getName().equals("vlanid"))
        {
            Part temppart = (Part)partmap.get("VLANID");
            if (temppart != null){
                // A VLANID part with no value shows as "-". If the part is absent, the parameter
                // is returned as it came, and the base class is not asked.
                if (temppart.getValue() == null){
                    oldParam.setValue("-");
                }else{
                    oldParam.setValue(temppart.getValue());
                }
                return oldParam;
            }
        }else if(oldParam.getName().equals("maccapacity"))
            {
                Part temppart = (Part)partmap.get("MACNUMLIMIT");
                if (temppart != null){
                    oldParam.setValue(temppart.getValue());
                    return oldParam;
                }
            }else if(oldParam.getName().equals("macrealcapacity"))
            {
                Part temppart = (Part)partmap.get("ACTMACNUMLIMIT");
                // An absent ACTMACNUMLIMIT part and a null value both show as "/", so this
                // parameter always leaves with a value.
                if (temppart != null && temppart.getValue()!= null){
                    oldParam.setValue(temppart.getValue());
                }else
                  oldParam.setValue("/");
                return oldParam;
            }
        else
        {
            oldParam = super.convertParamValue(oldParam, partmap);
        }
        return oldParam;
    }



    public ArrayList getFilterErrorCodeList() {
        // A new list holding only the empty-result message is built on each call.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(QUERYRESULT_NULL);
        return errorCodeList;
    }




}
