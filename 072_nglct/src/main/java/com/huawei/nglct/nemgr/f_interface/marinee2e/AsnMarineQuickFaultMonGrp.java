/*
 * Describes one monitoring group as seven integers followed by two byte strings, encoded together
 * as one sequence. serialize and deserialize walk the fields in the same fixed order, and that
 * order is the encoded layout: monGrpID, slmNeID, lineID, neID, shelfNo, slotNo, portNo,
 * boardName, portName. print dumps every field on its own line at the given indent, and the list
 * class nests this output inside its own.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 向用户侧发送的快速故障代理告警数据
 *
 */
public class AsnMarineQuickFaultMonGrp implements FStruct {

	/**
	 * 光放监测组ID
	 */
	public BigInteger monGrpID;
	/**
	 * 光放网元ID
	 */
	public BigInteger slmNeID;
	/**
	 * 光放线路ID
	 */
	public BigInteger lineID;
	/**
	 * 网元ID
	 */
	public BigInteger neID;
	/**
	 * 监测光放板子ID
	 */
	public BigInteger shelfNo;
	/**
	 * 监测光放插槽号
	 */
	public BigInteger slotNo;
	/**
	 * 监测光放端口号
	 */
	public BigInteger portNo;
	/**
	 * 监测光放盘名
	 */
	public byte[] boardName;
	/**
	 * 监测光放端口名
	 */
	public byte[] portName;

	/** 构造函数 */
	public AsnMarineQuickFaultMonGrp() {
	}

	/** 构造函数 */
	public AsnMarineQuickFaultMonGrp(AsnMarineQuickFaultMonGrp arg) {
		// The integer fields share references, which is enough because BigInteger is immutable.
		monGrpID = arg.monGrpID;
		slmNeID = arg.slmNeID;
		lineID = arg.lineID;
		neID = arg.neID;
		shelfNo = arg.shelfNo;
		slotNo = arg.slotNo;
		portNo = arg.portNo;
		// The byte arrays are copied so that later changes to arg's buffers do not reach this
		// object. Both arrays must be non-null, or this throws NullPointerException.
		boardName = new byte[arg.boardName.length];
		System.arraycopy(arg.boardName, 0, boardName, 0, arg.boardName.length);
		portName = new byte[arg.portName.length];
		System.arraycopy(arg.portName, 0, portName, 0, arg.portName.length);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		// The field order here must match deserialize exactly. Reordering either side shifts every
		// later field, for example reading slmNeID into monGrpID.
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(monGrpID);
		enc.serializeInteger(slmNeID);
		enc.serializeInteger(lineID);
		enc.serializeInteger(neID);
		enc.serializeInteger(shelfNo);
		enc.serializeInteger(slotNo);
		enc.serializeInteger(portNo);
		enc.serializeOctetString(boardName);
		enc.serializeOctetString(portName);

		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		// The fields are overwritten in place, so a reused instance keeps nothing from its
		// previous contents.
		int seq_nr = dec.deserializeSequence();

		monGrpID = dec.deserializeInteger();
		slmNeID = dec.deserializeInteger();
		lineID = dec.deserializeInteger();
		neID = dec.deserializeInteger();
		shelfNo = dec.deserializeInteger();
		slotNo = dec.deserializeInteger();
		portNo = dec.deserializeInteger();
		boardName = dec.deserializeOctetString();
		portName = dec.deserializeOctetString();

		// Closing with the number returned by deserializeSequence ends this sequence before the
		// caller reads the next value.
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("monGrpID = ");
		// Every integer field must be non-null before printing, since toString is called on it
		// directly.
		os.print(monGrpID.toString());
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("slmNeID = ");
		os.print(slmNeID.toString());
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("lineID = ");
		os.print(lineID.toString());
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("neID = ");
		os.print(neID.toString());
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("shelfNo = ");
		os.print(shelfNo.toString());
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("slotNo = ");
		os.print(slotNo.toString());
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("portNo = ");
		os.print(portNo.toString());
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("boardName = ");
		// The byte strings are written through FormatedOutputStream. If it throws IOException,
		// placeholder text is printed in place of the value and printing continues with the next
		// field.
		try {
			(new FormatedOutputStream(os)).write(boardName);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("portName = ");
		try {
			(new FormatedOutputStream(os)).write(portName);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		// The last field ends with a plain newline, not a comma, and then the closing brace
		// follows at the caller's indent.
		os.println();
		for (int ii = 0; ii < (indent); ii++)
			os.print(' ');
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		this.print(os, 0);
	}
}
