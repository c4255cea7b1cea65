package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* QAsnResetTPOamTestReq : SEQUENCE
* 测试信息列表
*/
public class QAsnResetTPOamTestReq implements FStruct
{
    /** 操作者用户编号 INTEGER */
    public int iUserID = -1;

    /** 测试相关信息 QAsnTPOamInfoList */
    public QAsnTPOamInfoList lstTPOamInfo = new QAsnTPOamInfoList();

    /** 是否可以Best Effort 收集数据0：不允许Best Effort；1、允许 Best Effort,; ;缺省值为0 INTEGER (OPTIONAL) */
    public Integer poBestEffort = null;


    /**
    * constructor for QAsnResetTPOamTestReq.
    */
    public QAsnResetTPOamTestReq()
    {
    }

    /**
    * constructor for QAsnResetTPOamTestReq.
    * @param arg QAsnResetTPOamTestReq
    */
    public QAsnResetTPOamTestReq( QAsnResetTPOamTestReq arg)
    {
        // The list is deep-copied; poBestEffort stays null when absent so the copy encodes the
        // same optional set.
        iUserID = arg.iUserID;
        lstTPOamInfo = new QAsnTPOamInfoList(arg.lstTPOamInfo);
        if(arg.poBestEffort != null)
        {
            poBestEffort = arg.poBestEffort;
        }
    }

    /**
    * serializes this SEQUENCE structure using the given encoder.
    *
    * @param enc the encoder stream
    * @throws FStruException
    */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Order is user id, info list, then the optional best-effort flag under context tag 0;
        // deserialize reads them in this order.
        enc.serializeInteger( BigInteger.valueOf(iUserID));
        this.lstTPOamInfo.serialize(enc);
        // When null, nothing is written for poBestEffort.
        if(this.poBestEffort != null){
        	enc.setNextImplicit(Encoder.buildTag(2, 0));
        	enc.serializeInteger( BigInteger.valueOf(this.poBestEffort));
        }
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
        BigInteger userIdValue = dec.deserializeInteger();
        if (null !=  userIdValue) {
            this.iUserID = userIdValue.intValue();
        }
        this.lstTPOamInfo.deserialize(dec);
        // Read only if the next element is tagged [2,0]; absent means poBestEffort stays null, and
        // present but decoding to null gives 0.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
        	this.poBestEffort = new Integer(0);
        	dec.setNextImplicit(Decoder.buildTag(2, 0));
        	BigInteger bestEffortValue = dec.deserializeInteger();
        	if (null !=  bestEffortValue) {
            	this.poBestEffort = bestEffortValue.intValue();
        	}
        }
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
        // poBestEffort is printed only when set and is the final field, so it ends with a plain
        // newline.
        if(this.poBestEffort != null){
            for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
            os.print("poBestEffort = ");
            os.print(this.poBestEffort.toString());
            os.println();
        }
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
