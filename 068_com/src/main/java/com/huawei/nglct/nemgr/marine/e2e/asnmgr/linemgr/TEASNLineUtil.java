/*
 * Converts ASN lines between the stored TEASNLinePO form and the AsnASNLineStruct message form, in
 * both directions and for whole lists, and hands each line's equipment entries to
 * TEASNLineEqpmUtil.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemgr;

import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNLineEqpmStruct;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNLineEqpmStructList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNLineStruct;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNLineStructList;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNLineEqpmPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNLinePO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class TEASNLineUtil
{
    private TEASNLineUtil()
    {
    }

    public static AsnASNLineStruct createAsnFromPo(final TEASNLinePO linePO)
    {
        AsnASNLineStruct asnLine = new AsnASNLineStruct();

        // Each int widens to a BigInteger without loss. The memo becomes bytes in the platform
        // default charset, which createPoFromAsn also uses to decode, so a round trip holds only
        // when both sides run with the same default.
        asnLine.lineID = BigInteger.valueOf(linePO.getLineID());
        asnLine.neID = BigInteger.valueOf(linePO.getNeID());
        asnLine.imuSlotID = BigInteger.valueOf(linePO.getImuSlotID());
        asnLine.iiuSlotID = BigInteger.valueOf(linePO.getIiuSlotID());
        asnLine.memo = linePO.getMemo().getBytes();

        asnLine.eqpmList = TEASNLineEqpmUtil.createAsnListFromPoList(linePO.getEqpmList());

        return asnLine;
    }

    public static AsnASNLineStructList createAsnListFromPoList(final Collection<TEASNLinePO> linePOList)
    {
        AsnASNLineStructList asnASNLineStructList = new AsnASNLineStructList();

        for (TEASNLinePO linePO : linePOList)
        {
            asnASNLineStructList.add(createAsnFromPo(linePO));
        }

        return asnASNLineStructList;
    }

    public static TEASNLinePO createPoFromAsn(final AsnASNLineStruct asnLine)
    {
        TEASNLinePO linePO = new TEASNLinePO();

        // intValue keeps only the low 32 bits, so a value above the int range, such as 2^32 + 5,
        // turns into 5 without any error.
        linePO.setLineID(asnLine.lineID.intValue());
        linePO.setNeID(asnLine.neID.intValue());
        linePO.setImuSlotID(asnLine.imuSlotID.intValue());
        linePO.setIiuSlotID(asnLine.iiuSlotID.intValue());
        linePO.setMemo(new String(asnLine.memo));

        AsnASNLineEqpmStructList eqpmList = asnLine.eqpmList;
        // Entries are added into the set that the new PO returns from getEqpmList; entries that
        // set treats as equal collapse into one.
        Set<TEASNLineEqpmPO> lineEqpmPOList = linePO.getEqpmList();
        int size = eqpmList.size();
        for (int i = 0; i < size; i++)
        {
            AsnASNLineEqpmStruct asnASNATEQFilter = (AsnASNLineEqpmStruct) eqpmList.get(i);
            lineEqpmPOList.add(TEASNLineEqpmUtil.createPoFromAsn(asnASNATEQFilter));
        }

        return linePO;
    }

    public static List<TEASNLinePO> createPoListFromAsnList(final AsnASNLineStructList asnASNLineStructList)
    {
        List<TEASNLinePO> ateqList = new ArrayList<TEASNLinePO>(asnASNLineStructList.size());

        // Elements come back as Object and are cast, so any element that is not an
        // AsnASNLineStruct throws ClassCastException.
        for (Object asnLine : asnASNLineStructList)
        {
            ateqList.add(createPoFromAsn((AsnASNLineStruct) asnLine));
        }

        return ateqList;
    }
}
