/*
 * Keeps QAsnSdnPwe3XCInfoEx records in a Vector, moves them through the fstru Encoder and Decoder
 * as one SEQUENCE OF, and renders them as indented text. serialize opens the sequence, encodes
 * each element in Vector order, then closes it with the number it was given. deserialize reads
 * elements until the decoder reports that sequence done. toString captures print output.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnPwe3XCInfoExList extends Vector implements FStruct {


    public QAsnSdnPwe3XCInfoExList() {
        super();
    }


    /**
     * Shallow copy: the new list holds the same element objects as arg, not copies of them.
     */
    public QAsnSdnPwe3XCInfoExList(QAsnSdnPwe3XCInfoExList arg) {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnSdnPwe3XCInfoEx)e.nextElement());
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
            ((QAsnSdnPwe3XCInfoEx)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }


    /**
     * Decoded elements are appended after any already held, so a reused list keeps its old entries
     * in front.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int   seq_of_nr = dec.deserializeSequenceOf();
        while  (dec.finishedBy(seq_of_nr) == false)  {
            QAsnSdnPwe3XCInfoEx tmp = new QAsnSdnPwe3XCInfoEx();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    /**
     * A comma and newline separate elements, and only the last is followed by a plain newline; an
     * empty list prints just the header line and then the closing brace.
     */
    public void print(java.io.PrintStream os, int indent) {
        boolean       nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)  {
            if (nonePrinted == false) { os.println(','); }
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
            ((QAsnSdnPwe3XCInfoEx)e.nextElement()).print(os, indent+2);
            if (e.hasMoreElements() == false) { os.println(); }
        }
        for (int ii=0; ii<indent; ii++)  { os.print(' '); }
        os.print('}');
    }


    public void print(java.io.PrintStream os) {
        print(os, 0);
    }


    public String toString() {
        java.io.ByteArrayOutputStream  baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream            ps   = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
