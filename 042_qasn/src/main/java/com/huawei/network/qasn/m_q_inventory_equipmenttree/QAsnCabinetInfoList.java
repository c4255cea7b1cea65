/*
 * A growable list of QAsnCabinetInfo records built on a raw Vector. It is encoded as a SEQUENCE OF
 * by serializing each element in index order. Decoding appends one new record per encoded entry
 * until the decoder reports the block finished, and print lays the elements out one per indented
 * line.
 */
package com.huawei.network.qasn.m_q_inventory_equipmenttree;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCabinetInfoList extends Vector implements FStruct {

    public QAsnCabinetInfoList() {
    }
    /**
     * Shallow copy: the new list holds the same QAsnCabinetInfo objects as arg, and any element of
     * another type raises ClassCastException.
     */
    public QAsnCabinetInfoList(final QAsnCabinetInfoList arg){
        java.util.Enumeration e = arg.elements();
        while(e.hasMoreElements())
            addElement((QAsnCabinetInfo)e.nextElement());
    }
    
    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        java.util.Enumeration e = this.elements();
        while (e.hasMoreElements())
            ((QAsnCabinetInfo)e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Appends to the existing contents; an empty encoded sequence adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCabinetInfo tmp = new QAsnCabinetInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    
    /**
     * Two elements print as the header, the first element, a comma and line break, the second
     * element and a line break, then the indented closing brace. An empty list prints only the
     * header line and the brace.
     */
    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration         e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');

            nonePrinted = false;

            for (int ii = 0; ii<indent+2; ++ii) os.print(' ');
            ((QAsnCabinetInfo)e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int i=0; i<indent; ++i) os.print(' ');
        os.print('}');
    }
    
    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps); ps.close();
        return baos.toString();
    }
}
