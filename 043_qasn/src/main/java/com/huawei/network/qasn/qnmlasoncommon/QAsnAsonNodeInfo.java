/*
 * Holds one node record with five integer fields and a byte-string name, encoded as a fixed
 * sequence in which every field is always written and read. serialize and deserialize use the same
 * field order: three BigIntegers, an int sent as an integer, another BigInteger, then the octet
 * string. print writes the fields as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAsonNodeInfo implements FStruct
{
	public BigInteger nodeID;
	public BigInteger nodeType;
	public BigInteger nodeVersion;
	/**
	 * Starts at -1, and deserialize keeps this value when the decoder returns no integer for this
	 * position.
	 */
	public int nodeRealNeID = -1;
	public BigInteger nodeRealNeType;
	public byte[] nodeNeName;

	public QAsnAsonNodeInfo(){
		super();
	}

	/**
	 * The BigInteger fields are shared, which is sound because BigInteger is immutable. The name
	 * bytes are copied into a new array, so arg.nodeNeName must be non-null because its length is
	 * read.
	 */
	public QAsnAsonNodeInfo(QAsnAsonNodeInfo arg){
		super();
		nodeID = arg.nodeID;
		nodeType = arg.nodeType;
		nodeVersion = arg.nodeVersion;
		nodeRealNeID = arg.nodeRealNeID;
		nodeRealNeType = arg.nodeRealNeType;
		nodeNeName = new byte[arg.nodeNeName.length];
		System.arraycopy(arg.nodeNeName, 0, nodeNeName, 0, arg.nodeNeName.length);
	}

	public void serialize(Encoder enc) throws FStruException{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(nodeID);
		enc.serializeInteger(nodeType);
		enc.serializeInteger(nodeVersion);
		// The int is widened to a BigInteger so it goes through the same integer encoding as the
		// other fields. For example, -1 is encoded as the integer -1.
		enc.serializeInteger(BigInteger.valueOf(nodeRealNeID));
		enc.serializeInteger(nodeRealNeType);
		enc.serializeOctetString(nodeNeName);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException{
		int seq_nr = dec.deserializeSequence();
		nodeID = (BigInteger)dec.deserializeInteger();
		
		nodeType = (BigInteger)dec.deserializeInteger();
		
		nodeVersion = (BigInteger)dec.deserializeInteger();
		
		// intValue keeps only the low 32 bits of the decoded value. For example, 4294967301 (2^32
		// + 5) becomes 5.
		BigInteger bi = (BigInteger)dec.deserializeInteger();
		if(null != bi)
		{
			 this.nodeRealNeID = bi.intValue();
		}
		nodeRealNeType =(BigInteger) dec.deserializeInteger();
		
		nodeNeName = dec.deserializeOctetString();
		
		dec.finishedBy(seq_nr);
	}

	/**
	 * Calls toString on nodeID, nodeType, nodeVersion and nodeRealNeType, so all four must be
	 * non-null when printing. The name is rendered through FStruFormat.
	 */
	public void print(PrintStream os, int indent){
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii<(indent+2); ii++){ os.print(' '); }
		os.print("nodeID = ");
		os.print(nodeID.toString());
		os.println(',');
		for(int ii=0; ii<(indent+2); ii++){ os.print(' '); }
		os.print("nodeType = ");
		os.print(nodeType.toString());
		os.println(',');
		for(int ii=0; ii<(indent+2); ii++){ os.print(' '); }
		os.print("nodeVersion = ");
		os.print(nodeVersion.toString());
		os.println(',');
		for(int ii=0; ii<(indent+2); ii++){ os.print(' '); }
		os.print("nodeRealNeID = ");
		os.print(nodeRealNeID);
		os.println(',');
		for(int ii=0; ii<(indent+2); ii++){ os.print(' '); }
		os.print("nodeRealNeType = ");
		os.print(nodeRealNeType.toString());
		os.println(',');
		for(int ii=0; ii<(indent+2); ii++){ os.print(' '); }
		os.print("nodeNeName = ");
		os.print(FStruFormat.convertToString(nodeNeName));
		os.println();
		for(int ii=0; ii<indent; ii++){ os.print(' '); }
		os.print('}');
	}

	public void print(PrintStream os){ print(os, 0); }

	public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
