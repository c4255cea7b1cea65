/*
 * Converts ASN line equipment entries between the BigInteger-based ASN structs and the int-based
 * POs, one entry or a whole list at a time. The six fields eqpmType, eqpmID, ampType, ampID,
 * spanID and modDepth are copied one to one. The class holds no state and can't be instantiated.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemgr;

import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNLineEqpmStruct;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNLineEqpmStructList;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNLineEqpmPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Conversion between ASN line equipment structs and POs
 */
public class TEASNLineEqpmUtil {
    /**
     * Private so the class is used only through its static methods.
     */
    private TEASNLineEqpmUtil() {
    }

    /**
     * @param asnlineEqpm PO
     * @return ASN EqpmAmps
     */
    public static AsnASNLineEqpmStruct createAsnFromPo(
            TEASNLineEqpmPO asnlineEqpm) {
        AsnASNLineEqpmStruct asnASNlineEqpm = new AsnASNLineEqpmStruct();
        // Each int getter result is widened exactly into a BigInteger.
        asnASNlineEqpm.eqpmType = BigInteger.valueOf(asnlineEqpm.getEqpmType());
        asnASNlineEqpm.eqpmID = BigInteger.valueOf(asnlineEqpm.getEqpmID());
        asnASNlineEqpm.ampType = BigInteger.valueOf(asnlineEqpm.getAmpType());
        asnASNlineEqpm.ampID = BigInteger.valueOf(asnlineEqpm.getAmpID());
        asnASNlineEqpm.spanID = BigInteger.valueOf(asnlineEqpm.getSpanID());
        asnASNlineEqpm.modDepth = BigInteger.valueOf(asnlineEqpm.getModDepth());
        return asnASNlineEqpm;
    }

    /**
     * @param eqpmList PO list
     * @return ASN EqpmAmps list
     */
    public static AsnASNLineEqpmStructList createAsnListFromPoList(
            Collection<TEASNLineEqpmPO> eqpmList) {
        AsnASNLineEqpmStructList asnEqpmList = new AsnASNLineEqpmStructList();
        // Keeps the iteration order of the given collection; for a HashSet that order is
        // unspecified.
        for (TEASNLineEqpmPO eqpm : eqpmList) {
            asnEqpmList.add(createAsnFromPo(eqpm));
        }
        return asnEqpmList;
    }

    /**
     * @param asnASNlineEqpm ASN EqpmAmps
     * @return PO
     */
    public static TEASNLineEqpmPO createPoFromAsn(
            AsnASNLineEqpmStruct asnASNlineEqpm) {
        TEASNLineEqpmPO asnlineEqpm = new TEASNLineEqpmPO();
        // BigInteger.intValue keeps only the low 32 bits, so a value outside the int range changes
        // silently, e.g. 2^32 + 5 becomes 5; a null field throws NullPointerException.
        asnlineEqpm.setEqpmType(asnASNlineEqpm.eqpmType.intValue());
        asnlineEqpm.setEqpmID(asnASNlineEqpm.eqpmID.intValue());
        asnlineEqpm.setAmpType(asnASNlineEqpm.ampType.intValue());
        asnlineEqpm.setAmpID(asnASNlineEqpm.ampID.intValue());
        asnlineEqpm.setSpanID(asnASNlineEqpm.spanID.intValue());
        asnlineEqpm.setModDepth(asnASNlineEqpm.modDepth.intValue());
        return asnlineEqpm;
    }

    /**
     * @param asnEqpmList ASN EqpmAmps list
     * @return PO list
     */
    public static List<TEASNLineEqpmPO> createPoListFromAsnList(
            AsnASNLineEqpmStructList asnEqpmList) {
        // Presized to the input size; an empty input gives an empty list.
        List<TEASNLineEqpmPO> eqpmList = new ArrayList<TEASNLineEqpmPO>(
                asnEqpmList.size());
        // Elements come out as Object and are cast, so an element of another type throws
        // ClassCastException.
        for (Object asneqpm : asnEqpmList) {
            eqpmList.add(createPoFromAsn((AsnASNLineEqpmStruct) asneqpm));
        }
        return eqpmList;
    }

}
