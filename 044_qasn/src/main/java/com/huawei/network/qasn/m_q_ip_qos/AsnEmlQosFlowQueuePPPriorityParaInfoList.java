/*
 * Keeps the ordered entries of the lstPPPriorityParaInfo field of AsnEmlQosFlowQueuePPParaInfo and
 * encodes them as a SEQUENCE OF in list order. Decoding creates one new
 * AsnEmlQosFlowQueuePPPriorityParaInfo per element until the decoder reports the end. print nests
 * each entry's text two spaces deeper than the list.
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
 * µÈ¼¶²ÎÊý
 */
public class AsnEmlQosFlowQueuePPPriorityParaInfoList extends Vector implements FStruct {

    public AsnEmlQosFlowQueuePPPriorityParaInfoList() {
        super();
    }

    /**
     * The copy holds the same entry objects as the source, not copies of them.
     */
    public AsnEmlQosFlowQueuePPPriorityParaInfoList(AsnEmlQosFlowQueuePPPriorityParaInfoList source) {
        super();
        for(Enumeration e = source.elements(); e.hasMoreElements();)
            addElement((AsnEmlQosFlowQueuePPPriorityParaInfo) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for(Enumeration e = elements(); e.hasMoreElements();)
            ((AsnEmlQosFlowQueuePPPriorityParaInfo) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * New entries are appended after any already held, and nothing is added when the encoded
     * sequence is empty.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            AsnEmlQosFlowQueuePPPriorityParaInfo tmp = new AsnEmlQosFlowQueuePPPriorityParaInfo();

            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * With two entries at indent 2, each entry starts four spaces in and the first is followed by
     * a comma. The brace closes at two spaces with no newline after it.
     */
    public void print(PrintStream os, int indent ) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnEmlQosFlowQueuePPPriorityParaInfo) e.nextElement()).print(os, indent+2);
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
