/*
 * Builds the AID for a TL1 query of the MAC capacity of every VBLP port of one VB, and turns each
 * returned row into vbport, maccapacity and macrealcapacity values. performBussinessProcess parses
 * the slot from the first input row into an instance field, then delegates to the base class.
 * convertPartValue reads that field when it builds the AID, so the field must be set first.
 * convertParamValue reads the port back out of each returned row's AID.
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

public class TEQueryVBMACCapacityBean extends TETL1NEExplorerBean {
    /**
     * Slot from the request's slotid. It is -1 before performBussinessProcess runs, and each call
     * overwrites it.
     */
    private int nmSlotID = -1;
    private  String  VBprefix = "VBLP";
    private static  final String QUERYRESULT_NULL = "SPECIFIED OBJECT ENTITY DOES NOT EXIST, Retrieving result is empty";
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {
        // Integer.parseInt throws NumberFormatException for a non-numeric slotid, and only row 0
        // is consulted.
        nmSlotID = Integer.parseInt(inputData.getBussinessParams()
                .getRowParams(0).getParam("slotid").getValue());
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }


    protected boolean convertPartValue(Part part, RowParams rowparams) {
        if(part.getName().equalsIgnoreCase("AID")){
            // With shelf-slot text S and vbid 4, the AID becomes VBLP-S-4-ALL. The trailing ALL
            // targets every port instead of one.
            String slelfandslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,nmSlotID);
            String  vbid = rowparams.getParam("vbid").getValue();
            StringBuffer sb = new StringBuffer();
            sb.append(VBprefix);
            sb.append("-");
            sb.append(slelfandslot);
            sb.append("-");
            sb.append(vbid);
            sb.append("-");
            sb.append("ALL");
            part.setValue(sb.toString());
            return true;
        }
        boolean flag = super.convertPartValue(part, rowparams);
        return flag;
    }

    protected Param convertParamValue(Param oldParam, HashMap partmap) {
        if(oldParam.getName().equals("vbport"))
        {
            Part temppart = (Part)partmap.get("AID");
            if (temppart != null){
                // A missing AID value shows as "-". A missing AID part leaves the parameter
                // unchanged without calling super.
                if (temppart.getValue() == null){
                    oldParam.setValue("-");
                }else{
                    // the port number is the last field of the AID
                    String [] temp = temppart.getValue().split("-");
                    // For an AID ending "-4-7", the value is "7". An AID with no dash yields the
                    // whole string.
                    oldParam.setValue(temp[temp.length -1]);

                }
                return oldParam;
            }
        }else if(oldParam.getName().equals("maccapacity"))
            {
                // An absent VBLPMACLIMIT part leaves maccapacity untouched, and super is skipped.
                Part temppart = (Part)partmap.get("VBLPMACLIMIT");
                if (temppart != null){
                    oldParam.setValue(temppart.getValue());
                    return oldParam;
                }
            }else if(oldParam.getName().equals("macrealcapacity"))
            {
                Part temppart = (Part)partmap.get("VBLPREALMACLIMIT");
                // If VBLPREALMACLIMIT is missing or has no value, "/" is shown instead.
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
        // A new one-element list is built per call, holding only the empty-result message.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(QUERYRESULT_NULL);
        return errorCodeList;
    }




}
