/*
 * Holds a response made of an integer result code followed by an event-ID list, encoded, decoded,
 * copied and printed as one two-field sequence. The list is allocated once in the default
 * constructor, and deserialize then fills that same instance rather than replacing it.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public
class AsnPfmGetSuppEventsRsp	implements FStruct {
		
public int result;
public AsnPfmEvtIDList	evtIDList;		

public AsnPfmGetSuppEventsRsp() {
	evtIDList 					= new AsnPfmEvtIDList();
}

public
AsnPfmGetSuppEventsRsp(AsnPfmGetSuppEventsRsp arg) { 
	result = arg.result;			
	evtIDList = new AsnPfmEvtIDList(arg.evtIDList);
}

public
void serialize(Encoder enc)
throws FStruException	{
	// result is written before the list and deserialize reads it first, so this order defines the
	// encoding.
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(result);
	evtIDList.serialize(enc);
	enc.finishedBy(seq_nr);
}

public
void deserialize(Decoder dec)
throws FStruException	{
	int seq_nr = dec.deserializeSequence();
	result = dec.deserializeIntegerAsInt();
	evtIDList.deserialize(dec);
	dec.finishedBy(seq_nr);
}

public
void print(PrintStream os, int indent) { 
	os.println("-- asn file name: AsnPfmGetSuppEventsRsp --");
	os.println("{ -- SEQUENCE --");
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("result = ");
	os.print((int)result);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("evtIDList = ");
	evtIDList.print(os, indent+2);
	os.println();
	for (int ii=0; ii<indent; ++ii) os.print(' ');os.print('}');	
}

public
void print(PrintStream os) { 
	print(os, 0);
}

}
