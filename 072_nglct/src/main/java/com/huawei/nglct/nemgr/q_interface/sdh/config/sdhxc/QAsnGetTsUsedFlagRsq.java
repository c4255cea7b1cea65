/*
 * Holds a reply that carries an integer time-slot usage flag and an error-info result, and
 * converts it to and from an encoded SEQUENCE through the fstru Encoder and Decoder. serialize and
 * deserialize walk the two fields in the same order, tsUsedFlag first, so changing the order on
 * one side breaks the other. print renders the fields in that same order as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 卫星时隙口时隙是否被占用结果
 * 1：标识已被占用
 * 0：标识未被占用
 *<p>
 * asn文件注释:<br>
 *本结果的名称是GetTsUsedFlagRsq    
 *本结果有2个元素:
 *	1、result---ErrInfoReturn	--:result值
 *	2、tsUsedFlag	--:时隙被占用标志
 </p>    
 */
@Deprecated
public class QAsnGetTsUsedFlagRsq implements FStruct
{

	// 时隙被占用标志
	public int tsUsedFlag;
	// result值
	public QAsnErrInfoReturn result;
	
	public QAsnGetTsUsedFlagRsq() 
	{
		// result must exist before deserialize runs, because deserialize fills it in place and
		// does not create it; tsUsedFlag starts at 0.
		result = new QAsnErrInfoReturn() ;
	}
	
	public QAsnGetTsUsedFlagRsq(QAsnGetTsUsedFlagRsq arg) 
	{

		this.tsUsedFlag = arg.tsUsedFlag ;
		// Builds a new result from arg.result so the copy does not share it with arg; arg must not
		// be null.
		this.result = new QAsnErrInfoReturn(arg.result) ;
	}
	
	public void serialize(Encoder enc) throws FStruException 
	{
		int seqNr = enc.serializeSequence();
		enc.serializeInteger(this.tsUsedFlag);
		this.result.serialize(enc);
		enc.finishedBy(seqNr);
	}
	
	public void deserialize(Decoder dec) throws FStruException 
	{
		int seqNr = dec.deserializeSequence();
		this.tsUsedFlag = dec.deserializeIntegerAsInt();
		this.result.deserialize(dec);
		dec.finishedBy(seqNr);
	}
	
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnGetTsUsedFlagRsq --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("tsUsedFlag = ");
		os.print(this.tsUsedFlag);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("result = ");
		this.result.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		// print ends with the closing brace and no newline, so the caller ends the line, as the
		// enclosing print methods do.
		os.print('}');

	}
	public void print(PrintStream os) {
		print(os,0);
	}

}
