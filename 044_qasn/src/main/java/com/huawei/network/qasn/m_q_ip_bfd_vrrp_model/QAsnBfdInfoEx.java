/*
 * Holds a mandatory resource key and three optional values, and converts them to and from a tagged
 * sequence through the given encoder and decoder, or to indented text. serialize and deserialize
 * walk the fields in one fixed order: the key untagged, then each optional field under its own
 * implicit tag 0, 1 or 2. The two methods must stay in step, or decoding misaligns. A null
 * optional field counts as absent, so encoding and printing skip it. toString renders through
 * print.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBfdInfoEx implements FStruct{
	/**
	 * Mandatory. Both constructors create it, so it is non-null unless someone assigns null.
	 */
	public QAsnUniResID		oBfdKey;
	public Integer			poLocalID = null;
	public byte[]			postrBfdName = null;
	public QAsnNVSList		poExAttrList = null;


	public   QAsnBfdInfoEx(){
		oBfdKey = new QAsnUniResID();
	}

	/**
	 * Copy constructor. The key, the name bytes and the attribute list get fresh objects. The
	 * Integer is shared, which is harmless because Integer is immutable.
	 */
	public    QAsnBfdInfoEx (QAsnBfdInfoEx arg) {
		oBfdKey = new QAsnUniResID(arg.oBfdKey);
		if (arg.poLocalID != null) {
			poLocalID = arg.poLocalID;
		}
		if (arg.postrBfdName != null) {
			postrBfdName = new byte[arg.postrBfdName.length];
			System.arraycopy(arg.postrBfdName, 0, postrBfdName, 0, arg.postrBfdName.length);
		}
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
		// The key is written untagged and first, so its position alone identifies it to
		// deserialize.
		oBfdKey.serialize (enc);
				if (poLocalID != null) {
			enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag (
												2, (int) 0));
			enc.serializeInteger (java.math.BigInteger.valueOf (poLocalID));
		};
			if (postrBfdName != null) {
			enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag (
												2, (int) 1));
			enc.serializeOctetString (postrBfdName);
		};
			if (poExAttrList != null) {
			enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag (
												2, (int) 2));
			poExAttrList.serialize (enc);
		};
		enc.finishedBy (seq_nr);
	}

/** Decoding: Sequence */
	public void deserialize (net.quarania.fstru.Decoder dec)
		throws net.quarania.fstru.FStruException {
					int seq_nr;

		// Fields absent from the input are not reset here. Decode into a fresh object, or a reused
		// one keeps its old optional values.
		seq_nr =
		dec.deserializeSequence();
		oBfdKey.deserialize (dec);
		// The value is read only when isNextOptional returns false for the tag-0 element. It is
		// set to 0 first, so a null integer from the decoder leaves 0 rather than null. intValue
		// keeps only the low 32 bits of larger values.
		if (!dec.isNextOptional (
				net.quarania.fstru.Decoder.buildTag(
						2, 0))) {
			poLocalID = new Integer (0);
			dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag (
													2, (int) 0));
			java.math.BigInteger poLocalIDValue = dec.deserializeInteger();
			if (null != poLocalIDValue){
				poLocalID = poLocalIDValue.intValue();
			}
		};
			if (!dec.isNextOptional (
				net.quarania.fstru.Decoder.buildTag(
						2, 1))) {
			dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag (
													2, (int) 1));
			postrBfdName = dec.deserializeOctetString();
		};
		if (!dec.isNextOptional (
				net.quarania.fstru.Decoder.buildTag(
						2, 2))) {
			// The list is created only when its tag is present, so an absent list stays null on a
			// fresh object.
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag (
													2, (int) 2));
			poExAttrList.deserialize (dec);
		};
		dec.finishedBy (seq_nr);
	}

/** Printing this structure */
	public void print (java.io.PrintStream os, int indent) {
		// For a key plus a local ID of 5, this prints the unindented header line, then indented
		// "oBfdKey = ..." and "poLocalID = 5," lines, then "}" at the caller's indent with no
		// newline. Each field line but poExAttrList's ends with a comma.
		os.println ("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print ("oBfdKey = ");
		oBfdKey.print (os, indent + 2);
		os.println (',');
		if (poLocalID != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
			os.print ("poLocalID = ");
			os.print (poLocalID.toString());
			os.println (',');
		}
		if (postrBfdName != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
			os.print ("postrBfdName = ");
			os.print (FStruFormat.convertToString (postrBfdName));
			os.println (',');
		}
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
		// The bytes are turned back into text with the platform default charset, the same one the
		// PrintStream used.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream (baos);
		print (ps);
		ps.close();
		return baos.toString();
	}
}
