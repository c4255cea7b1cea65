/*
 * Models one route hop as a set of mandatory fields plus optional ones, and converts it to and
 * from the FStruct encoding and a readable dump. serialize writes the mandatory octet strings and
 * integers untagged, in a fixed order, and writes each present optional field under its own
 * implicit tag numbered 0 to 8. deserialize reads the same fields in the same order, probing for
 * each tag before reading. A null optional field means absent in both directions, and the int
 * fields keep -1 when nothing was decoded. print and toString render the present fields with
 * indentation so hops can nest inside lists.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 路由跳转
 * 
 */
public class QAsnRouteHop implements FStruct {

	// 路由跳转 Hop LSR ID
	public byte[] strHopLsrID;
	// 路由跳转 Hop VrID 可选
	public Integer poVrID = null;
	// 路由跳转 Hop LSR类型
	public int iLsrType = -1;
	// 路由跳转 Hop 的入接口IP
	public byte[] strInIFIP;
	// 路由跳转 Hop 的入标签
	public int iInLabel = -1;
	// 路由跳转 Hop 的出接口IP
	public byte[] strOutIFIP;
	// 路由跳转 Hop 的出标签
	public int iOutLabel = -1;
	// 路由跳转 Hop 下一跳
	public byte[] strNextHop;
	// 路由跳转 Hop 操作掩码 可选
	public Integer poOperMask = null;
	// 路由跳转 Hop FRR 切换状态 可选
	public Integer poFrrSwitchStatus = null;
	// 路由跳转 Hop 保护类型 可选
	public Integer poProtectType = null;
	// 路由跳转 Hop 扩展属性列表 可选
	public QAsnNVSList poExAttrList = null;
	// Hop标签类型 可选
	public Integer poHopLabelType = null;
	// Hop标签 可选
	public Integer poHopLabel = null;
	// Hop的NAI 可选
	public byte[] poHopNAI = null;
	// Hop类型 可选
	public Integer poHopType = null;

	/**
	 * Leaves the mandatory byte arrays null and the int fields at -1; deserialize fills them in
	 * from the stream.
	 */
	public QAsnRouteHop() {

	}

	/**
	 * Copies value field by field. Every byte array gets a fresh array with the same bytes,
	 * poExAttrList goes through the QAsnNVSList copy constructor, and Integer objects are shared
	 * because Integer is immutable. value and its four mandatory arrays must be non-null, since
	 * their lengths are read without a check.
	 */
	public QAsnRouteHop(QAsnRouteHop value) {
		strHopLsrID = new byte[value.strHopLsrID.length];
		System.arraycopy(value.strHopLsrID, 0, strHopLsrID, 0,
				value.strHopLsrID.length);
		// Optional fields that are null in value stay null here, so absence carries over to the
		// copy.
		if (value.poVrID != null) {
			poVrID = value.poVrID;
		}

		iLsrType = value.iLsrType;
		strInIFIP = new byte[value.strInIFIP.length];
		System.arraycopy(value.strInIFIP, 0, strInIFIP, 0,
				value.strInIFIP.length);
		iInLabel = value.iInLabel;
		strOutIFIP = new byte[value.strOutIFIP.length];
		System.arraycopy(value.strOutIFIP, 0, strOutIFIP, 0,
				value.strOutIFIP.length);
		iOutLabel = value.iOutLabel;
		strNextHop = new byte[value.strNextHop.length];
		System.arraycopy(value.strNextHop, 0, strNextHop, 0,
				value.strNextHop.length);
		if (value.poOperMask != null) {
			poOperMask = value.poOperMask;
		}

		if (value.poFrrSwitchStatus != null) {
			poFrrSwitchStatus = value.poFrrSwitchStatus;
		}

		if (value.poProtectType != null) {
			poProtectType = value.poProtectType;
		}

		if (value.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(value.poExAttrList);
		}
		if (value.poHopLabelType != null) {
			poHopLabelType = value.poHopLabelType;
		}
		if (value.poHopLabel != null) {
			poHopLabel = value.poHopLabel;
		}
		if (value.poHopNAI != null) {
			poHopNAI = new byte[value.poHopNAI.length];
			System.arraycopy(value.poHopNAI, 0, poHopNAI, 0,
					value.poHopNAI.length);
		}
		if (value.poHopType != null) {
			poHopType = value.poHopType;
		}

	}

	public void serialize(Encoder enc) throws FStruException {
		// Opens the enclosing sequence; the returned number is handed to finishedBy after the last
		// field to close it.
		int seq_nr = enc.serializeSequence();

		enc.serializeOctetString(this.strHopLsrID);
		if (poVrID != null) {
			// setNextImplicit applies to the next value written, so it must stay directly before
			// the serializeInteger it tags. The tag number, 0 here and up to 8 below, is what
			// deserialize probes for.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(this.poVrID.intValue()));
		}
		// Mandatory fields carry no tag and are written even while still -1, because an int has no
		// absent state.
		enc.serializeInteger(BigInteger.valueOf(this.iLsrType));
		enc.serializeOctetString(this.strInIFIP);
		enc.serializeInteger(BigInteger.valueOf(this.iInLabel));
		enc.serializeOctetString(this.strOutIFIP);
		enc.serializeInteger(BigInteger.valueOf(this.iOutLabel));
		enc.serializeOctetString(this.strNextHop);
		if (this.poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc
					.serializeInteger(BigInteger.valueOf(this.poOperMask
							.intValue()));
		}

		if (this.poFrrSwitchStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(this.poFrrSwitchStatus
					.intValue()));
		}

		if (this.poProtectType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(this.poProtectType
					.intValue()));
		}

		// The attribute list encodes itself under tag 4, with the implicit tag set just before its
		// serialize call.
		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			this.poExAttrList.serialize(enc);
		}
		if (this.poHopLabelType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(BigInteger.valueOf(this.poHopLabelType
					.intValue()));
		}
		if (this.poHopLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(BigInteger.valueOf(this.poHopLabel.intValue()));
		}
		if (this.poHopNAI != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeOctetString(this.poHopNAI);
		}
		if (this.poHopType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc
					.serializeInteger(BigInteger.valueOf(this.poHopType
							.intValue()));
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// Reads fields in exactly the order serialize wrote them. Moving a field or changing a tag
		// here without the same change in serialize breaks the decoding of every later field.
		int seq_nr = dec.deserializeSequence();

		this.strHopLsrID = dec.deserializeOctetString();
		// An optional field is read only when isNextOptional for its tag returns false. Otherwise
		// it keeps its current value, which is null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Set to 0 first, so the field counts as present even if the decoder returns a null
			// integer.
			this.poVrID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				this.poVrID = bi.intValue();
			}
		}
		// If the decoder returns null, the int keeps its prior value, which is -1 on a fresh
		// object.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			this.iLsrType = bi.intValue();
		}
		this.strInIFIP = dec.deserializeOctetString();
		BigInteger bi1 = dec.deserializeInteger();
		if (null != bi1) {
			this.iInLabel = bi1.intValue();
		}
		this.strOutIFIP = dec.deserializeOctetString();
		BigInteger bi2 = dec.deserializeInteger();
		if (null != bi2) {
			this.iOutLabel = bi2.intValue();
		}
		this.strNextHop = dec.deserializeOctetString();
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger bi3 = dec.deserializeInteger();
			if (null != bi3) {
				this.poOperMask = bi3.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			this.poFrrSwitchStatus = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger bi3 = dec.deserializeInteger();
			if (null != bi3) {
				this.poFrrSwitchStatus = bi3.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			this.poProtectType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger bi3 = dec.deserializeInteger();
			if (null != bi3) {
				this.poProtectType = bi3.intValue();
			}
		}

		// The list is created only when its tag is present, and it decodes its own content after
		// the implicit tag is set.
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			this.poExAttrList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			this.poHopLabelType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			BigInteger bi3 = dec.deserializeInteger();
			if (null != bi3) {
				this.poHopLabelType = bi3.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			this.poHopLabel = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			BigInteger bi3 = dec.deserializeInteger();
			if (null != bi3) {
				this.poHopLabel = bi3.intValue();
			}
		}
		// Unlike the Integer fields, poHopNAI is not pre-set, so it holds whatever
		// deserializeOctetString returns, including null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			this.poHopNAI = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			this.poHopType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			BigInteger bi3 = dec.deserializeInteger();
			if (null != bi3) {
				this.poHopType = bi3.intValue();
			}
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes the opening line, then one name = value line per field at indent + 2, skipping null
	 * optional fields. It ends with the closing brace at indent and no newline, so a caller can
	 * follow it with a comma. Only the poHopType line ends with a bare newline; every other field
	 * line ends with a comma.
	 */
	public void print(PrintStream os, int indent) {

		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strHopLsrID = ");
		os.print(FStruFormat.convertToString(this.strHopLsrID));
		os.println(',');
		if (this.poVrID != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poVrID = ");
			os.print(this.poVrID.toString());
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iLsrType = ");
		os.print(this.iLsrType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strInIFIP = ");
		os.print(FStruFormat.convertToString(this.strInIFIP));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iInLabel = ");
		os.print(this.iInLabel);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strOutIFIP = ");
		os.print(FStruFormat.convertToString(this.strOutIFIP));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iOutLabel = ");
		os.print(this.iOutLabel);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strNextHop = ");
		os.print(FStruFormat.convertToString(this.strNextHop));
		os.println(',');
		if (this.poOperMask != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poOperMask = ");
			os.print(this.poOperMask.toString());
			os.println(',');
		}

		if (this.poFrrSwitchStatus != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poFrrSwitchStatus = ");
			os.print(this.poFrrSwitchStatus.toString());
			os.println(',');
		}

		if (this.poProtectType != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poProtectType = ");
			os.print(this.poProtectType.toString());
			os.println(',');
		}

		if (this.poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			// The nested list prints its own lines at indent + 2 and leaves its closing brace
			// unterminated, so the comma below finishes that line.
			this.poExAttrList.print(os, indent + 2);
			os.println(',');
		}
		if (this.poHopLabelType != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poHopLabelType = ");
			os.print(this.poHopLabelType.toString());
			os.println(',');
		}
		if (this.poHopLabel != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poHopLabel = ");
			os.print(this.poHopLabel.toString());
			os.println(',');
		}
		if (this.poHopNAI != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poHopNAI = ");
			os.print(FStruFormat.convertToString(this.poHopNAI));
			os.println(',');
		}
		if (this.poHopType != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poHopType = ");
			os.print(this.poHopType.toString());
			os.println();
		}
		// Example with indent 4: field lines start with 6 spaces and the closing brace with 4.
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Renders print(os) into memory and turns the bytes back into text with the platform default
	 * charset, the same one the PrintStream uses since it is created without a charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
