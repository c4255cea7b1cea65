/*
 * Carries a two-field response, an int userID and a QAsnErrInfoReturn result, encoded as one
 * sequence through the fstru Encoder and Decoder. Both directions process the fields in the same
 * order, and deserialize decodes into the result object made by the constructor. print and
 * toString produce an indented text form.
 */
package com.huawei.network.qasn.m_q_sdh_trail;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExportAllSDHTrailsRsp implements FStruct
{
    public int userID;                                      /* Mandatory */
    public QAsnErrInfoReturn result;                        /* Mandatory */

    /**
     * result is created up front because deserialize decodes into it rather than replacing it.
     */
    public QAsnExportAllSDHTrailsRsp()
    {
        this.userID = -1;
        this.result = new QAsnErrInfoReturn();
    }

    /**
     * userID is copied by value, and result is duplicated through its own copy constructor, so the
     * two responses share no nested object.
     */
    public QAsnExportAllSDHTrailsRsp(QAsnExportAllSDHTrailsRsp arg)
    {
        this.userID = arg.userID;
        this.result = new QAsnErrInfoReturn(arg.result);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // userID is encoded through BigInteger.valueOf, so the constructor's -1 is encoded as -1.
        enc.serializeInteger(BigInteger.valueOf(userID));
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A null from the decoder leaves userID at its current value, which is -1 for a new
        // instance.
        BigInteger bi = dec.deserializeInteger();

        if (null != bi)
        {
            userID = bi.intValue();
        }

        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * userID prints as a raw int followed by a comma; result prints nested at indent + 2 with no
     * comma, and the closing brace is written without a newline.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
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
