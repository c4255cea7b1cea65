/*
 * Builds a request from a userID and an neIDList and encodes, decodes and prints it as one
 * sequence. The integer goes first, then the list, in both serialize and deserialize. print adds a
 * header naming the structure.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetAllPGReq implements FStruct
{
	/**
	 * Left at 0 by the no-arg constructor until a caller sets it.
	 */
	public int userID;
	public QAsnNEIDList neIDList;
	/**
	 *Constructor
	 */ 
	public QAsnGetAllPGReq()
	{
		neIDList = new QAsnNEIDList();
	}
	/**
	 *拷贝构造器
	 */
	public QAsnGetAllPGReq(QAsnGetAllPGReq arg)
	{
		userID = arg.userID;
		// The list is rebuilt from arg's list, while userID is a plain int copy.
		neIDList = new QAsnNEIDList(arg.neIDList);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// userID must precede neIDList, because deserialize reads the integer first.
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
		// Decodes the integer as int; the list is then read into the object made by the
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
		// The header and opening brace print without indentation.
		os.println("-- asn file name: QAsnGetAllPGReq --");
		os.println("{ -- SEQUENCE --");
		// With indent 0, userID and neIDList each get 2 spaces, and the closing brace gets none.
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
