/*
 * Reports one device as an int id, two big-integer type ids and a version held as bytes, encoded
 * as one sequence in that field order. serialize widens devId to a BigInteger so all three ids use
 * the same integer encoding, and deserialize narrows it back. The copy constructor copies the byte
 * array but shares the BigIntegers. print writes a fixed four-field block, and toString returns
 * it.
 */
package com.huawei.network.qasn.m_q_pms_reschg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Report of a device added to PMS: its id, type, version type and product version.
 */
public class QAsnPMSDevInfoRpt implements FStruct
{
    public int devId;

    public BigInteger devTypeId;

    public BigInteger devVerTypeId;

    public byte[] strDevVersion;

    public QAsnPMSDevInfoRpt()
    {
    }

    public QAsnPMSDevInfoRpt(QAsnPMSDevInfoRpt arg)
    {
        devId = arg.devId;
        devTypeId = arg.devTypeId;
        devVerTypeId = arg.devVerTypeId;
        // A null source array leaves strDevVersion null instead of throwing.
        if (arg.strDevVersion != null)
        {
            strDevVersion = new byte[arg.strDevVersion.length];
            System.arraycopy(arg.strDevVersion, 0, strDevVersion, 0, arg.strDevVersion.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf lets the int go through the same serializeInteger call as the two
        // big-integer ids.
        enc.serializeInteger(BigInteger.valueOf(devId));
        enc.serializeInteger(devTypeId);
        enc.serializeInteger(devVerTypeId);
        enc.serializeOctetString(strDevVersion);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bidevId = dec.deserializeInteger();
        // A null result leaves devId at its current value, 0 on a new object; intValue keeps only
        // the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
        if (null != bidevId)
        {
            devId = bidevId.intValue();
        }
        devTypeId = dec.deserializeInteger();
        devVerTypeId = dec.deserializeInteger();
        strDevVersion = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Every field is mandatory here, so separators are written directly without a nonePrinted
        // flag: commas after the first three fields and a newline after the last.
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("devId = ");
        os.print(devId);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("devTypeId = ");
        os.print(devTypeId);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("devVerTypeId = ");
        os.print(devVerTypeId);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strDevVersion = ");
        os.print(FStruFormat.convertToString(strDevVersion));
        os.println();
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
