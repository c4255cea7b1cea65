/*
 * Combines an int identifier, a nested IP address and a nested SAP key into one fstru sequence,
 * with encoding, decoding, an indented printout and toString built on it. The int is written first
 * and the two nested structures follow, each encoding itself into the same encoder. deserialize
 * reads them in that order and fills the nested objects in place, so their existing instances are
 * reused rather than replaced.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import com.huawei.network.qasn.m_q_common.QAsnIPAddress;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//=================================================
// Sequence QAsnSdnIPUnnumbered
//=================================================
public class QAsnSdnIPUnnumbered
    implements FStruct
{
    /**
     * Starts at -1 and keeps that value after decoding whenever the decoder yields no integer.
     */
    public int iCtpOID = -1;
    public QAsnIPAddress oUnnumberedAddr = new QAsnIPAddress();
    public QAsnSdnSapKeyEx oUnnumberedCtp = new QAsnSdnSapKeyEx();

    public QAsnSdnIPUnnumbered()
    {}

    /**
     * Copies the int by value and each nested object through its own copy constructor; arg must be
     * non-null.
     */
    public QAsnSdnIPUnnumbered(QAsnSdnIPUnnumbered arg)
    {
        iCtpOID = arg.iCtpOID;
        oUnnumberedAddr = new QAsnIPAddress(arg.oUnnumberedAddr);
        oUnnumberedCtp = new QAsnSdnSapKeyEx(arg.oUnnumberedCtp);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number from the header reaches finishedBy only after both nested objects have
        // written their contents, which places them inside this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iCtpOID));
        oUnnumberedAddr.serialize(enc);
        oUnnumberedCtp.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves iCtpOID unchanged; otherwise intValue keeps the low 32 bits, so
        // 4294967298 (2^32 + 2) becomes 2.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            iCtpOID = bi.intValue();
        }
        oUnnumberedAddr.deserialize(dec);
        oUnnumberedCtp.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Both nested objects print at indent + 2 right after their label; the first two fields end
     * with a comma, the last with a bare newline, and the closing brace is left without a newline.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iCtpOID = ");
        os.print(iCtpOID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("oUnnumberedAddr = ");
        oUnnumberedAddr.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("oUnnumberedCtp = ");
        oUnnumberedCtp.print(os, indent + 2);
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
