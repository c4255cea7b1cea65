/*
 * Models a port entry made of three required integers and one optional reserve integer, with
 * methods to encode, decode and print it. The three integers are written in the fixed order
 * portID, location, level. reserve follows only when it is non-null, under the implicit tag built
 * from (2, 0), and deserialize checks for that tag before reading it. An int that was never set
 * holds -1, and a null reserve means the field is absent.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 端口下包含的粒度。
 */
public class QAsnOTNPortLevel implements FStruct {
	/**
	 * 端口ID。
	 */
	public int portID = -1;

	/**
	 * 所属位置。
	 */
	public int location = -1;

	/**
	 * 粒度。
	 */
	public int level = -1;

	/**
	 * 预留字段备用
	 */
	public Integer reserve = null;

	/**
	 * 说明：OTNPortLevel的构造方法
	 */
	public QAsnOTNPortLevel() {
	}

	/**
	 * 说明：OTNPortLevel的构造方法
	 */
	public QAsnOTNPortLevel(QAsnOTNPortLevel arg) {
		portID = arg.portID;
		location = arg.location;
		level = arg.level;
		// Integer objects cannot be changed, so sharing the boxed reserve value is enough. A null
		// reserve stays null, which keeps the field absent.
		if (arg.reserve != null) {
			reserve = arg.reserve;
		}
	}

	/**
	 * 说明：将ASN对象序列化为ASN
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(portID));
		enc.serializeInteger(BigInteger.valueOf(location));
		enc.serializeInteger(BigInteger.valueOf(level));
		if (reserve != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(reserve.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * 说明：将ASN反序列化为ASN对象
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Each of the three integers keeps its earlier value when the decoder returns null, so a
		// new object keeps -1 in that field.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			portID = bi.intValue();
		}
		BigInteger bi1 = dec.deserializeInteger();
		if (null != bi1) {
			location = bi1.intValue();
		}
		BigInteger bi2 = dec.deserializeInteger();
		if (null != bi2) {
			level = bi2.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// reserve is set to 0 before decoding. This way a present field whose decoded value is
			// null still reads as present, with value 0, instead of absent.
			reserve = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi3 = dec.deserializeInteger();
			if (null != bi3) {
				reserve = bi3.intValue();
			}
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
		os.print("location = ");
		os.print(location);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("level = ");
		os.print(level);
		os.println(',');
		// reserve is printed only when present, so an absent field has no line at all. The level
		// line always ends with a comma, even when no reserve line follows.
		if (reserve != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("reserve = ");
			os.print(reserve.toString());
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
