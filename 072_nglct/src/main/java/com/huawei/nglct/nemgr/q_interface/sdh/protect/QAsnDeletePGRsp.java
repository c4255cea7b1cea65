/*
 * Pairs a result with a failedList, and encodes, decodes and prints them as one sequence. Encoding
 * and decoding both take result before failedList, and that order must match for a round trip.
 * print prefixes its output with a header naming the structure.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import com.huawei.nglct.nemgr.q_interface.common.QAsnBulkReturn;
import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *QAsnDeletePGRsp
 */
@Deprecated
public class QAsnDeletePGRsp implements FStruct
{
	/**
	 * Both constructors fill this, so it is non-null unless a caller replaces it.
	 */
	public QAsnErrInfoReturn result;
	public QAsnBulkReturn failedList;
	/**
	 *Constructor
	 */ 
	public QAsnDeletePGRsp()
	{
		result = new QAsnErrInfoReturn();
		failedList = new QAsnBulkReturn();
	}
	/**
	 *拷贝构造器
	 */
	public QAsnDeletePGRsp(QAsnDeletePGRsp arg)
	{
		// Each part is rebuilt from arg's part; a null arg throws NullPointerException.
		result = new QAsnErrInfoReturn(arg.result);
		failedList = new QAsnBulkReturn(arg.failedList);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	public void serialize(Encoder enc)
		throws FStruException
	{
		// This number is handed to finishedBy once both parts are written.
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		failedList.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
	 */
	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// Reads in serialize's order; any change to one side must be made on the other too.
		result.deserialize(dec);
		failedList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
	 */
	public void print(PrintStream os, int indent)
	{
		// The header and opening brace ignore indent; only the field lines and closing brace use
		// it.
		os.println("-- asn file name: QAsnDeletePGRsp --");
		os.println("{ -- SEQUENCE --");
		// With indent 4, each field line starts after 6 spaces, and the closing brace after 4.
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		result.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("failedList = ");
		failedList.print(os, indent + 2);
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
