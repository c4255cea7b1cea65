/*
 * Converts ATEQ records between the stored PO form and the ASN message form, both one at a time
 * and as lists. Strings become byte arrays through the platform default charset and are decoded
 * back the same way. Each nested filter goes through TEASNATEQFilterUtil, so the filter
 * collections on both sides match.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.ateq;

import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNATEQ;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNATEQFilter;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNATEQFilterList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNATEQList;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNATEQFilterPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNATEQPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class TEASNATEQUtil {

    /**
     * Private constructor: the class holds only static conversion methods and is never
     * instantiated.
     */
    private TEASNATEQUtil() {

    }

    public static AsnASNATEQ createAsnFromPo(TEASNATEQPO ateq) {
        AsnASNATEQ asnASNATEQ = new AsnASNATEQ();

        asnASNATEQ.ateqID = BigInteger.valueOf(ateq.getAteqID());
        // getBytes is called directly on each PO string, so a null name, version, cable or memo
        // throws here, and the bytes use the platform default charset.
        asnASNATEQ.name = ateq.getName().getBytes();
        asnASNATEQ.version = ateq.getVersion().getBytes();
        asnASNATEQ.cable = ateq.getCable().getBytes();
        asnASNATEQ.memo = ateq.getMemo().getBytes();

        // The filters come from a Set, so the order of the ASN filter list follows the set's
        // iteration order rather than any stored order.
        Set<TEASNATEQFilterPO> ateqFilterPOList = ateq.getFilterList();
        for (TEASNATEQFilterPO asnATEQFilterPO : ateqFilterPOList) {
            AsnASNATEQFilter asnAsnATEQFilter = TEASNATEQFilterUtil.createAsnFromPo(asnATEQFilterPO);

            asnASNATEQ.asnATEQFilterList.add(asnAsnATEQFilter);
        }
        return asnASNATEQ;
    }

    public static AsnASNATEQList createAsnListFromPoList(Collection<TEASNATEQPO> ateqList) {
        AsnASNATEQList asnASNATEQList = new AsnASNATEQList();

        for (TEASNATEQPO ateq : ateqList) {
            asnASNATEQList.add(createAsnFromPo(ateq));
        }
        return asnASNATEQList;
    }

    public static TEASNATEQPO createPoFromAsn(AsnASNATEQ asnASNATEQ) {
        TEASNATEQPO ateq = new TEASNATEQPO();

        // intValue keeps only the low 32 bits, so an ID outside int range wraps instead of
        // failing.
        ateq.setAteqID(asnASNATEQ.ateqID.intValue());
        ateq.setName(new String(asnASNATEQ.name));
        ateq.setVersion(new String(asnASNATEQ.version));
        ateq.setCable(new String(asnASNATEQ.cable));
        ateq.setMemo(new String(asnASNATEQ.memo));

        AsnASNATEQFilterList asnATEQFilterList = asnASNATEQ.asnATEQFilterList;
        // Converted filters are added to the set the new PO's getter returns, so filters that are
        // equal under the set's equality end up as one element.
        Set<TEASNATEQFilterPO> ateqFilterPOList = ateq.getFilterList();
        int size = asnATEQFilterList.size();
        for (int i = 0; i < size; i++) {
            AsnASNATEQFilter asnASNATEQFilter = (AsnASNATEQFilter) asnATEQFilterList.get(i);
            ateqFilterPOList.add(TEASNATEQFilterUtil.createPoFromAsn(asnASNATEQFilter));
        }
        return ateq;
    }

    public static List<TEASNATEQPO> createPoListFromAsnList(AsnASNATEQList asnASNATEQList) {
        // The list is presized to the ASN list length and keeps the ASN order, one PO per element.
        List<TEASNATEQPO> ateqList = new ArrayList<>(asnASNATEQList.size());
        for (Object asnASNATEQ : asnASNATEQList) {
            ateqList.add(createPoFromAsn((AsnASNATEQ) asnASNATEQ));
        }
        return ateqList;
    }

}
