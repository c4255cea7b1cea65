/*
 * Holds one integer, iConfirm, and encodes it as a SEQUENCE with a single INTEGER. deserialize
 * reads it back. print and toString render the same value as indented text.
 */
package com.huawei.network.qasn.q_tools_xftp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnChangeXFTPCfgInfoRsp implements FStruct
{
    /**
     * Starts at -1. deserialize leaves it at -1 when the decoder returns a null integer, so -1
     * also marks a value that was never decoded.
     */
    public int iConfirm = -1;

    public QAsnChangeXFTPCfgInfoRsp()
    {
    }

    public QAsnChangeXFTPCfgInfoRsp(QAsnChangeXFTPCfgInfoRsp arg)
    {
        this.iConfirm = arg.iConfirm;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number from serializeSequence is handed back to finishedBy after the last field. The
        // two calls bracket the field encodings and must stay paired.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iConfirm));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
         BigInteger bi = dec.deserializeInteger();
         if (null != bi) { iConfirm = bi.intValue(); }
         dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // For iConfirm = 3 at indent 0 the output is "{ -- SEQUENCE --", then "  iConfirm = 3",
        // then "}" with no trailing newline. A parent printing this value decides what follows the
        // brace.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++) { os.print(' '); }
        os.print("iConfirm = ");
        os.print(iConfirm);
        os.println();

        for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os) { print(os, 0); }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
