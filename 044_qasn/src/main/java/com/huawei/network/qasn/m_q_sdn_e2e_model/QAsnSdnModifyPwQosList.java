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
 * Basic.修改QOS增强的PW QOS信息列表.
 */
public class QAsnSdnModifyPwQosList extends Vector implements FStruct
{


    /**
     * Creates this sequence of as a copy of another one; the elements are shared.
     *
     * @param arg Argument out of which this sequence of is constructed.
     */
    public QAsnSdnModifyPwQosList(QAsnSdnModifyPwQosList arg) {
        // Only references are copied: both lists then hold the same element objects, so changing
        // an element through one list shows through the other.
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
            addElement((QAsnSdnModifyPwQos)e.nextElement());
    }

    /**
     * Creates this sequence of with default values.
     */
    public QAsnSdnModifyPwQosList() {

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
        // Elements are written in vector order; an empty list still produces an empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        // Each element is cast to QAsnSdnModifyPwQos, so a foreign object in the raw Vector throws
        // ClassCastException here.
        for (Enumeration e = elements(); e.hasMoreElements();)
            ((QAsnSdnModifyPwQos)e.nextElement()).serialize(enc);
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
        // Elements are appended to whatever the list already holds, so reusing a non-empty list
        // keeps its old entries ahead of the decoded ones.
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves here as the end-of-sequence test: the loop reads elements until it
        // returns true, and an empty encoding adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnModifyPwQos tmp = new QAsnSdnModifyPwQos();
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
            // A comma goes before every element except the first, so none follows the last
            // element.
            if (!none_printed) os.println(',');
            none_printed = false;
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            ((QAsnSdnModifyPwQos)e.nextElement()).print(os, indent + 2);
            // The line is ended only after the last element; an empty list prints just the opening
            // and closing braces.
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
