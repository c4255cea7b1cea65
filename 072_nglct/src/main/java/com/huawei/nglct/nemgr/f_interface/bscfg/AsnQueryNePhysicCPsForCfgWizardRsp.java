/*
 * Holds the response that a configuration wizard gets back from a physical slot query: a result
 * status and a list of circuit-pack slot types. Both members are created in the default
 * constructor, so deserialize can fill them in place without allocating them. The copy constructor
 * builds new member objects from the source's instead of sharing its references. Encoding wraps
 * result and then the list in one sequence, and decoding must read them in that same order. print
 * writes a header naming the type, then the members, each indented two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询设备物理槽位信息配置向导使用响应.<br>
 * 
 * 
 */
@Deprecated
public class AsnQueryNePhysicCPsForCfgWizardRsp implements FStruct {
	/**
	 * 响应结果.
	 */
	public AsnSingleReturn result;

	/**
	 * 单板插槽列表.
	 */
	public AsnCircuitPackSlotTypeList circuitPackSlotTypeList;

	/**
	 * 缺省构造函数.
	 */
	public AsnQueryNePhysicCPsForCfgWizardRsp() {
		result = new AsnSingleReturn();
		circuitPackSlotTypeList = new AsnCircuitPackSlotTypeList();
	}

	/**
	 * 拷贝构造函数.
	 * 
	 * @param arg AsnQueryNePhysicCPsForCfgWizardRsp
	 *            原对象
	 */
	public AsnQueryNePhysicCPsForCfgWizardRsp(
			final AsnQueryNePhysicCPsForCfgWizardRsp arg) {
		// The copy gets its own member objects, made by those members' copy constructors, so the
		// copy does not share the source's references.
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
		// Members are read in the order serialize wrote them. Swapping these two lines would hand
		// the list's encoded data to result.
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
				"AsnQueryNePhysicCPsForCfgWizardRsp" + " --");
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
