/*
 * Encodes, decodes and prints one record of a QAsnUniResID key, three required integer statuses
 * and an optional integer poOperBit. serialize writes key, deploy, enable and run status in that
 * order inside one sequence, then adds poOperBit under an implicit tag only when it is non-null.
 * deserialize reads back in the same order. print emits one indented line per field and leaves
 * poOperBit out when it is null.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEtreePwStatus implements FStruct {
	/**
	 * All three statuses default to -1, which stays in place when a field is never set or decodes
	 * to null.
	 */
	private static final int DEFAULT_iDeployStatus = -1;
	private static final int DEFAULT_iEnableStatus = -1;
	private static final int DEFAULT_iRunStatus = -1;
	
	public QAsnUniResID oPwKey = new QAsnUniResID();
	public int iDeployStatus = DEFAULT_iDeployStatus;
	public int iEnableStatus = DEFAULT_iEnableStatus;
	public int iRunStatus = DEFAULT_iRunStatus;
	public Integer poOperBit = null;
	
	public QAsnEtreePwStatus() {
	}
	
	/**
	 * The key is deep-copied; the statuses are ints and poOperBit is an immutable Integer, so
	 * plain assignment suffices.
	 */
	public QAsnEtreePwStatus(QAsnEtreePwStatus source) {
		
		oPwKey = new QAsnUniResID(source.oPwKey);
		iDeployStatus = source.iDeployStatus;
		iEnableStatus = source.iEnableStatus;
		iRunStatus = source.iRunStatus;
		if (source.poOperBit != null) {
			poOperBit = source.poOperBit;
		}
	}
	
	public void serialize(Encoder encoder) throws FStruException {
		int seqNr1 = encoder.serializeSequence();
		oPwKey.serialize(encoder);
		// The three required statuses are written without tags, so their position alone identifies
		// them, and deserialize must read deploy, enable and run in that same order.
		encoder.serializeInteger(BigInteger.valueOf(iDeployStatus));
		encoder.serializeInteger(BigInteger.valueOf(iEnableStatus));
		encoder.serializeInteger(BigInteger.valueOf(iRunStatus));
		if (poOperBit != null) {
			encoder.setNextImplicit(Encoder.buildTag((byte) 2, 0));
			encoder.serializeInteger(BigInteger.valueOf(poOperBit.intValue()));
		}
		encoder.finishedBy(seqNr1);
	}
	
	public void deserialize(Decoder decoder) throws FStruException {
		
		int seqNr2 = decoder.deserializeSequence();
		oPwKey.deserialize(decoder);
		BigInteger deployValue = decoder.deserializeInteger();
		if (null != deployValue) {
			iDeployStatus = deployValue.intValue();
		}
		BigInteger enableValue = decoder.deserializeInteger();
		if (null != enableValue) {
			iEnableStatus = enableValue.intValue();
		}
		BigInteger runValue = decoder.deserializeInteger();
		if (null != runValue) {
			iRunStatus = runValue.intValue();
		}
		// The field is treated as present when isNextOptional returns false for the tag. It is
		// preset to 0, so a null integer from the decoder leaves poOperBit at 0 and not null.
		if (!decoder.isNextOptional(Decoder.buildTag((byte) 2, 0)))  {
			poOperBit = new Integer(0);
			decoder.setNextImplicit(Decoder.buildTag((byte) 2, 0));
			BigInteger operBitValue = decoder.deserializeInteger();
			if (null != operBitValue) {
				poOperBit = operBitValue.intValue();
			}
		}
		decoder.finishedBy(seqNr2);
	}
	
	/**
	 * For nLeftMargin 0 on a fresh object, a middle line reads "  iRunStatus = -1," with two
	 * leading spaces, and the closing brace gets nLeftMargin spaces.
	 */
	public void print(java.io.PrintStream out, int nLeftMargin) {
		
		out.println("{ -- SEQUENCE --");
		for (int i = 0; i < nLeftMargin + 2; i++) {
			out.print(' ');
		}
		out.print("oPwKey = ");
		oPwKey.print(out, nLeftMargin + 2);
		out.println(',');
		for (int i = 0; i < nLeftMargin + 2; i++) {
			out.print(' ');
		}
		out.print("iDeployStatus = ");
		out.print(iDeployStatus);
		out.println(',');
		for (int i = 0; i < nLeftMargin + 2; i++) {
			out.print(' ');
		}
		out.print("iEnableStatus = ");
		out.print(iEnableStatus);
		out.println(',');
		for (int i = 0; i < nLeftMargin + 2; i++) {
			out.print(' ');
		}
		out.print("iRunStatus = ");
		out.print(iRunStatus);
		out.println(',');
		if (poOperBit !=  null) {
			for (int i = 0; i < nLeftMargin + 2; i++) {
				out.print(' ');
			}
			out.print("poOperBit = ");
			out.print(poOperBit.toString());
			out.println();
		}
		for (int i = 0; i < nLeftMargin; i++) {
			out.print(' ');
		}
		out.print('}');
	}
	
	public void print(java.io.PrintStream out) {
		print(out, 0);
	}
	
	public String toString() {
		java.io.ByteArrayOutputStream bi = new 
		java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(bi);
		print(ps);
		ps.close();
		return bi.toString();
	}
}
