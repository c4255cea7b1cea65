/*
 * Pairs an integer ID with a list of VR records and converts the pair to and from one encoded
 * SEQUENCE. serialize and deserialize take the two fields in the same order, integer first and
 * then the list, and hand the list to QAsnVrInfoList, which handles each QAsnVrInfo in turn. print
 * and toString render that nesting as indented text.
 */
package com.huawei.network.qasn.m_q_inventory_ip_common_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeVrInfo implements FStruct {
    public int neID;

    public QAsnVrInfoList lstVrInfo;

    public QAsnNeVrInfo() {
        // -1 marks an ID that was never set, and deserialize leaves it in place when the decoder
        // yields no integer.
        neID = -1;
        lstVrInfo = new QAsnVrInfoList();
    }

    public QAsnNeVrInfo(QAsnNeVrInfo arg) {
        neID = arg.neID;
        // A new list is built, but that list's constructor adds the same QAsnVrInfo objects, so
        // the entries are shared with arg.
        lstVrInfo = new QAsnVrInfoList(arg.lstVrInfo);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        lstVrInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi)
            neID = bi.intValue();
        lstVrInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("lstVrInfo = ");
        lstVrInfo.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
