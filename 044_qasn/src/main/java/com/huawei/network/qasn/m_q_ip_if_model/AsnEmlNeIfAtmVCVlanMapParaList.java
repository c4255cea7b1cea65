/*
 * Holds an ordered list of AsnEmlNeIfAtmVCVlanMapPara elements and moves it to and from the
 * FStruct encoding as a SEQUENCE OF, with each element encoding, decoding and printing itself. The
 * inherited Vector contents are the only state, so serialize, print and toString all walk the same
 * elements in insertion order.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfAtmVCVlanMapParaList extends Vector implements FStruct {
    public AsnEmlNeIfAtmVCVlanMapParaList() {
    }

    // Shallow copy: the elements are shared with the source list
    public AsnEmlNeIfAtmVCVlanMapParaList(AsnEmlNeIfAtmVCVlanMapParaList org) {
        Enumeration e = org.elements();
        while (e.hasMoreElements()) {
            // The cast throws ClassCastException if the source list holds any element of another
            // type.
            addElement((AsnEmlNeIfAtmVCVlanMapPara) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies the open sequence and must be handed back to
        // finishedBy so the encoder closes this same sequence.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnEmlNeIfAtmVCVlanMapPara) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads elements until the decoder reports the sequence is finished; an empty sequence
        // adds nothing, and decoded elements are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnEmlNeIfAtmVCVlanMapPara tmp = new AsnEmlNeIfAtmVCVlanMapPara();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean noComma = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Each element after the first is preceded by ",\n", so two elements A and B at indent
            // 0 print as the header, "  A,", "  B" and then "}".
            if (!noComma) {
                os.println(',');
            }
            noComma = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnEmlNeIfAtmVCVlanMapPara) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii2 = 0; ii2 < indent; ii2++) {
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
