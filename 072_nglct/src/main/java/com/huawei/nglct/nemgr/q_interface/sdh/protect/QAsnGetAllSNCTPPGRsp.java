/*
 * Holds a result and a pglist, and encodes, decodes and prints them as one sequence. Encoding and
 * decoding both handle result first, and that shared order lets a decoded object mirror the
 * encoded one. The copy constructor rebuilds both parts from arg, and print writes a header
 * followed by indented fields.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *QAsnGetAllSNCTPPGRsp
 */
@Deprecated
public class QAsnGetAllSNCTPPGRsp implements FStruct
{
	public QAsnErrInfoReturn result;
	/**
	 * Set with new in both constructors, so it is non-null on a fresh or copied object.
	 */
	public QAsnPGInfoList pglist;
	/**
	 *Constructor
	 */ 
	public QAsnGetAllSNCTPPGRsp()
	{
		result = new QAsnErrInfoReturn();
		pglist = new QAsnPGInfoList();
	}
	/**
	 *Constructor
	 */ 
	public QAsnGetAllSNCTPPGRsp(QAsnGetAllSNCTPPGRsp arg)
	{
		result = new QAsnErrInfoReturn(arg.result);
		pglist = new QAsnPGInfoList(arg.pglist);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	public void serialize(Encoder enc)
		throws FStruException
	{
		// The number is returned to finishedBy once both parts are encoded.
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
		// result is decoded first, matching serialize; both methods must change together.
		result.deserialize(dec);
		pglist.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
	 */
	public void print(PrintStream os, int indent)
	{
		// This header line and the opening brace print without indentation.
		os.println("-- asn file name: QAsnGetAllSNCTPPGRsp --");
		os.println("{ -- SEQUENCE --");
		// With indent 0, the field lines get 2 spaces and the closing brace none.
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
		// Delegates with indent 0, so nested prints receive an indent of 2.
		print(os, 0);
	}

}
