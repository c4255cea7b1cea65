/*
 * Holds the response to a physical circuit-pack slot query: a result status followed by a list of
 * slot types, encoded together as one sequence. The default constructor creates both members, so
 * the object is ready to be filled by deserialize. The copy constructor builds fresh member
 * objects from the source's. deserialize must read the members in the order serialize wrote them,
 * result first. print indents nested members two spaces deeper than the indent it receives.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询设备物理业务插槽信息响应.<br>
 * 
 * 
 */
@Deprecated
public class AsnQueryNePhysicCircuitPackRsp implements FStruct {
	/**
	 * 响应结果.
	 */
	public AsnSingleReturn result;

	/**
	 * 设备物理业务插槽信息列表.
	 */
	public AsnCircuitPackSlotTypeList circuitPackSlotTypeList;

	/**
	 * 缺省构造函数.
	 */
	public AsnQueryNePhysicCircuitPackRsp() {
		result = new AsnSingleReturn();
		circuitPackSlotTypeList = new AsnCircuitPackSlotTypeList();
	}

	/**
	 * 拷贝构造函数.
	 * 
	 * @param arg AsnQueryNePhysicCircuitPackRsp
	 *            原对象
	 */
	public AsnQueryNePhysicCircuitPackRsp(
			final AsnQueryNePhysicCircuitPackRsp arg) {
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
		// finishedBy gets the same number that opening the sequence returned, which closes the
		// sequence around result and the list.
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
				"AsnQueryNePhysicCircuitPackRsp" + " --");
		os.println('{' + " -- " + "SEQUENCE" + " --");

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("result = ");
		// The member prints at indent + 2, so its inner lines sit two spaces deeper than this
		// object's. With indent 4, its fields start at 8 spaces.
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

		// The closing brace is printed without a newline, leaving the caller to end the line.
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
