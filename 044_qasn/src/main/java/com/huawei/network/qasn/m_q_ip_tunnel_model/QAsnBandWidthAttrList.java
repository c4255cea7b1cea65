package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The class file is used to realize encode and decode<br>
 * QAsnBandWidthAttrList ::= SEQUENCE OF QAsnBandWidthAttr
 */
public class QAsnBandWidthAttrList extends Vector implements FStruct {

    /** Default constructor */
    public QAsnBandWidthAttrList() {
    }

    /**
     * Constructor with arguments; the elements are shared with the given list.
     * 
     * @param arg
     *            QAsnBandWidthAttrList
     */
    public QAsnBandWidthAttrList(QAsnBandWidthAttrList arg) {
        // Only references are copied, so the new list and arg hold the same QAsnBandWidthAttr
        // objects. A non-QAsnBandWidthAttr element fails the cast with a ClassCastException.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnBandWidthAttr) e.nextElement());
        }
    }

    /**
     * The function used to serialize the internal data object to a byte stream.
     * 
     * @param enc
     *            byte-stream encoding module
     * @throws FStruException
     *             Exception definition for FStru module
     */
    public void serialize(Encoder enc) throws FStruException {
        // Every element is cast while encoding, so any element of another type stops serialization
        // with a ClassCastException partway through the output.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnBandWidthAttr) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    /**
     * Deserialize the normal sub-objects.
     * 
     * @param dec
     *            the encoding module of the byte stream
     * @exception FStruException
     *                Base Exception class of FStruct
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is used here as the loop test, so elements are read until the SEQUENCE OF
        // ends. An empty sequence adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnBandWidthAttr tmp = new QAsnBandWidthAttr();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }


    /**
     * Output all the information to the given stream.
     * 
     * @param os
     *            The given output stream,using print the internal data member
     * @param indent
     *            The format
     */
    public void print(PrintStream os, int indent) {
        // Commas go between elements only; the newline after the last element stops an empty list
        // printing a blank line inside the braces.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnBandWidthAttr) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }

        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');

    }
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
