/*
 * Holds an ordered list of route policy rules and encodes it as a sequence-of, with each element
 * serialized in list order between serializeSequenceOf and finishedBy. Decoding appends one new
 * rule per encoded element until finishedBy reports the end, and it does not clear the list first,
 * so existing entries stay ahead of the decoded ones. print lists the elements as indented text,
 * and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRoutePolicyRuleList extends Vector implements FStruct {
    public QAsnRoutePolicyRuleList() {
    }

    /**
     * Adds the same rule objects rather than copies, so a change to an element shows in both
     * lists; an element of any other type throws ClassCastException at the cast.
     */
    public QAsnRoutePolicyRuleList(QAsnRoutePolicyRuleList arg) {
        Enumeration elements = arg.elements();
        while(elements.hasMoreElements()){
            addElement((QAsnRoutePolicyRule) elements.nextElement());
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration elements = elements(); elements.hasMoreElements(); ) {
            ((QAsnRoutePolicyRule)elements.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy serves here as the end test: an empty encoded list stops the loop at once and
        // adds nothing.
        while (!(dec.finishedBy(seq_of_nr))) {
            QAsnRoutePolicyRule tmp = new QAsnRoutePolicyRule();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration elements = elements(); elements.hasMoreElements(); ) {
            // A comma and line break go before every element but the first, and a line break
            // follows only the last; with no elements only the header and the closing brace are
            // printed.
            if (!nonePrinted) os.println(',');else nonePrinted = false;
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            ((QAsnRoutePolicyRule)elements.nextElement()).print(os,indent+2);
            if (!elements.hasMoreElements()) os.println();
        }
        for (ii=0; ii<indent; ii++) os.print(' ');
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
