/*
 * Encodes, decodes and prints one record of a QAsnUniResID key, an optional QAsnSingleReturn
 * result and a QAsnSAPList. The encoded sequence holds the key, then the result under an implicit
 * tag only when poResult is non-null, then the list. deserialize consumes these in the same order,
 * so adding or moving a field means editing both methods alike.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEtreeSapInfo implements FStruct {
	
	public QAsnUniResID oETreeKey = new QAsnUniResID();
	/**
	 * Null marks the result as absent, and in that case serialize and print both skip it.
	 */
	public QAsnSingleReturn poResult = null;
	/**
	 * Starts empty, so a record with no SAPs still encodes an empty list.
	 */
	public QAsnSAPList lstSap = new QAsnSAPList();
	
	public QAsnEtreeSapInfo() {
	}
	
	/**
	 * Each field is copied through its type's copy constructor, and a null result stays null.
	 */
	public QAsnEtreeSapInfo(QAsnEtreeSapInfo source) {
		
		oETreeKey = new QAsnUniResID(source.oETreeKey);
		if (source.poResult != null) {
			poResult = new QAsnSingleReturn(source.poResult);
		}
		lstSap = new QAsnSAPList(source.lstSap);
	}
		
	public void serialize(Encoder encoder) throws FStruException {
		int seqNr1 = encoder.serializeSequence();
		oETreeKey.serialize(encoder);
		if (poResult != null) {
			encoder.setNextImplicit(Encoder.buildTag((byte) 2, 0));
			poResult.serialize(encoder);
		}
		lstSap.serialize(encoder);
		encoder.finishedBy(seqNr1);
	}
	
	public void deserialize(Decoder decoder) throws FStruException {
		
		int seqNr2 = decoder.deserializeSequence();
		oETreeKey.deserialize(decoder);
		// The result is read only when isNextOptional returns false for the tag. Otherwise
		// poResult keeps its value, which is null on a fresh object.
		if (!decoder.isNextOptional(Decoder.buildTag((byte) 2, 0)))  {
			poResult = new QAsnSingleReturn();
			decoder.setNextImplicit(Decoder.buildTag((byte) 2, 0));
			poResult.deserialize(decoder);
		}
		lstSap.deserialize(decoder);
		decoder.finishedBy(seqNr2);
	}
	
	/**
	 * The key and the result lines end with a comma, and the lstSap line ends with a plain line
	 * break before the closing brace, which is indented by nLeftMargin.
	 */
	public void print(java.io.PrintStream out, int nLeftMargin) {
		
		out.println("{ -- SEQUENCE --");
		for (int i = 0; i < nLeftMargin + 2; i++) {
			out.print(' ');
		}
		out.print("oETreeKey = ");
		oETreeKey.print(out, nLeftMargin + 2);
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
		out.print("lstSap = ");
		lstSap.print(out, nLeftMargin + 2);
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
