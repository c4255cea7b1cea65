/*
 * Stores QAsnSdnAllocateTnlID requests in a raw Vector and encodes them as a sequence-of.
 * serialize writes each element in list order and closes with finishedBy. deserialize appends a
 * freshly decoded element for each entry until the decoder reports that the sequence is finished.
 * print renders each element two spaces deeper with comma separators, and toString returns that
 * text.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnAllocateTnlIDList extends java.util.Vector implements FStruct
{
    public QAsnSdnAllocateTnlIDList()
    {

    }

    /**
     * Adds arg's own element objects, so both lists refer to the same requests; a non-matching
     * element type raises ClassCastException.
     */
    public QAsnSdnAllocateTnlIDList(final QAsnSdnAllocateTnlIDList arg)
    {
        for(final java.util.Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement((QAsnSdnAllocateTnlID) e.nextElement());
        }
    }

    // implementation of FStruct
    public void serialize(final Encoder enc) throws FStruException
    {
        // The marker from serializeSequenceOf must be passed to finishedBy after the last element.
        final int seq_of_nr = enc.serializeSequenceOf();
        for(final java.util.Enumeration e = elements(); e.hasMoreElements();)
        {
            ((QAsnSdnAllocateTnlID) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Each decoded element starts from a new instance, so ints absent from the input stay at -1.
     * Existing list entries are kept, with new ones added after them.
     */
    public void deserialize(final Decoder dec) throws FStruException
    {
        final int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            final QAsnSdnAllocateTnlID tmp = new QAsnSdnAllocateTnlID();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(final java.io.PrintStream os, final int indent)
    {
        // Used so that the comma line is printed only between elements, never before the first.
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
            ((QAsnSdnAllocateTnlID) e.nextElement()).print(os, indent + 2);
            // The last element gets a bare newline. With one element the output is the header, the
            // element, a newline and the brace.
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

    /**
     * Uses print with indent 0, so the opening header starts at column 0.
     */
    public String toString()
    {
        final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        final java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }
} // QAsnSdnAllocateTnlIDList
