/*
 * Holds QAsnSdnVrrpVrTrackIf records in a raw Vector and encodes them as a sequence-of. serialize
 * writes the elements in list order between an opening marker and finishedBy. deserialize creates,
 * decodes and appends one record per element until the decoder reports that the sequence is done.
 * print nests each element two spaces deeper, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnVrrpVrTrackIfList extends java.util.Vector implements FStruct
{
    public QAsnSdnVrrpVrTrackIfList()
    {

    }

    /**
     * The new list holds the same element objects as arg, not copies. Elements of another type
     * raise ClassCastException during the cast.
     */
    public QAsnSdnVrrpVrTrackIfList(final QAsnSdnVrrpVrTrackIfList arg)
    {
        for(final java.util.Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement((QAsnSdnVrrpVrTrackIf) e.nextElement());
        }
    }
    
    // implementation of FStruct
    public void serialize(Encoder enc) throws FStruException
    {
        // Elements are encoded in Vector order, which is also the order deserialize rebuilds them
        // in.
        final int seq_of_nr = enc.serializeSequenceOf();
        for(final java.util.Enumeration e = elements(); e.hasMoreElements();)
        {
            ((QAsnSdnVrrpVrTrackIf) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
        
    }
    
    /**
     * Does not clear the list first, so decoding into a non-empty list keeps the old elements
     * ahead of the new ones.
     */
    public void deserialize(final Decoder dec) throws FStruException
    {
        final int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            final QAsnSdnVrrpVrTrackIf tmp = new QAsnSdnVrrpVrTrackIf();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(final java.io.PrintStream os, final int indent)
    {
        // The flag puts the separator ahead of each element but the first, so no trailing comma
        // follows the last element.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for(java.util.Enumeration e = elements(); e.hasMoreElements();)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            } // for
            ((QAsnSdnVrrpVrTrackIf) e.nextElement()).print(os, indent + 2);
            // After the last element a newline is printed so the closing brace starts a fresh
            // line. For an empty list the loop is skipped and only the header and brace appear.
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for(int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        } // for
        os.print('}');
    } // print()

    public void print(final java.io.PrintStream os)
    {
        print(os, 0);
        
    }

    public String toString()
    {
        final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        final java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }
} // QAsnSdnVrrpVrTrackIfList
