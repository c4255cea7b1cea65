/*
 * Keeps an ordered, raw Vector of QAsnTNPHop entries and encodes it as a single SEQUENCE OF,
 * passing each hop to that hop's own serialize, deserialize and print. The order of the list is
 * the wire order and the print order.
 */
package com.huawei.network.qasn.m_q_tnp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTNPHopList extends Vector implements FStruct {

    public QAsnTNPHopList() {
        super();
    }

    /**
     * The new list receives the same QAsnTNPHop objects as arg, not copies of them, so changing a
     * hop through either list changes it for both. A non-hop element in arg raises
     * ClassCastException.
     */
    public QAsnTNPHopList(QAsnTNPHopList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(
                (QAsnTNPHop)
                (QAsnTNPHop)e.nextElement()
            );
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnTNPHop)(QAsnTNPHop)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads hops until finishedBy says this SEQUENCE OF has ended, so an empty one adds
        // nothing. Hops already in the list stay in front of the decoded ones because the list is
        // not cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnTNPHop tmp = new QAsnTNPHop();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * A comma and newline go before each hop after the first, and a newline follows the last hop.
     * For three hops at indent 2, each hop starts after four spaces and the final "}" after two.
     * An empty list prints only the header and the brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnTNPHop)(QAsnTNPHop)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
