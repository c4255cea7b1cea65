/*
 * Holds a test case's detail result, made of a key, three result lists and an optional test count,
 * encoded as one sequence. serialize writes the four mandatory members in declaration order, then
 * writes poTestNo under implicit tag index 0 only when it is non-null. deserialize reads them back
 * in the same order, so both methods must change together.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsn2544TestCaseDetailResult implements FStruct{
	
	/**
	 * All four mandatory members are created eagerly so the methods can call into them without
	 * null checks; deserialize fills them in place.
	 */
	public QAsnUniResID oCaseKey=new QAsnUniResID();/* KEY@MANDATORY@*/ 
	public QAsn2544DelayResultList lstCaseDelayRlt=new QAsn2544DelayResultList();/* 延时事务结果列表@MANDATORY@*/ 
	public QAsn2544LossResultList lstCaseLossRlt=new QAsn2544LossResultList();/* 丢包事务结果列表@MANDATORY@*/ 
	public QAsn2544TMResultList lstCaseTMRlt=new QAsn2544TMResultList();/* 吞吐量事务列表@MANDATORY@*/ 
	public Integer poTestNo=null;/* 测试次数@OPTIONAL@*/ 

	 public QAsn2544TestCaseDetailResult(){
	}

/**
 * QAsn2544TestCaseDetailResult(QAsn2544TestCaseDetailResult arg)
 * @param arg - arg value to set to object
 *
 */
	 public QAsn2544TestCaseDetailResult(QAsn2544TestCaseDetailResult arg){
		// Each mandatory member is rebuilt by its own copy constructor, while poTestNo, an
		// immutable Integer, is shared.
		oCaseKey=new QAsnUniResID(arg.oCaseKey);
		lstCaseDelayRlt=new QAsn2544DelayResultList(arg.lstCaseDelayRlt);
		lstCaseLossRlt=new QAsn2544LossResultList(arg.lstCaseLossRlt);
		lstCaseTMRlt=new QAsn2544TMResultList(arg.lstCaseTMRlt);
		if(arg.poTestNo!=null){
			poTestNo=arg.poTestNo;
			}
	}

/**
 * serialize(Encoder enc)
 * @param enc - message payload serialization encoder
 *
 */
	public void serialize(Encoder enc) throws FStruException{
			int seq_nr = enc.serializeSequence();

		oCaseKey.serialize(enc);
		lstCaseDelayRlt.serialize(enc);
		lstCaseLossRlt.serialize(enc);
		lstCaseTMRlt.serialize(enc);
			if(poTestNo!=null){
				enc.setNextImplicit(Encoder.buildTag(2, 0));

				enc.serializeInteger(BigInteger.valueOf(poTestNo.intValue()));
			}		enc.finishedBy(seq_nr);
	}

/**
 * deserialize(Decoder dec)
 * @param dec  - message payload deserialization decoder
 *
 */
	public void deserialize(Decoder dec) throws FStruException{
			int seq_nr = dec.deserializeSequence();

		oCaseKey.deserialize(dec);
		lstCaseDelayRlt.deserialize(dec);
		lstCaseLossRlt.deserialize(dec);
		lstCaseTMRlt.deserialize(dec);
			// poTestNo is read only when isNextOptional returns false for tag index 0; it is
			// preset to 0, so a null integer from the decoder leaves 0 rather than null.
			if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
				poTestNo=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 0));
		BigInteger bi;
				bi = dec.deserializeInteger();
				if( null != bi){
					// intValue keeps only the low 32 bits of larger values.
					poTestNo = bi.intValue();
				}
			}		dec.finishedBy(seq_nr);
	}

/**
 * print(PrintStream os, int indent)
 *
 * @param os PrintStream - object print stream
 *
 * @param indent int - indentation
 *
 */
	public void print(PrintStream os, int indent){
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("oCaseKey = ");
		oCaseKey.print(os,indent+2);
		os.println(',');
		for(ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("lstCaseDelayRlt = ");
		lstCaseDelayRlt.print(os,indent+2);
		os.println(',');
		for(ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("lstCaseLossRlt = ");
		lstCaseLossRlt.print(os,indent+2);
		os.println(',');
		for(ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("lstCaseTMRlt = ");
		lstCaseTMRlt.print(os,indent+2);
		os.println(',');
		// With poTestNo null, the lstCaseTMRlt line keeps its trailing comma and the closing brace
		// follows.
		if(poTestNo!=null){
			for(ii=0; ii<indent+2; ii++) os.print(' ');
	 		os.print("poTestNo = ");
			os.print(poTestNo.toString());
			// poTestNo is the last member, so it ends with a plain newline instead of a comma.
			os.println();
		}
		for(ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

/**
 * print(PrintStream os)
 *
 * @param os PrintStream - object print stream
 *
 */
	public void print(PrintStream os){
		print(os,0);
	}

	@Override
	public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// print writes into this in-memory stream; close flushes it before the bytes are converted
		// with the platform default charset.
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return( baos.toString() );
	}
}
