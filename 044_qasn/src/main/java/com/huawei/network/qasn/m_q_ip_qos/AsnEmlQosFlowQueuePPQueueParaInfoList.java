/*
 * Keeps the ordered entries of the lstPPQueueParaInfo field of AsnEmlQosFlowQueuePPParaInfo and
 * encodes them as a SEQUENCE OF, with each AsnEmlQosFlowQueuePPQueueParaInfo element serializing
 * itself in list order. Decoding mirrors this, building one element per encoded entry and
 * appending it. print and toString give the same layout as the sibling lists.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ¶ÓÁÐ³éÏó
 */
public class AsnEmlQosFlowQueuePPQueueParaInfoList extends Vector implements FStruct {

    public AsnEmlQosFlowQueuePPQueueParaInfoList() {
        super();
    }

    /**
     * Element references are added as they are, so the copy and the source share the element
     * objects.
     */
    public AsnEmlQosFlowQueuePPQueueParaInfoList(AsnEmlQosFlowQueuePPQueueParaInfoList source) {
        super();
        for(Enumeration e = source.elements(); e.hasMoreElements();)
            addElement((AsnEmlQosFlowQueuePPQueueParaInfo) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for(Enumeration e = elements(); e.hasMoreElements();)
            ((AsnEmlQosFlowQueuePPQueueParaInfo) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * The loop checks for the end before reading, so it handles an empty sequence. Any elements
     * already present stay ahead of the decoded ones.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            AsnEmlQosFlowQueuePPQueueParaInfo tmp = new AsnEmlQosFlowQueuePPQueueParaInfo();

            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Every element after the first is preceded by a comma and a line break. The last one is
     * followed by a line break, so the brace starts its own line.
     */
    public void print(PrintStream os, int indent ) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnEmlQosFlowQueuePPQueueParaInfo) e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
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
