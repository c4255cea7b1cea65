/*
 * Describes a query for service splice groups, made of a user ID, one plan key and a list of group
 * keys, framed as one sequence. serialize and deserialize step through the three fields in the
 * same fixed order as the layout above. print emits them as indented text with commas between
 * fields, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_circuitcut_op;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 * GetAllSeviceSpliceGroup_Req ::= SEQUENCE 
 * {
 * 	userID	Unsigned32,
 * 	seviceSplicePlanKey	SeviceOrSpliceGroupKey,
 * 	seviceSpliceGroupKeyList	IntList   
 * }
 */
public class QAsnGetAllSeviceSpliceGroupReq implements FStruct {

	public int			userID = -1;
	/**
	 * Has no default, so it stays null until assigned or decoded.
	 */
	public BigInteger	seviceSplicePlanKey;
	public QAsnIntList	seviceSpliceGroupKeyList = new QAsnIntList();

	public QAsnGetAllSeviceSpliceGroupReq()
	{
		super();
	}

	public QAsnGetAllSeviceSpliceGroupReq(QAsnGetAllSeviceSpliceGroupReq arg)
	{
		super();
		userID = arg.userID; 
		// BigInteger is immutable, so the copy and the source can share this key.
		seviceSplicePlanKey = arg.seviceSplicePlanKey; 
		seviceSpliceGroupKeyList = new QAsnIntList(arg.seviceSpliceGroupKeyList); 
	}

	// FStruct
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(seviceSplicePlanKey);
		seviceSpliceGroupKeyList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if(null != bi )
		{
			userID = bi.intValue();
		}	
		// Unlike userID, the key is assigned straight from the decoder with no null check.
		seviceSplicePlanKey = dec.deserializeInteger();
		seviceSpliceGroupKeyList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * Fields after the first are separated by a comma and newline; the last is followed by a bare
	 * newline before the closing brace.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("seviceSplicePlanKey = ");
		// Prints "null" while the plan key is still unset.
		os.print(seviceSplicePlanKey);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("seviceSpliceGroupKeyList = ");
		seviceSpliceGroupKeyList.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	
	public void print(PrintStream os) {
		print(os, 0);
	}
	
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps); 
		ps.close();
		return baos.toString();
	}
}
