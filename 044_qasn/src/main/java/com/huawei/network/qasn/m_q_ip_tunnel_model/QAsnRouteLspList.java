/*
 * Holds an ordered list of QAsnRouteLsp entries and converts it to and from a SEQUENCE OF, and to
 * indented text. serialize opens the sequence, lets each element write itself, then closes it with
 * the number the open call returned. deserialize mirrors this, building one new element per entry
 * until the decoder reports the sequence finished.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRouteLspList extends Vector implements FStruct {

    public QAsnRouteLspList() {
    }

    /**
     * The copy is a new Vector holding the same QAsnRouteLsp objects as arg, so a change to an
     * element shows in both lists.
     */
    public QAsnRouteLspList(QAsnRouteLspList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnRouteLsp)e.nextElement());
        }
    }
    
    public void serialize(Encoder enc)
    throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnRouteLsp)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded entries are appended, so elements already in the list stay in front of them.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnRouteLsp tmp = new QAsnRouteLsp();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    /**
     * For two elements at indent 0 this prints the header, each element on a line indented two
     * spaces with a comma between them, then a closing brace with no trailing newline; an empty
     * list prints only the header and the brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            ((QAsnRouteLsp)e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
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
