/*
 * Request structure carrying userID, emsID and a vbIndex. It is encoded as one sequence (two
 * integers, then the nested index), decoded in that same order, and printable as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 删除VB请求结构体。
 */
@Deprecated
public class QAsnDeleteVBReq implements FStruct
{
	public BigInteger userID;
	public BigInteger emsID;
	public QAsnVBIndex vbIndex;
	
	/**
	 * Only vbIndex is created here, so userID and emsID stay null until assigned or deserialized,
	 * and print needs both set.
	 */
	public QAsnDeleteVBReq()
    {
		vbIndex = new QAsnVBIndex();
    }

	/**
	 * The BigInteger IDs are shared with arg, which is harmless because BigInteger is immutable,
	 * while vbIndex is rebuilt through its constructor taking arg.
	 */
	public QAsnDeleteVBReq(QAsnDeleteVBReq arg)
    {
		userID = arg.userID;
		emsID = arg.emsID;
		vbIndex = new QAsnVBIndex(arg.vbIndex);
    }
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;

		seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(userID);
		enc.serializeInteger(emsID);
		vbIndex.serialize(enc);
				
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;

		seq_nr = dec.deserializeSequence();

		userID = dec.deserializeInteger();
		emsID = dec.deserializeInteger();
		vbIndex.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0, this prints the header line, then userID, emsID and vbIndex each on its own
	 * line indented two spaces with commas between them. The closing brace goes at column 0 with
	 * no trailing newline.
	 */
	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("userID = ");
		os.print(userID.toString());
		os.println(',');
		
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("emsID = ");
		os.print(emsID.toString());
		os.println(',');
		
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("vbIndex = ");
		vbIndex.print(os, indent + 2);
		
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
