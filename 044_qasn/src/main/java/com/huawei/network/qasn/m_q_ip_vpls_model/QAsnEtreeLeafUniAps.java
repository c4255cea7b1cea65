/*
 * Encodes, decodes and prints one record of a QAsnUniResID key, an optional QAsnSingleReturn
 * result and a QAsnLeafUniApsList. Inside one sequence the order is key, then the result under an
 * implicit tag only when poResult is non-null, then the list. deserialize reads in exactly that
 * order, so the two methods must change together.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEtreeLeafUniAps implements FStruct {
	
	public QAsnUniResID oVsiKey = new QAsnUniResID();
	/**
	 * Null means absent, and in that case the result is neither encoded nor printed.
	 */
	public QAsnSingleReturn poResult = null;
	public QAsnLeafUniApsList lstLeafUniAps = new QAsnLeafUniApsList();
	
	public QAsnEtreeLeafUniAps() {
	}
	
	/**
	 * Copies each field through its own copy constructor, and a null result stays null.
	 */
	public QAsnEtreeLeafUniAps(QAsnEtreeLeafUniAps source) {
		
		oVsiKey = new QAsnUniResID(source.oVsiKey);
		if (source.poResult != null) {
			poResult = new QAsnSingleReturn(source.poResult);
		}
		lstLeafUniAps = new QAsnLeafUniApsList(source.lstLeafUniAps);
	}
		
	public void serialize(Encoder encoder) throws FStruException {
		int seqNr1 = encoder.serializeSequence();
		oVsiKey.serialize(encoder);
		if (poResult != null) {
			encoder.setNextImplicit(Encoder.buildTag((byte) 2, 0));
			poResult.serialize(encoder);
		}
		lstLeafUniAps.serialize(encoder);
		encoder.finishedBy(seqNr1);
	}
	
	public void deserialize(Decoder decoder) throws FStruException {
		
		int seqNr2 = decoder.deserializeSequence();
		oVsiKey.deserialize(decoder);
		// When isNextOptional returns false for the tag, the result is read. Otherwise poResult
		// keeps its current value, which is null on a fresh object.
		if (!decoder.isNextOptional(Decoder.buildTag((byte) 2, 0)))  {
			poResult = new QAsnSingleReturn();
			decoder.setNextImplicit(Decoder.buildTag((byte) 2, 0));
			poResult.deserialize(decoder);
		}
		lstLeafUniAps.deserialize(decoder);
		decoder.finishedBy(seqNr2);
	}
	
	/**
	 * When poResult is null, the key line is followed directly by the list line. Each nested value
	 * is indented two more spaces than nLeftMargin.
	 */
	public void print(java.io.PrintStream out, int nLeftMargin) {
		
		out.println("{ -- SEQUENCE --");
		for (int i = 0; i < nLeftMargin + 2; i++) {
			out.print(' ');
		}
		out.print("oVsiKey = ");
		oVsiKey.print(out, nLeftMargin + 2);
		out.println(',');
		if (poResult !=  null) {
			for (int i = 0; i < nLeftMargin + 2; i++) {
				out.print(' ');
			}
			out.print("poResult = ");
			poResult.print(out, nLeftMargin + 2);
			out.println(',');
		}
		for (int i = 0; i < nLeftMargin + 2; i++) {
			out.print(' ');
		}
		out.print("lstLeafUniAps = ");
		lstLeafUniAps.print(out, nLeftMargin + 2);
		out.println();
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
