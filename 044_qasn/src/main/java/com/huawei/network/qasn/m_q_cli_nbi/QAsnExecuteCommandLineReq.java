/*
 * Holds a request made of a user ID, a list of command lines per network element and an optional
 * integer, and converts it to and from the fstru encoding as one sequence. serialize and
 * deserialize walk the fields in the same order: userID, then the nested list, then the optional
 * value marked with the tag built from (2, 0). A peer that reads or writes them in another order
 * will not match. print renders the same fields as indented text, and toString captures that text
 * as a string.
 */
package com.huawei.network.qasn.m_q_cli_nbi;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** QAsnExecuteCommandLineReq.
 *  传输userID及需要执行命令行的网元列表 */
public class QAsnExecuteCommandLineReq implements FStruct
{
	public int userID;
	/* 需要执行命令行的网元列表 */
	public QAsnCommandLinesOfNEList neCommandLineList;
    public Integer poBestEffort; // 可选字段

	public QAsnExecuteCommandLineReq()
	{
		// -1 marks a userID that was never set; deserialize leaves it at -1 when the decoder
		// yields no integer.
		userID = -1;
		neCommandLineList = new QAsnCommandLinesOfNEList();
		poBestEffort = null;
	}
    @SuppressWarnings("unused")
	public QAsnExecuteCommandLineReq(QAsnExecuteCommandLineReq arg)
	{
		userID = arg.userID;
		// The nested list goes through its own copy constructor instead of sharing arg's
		// reference, while poBestEffort stays null when arg has none.
		neCommandLineList = new QAsnCommandLinesOfNEList(arg.neCommandLineList); 
		if (arg.poBestEffort != null)
			poBestEffort = arg.poBestEffort;
	}

	public void serialize(Encoder enc) throws FStruException 
	{ 
      int seq_nr = enc.serializeSequence(); 	
      enc.serializeInteger(BigInteger.valueOf(userID));
      neCommandLineList.serialize(enc);
      if (poBestEffort != null) 
      {
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        // This branch runs only when poBestEffort is non-null, so an absent value writes nothing
        // at all to the encoder.
        enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue())); 
      }
      enc.finishedBy(seq_nr); 
    } 

	public void deserialize(Decoder dec) throws FStruException 
	{
		int seq_nr = dec.deserializeSequence(); 
		{
			BigInteger b = dec.deserializeInteger(); 
			if (null != b)
				userID = b.intValue();
		}
		{
			neCommandLineList.deserialize(dec); 
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
	      	// Preset to 0 so that, if the tagged integer decodes to null, poBestEffort reads as
	      	// present with value 0 rather than absent.
	      	poBestEffort = new Integer(0); 
      		dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger b = dec.deserializeInteger(); 
			if (null != b)
				poBestEffort = b.intValue();
      	}
      	dec.finishedBy(seq_nr); 
    } 

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("neCommandLineList = ");
		neCommandLineList.print(os, indent + 2);
		os.println(',');
      if (poBestEffort != null) 
      {
		  for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		  os.print("poBestEffort = ");
		  os.print(poBestEffort.toString());
		  os.println();
	  }
      for (ii = 0; ii < indent; ii++) os.print(' ');
      os.print('}');
    }

    public void print(java.io.PrintStream os) {
			print(os, 0);
    }

    public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
    }
}
