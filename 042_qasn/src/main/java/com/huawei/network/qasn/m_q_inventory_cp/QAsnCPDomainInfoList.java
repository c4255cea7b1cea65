/*
 * An ordered, growable list of circuit-pack domain records that encodes as a sequence-of.
 * serialize places each element's own serialize between serializeSequenceOf and finishedBy.
 * deserialize appends freshly built elements until the decoder reports the sequence finished.
 * Elements are held untyped and cast back to QAsnCPDomainInfo, so any other object in the list
 * raises ClassCastException on encode, copy or print.
 */
package com.huawei.network.qasn.m_q_inventory_cp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCPDomainInfoList extends Vector implements FStruct {

    public QAsnCPDomainInfoList() {
        super();
    }

    public QAsnCPDomainInfoList(QAsnCPDomainInfoList arg) {
        super();
        Enumeration e;

        e = arg.elements();
        while(e.hasMoreElements()) {
            // The copy holds the same element objects as arg, so a change made through one list
            // shows in the other.
            this.addElement((QAsnCPDomainInfo)e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements();e.hasMoreElements();) {
          ((QAsnCPDomainInfo)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Each pass builds a fresh QAsnCPDomainInfo, so its optional list starts null and its
        // names come only from the stream. Items already in the list stay ahead of the appended
        // ones.
        while (!dec.finishedBy(seq_of_nr)) {
          QAsnCPDomainInfo tmp = new QAsnCPDomainInfo();
          tmp.deserialize(dec);
          this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = elements();e.hasMoreElements();) {
            if (nonePrinted == false) {
                os.println(',');
            }

            nonePrinted = false;
            for (int ii = 0;ii < (indent + 2);ii++) {
                os.print(' ');
            }

            ((QAsnCPDomainInfo)e.nextElement()).print(os, (indent + 2));

            // A plain newline is printed only after the last element, which puts the closing brace
            // on its own line. An empty list prints the header line and then the brace directly.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0;ii < indent;ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
