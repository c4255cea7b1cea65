/*
 * Holds a response with a result code, an object-ID list, bufID, pos, count and an RMON history
 * data list, encoded as one sequence in that order. It has the same fields as
 * AsnPfmGetRMONHisDataFrmRsp but adds the object-ID list right after result. Because of that, the
 * two encodings cannot be decoded as each other.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public
class AsnPfmGetRMONHisDataRsp	implements FStruct {
		
public int	result;
public AsnPfmMonObjIDList	moIDList;
public int	bufID;
public int	pos;
public int	count;
public AsnPfmRMONHisDataList	hisDataList;		

/**
 * Both nested lists are allocated up front because deserialize decodes into them rather than
 * creating new ones.
 */
public AsnPfmGetRMONHisDataRsp() {
	moIDList 					= new AsnPfmMonObjIDList();
	hisDataList 				= new AsnPfmRMONHisDataList();
}

public
AsnPfmGetRMONHisDataRsp(AsnPfmGetRMONHisDataRsp arg) { 
	result = arg.result;			
	moIDList = new AsnPfmMonObjIDList(arg.moIDList);
	bufID = arg.bufID;
	pos = arg.pos;
	count = arg.count;
	hisDataList = new AsnPfmRMONHisDataList(arg.hisDataList);
}

public
void serialize(Encoder enc)
throws FStruException	{
	// moIDList is encoded between result and bufID. Moving it would shift every later field for
	// any reader expecting this layout.
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(result);
	moIDList.serialize(enc);
	enc.serializeInteger(bufID);
	enc.serializeInteger(pos);
	enc.serializeInteger(count);
	hisDataList.serialize(enc);
	enc.finishedBy(seq_nr);
}

public
void deserialize(Decoder dec)
throws FStruException	{
	// Reads back in exactly the order serialize writes. The nested lists decode into the instances
	// allocated by the constructor.
	int seq_nr = dec.deserializeSequence();
	result = dec.deserializeIntegerAsInt();
	moIDList.deserialize(dec);
	bufID = dec.deserializeIntegerAsInt();
	pos = dec.deserializeIntegerAsInt();
	count = dec.deserializeIntegerAsInt();
	hisDataList.deserialize(dec);
	dec.finishedBy(seq_nr);
}

public
void print(PrintStream os, int indent) { 
	os.println("-- asn file name: AsnPfmGetRMONHisDataRsp --");
	os.println("{ -- SEQUENCE --");
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("result = ");
	os.print((int)result);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("moIDList = ");
	moIDList.print(os, indent+2);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("bufID = ");
	os.print((int)bufID);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("pos = ");
	os.print((int)pos);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("count = ");
	os.print((int)count);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("hisDataList = ");
	hisDataList.print(os, indent+2);
	os.println();
	for (int ii=0; ii<indent; ++ii) os.print(' ');os.print('}');	
}

public
void print(PrintStream os) { 
	print(os, 0);
}

}
