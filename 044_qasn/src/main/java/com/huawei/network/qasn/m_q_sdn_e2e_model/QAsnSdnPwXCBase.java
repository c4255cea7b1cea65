/*
 * Holds one flat record of eighteen ints and two byte arrays and converts it to and from an
 * encoded sequence through the Encoder and Decoder, plus a readable text dump. Every int starts at
 * -1 and both byte arrays start at null, so a fresh instance encodes -1 for any int no caller has
 * set. serialize and deserialize walk the fields in one fixed order, and that order is the wire
 * layout: the decoder matches values by position, not by name. print(PrintStream, int) builds the
 * text form, and print(PrintStream) and toString both go through it with indent 0.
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

/**
 * Fields are public and callers read and write them directly; no method checks their ranges, so
 * any int, including the -1 default, is encoded as given.
 */
public class QAsnSdnPwXCBase implements FStruct
{
	// attribute iOID
	public int iOID                          = -1;
	// attribute iPwOID
	public int iPwOID                        = -1;
	// attribute iPwe3XCID
	public int iPwe3XCID                     = -1;
	// attribute iPwe3OID
	public int iPwe3OID                      = -1;
	// attribute iNeID
	public int iNeID                         = -1;
	// attribute strFdn
	public byte[] strFdn                     = null;
	// attribute iPwIfID
	public int iPwIfID                       = -1;
	// attribute iTrstLbl
	public int iTrstLbl                      = -1;
	// attribute iRcvLbl
	public int iRcvLbl                       = -1;
	// attribute iPeerIP
	public int iPeerIP                       = -1;
	// attribute iPwType
	public int iPwType                       = -1;
	// attribute iSignalType
	public int iSignalType                   = -1;
	// attribute iPwXCRole
	public int iPwXCRole                     = -1;
	// attribute iDeployStatus
	public int iDeployStatus                 = -1;
	// attribute iRunningStatus
	public int iRunningStatus                = -1;
	// attribute iEnableStatus
	public int iEnableStatus                 = -1;
	// attribute iPeerRunningStatus
	public int iPeerRunningStatus            = -1;
	// attribute iSumRunningStatus
	public int iSumRunningStatus             = -1;
	// attribute iCtrWord
	public int iCtrWord                      = -1;
	// attribute strTunnelFdn
	public byte[] strTunnelFdn               = null;

	// default constructor
	public QAsnSdnPwXCBase()
	{
	}

	// constructor
	public QAsnSdnPwXCBase(QAsnSdnPwXCBase arg)
	{
		// Ints are copied by value, and the two byte arrays get fresh arrays of the same length,
		// so later writes to the copy's bytes do not reach the source. Both source arrays must be
		// non-null: a source built by the default constructor and never filled still holds null
		// there, and the .length read throws NullPointerException.
		iOID = arg.iOID;
		iPwOID = arg.iPwOID;
		iPwe3XCID = arg.iPwe3XCID;
		iPwe3OID = arg.iPwe3OID;
		iNeID = arg.iNeID;
		strFdn = new byte[arg.strFdn.length];
		System.arraycopy(arg.strFdn, 0, strFdn, 0, arg.strFdn.length);
		iPwIfID = arg.iPwIfID;
		iTrstLbl = arg.iTrstLbl;
		iRcvLbl = arg.iRcvLbl;
		iPeerIP = arg.iPeerIP;
		iPwType = arg.iPwType;
		iSignalType = arg.iSignalType;
		iPwXCRole = arg.iPwXCRole;
		iDeployStatus = arg.iDeployStatus;
		iRunningStatus = arg.iRunningStatus;
		iEnableStatus = arg.iEnableStatus;
		iPeerRunningStatus = arg.iPeerRunningStatus;
		iSumRunningStatus = arg.iSumRunningStatus;
		iCtrWord = arg.iCtrWord;
		strTunnelFdn = new byte[arg.strTunnelFdn.length];
		System.arraycopy(arg.strTunnelFdn, 0, strTunnelFdn, 0, arg.strTunnelFdn.length);
	}

	// method serialize
	public void serialize(Encoder enc) throws FStruException
	{
		// serializeSequence opens a sequence and returns a handle, and finishedBy(seq_nr) at the
		// end closes that same sequence, so every value written in between belongs to this record.
		int seq_nr = enc.serializeSequence();
		// BigInteger.valueOf widens each int without loss, so -1 goes out as -1 and not as the
		// unsigned 4294967295.
		enc.serializeInteger(BigInteger.valueOf(iOID));
		enc.serializeInteger(BigInteger.valueOf(iPwOID));
		enc.serializeInteger(BigInteger.valueOf(iPwe3XCID));
		enc.serializeInteger(BigInteger.valueOf(iPwe3OID));
		enc.serializeInteger(BigInteger.valueOf(iNeID));
		// The octet string sits between iNeID and iPwIfID, and deserialize must read it at the
		// same position.
		enc.serializeOctetString(strFdn);
		enc.serializeInteger(BigInteger.valueOf(iPwIfID));
		enc.serializeInteger(BigInteger.valueOf(iTrstLbl));
		enc.serializeInteger(BigInteger.valueOf(iRcvLbl));
		enc.serializeInteger(BigInteger.valueOf(iPeerIP));
		enc.serializeInteger(BigInteger.valueOf(iPwType));
		enc.serializeInteger(BigInteger.valueOf(iSignalType));
		enc.serializeInteger(BigInteger.valueOf(iPwXCRole));
		enc.serializeInteger(BigInteger.valueOf(iDeployStatus));
		enc.serializeInteger(BigInteger.valueOf(iRunningStatus));
		enc.serializeInteger(BigInteger.valueOf(iEnableStatus));
		enc.serializeInteger(BigInteger.valueOf(iPeerRunningStatus));
		enc.serializeInteger(BigInteger.valueOf(iSumRunningStatus));
		enc.serializeInteger(BigInteger.valueOf(iCtrWord));
		enc.serializeOctetString(strTunnelFdn);
		enc.finishedBy(seq_nr);
	}

	// method deserialize
	public void deserialize(Decoder dec) throws FStruException
	{
		// Reads must mirror serialize one for one: dropping, adding or swapping a single read
		// shifts every later value into the wrong field.
		int seq_nr = dec.deserializeSequence();
		BigInteger biOID = dec.deserializeInteger();
		// A null result leaves the field untouched, so on a fresh object it stays -1 and on a
		// reused object it keeps its earlier value. intValue keeps only the low 32 bits, so
		// 4294967301 (2^32 + 5) would arrive as 5.
		if ( null != biOID )
			iOID = biOID.intValue();
		BigInteger biPwOID = dec.deserializeInteger();
		if ( null != biPwOID )
			iPwOID = biPwOID.intValue();
		BigInteger biPwe3XCID = dec.deserializeInteger();
		if ( null != biPwe3XCID )
			iPwe3XCID = biPwe3XCID.intValue();
		BigInteger biPwe3OID = dec.deserializeInteger();
		if ( null != biPwe3OID )
			iPwe3OID = biPwe3OID.intValue();
		BigInteger biNeID = dec.deserializeInteger();
		if ( null != biNeID )
			iNeID = biNeID.intValue();
		// Unlike the ints, the octet strings are assigned with no null check, so whatever the
		// decoder returns replaces the old array outright.
		strFdn = dec.deserializeOctetString();
		BigInteger biPwIfID = dec.deserializeInteger();
		if ( null != biPwIfID )
			iPwIfID = biPwIfID.intValue();
		BigInteger biTrstLbl = dec.deserializeInteger();
		if ( null != biTrstLbl )
			iTrstLbl = biTrstLbl.intValue();
		BigInteger biRcvLbl = dec.deserializeInteger();
		if ( null != biRcvLbl )
			iRcvLbl = biRcvLbl.intValue();
		BigInteger biPeerIP = dec.deserializeInteger();
		if ( null != biPeerIP )
			iPeerIP = biPeerIP.intValue();
		BigInteger biPwType = dec.deserializeInteger();
		if ( null != biPwType )
			iPwType = biPwType.intValue();
		BigInteger biSignalType = dec.deserializeInteger();
		if ( null != biSignalType )
			iSignalType = biSignalType.intValue();
		BigInteger biPwXCRole = dec.deserializeInteger();
		if ( null != biPwXCRole )
			iPwXCRole = biPwXCRole.intValue();
		BigInteger biDeployStatus = dec.deserializeInteger();
		if ( null != biDeployStatus )
			iDeployStatus = biDeployStatus.intValue();
		BigInteger biRunningStatus = dec.deserializeInteger();
		if ( null != biRunningStatus )
			iRunningStatus = biRunningStatus.intValue();
		BigInteger biEnableStatus = dec.deserializeInteger();
		if ( null != biEnableStatus )
			iEnableStatus = biEnableStatus.intValue();
		BigInteger biPeerRunningStatus = dec.deserializeInteger();
		if ( null != biPeerRunningStatus )
			iPeerRunningStatus = biPeerRunningStatus.intValue();
		BigInteger biSumRunningStatus = dec.deserializeInteger();
		if ( null != biSumRunningStatus )
			iSumRunningStatus = biSumRunningStatus.intValue();
		BigInteger biCtrWord = dec.deserializeInteger();
		if ( null != biCtrWord )
			iCtrWord = biCtrWord.intValue();
		strTunnelFdn = dec.deserializeOctetString();
		// Closes the sequence opened at the top with the same handle.
		dec.finishedBy(seq_nr);
	}

	// method print( PrintStream, int )
	public void print(PrintStream os, int indent)
	{
		// The header has no leading spaces because a caller that nests this record has already
		// written "name = " on the current line.
		os.println("{ -- SEQUENCE --");
		// Each field line is indented indent + 2 spaces; with indent 2 that gives 4 spaces before
		// each field and 2 before the closing brace.
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iOID = ");
		os.print(iOID);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iPwOID = ");
		os.print(iPwOID);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iPwe3XCID = ");
		os.print(iPwe3XCID);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iPwe3OID = ");
		os.print(iPwe3OID);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iNeID = ");
		os.print(iNeID);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("strFdn = ");
		// Byte arrays go through FStruFormat.convertToString because PrintStream.print on a byte[]
		// would print only the array's type tag and hash.
		os.print(FStruFormat.convertToString( strFdn ));
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iPwIfID = ");
		os.print(iPwIfID);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iTrstLbl = ");
		os.print(iTrstLbl);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iRcvLbl = ");
		os.print(iRcvLbl);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iPeerIP = ");
		os.print(iPeerIP);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iPwType = ");
		os.print(iPwType);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iSignalType = ");
		os.print(iSignalType);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iPwXCRole = ");
		os.print(iPwXCRole);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iDeployStatus = ");
		os.print(iDeployStatus);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iRunningStatus = ");
		os.print(iRunningStatus);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iEnableStatus = ");
		os.print(iEnableStatus);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iPeerRunningStatus = ");
		os.print(iPeerRunningStatus);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iSumRunningStatus = ");
		os.print(iSumRunningStatus);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iCtrWord = ");
		os.print(iCtrWord);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("strTunnelFdn = ");
		os.print(FStruFormat.convertToString( strTunnelFdn ));
		// The last field ends with a bare newline instead of a comma, and the closing brace gets
		// no newline, so a nesting caller can append its own "," or line end.
		os.println();
		for ( int ii =0; ii < indent; ii++ )
			os.print(' ');
		os.print('}');
		return;
	}

	// method print( PrintStream )
	public void print(PrintStream os)
	{
		// Starting at indent 0 puts top-level fields 2 spaces in.
		this.print(os, 0);
		return;
	}

	public String toString()
	{
		// The text is built in memory. close flushes the PrintStream before baos.toString decodes
		// the bytes with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
