/*
 * Pairs a userID with a single object ID structure and encodes them as one sequence, integer
 * first. deserialize reads the integer and then has the object ID decode itself into the instance
 * built by the default constructor. The copy constructor builds a fresh object ID from arg's.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public
class AsnPfmGetSuppEventsReq	implements FStruct {
		
public int	userID;
public AsnPfmMonObjID	moID;		

/**
 * moID must be non-null before deserialize, which calls moID.deserialize without creating it.
 */
public AsnPfmGetSuppEventsReq() {
	moID 						= new AsnPfmMonObjID();
}

public
AsnPfmGetSuppEventsReq(AsnPfmGetSuppEventsReq arg) { 
	userID = arg.userID;			
	moID = new AsnPfmMonObjID(arg.moID);
}

public
void serialize(Encoder enc)
throws FStruException	{
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(userID);
	moID.serialize(enc);
	enc.finishedBy(seq_nr);
}

public
void deserialize(Decoder dec)
throws FStruException	{
	int seq_nr = dec.deserializeSequence();
	userID = dec.deserializeIntegerAsInt();
	moID.deserialize(dec);
	dec.finishedBy(seq_nr);
}

public
void print(PrintStream os, int indent) { 
	os.println("-- asn file name: AsnPfmGetSuppEventsReq --");
	os.println("{ -- SEQUENCE --");
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("userID = ");
	os.print((int)userID);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("moID = ");
	moID.print(os, indent+2);
	os.println();
	for (int ii=0; ii<indent; ++ii) os.print(' ');os.print('}');	
}

public
void print(PrintStream os) { 
	print(os, 0);
}

}
