/*
 * Carries a two-field request, a user number and a network element id, for querying physical
 * circuit packs. Both ints are written with serializeInteger inside one sequence and read back as
 * ints in the same order. print writes a header line and then both fields, indented two spaces
 * past the given indent.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * queryNePhysicCPs
 * 
 * 
 */
@Deprecated
public class AsnQueryNePhysicCircuitPackReq implements FStruct {
	/**
	 * 用户编号.
	 */
	public int userID;

	/**
	 * neid.
	 */
	public int neID;

	/**
	 * 缺省构造函数.
	 */
	public AsnQueryNePhysicCircuitPackReq() {

	}

	/**
	 * 拷贝构造函数.
	 * 
	 * @param arg AsnQueryNePhysicCircuitPackReq
	 *            原对象
	 */
	public AsnQueryNePhysicCircuitPackReq(
			final AsnQueryNePhysicCircuitPackReq arg) {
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

		// deserializeIntegerAsInt returns the value as an int directly, matching the int fields.
		// userID must be read before neID, because that is the order serialize wrote them.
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
				"AsnQueryNePhysicCircuitPackReq" + " --");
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
		// With indent 0 the dump is the header line, then "{ -- SEQUENCE --", "  userID = n,", "
		// neID = m", and finally "}" with no newline after it.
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
