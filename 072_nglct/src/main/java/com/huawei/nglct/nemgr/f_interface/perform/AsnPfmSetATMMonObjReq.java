/*
 * Carries a request to set ATM monitoring objects for a user. userID and objIDList are mandatory,
 * while objIDMonitorList and eventList are optional under tags (2, 1) and (2, 2). serialize and
 * deserialize walk the fields in the same order, and print writes a dump headed by the structure's
 * name.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @类名 AsnPfmSetATMMonObjReq
 * @描述 设置ATM监控对象参数
 */
@Deprecated
public class AsnPfmSetATMMonObjReq implements FStruct {
	public AsnPfmSetATMMonObjReq() {
	}

	/**
	 * userID is a primitive copied by value, and the three lists are rebuilt through their copy
	 * constructors, the two optional lists only when present.
	 */
	public AsnPfmSetATMMonObjReq(AsnPfmSetATMMonObjReq arg) {
		this.userID = arg.userID;
		this.objIDList = new AsnPfmMonObjIDList(arg.objIDList);
		this.objIDMonitorList = arg.objIDMonitorList == null ? null : new AsnPfmATMMonObjMonitorList(arg.objIDMonitorList);
		this.eventList = arg.eventList == null ? null : new AsnPfmATMMonObjList(arg.eventList);
	}

	/**
	 * Writes userID as a plain integer, then the mandatory list, then each present optional list,
	 * with setNextImplicit applied just before it so that element gets its tag.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.userID);
		this.objIDList.serialize(enc);
		if (this.objIDMonitorList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			this.objIDMonitorList.serialize(enc);
		}

		if (this.eventList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			this.eventList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	/**
	 * Mirrors serialize: userID is read back as an int, and an optional list that isNextOptional
	 * reports as absent keeps its current value.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeIntegerAsInt();
		this.objIDList.deserialize(dec);

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.objIDMonitorList = new AsnPfmATMMonObjMonitorList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.objIDMonitorList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			this.eventList = new AsnPfmATMMonObjList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.eventList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * A header line naming the structure comes first. The fields follow at indent + 2, and the
	 * closing brace is printed at indent.
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnPfmSetATMMonObjReq --");
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("userID = ");
		os.print(this.userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("objIDList = ");
		this.objIDList.print(os, indent + 2);
		os.println(',');
		if (this.objIDMonitorList != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("objIDMonitorList = ");
			this.objIDMonitorList.print(os, indent + 2);
		}
		os.println(',');

		if (this.eventList != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("eventList = ");
			this.eventList.print(os, indent + 2);
		}
		os.println();

		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * As a primitive, this defaults to 0 until it is set or decoded.
	 */
	public int userID;
	public AsnPfmMonObjIDList objIDList = new AsnPfmMonObjIDList();
	/**
	 * Null when absent; serialize skips it, and deserialize creates it only when isNextOptional
	 * returns false for tag (2, 1).
	 */
	public AsnPfmATMMonObjMonitorList objIDMonitorList = null;
	public AsnPfmATMMonObjList eventList = null;
}
