/*
 * Models a request made of two integer identifiers and a list of network element IDs, and moves it
 * through the fstru Encoder and Decoder as one sequence. serialize and deserialize handle userID,
 * misID and neList in the same fixed order. The copy constructor gives the copy its own element
 * list, and print writes an indented dump.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.network.qasn.asnutil.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetBsMonTimeReq implements FStruct {
	public int userID;
	public int misID;
	public AsnNEIDList neList;

	public AsnPfmGetBsMonTimeReq () {
		// neList is created here so that deserialize can fill it in place.
		neList = new AsnNEIDList();
	}

	public AsnPfmGetBsMonTimeReq (AsnPfmGetBsMonTimeReq _o) {
		userID = _o.userID;
		misID = _o.misID;
		// The copy receives a new AsnNEIDList built from the source list rather than the same list
		// object.
		neList = new AsnNEIDList (_o.neList);
	}

	public void serialize (Encoder enc) throws FStruException {
		// Both integers are written before the element list, all inside one sequence closed by
		// finishedBy.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger (userID);
		enc.serializeInteger (misID);
		neList.serialize (enc);
		enc.finishedBy (seq_nr);
	}

	public void deserialize (Decoder dec) throws FStruException {
		// The read order must match serialize exactly: userID, then misID, then neList.
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeIntegerAsInt();
		misID = dec.deserializeIntegerAsInt();
		neList.deserialize (dec);
		dec.finishedBy (seq_nr);
	}

	public void print (PrintStream os, int indent) {
		os.println ("-- asn file name: AsnPfmGetBsMonTimeReq --");
		os.println ("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ ii)
			os.print (' ');
		os.print ("userID = ");
		os.print (userID);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ ii)
			os.print (' ');
		os.print ("misID = ");
		os.print (misID);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ ii)
			os.print (' ');
		os.print ("neList = ");
		neList.print (os, indent+2);
		os.println();
		for (int ii = 0; ii < indent; ++ ii)
			os.print (' ');
		os.print ('}');
	}

	public void print (PrintStream os) {
		print (os, 0);
	}
}
