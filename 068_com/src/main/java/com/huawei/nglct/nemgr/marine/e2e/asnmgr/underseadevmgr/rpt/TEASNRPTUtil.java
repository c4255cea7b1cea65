/*
 * Converts repeater records between persistent objects and ASN message structures, one at a time
 * or as lists. String fields travel as byte arrays through getBytes and new String, both of which
 * use the platform default charset. The ID and direction travel as BigInteger and are narrowed
 * back with intValue. Each record's nested amplifier entries are converted by TEASNRPTAmpUtil and
 * added to the target's amplifier collection.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.rpt;

import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNRPT;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNRPTAmp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNRPTAmpList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNRPTList;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNRPTAmpPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNRPTPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class TEASNRPTUtil {

    /**
     * Private so that the class is used only through its static methods.
     */
    private TEASNRPTUtil() {
    }

    public static AsnASNRPT createAsnFromPo(TEASNRPTPO rpt) {
        AsnASNRPT asnASNRPT = new AsnASNRPT();

        asnASNRPT.rptID = BigInteger.valueOf(rpt.getRptID());
        // The name, version, cable and memo must be non-null, since getBytes is called on each
        // directly.
        asnASNRPT.name = rpt.getName().getBytes();
        asnASNRPT.version = rpt.getVersion().getBytes();
        asnASNRPT.direction = BigInteger.valueOf(rpt.getDirection());
        asnASNRPT.cable = rpt.getCable().getBytes();
        asnASNRPT.memo = rpt.getMemo().getBytes();

        /*
         * 只建立了对应关系
         */
        Set<TEASNRPTAmpPO> rptAmpPOList = rpt.getAmpList();
        // Amplifiers are taken from a Set, so their order in the ASN list follows the set's
        // iteration order.
        for (TEASNRPTAmpPO asnRPTAmpPO : rptAmpPOList) {
            AsnASNRPTAmp asnAsnRPTAmp = TEASNRPTAmpUtil.createAsnFromPo(asnRPTAmpPO);
            asnASNRPT.asnRPTAmpList.add(asnAsnRPTAmp);
        }

        return asnASNRPT;
    }

    public static AsnASNRPTList createAsnListFromPoList(Collection<TEASNRPTPO> rptList) {
        AsnASNRPTList asnASNRPTList = new AsnASNRPTList();

        for (TEASNRPTPO rpt : rptList) {
            asnASNRPTList.add(createAsnFromPo(rpt));
        }

        return asnASNRPTList;
    }

    public static TEASNRPTPO createPoFromAsn(AsnASNRPT asnASNRPT) {
        TEASNRPTPO rpt = new TEASNRPTPO();

        // intValue keeps only the low 32 bits when the BigInteger is wider than an int.
        rpt.setRptID(asnASNRPT.rptID.intValue());
        rpt.setName(new String(asnASNRPT.name));
        rpt.setVersion(new String(asnASNRPT.version));
        rpt.setDirection(asnASNRPT.direction.intValue());
        rpt.setCable(new String(asnASNRPT.cable));
        rpt.setMemo(new String(asnASNRPT.memo));

        /*
         * 只建立了对应关系
         */
        AsnASNRPTAmpList asnRPTAmpList = asnASNRPT.asnRPTAmpList;

        // Converted amplifiers are added to the collection that getAmpList returns on the fresh
        // object.
        Set<TEASNRPTAmpPO> rptAmpPOList = rpt.getAmpList();
        int size = asnRPTAmpList.size();
        for (int i = 0; i < size; i++) {
            AsnASNRPTAmp asnASNRPTAmp = (AsnASNRPTAmp) asnRPTAmpList.get(i);
            rptAmpPOList.add(TEASNRPTAmpUtil.createPoFromAsn(asnASNRPTAmp));
        }

        return rpt;
    }

    public static List<TEASNRPTPO> createPoListFromAsnList(AsnASNRPTList asnASNRPTList) {
        // Presized to the input count; output order matches input order.
        List<TEASNRPTPO> rptList = new ArrayList<>(asnASNRPTList.size());

        // Each element is cast to AsnASNRPT, so any other element type throws ClassCastException.
        for (Object asnASNRPT : asnASNRPTList) {
            rptList.add(createPoFromAsn((AsnASNRPT) asnASNRPT));
        }

        return rptList;
    }

}
