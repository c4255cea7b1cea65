/*
 * Encodes and decodes a request made of an integer user ID followed by a list of tunnel-policy
 * keys, both mandatory, as one fstru SEQUENCE. The integer is written as a BigInteger and narrowed
 * back to int on reading. print gives an indented text form that toString returns as a String.
 */
package com.huawei.network.qasn.m_q_ip_tnl_policy;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>
 * 
 * <pre>
 * QAsnGetTunnelByTnlPolicyReq ::= SEQUENCE
 * {
 *     userID INTEGER,
 *     tnlPolicyKeyList QAsnTnlPolicyKeyList
 * }
 * </pre>
 * 
 * </p>
 */
public class QAsnGetTunnelByTnlPolicyReq implements FStruct
{

    /**
     * Starts at -1 from the default constructor and is sent as -1 if never set.
     */
    public int userID;

    public QAsnTnlPolicyKeyList tnlPolicyKeyList;


    public QAsnGetTunnelByTnlPolicyReq()
    {
        userID = -1;
        tnlPolicyKeyList = new QAsnTnlPolicyKeyList();
    }

    public QAsnGetTunnelByTnlPolicyReq(final QAsnGetTunnelByTnlPolicyReq arg)
    {
        this.userID = arg.userID;
        // The list is copied through its own copy constructor rather than shared by reference.
        this.tnlPolicyKeyList = new QAsnTnlPolicyKeyList(arg.tnlPolicyKeyList);
    }

    public void serialize(final Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Widened to BigInteger for the encoder; every int value fits.
        enc.serializeInteger(BigInteger.valueOf(userID));
        tnlPolicyKeyList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null result leaves userID unchanged; otherwise intValue keeps only the low 32 bits, so
        // a decoded 4294967297 (2^32 + 1) becomes 1.
        if (null != bi)
        {
            userID = bi.intValue();
        }
        // Read after the integer to mirror serialize; swapping the order on either side would
        // misalign the decode.
        tnlPolicyKeyList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Both fields always print: the userID line ends with a comma, and the list line ends with a
     * newline before the closing brace.
     */
    public void print(final PrintStream os, final int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("tnlPolicyKeyList = ");
        tnlPolicyKeyList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // Closing the stream flushes the printed text into the buffer before conversion.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
