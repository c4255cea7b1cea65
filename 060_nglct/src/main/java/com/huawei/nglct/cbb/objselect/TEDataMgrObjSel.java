/*
 * Selector that supports exactly one function id, given at construction, on any NE whose type is
 * not 1894. It can also register itself with the TEVAMgr singleton and be looked up from it by
 * CLASS_NAME.
 */
package com.huawei.nglct.cbb.objselect;

import com.huawei.nglct.po.TECircuitPack;
import com.huawei.nglct.po.TENEPO;

public class TEDataMgrObjSel implements TEObjSelIF {

    protected static final String CLASS_NAME = "TEDataMgrObjSel";

    /**
     * funcID 0 and level -1 are the values left by the no-argument and class-name constructors.
     */
    protected int funcID = 0;
    protected int level = -1;

    public TEDataMgrObjSel() {

    }

    public TEDataMgrObjSel(int funcID, int level) {
        this.funcID = funcID;
        this.level = level;
    }

    public TEDataMgrObjSel(String implClassName) {
        TEVAMgr.getInstance().register(implClassName, this);
    }

    /**
     * Looks up whatever is registered under CLASS_NAME; the cast throws ClassCastException if it
     * is of another type.
     */
    public static TEDataMgrObjSel instance() {
        return TEDataMgrObjSel.class.cast(TEVAMgr.getInstance().getImpl(CLASS_NAME));
    }

    public int getMinLevel() {
        return level;
    }

    @Override
    public boolean isSupported(int funcID, TENEPO ne, TECircuitPack board) {
        // A null NE, as from an id with no stored NE, is never supported.
        if (ne == null) {
            return false;
        }
        // Type 1894 is rejected for every function; other types match only this.funcID.
        if (ne.getType() != 1894) {
            if (funcID == this.funcID) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getName() {
        return "TEObjSelIF";
    }
}
