/*
 * Builds a request from a userID and an neIDList and encodes, decodes and prints it as one
 * sequence. serialize writes the integer and then the list, and deserialize reads them back in
 * that order. print begins with a header naming the structure.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetAllSNCTPPGReq implements FStruct
{
	/**
	 * Stays 0 after the no-arg constructor unless a caller sets it.
	 */
	public int userID;
	public QAsnNEIDList neIDList;
	/**
	 *Constructor
	 */ 
	public QAsnGetAllSNCTPPGReq()
	{
		neIDList = new QAsnNEIDList();
	}
	/**
	 *拷贝构造器
	 */
	public QAsnGetAllSNCTPPGReq(QAsnGetAllSNCTPPGReq arg)
	{
		userID = arg.userID;
		// A null arg throws NullPointerException at the first field access.
		neIDList = new QAsnNEIDList(arg.neIDList);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// Written before the list; deserialize expects the integer at this position.
		enc.serializeInteger(userID);
		neIDList.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
	 */
	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// The integer is read first, then the list is decoded into the object created by the
		// constructor.
		userID = dec.deserializeIntegerAsInt();
		neIDList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
	 */
	public void print(PrintStream os, int indent)
	{
		// The header and brace ignore indent; only the later lines are indented.
		os.println("-- asn file name: QAsnGetAllSNCTPPGReq --");
		os.println("{ -- SEQUENCE --");
		// indent + 2 spaces per field line, so indent 4 gives 6 spaces and the closing brace 4.
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("neIDList = ");
		neIDList.print(os, indent + 2);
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
