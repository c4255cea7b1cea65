/*
 * Models one path: an integer id, a required list of levels and an optional list of sub-paths. It
 * can be written to an encoded SEQUENCE, read back from one, or printed. The optional list is
 * written only when it is non-null, under an implicit tag built from (2, 0). deserialize checks
 * for that same tag to decide whether to read the list, so both methods must keep the field order
 * path, supportXCLevelList, oPathIDList.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 路径支持的XC粒度信息。
 */
public class QAsnOTNPathXCLevelLimit implements FStruct {
	/**
	 * 路径标识。
	 */
	public int path = -1;

	/**
	 * 路径支持的XC粒度信息列表。
	 */
	public QAsnTinyIntList supportXCLevelList = new QAsnTinyIntList();

	/**
	 * 路径对应的子路径列表。
	 */
	public QAsnOTNLevelPathList oPathIDList = null;

	/**
	 * 说明：OTNPathXCLevelLimit的构造方法
	 */
	public QAsnOTNPathXCLevelLimit() {
	}

	/**
	 * 说明：OTNPathXCLevelLimit的构造方法
	 */
	public QAsnOTNPathXCLevelLimit(QAsnOTNPathXCLevelLimit arg) {
		// The two lists are rebuilt through their copy constructors. oPathIDList stays null when
		// arg's is null, so the optional field is also absent in the copy.
		path = arg.path;
		supportXCLevelList = new QAsnTinyIntList(arg.supportXCLevelList);
		if (arg.oPathIDList != null) {
			oPathIDList = new QAsnOTNLevelPathList(arg.oPathIDList);
		}
	}

	/**
	 * 说明：将ASN对象序列化为ASN
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(path));
		supportXCLevelList.serialize(enc);
		if (oPathIDList != null) {
			// The implicit tag set here is what lets a reader tell the optional list apart from
			// whatever follows it. It must match the tag that deserialize checks.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			oPathIDList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * 说明：将ASN反序列化为ASN对象
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// If the decoder returns null, path keeps its current value, which is -1 on a new object
		// such as the one QAsnOTNPathXCLevelLimitList.deserialize creates.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			path = bi.intValue();
		}
		supportXCLevelList.deserialize(dec);
		// When isNextOptional returns false, the field is taken as present, and a new list is
		// built and filled. When it returns true, oPathIDList keeps its earlier value, which is
		// null on a new object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			oPathIDList = new QAsnOTNLevelPathList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			oPathIDList.deserialize(dec);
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
		os.print("path = ");
		os.print(path);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("supportXCLevelList = ");
		supportXCLevelList.print(os, indent + 2);
		os.println(',');
		if (oPathIDList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("oPathIDList = ");
			oPathIDList.print(os, indent + 2);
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
