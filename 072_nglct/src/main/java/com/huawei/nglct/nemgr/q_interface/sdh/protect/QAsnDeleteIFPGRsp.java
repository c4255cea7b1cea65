/*
 * Holds a result and a failedList and moves them through an Encoder or Decoder as one sequence,
 * result first. serialize and deserialize must keep that same order. print writes the pair as
 * indented text without a header line.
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
 *QAsnDeleteIFPGRsp
 */
@Deprecated
public class QAsnDeleteIFPGRsp implements FStruct
{
	/**
	 * Set with new in both constructors, so it is non-null unless a caller assigns null.
	 */
	public QAsnErrInfoReturn result;
	public QAsnBulkReturn failedList;
	/**
	 *Constructor
	 */ 
	public QAsnDeleteIFPGRsp()
	{
		result = new QAsnErrInfoReturn();
		failedList = new QAsnBulkReturn();
	}
	/**
	 *Constructor
	 */ 
	public QAsnDeleteIFPGRsp(QAsnDeleteIFPGRsp arg)
	{
		result = new QAsnErrInfoReturn(arg.result);
		failedList = new QAsnBulkReturn(arg.failedList);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	public void serialize(Encoder enc)
		throws FStruException
	{
		// The returned number goes back to finishedBy after both parts, marking where this
		// sequence's content ends.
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
		// Follows serialize's order, result before failedList; reversing either side breaks the
		// decode.
		result.deserialize(dec);
		failedList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
	 */
	public void print(PrintStream os, int indent)
	{
		// No header line is printed here, only the brace on the caller's current line.
		os.println("{ -- SEQUENCE --");
		// With indent 0, both field lines get 2 spaces, nested prints receive 2, and the closing
		// brace gets none.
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
