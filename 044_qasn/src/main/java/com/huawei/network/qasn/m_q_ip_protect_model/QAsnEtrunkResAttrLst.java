/*
 * Holds an ordered list of QAsnEtrunkResAttr entries and encodes or decodes it as one SEQUENCE OF,
 * with each entry writing or reading its own fields in list order. The number returned by the
 * opening call marks the sequence, and the same number is passed to finishedBy afterwards. print
 * and toString give an indented text view of the entries.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEtrunkResAttrLst extends Vector implements FStruct {

    public QAsnEtrunkResAttrLst() {

        super();

    }

    /**
     * Only the references are copied: the new list holds the same entry objects as arg.
     */
    public QAsnEtrunkResAttrLst(final QAsnEtrunkResAttrLst arg) {

        super();

        final Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnEtrunkResAttr) ((QAsnEtrunkResAttr) e.nextElement()));

    }

    public void serialize(final Encoder enc) throws FStruException {

        final int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnEtrunkResAttr) e.nextElement()).serialize(enc);    
        enc.finishedBy(seq_of_nr);

    }

    public void deserialize(final Decoder dec) throws FStruException {

        final int seq_of_nr = dec.deserializeSequenceOf();
        // Entries are decoded until finishedBy reports the end of this sequence. They are added
        // after any entries already present, and none are added for an empty sequence.
        while (!dec.finishedBy(seq_of_nr)) {
            final QAsnEtrunkResAttr tmp = new QAsnEtrunkResAttr();
            tmp.deserialize(dec);    
            addElement(tmp);
        }

    }

    public void print(final PrintStream os, int indent) {

        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Every entry after the first is preceded by a comma and a line break. The final entry
            // is followed by a line break alone, before the indented closing brace.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            ((QAsnEtrunkResAttr) e.nextElement()).print(os, indent + 2);    
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');    

    }

    public void print(final PrintStream os) {

        this.print(os, 0);

    }
    public String toString() {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();

    }

}
