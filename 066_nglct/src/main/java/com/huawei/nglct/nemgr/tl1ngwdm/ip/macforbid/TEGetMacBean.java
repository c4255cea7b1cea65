/*
 * Queries the MAC addresses forbidden on one port and splits the answer into one row per address.
 * convertPartValue builds the request AID from slotid and port. changeMod2 appends the port's
 * payload mode, taken from aidAndTypeList, which the constructor asks the parent to fill.
 * convertParamValue maps the reply AID and MAC parts back to slotid, port and macforbid.
 * handleMessage then rebuilds the parent's rows, keeping error rows whole and expanding each
 * macforbid value on "&".
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.macforbid;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

public class TEGetMacBean extends TETL1NEExplorerBean {

    private static final String RTRV_GETH_AID_PREFIX_FAC = "FAC-";

    private static final String RTRV_GETH_AID_PREFIX_ACC = "ACC-";

    /**
     * Added to a VCTRUNK number to form its internal port ID when the payload mode is looked up.
     */
    private static final int innerPort = 32768;

    private static final String STRING_PORT = "PORT";

    public TEGetMacBean() {
        bQueryAidAndType = true;
    }

    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) {
        
        String portId = ""; 
        int inslotid = 0;
        int inportid = 0;
        String portPrefix = "";
        String mod1 = ""; 
        
        Param param = rowparams.getParam("port");
        Param boardTypeParam = rowparams.getParam("boardType");
        Param slotparam = rowparams.getParam("slotid");
        
        // Nothing changes unless port, slotid and boardType are all present with values; boardType
        // is checked here but never read.
        if (param == null || param.getValue() == null || slotparam == null || slotparam.getValue() == null
            || boardTypeParam == null || boardTypeParam.getValue() == null) {
            return;
        }
        
        // portid
        portId = param.getValue();
        portId = portId.trim();
        inslotid = Integer.parseInt(slotparam.getValue());

        // "PORTn" is a MAC port, otherwise "VCTRUNKn" is offset by the inner port base
        portPrefix = portId.substring(0, 4);
        if (portPrefix.equals(STRING_PORT)) {
            inportid = Integer.parseInt(portId.substring(4, portId.length()));
        } else {
            // The number is the text after four or seven leading characters, so "PORT3" gives 3
            // and "VCTRUNK2" gives 32770.
            inportid = (Integer.parseInt(portId.substring(7, portId.length()))) + innerPort;
        }

        mod1 = this.aidAndTypeList.getPayLoadMod2(this.neid, inslotid, inportid);
        // An empty payload mode leaves the command as is. Otherwise a command code X is renamed
        // "X-mode", and the mode is also stored as mod1.
        if (!mod1.equals("")) {
            String cmdCode = tl1Operation.getCmdCode();
            tl1Operation.setName(cmdCode + "-" + mod1);
            tl1Operation.setMod1(mod1);
        }

    }

    @SuppressWarnings("unchecked")
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList) {

        // The parent builds the first set of rows, which are then rebuilt into the new bussiness
        // list.
        super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);

        RowParams rowparams = null;
        RowParams tempRow = null;

        Param param = null;
        String tempStr = "";

        RowErrors rowerrors = null;
        String errorInfo = "";
        boolean rowHasError = false;

        BussinessParams bussiness = new BussinessParams();

        int len = this.outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowparams = (RowParams) this.outputData.getBussinessParams().getRowParams(i);
            rowHasError = false;

            int size = rowparams.getRowErrorsCount();
            for (int j = 0; j < size; j++) {
                rowerrors = (RowErrors) rowparams.getRowErrors(j);
                errorInfo = rowerrors.getErrorMessage().getErrorinfo();
                // A single non-empty error message is enough to copy the row unchanged into the
                // result.
                if (!errorInfo.equals("")) {
                    rowHasError = true;
                    break;
                }
            }

            if (rowHasError) {
                bussiness.addRowParams(rowparams);
                continue;
            }
            param = rowparams.getParam("macforbid");
            tempStr = param.getValue();

            // Each "&"-separated piece becomes its own row holding only macforbid, so "a&b" yields
            // two rows. A value without "&", even an empty one, still yields one row.
            String[] tempSplit = tempStr.split("&");

            int size1 = tempSplit.length;
            for (int j = 0; j < size1; j++) {
                tempRow = new RowParams();
                addRows(rowparams, tempRow, tempSplit[j]);
                bussiness.addRowParams(tempRow);
            }
        }
        this.outputData.setBussinessParams(bussiness);
    }

    public void addRows(RowParams srcRowParams, RowParams sinkRowParams, String macName) {

        Param tempParam = new Param("macforbid", macName);
        sinkRowParams.addParam(tempParam);
    }

    /**
     * Description: change the part value <br>
     * 
     * @param part
     * @param rowparams
     * @return boolean
     */
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        
        String tempStr = "";
        Param slotIdParam = null;
        Param portIdParam = null;
        int slotId = 0;
        String portId = "";
        
        String portPrefix = "";
        String aidPrefix = "";
        

        if (part.getName().equalsIgnoreCase("AID")) {
            slotIdParam = rowparams.getParam("slotid");
            portIdParam = rowparams.getParam("port");
            tempStr = "";
            if (slotIdParam != null && slotIdParam.getValue() != null && portIdParam != null
                    && portIdParam.getValue() != null) {
                tempStr = slotIdParam.getValue();
                slotId = Integer.parseInt(tempStr);
                tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, slotId);

                portId = portIdParam.getValue();
                portId = portId.trim();
                // A port starting with "PORT" makes a FAC- AID, and anything else is cut after
                // seven characters and makes ACC-. For example, a slot converted to S with
                // "VCTRUNK4" gives "ACC-S-4".
                portPrefix = portId.substring(0, 4);
                if (portPrefix.equals(STRING_PORT)) {
                    portId = portId.substring(4);
                    aidPrefix = RTRV_GETH_AID_PREFIX_FAC;
                } else {
                    portId = portId.substring(7);
                    aidPrefix = RTRV_GETH_AID_PREFIX_ACC;
                }

                tempStr = aidPrefix + tempStr + "-" + portId;

                part.setValue(tempStr);
            } else {
                // A missing slotid or port returns false; parts other than AID go to the parent
                // conversion.
                return false;
            }
            return true;
        } else {
            return super.convertPartValue(part, rowparams);
        }
    }

    /**
     * Description: convert the Param value from tl1 to datainterface <br>
     * 
     * @param oldParam
     * @param partmap
     * @return Param
     */
    protected Param convertParamValue(Param oldParam, HashMap partmap) {

        Part part = null;
        String tempStr = "";
        int slotId = 0;

        if (oldParam.getName().equalsIgnoreCase("slotid")) {
            part = (Part) partmap.get("AID");
            tempStr = "";
            if (part != null && part.getValue() != null) {
                slotId = TETL1CommonUtil.getNMSlotStr(part.getValue(), this.neid);
                tempStr = String.valueOf(slotId);
            }
            oldParam.setValue(tempStr);
            return oldParam;
        }

        if (oldParam.getName().equalsIgnoreCase("port")) {
            part = (Part) partmap.get("AID");
            tempStr = "";
            if (part != null && part.getValue() != null) {
                String aid = part.getValue();
                String[] aidSplit = TETL1CommonUtil.parseAID(aid, this.neid);
                // port receives the fourth parsed AID field as a bare number, not the PORTn or
                // VCTRUNKn form that convertPartValue reads.
                tempStr = aidSplit[3];
            }
            oldParam.setValue(tempStr);
            return oldParam;
        }

        if (oldParam.getName().equalsIgnoreCase("macforbid")) {
            TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
            // The MAC part name depends on the NE type: type 0x42 reads ROUTERMAC and all others
            // read ROUTEMAC. A missing part gives an empty value.
            if (ne.getNEType() == 0x42) {
                part = (Part) partmap.get("ROUTERMAC");
            } else {
                part = (Part) partmap.get("ROUTEMAC");
            }
            tempStr = "";
            if (part != null && part.getValue() != null) {
                tempStr = part.getValue();
            }

            oldParam.setValue(tempStr);
            return oldParam;
        }

        return super.convertParamValue(oldParam, partmap);
    }

}
