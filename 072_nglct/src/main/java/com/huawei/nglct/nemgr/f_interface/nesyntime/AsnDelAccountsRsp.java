/*
 * Carries a response made of an NE account list followed by an integer errorCode, encoded as one
 * sequence and printed with the list first.
 */
package com.huawei.nglct.nemgr.f_interface.nesyntime;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelAccountsRsp  implements FStruct{
	public AsnNEAccountList neAccountList = new AsnNEAccountList();

	public int errorCode;

	public AsnDelAccountsRsp() {}

	public AsnDelAccountsRsp(final AsnDelAccountsRsp arg) {
		neAccountList = new AsnNEAccountList(arg.neAccountList);
		errorCode = arg.errorCode;
	}

    @Override
	public void serialize(final Encoder enc) throws FStruException {
		// The list is encoded before errorCode, unlike the integers-first request classes;
		// deserialize reads list then errorCode and must keep matching this order.
		int seq_nr = enc.serializeSequence();
		neAccountList.serialize(enc);
		enc.serializeInteger(errorCode);
		enc.finishedBy(seq_nr);
	}

    @Override
	public void deserialize(final Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		neAccountList.deserialize(dec);
		errorCode = (int)dec.deserializeIntegerAsInt();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Each field line uses indent plus two spaces, and the closing brace has no newline, leaving
	 * the caller to end the line.
	 */
	public void print(final PrintStream os, final int indent) {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii<indent+2; ii++) os.print(' ');
    os.print("neAccountList");
    os.print(" = ");
    neAccountList.print(os,indent+2);
    os.println(',');
    for(int ii = 0; ii<indent+2; ii++) os.print(' ');
    os.print("errorCode");
    os.print(" = ");
    os.print(errorCode);
    os.println();
    for(int ii = 0; ii<indent; ii++) os.print(' ');
    os.print('}');
	}
	public void print(final PrintStream os) { print(os,0); }

}
