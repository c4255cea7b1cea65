/*
 * Holds a request with one int, userID, sent as a one-member sequence holding a single integer;
 * print and toString show it as text.
 */
package com.huawei.network.qasn.sdhneinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The class corresponding to the sequence type definition.
 */
public class QAsnAMSgetTopoSubnetworkViewInfoReq implements FStruct {
	// 默认-1
	public int userID = -1;

	public QAsnAMSgetTopoSubnetworkViewInfoReq() {}

	public QAsnAMSgetTopoSubnetworkViewInfoReq(QAsnAMSgetTopoSubnetworkViewInfoReq arg) { this.userID = arg.userID; }
@Override
	public void serialize( Encoder enc ) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// The int is widened to a BigInteger because serializeInteger takes that type.
		enc.serializeInteger(BigInteger.valueOf(this.userID));
		enc.finishedBy( seq_nr );
	}
	@Override
	public void deserialize( Decoder dec ) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// A null result leaves userID unchanged, which is -1 on a fresh object. intValue keeps
		// only the low 32 bits, so 4294967301 decodes as 5.
		if (null != bi) {
			this.userID = bi.intValue();
		}
		dec.finishedBy( seq_nr );
	}
	public void print( PrintStream os, int indent ) {
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("userID = ");
		// Printed as a plain decimal int, so an unset value shows as -1.
		os.print(this.userID);
		os.println();
		for(int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
	public void print( PrintStream os ) {
		this.print( os, 0 );
	}
	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
