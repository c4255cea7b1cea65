/*
 * Describes a request to start a TPOAM DM measurement: the operator's user number, the OAM
 * identity, a session ID byte string, and three optional fields for parameters, a best-effort flag
 * and a continuous-loss flag. serialize writes the mandatory members first and then each optional
 * one present, under implicit tags (2, 0), (2, 1) and (2, 2) in that order. deserialize reads in
 * the same order and creates or fills an optional only when isNextOptional reports it present. The
 * copy constructor rebuilds nested objects and the byte array. print and toString give an indented
 * text view.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamDMPara;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
* QAsnStartTPOamDMReq : SEQUENCE
*/
public class QAsnStartTPOamDMReq implements FStruct
{
    /** 操作者用户编号 INTEGER */
    public int iUserID = -1;

    /** OAM的标识 QAsnTPOamInfo */
    public QAsnTPOamInfo oamInfo = new QAsnTPOamInfo();

    /** 会话ID OCTET STRING */
    public byte[] strSessionID = null;

    /** 配置参数 QAsnTPOamDMPara (OPTIONAL) */
    public QAsnTPOamDMPara poPara = null;

    /** 表示是否用于恢复Best effort模式下的自动DM测量, 可缺省optional. 缺省为0 INTEGER (OPTIONAL) */
    public Integer poBestEffort = null;

    /** 是否为连续丢包启动 INTEGER (OPTIONAL) */
    public Integer poIsContinue = null;


    /**
    * constructor for QAsnStartTPOamDMReq.
    */
    public QAsnStartTPOamDMReq()
    {
    }

    /**
    * constructor for QAsnStartTPOamDMReq.
    * @param arg QAsnStartTPOamDMReq
    */
    public QAsnStartTPOamDMReq( QAsnStartTPOamDMReq arg)
    {
        // Copies every field from arg; the optional nested parameters and Integers are copied only
        // when non-null, leaving the defaults otherwise.
        iUserID = arg.iUserID;
        oamInfo = new QAsnTPOamInfo(arg.oamInfo);
        {
            // The session ID goes into a new array of equal length, so later byte changes in
            // either object do not show in the other.
            strSessionID = new byte[arg.strSessionID.length];
            System.arraycopy (arg.strSessionID, 0, strSessionID, 0, arg.strSessionID.length);
        }
        if(arg.poPara != null)
        {
            poPara = new QAsnTPOamDMPara(arg.poPara);
        }
        if(arg.poBestEffort != null)
        {
            poBestEffort = arg.poBestEffort;
        }
        if(arg.poIsContinue != null)
        {
            poIsContinue = arg.poIsContinue;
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
        // All members, including nested oamInfo and poPara, must be written between
        // serializeSequence and finishedBy(seq_nr).
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf(iUserID));
        this.oamInfo.serialize(enc);
        // The session ID is written as an octet string directly after oamInfo; deserialize reads
        // it back at the same point.
        enc.serializeOctetString(strSessionID);
        if(this.poPara != null){
        	// The nested parameter structure takes tag (2, 0) in place of its own, so deserialize
        	// must set the same implicit tag before calling poPara.deserialize.
        	enc.setNextImplicit(Encoder.buildTag(2, 0));
        	this.poPara.serialize(enc);
        }
        if(this.poBestEffort != null){
        	// The best-effort flag is tagged (2, 1), one step after the parameter tag.
        	enc.setNextImplicit(Encoder.buildTag(2, 1));
        	enc.serializeInteger( BigInteger.valueOf(this.poBestEffort));
        }
        if(this.poIsContinue != null){
        	// The continuous-loss flag uses (2, 2), the last of the three optional tags, and is
        	// written last.
        	enc.setNextImplicit(Encoder.buildTag(2, 2));
        	enc.serializeInteger( BigInteger.valueOf(this.poIsContinue));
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
        // A null decoded value leaves iUserID unchanged, -1 on a fresh instance.
        BigInteger userIdValue = dec.deserializeInteger();
        if (null !=  userIdValue) {
            this.iUserID = userIdValue.intValue();
        }
        this.oamInfo.deserialize(dec);
        // The session ID is replaced with whatever array the decoder returns.
        this.strSessionID = dec.deserializeOctetString();
        // A new QAsnTPOamDMPara is made only when the tag (2, 0) element is present; otherwise
        // poPara keeps its previous value.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
        	this.poPara = new QAsnTPOamDMPara();
        	dec.setNextImplicit(Decoder.buildTag(2, 0));
        	this.poPara.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1))){
        	// Preset to 0 so a present flag whose integer decodes to null ends up 0 instead of
        	// null.
        	this.poBestEffort = new Integer(0);
        	dec.setNextImplicit(Decoder.buildTag(2, 1));
        	BigInteger bestEffortValue = dec.deserializeInteger();
        	if (null !=  bestEffortValue) {
            	this.poBestEffort = bestEffortValue.intValue();
        	}
        }
        // Each optional is checked in turn. For example, a message with only the continuous-loss
        // flag skips the first two blocks and fills poIsContinue alone.
        if(!dec.isNextOptional(Decoder.buildTag(2, 2))){
        	this.poIsContinue = new Integer(0);
        	dec.setNextImplicit(Decoder.buildTag(2, 2));
        	BigInteger isContinueValue = dec.deserializeInteger();
        	if (null !=  isContinueValue) {
            	this.poIsContinue = isContinueValue.intValue();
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
        os.print("oamInfo = ");
        this.oamInfo.print(os,indent + 2);
        os.println(',');
        for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
        os.print("strSessionID = ");
        // The byte array is rendered as text by FStruFormat.convertToString rather than printed as
        // raw bytes.
        os.print(FStruFormat.convertToString(this.strSessionID));
        os.println(',');
        if(this.poPara != null){
            for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
            os.print("poPara = ");
            this.poPara.print(os,indent + 2);
            os.println(',');
        }
        if(this.poBestEffort != null){
            for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
            os.print("poBestEffort = ");
            os.print(this.poBestEffort.toString());
            os.println(',');
        }
        if(this.poIsContinue != null){
            for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
            os.print("poIsContinue = ");
            os.print(this.poIsContinue.toString());
            // The poIsContinue line ends with a plain newline rather than a comma.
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
        // The PrintStream is closed to flush its text before the buffer becomes a String.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
