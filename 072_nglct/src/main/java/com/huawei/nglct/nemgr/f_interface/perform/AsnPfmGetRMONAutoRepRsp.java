/*
 * Holds a response made of an integer result code, an object-ID list and an RMON parameter list,
 * and converts it to and from the fstru encoding as one sequence in that fixed field order.
 * deserialize fills the lists created by the default constructor in place. print writes an
 * indented, comma-separated dump of the same fields.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public
class AsnPfmGetRMONAutoRepRsp	implements FStruct {
		
public int result;
public AsnPfmMonObjIDList	objIDList;
public AsnPfmRMONMonObjList	rmonParaList;		

/**
 * Both lists are allocated here because deserialize calls into them without creating them, and a
 * null list would throw NullPointerException there.
 */
public AsnPfmGetRMONAutoRepRsp() {
	objIDList 					= new AsnPfmMonObjIDList();
	rmonParaList 				= new AsnPfmRMONMonObjList();
}

public
AsnPfmGetRMONAutoRepRsp(AsnPfmGetRMONAutoRepRsp arg) { 
	result = arg.result;			
	objIDList = new AsnPfmMonObjIDList(arg.objIDList);
	rmonParaList = new AsnPfmRMONMonObjList(arg.rmonParaList);
}

public
void serialize(Encoder enc)
throws FStruException	{
	// The number returned when the sequence opens is handed back to finishedBy, and the nested
	// lists are written between the two calls. deserialize must read the fields in this same
	// order.
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(result);
	objIDList.serialize(enc);
	rmonParaList.serialize(enc);
	enc.finishedBy(seq_nr);
}

public
void deserialize(Decoder dec)
throws FStruException	{
	int seq_nr = dec.deserializeSequence();
	result = dec.deserializeIntegerAsInt();
	objIDList.deserialize(dec);
	rmonParaList.deserialize(dec);
	dec.finishedBy(seq_nr);
}

public
void print(PrintStream os, int indent) { 
	os.println("-- asn file name: AsnPfmGetRMONAutoRepRsp --");
	os.println("{ -- SEQUENCE --");
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("result = ");
	os.print((int)result);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("objIDList = ");
	objIDList.print(os, indent+2);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("rmonParaList = ");
	rmonParaList.print(os, indent+2);
	os.println();
	for (int ii=0; ii<indent; ++ii) os.print(' ');os.print('}');	
}

public
void print(PrintStream os) { 
	print(os, 0);
}

}
