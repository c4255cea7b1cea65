/*
 * Models a request made of two integer identifiers and a list of monitored-object IDs, and encodes
 * or decodes it as one fstru sequence. serialize and deserialize handle userID, misID and
 * objIDList in the same fixed order, and print writes an indented text form of them.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetBsMonObjReq implements FStruct {
	public int userID;
	public int misID;
	public AsnPfmMonObjIDList objIDList;
	
	/**
	 * The default constructor creates objIDList so that deserialize can decode into it without a
	 * null check.
	 */
	public AsnPfmGetBsMonObjReq () {
		objIDList = new AsnPfmMonObjIDList();
	}
	
	public AsnPfmGetBsMonObjReq (AsnPfmGetBsMonObjReq _o) {
		userID = _o.userID;
		misID = _o.misID;
		// The copy gets its own object list built from the source's list, so filling one list
		// afterwards does not touch the other.
		objIDList = new AsnPfmMonObjIDList (_o.objIDList);
	}
	
	public void serialize (Encoder enc) throws FStruException {
		// The sequence opened here is closed by finishedBy(seq_nr) once all three fields are
		// written.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger (userID);
		enc.serializeInteger (misID);
		objIDList.serialize (enc);
		enc.finishedBy (seq_nr);
	}
	
	public void deserialize (Decoder dec) throws FStruException {
		// Decodes in the same order serialize writes; if the two orders differ, the integers would
		// be read from the wrong elements.
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeIntegerAsInt();
		misID = dec.deserializeIntegerAsInt();
		objIDList.deserialize (dec);
		dec.finishedBy (seq_nr);
	}
	
	public void print (PrintStream os, int indent) {
		os.println ("-- asn file name: AsnPfmGetBsMonObjReq --");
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
		os.print ("objIDList = ");
		objIDList.print (os, indent+2);
		// The last field ends with a bare newline instead of a comma, then the closing brace is
		// indented by indent spaces.
		os.println();
		for (int ii = 0; ii < indent; ++ ii)
			os.print (' ');
		os.print ('}');
	}
	
	public void print (PrintStream os) {
		print (os, 0);
	}
}
