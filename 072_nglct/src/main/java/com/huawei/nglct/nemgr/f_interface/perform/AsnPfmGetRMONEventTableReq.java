/*
 * Carries a single userID integer as a one-field sequence, with matching encode, decode, copy and
 * text-dump routines. serialize and deserialize place the integer between a sequence start and a
 * finishedBy call that takes the same sequence number.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public
class AsnPfmGetRMONEventTableReq	implements FStruct {
		
public int userID;		

public AsnPfmGetRMONEventTableReq() {
}

public
AsnPfmGetRMONEventTableReq(AsnPfmGetRMONEventTableReq arg) { 
	userID = arg.userID;			
}

public
void serialize(Encoder enc)
throws FStruException	{
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(userID);
	enc.finishedBy(seq_nr);
}

public
void deserialize(Decoder dec)
throws FStruException	{
	int seq_nr = dec.deserializeSequence();
	userID = dec.deserializeIntegerAsInt();
	dec.finishedBy(seq_nr);
}

/**
 * With indent 0 and userID 5 this prints the header line, then "{ -- SEQUENCE --", then "  userID
 * = 5", then "}" with no newline after it. The two header lines ignore indent.
 */
public
void print(PrintStream os, int indent) { 
	os.println("-- asn file name: AsnPfmGetRMONEventTableReq --");
	os.println("{ -- SEQUENCE --");
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("userID = ");
	os.print((int)userID);
	os.println();
	for (int ii=0; ii<indent; ++ii) os.print(' ');os.print('}');	
}

public
void print(PrintStream os) { 
	print(os, 0);
}

}
