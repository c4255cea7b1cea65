package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* QAsnResetTPOamTestRsp : SEQUENCE
*/
public class QAsnResetTPOamTestRsp implements FStruct
{
    /** 操作者用户编号 INTEGER */
    public int iUserID = -1;

    /** 测试相关信息 QAsnTPOamInfoList */
    public QAsnTPOamInfoList lstTPOamInfo = new QAsnTPOamInfoList();

    /** 返回结果 QAsnErrInfoReturn */
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();


    /**
    * constructor for QAsnResetTPOamTestRsp.
    */
    public QAsnResetTPOamTestRsp()
    {
    }

    /**
    * constructor for QAsnResetTPOamTestRsp.
    * @param arg QAsnResetTPOamTestRsp
    */
    public QAsnResetTPOamTestRsp( QAsnResetTPOamTestRsp arg)
    {
        // Both nested structures are deep-copied; only the int is copied by value.
        iUserID = arg.iUserID;
        lstTPOamInfo = new QAsnTPOamInfoList(arg.lstTPOamInfo);
        oResult = new QAsnErrInfoReturn(arg.oResult);
    }

    /**
    * serializes this SEQUENCE structure using the given encoder.
    *
    * @param enc the encoder stream
    * @throws FStruException
    */
    public void serialize(Encoder enc) throws FStruException
    {
        // All three fields are mandatory and untagged, so their order alone identifies them: user
        // id, info list, result.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf(iUserID));
        this.lstTPOamInfo.serialize(enc);
        this.oResult.serialize(enc);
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
        // A null integer leaves iUserID at its prior value, -1 on a new instance.
        BigInteger userIdValue = dec.deserializeInteger();
        if (null !=  userIdValue) {
            this.iUserID = userIdValue.intValue();
        }
        // The list must be read before the result, matching the write order.
        this.lstTPOamInfo.deserialize(dec);
        this.oResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
    * prints out the content of this SEQUENCE structure.
    */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
        os.print("iUserID = ");
        os.print(this.iUserID);
        os.println(',');
        for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
        os.print("lstTPOamInfo = ");
        this.lstTPOamInfo.print(os,indent + 2);
        os.println(',');
        for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
        os.print("oResult = ");
        this.oResult.print(os,indent + 2);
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
