/*
 * Builds a request that pairs a user ID with a list of LSP status entries and encodes, decodes and
 * prints the two as one sequence. serialize writes userID and then lets lspStatusList write
 * itself. deserialize reads them in the same order, so the order must not change on either side.
 * The status list is created by both constructors and decoded in place, so it must never be null
 * when these methods run.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 配置LSP状态请求
 * <ul>
 * <li> -- SEQUENCE
 * </ul>
 */
public class QAsonSetLspStatusReq
    implements FStruct
{
    /**
     * 用户ID
     */
    public int  userID;

    /**
     * 状态列表
     */
    public QAsonLspStatusList  lspStatusList;

    /**
     * Constructs an empty QAsonSetLspStatusReq.
     */
    public QAsonSetLspStatusReq()
    {
        userID = -1;
        // The list is created here because serialize, deserialize and print all call methods on
        // lspStatusList without a null check.
        lspStatusList = new QAsonLspStatusList();

    }

    /**
     * Constructs a QAsonSetLspStatusReq by copying 'arg'.
     */
    public QAsonSetLspStatusReq(QAsonSetLspStatusReq arg)
    {
        userID = arg.userID;
        // The status list is rebuilt through its own copy constructor, so adding to or removing
        // from this request's list leaves arg's list unchanged.
        lspStatusList = new QAsonLspStatusList(arg.lspStatusList);

    }

    /**
     * Serialize the record to an Encoder
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The default -1 is encoded as-is when userID was never assigned.
        enc.serializeInteger(BigInteger.valueOf(userID));
        lspStatusList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize the record from a Decoder
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger userIDValue = dec.deserializeInteger();
        if (null != userIDValue)
        {
            // A null decoded value leaves userID unchanged. Otherwise only the low 32 bits are
            // kept, so 4294967297 becomes 1.
            userID = userIDValue.intValue();
        }
        // Decodes into the list that already exists rather than a new one.
        lspStatusList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the record to a PrintStream.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for ( int ii = 0 ; ii < indent+2 ; ii++ )
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for ( int ii = 0 ; ii < indent+2 ; ii++ )
        {
            os.print(' ');
        }
        os.print("lspStatusList = ");
        // With userID 5, print(os, 0) gives "{ -- SEQUENCE --", "  userID = 5,", "  lspStatusList
        // = " followed by the list's own text, a line break, and "}".
        lspStatusList.print(os,indent+2);
        os.println();

        for ( int ii  = 0 ; ii < indent ; ii++ )
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os,0);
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
