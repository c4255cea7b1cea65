/*
 * Carries a user identifier and a QAsnClockDeviceList as a two-member SEQUENCE for the FStruct
 * encoder and decoder, and print gives an indented text dump of both.
 */
package com.huawei.nglct.nemgr.q_interface.clock;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnModifyClockDevReq implements FStruct {

	public int iUserID;
	/**
	 * Starts as a new instance, so deserialize fills it in place.
	 */
	public QAsnClockDeviceList clockInfoList = new QAsnClockDeviceList();
	
	public QAsnModifyClockDevReq( ) {}
	/**
	 * The list is rebuilt through its own copy constructor rather than shared with arg.
	 */
	public QAsnModifyClockDevReq( QAsnModifyClockDevReq arg ) {
		this.iUserID = arg.iUserID;
		this.clockInfoList = new QAsnClockDeviceList(arg.clockInfoList);
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence( );
		enc.serializeInteger(iUserID);
		// The list writes itself inside this SEQUENCE after the integer, and deserialize reads the
		// same two members in the same order.
		clockInfoList.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence( );
		iUserID = dec.deserializeIntegerAsInt();
		clockInfoList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnModifyClockDevReq --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("clockInfoList = ");
		clockInfoList.print(os, indent+2);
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
