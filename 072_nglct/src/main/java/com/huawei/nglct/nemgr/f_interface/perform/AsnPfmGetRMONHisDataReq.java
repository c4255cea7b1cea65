/*
 * Models a request built from userID, misID, an object-ID list, bufID, frmSize, a history data
 * filter and a sort condition list, and converts it to and from one encoded sequence. Integers and
 * nested structures are interleaved, so serialize and deserialize must walk the seven fields in
 * the identical order. The three nested members are created by the default constructor and then
 * filled in place by deserialize.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public
class AsnPfmGetRMONHisDataReq	implements FStruct {
		
public int	userID;
public int	misID;
public AsnPfmMonObjIDList	moIDList;
public int	bufID;
public int	frmSize;
public AsnPfmRMONHisDataFilter	filter;
public AsnPfmSortCondList	sortCondList;		

/**
 * The filter and both lists must exist before deserialize runs, because it calls deserialize on
 * each of them directly.
 */
public AsnPfmGetRMONHisDataReq() {
	moIDList 					= new AsnPfmMonObjIDList();
	filter 						= new AsnPfmRMONHisDataFilter();
	sortCondList 				= new AsnPfmSortCondList();
}

public
AsnPfmGetRMONHisDataReq(AsnPfmGetRMONHisDataReq arg) { 
	userID = arg.userID;			
	misID = arg.misID;			
	moIDList = new AsnPfmMonObjIDList(arg.moIDList);
	bufID = arg.bufID;
	frmSize = arg.frmSize;
	filter = new AsnPfmRMONHisDataFilter(arg.filter);
	sortCondList = new AsnPfmSortCondList(arg.sortCondList);
}

public
void serialize(Encoder enc)
throws FStruException	{
	// Integers are written directly, while nested members encode themselves into the same encoder
	// between the sequence start and finishedBy.
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(userID);
	enc.serializeInteger(misID);
	moIDList.serialize(enc);
	enc.serializeInteger(bufID);
	enc.serializeInteger(frmSize);
	filter.serialize(enc);
	sortCondList.serialize(enc);
	enc.finishedBy(seq_nr);
}

public
void deserialize(Decoder dec)
throws FStruException	{
	// If a nested decode throws FStruException, the fields read before it have already been
	// overwritten.
	int seq_nr = dec.deserializeSequence();
	userID = dec.deserializeIntegerAsInt();
	misID = dec.deserializeIntegerAsInt();
	moIDList.deserialize(dec);
	bufID = dec.deserializeIntegerAsInt();
	frmSize = dec.deserializeIntegerAsInt();
	filter.deserialize(dec);
	sortCondList.deserialize(dec);
	dec.finishedBy(seq_nr);
}

public
void print(PrintStream os, int indent) { 
	os.println("-- asn file name: AsnPfmGetRMONHisDataReq --");
	os.println("{ -- SEQUENCE --");
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("userID = ");
	os.print((int)userID);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("misID = ");
	os.print((int)misID);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("moIDList = ");
	moIDList.print(os, indent+2);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("bufID = ");
	os.print((int)bufID);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("frmSize = ");
	os.print((int)frmSize);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("filter = ");
	filter.print(os, indent+2);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii) os.print(' ');os.print("sortCondList = ");
	sortCondList.print(os, indent+2);
	os.println();
	for (int ii=0; ii<indent; ++ii) os.print(' ');os.print('}');	
}

public
void print(PrintStream os) { 
	print(os, 0);
}

}
