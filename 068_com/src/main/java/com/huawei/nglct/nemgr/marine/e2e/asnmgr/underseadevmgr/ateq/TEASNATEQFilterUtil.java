/*
 * Converts ATEQ filter records between the stored PO form and the ASN message form, for single
 * items and for whole collections. The list methods only loop over the single-item converters. Any
 * change to the field mapping belongs in createAsnFromPo and createPoFromAsn, and it must be
 * mirrored in both so that a round trip keeps every field.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.ateq;

import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNATEQFilter;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNATEQFilterList;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNATEQFilterPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TEASNATEQFilterUtil {
    private TEASNATEQFilterUtil() {
    }

    /**
     * Copies the int ID into a BigInteger and encodes each string field to bytes with the platform
     * default charset. Every string getter must return non-null, or getBytes throws.
     */
    public static AsnASNATEQFilter createAsnFromPo(TEASNATEQFilterPO ateqFilter) {
        AsnASNATEQFilter asnASNATEQFilter = new AsnASNATEQFilter();
        asnASNATEQFilter.ateqFilterID = BigInteger.valueOf(ateqFilter.getAteqFilterID());
        asnASNATEQFilter.name = ateqFilter.getName().getBytes();
        asnASNATEQFilter.goFilterAddr = ateqFilter.getGoFilterAddr().getBytes();
        asnASNATEQFilter.retFilterAddr = ateqFilter.getRetFilterAddr().getBytes();
        asnASNATEQFilter.goFilterSlope = ateqFilter.getGoFilterSlope().getBytes();
        asnASNATEQFilter.retFilterSlope = ateqFilter.getRetFilterSlope().getBytes();
        asnASNATEQFilter.memo = ateqFilter.getMemo().getBytes();
        return asnASNATEQFilter;
    }

    /**
     * The output keeps the collection's iteration order, and an empty collection yields an empty
     * list.
     */
    public static AsnASNATEQFilterList createAsnListFromPoList(Collection<TEASNATEQFilterPO> ateqFilterList) {
        AsnASNATEQFilterList asnASNATEQFilterList = new AsnASNATEQFilterList();
        for (TEASNATEQFilterPO ateqFilter : ateqFilterList) {
            asnASNATEQFilterList.add(createAsnFromPo(ateqFilter));
        }
        return asnASNATEQFilterList;
    }

    /**
     * Decodes the byte fields with the platform default charset, matching createAsnFromPo.
     * intValue keeps only the low 32 bits, so an ID above Integer.MAX_VALUE would wrap.
     */
    public static TEASNATEQFilterPO createPoFromAsn(AsnASNATEQFilter asnASNATEQFilter) {
        TEASNATEQFilterPO ateqFilter = new TEASNATEQFilterPO();
        ateqFilter.setAteqFilterID(asnASNATEQFilter.ateqFilterID.intValue());
        ateqFilter.setName(new String(asnASNATEQFilter.name));
        ateqFilter.setGoFilterAddr(new String(asnASNATEQFilter.goFilterAddr));
        ateqFilter.setRetFilterAddr(new String(asnASNATEQFilter.retFilterAddr));
        ateqFilter.setGoFilterSlope(new String(asnASNATEQFilter.goFilterSlope));
        ateqFilter.setRetFilterSlope(new String(asnASNATEQFilter.retFilterSlope));
        ateqFilter.setMemo(new String(asnASNATEQFilter.memo));
        return ateqFilter;
    }

    public static List<TEASNATEQFilterPO> createPoListFromAsnList(AsnASNATEQFilterList asnASNATEQFilterList) {
        List<TEASNATEQFilterPO> ateqFilterList = new ArrayList<TEASNATEQFilterPO>(asnASNATEQFilterList.size());
        // Elements come back as Object, so each one is cast to AsnASNATEQFilter before conversion.
        for (Object asnASNATEQFilter : asnASNATEQFilterList) {
            ateqFilterList.add(createPoFromAsn((AsnASNATEQFilter) asnASNATEQFilter));
        }
        return ateqFilterList;
    }
}
