/*
 * Maps the parts of a TL1 wave reservation response onto row parameters, matching names without
 * regard to case. Each call handles one Param: some names take their value from the AID, PAYLOAD,
 * BAND or RESV part, and any other name is passed to the parent reservation query logic.
 */
package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEWaveResQueryBean extends TEReservationQueryBean {
    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap) {
        String nename;
        Part aidPart;
        // Without an AID part the parameter comes back untouched before any name is checked, so
        // even the names the parent would convert are skipped.
        if (null == (aidPart = (Part) (partmap.get("AID")))) {
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("sourcename")) {
            String aidStr = aidPart.getValue();
            nename = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
            String sourcename = TEAsonCommonUtil.handlePortName(aidStr, neid);
            // Joins the NE name and the port name with a hyphen; for example, NE name N1 and port
            // P3 give N1-P3.
            oldParam.setValue(nename + "-" + sourcename);

            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("payloadType")) {
            Part part = (Part) partmap.get("PAYLOAD");
            // If the PAYLOAD part is absent, the parameter keeps the value it already had.
            if (part != null) {
                oldParam.setValue(part.getValue());
            }
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("band")) {
            Part part = (Part) partmap.get("BAND");
            if (part != null) {
                oldParam.setValue(part.getValue());
            }
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("waveNO")) {//WDM站点波道索引
            String aidStr = aidPart.getValue();
            String[] aidArray = TETL1CommonUtil.parseAID(aidStr, neid);
            // Takes the fifth field of the parsed AID, so parseAID must return at least five
            // elements here.
            String waveNO = aidArray[4];
            oldParam.setValue(waveNO);
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("reserved")) {
            Part part = (Part) partmap.get("RESV");
            if (part != null) {
                oldParam.setValue(part.getValue());
            }
            return oldParam;
        }
        return super.convertParamValue(oldParam, partmap);
    }
}
