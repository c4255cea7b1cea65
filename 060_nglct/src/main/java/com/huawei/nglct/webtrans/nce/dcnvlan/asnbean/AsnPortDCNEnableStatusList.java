/*
 * Holds AsnPortDCNEnableStatus elements in a raw Vector and maps them to and from one encoded
 * sequence-of. serialize writes the elements in index order and deserialize adds them back in
 * stream order, so a round trip keeps the order.
 */
package com.huawei.nglct.webtrans.nce.dcnvlan.asnbean;

import java.util.Enumeration;
import java.util.Vector;
import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * DCN enable states of the ports of one type on an NE.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AsnPortDCNEnableStatusList extends Vector implements FStruct
{
    public AsnPortDCNEnableStatusList()
    {
    }

    /**
     * Copies the element references; the states are shared with the source.
     */
    public AsnPortDCNEnableStatusList(AsnPortDCNEnableStatusList arg)
    {
        // Every element of arg must be an AsnPortDCNEnableStatus, or the cast throws
        // ClassCastException partway through the copy.
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement((AsnPortDCNEnableStatus) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            ((AsnPortDCNEnableStatus) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Loops until the decoder reports the sequence-of as finished; elements already in the
        // list stay, and decoded ones go after them.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnPortDCNEnableStatus tmp = new AsnPortDCNEnableStatus();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
}
