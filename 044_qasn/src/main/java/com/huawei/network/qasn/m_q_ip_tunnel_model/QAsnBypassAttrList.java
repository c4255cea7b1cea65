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
 * QAsnBypassAttrList ::= SEQUENCE OF QAsnBypassAttr
 */
public class QAsnBypassAttrList extends Vector implements FStruct {

    /** Default constructor */
    public QAsnBypassAttrList() {
    }

    /**
     * Constructor with arguments; the elements are shared with the given list.
     * 
     * @param arg
     *            QAsnBypassAttrList
     */
    public QAsnBypassAttrList(QAsnBypassAttrList arg) {
        // This is a shallow copy: both lists share the same QAsnBypassAttr instances, so changing
        // an element through one list shows through the other.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnBypassAttr) e.nextElement());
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
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnBypassAttr) e.nextElement()).serialize(enc);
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
        // Each element is decoded into a new QAsnBypassAttr, so no element's state is reused from
        // another. Decoded elements are appended after any already present.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnBypassAttr tmp = new QAsnBypassAttr();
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
        // nonePrinted puts a comma before every element except the first.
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
            ((QAsnBypassAttr) e.nextElement()).print(os, indent + 2);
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
