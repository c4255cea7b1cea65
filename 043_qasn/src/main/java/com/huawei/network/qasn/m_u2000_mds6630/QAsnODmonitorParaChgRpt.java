/*
 * Carries a notice of one user identifier and a name-value list, and encodes, decodes and prints
 * the two as a sequence in that order, with the integer passing through BigInteger on the wire.
 */
package com.huawei.network.qasn.m_u2000_mds6630;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 监控参数变化通知
 * QAsnODmonitorParaChgRpt ::= SEQUENCE 
 * { 
 *		userID Integer, 
 *		nvlist QAsnNVSList
 *	} 
 */
public class QAsnODmonitorParaChgRpt implements FStruct {

	/**
	 * user ID
	 */ 
	public int userID;						

	/**
	 * type list
	 * "component" QAsnNVS
	 */
	public QAsnNVSList nvlist;

	/**
	 * default constructor
	 */
	public QAsnODmonitorParaChgRpt() {
		// -1 marks an unset identifier and survives deserialize when the decoder returns null for
		// the integer.
		userID = -1;
		nvlist = new QAsnNVSList();
	}

	/**
	 * copy constructor
	 */
	public QAsnODmonitorParaChgRpt(QAsnODmonitorParaChgRpt arg) {
		userID = arg.userID;
		// nvlist is copied through its own copy constructor, so arg.nvlist must be non-null.
		nvlist = new QAsnNVSList(arg.nvlist);
	}

	public void serialize(Encoder enc)
		throws FStruException {
		int seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(BigInteger.valueOf(userID));
		nvlist.serialize(enc);
		
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException {
		int seq_nr = dec.deserializeSequence();
		
		// intValue keeps only the low 32 bits of the decoded number, so values outside int range
		// arrive changed.
		BigInteger userIdValue = dec.deserializeInteger();
		if( null != userIdValue )
		{
			userID = userIdValue.intValue();
		};
		nvlist.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}

	/**
	 * At indent 0, both fields print on lines with two leading spaces, the first ending in a
	 * comma, then "}" with no indent and no newline.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("nvlist = ");
		nvlist.print(os, indent+2);
		os.println();
		for (int ii=0; ii<indent; ii++) {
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
