/*
 * Carries a user ID and a fiber port list as one encoded sequence with a fixed field order.
 * serialize and deserialize walk userID and then portList between the opening of a sequence and
 * its closing token. print writes the same two fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Deprecated class.
 *
 */
@Deprecated
public class AsnMarineSetNEFiberPortReq implements FStruct {

	public AsnMarineSetNEFiberPortReq() {
	}

	public AsnMarineSetNEFiberPortReq(AsnMarineSetNEFiberPortReq arg) {
		this.userID = arg.userID;
		// portList is rebuilt through its own copy constructor, while userID shares the
		// BigInteger, which is immutable.
		this.portList = new ASNMarineFiberPortList(arg.portList);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.userID);
		this.portList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeInteger();
		this.portList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("userID = ");
		os.print(this.userID.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("portList = ");
		this.portList.print(os, indent + 2);
		os.println();

		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public BigInteger		userID;
	/**
	 * Starts non-null, so deserialize can fill it in place without assigning it first.
	 */
	public ASNMarineFiberPortList		portList = new ASNMarineFiberPortList();

}
