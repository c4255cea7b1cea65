/*
 * Holds a request to stop a loopback test and converts it to and from a tagged sequence through
 * the Encoder and Decoder, with a text dump. All four fields are mandatory and are written and
 * read in one fixed order: user ID, NE ID, session ID, key. The copy constructor gives the new
 * object its own session ID array. print lays the fields out one per line, and toString returns
 * that text.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKey;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <p>
 * TP-OAM停止环回请求
 * </p>
 */
public class QAsnStopTPOamLbReq
    implements FStruct
{
    // 用户ID
    public int userID = -1; // Default SS Value

    // 网元ID
    public int neID = -1; // Default SS Value

    // 请求会话ID
    public byte[] strSessionID;

    // 查询点key
    public QAsnTPOamResKey oKey = new QAsnTPOamResKey();

    public QAsnStopTPOamLbReq()
    {
    }

    /**
     * Reading arg.strSessionID.length throws NullPointerException if the source has no session ID.
     * oKey is rebuilt through its own copy constructor.
     */
    public QAsnStopTPOamLbReq(QAsnStopTPOamLbReq arg)
    {
        userID = arg.userID;
        neID = arg.neID;
        strSessionID = new byte[arg.strSessionID.length];
        System.arraycopy(arg.strSessionID, 0, strSessionID, 0,
            arg.strSessionID.length);
        oKey = new QAsnTPOamResKey(arg.oKey);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // seqNr must be passed to finishedBy once all four fields are written, closing the
        // sequence.
        int seqNr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeOctetString(strSessionID);
        oKey.serialize(enc);

        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seqNr = dec.deserializeSequence();

        // When the decoder gives null, userID and neID keep their current values, -1 on a fresh
        // object. Larger values wrap through intValue's 32-bit truncation.
        BigInteger biUserID = dec.deserializeInteger();
        if (null != biUserID)
        {
            userID = biUserID.intValue();
        }
        BigInteger biNeID = dec.deserializeInteger();
        if (null != biNeID)
        {
            neID = biNeID.intValue();
        }
        strSessionID = dec.deserializeOctetString();
        oKey.deserialize(dec);

        dec.finishedBy(seqNr);
    }

    /**
     * Each field line gets indent + 2 spaces, and oKey is printed with indent + 2 as its base. The
     * closing brace is left without a newline for the caller.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("strSessionID = ");
        os.print(FStruFormat.convertToString(strSessionID));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("oKey = ");
        oKey.print(os, indent + 2);

        os.println();

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        // print output is captured in a byte buffer and then decoded with the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }
}
