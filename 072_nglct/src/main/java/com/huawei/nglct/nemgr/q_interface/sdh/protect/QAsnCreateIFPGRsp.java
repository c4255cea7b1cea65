/*
 * Holds a reply made of succList and result, and moves it to and from an Encoder or Decoder as one
 * sequence. serialize and deserialize visit the two parts in the same order, succList then result,
 * and a round trip depends on that order matching. print renders the same pair as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *QAsnCreateIFPGRsp
 */
@Deprecated
public class QAsnCreateIFPGRsp implements FStruct
{
	/**
	 * Both constructors create this with new, so it is non-null unless a caller assigns null
	 * through the public field.
	 */
	public QAsnPGNOPairList succList;
	public QAsnErrInfoReturn result;
	/**
	 *Constructor
	 */ 
	public QAsnCreateIFPGRsp()
	{
		succList = new QAsnPGNOPairList();
		result = new QAsnErrInfoReturn();
	}
	/**
	 *Constructor
	 */ 
	public QAsnCreateIFPGRsp(QAsnCreateIFPGRsp arg)
	{
		succList = new QAsnPGNOPairList(arg.succList);
		result = new QAsnErrInfoReturn(arg.result);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	public void serialize(Encoder enc)
		throws FStruException
	{
		// The number returned here is passed back to finishedBy, so the two nested encodes in
		// between belong to this one sequence.
		int seq_nr = enc.serializeSequence();
		succList.serialize(enc);
		result.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
	 */
	public void deserialize(Decoder dec)
		throws FStruException
	{
		// Reads the parts in the order serialize wrote them; swapping these two calls would
		// misalign the decode.
		int seq_nr = dec.deserializeSequence();
		succList.deserialize(dec);
		result.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
	 */
	public void print(PrintStream os, int indent)
	{
		// The brace opens on the caller's current line. With indent 4, each field line gets 6
		// spaces and the nested print receives 6. The closing brace gets 4 spaces and no newline
		// after it.
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("succList = ");
		succList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		result.print(os, indent + 2);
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
		// Starts at indent 0, so field lines get two spaces and the closing brace none.
		print(os, 0);
	}

}
