/*
 * Holds a record built from a nested pwkey, an optional poVrID, three BigInteger values, a peerIP
 * octet string, and an optional list and integer mask. The encoding order is pwkey, poVrID under
 * tag (2, 0), pwID, inLabel, outLabel, peerIP, the list under tag (2, 1) and the mask under tag
 * (2, 2). deserialize reads in that same order and fills the pwkey instance created with the
 * object. print and toString render the fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPW implements FStruct
{
    /**
     * Created up front because serialize, deserialize and print call into it without a null check.
     */
    public QAsnUniResID pwkey = new QAsnUniResID();

    public BigInteger poVrID = null;

    /**
     * pwID, inLabel and outLabel are written and printed without null checks, so they must be set
     * before serialize or print.
     */
    public BigInteger pwID;

    public BigInteger inLabel;

    public BigInteger outLabel;

    public byte[] peerIP;

    public QAsnNVSList poExAttrList = null;

    /**
     * Held as an Integer rather than a BigInteger. Encoding widens it, and decoding narrows it
     * with intValue.
     */
    public Integer poCompOperMask = null;

    public QAsnPW()
    {
    }

    public QAsnPW(QAsnPW arg)
    {
        // Deep-copies the key, while the BigInteger fields are shared because BigInteger is
        // immutable.
        pwkey = new QAsnUniResID(arg.pwkey);
        if (arg.poVrID != null)
        {
            poVrID = arg.poVrID;
        }
        pwID = arg.pwID;
        inLabel = arg.inLabel;
        outLabel = arg.outLabel;
        // arg.peerIP must be non-null because its length is read. The copy keeps the two objects
        // from sharing the array.
        peerIP = new byte[arg.peerIP.length];
        System.arraycopy(arg.peerIP, 0, peerIP, 0, arg.peerIP.length);
        if (arg.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poCompOperMask != null)
        {
            poCompOperMask = arg.poCompOperMask;
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        pwkey.serialize(enc);
        if (poVrID != null)
        {
            // The optional poVrID sits between pwkey and pwID, so deserialize checks for tag (2,
            // 0) right after the key.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poVrID);
        }
        enc.serializeInteger(pwID);
        enc.serializeInteger(inLabel);
        enc.serializeInteger(outLabel);
        enc.serializeOctetString(peerIP);
        if (poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }
        if (poCompOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            // For example, a mask of 7 is encoded as BigInteger 7 under tag (2, 2).
            enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        pwkey.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poVrID = dec.deserializeInteger();
        }
        pwID = dec.deserializeInteger();
        inLabel = dec.deserializeInteger();
        outLabel = dec.deserializeInteger();
        peerIP = dec.deserializeOctetString();
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            // The mask is set to 0 first, so a mask that is present but decodes to null ends as 0
            // rather than null.
            poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger maskValue = dec.deserializeInteger();
            if (null != maskValue)
                poCompOperMask = maskValue.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("pwkey = ");
        pwkey.print(os, indent + 2);
        os.println(',');
        // Only poVrID and the two trailing optional fields are skipped when unset. The key, the
        // three numbers and peerIP always print.
        if (poVrID != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poVrID = ");
            os.print(poVrID.toString());
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("pwID = ");
        os.print(pwID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("inLabel = ");
        os.print(inLabel.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("outLabel = ");
        os.print(outLabel.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("peerIP = ");
        os.print(FStruFormat.convertToString(peerIP));
        os.println(',');
        if (poExAttrList != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (poCompOperMask != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poCompOperMask = ");
            os.print(poCompOperMask.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        // Prints at indent 0.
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
