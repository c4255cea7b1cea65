package com.huawei.network.qasn.qasnipgclimodel;

import java.util.Enumeration;

/**
 * 网元IP信息列表<br>
 * 
 *
 */
public class QAsnNBINeIPInfoList extends java.util.Vector implements
        net.quarania.fstru.FStruct {

    /**
     * Default Constructor.<br>
     * 
     *
     */
    public QAsnNBINeIPInfoList() {
        super();
        // do nothing...
    }

    /**
     * Copy constructor; the elements are shared, not copied.<br>
     * 
     * @param arg
     *            [IN] QAsnNBINeIPInfoList
     */
    public QAsnNBINeIPInfoList(QAsnNBINeIPInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnNBINeIPInfo) e.nextElement());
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
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnNBINeIPInfo) e.nextElement()).serialize(enc);
        }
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
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnNBINeIPInfo tmp = new QAsnNBINeIPInfo();
            tmp.deserialize(dec);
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
            if (nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnNBINeIPInfo) e.nextElement()).print(os, indent + 2);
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

        ps.close();
        return (baos.toString());
    }
}
