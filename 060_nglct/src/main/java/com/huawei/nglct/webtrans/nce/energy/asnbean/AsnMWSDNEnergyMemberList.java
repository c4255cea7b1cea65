/*
 * Typed Vector of AsnMWSDNEnergyMember that encodes as one sequence-of, each member in index
 * order, and decodes members back in stream order.
 */
package com.huawei.nglct.webtrans.nce.energy.asnbean;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The members of an energy saving group.
 */
public class AsnMWSDNEnergyMemberList extends Vector<AsnMWSDNEnergyMember> implements FStruct
{
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration<AsnMWSDNEnergyMember> e = elements(); e.hasMoreElements();)
        {
            e.nextElement().serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads members until the decoder reports the sequence-of ended; an empty sequence adds
        // nothing, and members already held stay ahead of the new ones.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnMWSDNEnergyMember tmp = new AsnMWSDNEnergyMember();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
}
