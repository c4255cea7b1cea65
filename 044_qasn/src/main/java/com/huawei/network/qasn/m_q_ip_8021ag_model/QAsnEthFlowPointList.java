/*
 * Keeps an ordered list of flow points in a raw Vector and encodes them as a sequence-of,
 * serializing each element in list order. deserialize appends decoded points until the decoder
 * reports that the sequence is finished, and print lays them out separated by commas. Every
 * element must be a QAsnEthFlowPoint, since each loop casts to that type.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEthFlowPointList extends Vector implements FStruct
{

    /**
     * constructor
     */
    public QAsnEthFlowPointList() {
        super();
    }

    /**
     * Copies the list but not its points. The new list holds the same element references, so a
     * change to a point through one list shows in the other.
     */
    public QAsnEthFlowPointList(QAsnEthFlowPointList arg)
    {
        super();
        Enumeration e = arg.elements();
        QAsnEthFlowPoint el;
        while(e.hasMoreElements())
        {
            el = (QAsnEthFlowPoint)e.nextElement();
            addElement(el);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnEthFlowPoint el;

        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            el = (QAsnEthFlowPoint)e.nextElement();
            el.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is the loop test and runs before each element, so an empty encoded list adds
        // nothing. Decoded points are appended after any points the list already holds.
        while (dec.finishedBy(seq_of_nr) == false) {
            QAsnEthFlowPoint tmp = new QAsnEthFlowPoint();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        QAsnEthFlowPoint el;
        boolean first = true;

        // Elements are separated by a comma and line break, and the last one is followed by a
        // plain newline. An empty list prints the header line and then the closing brace.
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (first == false) {
                os.println(',');
            }
            first = false;

            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            el = (QAsnEthFlowPoint)e.nextElement();
            el.print(os, indent + 2);
            if (e.hasMoreElements() == false) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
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
