/*
 * Holds an ordered sequence of detailed test case results as a Vector. It converts to and from a
 * sequence-of encoding by handing each element to that element's own serialize and deserialize.
 * print writes the elements inside braces, separated by commas.
 */
package com.huawei.network.qasn.m_q_nml_y1564_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnY1564TestCaseDetailResultList extends Vector implements FStruct {
    public QAsnY1564TestCaseDetailResultList() {
    }

    public QAsnY1564TestCaseDetailResultList(QAsnY1564TestCaseDetailResultList arg) {
        Enumeration e = arg.elements();

        while(e.hasMoreElements()) {
            this.addElement((QAsnY1564TestCaseDetailResult)((QAsnY1564TestCaseDetailResult)e.nextElement()));
        }

    }

    /**
     * Elements are written in Vector order; an empty list produces a sequence-of with nothing
     * inside.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        while(e.hasMoreElements()) {
            ((QAsnY1564TestCaseDetailResult)((QAsnY1564TestCaseDetailResult)e.nextElement())).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends decoded elements to whatever the list already holds. The loop stops when finishedBy
     * reports the end of the sequence-of, so an empty encoding adds nothing.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while(!dec.finishedBy(seq_of_nr)) {
            QAsnY1564TestCaseDetailResult tmp = new QAsnY1564TestCaseDetailResult();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    /**
     * At indent 0, two elements print as the header line, then each element at two spaces: the
     * first followed by a comma and newline, the last by a plain newline, then the closing brace.
     * An empty list prints only the header and the brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        int ii;
        Enumeration e = this.elements();
        while(e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((QAsnY1564TestCaseDetailResult)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for(ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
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
