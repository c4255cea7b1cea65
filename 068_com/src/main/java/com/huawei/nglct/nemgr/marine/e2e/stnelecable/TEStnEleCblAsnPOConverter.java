/*
 * Maps a station electric cable between its stored PO form and its ASN message form. Int IDs
 * become BigInteger values and strings become byte arrays, and back again. One eager instance is
 * shared through getInstance.
 */
package com.huawei.nglct.nemgr.marine.e2e.stnelecable;

import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnStnEleCable;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStnEleCablePO;

import java.math.BigInteger;

final class TEStnEleCblAsnPOConverter
{

    private static TEStnEleCblAsnPOConverter converter = new TEStnEleCblAsnPOConverter();

    private TEStnEleCblAsnPOConverter()
    {

    }

    public static TEStnEleCblAsnPOConverter getInstance()
    {
        return converter;
    }

    /**
     * Every ASN field except dstOneID is read without a null check; when dstOneID is absent,
     * setDstOneID is not called.
     */
    public TEMarineStnEleCablePO convertToPO(final AsnStnEleCable asnECable)
    {
        TEMarineStnEleCablePO eCable = new TEMarineStnEleCablePO();
        eCable.setEleCableID(asnECable.eleCableID.intValue());
        eCable.setStationID(asnECable.stationID.intValue());
        // new String(byte[]) decodes with the platform default charset, the same one getBytes uses
        // in convertToAsn, so both directions use one encoding.
        eCable.setEleCableName(new String(asnECable.eleCableName));
        eCable.setEleCableMemo(new String(asnECable.eleCableMemo));
        eCable.setSrcOneID(asnECable.srcOneID.intValue());
        eCable.setSrcNEID(asnECable.srcNEID.intValue());
        eCable.setSrcNEName(new String(asnECable.srcNEName));
        if (null != asnECable.dstOneID)
        {
            eCable.setDstOneID(asnECable.dstOneID.intValue());
        }
        eCable.setDstNEID(asnECable.dstNEID.intValue());
        eCable.setDstNEName(new String(asnECable.dstNEName));
        eCable.setLength(new String(asnECable.length));
        eCable.setResistance(new String(asnECable.resistance));
        eCable.setBuildPerson(new String(asnECable.buildPerson));

        return eCable;
    }

    public AsnStnEleCable convertToAsn(final TEMarineStnEleCablePO eCable)
    {
        AsnStnEleCable asnECable = new AsnStnEleCable();

        // A null PO yields a new AsnStnEleCable with every field left unset instead of a null
        // return.
        if (null != eCable)
        {
            asnECable.eleCableID = BigInteger.valueOf(eCable.getEleCableID());
            asnECable.stationID = BigInteger.valueOf(eCable.getStationID());
            asnECable.eleCableName = eCable.getEleCableName().getBytes();
            asnECable.eleCableMemo = eCable.getEleCableMemo().getBytes();
            asnECable.srcOneID = BigInteger.valueOf(eCable.getSrcOneID());
            asnECable.srcNEID = BigInteger.valueOf(eCable.getSrcNEID());
            asnECable.srcNEName = eCable.getSrcNEName().getBytes();
            asnECable.dstOneID = BigInteger.valueOf(eCable.getDstOneID());
            asnECable.dstNEID = BigInteger.valueOf(eCable.getDstNEID());
            asnECable.dstNEName = eCable.getDstNEName().getBytes();
            asnECable.length = eCable.getLength().getBytes();
            asnECable.resistance = eCable.getResistance().getBytes();
            asnECable.buildPerson = eCable.getBuildPerson().getBytes();
        }

        return asnECable;
    }
}
