/*
 * Holds an integer userID, a required eTrunkInfoList and an optional poTaskFlg byte array, and
 * encodes or decodes them as one sequence through the fstru Encoder and Decoder. Fields are
 * written and read in that order, with the byte array under an implicit tag that the decoder
 * checks before reading it. print and toString render an indented text view, showing the bytes
 * through FStruFormat.convertToString.
 */
package com.huawei.network.qasn.m_q_ip_protect_op;

import com.huawei.network.qasn.m_q_ip_protect_model.QAsnETrunkTrackBFDInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnETrunkTrackBFDReq implements FStruct
{

    /**
     * Stays -1 until set or decoded; it is always written, as an untagged integer first in the
     * sequence.
     */
    public int userID = -1; // REQUIRED 用户ID

    public QAsnETrunkTrackBFDInfoList eTrunkInfoList = new QAsnETrunkTrackBFDInfoList(); // REQUIRED Trunk track
                                                                                         // bfd创建参数列表

    public byte[] poTaskFlg = null; // OPTIONAL 任务标识

    public QAsnETrunkTrackBFDReq()
    {
    }

    /**
     * Copies userID by value, the list through its copy constructor and the flag bytes into a new
     * array, so the copy shares no array with arg.
     */
    public QAsnETrunkTrackBFDReq(QAsnETrunkTrackBFDReq arg)
    {
        this.userID = arg.userID;
        this.eTrunkInfoList = new QAsnETrunkTrackBFDInfoList(arg.eTrunkInfoList);
        if (arg.poTaskFlg != null)
        {
            this.poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg, 0, arg.poTaskFlg.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(this.userID));

        this.eTrunkInfoList.serialize(enc);

        if (this.poTaskFlg != null)
        {
            // The implicit tag covers only the next element written, so it must directly precede
            // serializeOctetString.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poTaskFlg);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            this.userID = bi.intValue();
        }

        this.eTrunkInfoList.deserialize(dec);

        // The flag is read only when isNextOptional returns false for the tag; when it is absent,
        // poTaskFlg keeps its previous value rather than being reset to null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poTaskFlg = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("eTrunkInfoList = ");
        this.eTrunkInfoList.print(os, indent + 2);
        os.println(',');

        if (this.poTaskFlg != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poTaskFlg = ");
            os.print(FStruFormat.convertToString(this.poTaskFlg));
            os.println();
        }

        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * EN Convert object to a string.
     * ZH-CN 用字符串的形式解释对象。
     * EN@return The information of the object.
     * ZH-CN@return 以字符串表现的对象信息。
     */
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
