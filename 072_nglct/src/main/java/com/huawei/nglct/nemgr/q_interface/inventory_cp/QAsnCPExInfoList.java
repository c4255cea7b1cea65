package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The ASN.1 definition of type QAsnCPExInfoList
 */
@Deprecated
public class QAsnCPExInfoList extends Vector implements FStruct {


    /**
     * The default constructor
     */
    public QAsnCPExInfoList() {
    }

    /**
     * The copy constructor; the elements themselves are shared, not copied
     */
    public QAsnCPExInfoList(final QAsnCPExInfoList arg) {
        // Only the references are copied.
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement((QAsnCPExInfo) e.nextElement());
        }
    }

    /**
     * The serialize method
     */
    public void serialize(final Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnCPExInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    /**
     * The deserialize method
     */
    public void deserialize(final Decoder dec)
            throws FStruException {
        // Elements keep the order in which they were encoded.
        int seq_of_nr = dec.deserializeSequenceOf();

        // Decoding stops when the SEQUENCE OF ends. An empty encoding leaves the list unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCPExInfo tmp = new QAsnCPExInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    /**
     * The print method
     *
     * @param os     PrintStream
     * @param indent int
     */
    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;
        int ii;

        os.println("-- asn file name: QAsnCPExInfoList --");
        os.println("{ -- SEQUENCE OF --");

        // The comma goes before each element except the first.
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;

            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnCPExInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }

        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }


    /**
     * The print method, calling print(PrintStream, int) with indent==0
     *
     * @param os PrintStream
     */
    public void print(final PrintStream os) {
        this.print(os, 0);
    }

}
