/*
 * Wraps a single status integer as a one-field sequence for the fstru encoder and decoder, with a
 * text dump for debugging.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 故障指示灯通知结构
 *
 */
@Deprecated
public class  AsnMarineQuickFaultLampNtfToC implements FStruct {

	// 监测板以及监控板故障指示灯状态(格式从右到左,从低到高) bit 0:指示灯状态，bit 1:故障状态
	public BigInteger status; // MSB->LSB

	/**
	 * 空构造函数
	 */
	public AsnMarineQuickFaultLampNtfToC() {
	}

	/**
	 * 拷贝构造
	 */
	public AsnMarineQuickFaultLampNtfToC(AsnMarineQuickFaultLampNtfToC src) {
		// BigInteger is immutable, so sharing the reference still yields an independent copy.
		status = src.status;
	}

	@Override
	public void serialize(Encoder encoder) throws FStruException {
		int sequenceNo = encoder.serializeSequence();

		// status is the only member of the sequence, so deserialize must read exactly one integer
		// to match.
		encoder.serializeInteger(status);

		encoder.finishedBy(sequenceNo);
	}

	@Override
	public void deserialize(Decoder decoder) throws FStruException {
		int sequenceNo = decoder.deserializeSequence();

		status = decoder.deserializeInteger();

		decoder.finishedBy(sequenceNo);
	}

	@Override
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("status = ");
		// This uses the print(Object) overload, so a null status prints as null instead of
		// throwing.
		os.print(status);
		os.println();

		for (int i = 0; i < indent; i++) {
			os.print(' ');
		}
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		this.print(os, 0);
	}

}
