/*
 * Holds one record of two integers plus two optional members and converts it to and from an
 * encoded SEQUENCE via the FStruct Encoder and Decoder. serialize and deserialize visit neID, then
 * iPmModeEnable, then poOperMask under tag (2, 0) and poResult under tag (2, 1), and both methods
 * must keep this order. print writes the same members as indented text, skipping absent optionals,
 * and toString returns that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEthOamGlobalInfo implements FStruct
{
	public int neID;

	public int iPmModeEnable;

	public Integer poOperMask;

	public QAsnSingleReturn poResult;

	/**
	 * -1 marks an integer not yet set, and it survives a decode whose integer comes back null.
	 */
	public QAsnEthOamGlobalInfo() {
		neID = - 1;
		iPmModeEnable = - 1;
		poOperMask = null;
		poResult = null;
	}

	/**
	 * poOperMask is an immutable Integer, so sharing the reference is enough; poResult gets its
	 * own copy.
	 */
	public QAsnEthOamGlobalInfo(QAsnEthOamGlobalInfo arg) {
		this.neID = arg.neID;
		this.iPmModeEnable = arg.iPmModeEnable;
		if (null != arg.poOperMask) {
			this.poOperMask = arg.poOperMask;
		} 
		if (null != arg.poResult) {
			poResult = new QAsnSingleReturn(arg.poResult);
		} 
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger . valueOf(neID));
		enc.serializeInteger(BigInteger . valueOf(iPmModeEnable));
		if (null != poOperMask) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			// The optional mask is written as a plain integer under the implicit tag, not as a
			// nested structure.
			enc.serializeInteger(BigInteger . valueOf(poOperMask.intValue()));
		} 
		if (null != poResult) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poResult.serialize(enc);
		} 
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// After the two required integers, the mask is read only if isNextOptional reports false
		// for tag (2, 0).
		BigInteger  bi = dec.deserializeInteger();		if(null != bi){			neID = bi.intValue();		}		bi = dec.deserializeInteger();		if(null != bi){			iPmModeEnable = bi.intValue();		}		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Starts at 0, so a present mask whose integer decodes to null ends as 0 rather than
			// null; a decoded 7 replaces it with 7 by auto-boxing.
			poOperMask = new Integer( 0 );
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			bi = dec.deserializeInteger();			if(null != bi){				poOperMask = bi.intValue();			}		} 
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poResult.deserialize(dec);
		} 
		dec.finishedBy(seq_nr);
	}

	/**
	 * Optional members are printed only when non-null; poResult, when printed, ends with a newline
	 * where the other members end with a comma.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ ii) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ ii) {
			os.print(' ');
		}
		os.print("iPmModeEnable = ");
		os.print(iPmModeEnable);
		os.println(',');
		if (null != poOperMask) {
			for (int ii = 0; ii < indent + 2; ++ ii) {
				os.print(' ');
			}
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		} 
		if (null != poResult) {
			for (int ii = 0; ii < indent + 2; ++ ii) {
				os.print(' ');
			}
			os.print("poResult = ");
			poResult.print(os, indent + 2);
			os.println();
		} 
		for (int ii = 0; ii < indent; ++ ii) {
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
