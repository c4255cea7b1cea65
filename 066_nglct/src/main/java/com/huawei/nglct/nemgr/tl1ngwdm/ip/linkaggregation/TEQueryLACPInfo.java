/*
 * Prepares TL1 parts for one port row and reads LACP reply parts back into row parameters.
 * convertPartValue builds the AID as index-shelfslot-port and sets FRAMETYPE to ALL.
 * convertParamValue turns the AID and DSTPORT parts into slotid, port and peerPort. Port names
 * round-trip: a reply AID whose first parseAID field is FAC and fourth is 3 becomes "PORT3", and a
 * later row with index FAC and port "PORT3" sends 3 again.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.linkaggregation;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEQueryLACPInfo extends TETL1NEExplorerBean {


    protected boolean convertPartValue(Part msg, RowParams rowParams) {
        boolean isSuccess = true;
        StringBuffer sbLacp = new StringBuffer();
        if (msg.getName().equalsIgnoreCase("AID")) {
            // All three row values are required. index is copied as the AID prefix, and only FAC
            // or ACC get port-number handling below.
            Param slotIDParam = rowParams.getParam("slotid");
            Param portIDaram = rowParams.getParam("port");
            Param indexParam = rowParams.getParam("index");
            if (slotIDParam == null || portIDaram == null || indexParam == null) {
                return false;
            }
            sbLacp.append(indexParam.getValue());
            sbLacp.append("-");
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
                    Integer.parseInt(slotIDParam.getValue()));

            sbLacp.append(shelfSlotID);
            // portID stays "0" when index is neither FAC nor ACC. A port value with a dash after
            // its first character, such as "x-5", gives its second dash-separated field, "5".
            // Otherwise the PORT or VCTRUNK text is stripped.
            String portID = "0";
            if (indexParam.getValue().equals("FAC")) {
                // 设备侧convertParamValue将物理端口号转成PORT+端口号返回，rowparam入参还原该端口号。
                if (portIDaram.getValue().indexOf("-") > 0) {
                    portID = portIDaram.getValue().split("-")[1];
                }
                else {
                    portID = portIDaram.getValue().replaceAll("PORT", "");
                }
            }
            else if (indexParam.getValue().equals("ACC")) {
                if (portIDaram.getValue().indexOf("-") > 0) {
                    portID = portIDaram.getValue().split("-")[1];
                }
                else {
                    portID = portIDaram.getValue().replaceAll("VCTRUNK", "");
                }
            }
            sbLacp.append("-").append(portID);
            msg.setValue(sbLacp.toString());

        }
        // This check is separate from the AID check rather than chained with else. Parts other
        // than AID and FRAMETYPE keep their value, and the parent is not consulted.
        if (msg.getName().equalsIgnoreCase("FRAMETYPE")) {
            msg.setValue("ALL");
        }

        return isSuccess;
    }



    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap) {
        if (oldParam.getName().equalsIgnoreCase("slotid")) {
            Part aidPart = (Part) partmap.get("AID");
            int slotid = TETL1CommonUtil.getNMSlotStr(aidPart.getValue(), neid);
            oldParam.setValue(isNull(String.valueOf(slotid)));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("port")) {
            Part tempPart = (Part) partmap.get("AID");
            // A null AID value shows "/", and a fourth parseAID field of 65535 shows "-".
            // Otherwise the first field chooses the PORT or VCTRUNK prefix; any other first field
            // leaves the parameter's old value.
            if (tempPart.getValue() == null) {
                oldParam.setValue("/");
                return oldParam;
            }

            String[] str = TETL1CommonUtil.parseAID(tempPart.getValue(), neid);

            if (str[3].equals("65535")) {
                oldParam.setValue("-");
                return oldParam;
            }
            // Facility
            if (str[0].equals("FAC")) {
                oldParam.setValue("PORT" + str[3]);
            }
            // Access
            else if (str[0].equals("ACC")) {
                oldParam.setValue("VCTRUNK" + str[3]);
            }
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("peerPort")) {
            // peerPort applies the same rules as port, but reads the DSTPORT part.
            Part temp = (Part) partmap.get("DSTPORT");
            if (temp.getValue() == null) {
                oldParam.setValue("/");
                return oldParam;
            }

            String[] str = TETL1CommonUtil.parseAID(temp.getValue(), neid);

            if (str[3].equals("65535")) {
                oldParam.setValue("-");
                return oldParam;
            }
            // Facility
            if (str[0].equals("FAC")) {
                oldParam.setValue("PORT" + str[3]);
            }
            // Access
            else if (str[0].equals("ACC")) {
                oldParam.setValue("VCTRUNK" + str[3]);
            }
            return oldParam;
        }

        else {
            return super.convertParamValue(oldParam, partmap);
        }
    }


    /**
     * Turns null into an empty string before it is stored in a parameter.
     */
    private String isNull(String temp) {
        if (temp == null) {
            temp = "";
        }
        return temp;
    }
}
