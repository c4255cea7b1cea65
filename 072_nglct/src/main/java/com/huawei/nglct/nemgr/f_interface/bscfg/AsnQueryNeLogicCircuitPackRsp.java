/*
 * Holds the response to a logical circuit-pack slot query: a result status and a slot-type list,
 * encoded as one sequence. The default constructor creates both members, so a new object can be
 * deserialized into or printed at once. The copy constructor gives the copy its own member
 * objects, built from the source's. serialize and deserialize visit result first and the list
 * second, and that order must match on both sides. print gives a readable dump in which each
 * nested member is indented two more spaces than its parent.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询设备逻辑业务插槽信息响应.<br>
 * 
 * 
 */
@Deprecated
public class AsnQueryNeLogicCircuitPackRsp implements FStruct {
	/**
	 * 响应结果.
	 */
	public AsnSingleReturn result;

	/**
	 * 设备逻辑业务插槽信息列表.
	 */
	public AsnCircuitPackSlotTypeList circuitPackSlotTypeList;

	/**
	 * 缺省构造函数.
	 */
	public AsnQueryNeLogicCircuitPackRsp() {
		result = new AsnSingleReturn();
		circuitPackSlotTypeList = new AsnCircuitPackSlotTypeList();
	}

	/**
	 * 拷贝构造函数.
	 * 
	 * @param arg AsnQueryNeLogicCircuitPackRsp
	 *            原对象
	 */
	public AsnQueryNeLogicCircuitPackRsp(final AsnQueryNeLogicCircuitPackRsp arg) {
		result = new AsnSingleReturn(arg.result);
		circuitPackSlotTypeList = new AsnCircuitPackSlotTypeList(
				arg.circuitPackSlotTypeList);
	}

	/**
	 * 序列化.
	 * 
	 * @param enc Encoder
	 * @exception FStruException
	 *                异常
	 */
	public void serialize(final Encoder enc) throws FStruException {
		// The number returned when the sequence is opened is passed to finishedBy, so the sequence
		// closes only after both members are written.
		final int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		circuitPackSlotTypeList.serialize(enc);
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
		result.deserialize(dec);
		circuitPackSlotTypeList.deserialize(dec);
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
				"AsnQueryNeLogicCircuitPackRsp" + " --");
		os.println('{' + " -- " + "SEQUENCE" + " --");

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("result = ");
		result.print(os, indent + 2);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("circuitPackSlotTypeList = ");
		circuitPackSlotTypeList.print(os, indent + 2);
		os.println();

		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}

		// No newline follows the closing brace, so a caller that nests this dump can add its own
		// comma or newline after it.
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
