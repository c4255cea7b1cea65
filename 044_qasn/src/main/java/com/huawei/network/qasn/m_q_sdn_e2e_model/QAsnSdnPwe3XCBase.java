/*
 * Holds a record of thirteen int members, a byte-array FDN and an optional slice number, encoded
 * as one sequence. serialize writes the required members in fixed order and adds the slice last
 * only when poSliceID is non-null, under an implicit tag. deserialize reads the same order and
 * then checks for that tag to decide whether to read a slice. QAsnSdnPwe3XC embeds one of these as
 * its first member, and print or toString render it as an indented brace block.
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

public class QAsnSdnPwe3XCBase implements FStruct {
     /**
      * Each int member defaults to -1 and keeps its current value when the decoder yields null for
      * it.
      */
     public int iPwe3XCID = -1;
     public int iPwe3OID = -1;
     public int iPwe3PGOID = -1;
     public int iNeID = -1;
     /**
      * Null by default; the copy constructor reads its length, so it must be non-null in any
      * object being copied.
      */
     public byte[] strFDN;
     public int iServiceID = -1;
     public int iXCType = -1;
     public int iIfType = -1;
     public int iDeployStatus = -1;
     public int iEnableStatus = -1;
     public int iRunningStatus = -1;
     public int iDiscreteFlg = -1;
     public int iPipeType = -1;
     public int iBandwidth = -1;
     /**
      * Null means absent: serialize then writes nothing for it and print skips its line.
      */
     public Integer poSliceID = null;
public QAsnSdnPwe3XCBase ( ) { 
}

/**
 * strFDN gets a new array so it is not shared with arg; poSliceID is an immutable Integer, so
 * sharing the reference is enough, and a null in arg leaves this one null.
 */
public QAsnSdnPwe3XCBase ( QAsnSdnPwe3XCBase arg ) { 
	this.iPwe3XCID = arg.iPwe3XCID;
     this.iPwe3OID = arg.iPwe3OID;
     this.iPwe3PGOID = arg.iPwe3PGOID;
     this.iNeID = arg.iNeID;
     this.strFDN = new byte[arg.strFDN.length];
     System.arraycopy(arg.strFDN,0,this.strFDN,0,arg.strFDN.length);
     this.iServiceID = arg.iServiceID;
     this.iXCType = arg.iXCType;
     this.iIfType = arg.iIfType;
     this.iDeployStatus = arg.iDeployStatus;
     this.iEnableStatus = arg.iEnableStatus;
     this.iRunningStatus = arg.iRunningStatus;
     this.iDiscreteFlg = arg.iDiscreteFlg;
     this.iPipeType = arg.iPipeType;
     this.iBandwidth = arg.iBandwidth;
	if ( null != arg.poSliceID )	this.poSliceID = arg.poSliceID;
}

public void serialize ( Encoder enc ) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger ( BigInteger.valueOf(iPwe3XCID) );
	enc.serializeInteger ( BigInteger.valueOf(iPwe3OID) );
	enc.serializeInteger ( BigInteger.valueOf(iPwe3PGOID) );
	enc.serializeInteger ( BigInteger.valueOf(iNeID) );
	enc.serializeOctetString ( strFDN );
	enc.serializeInteger ( BigInteger.valueOf(iServiceID) );
	enc.serializeInteger ( BigInteger.valueOf(iXCType) );
	enc.serializeInteger ( BigInteger.valueOf(iIfType) );
	enc.serializeInteger ( BigInteger.valueOf(iDeployStatus) );
	enc.serializeInteger ( BigInteger.valueOf(iEnableStatus) );
	enc.serializeInteger ( BigInteger.valueOf(iRunningStatus) );
	enc.serializeInteger ( BigInteger.valueOf(iDiscreteFlg) );
	enc.serializeInteger ( BigInteger.valueOf(iPipeType) );
	enc.serializeInteger ( BigInteger.valueOf(iBandwidth) );
	// Written last and only when set; the tag built by Encoder.buildTag(2,0) is applied to the
	// integer that follows and must equal the tag deserialize checks for.
	if ( poSliceID != null ) {
		enc.setNextImplicit ( Encoder.buildTag(2,0) ); /* ImplicitTag */
		enc.serializeInteger ( BigInteger.valueOf(poSliceID.intValue()) );
	}
	enc.finishedBy ( seq_nr );
}

public void deserialize ( Decoder dec ) throws FStruException {
	// Reads the required members in serialize's order; intValue keeps only the low 32 bits of each
	// decoded integer.
	int seq_nr = dec.deserializeSequence();
	BigInteger val_XCID;
	val_XCID = dec.deserializeInteger();
	if ( null != val_XCID )	iPwe3XCID = val_XCID.intValue();
	BigInteger val_OID;
	val_OID = dec.deserializeInteger();
	if ( null != val_OID )	iPwe3OID = val_OID.intValue();
	BigInteger val_PGOID;
	val_PGOID = dec.deserializeInteger();
	if ( null != val_PGOID )	iPwe3PGOID = val_PGOID.intValue();
	BigInteger val_NeID;
	val_NeID = dec.deserializeInteger();
	if ( null != val_NeID )	iNeID = val_NeID.intValue();
	strFDN = dec.deserializeOctetString();
	BigInteger val_ServiceID;
	val_ServiceID = dec.deserializeInteger();
	if ( null != val_ServiceID )	iServiceID = val_ServiceID.intValue();
	BigInteger val_XCType;
	val_XCType = dec.deserializeInteger();
	if ( null != val_XCType )	iXCType = val_XCType.intValue();
	BigInteger val_IfType;
	val_IfType = dec.deserializeInteger();
	if ( null != val_IfType )	iIfType = val_IfType.intValue();
	BigInteger val_DeployStatus;
	val_DeployStatus = dec.deserializeInteger();
	if ( null != val_DeployStatus )	iDeployStatus = val_DeployStatus.intValue();
	BigInteger val_EnableStatus;
	val_EnableStatus = dec.deserializeInteger();
	if ( null != val_EnableStatus )	iEnableStatus = val_EnableStatus.intValue();
	BigInteger val_RunningStatus;
	val_RunningStatus = dec.deserializeInteger();
	if ( null != val_RunningStatus )	iRunningStatus = val_RunningStatus.intValue();
	BigInteger val_DiscreteFlg;
	val_DiscreteFlg = dec.deserializeInteger();
	if ( null != val_DiscreteFlg )	iDiscreteFlg = val_DiscreteFlg.intValue();
	BigInteger val_PipeType;
	val_PipeType = dec.deserializeInteger();
	if ( null != val_PipeType )	iPipeType = val_PipeType.intValue();
	BigInteger val_Bandwidth;
	val_Bandwidth = dec.deserializeInteger();
	if ( null != val_Bandwidth )	iBandwidth = val_Bandwidth.intValue();
	/* get optionals */
	if ( ! dec.isNextOptional(Decoder.buildTag(2,0)) ) {
		// Set before reading, so a null integer from the decoder still leaves the slice present
		// with value 0 instead of null.
		poSliceID = new Integer(0);
		dec.setNextImplicit ( Decoder.buildTag(2,0) ); /* enable ImplicitTag */
		BigInteger val_SliceID;
		val_SliceID = dec.deserializeInteger();
		if ( null != val_SliceID )	poSliceID = val_SliceID.intValue();
	}
	dec.finishedBy ( seq_nr );
}

/**
 * The iBandwidth line always ends with a comma, and the slice line follows only when poSliceID is
 * set; e.g. with poSliceID 7 at indent 0 the output ends with "  iBandwidth = ...,", "  poSliceID
 * = 7" and "}".
 */
public void print ( PrintStream os, int indent ) { 
	os.println("{ -- SEQUENCE --");
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iPwe3XCID = ");
	os.print(iPwe3XCID);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iPwe3OID = ");
	os.print(iPwe3OID);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iPwe3PGOID = ");
	os.print(iPwe3PGOID);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iNeID = ");
	os.print(iNeID);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("strFDN = ");
	os.print(FStruFormat.convertToString(strFDN));
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iServiceID = ");
	os.print(iServiceID);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iXCType = ");
	os.print(iXCType);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iIfType = ");
	os.print(iIfType);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iDeployStatus = ");
	os.print(iDeployStatus);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iEnableStatus = ");
	os.print(iEnableStatus);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iRunningStatus = ");
	os.print(iRunningStatus);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iDiscreteFlg = ");
	os.print(iDiscreteFlg);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iPipeType = ");
	os.print(iPipeType);
	os.println(',');
	for (int ii=0; ii<indent+2; ++ii)
		os.print(' ');
	os.print("iBandwidth = ");
	os.print(iBandwidth);
	os.println(',');
	if ( poSliceID != null ) {
		for (int ii=0; ii<indent+2; ++ii)
			os.print(' ');
		os.print("poSliceID = ");
		os.print(poSliceID.toString());
		os.println();
	}
	for (int ii=0; ii<indent; ++ii)
		os.print(' ');
	os.print('}');
}

public void print ( PrintStream os ) { 
	print ( os, 0 );
}

/**
 * Captures print at indent 0 in a buffer; closing the PrintStream flushes it, and the bytes are
 * turned into a String in the platform default charset.
 */
public String toString ( ) {
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream ( baos );
	print ( ps );
	ps.close ();
	return baos.toString ();
}
}
