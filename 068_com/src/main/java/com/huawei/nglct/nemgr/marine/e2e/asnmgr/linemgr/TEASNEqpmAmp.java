/*
 * Resolves four identifiers into stored objects. An equipment type and ID pick the parent device
 * PO from TEASNDataMgr, and an amplifier type and ID pick one child PO from that device's lists.
 * Both lookups run once, in the constructor, and the results are afterwards only read through
 * getters. The name getters fall back to a fixed text when a lookup found nothing, and the line
 * equipment handlers use them to build their log details.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemgr;

import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNATEQFilterPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNATEQPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNAbstractDevPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNAbstractSubDevPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUAddAmpPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUAmpPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNRPTAmpPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNRPTPO;

/**
 * Device and Amplifier User equip
 *
 * 
 */
public class TEASNEqpmAmp {

    private int eqpmType;
    private int eqpmID;
    private int ampType;
    private int ampID;

    private TEASNAbstractDevPO eqpm = null;
    private TEASNAbstractSubDevPO subEqpm = null;

    /**
     * @param eqpmType
     * @param eqpmID
     * @param ampType
     * @param ampID
     */
    public TEASNEqpmAmp(int eqpmType, int eqpmID, int ampType, int ampID) {
        this.eqpmType = eqpmType;
        this.eqpmID = eqpmID;
        this.ampType = ampType;
        this.ampID = ampID;
        // initSubEqpm reads the eqpm field, so this order matters: if these two lines were
        // swapped, every sub-device lookup would return null.
        eqpm = initEqpm(eqpmType, eqpmID);
        subEqpm = initSubEqpm(eqpmType, ampType, ampID);
    }

    /**
     * Type 1 looks up a TEASNRPTPO, type 2 a TEASNBUPO and type 3 a TEASNATEQPO. Any other type
     * returns null without a lookup, which in turn makes initSubEqpm return null.
     */
    private TEASNAbstractDevPO initEqpm(int eqpmType, int eqpmID) {
        switch (eqpmType) {
        case 1:
            return (TEASNAbstractDevPO) TEASNDataMgr.getInstance().getPOByID(TEASNRPTPO.class, eqpmID);
        case 2:
            return (TEASNAbstractDevPO) TEASNDataMgr.getInstance().getPOByID(TEASNBUPO.class, eqpmID);
        case 3:
            return (TEASNAbstractDevPO) TEASNDataMgr.getInstance().getPOByID(TEASNATEQPO.class, eqpmID);
        default:
            return null;
        }
    }

    /**
     * Searches the device found by initEqpm and returns the first child whose getDevID equals
     * ampID. ampType is only consulted for type 2, where 1 searches the amp list and 2 the
     * added-amp list; any other ampType finds nothing. For example, type 3 with ampID 4 returns
     * the first ATEQ filter whose devID is 4, whatever ampType is.
     */
    private TEASNAbstractSubDevPO initSubEqpm(int eqpmType, int ampType, int ampID) {
        if (null == eqpm) {
            return null;
        }
        switch (eqpmType) {
        case 1:
            TEASNRPTPO rpt = (TEASNRPTPO) eqpm;
            for (TEASNRPTAmpPO po : rpt.getAmpList()) {
                if (ampID == po.getDevID()) {
                    return po;
                }
            }
            break;
        case 2:
            TEASNBUPO bu = (TEASNBUPO) eqpm;
            if (1 == ampType) {
                for (TEASNBUAmpPO po : bu.getAmpList()) {
                    if (ampID == po.getDevID()) {
                        return po;
                    }
                }
            } else if (2 == ampType) {
                for (TEASNBUAddAmpPO po : bu.getAddAmpList()) {
                    if (ampID == po.getDevID()) {
                        return po;
                    }
                }
            }
            break;
        case 3:
            TEASNATEQPO ateq = (TEASNATEQPO) eqpm;
            for (TEASNATEQFilterPO po : ateq.getFilterList()) {
                if (ampID == po.getDevID()) {
                    return po;
                }
            }
            break;
        default:
            break;
        }
        // Reached when no child matched, when ampType selected no list for type 2, or when the
        // device type is unknown.
        return null;
    }

    /**
     * @return the eqpm
     */
    public TEASNAbstractDevPO getEqpmPO() {
        return eqpm;
    }

    /**
     * @return the subEqpm
     */
    public TEASNAbstractSubDevPO getSubEqpmPO() {
        return subEqpm;
    }

    /**
     * @return eqpm name, if null returns "UNKOWN".
     */
    public String getEqpmName() {
        return null != eqpm ? eqpm.getName() : "UNKOWN";
    }

    /**
     * @return amp filter name, if null returns "UNKOWN".
     */
    public String getAmpFilerName() {
        return null != subEqpm ? subEqpm.getName() : "UNKOWN";
    }

    /**
     * @return the eqpmType
     */
    public int getEqpmType() {
        return eqpmType;
    }

    /**
     * @return the eqpmID
     */
    public int getEqpmID() {
        return eqpmID;
    }

    /**
     * @return the ampType
     */
    public int getAmpType() {
        return ampType;
    }

    /**
     * @return the ampID
     */
    public int getAmpID() {
        return ampID;
    }

}
