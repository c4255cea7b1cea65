/*
 * Holds one customized setting keyed by an AsnAEID, plus four integer values, and encodes it as a
 * SEQUENCE in declaration order: the AsnAEID first, then severity, autoreport, suppress and
 * effectsvr. The fields the comments describe as yes/no flags are plain ints, so any integer
 * passes through encoding unchanged, and nothing here limits them to 0 or 1.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnAEID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @description:
 * -- 功能描述：定制设置 --
 * 告警事件ID、定制的告警级别、是否上报、是否抑制、是否影响业务
 *
 * 定制设置
 */
@Deprecated
public class AsnCustomizeStru implements FStruct
{
	/**
	 * 告警定制信息
	 */
	public AsnAEID almEventID;
	public int severity;   //严重等级
	public int autoreport; //是否上报
	public int suppress;   //是否抑制
	public int  effectsvr; //是否影响网元业务

	/**
	 * almEventID is created here because deserialize fills the existing object, and serialize and
	 * print use it without a null check.
	 */
	public AsnCustomizeStru() {
		almEventID = new AsnAEID();
	}

	public AsnCustomizeStru(AsnCustomizeStru arg) {
		// A new AsnAEID is built from the source's, so the copy does not hold the same AsnAEID
		// object.
		almEventID = new AsnAEID(arg.almEventID);
		severity = arg.severity;
		autoreport = arg.autoreport;
		suppress = arg.suppress;
		effectsvr = arg.effectsvr;
	}

	public void serialize( Encoder enc) throws FStruException {
		int seq_nr=enc.serializeSequence();
			almEventID.serialize( enc);
			enc.serializeInteger(severity);
			enc.serializeInteger(autoreport);
			enc.serializeInteger(suppress);
			enc.serializeInteger(effectsvr);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads must follow the write order in serialize exactly; swapping two of the int fields would
	 * still decode, but would silently mix their values.
	 */
	public void deserialize( Decoder dec) throws FStruException {
		int seq_nr=dec.deserializeSequence();
			almEventID.deserialize(dec);
			severity = dec.deserializeIntegerAsInt();
			autoreport = dec.deserializeIntegerAsInt();
			suppress = dec.deserializeIntegerAsInt();
			effectsvr = dec.deserializeIntegerAsInt();
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("-- asn file name: AsnCustomizeStru --");
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii < indent+2 ; ii++) os.print(' ');		os.print("almEventID = ");	almEventID.print( os,indent+2);		os.println(',');
		for (int ii=0; ii < indent+2 ; ii++) os.print(' ');		os.print("severity = ");		os.print(severity);		os.println(',');
		for (int ii=0; ii < indent+2 ; ii++) os.print(' ');		os.print("autoreport = ");		os.print(autoreport);		os.println(',');
		for (int ii=0; ii < indent+2 ; ii++) os.print(' ');		os.print("suppress = ");		os.print(suppress);		os.println(',');
		for (int ii=0; ii < indent+2 ; ii++) os.print(' ');		os.print("effectsvr = ");		os.print(effectsvr);		os.println();

		for (int ii=0; ii < indent ; ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print( os,0);
		}
}
