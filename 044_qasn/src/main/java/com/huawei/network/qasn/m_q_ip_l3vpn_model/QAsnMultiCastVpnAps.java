/*
 * Holds one record and converts it to and from the encoder's SEQUENCE form. The record has a
 * mandatory key, four mandatory int values, and optional result, tunnel keys, mask and extra
 * attributes. serialize and deserialize walk the fields in the same fixed order. Each optional
 * field is written only when non-null, under its own implicit tag numbered 0 to 5, and is read
 * back only when the decoder reports that tag as present. print renders the same fields as
 * indented text, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMultiCastVpnAps implements FStruct {

	public QAsnMultiCastVpnAps() {
	}

	/**
	 * Nested key, result and attribute objects are rebuilt through their own copy constructors,
	 * and null optional fields stay null. str.mVpnApsKey is copied without a null check, so the
	 * source must have a non-null key.
	 */
	public QAsnMultiCastVpnAps(QAsnMultiCastVpnAps str) {
		this.mVpnApsKey = new QAsnUniResID(str.mVpnApsKey);
		if (str.poResult != null) {
			this.poResult = new QAsnSingleReturn(str.poResult);
		}
		this.iProctectType = str.iProctectType;
		if (str.poWorkCtpKey != null) {
			this.poWorkCtpKey = new QAsnUniResID(str.poWorkCtpKey);
		}
		if (str.poWorkTnlKey != null) {
			this.poWorkTnlKey = new QAsnUniResID(str.poWorkTnlKey);
		}
		if (str.poProtectTnlKey != null) {
			this.poProtectTnlKey = new QAsnUniResID(str.poProtectTnlKey);
		}
		if (str.poOperMask != null) {
			// BigInteger is immutable, so reusing the source's instance means neither copy can
			// change the other's mask.
			this.poOperMask = (BigInteger) str.poOperMask;
		}
		this.iSwitchStatus = str.iSwitchStatus;
		this.rvtTime = str.rvtTime;
		this.iDeployStatus = str.iDeployStatus;
		if (str.poExAttrList != null) {
			this.poExAttrList = new QAsnNVSList(str.poExAttrList);
		}
	}

	/**
	 * Mandatory key; it starts as an empty object so serialize and deserialize can use it without
	 * a null check.
	 */
	public QAsnUniResID mVpnApsKey = new QAsnUniResID();

	public QAsnSingleReturn poResult = null;

	/**
	 * The four int fields default to -1. That value is written as is when a field was never set.
	 * It is also what remains after deserialize if the decoder returns null for that field.
	 */
	public int iProctectType = -1;

	public QAsnUniResID poWorkCtpKey = null;

	public QAsnUniResID poWorkTnlKey = null;

	public QAsnUniResID poProtectTnlKey = null;

	public BigInteger poOperMask = null;

	public int iSwitchStatus = -1;

	public int rvtTime = -1;

	public int iDeployStatus = -1;

	public QAsnNVSList poExAttrList = null;

	/**
	 * Fields are written in exactly the order deserialize reads them, so moving a field or
	 * changing a tag number here without the same change there breaks decoding. setNextImplicit is
	 * called right before the optional item it applies to.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		this.mVpnApsKey.serialize(enc);

		if (this.poResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.poResult.serialize(enc);
		}

		// Mandatory integers are always written, converted to BigInteger, even while still -1.
		enc.serializeInteger(BigInteger.valueOf(this.iProctectType));

		if (this.poWorkCtpKey != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			this.poWorkCtpKey.serialize(enc);
		}

		if (this.poWorkTnlKey != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			this.poWorkTnlKey.serialize(enc);
		}

		if (this.poProtectTnlKey != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			this.poProtectTnlKey.serialize(enc);
		}

		if (this.poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger((BigInteger) this.poOperMask);
		}

		enc.serializeInteger(BigInteger.valueOf(this.iSwitchStatus));
		enc.serializeInteger(BigInteger.valueOf(this.rvtTime));
		enc.serializeInteger(BigInteger.valueOf(this.iDeployStatus));

		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			this.poExAttrList.serialize(enc);
		}

		// Closes the sequence opened by serializeSequence, using the number that call returned.
		enc.finishedBy(seq_nr);
	}

	/**
	 * Fills this object from the decoder in the serialize order. An optional field is read only
	 * when isNextOptional returns false for its tag. Otherwise the field keeps its current value,
	 * which is null on a freshly built object.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		this.mVpnApsKey.deserialize(dec);

		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.poResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poResult.deserialize(dec);
		}

		BigInteger protectTypeValue = dec.deserializeInteger();
        if (null != protectTypeValue)
        {
            // intValue keeps only the low 32 bits, so a decoded value outside int range wraps; for
            // example 2^32 + 5 becomes 5.
            this.iProctectType = protectTypeValue.intValue();
        }

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.poWorkCtpKey = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.poWorkCtpKey.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			this.poWorkTnlKey = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.poWorkTnlKey.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			this.poProtectTnlKey = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			this.poProtectTnlKey.deserialize(dec);
		}

		// The mask stays a BigInteger, so unlike the int fields it is never truncated.
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			this.poOperMask = dec.deserializeInteger();
		}

		BigInteger switchStatusValue = dec.deserializeInteger();
        if (null != switchStatusValue)
        {
            this.iSwitchStatus = switchStatusValue.intValue();
        }
        BigInteger rvtTimeValue = dec.deserializeInteger();
        if (null != rvtTimeValue)
        {
            this.rvtTime = rvtTimeValue.intValue();
        }
        BigInteger deployStatusValue = dec.deserializeInteger();
        if (null != deployStatusValue)
        {
            this.iDeployStatus = deployStatusValue.intValue();
        }

		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			this.poExAttrList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Each field goes on a line indented by indent + 2 spaces and ending in a comma, and null
	 * optional fields are skipped. Nested values print at the deeper indent, and the closing brace
	 * goes at indent. With indent 0 the output starts with "{ -- SEQUENCE --" and then "
	 * mVpnApsKey = ...,".
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("mVpnApsKey = ");
		this.mVpnApsKey.print(os, indent + 2);
		os.println(',');
		if (this.poResult != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poResult = ");
			this.poResult.print(os, indent + 2);
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iProctectType = ");
		os.print(this.iProctectType);
		os.println(',');
		if (this.poWorkCtpKey != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poWorkCtpKey = ");
			this.poWorkCtpKey.print(os, indent + 2);
			os.println(',');
		}
		if (this.poWorkTnlKey != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poWorkTnlKey = ");
			this.poWorkTnlKey.print(os, indent + 2);
			os.println(',');
		}
		if (this.poProtectTnlKey != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poProtectTnlKey = ");
			this.poProtectTnlKey.print(os, indent + 2);
			os.println(',');
		}
		if (this.poOperMask != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poOperMask = ");
			os.print(this.poOperMask.toString());
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iSwitchStatus = ");
		os.print(this.iSwitchStatus);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("rvtTime = ");
		os.print(this.rvtTime);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iDeployStatus = ");
		os.print(this.iDeployStatus);
		os.println(',');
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
