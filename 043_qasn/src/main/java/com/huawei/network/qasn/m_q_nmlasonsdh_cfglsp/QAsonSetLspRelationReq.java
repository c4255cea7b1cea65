/*
 * Holds a request made of a user ID, a bulk indicator and a QAsonLspIDPairList. It moves the
 * request through the FStruct coder as one SEQUENCE, or renders it as indented text for print and
 * toString. The encoded field order is fixed, and both directions must follow it.
 */
package com.huawei.network.qasn.m_q_nmlasonsdh_cfglsp;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonSetLspRelationReq implements FStruct
{
	// attributes
	public int userID = -1;
	public java.math.BigInteger bulkInd;
	public QAsonLspIDPairList lspPairList = new QAsonLspIDPairList();
	
	// constructors
	public QAsonSetLspRelationReq() {}
	public QAsonSetLspRelationReq(QAsonSetLspRelationReq arg)
	{
		this.userID = arg.userID;
		this.bulkInd = arg.bulkInd;
		// The pair list gets a new container through its own copy constructor, so adding to or
		// removing from one request's list leaves the other's alone.
		this.lspPairList = new QAsonLspIDPairList(arg.lspPairList);
	}
	
	// serialise and de-serialise functions
	public void serialize(Encoder enc) throws FStruException
	{
		// The number that serializeSequence returns must go back to finishedBy to close this
		// SEQUENCE; userID, bulkInd and lspPairList are written between them in the order that
		// deserialize reads.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(userID));					// userID
		enc.serializeInteger(bulkInd);			// bulkInd
		lspPairList.serialize(enc);				// lspPairList
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger bi = dec.deserializeInteger();						// userID
		// A missing userID keeps the current value, -1 by default; a value wider than int is cut
		// to its low 32 bits by intValue.
		if (null != bi) { userID = bi.intValue(); }
		bulkInd = dec.deserializeInteger();	// bulkInd
		lspPairList.deserialize(dec);				// lspPairList
		dec.finishedBy(seq_nr);
	}
	
	// print functions
	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<indent+2; ++ii) { os.print(' '); }
		os.print("userID = "); os.print(this.userID); os.println(',');
		for (int ii=0; ii<indent+2; ++ii) { os.print(' '); }
		os.print("bulkInd = "); os.print(this.bulkInd.toString()); os.println(',');
		for (int ii=0; ii<indent+2; ++ii) { os.print(' '); }
		// Each nesting level adds two spaces; at indent 0 the fields start at column 2 and the
		// list's own brace also closes at column 2.
		os.print("lspPairList = "); lspPairList.print(os, indent+2); os.println();
		for (int ii=0; ii<indent; ++ii) { os.print(' '); }
		os.print('}');
	}
	public void print(java.io.PrintStream os)
	{
		this.print(os, 0);
	}
	
	@Override public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		// The bytes are decoded with the platform default charset after close has flushed the
		// stream.
		ps.close();
		return baos.toString();
	}
	
}
