/*
 * Holds one record made of a nested QAsnSdnPwe3XCBase, fifteen int members and a byte-array
 * description, encoded as a single sequence. serialize and deserialize walk the members in the
 * same fixed order: base first, then strDescription between iArpDualSending and iOamMappingState.
 * That order is the wire layout, so both methods must change together. print writes each member as
 * a "name = value" line inside braces, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnPwe3XC implements FStruct {
     /**
      * Starts as a fresh object so deserialize can decode into it in place; the copy constructor
      * replaces it with a copy of arg's base.
      */
     public QAsnSdnPwe3XCBase oPwe3XcBase = new QAsnSdnPwe3XCBase();
     /**
      * Each int member starts at -1 and keeps its current value through deserialize when the
      * decoder yields null for it.
      */
     public int iMtu = -1;
     public int iBpdu = -1;
     public int iTagRole = -1;
     public int iArrageMode = -1;
     public int iMacWithdraw = -1;
     public int iStreamDualReceiving = -1;
     public int iCespohen = -1;
     public int iArpDualSending = -1;
     /**
      * Null until assigned or decoded.
      */
     public byte[] strDescription;
     public int iOamMappingState = -1;
     public int iRerouteType = -1;
     public int iDelayTime = -1;
     public int iResumeTime = -1;
     public int iMacwithdrawSend = -1;
     public int iRatio = -1;
     public int iOperBit = -1;
public QAsnSdnPwe3XC ( ) { 
}

/**
 * Copies member by member: the base goes through its own copy constructor and strDescription gets
 * a new array, so neither is shared with arg, and the ints are copied by value.
 */
public QAsnSdnPwe3XC ( QAsnSdnPwe3XC arg ) { 
	this.oPwe3XcBase = new QAsnSdnPwe3XCBase(arg.oPwe3XcBase);
     this.iMtu = arg.iMtu;
     this.iBpdu = arg.iBpdu;
     this.iTagRole = arg.iTagRole;
     this.iArrageMode = arg.iArrageMode;
     this.iMacWithdraw = arg.iMacWithdraw;
     this.iStreamDualReceiving = arg.iStreamDualReceiving;
     this.iCespohen = arg.iCespohen;
     this.iArpDualSending = arg.iArpDualSending;
     // Reads arg.strDescription.length, so arg must have a non-null description or this throws
     // NullPointerException.
     this.strDescription = new byte[arg.strDescription.length];
     System.arraycopy(arg.strDescription,0,this.strDescription,0,arg.strDescription.length);
     this.iOamMappingState = arg.iOamMappingState;
     this.iRerouteType = arg.iRerouteType;
     this.iDelayTime = arg.iDelayTime;
     this.iResumeTime = arg.iResumeTime;
     this.iMacwithdrawSend = arg.iMacwithdrawSend;
     this.iRatio = arg.iRatio;
     this.iOperBit = arg.iOperBit;
}

public void serialize ( Encoder enc ) throws FStruException {
	// Keeps the sequence number so finishedBy can close the same sequence after the last member;
	// every member is written, none is optional.
	int seq_nr = enc.serializeSequence();
	oPwe3XcBase.serialize(enc);
	// BigInteger.valueOf keeps the sign, so an unset member is written as -1 and not left out.
	enc.serializeInteger ( BigInteger.valueOf(iMtu) );
	enc.serializeInteger ( BigInteger.valueOf(iBpdu) );
	enc.serializeInteger ( BigInteger.valueOf(iTagRole) );
	enc.serializeInteger ( BigInteger.valueOf(iArrageMode) );
	enc.serializeInteger ( BigInteger.valueOf(iMacWithdraw) );
	enc.serializeInteger ( BigInteger.valueOf(iStreamDualReceiving) );
	enc.serializeInteger ( BigInteger.valueOf(iCespohen) );
	enc.serializeInteger ( BigInteger.valueOf(iArpDualSending) );
	// Placed between iArpDualSending and iOamMappingState; moving it here but not in deserialize
	// would shift every later field on decode.
	enc.serializeOctetString ( strDescription );
	enc.serializeInteger ( BigInteger.valueOf(iOamMappingState) );
	enc.serializeInteger ( BigInteger.valueOf(iRerouteType) );
	enc.serializeInteger ( BigInteger.valueOf(iDelayTime) );
	enc.serializeInteger ( BigInteger.valueOf(iResumeTime) );
	enc.serializeInteger ( BigInteger.valueOf(iMacwithdrawSend) );
	enc.serializeInteger ( BigInteger.valueOf(iRatio) );
	enc.serializeInteger ( BigInteger.valueOf(iOperBit) );
	enc.finishedBy ( seq_nr );
}

public void deserialize ( Decoder dec ) throws FStruException {
	// Reads members in exactly the order serialize writes them; the base is decoded into the
	// existing oPwe3XcBase object.
	int seq_nr = dec.deserializeSequence();
	oPwe3XcBase.deserialize(dec);
	BigInteger val_Mtu;
	val_Mtu = dec.deserializeInteger();
	// intValue keeps only the low 32 bits, so a value outside the int range wraps, e.g. 2^32+5
	// becomes 5; a null leaves iMtu unchanged.
	if ( null != val_Mtu )	iMtu = val_Mtu.intValue();
	BigInteger val_Bpdu;
	val_Bpdu = dec.deserializeInteger();
	if ( null != val_Bpdu )	iBpdu = val_Bpdu.intValue();
	BigInteger val_TagRole;
	val_TagRole = dec.deserializeInteger();
	if ( null != val_TagRole )	iTagRole = val_TagRole.intValue();
	BigInteger val_ArrageMode;
	val_ArrageMode = dec.deserializeInteger();
	if ( null != val_ArrageMode )	iArrageMode = val_ArrageMode.intValue();
	BigInteger val_MacWithdraw;
	val_MacWithdraw = dec.deserializeInteger();
	if ( null != val_MacWithdraw )	iMacWithdraw = val_MacWithdraw.intValue();
	BigInteger val_StreamDualReceiving;
	val_StreamDualReceiving = dec.deserializeInteger();
	if ( null != val_StreamDualReceiving )	iStreamDualReceiving = val_StreamDualReceiving.intValue();
	BigInteger val_Cespohen;
	val_Cespohen = dec.deserializeInteger();
	if ( null != val_Cespohen )	iCespohen = val_Cespohen.intValue();
	BigInteger val_ArpDualSending;
	val_ArpDualSending = dec.deserializeInteger();
	if ( null != val_ArpDualSending )	iArpDualSending = val_ArpDualSending.intValue();
	// Unlike the int members, this is assigned directly, so a null from the decoder replaces any
	// array already held.
	strDescription = dec.deserializeOctetString();
	BigInteger val_OamMappingState;
	val_OamMappingState = dec.deserializeInteger();
	if ( null != val_OamMappingState )	iOamMappingState = val_OamMappingState.intValue();
	BigInteger val_RerouteType;
	val_RerouteType = dec.deserializeInteger();
	if ( null != val_RerouteType )	iRerouteType = val_RerouteType.intValue();
	BigInteger val_DelayTime;
	val_DelayTime = dec.deserializeInteger();
	if ( null != val_DelayTime )	iDelayTime = val_DelayTime.intValue();
	BigInteger val_ResumeTime;
	val_ResumeTime = dec.deserializeInteger();
	if ( null != val_ResumeTime )	iResumeTime = val_ResumeTime.intValue();
	BigInteger val_MacwithdrawSend;
	val_MacwithdrawSend = dec.deserializeInteger();
	if ( null != val_MacwithdrawSend )	iMacwithdrawSend = val_MacwithdrawSend.intValue();
	BigInteger val_Ratio;
	val_Ratio = dec.deserializeInteger();
	if ( null != val_Ratio )	iRatio = val_Ratio.intValue();
	BigInteger val_OperBit;
	val_OperBit = dec.deserializeInteger();
	if ( null != val_OperBit )	iOperBit = val_OperBit.intValue();
	// Passes the number from deserializeSequence so the decoder closes the same sequence it
	// opened.
	dec.finishedBy ( seq_nr );
}

/**
 * Prints a header, then one member per line indented by indent+2 spaces, each but the last ending
 * in a comma, then a closing brace at indent spaces with no newline after it; the base prints at
 * indent+2, so its own members land at indent+4.
 */
public void print ( PrintStream os, int indent ) { 
	os.println("{ -- SEQUENCE --");
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("oPwe3XcBase = ");
	oPwe3XcBase.print(os,indent+2);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iMtu = ");
	os.print(iMtu);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iBpdu = ");
	os.print(iBpdu);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iTagRole = ");
	os.print(iTagRole);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iArrageMode = ");
	os.print(iArrageMode);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iMacWithdraw = ");
	os.print(iMacWithdraw);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iStreamDualReceiving = ");
	os.print(iStreamDualReceiving);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iCespohen = ");
	os.print(iCespohen);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iArpDualSending = ");
	os.print(iArpDualSending);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("strDescription = ");
	os.print(FStruFormat.convertToString(strDescription));
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iOamMappingState = ");
	os.print(iOamMappingState);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iRerouteType = ");
	os.print(iRerouteType);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iDelayTime = ");
	os.print(iDelayTime);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iResumeTime = ");
	os.print(iResumeTime);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iMacwithdrawSend = ");
	os.print(iMacwithdrawSend);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iRatio = ");
	os.print(iRatio);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iOperBit = ");
	os.print(iOperBit);
	os.println();
	for (int ii=0; ii<indent; ++ii)
		os.print(' ');
	os.print('}');
}

public void print ( PrintStream os ) { 
	print ( os, 0 );
}

/**
 * Prints at indent 0 into an in-memory buffer; closing the PrintStream flushes it before the bytes
 * become a String in the platform default charset.
 */
public String toString ( ) {
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream ( baos );
	print ( ps );
	ps.close ();
	return baos.toString ();
}
}
