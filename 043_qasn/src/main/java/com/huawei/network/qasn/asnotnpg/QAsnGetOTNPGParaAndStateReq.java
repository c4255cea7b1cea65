/*
 * Holds a query for OTN PG parameters and state: a user ID, a flag choosing whether to read from
 * the NE, a PG list and an optional attribute template. The first three fields are always encoded,
 * while the template is encoded only when it is non-null, under an implicit tag built from (2, 0),
 * and deserialize uses that same tag to tell whether it is present. isFromNE starts as false by
 * Java default, unlike userID, which starts at -1.
 */
package com.huawei.network.qasn.asnotnpg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * attrTemplate stays null unless set or decoded, and null means the optional element is left out
 * of both the encoding and the printout.
 */
public class QAsnGetOTNPGParaAndStateReq implements FStruct
{
    // 用户id
    public int         userID = -1;
    // 是否从网元查询
    public boolean       isFromNE;
    //PG列表
    public QAsnOTNPGList pgList = new QAsnOTNPGList();
    // 查询多个实例时,查询模板
    public QAsnOTNPGParaStateTemplate 	attrTemplate = null;

    /**
     * 构造函数
     */
    public QAsnGetOTNPGParaAndStateReq()
    {}
    
    /**
     * 拷贝构造函数
     */
    public QAsnGetOTNPGParaAndStateReq(QAsnGetOTNPGParaAndStateReq arg)
    {
        userID = arg.userID;
        isFromNE = arg.isFromNE;
        pgList = new QAsnOTNPGList(arg.pgList);
        // A null template stays null in the copy, so the optional element remains absent when the
        // copy is encoded.
        if(arg.attrTemplate != null){
        	attrTemplate = new QAsnOTNPGParaStateTemplate(arg.attrTemplate);
        }
    }    

    /**
     * 序列化方法
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        
        enc.serializeInteger(BigInteger.valueOf(userID));
        // isFromNE is written as a plain boolean, and deserialize assigns the decoded value
        // directly without a null check.
        enc.serializeBoolean(isFromNE);
        
        pgList.serialize(enc);
        if(attrTemplate != null){
        	// The implicit tag is set immediately before the template is serialized and must equal
        	// the tag deserialize tests for; changing it on one side only would stop a present
        	// template from being recognised.
        	enc.setNextImplicit(Encoder.buildTag(2, 0));
            attrTemplate.serialize(enc);
        }
        
        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化方法
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        
        BigInteger biUserID = dec.deserializeInteger();
        if (null != biUserID)
        {
        	userID = biUserID.intValue();
        }    
        isFromNE = dec.deserializeBoolean();
        pgList.deserialize(dec);
        
        // A false result from isNextOptional means the tagged element is present; when the element
        // is absent, attrTemplate keeps its current value (null on a fresh object) and is not
        // reset.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
        	attrTemplate = new QAsnOTNPGParaStateTemplate();
            // The same implicit tag is set just before decoding, so the template is read under the
            // tag it was written with.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            attrTemplate.deserialize(dec);
        }
        
        dec.finishedBy(seq_nr);
    }

    /**
     *  打印方法
     */
    public void print(PrintStream os, int indent) 
    {
            os.println("{ -- SEQUENCE --");

            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("userID = ");
            os.print(userID);
            os.println(',');
        
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("isFromNE = ");
            os.print(isFromNE);
            os.println(',');
            
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("pgList = ");
            pgList.print(os, indent + 2);
            // 可选字段缺省时以换行结束
            if (attrTemplate != null) os.println(',');
            else os.println();
            
            // The template is printed only when present, mirroring the encoding, and as the last
            // field its line ends without a comma.
            if (attrTemplate != null)
            {
            	for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            	os.print("attrTemplate = ");
            	attrTemplate.print(os, indent + 2);
            	os.println();
            }
        
            for (int ii = 0; ii < indent; ++ii) os.print(' ');
            os.print('}');
    }

    public void print(PrintStream os)
    {
            print(os, 0);
    }
    
    /**
     * toString（）
     */
    public String toString()
    {
        // print output is gathered in a byte buffer that is read only after the stream is closed
        // and flushed.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();

            return (baos.toString());
    }
}
