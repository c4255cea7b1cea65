/*
 * Ordered list of match conditions kept in a raw Vector and encoded as a sequence-of, with each
 * item encoded by the element class itself. deserialize creates and decodes new elements until the
 * decoder reports the sequence-of finished, appending them in stream order after any elements
 * already held. print writes the items between braces, separated by commas, each indented two
 * spaces deeper than the list.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMatchConditionInfoList extends Vector implements FStruct {
    // Constructor *//
    public QAsnMatchConditionInfoList() {

    }

    // copy constructor *//
    public QAsnMatchConditionInfoList(QAsnMatchConditionInfoList arg) {

        QAsnMatchConditionInfo tmp;

        // Appends each element reference of arg in enumeration order without building new element
        // objects.
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {

            // The raw Vector accepts any object, so this cast throws ClassCastException if arg
            // holds anything other than a QAsnMatchConditionInfo.
            tmp = (QAsnMatchConditionInfo) e.nextElement();

            addElement(tmp);
        }

    }

    // encode begin *//
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        QAsnMatchConditionInfo tmp;

        Enumeration e = this.elements();

        while (e.hasMoreElements()) {

            tmp = (QAsnMatchConditionInfo) e.nextElement();

            // Elements are written in Vector order, and deserialize rebuilds them in that same
            // order.
            tmp.serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    // decode begin *//
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        QAsnMatchConditionInfo tmp;

        // The end check runs before each element, so an empty sequence-of adds nothing to the
        // list.
        while (!dec.finishedBy(seq_of_nr)) {
            tmp = new QAsnMatchConditionInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    //* print begin *//
    public void print(PrintStream os, int indent) {

        QAsnMatchConditionInfo tmp;

        int ii;

        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();

        while (e.hasMoreElements()) {
            // For two elements at indent 0, the output is the header line, then two spaces, the
            // first element and ",\n", then two spaces, the second element and "\n", and finally
            // "}".
            if (!nonePrinted) os.println(',');

            nonePrinted = false;

            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            tmp = (QAsnMatchConditionInfo) e.nextElement();

            tmp.print(os, indent + 2);

            // The newline after the last element puts the closing brace on its own line. An empty
            // list prints the header line and then the brace.
            if (!e.hasMoreElements()) os.println();
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
