/*
 * Carries nine integer settings of an echo channel and moves them through the encoder and decoder
 * as one sequence of integers. serialize and deserialize share one fixed field order. Every field
 * starts at -1, the copy constructor copies all nine, and print lays them out one per line;
 * toString returns that printed text.
 */
package com.huawei.network.qasn.m_q_iprpr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRPREchoChannelPara implements FStruct {
	public int channelID;
	public int dstNodeID;
	public int reqRinglet;
	public int rspRinglet;
	public int serviceType;
	public int bProtect;
	public int periodT1;
	public int periodT2;
	public int workMode;

	/**
	 * -1 marks a field that has not been set, and deserialize leaves it in place whenever the
	 * decoder yields no value for that field.
	 */
	public QAsnRPREchoChannelPara() {
		this.channelID = -1;
		this.dstNodeID = -1;
		this.reqRinglet = -1;
		this.rspRinglet = -1;
		this.serviceType = -1;
		this.bProtect = -1;
		this.periodT1 = -1;
		this.periodT2 = -1;
		this.workMode = -1;
	}

	/**
	 * All fields are primitives, so the copy shares no state with arg.
	 */
	public QAsnRPREchoChannelPara(QAsnRPREchoChannelPara arg) {
		this.channelID = arg.channelID;
		this.dstNodeID = arg.dstNodeID;
		this.reqRinglet = arg.reqRinglet;
		this.rspRinglet = arg.rspRinglet;
		this.serviceType = arg.serviceType;
		this.bProtect = arg.bProtect;
		this.periodT1 = arg.periodT1;
		this.periodT2 = arg.periodT2;
		this.workMode = arg.workMode;
	}

	/**
	 * Writes the fields in declaration order inside the sequence bracket. deserialize reads them
	 * back in the same order, so changing the order in only one of the two methods misaligns every
	 * later field. Each int widens to BigInteger without loss, so an unset field is encoded as the
	 * integer -1.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.channelID));
		enc.serializeInteger(BigInteger.valueOf(this.dstNodeID));
		enc.serializeInteger(BigInteger.valueOf(this.reqRinglet));
		enc.serializeInteger(BigInteger.valueOf(this.rspRinglet));
		enc.serializeInteger(BigInteger.valueOf(this.serviceType));
		enc.serializeInteger(BigInteger.valueOf(this.bProtect));
		enc.serializeInteger(BigInteger.valueOf(this.periodT1));
		enc.serializeInteger(BigInteger.valueOf(this.periodT2));
		enc.serializeInteger(BigInteger.valueOf(this.workMode));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// A null from the decoder keeps the current value, so a fresh object keeps -1. intValue
		// keeps only the low 32 bits: a decoded 4294967297 (2^32 + 1) becomes 1.
		BigInteger channelIDValue = dec.deserializeInteger();
		if (null != channelIDValue) {
			this.channelID = channelIDValue.intValue();
		}

		BigInteger dstNodeIDValue = dec.deserializeInteger();
		if (null != dstNodeIDValue) {
			this.dstNodeID = dstNodeIDValue.intValue();
		}

		BigInteger reqRingletValue = dec.deserializeInteger();
		if (null != reqRingletValue) {
			this.reqRinglet = reqRingletValue.intValue();
		}

		BigInteger rspRingletValue = dec.deserializeInteger();
		if (null != rspRingletValue) {
			this.rspRinglet = rspRingletValue.intValue();
		}

		BigInteger serviceTypeValue = dec.deserializeInteger();
		if (null != serviceTypeValue) {
			this.serviceType = serviceTypeValue.intValue();
		}

		BigInteger bProtectValue = dec.deserializeInteger();
		if (null != bProtectValue) {
			this.bProtect = bProtectValue.intValue();
		}

		BigInteger periodT1Value = dec.deserializeInteger();
		if (null != periodT1Value) {
			this.periodT1 = periodT1Value.intValue();
		}

		BigInteger periodT2Value = dec.deserializeInteger();
		if (null != periodT2Value) {
			this.periodT2 = periodT2Value.intValue();
		}

		BigInteger workModeValue = dec.deserializeInteger();
		if (null != workModeValue) {
			this.workMode = workModeValue.intValue();
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints each field as "name = value" on its own line, indented by indent + 2, with a comma
	 * after every field except workMode. The closing "}" goes at indent with no newline after it,
	 * so an enclosing list can append its comma. For a fresh object at indent 0 the first field
	 * line is "  channelID = -1,".
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		int ii;
		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("channelID = ");
		os.print(this.channelID);
		os.println(',');

		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("dstNodeID = ");
		os.print(this.dstNodeID);
		os.println(',');

		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("reqRinglet = ");
		os.print(this.reqRinglet);
		os.println(',');

		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("rspRinglet = ");
		os.print(this.rspRinglet);
		os.println(',');

		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("serviceType = ");
		os.print(this.serviceType);
		os.println(',');

		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("bProtect = ");
		os.print(this.bProtect);
		os.println(',');

		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("periodT1 = ");
		os.print(this.periodT1);
		os.println(',');

		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("periodT2 = ");
		os.print(this.periodT2);
		os.println(',');

		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("workMode = ");
		os.print(this.workMode);
		os.println();

		for (ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}

		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * Collects the print output in memory. Closing the PrintStream flushes it before the buffer is
	 * decoded with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
