/*
 * Holds an ordered list of RMON service entries in a raw Vector and encodes it as a sequence-of,
 * with each element encoding itself through QAsnPfmRmonService. serialize writes the elements in
 * index order, deserialize reads them until the decoder reports the end, and print lists them
 * between braces.
 */
package com.huawei.network.qasn.m_q_performance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPfmRmonServiceList extends Vector implements FStruct {
    public QAsnPfmRmonServiceList() {
        super();
    }
    /**
     * The new list holds the same element objects as arg, which are not copied, so a change to an
     * entry shows through both lists; an element that is not a QAsnPfmRmonService throws
     * ClassCastException.
     */
    public QAsnPfmRmonServiceList(QAsnPfmRmonServiceList arg) {
        super();
        Enumeration e;
        e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((QAsnPfmRmonService)e.nextElement());
        }
    }
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e;
        e = elements();
        while(e.hasMoreElements()) {
            ((QAsnPfmRmonService)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves as the loop test here and reports whether the sequence is exhausted.
        // An empty sequence adds nothing, and decoded entries are appended after any elements the
        // list already holds.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnPfmRmonService tmp = new QAsnPfmRmonService();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    /**
     * Elements are separated by a comma and newline, and only the last is followed by a plain
     * newline. An empty list prints just the header line and the closing brace at indent.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e;
        e = elements();
        while(e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii=0;ii<indent+2;ii++) {
                os.print(' ');
            }
            ((QAsnPfmRmonService)e.nextElement()).print(os, indent+2);
            if ( !e.hasMoreElements()){
                os.println();
            }
        }
        for (int ii=0;ii<indent;ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
