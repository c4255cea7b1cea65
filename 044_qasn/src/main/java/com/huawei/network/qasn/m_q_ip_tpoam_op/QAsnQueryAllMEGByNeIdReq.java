/*
 * Carries a request made of a user number, an optional run-status flag, a list of NE identifiers
 * and an optional extension attribute list, and converts it to and from the fstru encoded form.
 * serialize and deserialize walk the same field order inside one sequence. Each optional field is
 * written or read only under its own implicit tag, so the two methods must be changed together.
 * The copy constructor builds a separate instance, print renders an indented text tree that nested
 * structures extend, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* QAsnQueryAllMEGByNeIdReq : SEQUENCE
*/
public class QAsnQueryAllMEGByNeIdReq implements FStruct
{
    /** 操作者用户编号 INTEGER */
    public int iUserID = -1;

    /** 是否只查询状态运行的业务 INTEGER (OPTIONAL) */
    public Integer poIgnoreRunStatus = null;

    /** neID列表 QAsnNEIDList */
    public QAsnNEIDList neIDList = new QAsnNEIDList();

    /** 扩展属性列表 QAsnNVSList (OPTIONAL) */
    public QAsnNVSList poExAttrList = null;


    /**
    * constructor for QAsnQueryAllMEGByNeIdReq.
    */
    public QAsnQueryAllMEGByNeIdReq()
    {
    }

    /**
    * constructor for QAsnQueryAllMEGByNeIdReq.
    * @param arg QAsnQueryAllMEGByNeIdReq
    */
    public QAsnQueryAllMEGByNeIdReq( QAsnQueryAllMEGByNeIdReq arg)
    {
        iUserID = arg.iUserID;
        // Integer values are immutable, so sharing the source's Integer is enough; nested
        // structures go through their own copy constructors instead.
        if(arg.poIgnoreRunStatus != null)
        {
            poIgnoreRunStatus = arg.poIgnoreRunStatus;
        }
        // The NE list is rebuilt through QAsnNEIDList's copy constructor rather than shared with
        // arg.
        neIDList = new QAsnNEIDList(arg.neIDList);
        if(arg.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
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
        // The number returned here identifies the open sequence and must reach finishedBy after
        // every member is written. Members go out in the order iUserID, poIgnoreRunStatus,
        // neIDList, poExAttrList, which is the order deserialize reads.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf(iUserID));
        if(this.poIgnoreRunStatus != null){
        	// An absent optional field is left out entirely; when present it is tagged (2, 0), the
        	// same pair deserialize tests with isNextOptional.
        	enc.setNextImplicit(Encoder.buildTag(2, 0));
        	enc.serializeInteger( BigInteger.valueOf(this.poIgnoreRunStatus));
        }
        this.neIDList.serialize(enc);
        if(this.poExAttrList != null){
        	// Tag (2, 1) differs from the run-status tag, so the decoder can tell which optional
        	// follows neIDList.
        	enc.setNextImplicit(Encoder.buildTag(2, 1));
        	this.poExAttrList.serialize(enc);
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
        // If the decoder yields null, iUserID keeps its current value, which is -1 on a fresh
        // instance.
        BigInteger userIdValue = dec.deserializeInteger();
        if (null !=  userIdValue) {
            this.iUserID = userIdValue.intValue();
        }
        // A false answer from isNextOptional means the tagged field is present. When it is absent
        // the field is not reset, so an instance decoded twice keeps the earlier value.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
        	// Starts at 0 so that a present field whose integer decodes to null ends up 0 rather
        	// than null.
        	this.poIgnoreRunStatus = new Integer(0);
        	// The implicit tag must be set before reading, mirroring setNextImplicit in serialize.
        	dec.setNextImplicit(Decoder.buildTag(2, 0));
        	BigInteger ignoreRunStatusValue = dec.deserializeInteger();
        	if (null !=  ignoreRunStatusValue) {
            	this.poIgnoreRunStatus = ignoreRunStatusValue.intValue();
        	}
        }
        this.neIDList.deserialize(dec);
        if(!dec.isNextOptional(Decoder.buildTag(2, 1))){
        	this.poExAttrList = new QAsnNVSList();
        	dec.setNextImplicit(Decoder.buildTag(2, 1));
        	this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
    * prints out the content of this SEQUENCE structure.
    */
    public void print(PrintStream os, int indent)
    {
        // Members are indented indent + 2 and nested structures are handed that same depth. With
        // indent 0, members start at two spaces and a nested member's own members at four. The
        // closing brace returns to indent with no trailing newline.
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
        os.print("iUserID = ");
        os.print(this.iUserID);
        os.println(',');
        if(this.poIgnoreRunStatus != null){
            for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
            os.print("poIgnoreRunStatus = ");
            os.print(this.poIgnoreRunStatus.toString());
            os.println(',');
        }
        for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
        os.print("neIDList = ");
        this.neIDList.print(os,indent + 2);
        os.println(',');
        if(this.poExAttrList != null){
            for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
            os.print("poExAttrList = ");
            this.poExAttrList.print(os,indent + 2);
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
        // Closing the PrintStream flushes it before the buffer is turned into a String using the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
