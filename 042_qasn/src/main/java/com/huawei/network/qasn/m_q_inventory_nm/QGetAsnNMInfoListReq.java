/*
 * Carries a request made of a required user ID and an optional nmID, and converts it to and from
 * the encoder's sequence form and to an indented text dump. serialize and deserialize must walk
 * the fields in the same order: userID first, then nmID under the implicit tag built from (2, 0).
 * Each sequence is opened and closed with the same returned handle. toString goes through print,
 * which writes the nmID line only when that field is non-null.
 */
package com.huawei.network.qasn.m_q_inventory_nm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询网管列表请求结构类(必填项:userID)
 */
public class QGetAsnNMInfoListReq implements FStruct
{
    /**
     * 用户ID (必填)
     */
    public int userID = -1;


    /**
     * 网管ID (可选)
     */
    public Integer nmID = null;

    public QGetAsnNMInfoListReq()
    {
    }


    /**
     * Copies both fields; nmID stays null when the source's nmID is null, so an absent field stays
     * absent in the copy.
     */
    public QGetAsnNMInfoListReq(QGetAsnNMInfoListReq arg)
    {
        this.userID = arg.userID;

        if (null != arg.nmID)
        {
            this.nmID = arg.nmID;
        }

    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The handle returned here must be passed to finishedBy at the end so the encoder can
        // close this sequence around the fields written in between.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(this.userID));

        if (null != this.nmID)
        {
            // Overrides the tag of the next integer only, so the decoder can tell the optional
            // field apart from whatever follows; deserialize must use the same tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.nmID.intValue()));
        }


        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // A null result leaves userID at its prior value, -1 on a fresh object; intValue keeps
        // only the low 32 bits of a number outside int range.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            this.userID = bi.intValue();
        }



        // A false answer from isNextOptional for this tag means the field is present, so it is
        // read; otherwise nmID keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Starts nmID at 0, so a null integer from the decoder still marks the field as
            // present, with value 0.
            this.nmID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            if (null != bi)
            {
                this.nmID = bi.intValue();
            }
        }


        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent)
    {
        int ii;
        // For indent 0, userID 5 and nmID 7 the output is the header line, then "  userID = 5,",
        // then "  nmID = 7", then a closing brace with no trailing newline.
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("userID = ");

        os.print(this.userID);
        os.println(',');


        if (null != this.nmID)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("nmID = ");

            os.print(this.nmID.toString());
            os.println();
        }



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


    /**
     * Captures print(os, 0) in a byte buffer and returns it decoded with the platform default
     * charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        PrintStream ps = new PrintStream(baos);

        print(ps);

        ps.close();

        return baos.toString();
    }

}
