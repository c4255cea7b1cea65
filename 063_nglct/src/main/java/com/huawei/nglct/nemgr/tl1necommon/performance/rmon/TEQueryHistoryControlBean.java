/*
 * Builds and decodes the TL1 exchange for a history-control query. On the way out, only the PRDTP
 * part is handled here, taken from the request's "type" param. On the way back, the PRDTP, RECNUM,
 * PRD and ENFLAG parts fill the type, noofitems, samplingperiod and status params, and neName
 * comes from the NE object. A missing part or value becomes an empty string, and all other parts
 * and params go to the parent class.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.rmon;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEQueryHistoryControlBean extends TETL1NEExplorerBean {

    /**
     * @see TETL1NEExplorerBean#convertPartValue(Part, RowParams)
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        String tempStr = "";
        Param param = null;
        // A missing type param sends an empty PRDTP rather than skipping the part, and true is
        // returned in both cases.
        if (part.getName().equalsIgnoreCase("PRDTP")) {
            tempStr = "";
            param = rowparams.getParam("type");
            if (null != param && null != param.getValue()) {
                tempStr = param.getValue();
            }
            part.setValue(tempStr);
            return true;
        } else {
            return super.convertPartValue(part, rowparams);
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap) {
        // Each branch copies one reply part verbatim into oldParam and returns it, with no unit or
        // format conversion.
        Part part = null;
        String tempStr = "";
        TENE ne = null;
        if (oldParam.getName().equals("neName")) {
            ne = TENEListUtils.getNEObj(neid);
            tempStr = ne.getNEName();
            oldParam.setValue(tempStr);
            return oldParam;
        } else if (oldParam.getName().equals("type")) {
            tempStr = "";
            part = (Part) partmap.get("PRDTP");
            if (null != part && null != part.getValue()) {
                tempStr = part.getValue();
            }
            oldParam.setValue(tempStr);
            return oldParam;
        } else if (oldParam.getName().equals("noofitems")) {
            tempStr = "";
            part = (Part) partmap.get("RECNUM");
            if (null != part && null != part.getValue()) {
                tempStr = part.getValue();
            }
            oldParam.setValue(tempStr);
            return oldParam;
        } else if (oldParam.getName().equals("samplingperiod")) {
            tempStr = "";
            part = (Part) partmap.get("PRD");
            if (null != part && null != part.getValue()) {
                tempStr = part.getValue();
            }
            oldParam.setValue(tempStr);
            return oldParam;
        } else if (oldParam.getName().equals("status")) {
            tempStr = "";
            part = (Part) partmap.get("ENFLAG");
            if (null != part && null != part.getValue()) {
                tempStr = part.getValue();
            }
            oldParam.setValue(tempStr);
            return oldParam;
        } else {
            return super.convertParamValue(oldParam, partmap);
        }
    }
}
