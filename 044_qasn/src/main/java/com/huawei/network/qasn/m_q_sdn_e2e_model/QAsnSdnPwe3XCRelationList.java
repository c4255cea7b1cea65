/*
 * Keeps QAsnSdnPwe3XCRelation records in a Vector, moves them through the fstru Encoder and
 * Decoder as one SEQUENCE OF, and renders them as indented text. serialize writes each element in
 * Vector order between the opening and closing calls. deserialize builds a new record per element
 * until the decoder reports the sequence done. toString returns print output.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnPwe3XCRelationList extends Vector implements FStruct {


    public QAsnSdnPwe3XCRelationList() {
        super();
    }


    /**
     * Copies only the references: each relation object is shared with arg, even though the
     * relation class has its own copying constructor.
     */
    public QAsnSdnPwe3XCRelationList(QAsnSdnPwe3XCRelationList arg) {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnSdnPwe3XCRelation)e.nextElement());
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
            ((QAsnSdnPwe3XCRelation)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }


    /**
     * Each element starts from the default constructor, so fields its encoding leaves null stay
     * -1. New elements are appended after any existing ones.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int   seq_of_nr = dec.deserializeSequenceOf();
        while  (dec.finishedBy(seq_of_nr) == false)  {
            QAsnSdnPwe3XCRelation tmp = new QAsnSdnPwe3XCRelation();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    /**
     * The last element alone is followed by a plain newline, the others by a comma; with no
     * elements only the header and closing brace appear.
     */
    public void print(java.io.PrintStream os, int indent) {
        boolean       nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)  {
            if (nonePrinted == false) { os.println(','); }
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
            ((QAsnSdnPwe3XCRelation)e.nextElement()).print(os, indent+2);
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
