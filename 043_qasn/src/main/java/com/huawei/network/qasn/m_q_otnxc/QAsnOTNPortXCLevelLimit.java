/*
 * Models one port: an integer id, a required list of levels, an optional list of per-path limits
 * and an optional list of extra attributes. It can be encoded, decoded and printed. The two
 * optional lists are each written only when non-null, under the implicit tags built from (2, 0)
 * and (2, 1). deserialize checks for those tags in the same order, so a field present on the wire
 * is matched to the right list. An absent field is left null.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 端口支持的XC粒度信息。
 */
public class QAsnOTNPortXCLevelLimit implements FStruct {
	/**
	 * 端口标识。
	 */
	public int portID = -1;

	/**
	 * 端口支持的XC粒度信息列表。
	 */
	public QAsnTinyIntList supportXCLevelList = new QAsnTinyIntList();

	/**
	 * 端口上的路径的XC粒度信息列表。
	 */
	public QAsnOTNPathXCLevelLimitList pathXCLevelLimitList = null;

	/**
	 * 扩展属性列表。
	 */
	public QAsnNVSList exAttrList = null;

	/**
	 * 说明：OTNPortXCLevelLimit的构造方法
	 */
	public QAsnOTNPortXCLevelLimit() {
	}

	/**
	 * 说明：OTNPortXCLevelLimit的构造方法
	 */
	public QAsnOTNPortXCLevelLimit(QAsnOTNPortXCLevelLimit arg) {
		// Both optional lists are rebuilt only when present, so a null in arg stays null in the
		// copy. The path list copy is made through QAsnOTNPathXCLevelLimitList's constructor,
		// which shares its element objects with arg's list.
		portID = arg.portID;
		supportXCLevelList = new QAsnTinyIntList(arg.supportXCLevelList);
		if (arg.pathXCLevelLimitList != null) {
			pathXCLevelLimitList = new QAsnOTNPathXCLevelLimitList(arg.pathXCLevelLimitList);
		}
		if (arg.exAttrList != null) {
			exAttrList = new QAsnNVSList(arg.exAttrList);
		}
	}

	/**
	 * 说明：将ASN对象序列化为ASN
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(portID));
		supportXCLevelList.serialize(enc);
		// The two optional fields carry different tags, (2, 0) and (2, 1). This lets a reader tell
		// them apart when either one or both are missing. Swapping the tags or their order here
		// without changing deserialize would break decoding.
		if (pathXCLevelLimitList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			pathXCLevelLimitList.serialize(enc);
		}
		if (exAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			exAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * 说明：将ASN反序列化为ASN对象
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// If the decoder returns null, portID keeps its earlier value, which is -1 on the new
		// objects that QAsnOTNPortXCLevelLimitList.deserialize creates.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			portID = bi.intValue();
		}
		supportXCLevelList.deserialize(dec);
		// When isNextOptional returns false for a tag, that field is taken as present and is read
		// into a new list. Otherwise the field keeps its earlier value, null on a new object. The
		// (2, 0) check must come before the (2, 1) check, to match the order that serialize writes
		// them in.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			pathXCLevelLimitList = new QAsnOTNPathXCLevelLimitList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			pathXCLevelLimitList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			exAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			exAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * 说明：打印ASN对象内容
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("portID = ");
		os.print(portID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("supportXCLevelList = ");
		supportXCLevelList.print(os, indent + 2);
		os.println(',');
		// The path list line ends with a comma even when no exAttrList line follows it.
		if (pathXCLevelLimitList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("pathXCLevelLimitList = ");
			pathXCLevelLimitList.print(os, indent + 2);
			os.println(',');
		}
		if (exAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("exAttrList = ");
			exAttrList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * 说明：打印ASN对象内容
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * 说明：转换成字符串
	 */
	@Override
	public String toString() {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
