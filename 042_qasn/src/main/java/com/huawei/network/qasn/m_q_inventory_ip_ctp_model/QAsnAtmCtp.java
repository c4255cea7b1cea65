/*
 * Describes a record with a mandatory integer type and four optional members: two lists, an
 * integer mask and an attribute QAsnNVSList. The type is written first without a tag, then each
 * present optional member goes under its own implicit tag, (2,0) to (2,3). deserialize reads them
 * back in the same order, so type must stay first and the tag numbers must match on both sides.
 * print and toString give a text form with the same fields.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAtmCtp implements FStruct {
	public int type;
	public QAsnAtmPVCList poPVCList;
	public QAsnAtmPVPList poPVPList;
	public Integer poOperMask;
	public QAsnNVSList poAttrNVSList;

	/**
	 * type starts at -1 and keeps that value if the decoder returns null for the first integer.
	 */
	public QAsnAtmCtp() {
		this.type = -1;
		this.poPVCList = null;
		this.poPVPList = null;
		this.poOperMask = null;
		this.poAttrNVSList = null;
	}

	/**
	 * The two lists and the attribute list are rebuilt through their own copy constructors, while
	 * poOperMask shares the Integer reference.
	 */
	public QAsnAtmCtp(QAsnAtmCtp arg) {
		this.type = arg.type;
		if (arg.poPVCList != null)
			this.poPVCList = new QAsnAtmPVCList(arg.poPVCList);
		if (arg.poPVPList != null)
			this.poPVPList = new QAsnAtmPVPList(arg.poPVPList);
		if (arg.poOperMask != null)
			this.poOperMask = arg.poOperMask;
		if (arg.poAttrNVSList != null)
			this.poAttrNVSList = new QAsnNVSList(arg.poAttrNVSList);
	}

	public void serialize(Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();
		// type is written with no implicit tag, so the decoder reads it with a plain
		// deserializeInteger before probing any optional tag.
		enc.serializeInteger(BigInteger.valueOf(this.type));
		if (this.poPVCList != null) {
			enc.setNextImplicit(Encoder.buildTag(2,0));
			this.poPVCList.serialize(enc);
		}
		if (this.poPVPList != null) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			this.poPVPList.serialize(enc);
		}
		if (this.poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
		}
		if (this.poAttrNVSList != null) {
			enc.setNextImplicit(Encoder.buildTag(2,3));
			this.poAttrNVSList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
			this.type = bi.intValue();
		// Each optional block runs only when isNextOptional returns false for its tag. An absent
		// member leaves the field as it was, which is null on a new object.
		if (dec.isNextOptional(Decoder.buildTag(2,0)) == false) {
			this.poPVCList = new QAsnAtmPVCList();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			this.poPVCList.deserialize(dec);
		}
		if (dec.isNextOptional(Decoder.buildTag(2,1)) == false) {
			this.poPVPList = new QAsnAtmPVPList();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			this.poPVPList.deserialize(dec);
		}
		if (dec.isNextOptional(Decoder.buildTag(2,2)) == false) {
			// Presetting 0 leaves poOperMask at 0 instead of null if the tag is present but the
			// integer decodes to null.
			this.poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,2));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1)
				this.poOperMask = bi1.intValue();
		}
		if (dec.isNextOptional(Decoder.buildTag(2,3)) == false) {
			this.poAttrNVSList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,3));
			this.poAttrNVSList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os,
	int indent) {
		// type always prints, and optional members print only when non-null, each on its own line
		// at indent + 2. Only the poAttrNVSList line ends without a comma.
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("type = ");
		os.print(this.type);
		os.println(',');
		if (this.poPVCList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poPVCList = ");
			this.poPVCList.print(os, indent + 2);
			os.println(',');
		}
		if (this.poPVPList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poPVPList = ");
			this.poPVPList.print(os, indent + 2);
			os.println(',');
		}
		if (this.poOperMask != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poOperMask = ");
			os.print(this.poOperMask.toString());
			os.println(',');
		}
		if (this.poAttrNVSList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poAttrNVSList = ");
			this.poAttrNVSList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os,0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos =
			new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return (baos.toString());
	}

}
