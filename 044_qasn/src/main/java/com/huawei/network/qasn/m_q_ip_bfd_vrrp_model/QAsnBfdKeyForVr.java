/*
 * Carries four mandatory integers, two optional integers, an optional resource key and an optional
 * attribute list, and converts them to and from a tagged sequence or to indented text. The
 * mandatory integers are always encoded, untagged and in declaration order. Each optional field is
 * written only when non-null, under implicit tags 0 to 3 in order, and deserialize reads them back
 * in the same order. A null optional field counts as absent in both encoding and printing.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.FStruct;

public class QAsnBfdKeyForVr implements FStruct{
	/**
	 * The -1 default is what an unset mandatory value encodes and prints as. deserialize also
	 * keeps it when the decoder returns null.
	 */
	public int				neID = -1;
	public int				iLocalID = -1;
	public int				iPriorityChangeType = -1;
	public int				iPriorityChangeValue = -1;
	/**
	 * Nullable. Null leaves the field out of the encoding and the print output.
	 */
	public Integer			poOperMask = null;
	public Integer			poOperType = null;
	public QAsnUniResID		poBfdKey = null;
	public QAsnNVSList		poExAttrList = null;


	public   QAsnBfdKeyForVr(){
	}

	/**
	 * Ints and Integers are copied by value. The key and the attribute list get new objects from
	 * their copy constructors.
	 */
	public    QAsnBfdKeyForVr (QAsnBfdKeyForVr arg) {
		neID = arg.neID;
		iLocalID = arg.iLocalID;
		iPriorityChangeType = arg.iPriorityChangeType;
		iPriorityChangeValue = arg.iPriorityChangeValue;
		if (arg.poOperMask != null) {
			poOperMask = arg.poOperMask;
		}
		if (arg.poOperType != null) {
			poOperType = arg.poOperType;
		}
		if (arg.poBfdKey != null) {
			poBfdKey = new QAsnUniResID(arg.poBfdKey);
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
		// These four values carry no tags, so position alone identifies them. Reordering these
		// lines changes the encoded layout that deserialize expects.
		enc.serializeInteger (java.math.BigInteger.valueOf (neID));
		enc.serializeInteger (java.math.BigInteger.valueOf (iLocalID));
		enc.serializeInteger (java.math.BigInteger.valueOf (iPriorityChangeType));
		enc.serializeInteger (java.math.BigInteger.valueOf (iPriorityChangeValue));
		if (poOperMask != null) {
			enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag (
												2, (int) 0));
			enc.serializeInteger (java.math.BigInteger.valueOf (poOperMask));
		};
				if (poOperType != null) {
			enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag (
												2, (int) 1));
			enc.serializeInteger (java.math.BigInteger.valueOf (poOperType));
		};
				if (poBfdKey != null) {
			enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag (
												2, (int) 2));
			poBfdKey.serialize (enc);
		};
			if (poExAttrList != null) {
			enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag (
												2, (int) 3));
			poExAttrList.serialize (enc);
		};
		enc.finishedBy (seq_nr);
	}

/** Decoding: Sequence */
	public void deserialize (net.quarania.fstru.Decoder dec)
		throws net.quarania.fstru.FStruException {
					int seq_nr;

		// Absent optional fields are not reset, so decode into a fresh object.
		seq_nr =
		dec.deserializeSequence();
		// Each mandatory integer is read by position. A null result leaves the field at its
		// previous value, -1 on a fresh object. Values beyond int range keep only their low 32
		// bits: 2^32 + 7 becomes 7.
		java.math.BigInteger neIDValue = dec.deserializeInteger();
		if (null != neIDValue){
			neID = neIDValue.intValue();
		}
		java.math.BigInteger iLocalIDValue = dec.deserializeInteger();
		if (null != iLocalIDValue){
			iLocalID = iLocalIDValue.intValue();
		}
		java.math.BigInteger iPriorityChangeTypeValue = dec.deserializeInteger();
		if (null != iPriorityChangeTypeValue){
			iPriorityChangeType = iPriorityChangeTypeValue.intValue();
		}
		java.math.BigInteger iPriorityChangeValueValue = dec.deserializeInteger();
		if (null != iPriorityChangeValueValue){
			iPriorityChangeValue = iPriorityChangeValueValue.intValue();
		}
		// The value is read only when isNextOptional returns false for the tag-0 element. Starting
		// from 0 makes a null read give 0 instead of null.
		if (!dec.isNextOptional (
				net.quarania.fstru.Decoder.buildTag(
						2, 0))) {
			poOperMask = new Integer (0);
			dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag (
													2, (int) 0));
			java.math.BigInteger poOperMaskValue = dec.deserializeInteger();
			if (null != poOperMaskValue){
				poOperMask = poOperMaskValue.intValue();
			}
		};
			if (!dec.isNextOptional (
				net.quarania.fstru.Decoder.buildTag(
						2, 1))) {
			poOperType = new Integer (0);
			dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag (
													2, (int) 1));
			java.math.BigInteger poOperTypeValue = dec.deserializeInteger();
			if (null != poOperTypeValue){
				poOperType = poOperTypeValue.intValue();
			}
		};
			if (!dec.isNextOptional (
				net.quarania.fstru.Decoder.buildTag(
						2, 2))) {
			// The key object is made only when its tag is present, so an absent key stays null on
			// a fresh object.
			poBfdKey = new QAsnUniResID();
			dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag (
													2, (int) 2));
			poBfdKey.deserialize (dec);
		};
			if (!dec.isNextOptional (
				net.quarania.fstru.Decoder.buildTag(
						2, 3))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag (
													2, (int) 3));
			poExAttrList.deserialize (dec);
		};
		dec.finishedBy (seq_nr);
	}

/** Printing this structure */
	public void print (java.io.PrintStream os, int indent) {
		// Mandatory lines always appear, for example "neID = -1," when unset, and optional lines
		// appear only when non-null. Only the attribute-list line lacks a trailing comma, so when
		// that list is null the last printed line still ends with ",".
		os.println ("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print ("neID = ");
		os.print (neID);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print ("iLocalID = ");
		os.print (iLocalID);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print ("iPriorityChangeType = ");
		os.print (iPriorityChangeType);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print ("iPriorityChangeValue = ");
		os.print (iPriorityChangeValue);
		os.println (',');
		if (poOperMask != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
			os.print ("poOperMask = ");
			os.print (poOperMask.toString());
			os.println (',');
		}
		if (poOperType != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
			os.print ("poOperType = ");
			os.print (poOperType.toString());
			os.println (',');
		}
		if (poBfdKey != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
			os.print ("poBfdKey = ");
			poBfdKey.print (os, indent + 2);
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
		// The text is decoded with the platform default charset, matching the PrintStream's
		// encoding.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream (baos);
		print (ps);
		ps.close();
		return baos.toString();
	}
}
