/*
 * Holds a request of four integers (a user ID and three more values), and converts it to and from
 * an encoded sequence through the FStruct Encoder and Decoder. The four values are written and
 * read in the same fixed order, so they are matched by position only. Reordering the lines in one
 * method without the other would swap the values between fields. print and toString render an
 * indented text view.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetBfdInfoByDevIDReq implements FStruct {
    /**
     * All four fields start at -1. Each keeps -1 after decoding if its integer is not returned.
     */
    public int iUserID = -1; public int neID = -1; public int iPeerNeID = -1; public int iBindServiceType = -1;

    public QAsnGetBfdInfoByDevIDReq() {
    }

    public QAsnGetBfdInfoByDevIDReq(QAsnGetBfdInfoByDevIDReq arg) {
        iUserID = arg.iUserID; neID = arg.neID; iPeerNeID = arg.iPeerNeID; iBindServiceType = arg.iBindServiceType; }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(iPeerNeID));
        enc.serializeInteger(BigInteger.valueOf(iBindServiceType));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Each integer is read into its own local and assigned only when non-null, so one missing
        // value leaves just that field unchanged.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) iUserID = bi.intValue();
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) neID = bi1.intValue();
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) iPeerNeID = bi2.intValue();
        BigInteger bi3 = dec.deserializeInteger();
        // intValue keeps the low 32 bits, so a decoded 4294967296 (2^32) gives 0.
        if (null != bi3) iBindServiceType = bi3.intValue();
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("iPeerNeID = ");
        os.print(iPeerNeID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("iBindServiceType = ");
        os.print(iBindServiceType);
        // Only the last field ends without a comma. The brace line follows at the caller's indent.
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // The text is built in a byte buffer and returned after close flushes the stream.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
