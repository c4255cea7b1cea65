/*
 * Holds QAsnCPDomainInfo elements in a Vector and converts them to and from the fstru encoding as
 * a sequence-of, one element after another in list order. print renders the elements inside
 * braces, separated by commas.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The ASN.1 definition of type QAsnCPDomainInfoList
 */
@Deprecated
public class QAsnCPDomainInfoList extends Vector implements FStruct {


    /**
     * The default constructor
     */
    public QAsnCPDomainInfoList() {
    }

    /**
     * The copy constructor; the elements themselves are shared, not copied
     */
    public QAsnCPDomainInfoList(final QAsnCPDomainInfoList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            // Each element is cast to QAsnCPDomainInfo, so any other element type in arg throws
            // ClassCastException.
            addElement((QAsnCPDomainInfo) e.nextElement());
        }
    }

    /**
     * The serialize method
     */
    public void serialize(final Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnCPDomainInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    /**
     * The deserialize method
     */
    public void deserialize(final Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy reports whether the sequence-of is exhausted, so the loop decodes one element
        // per pass until it is. New elements are appended after any already in this list, which is
        // not cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCPDomainInfo tmp = new QAsnCPDomainInfo();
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

        os.println("-- asn file name: QAsnCPDomainInfoList --");
        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            // A comma goes before every element but the first, and a newline follows the last. For
            // two elements: header, brace, element one, comma, element two, newline, closing
            // brace. An empty list prints only the header and both braces.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;

            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnCPDomainInfo) e.nextElement()).print(os, indent + 2);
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
