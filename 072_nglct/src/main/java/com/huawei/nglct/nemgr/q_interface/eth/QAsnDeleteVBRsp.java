/*
 * Reply structure holding only an error-info result, which it encodes and decodes as a one-member
 * sequence and prints as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 删除VB返回结构体。
 */
@Deprecated
public class QAsnDeleteVBRsp implements FStruct
{
	public QAsnErrInfoReturn result;
	
	public QAsnDeleteVBRsp()
    {
		result = new QAsnErrInfoReturn();
    }

	/**
	 * result is rebuilt from arg.result through its constructor, so arg must not be null.
	 */
	public QAsnDeleteVBRsp(QAsnDeleteVBRsp arg)
    {
		result = new QAsnErrInfoReturn(arg.result);
    }
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;

		seq_nr = enc.serializeSequence();
		
		result.serialize(enc);
			
		enc.finishedBy(seq_nr);
	}
	
	/**
	 * result is filled in place inside the sequence that the opening handle marks, and finishedBy
	 * then closes it.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;

		seq_nr = dec.deserializeSequence();

		result.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}

	/**
	 * No comma follows the single member, and the closing brace is printed at indent spaces
	 * without a newline, leaving the caller to end the line.
	 */
	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("result = ");
		result.print(os, indent + 2);
		os.println();
		
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}

		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
