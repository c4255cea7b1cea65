package com.huawei.network.qasn.m_q_ip_ctp_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsnCesBoardMap held in a raw Vector, so encoded lists of FStruct can be added as they
 * are; elements of any other type make serialize throw ClassCastException.
 */
public class QAsnCesBoardMapList extends Vector
    implements FStruct
{
    /**
     * Created empty; elements are added through the inherited Vector methods.
     */
    public QAsnCesBoardMapList()
    {
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // Elements are written in Vector order, and decoding appends them in that same order.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while( e.hasMoreElements())
        {
            ((QAsnCesBoardMap)e.nextElement()).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads elements until the decoder reports the sequence finished, so an empty sequence
        // adds nothing.
        while( !dec.finishedBy( seq_of_nr ))
        {
            QAsnCesBoardMap tmp = new QAsnCesBoardMap();
            tmp.deserialize( dec );
            // Elements are appended, not replacing anything, so decoding into a non-empty list
            // keeps the old entries ahead of the new ones.
            addElement( tmp );
        }
    }
}
