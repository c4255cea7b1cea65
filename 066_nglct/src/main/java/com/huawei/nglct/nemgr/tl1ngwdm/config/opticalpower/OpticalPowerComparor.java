/*
 * Sorts AID strings for one NE by splitting each with TETL1CommonUtil.parseAID and comparing
 * numerically, first on port, then on path when the ports are equal.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.opticalpower;

import com.huawei.nglct.tl1.TETL1CommonUtil;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders AIDs by port number, then by path number.
 */

class OpticalPowerComparor implements Comparator, Serializable {
    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 7229054495221358489L;
    /**
     * NE id that is passed to parseAID on every comparison, so both AIDs are split the same way
     * for that NE.
     */
    protected int neid;

    public OpticalPowerComparor(int neid) {
        this.neid = neid;
    }   

    @Override
    public int compare(Object o1, Object o2) {
        String[] fb1 = null;
        String[] fb2 = null;
        fb1 = TETL1CommonUtil.parseAID((String) o1, neid);
        fb2 = TETL1CommonUtil.parseAID((String) o2, neid);
        // Index 3 of the parsed AID is compared as the port number; a non-numeric port throws
        // NumberFormatException out of compare.
        if (Integer.parseInt(fb1[3]) > Integer.parseInt(fb2[3])) {
            return 1;
        } else if (Integer.parseInt(fb1[3]) < Integer.parseInt(fb2[3])) {
            return -1;
        } else {
            // Only the path comparison at index 4 is guarded: any parse or index failure returns
            // -1, so o1 sorts first; for example, paths "1" and "x" give -1.
            try {
                int a = Integer.parseInt(fb1[4]);
                int b = Integer.parseInt(fb2[4]);
                if (a > b) {
                    return 1;
                } else if (a < b) {
                    return -1;
                }
                return 0;
            } catch (Exception e) {
                return -1;
            }
        }
    }
}
