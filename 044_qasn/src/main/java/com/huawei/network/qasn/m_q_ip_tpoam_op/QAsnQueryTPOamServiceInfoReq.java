package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamRes;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* QAsnQueryTPOamServiceInfoReq : SEQUENCE
*/
public class QAsnQueryTPOamServiceInfoReq implements FStruct
{
    /** 返回结构 QAsnTPOamRes */
    public QAsnTPOamRes oServiceRes = new QAsnTPOamRes();

    /** 操作者用户编号 INTEGER */
    public int iUserID = -1;


    /**
    * constructor for QAsnQueryTPOamServiceInfoReq.
    */
    public QAsnQueryTPOamServiceInfoReq()
    {
    }

    /**
    * constructor for QAsnQueryTPOamServiceInfoReq.
    * @param arg QAsnQueryTPOamServiceInfoReq
    */
    public QAsnQueryTPOamServiceInfoReq( QAsnQueryTPOamServiceInfoReq arg)
    {
        // Deep-copies the nested resource so the copy and arg can be changed independently.
        oServiceRes = new QAsnTPOamRes(arg.oServiceRes);
        iUserID = arg.iUserID;
    }

    /**
    * serializes this SEQUENCE structure using the given encoder.
    *
    * @param enc the encoder stream
    * @throws FStruException
    */
    public void serialize(Encoder enc) throws FStruException
    {
        // Both fields are mandatory and untagged; the order is resource first, then user id, and
        // deserialize must match it.
        int seq_nr = enc.serializeSequence();
        this.oServiceRes.serialize(enc);
        enc.serializeInteger( BigInteger.valueOf(iUserID));
        enc.finishedBy(seq_nr);
    }

    /**
    * Prepares to deserialize the SEQUENCE structure.
    * @param dec Decoder 解码器
    * @throws FStruException
    */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.oServiceRes.deserialize(dec);
        // A missing value leaves iUserID as it was (-1 when freshly constructed).
        BigInteger userIdValue = dec.deserializeInteger();
        if (null !=  userIdValue) {
            this.iUserID = userIdValue.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
    * prints out the content of this SEQUENCE structure.
    */
    public void print(PrintStream os, int indent)
    {
        // iUserID is the last field printed, so its line ends without a comma.
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
        os.print("oServiceRes = ");
        this.oServiceRes.print(os,indent + 2);
        os.println(',');
        for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
        os.print("iUserID = ");
        os.print(this.iUserID);
        os.println();
        for (int ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    /**
    * prints out the content of this SEQUENCE structure.
    */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * encodes and returns this structure as string.
     * @return result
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
