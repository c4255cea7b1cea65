/*
 * Combines a result with a pglist and encodes, decodes and prints them as one sequence. Both
 * directions handle result first, then pglist, and the two methods must keep that order identical.
 * print writes a header, then each field indented by two more spaces than the caller's level.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *QAsnGetAllPGRsp
 */
@Deprecated
public class QAsnGetAllPGRsp implements FStruct
{
	public QAsnErrInfoReturn result;
	/**
	 * Created in both constructors, so it is non-null unless a caller assigns null.
	 */
	public QAsnPGInfoList pglist;
	/**
	 *Constructor
	 */ 
	public QAsnGetAllPGRsp()
	{
		result = new QAsnErrInfoReturn();
		pglist = new QAsnPGInfoList();
	}
	/**
	 *Constructor
	 */ 
	public QAsnGetAllPGRsp(QAsnGetAllPGRsp arg)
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
		// finishedBy receives this number after both parts are written.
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
		// Matches serialize's order; changing only one side misaligns the decode.
		result.deserialize(dec);
		pglist.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
	 */
	public void print(PrintStream os, int indent)
	{
		// Printed flush left regardless of indent.
		os.println("-- asn file name: QAsnGetAllPGRsp --");
		os.println("{ -- SEQUENCE --");
		// With indent 2, the field lines start after 4 spaces, the nested prints receive 4, and
		// the closing brace sits after 2.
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
