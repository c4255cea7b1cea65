/*
 * Pairs a nested QAsnNBINeIPInfo with a BigInteger errCode, encoded as a SEQUENCE whose first
 * element is the nested structure's own encoding. deserialize reads the same two elements in the
 * same order and fills the existing neIpInfo in place.
 */
package com.huawei.network.qasn.qasnipgclimodel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNBIIPDataErr implements FStruct
{
    /**
     * Allocated at construction so deserialize can decode into it directly. The copy constructor
     * swaps in a new instance built from arg's.
     */
    public QAsnNBINeIPInfo neIpInfo = new QAsnNBINeIPInfo();

    public BigInteger errCode;

    public QAsnNBIIPDataErr()
    {
    }

    public QAsnNBIIPDataErr(QAsnNBIIPDataErr arg)
    {
        this.neIpInfo = new QAsnNBINeIPInfo(arg.neIpInfo);
        // errCode is shared with arg, which is enough because a BigInteger cannot be changed after
        // creation.
        this.errCode = arg.errCode;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        neIpInfo.serialize(enc);
        // errCode is passed to the encoder unchanged. It is null until assigned or decoded.
        enc.serializeInteger(errCode);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        neIpInfo.deserialize(dec);
        errCode = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) { os.print(' '); }
        os.print("neIpInfo = ");
        neIpInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) { os.print(' '); }
        os.print("errCode = ");
        // Calls toString on errCode, so print needs errCode to be set. For errCode = 7 at indent 0
        // this line reads "  errCode = 7".
        os.print(errCode.toString());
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
