/*
 * Carries a request to read a network element's alarm-screen mask, naming the user and the
 * element. The two int fields are written inside one sequence and read back in the same order.
 * print writes a header and then the fields.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询设备的告警屏蔽掩码请求.<br>
 * 
 * 
 */
@Deprecated
public class AsnQueryWarningScreenReq implements FStruct {
	/**
	 * 用户ID.
	 */
	public int userID;

	/**
	 * 设备ID.
	 */
	public int neID;

	/**
	 * 缺省构造函数.
	 */
	public AsnQueryWarningScreenReq() {

	}

	/**
	 * 拷贝构造函数.
	 * 
	 * @param arg AsnQueryWarningScreenReq
	 *            原对象
	 */
	public AsnQueryWarningScreenReq(final AsnQueryWarningScreenReq arg) {
		userID = arg.userID;
		neID = arg.neID;
	}

	/**
	 * 序列化.
	 * 
	 * @param enc Encoder
	 * @exception FStruException
	 *                异常
	 */
	public void serialize(final Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();

		enc.serializeInteger(userID);
		enc.serializeInteger(neID);

		enc.finishedBy(seq_nr);
	}

	/**
	 * 反序列化.
	 * 
	 * @param dec Decoder
	 * @exception FStruException
	 *                异常
	 */
	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();

		// Reads userID and then neID, the same order serialize used. Reordering either method
		// alone would swap the two values on the receiving side.
		userID = dec.deserializeIntegerAsInt();
		neID = dec.deserializeIntegerAsInt();

		dec.finishedBy(seq_nr);
	}

	/**
	 * 打印.
	 * 
	 * @param os PrintStream
	 * @param indent int
	 */
	public void print(final PrintStream os, int indent) {
		os.println("-- asn file name: " +
				"AsnQueryWarningScreenReq" + " --");
		os.println('{' + " -- " + "SEQUENCE" + " --");

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("userID = ");
		os.print(userID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("neID = ");
		os.print(neID);
		// The last field has no comma after it. The closing brace then goes at the caller's
		// indent, for example column 0 when indent is 0.
		os.println();

		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}

		os.print('}');
	}

	/**
	 * 打印.
	 * 
	 * @param os PrintStream
	 */
	public void print(final PrintStream os) {
		print(os, 0);
	}
}
