/*
 * Holds an octet-string address, two optional integer masks and optional extra attributes, and
 * converts them to and from a SEQUENCE. The address is always written first. Each optional field
 * follows only when non-null, under implicit tags 0, 1 and 2, and deserialize reads them back in
 * the same order. print shows the address through FStruFormat.convertToString and each other
 * present field as its own indented line.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMvpnSwitchGrpPool implements FStruct {

	public QAsnMvpnSwitchGrpPool() {
	}

	/**
	 * The address bytes go into a new array, so later changes to either array do not affect the
	 * other. The source address must be non-null, or reading its length throws
	 * NullPointerException.
	 */
	public QAsnMvpnSwitchGrpPool(QAsnMvpnSwitchGrpPool str) {
		this.poSwitchGrpPoolAddress = new byte[str.poSwitchGrpPoolAddress.length];
		System.arraycopy(str.poSwitchGrpPoolAddress, 0, this.poSwitchGrpPoolAddress, 0,
				str.poSwitchGrpPoolAddress.length);
		if (str.poSwitchGrpPoolMask != null) {
			this.poSwitchGrpPoolMask = new Integer(str.poSwitchGrpPoolMask.intValue());
		}
		if (str.poStrMask != null) {
			this.poStrMask = new Integer(str.poStrMask.intValue());
		}
		if (str.poExAttrList != null) {
			this.poExAttrList = new QAsnNVSList(str.poExAttrList);
		}
	}

	/**
	 * Mandatory address with no default value; it starts null until set or decoded.
	 */
	public byte[] poSwitchGrpPoolAddress;

	/**
	 * The masks are boxed Integers so that null can mark a mask as absent from the encoding.
	 */
	public Integer poSwitchGrpPoolMask = null;

	public Integer poStrMask = null;

	public QAsnNVSList poExAttrList = null;

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeOctetString(this.poSwitchGrpPoolAddress);

		if (this.poSwitchGrpPoolMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(this.poSwitchGrpPoolMask.intValue()));
		}

		if (this.poStrMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(this.poStrMask.intValue()));
		}

		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			this.poExAttrList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		// Replaces the array reference with the one the decoder returns.
		this.poSwitchGrpPoolAddress = dec.deserializeOctetString();

		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// The mask is set to 0 before reading. If the decoder returns null, the field stays 0
			// rather than null, and a later serialize writes it as present with value 0.
			this.poSwitchGrpPoolMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger grpMaskValue = dec.deserializeInteger();
            if (null != grpMaskValue)
            {
            	// Auto-boxing stores intValue, which keeps only the low 32 bits of a decoded value
            	// outside int range.
            	this.poSwitchGrpPoolMask = grpMaskValue.intValue();
            }
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// Same pattern as the first mask: a null decoded value leaves the field at 0, present.
			this.poStrMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger strMaskValue = dec.deserializeInteger();
			if (null != strMaskValue)
            {
            	this.poStrMask = strMaskValue.intValue();
            }
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.poExAttrList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Nested attributes print at indent + 2, and the closing brace goes at indent.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("poSwitchGrpPoolAddress = ");
		os.print(FStruFormat.convertToString(this.poSwitchGrpPoolAddress));
		os.println(',');
		if (this.poSwitchGrpPoolMask != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poSwitchGrpPoolMask = ");
			os.print(this.poSwitchGrpPoolMask.toString());
			os.println(',');
		}
		if (this.poStrMask != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poStrMask = ");
			os.print(this.poStrMask.toString());
			os.println(',');
		}
		if (this.poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * Renders print(os) into memory and returns it as a string decoded with the platform default
	 * charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
