package com.huawei.trans.utrafficinventory.process.unit;

import com.huawei.vmf.adapter.fservice.ethoam.model.Mep;

/**
 * Ethernet mep unit
 */
public class EthernetMepUnit extends InventoryUnit {
    /**
     * Create Ethernet mep unit
     * @param iMep Ethernet mep info
     * @param mepIfFdn mep fdn
     * @return EthernetMepUnit
     */
    public static EthernetMepUnit create(Mep iMep, String mepIfFdn) {
        // Both arguments are required; a null for either yields no unit instead of a partial
        // record.
        if (iMep == null) {
            return null;
        }
        if (mepIfFdn == null) {
            return null;
        }

        return new EthernetMepUnit(iMep, mepIfFdn);
    }

    /**
     * Constructor
     */
    private EthernetMepUnit(Mep iMep, String mepIfFdn) {
        super(iMep.getDevID());
        // Unlike most units, the resource id is prefixed with the full device id (EMS flag,
        // optional ONE id and NE), not just the EMS flag.
        putRecordAppendEmsFlagDevId("res_id", getResId(iMep));
        putRecordAppendEmsFlag("vuniID", mepIfFdn);
        putRecord("showName", "NA");
        putRecord("ma", iMep.getMaName());
        putRecord("md", iMep.getMdName());
        // Throws if the MEP id is null; the VLAN below is optional, the MEP id is not.
        putRecord("mepID", iMep.getMepId().toString());
        if (iMep.getMepDot1qVlan() != null) {
            putRecord("vlanID", iMep.getMepDot1qVlan().toString());
        }

        putRecord("direction", getDirection(iMep));
    }

    /**
     * Get Mep direction
     * @param iMep the Mep
     * @return direction string
     */
    private String getDirection(Mep iMep) {
        // No direction gives "--"; any direction other than INWARD, including values added later,
        // maps to "egress".
        if (null == iMep.getMepDirection()) {
            return "--";
        } else {
            if (iMep.getMepDirection().equals(Mep.MEP_DIRECTION_ENUM.INWARD)) {
                return "ingress";
            } else {
                return "egress";
            }
        }
    }

    /**
     * Get resId string
     * @param iMep the Mep
     * @return resId string
     */
    private String getResId(Mep iMep) {
        // Example: MD "md1", MA "ma1", MEP 5 gives "MD=md1|,MA=ma1|,MEP=5".
        return "MD=" + iMep.getMdName() + "|,MA=" + iMep.getMaName() + "|,MEP=" + iMep.getMepId();
    }
}
