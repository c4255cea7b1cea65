package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Basic.通道中的NE个数信息列表.
 */
public class QAsnSdnNEAndNumList extends Vector implements FStruct
{


    /**
     * Creates this sequence of as a copy of another one; the elements are shared.
     *
     * @param arg Argument out of which this sequence of is constructed.
     */
    public QAsnSdnNEAndNumList(QAsnSdnNEAndNumList arg) {
        // Only references are copied: both lists then hold the same QAsnSdnNEAndNum objects.
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
            addElement((QAsnSdnNEAndNum)e.nextElement());
    }

    /**
     * Creates this sequence of with default values.
     */
    public QAsnSdnNEAndNumList() {

    }

    /**
     * Serializes this structure into an ASN.1 encoding given by <b>enc</b>.
     *
     * @param enc The encoder to use for serialization.
     *
     * @exception FStruException An error occurred during the serialization.
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // Elements go out in vector order; an empty list gives an empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        // Each element must be a QAsnSdnNEAndNum; any other object throws ClassCastException.
        for (Enumeration e = elements(); e.hasMoreElements();)
            ((QAsnSdnNEAndNum)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserializes this structure from an ASN.1 encoding given by <b>dec</b>.
     *
     * @param dec The decoder to use for deserialization.
     *
     * @exception FStruException An error occurred during the deserialization.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Decoded elements are appended after any existing entries.
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop stops when finishedBy reports the end of the sequence; an empty encoding adds
        // no elements.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnNEAndNum tmp = new QAsnSdnNEAndNum();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Writes out this sequence of with ASN.1 syntax to an output stream.
     *
     * @param os The stream to write to.
     * @param indent The number of spaces to use for indentation.
     */
    public void print(PrintStream os, int indent) {
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            // Commas separate elements, so there is none before the first element or after the
            // last.
            if (!none_printed) os.println(',');
            none_printed = false;
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            ((QAsnSdnNEAndNum)e.nextElement()).print(os, indent + 2);
            // Only the last element is followed by a newline; an empty list prints just the
            // braces.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    /**
     * Writes out this sequence of with ASN.1 syntax to an output stream.
     *
     * @param os The stream to write to.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Generates a String describing this sequence of. The indentation
     * amount for printing is 0.
     *
     * @return The generated String.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
