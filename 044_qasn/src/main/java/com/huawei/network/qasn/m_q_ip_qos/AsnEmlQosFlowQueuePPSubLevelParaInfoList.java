/*
 * Keeps the ordered AsnEmlQosFlowQueuePPSubLevelParaInfo entries of the lstPPSubLevelParaInfo
 * field of AsnEmlQosFlowQueuePPParaInfo and encodes them as a SEQUENCE OF in list order. Decoding
 * reads entries until the decoder reports the sequence finished, adding a new object for each.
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
 * ×Ó¶ÓÁÐ³éÏó
 */
public class AsnEmlQosFlowQueuePPSubLevelParaInfoList extends Vector implements FStruct {

    public AsnEmlQosFlowQueuePPSubLevelParaInfoList() {
        super();
    }

    /**
     * Shares the source's element objects rather than copying them.
     */
    public AsnEmlQosFlowQueuePPSubLevelParaInfoList(AsnEmlQosFlowQueuePPSubLevelParaInfoList source) {
        super();
        for(Enumeration e = source.elements(); e.hasMoreElements();)
            addElement((AsnEmlQosFlowQueuePPSubLevelParaInfo) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for(Enumeration e = elements(); e.hasMoreElements();)
            ((AsnEmlQosFlowQueuePPSubLevelParaInfo) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decoded entries go after any the list already holds, and an empty encoded sequence leaves
     * the list as it was.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            AsnEmlQosFlowQueuePPSubLevelParaInfo tmp = new AsnEmlQosFlowQueuePPSubLevelParaInfo();

            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * For one entry at indent 0, the output is the header line, two spaces, the entry's own text,
     * a line break, and a closing brace with no newline.
     */
    public void print(PrintStream os, int indent ) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnEmlQosFlowQueuePPSubLevelParaInfo) e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * The text printed into the in-memory buffer is returned as a String decoded with the platform
     * default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();
        return baos.toString();
    }

}
