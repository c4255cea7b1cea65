/*
 * Pairs a QAsnUNIForVrKey with a QAsnVrrpVrKey and an optional QAsnNVSList, encoded as an FStruct
 * sequence. The list is written under implicit tag (2,0) only when non-null. deserialize reads the
 * two keys in the same order, creates the list only when the decoder reports that tag present, and
 * otherwise leaves it null.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnUNITrackVrrp implements FStruct
{
	public QAsnUNIForVrKey oUNIKey	=	new QAsnUNIForVrKey();
	public QAsnVrrpVrKey oVrKey	=	new QAsnVrrpVrKey();
	public QAsnNVSList poExAttrList	=	null;
	
	public QAsnUNITrackVrrp() {
		// Do nothing since all fields already initialized.
	}

	/**
	 * Both keys are rebuilt through their copy constructors, so arg.oUNIKey must hold a non-null
	 * strXCName.
	 */
	public QAsnUNITrackVrrp(QAsnUNITrackVrrp arg) {
		oUNIKey	=	new QAsnUNIForVrKey(arg.oUNIKey);
		oVrKey	=	new QAsnVrrpVrKey(arg.oVrKey);
		if (arg.poExAttrList!=null) {

			poExAttrList	=	new QAsnNVSList(arg.poExAttrList);
		}
	}

	public void serialize(Encoder enc)
		throws FStruException {
		int seq_nr = enc.serializeSequence();
		oUNIKey.serialize(enc);
		oVrKey.serialize(enc);
		if (poExAttrList!=null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// The keys carry no tags, so they must be decoded first and in this order before the
		// optional tag is tested.
		oUNIKey.deserialize(dec);
		oVrKey.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poExAttrList	=	new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poExAttrList.deserialize(dec);
			
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for( int ii=0; ii<indent+2; ++ii ) {
			os.print(' ');
		}
		os.print("oUNIKey = ");
		oUNIKey.print(os, indent+2);
		os.println(',');
		for( int ii=0; ii<indent+2; ++ii ) {
			os.print(' ');
		}
		os.print("oVrKey = ");
		oVrKey.print(os, indent+2);
		os.println(',');
		if (poExAttrList!=null) {
			for( int ii=0; ii<indent+2; ++ii ) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			// When poExAttrList is null, the oVrKey line keeps its trailing comma right before the
			// closing brace.
			os.println();
		}
		for( int ii=0; ii<indent; ++ii ) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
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
