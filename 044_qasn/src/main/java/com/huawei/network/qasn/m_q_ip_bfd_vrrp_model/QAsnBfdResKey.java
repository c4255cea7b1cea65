/*
 * Pairs a mandatory resource key and service type with an optional attribute list. It encodes them
 * as a sequence of the key, then the integer, then the list under implicit tag 0, the list only
 * when it is non-null. deserialize reads in the same order, and print and toString render the same
 * fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.FStruct;

public class QAsnBfdResKey implements FStruct{
	/**
	 * Both constructors create it, so it is non-null unless reassigned.
	 */
	public QAsnUniResID		oKey;
	/**
	 * Stays -1 until set, and also after a decode in which the decoder returns null for it.
	 */
	public int				iServiceType = -1;
	public QAsnNVSList		poExAttrList = null;


	public   QAsnBfdResKey(){
		oKey = new QAsnUniResID();
	}

	/**
	 * The key and attribute list get new objects. The int is copied by value.
	 */
	public    QAsnBfdResKey (QAsnBfdResKey arg) {
		oKey = new QAsnUniResID(arg.oKey);
		iServiceType = arg.iServiceType;
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

/** Encoding:  Sequence */
	public void serialize (net.quarania.fstru.Encoder enc)
		throws net.quarania.fstru.FStruException {
					int seq_nr;

		seq_nr =
		enc.serializeSequence();
		oKey.serialize (enc);
		// Written untagged, so it must stay right after the key to match deserialize.
		enc.serializeInteger (java.math.BigInteger.valueOf (iServiceType));
		if (poExAttrList != null) {
			enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag (
												2, (int) 0));
			poExAttrList.serialize (enc);
		};
		enc.finishedBy (seq_nr);
	}

/** Decoding: Sequence */
	public void deserialize (net.quarania.fstru.Decoder dec)
		throws net.quarania.fstru.FStruException {
					int seq_nr;

		seq_nr =
		dec.deserializeSequence();
		oKey.deserialize (dec);
		java.math.BigInteger iServiceTypeValue = dec.deserializeInteger();
		if (null != iServiceTypeValue){
			iServiceType = iServiceTypeValue.intValue();
		}
		// When the tag-0 element is absent, the list keeps its previous value, null on a fresh
		// object.
		if (!dec.isNextOptional (
				net.quarania.fstru.Decoder.buildTag(
						2, 0))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag (
													2, (int) 0));
			poExAttrList.deserialize (dec);
		};
		dec.finishedBy (seq_nr);
	}

/** Printing this structure */
	public void print (java.io.PrintStream os, int indent) {
		// The key and the service type always print with a trailing comma. The attribute list,
		// when present, ends with a bare newline instead.
		os.println ("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print ("oKey = ");
		oKey.print (os, indent + 2);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print ("iServiceType = ");
		os.print (iServiceType);
		os.println (',');
		if (poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
			os.print ("poExAttrList = ");
			poExAttrList.print (os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print (' ');
		os.print ('}');
	}

/** Printing this structure with indent 0 */
	public void print (java.io.PrintStream os) {
		print (os, 0);
	}

/** Converting this structure to a string using "print" */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream (baos);
		print (ps);
		ps.close();
		return baos.toString();
	}
}
