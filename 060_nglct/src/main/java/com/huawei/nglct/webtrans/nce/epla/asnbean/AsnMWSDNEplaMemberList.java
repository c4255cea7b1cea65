/*
 * Encodes and decodes a raw Vector of EPLA member ports as one sequence-of, each element written
 * and read as its own three-integer sequence.
 */
package com.huawei.nglct.webtrans.nce.epla.asnbean;

import java.util.Enumeration;
import java.util.Vector;
import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The member ports of an EPLA group.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AsnMWSDNEplaMemberList extends Vector implements FStruct
{
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        // Any element that is not an AsnMWSDNEplaMember throws ClassCastException here.
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            ((AsnMWSDNEplaMember) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded members are appended after any already in the list until finishedBy reports
        // container seq_of_nr done.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnMWSDNEplaMember tmp = new AsnMWSDNEplaMember();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
}
