/*
 * Bundles three lists of the same RMON event list type, in the order event, alarm, extended alarm,
 * and encodes, decodes, copies and prints them as one sequence. There are no scalar fields, so
 * every step hands off to each list in turn. serialize and deserialize must keep that order, or
 * the three lists would be swapped in the encoding.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public
class AsnPfmGetRMONEventTableRsp	implements FStruct {
		
public AsnPfmRMONEventList	rmonEventList;
public AsnPfmRMONEventList	rmonAlmList;
public AsnPfmRMONEventList	rmonAlmExList;		

/**
 * Each list exists from construction so that deserialize can fill it in place.
 */
public AsnPfmGetRMONEventTableRsp() {
	rmonEventList 				= new AsnPfmRMONEventList();
	rmonAlmList 				= new AsnPfmRMONEventList();
	rmonAlmExList 				= new AsnPfmRMONEventList();
}

/**
 * Each list is rebuilt through its own copy constructor, so the new object does not hold the same
 * list instances as arg.
 */
public
AsnPfmGetRMONEventTableRsp(AsnPfmGetRMONEventTableRsp arg) { 
	rmonEventList = new AsnPfmRMONEventList(arg.rmonEventList);
	rmonAlmList = new AsnPfmRMONEventList(arg.rmonAlmList);
	rmonAlmExList = new AsnPfmRMONEventList(arg.rmonAlmExList);
}

public
void serialize(Encoder enc)
throws FStruException	{
	int seq_nr = enc.serializeSequence();
	rmonEventList.serialize(enc);
	rmonAlmList.serialize(enc);
	rmonAlmExList.serialize(enc);
	enc.finishedBy(seq_nr);
}

public
void deserialize(Decoder dec)
throws FStruException	{
	int seq_nr = dec.deserializeSequence();
	rmonEventList.deserialize(dec);
	rmonAlmList.deserialize(dec);
	rmonAlmExList.deserialize(dec);
	dec.finishedBy(seq_nr);
}

public
void print(PrintStream os, int indent) { 
	os.println("-- asn file name: AsnPfmGetRMONEventTableRsp --");
	os.println("{ -- SEQUENCE --");
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("rmonEventList = ");
	rmonEventList.print(os, indent+2);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("rmonAlmList = ");
	rmonAlmList.print(os, indent+2);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("rmonAlmExList = ");
	rmonAlmExList.print(os, indent+2);
	// Only the last field ends with a bare newline. The two earlier fields are followed by a
	// comma, giving a comma-separated block closed by '}' at the caller's indent.
	os.println();
	for (int ii=0; ii<indent; ++ii) os.print(' ');os.print('}');	
}

public
void print(PrintStream os) { 
	print(os, 0);
}

}
