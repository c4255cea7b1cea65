/*
 * Holds one result entry of a delay query, made of an integer ID, two integer delay times, an
 * on/off switch and a nested AsnSingleReturn, encoded as a SEQUENCE in that order. serialize and
 * deserialize walk the fields in the same order, and AsnDelayGetRsp carries these entries as its
 * elements. The copy constructor builds a new AsnSingleReturn from the source's instead of sharing
 * it.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @description:
 * 网元ID、开始/停止通知延迟时间、延迟通知开关、请求执行结果
 *
 * --延迟通知告警策略应答信息
 */
@Deprecated
public class AsnDelaySeqRet  implements FStruct
{
	public int neID; //网元ID
	public int startDelayTm; //开始通知延迟时间
	public int endDelayTm;   //停止通知延迟时间
	public boolean delaySwitch;  //延迟通知开关
	/**
	 * 请求执行结果
	 */
	public AsnSingleReturn retStru;

	/**
	 * Only retStru is created here; the ints start at 0 and delaySwitch at false until they are
	 * set or decoded.
	 */
	public AsnDelaySeqRet() {
		retStru = new AsnSingleReturn();
	}

	public AsnDelaySeqRet(AsnDelaySeqRet  arg) {
		neID = arg.neID;
		startDelayTm = arg.startDelayTm;
		endDelayTm = arg.endDelayTm;
		delaySwitch = arg.delaySwitch;
		retStru = new AsnSingleReturn( arg.retStru);
	}

	public void serialize( Encoder enc) throws FStruException {
		int seq_nr=enc.serializeSequence();
			enc.serializeInteger(neID);
			enc.serializeInteger(startDelayTm);
			enc.serializeInteger(endDelayTm);
			enc.serializeBoolean(delaySwitch);
			retStru.serialize( enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Each read must match its write position in serialize; startDelayTm and endDelayTm are both
	 * ints, so swapping them would decode without error and exchange the two values.
	 */
	public void deserialize( Decoder dec) throws FStruException {
		int seq_nr=dec.deserializeSequence();
			neID = dec.deserializeIntegerAsInt();
			startDelayTm = dec.deserializeIntegerAsInt();
			endDelayTm = dec.deserializeIntegerAsInt();
			delaySwitch = dec.deserializeBoolean();
			retStru.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("-- asn file name: AsnDelaySeqRet --");
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii < indent+2 ; ii++) os.print(' ');		os.print("neID = ");		os.print(neID);		os.println(',');
		for (int ii=0; ii < indent+2 ; ii++) os.print(' ');		os.print("startDelayTm = ");		os.print(startDelayTm);		os.println(',');
		for (int ii=0; ii < indent+2 ; ii++) os.print(' ');		os.print("endDelayTm = ");		os.print(endDelayTm);		os.println(',');
		for (int ii=0; ii < indent+2 ; ii++) os.print(' ');		os.print("delaySwitch = ");		os.print(delaySwitch);		os.println(',');
		for (int ii=0; ii < indent+2 ; ii++) os.print(' ');		os.print("retStru = ");		retStru.print( os,indent+2);	os.println();

		for (int ii=0; ii < indent ; ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print( os,0);
		}
}
