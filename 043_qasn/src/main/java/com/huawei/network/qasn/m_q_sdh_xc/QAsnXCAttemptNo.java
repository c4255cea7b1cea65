/*
 * Holds one integer neID and a nested xcList, and maps them to and from an ASN.1-style SEQUENCE
 * through the fstru Encoder and Decoder. serialize and deserialize walk the fields in the same
 * order, neID then xcList, between opening the sequence and closing it with finishedBy on the
 * number it returned. print renders the same fields as indented text, and toString captures that
 * output as a String.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnXCAttemptNo implements FStruct {
    public int neID;
    public com.huawei.network.qasn.m_q_sdh_xc.QAsnNEXCAttemptNoList xcList = new com.huawei.network.qasn.m_q_sdh_xc.QAsnNEXCAttemptNoList();

    public QAsnXCAttemptNo() {
        // neID starts at -1, and deserialize leaves it there when the decoder returns a null
        // integer.
        neID = -1;
    }

    public QAsnXCAttemptNo(QAsnXCAttemptNo arg) {
        neID = arg.neID;
        xcList = new com.huawei.network.qasn.m_q_sdh_xc.QAsnNEXCAttemptNoList(arg.xcList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(java.math.BigInteger.valueOf(neID));

        xcList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        java.math.BigInteger bi = dec.deserializeInteger();
        // BigInteger.intValue keeps only the low 32 bits, so a decoded value outside the int range
        // wraps around.
        if (null != bi) neID = bi.intValue();

        xcList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii = 0;

        // Fields are printed at indent+2 and the closing brace at indent, with no trailing
        // newline, so the caller decides what follows the brace.
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("xcList = ");
        xcList.print(os, indent+2);
        os.println();

        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        // Closing ps flushes everything into baos before it is read, and toString decodes the
        // bytes with the platform default charset.
        print(ps); ps.close();
        return baos.toString();
    }

}
