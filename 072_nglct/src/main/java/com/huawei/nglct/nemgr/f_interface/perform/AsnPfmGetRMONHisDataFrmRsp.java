/*
 * Represents a response carrying result, bufID, pos, count and a list of RMON history data,
 * encoded as one sequence with the four integers first and the list last. deserialize reads the
 * integers and then fills the constructor-allocated list in place. The copy constructor copies the
 * scalars and rebuilds the list through its copy constructor.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public
class AsnPfmGetRMONHisDataFrmRsp	implements FStruct {
		
public int	result;
public int	bufID;
public int	pos;
public int	count;
public AsnPfmRMONHisDataList	hisDataList;		

/**
 * Only the list needs allocating, since the four int fields start at 0.
 */
public AsnPfmGetRMONHisDataFrmRsp() {
	hisDataList 				= new AsnPfmRMONHisDataList();
}

public
AsnPfmGetRMONHisDataFrmRsp(AsnPfmGetRMONHisDataFrmRsp arg) { 
	result = arg.result;			
	bufID = arg.bufID;			
	pos = arg.pos;			
	count = arg.count;			
	hisDataList = new AsnPfmRMONHisDataList(arg.hisDataList);
}

public
void serialize(Encoder enc)
throws FStruException	{
	// This field order is the encoded order and must match deserialize exactly: result, bufID,
	// pos, count, then hisDataList.
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(result);
	enc.serializeInteger(bufID);
	enc.serializeInteger(pos);
	enc.serializeInteger(count);
	hisDataList.serialize(enc);
	enc.finishedBy(seq_nr);
}

public
void deserialize(Decoder dec)
throws FStruException	{
	int seq_nr = dec.deserializeSequence();
	result = dec.deserializeIntegerAsInt();
	bufID = dec.deserializeIntegerAsInt();
	pos = dec.deserializeIntegerAsInt();
	count = dec.deserializeIntegerAsInt();
	hisDataList.deserialize(dec);
	dec.finishedBy(seq_nr);
}

public
void print(PrintStream os, int indent) { 
	os.println("-- asn file name: AsnPfmGetRMONHisDataFrmRsp --");
	os.println("{ -- SEQUENCE --");
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("result = ");
	os.print((int)result);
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
