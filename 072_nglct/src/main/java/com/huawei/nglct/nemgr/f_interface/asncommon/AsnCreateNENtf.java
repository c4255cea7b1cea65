/*
 * Carries five int fields as a fixed SEQUENCE of INTEGERs with no optional members, read and
 * written by position through the fstru Encoder and Decoder. serialize and deserialize must keep
 * the same order (userID, neID, type, posX, posY), because nothing in the encoding names the
 * fields; reordering either side shifts every value. print writes an indented text form headed by
 * the type's name.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateNENtf
implements FStruct {

	public int          userID;
	public int          neID;
	public int          type;
	public int          posX;
	public int          posY;

	public              AsnCreateNENtf(){
		super();
	}

	/**
	 * All fields are primitives, so this field-by-field copy is fully independent of arg.
	 */
	public              AsnCreateNENtf(AsnCreateNENtf arg){
		super();
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.type = arg.type;
		this.posX = arg.posX;
		this.posY = arg.posY;
	}

	public void         serialize(Encoder enc) throws FStruException {
		int seq_nr;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		enc.serializeInteger(neID);
		enc.serializeInteger(type);
		enc.serializeInteger(posX);
		enc.serializeInteger(posY);
		enc.finishedBy(seq_nr);
	}

	public void         deserialize(Decoder dec) throws FStruException {
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		// Each call consumes the next integer in the sequence, in the order serialize wrote them.
		userID = dec.deserializeIntegerAsInt();
		neID = dec.deserializeIntegerAsInt();
		type = dec.deserializeIntegerAsInt();
		posX = dec.deserializeIntegerAsInt();
		posY = dec.deserializeIntegerAsInt();
		dec.finishedBy(seq_nr);
	}

	/**
	 * The last field ends with a bare newline instead of a comma, and the closing brace is
	 * indented by indent alone, not indent+2.
	 */
	public void         print(PrintStream os, int indent){
		os.println("-- asn file name: AsnCreateNENtf --");
		os.println ("{ -- SEQUENCE --");
		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print ("userID = ");
		os.print (userID);
		os.println(',');
		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print ("neID = ");
		os.print (neID);
		os.println(',');
		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print ("type = ");
		os.print (type);
		os.println(',');
		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print ("posX = ");
		os.print (posX);
		os.println(',');
		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print ("posY = ");
		os.print (posY);
		os.println();
		for (int ii=0; ii < indent; ii++) os.print(' ');
		os.print   ('}');
	}

	public void         print(PrintStream os){
		this.print(os, 0);
	}
}
