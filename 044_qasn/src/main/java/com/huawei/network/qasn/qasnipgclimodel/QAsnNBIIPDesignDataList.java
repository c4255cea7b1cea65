package com.huawei.network.qasn.qasnipgclimodel;

import java.util.Enumeration;

/**
 * IP设计数据列表<br>
 * 
 *
 */
public class QAsnNBIIPDesignDataList extends java.util.Vector implements
        net.quarania.fstru.FStruct {

    /**
     * Default Constructor.<br>
     * 
     *
     */
    public QAsnNBIIPDesignDataList() {
        super();
        // do nothing...
    }

    /**
     * Copy constructor; the elements are shared, not copied.<br>
     * 
     * @param arg
     *            [IN] QAsnNBIIPDesignDataList
     */
    public QAsnNBIIPDesignDataList(QAsnNBIIPDesignDataList arg) {
        // The list is new, so copied elements are only appended; each is cast, so an element of
        // another type throws ClassCastException here.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnNBIIPDesignData) e.nextElement());
        }
    }

    /**
     * Encodes this object and appends the encoded data to the encoder.<br>
     * 
     * @param enc
     *            [INOUT] encoder
     * @exception FStruException
     *                Throws this exception if an error occurs during the
     *                encoding.
     */
    public void serialize(net.quarania.fstru.Encoder enc)
            throws net.quarania.fstru.FStruException {
        // The sequence-of marker is opened before any element so the encoder can close it with
        // this number once all elements are written.
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnNBIIPDesignData) e.nextElement()).serialize(enc);
        }
        // Closing with the same number ends the sequence-of; an empty list still yields an opened
        // and closed sequence-of.
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decodes and re-initialize this object.<br>
     * 
     * @param dec
     *            [INOUT] decoder
     * @exception FStruException
     *                Throws this exception if an error occurs during the
     *                decoding or the data format does not correspond with the
     *                expected format.
     */
    public void deserialize(net.quarania.fstru.Decoder dec)
            throws net.quarania.fstru.FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Elements are read until the decoder reports the end of this sequence-of, so an empty
        // sequence-of adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnNBIIPDesignData tmp = new QAsnNBIIPDesignData();
            tmp.deserialize(dec);
            // Decoded elements are appended to what the list already holds; existing elements are
            // not cleared first.
            addElement(tmp);
        }
    }

    /**
     * Prints this object as ASN.1 compliant syntax.<br>
     * 
     * @param os
     *            [INOUT] Object is printed on this stream.
     * @param indent
     *            [IN] width to indent to print.
     */
    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma goes before every element except the first, so two elements print as "a,"
            // then "b".
            if (nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnNBIIPDesignData) e.nextElement()).print(os, indent + 2);
            // Only the last element is followed by a newline, so the closing brace sits on its own
            // line; an empty list prints "{ -- SEQUENCE OF --" then "}".
            if (e.hasMoreElements() == false) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints this object as ASN.1 compliant syntax.<br>
     * 
     * @param os
     *            [INOUT] Object is printed on this stream.
     */
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Converts this object into a string in ASN.1 format.<br>
     * 
     * @return String results
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);

        // Closing the stream flushes it before the buffer is read.
        ps.close();
        return (baos.toString());
    }
}
