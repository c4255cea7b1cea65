/*
 * Holds a request made of a user ID, a bulk indicator and a QAsonBelongTrailList. It converts the
 * request to and from an encoded SEQUENCE through the FStruct Encoder and Decoder, or prints it as
 * indented text. serialize and deserialize must visit userID, bulkInd and lspList in the same
 * order. print builds the text that toString returns.
 */
package com.huawei.network.qasn.m_q_nmlasonsdh_cfglsp;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonSetBelongTrailReq implements FStruct
{
	// attributes
	public int userID = -1;
	public java.math.BigInteger bulkInd;
	public QAsonBelongTrailList lspList = new QAsonBelongTrailList();
	
	// constructors
	public QAsonSetBelongTrailReq() {}
	public QAsonSetBelongTrailReq(QAsonSetBelongTrailReq arg)
	{
		this.userID = arg.userID;
		this.bulkInd = arg.bulkInd;
		// The list is rebuilt through its own copy constructor, while bulkInd shares the
		// reference; BigInteger is immutable, so no mutable state is shared through it.
		this.lspList = new QAsonBelongTrailList(arg.lspList);
	}
	
	// serialise and de-serialise functions
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// userID is widened to BigInteger, so the default -1 is encoded as the integer -1.
		enc.serializeInteger(java.math.BigInteger.valueOf(userID));					// userID
		enc.serializeInteger(bulkInd);			// bulkInd
		lspList.serialize(enc);				// lspList
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger bi = dec.deserializeInteger();						// userID
		// A null from the decoder leaves userID at its previous value, which is -1 on a fresh
		// object; intValue keeps only the low 32 bits of a larger number.
		if (null != bi) { userID = bi.intValue(); }
		bulkInd = dec.deserializeInteger();	// bulkInd
		lspList.deserialize(dec);				// lspList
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
		// The nested list prints with indent+2, so its closing brace lines up under the field
		// names.
		os.print("lspList = "); lspList.print(os, indent+2); os.println();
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
		// Closing the PrintStream flushes it before the collected bytes are turned into a String
		// with the platform default charset.
		ps.close();
		return baos.toString();
	}
	
}
