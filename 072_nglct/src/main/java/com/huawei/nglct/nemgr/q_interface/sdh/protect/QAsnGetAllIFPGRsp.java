/*
 * Wraps a result and a pglist and encodes, decodes and prints them as one sequence, result first
 * in each direction. Keeping serialize and deserialize in the same order lets the decoded fields
 * line up with the encoded ones. print writes no header, only the indented fields.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *QAsnGetAllIFPGRsp
 */
@Deprecated
public class QAsnGetAllIFPGRsp implements FStruct
{
	public QAsnErrInfoReturn result;
	/**
	 * Its type differs from the pglist in the other replies; it is set in both constructors.
	 */
	public QAsnIFPGInfoList pglist;
	/**
	 *Constructor
	 */ 
	public QAsnGetAllIFPGRsp()
	{
		result = new QAsnErrInfoReturn();
		pglist = new QAsnIFPGInfoList();
	}
	/**
	 *Constructor
	 */ 
	public QAsnGetAllIFPGRsp(QAsnGetAllIFPGRsp arg)
	{
		result = new QAsnErrInfoReturn(arg.result);
		pglist = new QAsnIFPGInfoList(arg.pglist);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	public void serialize(Encoder enc)
		throws FStruException
	{
		// The sequence number is returned to finishedBy after the two nested encodes.
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		pglist.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
	 */
	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// result is read before pglist, the same order serialize used.
		result.deserialize(dec);
		pglist.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
	 */
	public void print(PrintStream os, int indent)
	{
		// The brace opens on the caller's line. Field lines get indent + 2 spaces, and the closing
		// brace gets indent spaces.
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		result.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("pglist = ");
		pglist.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
	 */
	public void print(PrintStream os)
	{
		print(os, 0);
	}

}
