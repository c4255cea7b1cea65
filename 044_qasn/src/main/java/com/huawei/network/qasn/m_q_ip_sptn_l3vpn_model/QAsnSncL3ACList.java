package com.huawei.network.qasn.m_q_ip_sptn_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE OF QAsnSncL3AC elements that encodes, decodes and prints in list order; it is a raw
 * Vector, so only QAsnSncL3AC instances may be added, or the casts below throw ClassCastException.
 */
public class QAsnSncL3ACList extends Vector implements FStruct {

    /**
     * Creates an empty list.
     */
    public QAsnSncL3ACList() {
        super();
    }

    /**
     * Copy constructor.
     * @param arg A data structure from which all elements are copied.
     */
    public QAsnSncL3ACList(QAsnSncL3ACList arg) {
        // The copy is shallow: both lists share the same QAsnSncL3AC objects, so changing an
        // element through one list changes it in the other.
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            QAsnSncL3AC tmp = (QAsnSncL3AC) e.nextElement();
                addElement(tmp);
        }
    }

    /**
     * Serializes this data structure, using the given Encoder.
     * @param enc The Encoder to use.
     * @exception FStruException in case of an error it is thrown.
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be passed to finishedBy so that the encoder closes this
        // SEQUENCE OF and not some other open constructed value.
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnSncL3AC) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserializes an instance of this data structure, using the given Decoder.
     * @param dec The Decoder to use.
     * @exception FStruException in case of an error it is thrown.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Elements are read until the decoder reports the end of this SEQUENCE OF; decoded
        // elements are appended to whatever the list already holds, so clear it first when reusing
        // an instance.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSncL3AC tmp = new QAsnSncL3AC();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Prints the value of this structure in human readable form.
     * @param os The PrintStream to use for output.
     * @param indent Number of spaces proceeding each line.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            // A comma ends every element except the last, and a plain newline follows the last
            // one.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
            ((QAsnSncL3AC) e.nextElement()).print(os, indent + 2);
            if (false == e.hasMoreElements()) { os.println(); }
        }
        for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }

    /**
     * Prints the value of this structure in human readable form.
     * @param os The PrintStream to use for output.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Creates a human readable String representation of this data structure.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps             = new PrintStream(baos);

        print(ps);
        ps.close();

        return baos.toString();
    }
}
