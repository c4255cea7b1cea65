/*
 * Reports a change in a port's LLDP neighbour data as an event type integer followed by a
 * QAsnPortLLDPDetail. Both fields are required and are encoded as one sequence with no tags.
 * Serialize and deserialize handle them in that order, and the detail uses its own methods. Print
 * shows both fields as indented name = value lines.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * -- LLDP变化
 * QAsnPortLLDPChgRpt ::= SEQUENCE {
 *     eventType     INTEGER,             -- 0 邻居信息增加 ; 1 邻居信息超时被删除
 *     portLLDPAttr  QAsnPortLLDPDetail   -- 属性详细信息
 * }
 * */
public class QAsnPortLLDPChgRpt implements FStruct {
    /**
     * portLLDPAttr is created up front because deserialize fills the existing object rather than
     * making a new one. eventType stays -1 if the decoder returns null for it.
     */
    public QAsnPortLLDPChgRpt() {
        eventType = -1;
        portLLDPAttr = new QAsnPortLLDPDetail();
    }

    /**
     * The copy gets its own QAsnPortLLDPDetail, built by that class's copy constructor, rather
     * than sharing the source's object.
     */
    public QAsnPortLLDPChgRpt(QAsnPortLLDPChgRpt arg) {
        eventType = (arg).eventType;
        portLLDPAttr = new QAsnPortLLDPDetail((arg).portLLDPAttr);
    }

    public void serialize(Encoder enc) throws FStruException {

        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf((eventType)));

        ((portLLDPAttr)).serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Values outside the int range lose their high-order bits through intValue.
        BigInteger eventTypeVal = dec.deserializeInteger();

        if (null != eventTypeVal) {
            eventType = eventTypeVal.intValue();
        }

        (portLLDPAttr).deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {

        int ii;
        os.println('{' + " -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("eventType = ");
        os.print((eventType));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("portLLDPAttr = ");
        ((portLLDPAttr)).print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints at indent 0 into a byte buffer, then closes the stream so all output is flushed
     * before it is converted to a String.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * -- 0 邻居信息增加 ; 1 邻居信息超时被删除
     * */
    public int eventType;
    /**
     * -- 属性详细信息
     * */
    public QAsnPortLLDPDetail portLLDPAttr;
}
