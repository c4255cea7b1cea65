/*
 * Keeps an ordered list of QAsnSdnVrrpVrKey records in a raw Vector and encodes it as a
 * sequence-of. serialize opens the sequence, writes each element in list order and closes it with
 * finishedBy. deserialize reads records until the decoder reports that the sequence is consumed.
 * print and toString build an indented text form from each element's own print.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnVrrpVrKeyList extends java.util.Vector implements FStruct
{

    public QAsnSdnVrrpVrKeyList()
    {

    }

    /**
     * Shares arg's element objects instead of copying them, so a change made to an element through
     * one list shows in the other. An element of any other type fails with ClassCastException.
     */
    public QAsnSdnVrrpVrKeyList(final QAsnSdnVrrpVrKeyList arg)
    {
        for(final java.util.Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement((QAsnSdnVrrpVrKey) e.nextElement());
        }
    }

    // implementation of FStruct
    public void serialize(final Encoder enc) throws FStruException
    {
        final int seq_of_nr = enc.serializeSequenceOf();
        for(final java.util.Enumeration e = elements(); e.hasMoreElements();)
        {
            ((QAsnSdnVrrpVrKey) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends decoded records after any already in the list; an empty sequence adds nothing. Here
     * finishedBy also serves as the loop test, ending the loop once the sequence is consumed.
     */
    public void deserialize(final Decoder dec) throws FStruException
    {
        final int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            final QAsnSdnVrrpVrKey tmp = new QAsnSdnVrrpVrKey();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    public void print(final java.io.PrintStream os, final int indent)
    {
        // Tracks whether an element is already out, so the comma separator goes before every
        // element except the first.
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
            ((QAsnSdnVrrpVrKey) e.nextElement()).print(os, indent + 2);
            // Only the last element is followed by a bare newline. Two elements print the header,
            // the first element with a comma line, the second with a newline, then the brace; an
            // empty list prints only the header and the indented brace.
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
} // QAsnSdnVrrpVrKeyList
