/*
 * Identifies an RMON performance event by short name, optionally with a location (NEND/FEND) and a
 * direction (RCV/TRMT/BTH), given either as strings or derived from a numeric PM location.
 * TEQueryRMONEventBean builds keys from the MONTYPE, LOCN and DIRN parts of a TL1 row. equals and
 * hashCode compare only the short name, so keys that differ just in location or direction are
 * equal and hash alike.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.rmon;

/**
 * key of RMON pformance event
 */
public class TERMONPfmEventKey {

    // event short name
    private String eventShortName = null;

    // RMON location(NEND/FEND)
    private String location = null;

    // RMON direction(RCV/TRMT/BTH)
    private String direction = null;

    private static final int PML_NEAR_END_Rx = 1;

    private static final int PML_FAR_END_Rx = 2;

    private static final int PML_NEAR_END_Tx = 3;

    private static final int PML_FAR_END_Tx = 4;

    private static final int PML_BIDIRECTIONAL = 5;

    private static final String LOCATION_NEND = "NEND";

    private static final String LOCATION_FEND = "FEND";

    private static final String DIRECTION_RCV = "RCV";

    private static final String DIRECTION_TRMT = "TRMT";

    private static final String DIRECTION_BTH = "BTH";

    public TERMONPfmEventKey(String eventShortName, String location, String direction) {
        this.eventShortName = eventShortName;
        this.location = location;
        this.direction = direction;
    }

    /**
     * Location and direction are derived from the numeric PM location by convertFromPMlocation.
     */
    public TERMONPfmEventKey(String eventShortName, int pMLocation) {
        this.eventShortName = eventShortName;

        // convert TE PMlocation to LOCATION and DIRECTION
        convertFromPMlocation(pMLocation);
    }

    /**
     * Leaves location and direction null.
     */
    public TERMONPfmEventKey(String eventShortName) {
        this.eventShortName = eventShortName;
    }

    private void convertFromPMlocation(int pMLocation) {
        // Codes 1 to 4 pick NEND or FEND with RCV or TRMT. Code 5 and every other value give an
        // empty location with BTH. Example: 4 gives FEND and TRMT, and 0 gives an empty location
        // with BTH.
        switch (pMLocation) {
            case PML_NEAR_END_Rx:
                location = LOCATION_NEND;
                direction = DIRECTION_RCV;
                break;
            case PML_FAR_END_Rx:
                location = LOCATION_FEND;
                direction = DIRECTION_RCV;
                break;
            case PML_NEAR_END_Tx:
                location = LOCATION_NEND;
                direction = DIRECTION_TRMT;
                break;
            case PML_FAR_END_Tx:
                location = LOCATION_FEND;
                direction = DIRECTION_TRMT;
                break;
            case PML_BIDIRECTIONAL:
                location = "";
                direction = DIRECTION_BTH;
                break;
            default:
                location = "";
                direction = DIRECTION_BTH;

        }
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getEventShortName() {
        return eventShortName;
    }

    public void setEventShortName(String eventShortName) {
        this.eventShortName = eventShortName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        // A null short name gives 31; otherwise the result is 31 plus the name's hash.
        result = PRIME * result + ((eventShortName == null) ? 0 : eventShortName.hashCode());

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Because this compares getClass, an instance of a subclass never equals a plain key.
        if (getClass() != obj.getClass())
            return false;
        final TERMONPfmEventKey other = (TERMONPfmEventKey) obj;
        if (eventShortName == null) {
            if (other.eventShortName != null)
                return false;
        }
        else if (!eventShortName.equals(other.eventShortName))
            return false;
        return true;
    }

}
