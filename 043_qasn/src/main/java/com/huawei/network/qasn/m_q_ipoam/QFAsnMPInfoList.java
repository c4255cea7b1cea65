/*
 * Holds an ordered list of QFAsnMPInfo entries on top of Vector and converts it to and from a
 * SEQUENCE OF, each element encoding itself in turn. deserialize appends decoded entries until the
 * decoder reports the end, and print lists the elements separated by commas.
 */
package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QFAsnMPInfoList extends Vector implements FStruct {
    /**
     * No argument Constructor.
     */
    public QFAsnMPInfoList() {
        super();
    }

    /**
     * Clone Constructor
     */
    public QFAsnMPInfoList(QFAsnMPInfoList arg) {
        super();
        // The copy holds the same QFAsnMPInfo objects as the argument, not copies, so changing an
        // element through one list shows through the other.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QFAsnMPInfo)e.nextElement());
        }
    }

    /**
     * Specific implementation of the FStruct.serialize() method.
     */
    public void serialize(Encoder enc) throws FStruException {
        // Each element is cast to QFAsnMPInfo, so any other element type makes serialize throw
        // ClassCastException; with no elements only the SEQUENCE OF opening and its finishedBy are
        // emitted.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QFAsnMPInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Specific implementation of the FStruct.deserialize() method.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an encoded list with no entries adds
        // nothing; entries are appended after any already held, since the list is not cleared
        // first.
        while (!dec.finishedBy(seq_of_nr)) {
            QFAsnMPInfo tmp = new QFAsnMPInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Specific implementation of the FStruct.print() method.
     */
    public void print(java.io.PrintStream os, int indent) {
        // Elements are separated by a comma and line break, and the last is followed by a line
        // break; an empty list prints the header line, then the closing brace after indent spaces.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            } 
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((QFAsnMPInfo)e.nextElement()).print(os, (indent + 2));
            if (!e.hasMoreElements()) {
                os.println();
            } 
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Specific implementation of the FStruct.print() method.
     */
    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Specific implementation of the FStruct.toString() method.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

};
