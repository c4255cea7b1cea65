/*
 * Pairs a nested resource key with an int ID in one fstru sequence and provides encoding,
 * decoding, an indented printout and toString. The key is written and read before the ID, so
 * changing that order on one side alone would break decoding of data produced by the other.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//=================================================
// Sequence QAsnSdnKeyAndID
//=================================================
public class QAsnSdnKeyAndID
    implements FStruct
{
    public QAsnUniResID oKey = new QAsnUniResID();
    /**
     * Starts at -1 and keeps that value after decoding when no integer comes back.
     */
    public int iID = -1;

    public QAsnSdnKeyAndID()
    {}

    public QAsnSdnKeyAndID(QAsnSdnKeyAndID arg)
    {
        oKey = new QAsnUniResID(arg.oKey);
        iID = arg.iID;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iID));
        enc.finishedBy(seq_nr);
    }

    /**
     * Refills oKey in place, then reads the ID; intValue keeps the low 32 bits, so a decoded
     * 4294967297 (2^32 + 1) becomes 1.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oKey.deserialize(dec);
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            iID = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 and iID 7 the output is '{ -- SEQUENCE --', '  oKey = ...,', '  iID = 7', then
     * '}' with no newline after it.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("oKey = ");
        oKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iID = ");
        os.print(iID);
        os.println();
        for (int ii = 0; ii < indent; ii++)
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
