/*
 * A Vector of QAsnONECreateInfo records that encodes as a sequence-of, handing each element to the
 * record's own serialize or deserialize. Its text dump lists the records separated by commas.
 */
package com.huawei.network.qasn.m_q_inventory_one;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnONECreateInfoList extends Vector implements FStruct {
    public QAsnONECreateInfoList() {
    }

    /**
     * Adds the same record objects held by p_from, not copies, so a change made through either
     * list shows in both. An element of another type fails the cast.
     */
    public QAsnONECreateInfoList(QAsnONECreateInfoList p_from) {
        for (Enumeration e = p_from.elements();e.hasMoreElements();)
            addElement((QAsnONECreateInfo)e.nextElement());
    }

    public void serialize(Encoder ec) throws FStruException {
        int seq_of_nr = ec.serializeSequenceOf();
        for (Enumeration e = elements();e.hasMoreElements();)
            ((QAsnONECreateInfo)e.nextElement()).serialize(ec);
        ec.finishedBy(seq_of_nr);
    }

    /**
     * finishedBy is the loop test here. Each pass decodes one record until the decoder reports the
     * handle done, so an empty sequence-of adds nothing. New records are appended after any
     * elements already in the list.
     */
    public void deserialize(Decoder dc) throws FStruException {
        int seq_of_nr = dc.deserializeSequenceOf();
        while (!dc.finishedBy(seq_of_nr)) {
            QAsnONECreateInfo tmp = new QAsnONECreateInfo();
            tmp.deserialize(dc);
            addElement(tmp);
        }
    }

    /**
     * Records are separated by ",\n", and a newline follows the last one. An empty list prints
     * only the header line and the closing brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        int ii;
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (ii = 0;ii < indent + 2;ii ++)
                os.print(' ');
            ((QAsnONECreateInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (ii = 0; ii < indent; ii ++)
            os.print(' ');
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
