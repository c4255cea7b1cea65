/*
 * Holds an ordered list of path entries on top of Vector and encodes it as a sequence-of, with
 * each element doing its own serialize, deserialize and print. Elements are stored as raw Objects,
 * so an element that is not a QAsnAsPathCell makes the copy constructor, serialize or print throw
 * ClassCastException.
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
 * QAsnAsPathCellList ::= SEQUENCE OF QAsnAsPathCell
 */
public class QAsnAsPathCellList extends Vector implements FStruct {


    public QAsnAsPathCellList() {
        super();
    }


    /**
     * Shallow copy: the new list holds the same element objects as arg, so a change to an entry
     * made through one list shows in the other.
     */
    public QAsnAsPathCellList(QAsnAsPathCellList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnAsPathCell) e.nextElement());
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            (( QAsnAsPathCell) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, and reading stops once it reports the end of
        // the sequence. Entries are appended, so a non-empty list keeps its old entries ahead of
        // the decoded ones.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnAsPathCell tmp = new QAsnAsPathCell();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }


    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println( "{ -- SEQUENCE OF --" );
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            // Every element but the first is preceded by a comma and newline, and the last is
            // followed by a bare newline. Two entries print as header, entry1, comma, entry2,
            // newline, '}'. An empty list prints only the header line and '}'.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            (( QAsnAsPathCell) e.nextElement()).print(os, indent + 2);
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
