/*
 * Builds an LACP statistics query and merges its replies into one result row per operation. On the
 * request side, convertPartValue builds the AID from the index, slotid and port params and sets
 * PKTTYPE to "0". On the reply side, handleMessage walks each operation and handleMutliRowData
 * turns every reply row into params through convertParamValue, then merges them. Each reply row
 * carries one PKTCNT whose meaning depends on its PKTTYPE, so the merge lets counts from separate
 * rows fill receivedLACP, receivedFaultLACP and sentLACP of the same result row.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.linkaggregation_u2000v1r6c01;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1DataConverter;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TEQueryLACPInfo extends TETL1NEExplorerBean {

    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        boolean flag = true;
        StringBuffer sb = new StringBuffer();

        // The AID is index, converted slot and port number joined by dashes. For example index
        // "FAC", a slot converted to S and port "PORT3" give "FAC-S-3".
        if (part.getName().equalsIgnoreCase("AID")) {

            Param slotIDsParam = rowparams.getParam("slotid");
            Param portParam = rowparams.getParam("port");
            Param idxParam = rowparams.getParam("index");
            // All three params are required; if any is missing, the method returns false before
            // the part gets a value.
            if (slotIDsParam == null || portParam == null || idxParam == null) {
                return false;
            }
            sb.append(idxParam.getValue());
            sb.append("-");
            String slotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, Integer.parseInt(slotIDsParam.getValue()));
            sb.append(slotID);

            // portId stays "0" when the index is neither FAC nor ACC. A dash after the first
            // character selects the text after the first dash ("1-5" gives "5"); otherwise the
            // PORT or VCTRUNK text is removed, so "VCTRUNK12" gives "12".
            String portId = "0";
            if (idxParam.getValue().equals("FAC")) {
                if (portParam.getValue().indexOf("-") > 0) {
                    portId = (portParam.getValue().split("-"))[1];
                } else {
                    portId = portParam.getValue().replaceAll("PORT", "");
                }
            } else if (idxParam.getValue().equals("ACC")) {
                if (portParam.getValue().indexOf("-") > 0) {
                    portId = (portParam.getValue().split("-"))[1];
                } else {
                    portId = portParam.getValue().replaceAll("VCTRUNK", "");
                }
            }
            sb.append("-").append(portId);
            part.setValue(sb.toString());

        }
        if (part.getName().equalsIgnoreCase("PKTTYPE")) {
            part.setValue("0");
        }
        return flag;
    }

    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap) {
        // The AID, slotid and port branches read the reply AID part, so they expect partmap to
        // hold one.
        if (oldParam.getName().equalsIgnoreCase("AID")) {
            Part AID = (Part) partmap.get("AID");
            oldParam.setValue(AID.getValue());
            return oldParam;
        }

        if (oldParam.getName().equalsIgnoreCase("slotid")) {
            Part AID = (Part) partmap.get("AID");
            int slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), this.neid);
            oldParam.setValue(isNull(String.valueOf(slotid)));
            return oldParam;
        }

        if (oldParam.getName().equalsIgnoreCase("port")) {
            Part temp = (Part) partmap.get("AID");
            // A null AID value gives "/" and a fourth parsed AID field of 65535 gives "-".
            // Otherwise FAC or ACC turns that field back into "PORTn" or "VCTRUNKn", the form
            // convertPartValue reads. Any other index leaves the incoming value.
            if (temp.getValue() == null) {
                oldParam.setValue("/");
                return oldParam;
            }

            String[] AIDSplit = TETL1CommonUtil.parseAID(temp.getValue(), this.neid);
            if (AIDSplit[3].equals("65535")) {
                oldParam.setValue("-");
                return oldParam;
            }
            if (AIDSplit[0].equals("FAC")) {
                oldParam.setValue("PORT" + AIDSplit[3]);
            } else if (AIDSplit[0].equals("ACC")) {
                oldParam.setValue("VCTRUNK" + AIDSplit[3]);
            }

            return oldParam;
        }

        // Every other param, including neid, ends up here as a counter slot. PKTTYPE 1, 2 and 3
        // route PKTCNT into receivedLACP, receivedFaultLACP and sentLACP, and a param that doesn't
        // match the row's type becomes empty. For example, PKTTYPE 2 with PKTCNT 7 sets
        // receivedFaultLACP to "7" and the other two to "".
        Part pktType = (Part) partmap.get("PKTTYPE");
        int pktTypeValue = Integer.parseInt(pktType.getValue());
        Part pktCNT = (Part) partmap.get("PKTCNT");
        switch (pktTypeValue) {
            case 1:
                if (oldParam.getName().equalsIgnoreCase("receivedLACP")) {
                    oldParam.setValue(pktCNT.getValue());
                    return oldParam;
                }
                break;

            case 2:
                if (oldParam.getName().equalsIgnoreCase("receivedFaultLACP")) {
                    oldParam.setValue(pktCNT.getValue());
                    return oldParam;
                }
                break;
            case 3:
                if (oldParam.getName().equalsIgnoreCase("sentLACP")) {
                    oldParam.setValue(pktCNT.getValue());
                    return oldParam;
                }
                break;
            default:
                oldParam.setValue("");
                return oldParam;
        }
        oldParam.setValue("");
        return oldParam;
    }

    @Override
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // Replacing BussinessParams keeps only the rows added by the loop below.
        this.outputData = super.convertToDatainterface(neid, subfunc, tl1OperList, null);
        this.outputData.setBussinessParams(new BussinessParams());

        TL1Operation tl1Operation = null;
        InMsg input = null;
        RowParams rowparams = null;
        int size = tl1OperList.size();
        for (int i = 0; i < size; i++) {
            tl1Operation = (TL1Operation) tl1OperList.get(i);
            input = tl1Operation.getInMsg();
            rowparams = new RowParams();
            if (handleMutliRowData(neid, subfunc, rowparams, input, tl1Operation)) {
                this.outputData.getBussinessParams().addRowParams(rowparams);
            }
        }
    }

    /**
     * Merges every reply row of one operation into a single RowParams; a param already in the list
     * is not added again, but an empty value there is replaced by a later non-empty one.
     */
    protected boolean handleMutliRowData(int neid, SubFunc subfunc, RowParams rowparams, InMsg input, TL1Operation tl1Operation) {
        OutMsg output = null;
        HashMap partmap = null;
        List paramList = new ArrayList();
        int count = tl1Operation.getOutMsgCount();
        for (int row = 0; row < count; row++) {
            output = tl1Operation.getOutMsg(row);
            partmap = TETL1CommonUtil.getOutMsgPart(output);

            Param param = null;
            Param newParam = null;
            Part tmpPart = null;
            int len = subfunc.getOutput().getParamCount();
            // Each output column starts empty. It takes the NE id if it is named neid, then any
            // input part of the same name, and finally whatever convertParamValue returns.
            for (int col = 0; col < len; col++) {
                param = new Param(subfunc.getOutput().getParam(col).getName(), "");
                if ("neid".equalsIgnoreCase(param.getName())) {
                    param.setValue(String.valueOf(neid));
                }
                if (null != input) {
                    tmpPart = input.getPart(param.getName());
                }
                if (null != tmpPart) {
                    param.setValue(tmpPart.getValue());
                }
                newParam = convertParamValue(param, partmap);
                if (newParam != null) {
                    // A name already in the list is only replaced when its stored value is empty
                    // and the new one is not. For example, sentLACP "" from row one is replaced by
                    // "9" from row two, but a non-empty value is never overwritten.
                    int idx = indexOfParam(paramList, newParam.getName());
                    if (idx < 0) {
                        paramList.add(newParam);
                    } else if (isNull(((Param) paramList.get(idx)).getValue()).length() == 0
                            && isNull(newParam.getValue()).length() > 0) {
                        paramList.set(idx, newParam);
                    }
                }
            }

        }

        int len = paramList.size();
        if (len != 0) {
            for (int i = 0; i < len; i++) {
                rowparams.addParam((Param) paramList.get(i));
            }
            // Return params are added only to a non-empty row, and returning true tells
            // handleMessage to keep that row.
            TETL1DataConverter.addReturnParam(neid, rowparams);
            return true;
        }
        return false;

    }

    private int indexOfParam(List paramList, String name) {
        for (int i = 0; i < paramList.size(); i++) {
            if (((Param) paramList.get(i)).getName().equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Turns null into "" so the length checks in the merge can't fail on null values.
     */
    private String isNull(String temp) {
        if (temp == null) {
            return "";
        }
        return temp;
    }
}
