/*
 * Carries one integer, ixFtptype, encoded as a SEQUENCE with a single INTEGER. The encode, decode
 * and text paths follow the same one-field pattern.
 */
package com.huawei.network.qasn.q_tools_xftp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryXFTPCfgInfoReq implements FStruct
{
    /**
     * Default -1 survives deserialize when the decoder yields null for the integer.
     */
    public int ixFtptype = -1;

    public QAsnQueryXFTPCfgInfoReq()
    {
    }

    public QAsnQueryXFTPCfgInfoReq(QAsnQueryXFTPCfgInfoReq arg)
    {
        this.ixFtptype = arg.ixFtptype;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(ixFtptype));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Must consume exactly the elements serialize wrote, in the same order: sequence start,
        // one integer, then finishedBy with the same number.
        int seq_nr = dec.deserializeSequence();
         BigInteger bi = dec.deserializeInteger();
         if (null != bi) { ixFtptype = bi.intValue(); }
         dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++) { os.print(' '); }
        os.print("ixFtptype = ");
        os.print(ixFtptype);
        os.println();

        for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os) { print(os, 0); }

    /**
     * Sends print output into an in-memory buffer. Closing the PrintStream flushes it before the
     * bytes become a String in the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
