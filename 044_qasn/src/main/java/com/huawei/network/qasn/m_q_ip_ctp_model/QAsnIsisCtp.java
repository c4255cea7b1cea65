/*
 * Holds one record of settings and converts it to and from a tagged sequence through the Encoder
 * and Decoder, and also renders it as indented text. l3vpnCtpKey, silent and isisNbrList are
 * always written; every other field is optional, and null means "absent". Optional fields carry
 * implicit tags buildTag(2, 0) through buildTag(2, 23), numbered by their position among the
 * optional fields only. serialize and deserialize walk the fields in the same order, so any change
 * to one must be mirrored in the other or decoding loses step. The copy constructor makes a deep
 * copy. print and toString render the same fields as text.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIsisCtp implements FStruct {
	/**
	 * Always encoded, decoded and printed without a null check, so it must not be set to null
	 * before serialize, deserialize or print is called.
	 */
	public QAsnUniResID l3vpnCtpKey = new QAsnUniResID();
	/**
	 * Primitive, so it is always encoded, with no tag. It keeps -1 (or its previous value) when
	 * decoding yields a null integer.
	 */
	public int silent = -1;
	/**
	 * A null Integer here and in the other boxed fields means the field is left out of the
	 * encoding and the printout. A non-null value is written under its own implicit tag.
	 */
	public Integer poTimerL1Hello = null;
	public Integer poTimerL2Hello = null;
	public Integer poCostL1Hello = null;
	public Integer poCostL2Hello = null;
	/**
	 * Mandatory nested list. It sits on the wire between the tag 3 and tag 4 optional fields, so
	 * that position is fixed for both encode and decode.
	 */
	public QAsnIsisNbrList isisNbrList = new QAsnIsisNbrList();
	public Integer poOperMask = null;
	public Integer netType = null;
	public Integer poIpv6Enable = null;
	public Integer poIpv6CostL1Hello = null;
	public Integer poIpv6CostL2Hello = null;
	/**
	 * Optional nested list, null when absent. Decoding creates a fresh instance only when its tag
	 * 9 element is present.
	 */
	public QAsnNVSList poExAttrList = null;
	public Integer poLevelType = null;
	public Integer poPasswordType = null;
	/**
	 * Both password arrays are optional octet strings (tags 12 and 13), stored exactly as decoded
	 * or assigned.
	 */
	public byte[] poSimplePassword = null;
	public byte[] poMd5Password = null;
	public Integer poServiceType = null;
	public Integer poSendOnly = null;
	public Integer poKeyId = null;
	public Integer poCircuitLevel = null;
	public Integer poSnpaCheck = null;
	public Integer poBfdMinRx = null;
	public Integer poBfdMinTx = null;
	public Integer poBfdMultiplierNumber = null;
	public Integer poFrrBinding = null;
	public Integer poLspRetransmitInterval = null;

	public QAsnIsisCtp() {
		super();
	}

	/**
	 * Builds a deep copy. The nested structures and byte arrays are duplicated, while Integer
	 * values are shared because they are immutable. A null arg throws NullPointerException on its
	 * first field access.
	 */
	public QAsnIsisCtp(final QAsnIsisCtp arg) {
		super();
		// A fresh key through its copy constructor, so later changes to arg's key do not leak into
		// this copy.
		this.l3vpnCtpKey = new QAsnUniResID(arg.l3vpnCtpKey);
		this.silent = arg.silent;
		// When arg's field is null, the null check leaves this field at its null initializer, so
		// the result matches a plain assignment. The same pattern repeats for every optional field
		// below.
		if (null != arg.poTimerL1Hello) {
			this.poTimerL1Hello = arg.poTimerL1Hello;
		}
		if (null != arg.poTimerL2Hello) {
			this.poTimerL2Hello = arg.poTimerL2Hello;
		}
		if (null != arg.poCostL1Hello) {
			this.poCostL1Hello = arg.poCostL1Hello;
		}
		if (null != arg.poCostL2Hello) {
			this.poCostL2Hello = arg.poCostL2Hello;
		}
		// Always copied, since the field initializer makes it non-null by default. A null list in
		// arg would pass null to the QAsnIsisNbrList copy constructor.
		this.isisNbrList = new QAsnIsisNbrList(arg.isisNbrList);
		if (null != arg.poOperMask) {
			this.poOperMask = arg.poOperMask;
		}
		if (null != arg.netType) {
			this.netType = arg.netType;
		}
		if (null != arg.poIpv6Enable) {
			this.poIpv6Enable = arg.poIpv6Enable;
		}
		if (null != arg.poIpv6CostL1Hello) {
			this.poIpv6CostL1Hello = arg.poIpv6CostL1Hello;
		}
		if (null != arg.poIpv6CostL2Hello) {
			this.poIpv6CostL2Hello = arg.poIpv6CostL2Hello;
		}
		if (null != arg.poExAttrList) {
			// The list is copied rather than shared, so the two objects can be edited
			// independently.
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if (null != arg.poLevelType) {
			this.poLevelType = arg.poLevelType;
		}
		if (null != arg.poPasswordType) {
			this.poPasswordType = arg.poPasswordType;
		}
		if (null != arg.poSimplePassword) {
			// A new array of the same length plus arraycopy gives an independent byte-for-byte
			// duplicate. An empty array stays empty rather than becoming null.
			this.poSimplePassword = new byte[arg.poSimplePassword.length];
			System.arraycopy(arg.poSimplePassword, 0, poSimplePassword, 0, arg.poSimplePassword.length);
		}
		if (null != arg.poMd5Password) {
			this.poMd5Password = new byte[arg.poMd5Password.length];
			System.arraycopy(arg.poMd5Password, 0, poMd5Password, 0, arg.poMd5Password.length);
		}
		if (null != arg.poServiceType) {
			this.poServiceType = arg.poServiceType;
		}
		if (null != arg.poSendOnly) {
			this.poSendOnly = arg.poSendOnly;
		}
		if (null != arg.poKeyId) {
			this.poKeyId = arg.poKeyId;
		}
		if (null != arg.poCircuitLevel) {
			this.poCircuitLevel = arg.poCircuitLevel;
		}
		if (null != arg.poSnpaCheck) {
			this.poSnpaCheck = arg.poSnpaCheck;
		}
		if (null != arg.poBfdMinRx) {
			this.poBfdMinRx = arg.poBfdMinRx;
		}
		if (null != arg.poBfdMinTx) {
			this.poBfdMinTx = arg.poBfdMinTx;
		}
		if (null != arg.poBfdMultiplierNumber) {
			this.poBfdMultiplierNumber = arg.poBfdMultiplierNumber;
		}
		if (null != arg.poFrrBinding) {
			this.poFrrBinding = arg.poFrrBinding;
		}
		if (null != arg.poLspRetransmitInterval) {
			this.poLspRetransmitInterval = arg.poLspRetransmitInterval;
		}
	}

	/**
	 * Opens a sequence, writes the three mandatory members and each non-null optional member in
	 * tag order, then closes the sequence. A null l3vpnCtpKey or isisNbrList throws
	 * NullPointerException partway through, after the sequence has been opened.
	 */
	public void serialize(final Encoder enc) throws FStruException {
		// The handle returned here must be passed to finishedBy at the end so the encoder can
		// close this particular sequence.
		final int seq_nr = enc.serializeSequence();
		this.l3vpnCtpKey.serialize(enc);
		// Written with the encoder's default integer tag, never an implicit one. Every int fits a
		// BigInteger, so nothing is lost.
		enc.serializeInteger(BigInteger.valueOf(this.silent));
		if (null != this.poTimerL1Hello) {
			// setNextImplicit affects the serialize call that follows it, so the two calls must
			// stay adjacent and in this order.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(this.poTimerL1Hello.intValue()));
		}
		if (null != this.poTimerL2Hello) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(this.poTimerL2Hello.intValue()));
		}
		if (null != this.poCostL1Hello) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(this.poCostL1Hello.intValue()));
		}
		if (null != this.poCostL2Hello) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(this.poCostL2Hello.intValue()));
		}
		// Encoded between the tag 3 and tag 4 optional fields, matching where deserialize reads
		// it.
		this.isisNbrList.serialize(enc);
		if (null != this.poOperMask) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
		}
		if (null != this.netType) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(BigInteger.valueOf(this.netType.intValue()));
		}
		if (null != this.poIpv6Enable) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(BigInteger.valueOf(this.poIpv6Enable.intValue()));
		}
		if (null != this.poIpv6CostL1Hello) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(BigInteger.valueOf(this.poIpv6CostL1Hello.intValue()));
		}
		if (null != this.poIpv6CostL2Hello) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeInteger(BigInteger.valueOf(this.poIpv6CostL2Hello.intValue()));
		}
		if (null != this.poExAttrList) {
			// Here the implicit tag is set before a nested structure's own serialize, so that tag
			// goes on the list's outer element.
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			this.poExAttrList.serialize(enc);
		}
		if (null != this.poLevelType) {
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			enc.serializeInteger(BigInteger.valueOf(this.poLevelType.intValue()));
		}
		if (null != this.poPasswordType) {
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			enc.serializeInteger(BigInteger.valueOf(this.poPasswordType.intValue()));
		}
		if (null != this.poSimplePassword) {
			// Octet strings are written as-is; an empty array is still written, as a zero-length
			// value.
			enc.setNextImplicit(Encoder.buildTag(2, 12));
			enc.serializeOctetString(this.poSimplePassword);
		}
		if (null != this.poMd5Password) {
			enc.setNextImplicit(Encoder.buildTag(2, 13));
			enc.serializeOctetString(this.poMd5Password);
		}
		if (null != this.poServiceType) {
			enc.setNextImplicit(Encoder.buildTag(2, 14));
			enc.serializeInteger(BigInteger.valueOf(this.poServiceType.intValue()));
		}
		if (null != this.poSendOnly) {
			enc.setNextImplicit(Encoder.buildTag(2, 15));
			enc.serializeInteger(BigInteger.valueOf(this.poSendOnly.intValue()));
		}
		if (null != this.poKeyId) {
			enc.setNextImplicit(Encoder.buildTag(2, 16));
			enc.serializeInteger(BigInteger.valueOf(this.poKeyId.intValue()));
		}
		if (null != this.poCircuitLevel) {
			enc.setNextImplicit(Encoder.buildTag(2, 17));
			enc.serializeInteger(BigInteger.valueOf(this.poCircuitLevel.intValue()));
		}
		if (null != this.poSnpaCheck) {
			enc.setNextImplicit(Encoder.buildTag(2, 18));
			enc.serializeInteger(BigInteger.valueOf(this.poSnpaCheck.intValue()));
		}
		if (null != this.poBfdMinRx) {
			enc.setNextImplicit(Encoder.buildTag(2, 19));
			enc.serializeInteger(BigInteger.valueOf(this.poBfdMinRx.intValue()));
		}
		if (null != this.poBfdMinTx) {
			enc.setNextImplicit(Encoder.buildTag(2, 20));
			enc.serializeInteger(BigInteger.valueOf(this.poBfdMinTx.intValue()));
		}
		if (null != this.poBfdMultiplierNumber) {
			enc.setNextImplicit(Encoder.buildTag(2, 21));
			enc.serializeInteger(BigInteger.valueOf(this.poBfdMultiplierNumber.intValue()));
		}
		if (null != this.poFrrBinding) {
			enc.setNextImplicit(Encoder.buildTag(2, 22));
			enc.serializeInteger(BigInteger.valueOf(this.poFrrBinding.intValue()));
		}
		if (null != this.poLspRetransmitInterval) {
			enc.setNextImplicit(Encoder.buildTag(2, 23));
			enc.serializeInteger(BigInteger.valueOf(this.poLspRetransmitInterval.intValue()));
		}
		// Closes the sequence opened at the start; optional members left out shorten it but leave
		// the tags of later members unchanged.
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads members in exactly the order serialize wrote them. Optional members are read only when
	 * the decoder reports their tag as next. Fields whose tag is not found keep whatever value
	 * they held before, so reusing an instance can carry old values forward.
	 */
	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();
		this.l3vpnCtpKey.deserialize(dec);
		BigInteger bi;

		// A null result leaves silent unchanged rather than failing.
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.silent = bi.intValue();
		}

		// The body runs only when isNextOptional returns false for tag (2, 0). Otherwise the field
		// stays as it was, which is null on a freshly built object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// The field is set to 0 first, so a present element whose integer decodes to null
			// yields 0, not null. The other optional integers below follow the same pattern.
			this.poTimerL1Hello = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			bi = dec.deserializeInteger();
			if (null != bi) {
				// intValue keeps only the low 32 bits. For example, a decoded value of 4294967301
				// (2^32 + 5) is stored as 5, and 2147483648 becomes -2147483648.
				this.poTimerL1Hello = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.poTimerL2Hello = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poTimerL2Hello = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			this.poCostL1Hello = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poCostL1Hello = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			this.poCostL2Hello = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poCostL2Hello = bi.intValue();
			}
		}

		// Mandatory and untagged, read in place between the tag 3 and tag 4 optional fields.
		this.isisNbrList.deserialize(dec);

		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			this.poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poOperMask = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			this.netType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.netType = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			this.poIpv6Enable = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poIpv6Enable = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			this.poIpv6CostL1Hello = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poIpv6CostL1Hello = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			this.poIpv6CostL2Hello = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poIpv6CostL2Hello = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
			// A new list is created only when the element is present. Absence leaves the field as
			// it was.
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			this.poExAttrList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
			this.poLevelType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poLevelType = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
			this.poPasswordType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 11));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poPasswordType = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
			// Assigned straight from the decoder, with no default of 0 as the integer fields get.
			dec.setNextImplicit(Decoder.buildTag(2, 12));
			this.poSimplePassword = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
			dec.setNextImplicit(Decoder.buildTag(2, 13));
			this.poMd5Password = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
			this.poServiceType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 14));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poServiceType = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
			this.poSendOnly = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 15));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poSendOnly = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
			this.poKeyId = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 16));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poKeyId = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
			this.poCircuitLevel = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 17));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poCircuitLevel = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 18))) {
			this.poSnpaCheck = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 18));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poSnpaCheck = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 19))) {
			this.poBfdMinRx = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 19));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poBfdMinRx = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 20))) {
			this.poBfdMinTx = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 20));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poBfdMinTx = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 21))) {
			this.poBfdMultiplierNumber = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 21));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poBfdMultiplierNumber = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 22))) {
			this.poFrrBinding = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 22));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poFrrBinding = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 23))) {
			this.poLspRetransmitInterval = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 23));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poLspRetransmitInterval = bi.intValue();
			}
		}

		// Closes the sequence opened at the start, using the same handle.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes "{ -- SEQUENCE --" and then one line per member. Each line is indented by indent + 2
	 * spaces and ends with a comma. Null optional fields produce no line. The closing brace is
	 * indented by indent and not followed by a newline, so the caller decides what comes after it.
	 * With indent 0, member lines start with two spaces and "}" starts in column zero.
	 */
	public void print(final PrintStream os, final int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("l3vpnCtpKey = ");
		// Nested structures get indent + 2 so their inner lines sit deeper. Their closing brace
		// stays on the current line, which the following println(',') ends.
		this.l3vpnCtpKey.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("silent = ");
		os.print(this.silent);
		os.println(',');
		if (null != this.poTimerL1Hello) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poTimerL1Hello = ");
			os.print(this.poTimerL1Hello.toString());
			os.println(',');
		}
		if (null != this.poTimerL2Hello) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poTimerL2Hello = ");
			os.print(this.poTimerL2Hello.toString());
			os.println(',');
		}
		if (null != this.poCostL1Hello) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poCostL1Hello = ");
			os.print(this.poCostL1Hello.toString());
			os.println(',');
		}
		if (null != this.poCostL2Hello) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poCostL2Hello = ");
			os.print(this.poCostL2Hello.toString());
			os.println(',');
		}
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("isisNbrList = ");
		this.isisNbrList.print(os, indent + 2);
		os.println(',');
		if (null != this.poOperMask) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poOperMask = ");
			os.print(this.poOperMask.toString());
			os.println(',');
		}
		if (null != this.netType) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("netType = ");
			os.print(this.netType.toString());
			os.println(',');
		}
		if (null != this.poIpv6Enable) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poIpv6Enable = ");
			os.print(this.poIpv6Enable.toString());
			os.println(',');
		}
		if (null != this.poIpv6CostL1Hello) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poIpv6CostL1Hello = ");
			os.print(this.poIpv6CostL1Hello.toString());
			os.println(',');
		}
		if (null != this.poIpv6CostL2Hello) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poIpv6CostL2Hello = ");
			os.print(this.poIpv6CostL2Hello.toString());
			os.println(',');
		}
		if (null != this.poExAttrList) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent + 2);
			os.println(',');
		}
		if (null != this.poLevelType) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poLevelType = ");
			os.print(this.poLevelType.toString());
			os.println(',');
		}
		if (null != this.poPasswordType) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poPasswordType = ");
			os.print(this.poPasswordType.toString());
			os.println(',');
		}
		if (null != this.poSimplePassword) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poSimplePassword = ");
			// Byte arrays are rendered through FStruFormat.convertToString instead of printing the
			// array reference.
			os.print(FStruFormat.convertToString(this.poSimplePassword));
			os.println(',');
		}
		if (null != this.poMd5Password) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poMd5Password = ");
			os.print(FStruFormat.convertToString(this.poMd5Password));
			os.println(',');
		}
		if (null != this.poServiceType) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poServiceType = ");
			os.print(this.poServiceType.toString());
			os.println(',');
		}
		if (null != this.poSendOnly) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poSendOnly = ");
			os.print(this.poSendOnly.toString());
			os.println(',');
		}
		if (null != this.poKeyId) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poKeyId = ");
			os.print(this.poKeyId.toString());
			os.println(',');
		}
		if (null != this.poCircuitLevel) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poCircuitLevel = ");
			os.print(this.poCircuitLevel.toString());
			os.println(',');
		}
		if (null != this.poSnpaCheck) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poSnpaCheck = ");
			os.print(this.poSnpaCheck.toString());
			os.println(',');
		}
		if (null != this.poBfdMinRx) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poBfdMinRx = ");
			os.print(this.poBfdMinRx.toString());
			os.println(',');
		}
		if (null != this.poBfdMinTx) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poBfdMinTx = ");
			os.print(this.poBfdMinTx.toString());
			os.println(',');
		}
		if (null != this.poBfdMultiplierNumber) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poBfdMultiplierNumber = ");
			os.print(this.poBfdMultiplierNumber.toString());
			os.println(',');
		}
		if (null != this.poFrrBinding) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poFrrBinding = ");
			os.print(this.poFrrBinding.toString());
			os.println(',');
		}
		if (null != this.poLspRetransmitInterval) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poLspRetransmitInterval = ");
			os.print(this.poLspRetransmitInterval.toString());
			// Only this last optional member ends without a comma. When it is null, the preceding
			// line keeps its trailing comma.
			os.println();
		}
		// Indents the closing brace to the caller's level so it lines up under the line holding
		// the opening brace.
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	/**
	 * Top-level form: member lines are indented two spaces and the closing brace sits at column
	 * zero.
	 */
	public void print(final PrintStream os) {
		this.print(os, 0);
	}

	@Override
	public String toString() {
		// Captures print output in memory. Closing the PrintStream flushes it before the bytes are
		// read back.
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		// Converts the captured bytes using the platform default charset.
		return baos.toString();
	}
}
