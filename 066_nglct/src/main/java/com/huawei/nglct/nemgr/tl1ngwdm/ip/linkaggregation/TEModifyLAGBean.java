/*
 * Builds TL1 parts for one aggregation group row and maps replies back to row parameters,
 * following TECreateLAGBean closely with three differences. The AID is not recorded in
 * TENELAGContainer. A blank slave port entry sets the SLVPORTS part to the literal text "NULL"
 * rather than null. mainPort is read back from the AID part instead of MSTPORT.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.linkaggregation;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEModifyLAGBean extends TETL1NEExplorerBean {



    protected boolean convertPartValue(Part msg, RowParams rowParams) {
        boolean isSuccess = true;
        Param slotIDParam = null;
        Param portIDParam = null;
        if (msg.getName().equalsIgnoreCase("AID")) {
            // aid
            StringBuffer sb = new StringBuffer();
            // The AID combines the port type from setIndex, the device shelf/slot text for the
            // network-management slot number, and the port number from getNum. For example,
            // "VCTRUNK7" on slot 2 gives "ACC-", the shelf/slot text for slot 2, then "-7". A
            // missing slotid or mainPort returns false, and a non-numeric slotid throws
            // NumberFormatException.
            slotIDParam = rowParams.getParam("slotid");
            portIDParam = rowParams.getParam("mainPort");
            if (slotIDParam == null || portIDParam == null) {
                return false;
            }
            setIndex(portIDParam.getValue(), sb);
            sb.append("-");
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
                    Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append(getNum(portIDParam.getValue()));
            msg.setValue(sb.toString());
        }

        else if (msg.getName().equalsIgnoreCase("SLVPORTS")) {
            // 聚合从端口集合
            StringBuffer sb = new StringBuffer();
            Param slvPorts = rowParams.getParam("branchPort");
            slotIDParam = rowParams.getParam("slotid");

            // 从端口列表
            if (slvPorts == null || slotIDParam == null) {
                return false;
            }

            // Entries share one buffer and the part is overwritten after each one, so it ends
            // holding all entries joined by "&". An empty branchPort value splits into one blank
            // entry, which leaves "NULL" in the part. Otherwise a blank entry's "NULL" is replaced
            // by the next non-blank entry.
            String[] slvVal = slvPorts.getValue().split(",");
            int n = slvVal.length;
            for (int i = 0; i < n; i++) {

                if (slvVal[i] == null || slvVal[i].equals("")) {
                    msg.setValue("NULL");
                    continue;
                }
                setIndex(slvVal[i], sb);
                sb.append("-");
                String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
                        Integer.parseInt(slotIDParam.getValue()));
                sb.append(shelfSlotID);
                sb.append("-").append(getNum(slvVal[i]));
                if (i < (n - 1)) {
                    sb.append("&");
                }
                msg.setValue(sb.toString());
            }

        }
        else {
            return super.convertPartValue(msg, rowParams);
        }
        return isSuccess;
    }

    /**
     * Appends "ACC" for a name containing VCTRUNK and "FAC" for one containing PORT; any other
     * name adds nothing.
     */
    private void setIndex(String mainPort, StringBuffer sb) {
        if (mainPort.indexOf("VCTRUNK") != -1) {
            // Access
            sb.append("ACC");
        }
        else if (mainPort.indexOf("PORT") != -1) {
            // Facility
            sb.append("FAC");
        }
    }

    /**
     * Removes the VCTRUNK or PORT text and parses what is left, so "VCTRUNK7" gives 7. It returns
     * -1 when neither word appears.
     */
    private int getNum(String mainPort) {
        int port = -1;
        if (mainPort.indexOf("VCTRUNK") != -1) {
            // Access
            port = Integer.parseInt(mainPort.replaceAll("VCTRUNK", ""));
        }
        else if (mainPort.indexOf("PORT") != -1) {
            // Facility
            port = Integer.parseInt(mainPort.replaceAll("PORT", ""));
        }
        return port;
    }


    @Override
    public Param convertParamValue(Param oldParamObj, HashMap partmap) {

        // Fills row parameters from reply parts: slotid through getNMSlotStr, aggregationNO and
        // mainPort from the AID, and branchPort from SLVPORTS. Unlisted names go to the parent.
        if (oldParamObj.getName().equalsIgnoreCase("slotid")) {
            Part AID = (Part) partmap.get("AID");
            int slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
            oldParamObj.setValue(isNull(String.valueOf(slotid)));
            return oldParamObj;
        }
        else if (oldParamObj.getName().equalsIgnoreCase("aggregationNO")) {
            Part AID = (Part) partmap.get("AID");
            String[] str = TETL1CommonUtil.parseAID(AID.getValue(), neid);
            oldParamObj.setValue(isNull(str[3]));
            return oldParamObj;
        }

        else if (oldParamObj.getName().equalsIgnoreCase("mainPort")) {

            // mainPort comes from the AID part here, so it reports the same fourth parseAID field
            // that aggregationNO uses.
            Part temp = (Part) partmap.get("AID");
            if (temp.getValue() == null) {
                oldParamObj.setValue("");
                return oldParamObj;
            }

            String[] str = TETL1CommonUtil.parseAID(temp.getValue(), neid);
            oldParamObj.setValue(isNull(str[3]));
            return oldParamObj;
        }
        else if (oldParamObj.getName().equalsIgnoreCase("branchPort")) {
            Part port = (Part) partmap.get("SLVPORTS");
            if (port.getValue() == null) {
                oldParamObj.setValue("");
                return oldParamObj;
            }

            // 聚合从端口集合
            String values = port.getValue();
            StringBuffer buffer = new StringBuffer();

            // Ports are split on "&&" into groups and then on "&". Each is reduced to its fourth
            // parseAID field and rejoined with the same separators, then expanded by getPorts into
            // comma-joined display text.
            String[] value = values.split("&&");
            int n = value.length;
            for (int i = 0; i < n; i++) {
                String[] ports = value[i].split("&");
                int m = ports.length;
                for (int j = 0; j < m; j++) {
                    buffer.append(TETL1CommonUtil.parseAID(ports[j], neid)[3]);
                    if (j < m - 1) {
                        buffer.append("&");
                    }
                }
                if (i < n - 1) {
                    buffer.append("&&");
                }
            }
            // 转化为可读性端口
            Object[] result = TETL1CommonUtil.getPorts(buffer.toString());
            StringBuffer portStr = new StringBuffer();
            int n1 = result.length;
            for (int i = 0; i < n1; i++) {
                portStr.append(result[i]);
                if (i < n1 - 1) {
                    portStr.append(",");
                }
            }
            oldParamObj.setValue(portStr.toString());
            return oldParamObj;
        }

        else {
            return super.convertParamValue(oldParamObj, partmap);
        }
    }

    /**
     * Replaces null with an empty string before it is stored in a parameter.
     */
    private String isNull(String temp) {
        if (temp == null) {
            temp = "";
        }
        return temp;
    }
}
