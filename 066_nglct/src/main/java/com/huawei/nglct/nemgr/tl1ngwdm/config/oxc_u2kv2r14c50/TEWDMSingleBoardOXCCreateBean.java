/*
 * Fills the parts of a TL1 cross-connection create command from the values of a single row. Source
 * and sink slot/port pairs become AIDs, while the centre frequency and bandwidth are scaled and
 * given unit suffixes. Any part not handled here goes to the parent bean's conversion. The bean
 * also reports that its operations need an operation log.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc_u2kv2r14c50;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.math.BigDecimal;

public class TEWDMSingleBoardOXCCreateBean extends TETL1NEExplorerBean {

    protected boolean convertPartValue(Part part, RowParams rowparamsBoard) {
        Param tmpParam = null;
        // Both srcslot and srcport must exist in the row, or false is returned and the part is
        // left untouched. The AID is resolved for this bean's neid with an empty fourth argument.
        if (part.getName().equalsIgnoreCase("FROM")) {
            tmpParam = rowparamsBoard.getParam("srcslot");
            if(tmpParam == null)
            {
                return false;
            }
            String srcslot = tmpParam.getValue();
            tmpParam = rowparamsBoard.getParam("srcport");
            if(tmpParam == null)
            {
                return false;
            }
            String srcport = tmpParam.getValue();

            String aid = TETL1CommonUtil.getAIDFromPort(neid, srcslot, srcport, "");

            part.setValue(aid);
            return true;
        } else if (part.getName().equalsIgnoreCase("TO")) {
            // The sink end follows the same rule as the source end, using snkslot and snkport.
            tmpParam = rowparamsBoard.getParam("snkslot");
            if(tmpParam == null)
            {
                return false;
            }
            String snkslot = tmpParam.getValue();

            tmpParam = rowparamsBoard.getParam("snkport");
            if(tmpParam == null)
            {
                return false;
            }
            String snkport = tmpParam.getValue();

            String snkaid = TETL1CommonUtil.getAIDFromPort(neid, snkslot, snkport, "");
            part.setValue(snkaid);
            return true;
        } else if (part.getName().equalsIgnoreCase("CNTRFREQ")) {
            tmpParam = rowparamsBoard.getParam("srcCenterFreq");
            if (tmpParam == null || tmpParam.getValue() == null) {
                return false;
            } else {
                // Divides by 1,000,000 and appends "THz". For example, "193100000" becomes 193.1,
                // which gives "193.1THz". A non-numeric value makes the BigDecimal constructor
                // throw NumberFormatException.
                BigDecimal freqvalue = new BigDecimal(tmpParam.getValue());
                BigDecimal freq = freqvalue.divide(BigDecimal.valueOf(1000000));
                part.setValue(freq + "THz");
                return true;
            }
        } else if (part.getName().equalsIgnoreCase("BANDWIDTH")) {
            tmpParam = rowparamsBoard.getParam("srcBandWidth");
            if (tmpParam == null || tmpParam.getValue() == null) {
                return false;
            } else {
                // Divides by 1,000 and appends "GHz". For example, "50000" becomes "50GHz", and
                // "12500" gives 12.5, which becomes "12.5GHz".
                BigDecimal bandwidthvalue  = new BigDecimal(tmpParam.getValue());
                BigDecimal bandwidth = bandwidthvalue.divide(BigDecimal.valueOf(1000));
                part.setValue(bandwidth + "GHz");
                return true;
            }
        } else {
            boolean flag = super.convertPartValue(part, rowparamsBoard);
            return flag;
        }
    }

    /**
     * Returns true unconditionally, so every use of this bean asks for an operation log entry.
     */
    public boolean isNeedOperationlog() {
        return true;
    }
}
