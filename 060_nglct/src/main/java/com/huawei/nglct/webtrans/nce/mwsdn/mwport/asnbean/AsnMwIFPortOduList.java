/*
 * Encodes and decodes the IF-to-ODU map as one sequence-of whose elements are AsnMwIFPortOdu
 * sequences, kept in Vector order.
 */
package com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The IF-to-ODU port map of an NE.
 */
public class AsnMwIFPortOduList extends Vector<AsnMwIFPortOdu> implements FStruct
{
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        // Elements go out in index order, so decoding rebuilds the same order.
        for (Enumeration<AsnMwIFPortOdu> e = elements(); e.hasMoreElements();)
        {
            e.nextElement().serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded entries are appended after any already present until finishedBy reports
        // container seq_of_nr done.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnMwIFPortOdu tmp = new AsnMwIFPortOdu();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
}
