/*
 * Encodes a port transmit warp setting as a SEQUENCE: a QAsnPortIndex key, three required
 * integers, and two optional integers that carry implicit tags (2,0) and (2,1). An optional
 * integer equal to -1 counts as absent. serialize leaves it out, deserialize keeps -1 unless its
 * tag is next, and print skips its value. Members must be written and read in the same order,
 * since only the optionals carry tags.
 */
package com.huawei.nglct.nemgr.q_interface.clock;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnPortTransmitWarp implements FStruct {

	public com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndex portKey = new com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndex();
	public int iWarpDirection;
	public int iWarpMode;
	public int iWarpValue;
	/**
	 * -1 means absent, so a real direction of -1 cannot be encoded.
	 */
	public int poActualWarpDirection = -1;
	public int poActualWarpValue = -1;
	
	public QAsnPortTransmitWarp( ) {}
	/**
	 * All members are copied by value except portKey, which is rebuilt through its own copy
	 * constructor.
	 */
	public QAsnPortTransmitWarp( QAsnPortTransmitWarp arg ) {
		this.portKey = new com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndex(arg.portKey);
		this.iWarpDirection = arg.iWarpDirection;
		this.iWarpMode = arg.iWarpMode;
		this.iWarpValue = arg.iWarpValue;
		this.poActualWarpDirection = arg.poActualWarpDirection;
		this.poActualWarpValue = arg.poActualWarpValue;
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence( );
		portKey.serialize(enc);
		enc.serializeInteger(iWarpDirection);
		enc.serializeInteger(iWarpMode);
		enc.serializeInteger(iWarpValue);
		// Example: with poActualWarpDirection = -1 and poActualWarpValue = 5, only 5 is written,
		// under tag (2,1), and a reader leaves the direction at its default of -1.
		if (poActualWarpDirection != -1) {
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(poActualWarpDirection);
		}		
		if (poActualWarpValue != -1) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeInteger(poActualWarpValue);
		}		
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence( );
		portKey.deserialize(dec);
		iWarpDirection = dec.deserializeIntegerAsInt();
		iWarpMode = dec.deserializeIntegerAsInt();
		iWarpValue = dec.deserializeIntegerAsInt();
		// Each optional is read only if its tag is next. Otherwise the field keeps its earlier
		// value, which on a new object is -1.
		if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poActualWarpDirection = dec.deserializeIntegerAsInt();
		}	
		if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
			dec.setNextImplicit(Decoder.buildTag(2,1));
			poActualWarpValue = dec.deserializeIntegerAsInt();
		}	
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnPortTransmitWarp --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("portKey = ");
		portKey.print(os, indent+2);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("iWarpDirection = ");
		os.print(iWarpDirection);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("iWarpMode = ");
		os.print(iWarpMode);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("iWarpValue = ");
		os.print(iWarpValue);
		os.println(',');
		// An absent optional prints no text, but the comma line after it is still written.
		if (poActualWarpDirection != -1) {
			for (int ii = 0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poActualWarpDirection = ");
			os.print(poActualWarpDirection);
		}
		os.println(',');
		if (poActualWarpValue != -1) {
			for (int ii = 0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poActualWarpValue = ");
			os.print(poActualWarpValue);
		}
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
