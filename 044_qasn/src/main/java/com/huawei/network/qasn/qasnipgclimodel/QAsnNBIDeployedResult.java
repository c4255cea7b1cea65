/*
 * Pairs a nested QAsnNBINeIPInfo with a BigInteger result and a byte-array resultFile, encoded as
 * one SEQUENCE. serialize and deserialize delegate to neIpInfo first, so its encoding sits inside
 * this one. The order neIpInfo, result, resultFile must match on both sides.
 */
package com.huawei.network.qasn.qasnipgclimodel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNBIDeployedResult implements FStruct
{
    /**
     * Created up front so deserialize can decode into it in place. The copy constructor replaces
     * it with a new instance built from arg's.
     */
    public QAsnNBINeIPInfo neIpInfo = new QAsnNBINeIPInfo();

    /**
     * Assigned straight from the decoder with no default and no narrowing to int, so it stays null
     * until set or decoded.
     */
    public BigInteger result;

    public byte[] resultFile;

    public QAsnNBIDeployedResult()
    {
    }

    public QAsnNBIDeployedResult(QAsnNBIDeployedResult arg)
    {
        this.neIpInfo = new QAsnNBINeIPInfo(arg.neIpInfo);
        // BigInteger values cannot be changed, so sharing arg's result is enough. resultFile gets
        // a new array because arrays can be modified.
        this.result = arg.result;
        this.resultFile = new byte [arg.resultFile.length];
        System.arraycopy(arg.resultFile, 0, this.resultFile, 0, arg.resultFile.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        neIpInfo.serialize(enc);
        enc.serializeInteger(result);
        enc.serializeOctetString(resultFile);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Decodes into the existing neIpInfo object, overwriting its fields instead of allocating
        // a new one.
        neIpInfo.deserialize(dec);
        result = dec.deserializeInteger();
        resultFile = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) { os.print(' '); }
        os.print("neIpInfo = ");
        // The nested print begins on the current line after "neIpInfo = " and ends at its closing
        // brace. The comma printed next therefore lands directly after that brace.
        neIpInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) { os.print(' '); }
        os.print("result = ");
        os.print(result.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) { os.print(' '); }
        os.print("resultFile = ");
        os.print(FStruFormat.convertToString(resultFile));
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
