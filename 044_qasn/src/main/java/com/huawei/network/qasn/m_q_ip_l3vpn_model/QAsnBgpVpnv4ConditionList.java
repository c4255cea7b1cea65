/*
 * Keeps a Vector of query conditions and encodes it as a sequence-of, with each element handling
 * its own encoding, decoding and printing. Every stored element must be a QAsnBgpVpnv4Condition,
 * or the casts in the copy constructor, serialize and print throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *
 *     包含用于指定目标节点的对象
 *
 *     QAsnBgpVpnv4ConditionList ::= SEQUENCE OF QAsnBgpVpnv4Condition
 */

public class QAsnBgpVpnv4ConditionList extends Vector implements FStruct {


    public QAsnBgpVpnv4ConditionList() {
        super();
    }


    /**
     * Copies element references only, so both lists share the same condition objects.
     */
    public QAsnBgpVpnv4ConditionList(QAsnBgpVpnv4ConditionList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnBgpVpnv4Condition) e.nextElement());
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnBgpVpnv4Condition) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

 
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads conditions until the decoder reports the sequence finished and appends each new
        // object after any existing entries. An empty encoded sequence adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnBgpVpnv4Condition tmp = new QAsnBgpVpnv4Condition();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }


    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println( "{ -- SEQUENCE OF --" );
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            // A separating comma goes before every element except the first, and only the last
            // element is followed by a plain newline.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnBgpVpnv4Condition) e.nextElement()).print(os, indent + 2);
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
        this.print(ps);
        ps.close();
        return (baos.toString());
    }


}
