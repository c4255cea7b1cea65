/*
 * Holds an ordered list of QAsnETrunkFilterCondition items and moves it to and from an Encoder or
 * Decoder as one SEQUENCE OF, with each element encoding itself in list order. serialize and
 * deserialize bracket the elements with the number returned when the sequence is opened, which is
 * later passed to finishedBy. print and toString render the list as indented text.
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

public class QAsnETrunkFilterConditionList extends Vector implements FStruct {

    public QAsnETrunkFilterConditionList() {

        super();

    }

    /**
     * Adds the very same element objects as arg, in the same order, so both lists share their
     * elements rather than holding copies.
     */
    public QAsnETrunkFilterConditionList(final QAsnETrunkFilterConditionList arg) {

        super();

        final Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnETrunkFilterCondition) ((QAsnETrunkFilterCondition) e.nextElement()));

    }

    public void serialize(final Encoder enc) throws FStruException {

        final int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnETrunkFilterCondition) e.nextElement()).serialize(enc);    
        enc.finishedBy(seq_of_nr);

    }

    public void deserialize(final Decoder dec) throws FStruException {

        final int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty encoded sequence adds nothing.
        // Decoded elements are appended after any already held, because the list is not cleared
        // first.
        while (!dec.finishedBy(seq_of_nr)) {
            final QAsnETrunkFilterCondition tmp = new QAsnETrunkFilterCondition();
            tmp.deserialize(dec);    
            addElement(tmp);
        }

    }

    public void print(final PrintStream os, int indent) {

        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma goes before every element except the first, and a newline follows only the
            // last. With two elements at indent 0 the output is "{ -- SEQUENCE OF --", "  a,", "
            // b" and "}" on separate lines. An empty list prints the header line and then "}".
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            ((QAsnETrunkFilterCondition) e.nextElement()).print(os, indent + 2);    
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
