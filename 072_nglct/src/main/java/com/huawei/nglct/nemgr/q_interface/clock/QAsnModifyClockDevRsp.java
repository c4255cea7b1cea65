/*
 * Pairs a QAsnClockDeviceList with a QAsnErrInfoReturn result and encodes both, list first, as one
 * SEQUENCE. deserialize reads them back in that order, and print dumps each at indent+2.
 */
package com.huawei.nglct.nemgr.q_interface.clock;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnModifyClockDevRsp implements FStruct {

	public QAsnClockDeviceList clockInfoList = new QAsnClockDeviceList();
	/**
	 * Created up front, like clockInfoList, so deserialize and print never meet a null member.
	 */
	public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
	
	public QAsnModifyClockDevRsp( ) {}
	/**
	 * Both members are rebuilt through their own copy constructors instead of sharing arg's
	 * objects.
	 */
	public QAsnModifyClockDevRsp( QAsnModifyClockDevRsp arg ) {
		this.clockInfoList = new QAsnClockDeviceList(arg.clockInfoList);
		this.oResult = new QAsnErrInfoReturn(arg.oResult);
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence( );
		clockInfoList.serialize(enc);
		// The result must follow the list: deserialize reads in this order and has no tags to tell
		// the two apart.
		oResult.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence( );
		clockInfoList.deserialize(dec);
		oResult.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnModifyClockDevRsp --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("clockInfoList = ");
		clockInfoList.print(os, indent+2);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("oResult = ");
		oResult.print(os, indent+2);
		os.println();
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os)
	{
		print(os, 0);
	}
	
}
