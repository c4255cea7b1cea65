/*
 * Holds a manual clock switch request made of four integers and two QAsnClockSource values, and
 * moves it to and from an FStruct Encoder or Decoder as one SEQUENCE. serialize and deserialize
 * handle the same fixed order: userID, neID, type, mode, clockIDFrom, clockIDTo. None of the
 * members is optional or tagged, so both sides must keep that order exactly. print writes an
 * indented text dump and hands the two nested sources to their own print.
 */
package com.huawei.nglct.nemgr.q_interface.clock;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnManualSwitchClockReq implements FStruct {

	public int userID;
	public int neID;
	public int type;
	public int mode;
	/**
	 * Both sources start as new instances, so deserialize can fill them in place without a null
	 * check.
	 */
	public QAsnClockSource clockIDFrom = new QAsnClockSource();
	public QAsnClockSource clockIDTo = new QAsnClockSource();
	
	public QAsnManualSwitchClockReq( ) {}
	/**
	 * The integers are copied by value, and each source is a new QAsnClockSource built from arg's,
	 * not a shared reference.
	 */
	public QAsnManualSwitchClockReq( QAsnManualSwitchClockReq arg ) {
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.type = arg.type;
		this.mode = arg.mode;
		this.clockIDFrom = new QAsnClockSource(arg.clockIDFrom);
		this.clockIDTo = new QAsnClockSource(arg.clockIDTo);
	}
	
	public void serialize(Encoder enc) throws FStruException {
		// The marker returned here must be passed to finishedBy after all six members are written,
		// which closes the SEQUENCE.
		int seq_nr = enc.serializeSequence( );
		enc.serializeInteger(userID);
		enc.serializeInteger(neID);
		enc.serializeInteger(type);
		enc.serializeInteger(mode);
		clockIDFrom.serialize(enc);
		clockIDTo.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence( );
		userID = dec.deserializeIntegerAsInt();
		neID = dec.deserializeIntegerAsInt();
		type = dec.deserializeIntegerAsInt();
		mode = dec.deserializeIntegerAsInt();
		clockIDFrom.deserialize(dec);
		clockIDTo.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * Nested members print at indent+2 and the closing brace at indent, with no trailing newline,
	 * so an enclosing print adds its own separator.
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnManualSwitchClockReq --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("type = ");
		os.print(type);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("mode = ");
		os.print(mode);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("clockIDFrom = ");
		clockIDFrom.print(os, indent+2);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("clockIDTo = ");
		clockIDTo.print(os, indent+2);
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
