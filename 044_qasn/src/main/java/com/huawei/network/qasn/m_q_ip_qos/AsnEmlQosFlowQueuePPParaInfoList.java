/*
 * Keeps an ordered list of AsnEmlQosFlowQueuePPParaInfo objects and encodes it as a SEQUENCE OF,
 * writing each element in list order between the open and finish calls. Decoding builds and
 * appends one new element per entry until the decoder reports the sequence finished.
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
 * ¶ÓÁÐ¶Îµ÷¶ÈËã·¨²ÎÊý
 */
public class AsnEmlQosFlowQueuePPParaInfoList extends Vector implements FStruct {

    public AsnEmlQosFlowQueuePPParaInfoList() {
        super();
    }

    /**
     * Adds the very element objects of the source, so both lists share them and a change to one
     * element shows in both.
     */
    public AsnEmlQosFlowQueuePPParaInfoList(AsnEmlQosFlowQueuePPParaInfoList source) {
        super();
        for(Enumeration e = source.elements(); e.hasMoreElements();)
            addElement((AsnEmlQosFlowQueuePPParaInfo) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for(Enumeration e = elements(); e.hasMoreElements();)
            ((AsnEmlQosFlowQueuePPParaInfo) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * The end test runs before each element, so an empty encoded sequence adds nothing. Elements
     * already in the list stay, and the new ones follow them.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            AsnEmlQosFlowQueuePPParaInfo tmp = new AsnEmlQosFlowQueuePPParaInfo();

            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * A comma goes before every element but the first, and a newline goes after the last. An empty
     * list prints the header line followed directly by the brace.
     */
    public void print(PrintStream os, int indent ) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnEmlQosFlowQueuePPParaInfo) e.nextElement()).print(os, indent+2);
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
