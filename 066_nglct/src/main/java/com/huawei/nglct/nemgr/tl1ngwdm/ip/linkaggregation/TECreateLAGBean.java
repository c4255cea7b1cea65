/*
 * Turns a row describing an aggregation group into TL1 parts and maps replies back to row
 * parameters. On the way out, the master port and each slave port become AIDs of the form
 * type-shelfslot-number, using setIndex for the type and getNum for the number. The master AID is
 * also recorded in the shared TENELAGContainer set. On the way back, convertParamValue parses the
 * AID, MSTPORT and SLVPORTS parts with TETL1CommonUtil.parseAID and keeps the fourth field of
 * each.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.linkaggregation;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TECreateLAGBean extends TETL1NEExplorerBean {

    protected boolean convertPartValue(Part msg, RowParams rowParams) {
        boolean isSuccess = true;
        Param slotIDParam = null;
        Param portIDParam = null;
        StringBuffer sb = new StringBuffer();
        if (msg.getName().equalsIgnoreCase("AID")) {
            // aid
            slotIDParam = rowParams.getParam("slotid");
            portIDParam = rowParams.getParam("mainPort");
            if (slotIDParam == null || portIDParam == null) {
                return false;
            }
            // Example: mainPort "PORT3" on slot 4 gives "FAC-", then the shelf/slot text for slot
            // 4, then "-3"; "VCTRUNK2" gives "ACC-", the same shelf/slot text, then "-2". The
            // finished AID is added to the container before it is written into the part.
            setIndex(portIDParam.getValue(), sb);
            sb.append("-");
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
                    Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append(getNum(portIDParam.getValue()));

            TENELAGContainer.getInstance().addLagAid(sb.toString());
            msg.setValue(sb.toString());
        }

        else if (msg.getName().equalsIgnoreCase("SLVPORTS")) {
            // 聚合从端口集合
            Param slvPorts = rowParams.getParam("branchPort");
            slotIDParam = rowParams.getParam("slotid");

            // 从端口列表
            if (slvPorts == null || slotIDParam == null) {
                return false;
            }
            // branchPort is a comma list such as "PORT1,PORT2". Every entry is appended to the
            // same buffer, joined by "&", and the part is reset after each entry, so it ends as
            // the whole joined string, e.g. "FAC-s-1&FAC-s-2" where s is the shelf/slot text. A
            // blank entry sets the part to null and is skipped, and a later non-blank entry
            // overwrites that null.
            String[] slv = slvPorts.getValue().split(",");
            int n = slv.length;
            for (int i = 0; i < n; i++) {
                if (slv[i] == null || slv[i].equals("")) {
                    msg.setValue(null);
                    continue;
                }
                setIndex(slv[i], sb);
                sb.append("-");
                String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
                        Integer.parseInt(slotIDParam.getValue()));
                sb.append(shelfSlotID);
                sb.append("-").append(getNum(slv[i]));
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
     * Writes the port type prefix: "ACC" when the name contains VCTRUNK, "FAC" when it contains
     * PORT, and nothing otherwise, which leaves the AID starting with "-".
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
     * Strips the VCTRUNK or PORT text and parses the rest, so "PORT12" gives 12. A name with
     * neither returns -1. Leftover non-digits make Integer.parseInt throw NumberFormatException.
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


    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap) {

        // Fills row parameters from reply parts: slotid from the AID through getNMSlotStr,
        // aggregationNO from the fourth parseAID field of the AID, mainPort from MSTPORT and
        // branchPort from SLVPORTS. Other names go to the parent. A null MSTPORT or SLVPORTS value
        // yields an empty string.
        if (oldParam.getName().equalsIgnoreCase("slotid")) {
            Part AID = (Part) partmap.get("AID");
            int slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
            oldParam.setValue(isNull(String.valueOf(slotid)));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("aggregationNO")) {
            Part AID = (Part) partmap.get("AID");
            String[] str = TETL1CommonUtil.parseAID(AID.getValue(), neid);
            oldParam.setValue(isNull(str[3]));
            return oldParam;
        }

        else if (oldParam.getName().equalsIgnoreCase("mainPort")) {

            Part temp = (Part) partmap.get("MSTPORT");
            if (temp.getValue() == null) {
                oldParam.setValue("");
                return oldParam;
            }

            String[] str = TETL1CommonUtil.parseAID(temp.getValue(), neid);
            oldParam.setValue(isNull(str[3]));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("branchPort")) {
            Part port = (Part) partmap.get("SLVPORTS");
            if (port.getValue() == null) {
                oldParam.setValue("");
                return oldParam;
            }

            // 聚合从端口集合
            String values = port.getValue();
            StringBuffer sb = new StringBuffer();

            // SLVPORTS separates groups with "&&" and the ports within a group with "&". Each port
            // AID is cut to its fourth parseAID field and rejoined with the same separators.
            // getPorts then turns that text into display entries, which are joined with commas.
            // For "FAC-a-1&FAC-a-2", the intermediate text is the two fourth fields joined by "&".
            String[] value = values.split("&&");
            int n = value.length;
            for (int i = 0; i < n; i++) {
                String[] ports = value[i].split("&");
                int m = ports.length;
                for (int j = 0; j < m; j++) {
                    sb.append(TETL1CommonUtil.parseAID(ports[j], neid)[3]);
                    if (j < m - 1) {
                        sb.append("&");
                    }
                }
                if (i < n - 1) {
                    sb.append("&&");
                }
            }
            // 转化为可读性端口
            Object[] result = TETL1CommonUtil.getPorts(sb.toString());
            StringBuffer portStr = new StringBuffer();
            int n1 = result.length;
            for (int i = 0; i < n1; i++) {
                portStr.append(result[i]);
                if (i < n1 - 1) {
                    portStr.append(",");
                }
            }
            oldParam.setValue(portStr.toString());
            return oldParam;
        }

        else {
            return super.convertParamValue(oldParam, partmap);
        }
    }

    /**
     * Maps null to an empty string, so a parameter is never set to null here.
     */
    private String isNull(String temp) {
        if (temp == null) {
            temp = "";
        }
        return temp;
    }
}
