/*
 * Holds one record with two fields that are always written, a resource id and a number, followed
 * by seven optional values: two byte strings, four integers and an attribute list, tagged (2, 0)
 * to (2, 6). serialize writes the fields in one fixed order, and deserialize reads them in that
 * same order, so the two must stay matched. print renders each present field on its own named
 * line, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_acl_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAclGroupStandInfo implements FStruct {

	// Members..
	public QAsnUniResID resID = null;
	/**
	 * Has no initializer, and the default constructor leaves it null. print calls its toString, so
	 * it must be set before the object is printed.
	 */
	public BigInteger iAclNumber;
	public byte[] postrAclName = null;
	public BigInteger poiAclType = null;
	public BigInteger poiMatchOrder = null;
	public BigInteger poiSubNumber = null;
	public BigInteger poiStep = null;
	public byte[] postrDesc = null;
	public QAsnNVSList poExAttrList = null;

	// Constuctors, de-, serializers..
	public QAsnAclGroupStandInfo() {
		// Only resID is created up front because deserialize decodes into it in place. The
		// optional fields stay null, meaning absent.
		resID = new QAsnUniResID();
		postrAclName = null;
		poiAclType = null;
		poiMatchOrder = null;
		poiSubNumber = null;
		poiStep = null;
		postrDesc = null;
		poExAttrList = null;
	}

	public QAsnAclGroupStandInfo(QAsnAclGroupStandInfo arg) {
		// resID goes through its own copy constructor. The byte arrays are cloned into new arrays,
		// so later edits to arg's bytes do not reach this copy. BigInteger values are immutable
		// and are shared as they are.
		this.resID = new QAsnUniResID(arg.resID);
		iAclNumber = arg.iAclNumber;
		if (arg.postrAclName != null) {
			this.postrAclName = new byte[arg.postrAclName.length];
			System.arraycopy(arg.postrAclName, 0, this.postrAclName, 0,
					arg.postrAclName.length);
		}
		if (arg.poiAclType != null) {
			this.poiAclType = arg.poiAclType;
		}
		if (arg.poiMatchOrder != null) {
			this.poiMatchOrder = arg.poiMatchOrder;
		}
		if (arg.poiSubNumber != null) {
			this.poiSubNumber = arg.poiSubNumber;
		}
		if (arg.poiStep != null) {
			this.poiStep = arg.poiStep;
		}
		if (arg.postrDesc != null) {
			this.postrDesc = new byte[arg.postrDesc.length];
			System.arraycopy(arg.postrDesc, 0, this.postrDesc, 0,
					arg.postrDesc.length);
		}
		if (arg.poExAttrList != null) {
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		// The two required fields carry no tag and come first, so the decoder reads them by
		// position before probing any optional tag.
		resID.serialize(enc);

		enc.serializeInteger(iAclNumber);

		// Each optional field is written only when non-null, under its own tag. For example, with
		// only poiStep set, the sequence holds resID, iAclNumber, then one integer under tag (2,
		// 4).
		if (postrAclName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(postrAclName);
		}

		if (poiAclType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(poiAclType);
		}

		if (poiMatchOrder != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(poiMatchOrder);
		}

		if (poiSubNumber != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(poiSubNumber);
		}

		if (poiStep != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(poiStep);
		}

		if (postrDesc != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeOctetString(postrDesc);
		}

		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			poExAttrList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		resID.deserialize(dec);

		iAclNumber = dec.deserializeInteger();

		// A false probe result is taken to mean the field is present. A missing field keeps its
		// prior value, which is null for a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			postrAclName = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poiAclType = dec.deserializeInteger();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poiMatchOrder = dec.deserializeInteger();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poiSubNumber = dec.deserializeInteger();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			poiStep = dec.deserializeInteger();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			postrDesc = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			// Unlike the scalar fields, the attribute list must be instantiated before it can
			// decode into itself.
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			poExAttrList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	// Printers..
	public void print(java.io.PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("resID = ");
		resID.print(os, indent + 2);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iAclNumber = ");
		os.print(iAclNumber.toString());
		os.println(',');

		if (postrAclName != null) {

			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("postrAclName = ");
			// Byte fields are printed through FStruFormat.convertToString rather than as raw array
			// contents.
			os.print(FStruFormat.convertToString(postrAclName));
			os.println(',');
		}

		if (poiAclType != null) {

			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poiAclType = ");
			os.print(poiAclType.toString());
			os.println(',');
		}

		if (poiMatchOrder != null) {

			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poiMatchOrder = ");
			os.print(poiMatchOrder.toString());
			os.println(',');
		}

		if (poiSubNumber != null) {

			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poiSubNumber = ");
			os.print(poiSubNumber.toString());
			os.println(',');
		}

		if (poiStep != null) {

			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poiStep = ");
			os.print(poiStep.toString());

			os.println(',');
		}

		if (postrDesc != null) {

			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("postrDesc = ");
			os.print(FStruFormat.convertToString(postrDesc));
			os.println(',');
		}

		// The last optional field ends its line with a newline instead of a comma.
		if (poExAttrList != null) {

			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}

		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	/**
	 * Captures print output at indent 0 in memory. The bytes are turned back into a String with
	 * the platform default charset.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
