/*
 * Carries a user id, a station id and two node lists as one sequence for the fstru encoder and
 * decoder. The two integers are encoded first, then each list encodes itself in place, and the
 * order cpNodeList then ctbNodeList forms the layout that deserialize reads back. print nests both
 * lists' dumps under their field names.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 信号流模板结点坐标保存请求
 *
 */
@Deprecated
public class AsnMarineSaveSignalstreamNodePosReq implements FStruct {

	/** 用户ID */
	public BigInteger userID;
	/** 站点ID */
	public BigInteger stationID;
	/** 信号流光通道链路结点坐标链表 */
	public AsnMarineSignalstreamCpNodeList cpNodeList;
	/** 信号流电交叉模板链路结点坐标链表 */
	public AsnMarineSignalstreamCtbNodeList ctbNodeList;

	/** 构造函数 */
	public AsnMarineSaveSignalstreamNodePosReq() {
		// Both lists are created here so that deserialize and serialize can call into them without
		// a null check.
		cpNodeList = new AsnMarineSignalstreamCpNodeList();
		ctbNodeList = new AsnMarineSignalstreamCtbNodeList();
	}

	/** 构造函数 */
	public AsnMarineSaveSignalstreamNodePosReq(AsnMarineSaveSignalstreamNodePosReq arg) {
		userID = arg.userID;
		stationID = arg.stationID;
		// The copy constructor builds new list objects through the lists' own copy constructors
		// rather than sharing arg's lists.
		cpNodeList = new AsnMarineSignalstreamCpNodeList(arg.cpNodeList);
		ctbNodeList = new AsnMarineSignalstreamCtbNodeList(arg.ctbNodeList);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(userID);
		enc.serializeInteger(stationID);
		// The lists write their own encodings inside this sequence, in the same order that
		// deserialize reads them.
		cpNodeList.serialize(enc);
		ctbNodeList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		userID = dec.deserializeInteger();
		stationID = dec.deserializeInteger();
		// The lists are decoded into the existing objects rather than replaced, so they must be
		// non-null. This holds after either constructor.
		cpNodeList.deserialize(dec);
		ctbNodeList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("userID = ");
		// userID and stationID must be non-null before printing, since toString is called on them.
		os.print(userID.toString());
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("stationID = ");
		os.print(stationID.toString());
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("cpNodeList = ");
		// The nested list is printed at indent + 2, so its closing brace lines up with the field
		// names above it.
		cpNodeList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("ctbNodeList = ");
		ctbNodeList.print(os, indent + 2);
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
