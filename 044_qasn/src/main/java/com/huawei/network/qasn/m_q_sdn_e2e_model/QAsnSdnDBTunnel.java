/*
 * Holds one tunnel record and converts it to and from an encoded SEQUENCE through the Encoder and
 * Decoder. The record is made of a nested base tunnel, several int values, many byte-array text
 * fields and two optional nested structures. serialize and deserialize walk the fields in the same
 * fixed order, so that order is the wire layout. The optional parts are written or read only
 * behind implicit tags built from (2, 0) and (2, 1). print renders the same fields as indented
 * text, and toString captures that text in a String.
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

public class QAsnSdnDBTunnel implements FStruct
{
	// The base information of the tunnel
	public QAsnSdnBaseTunnel oTunnelBase = new QAsnSdnBaseTunnel();
	
	// Tunnel create time 
	public int iCreateTime = -1;
	
	// Tunnel deploy time
	public int iDeployTime = -1;
	
	// Tunnel modify time 
	public int iLastModifyTime = -1;
	
	// Forward tunnel name
	public byte strTunnelIFName[];
	
	// Reverse tunnel name
	public byte strRevTunnelIFName[];
	
	// Tunnel description information
	public byte strDescription[];
	
	// Tunnel name
	public byte strName[];
	
	// Tunnel memo information
	public byte strMemo[];
	
	// Tunnel create user
	public byte strCreateUser[];
	
	//User custom attribute 1
	public byte strCustomAttr1[];
	
	//User custom attribute 2
	public byte strCustomAttr2[];
	
	// Source point network element name
	public byte strSrcNEName[];
	
	// Source point VR name
	public byte strSrcVrName[];
	
	// Sink point network element name
	public byte strSnkNEName[];
	
	// Sink point VR name
	public byte strSnkVrName[];
	
	// Switch group OID
	public int iPGOID = -1;
	
	// PG work type 
	public int iTunnelPGWorkType = -1;
	
	// Back status 
	public int iBackStatus = -1;
	
	// User label
	public byte strUserLabel[];
	
	// Owner of tunnel
	public byte strOwner[];
	
	// Tunnel operation flag
	public int iOperMask = -1;
	
	// Tunnel pipe type
	public int iPipeType = -1;
	
	// Tunnel PG attributes, optional
	public QAsnSdnTunnelPGAttr poPGAttr = null;
	
	// Server layered information list, optional
	public QAsnSdnMOTopoList poLstSrvTopo = null;
	
	// Constructor
	public QAsnSdnDBTunnel()
	{
	}
	
	// Copy constructor
	public QAsnSdnDBTunnel(QAsnSdnDBTunnel arg) {
		// Makes a deep copy: the nested base tunnel goes through its own copy constructor, so the
		// new record shares no nested object with arg.
		oTunnelBase = new QAsnSdnBaseTunnel(arg.oTunnelBase);
		iCreateTime = arg.iCreateTime;
		iDeployTime = arg.iDeployTime;
		iLastModifyTime = arg.iLastModifyTime;
		// Each byte array is freshly allocated and filled with System.arraycopy, so later byte
		// edits on either record do not show in the other.
		strTunnelIFName = new byte[arg.strTunnelIFName.length];
		System.arraycopy(arg.strTunnelIFName,0,strTunnelIFName,0,arg.strTunnelIFName.length);
		strRevTunnelIFName = new byte[arg.strRevTunnelIFName.length];
		System.arraycopy(arg.strRevTunnelIFName,0,strRevTunnelIFName,0,arg.strRevTunnelIFName.length);
		strDescription = new byte[arg.strDescription.length];
		System.arraycopy(arg.strDescription,0,strDescription,0,arg.strDescription.length);
		strName = new byte[arg.strName.length];
		System.arraycopy(arg.strName,0,strName,0,arg.strName.length);
		strMemo = new byte[arg.strMemo.length];
		System.arraycopy(arg.strMemo,0,strMemo,0,arg.strMemo.length);
		strCreateUser = new byte[arg.strCreateUser.length];
		System.arraycopy(arg.strCreateUser,0,strCreateUser,0,arg.strCreateUser.length);
		strCustomAttr1 = new byte[arg.strCustomAttr1.length];
		System.arraycopy(arg.strCustomAttr1,0,strCustomAttr1,0,arg.strCustomAttr1.length);
		strCustomAttr2 = new byte[arg.strCustomAttr2.length];
		System.arraycopy(arg.strCustomAttr2,0,strCustomAttr2,0,arg.strCustomAttr2.length);
		strSrcNEName = new byte[arg.strSrcNEName.length];
		System.arraycopy(arg.strSrcNEName,0,strSrcNEName,0,arg.strSrcNEName.length);
		strSrcVrName = new byte[arg.strSrcVrName.length];
		System.arraycopy(arg.strSrcVrName,0,strSrcVrName,0,arg.strSrcVrName.length);
		strSnkNEName = new byte[arg.strSnkNEName.length];
		System.arraycopy(arg.strSnkNEName,0,strSnkNEName,0,arg.strSnkNEName.length);
		strSnkVrName = new byte[arg.strSnkVrName.length];
		System.arraycopy(arg.strSnkVrName,0,strSnkVrName,0,arg.strSnkVrName.length);
		iPGOID = arg.iPGOID;
		iTunnelPGWorkType = arg.iTunnelPGWorkType;
		iBackStatus = arg.iBackStatus;
		strUserLabel = new byte[arg.strUserLabel.length];
		System.arraycopy(arg.strUserLabel,0,strUserLabel,0,arg.strUserLabel.length);
		strOwner = new byte[arg.strOwner.length];
		System.arraycopy(arg.strOwner,0,strOwner,0,arg.strOwner.length);
		iOperMask = arg.iOperMask;
		iPipeType = arg.iPipeType;
		// Optional parts are copied only when present; otherwise the field keeps its null default,
		// and the copy is also absent.
		if(null != arg.poPGAttr) {
			poPGAttr = new QAsnSdnTunnelPGAttr(arg.poPGAttr);
		}
		if(null != arg.poLstSrvTopo) {
			poLstSrvTopo = new QAsnSdnMOTopoList(arg.poLstSrvTopo);
		}
	}
	
	// Called to serialize the message data into a buffer
	public void serialize(Encoder enc) throws FStruException {
		// Opens the enclosing SEQUENCE; the returned number is the handle that finishedBy needs at
		// the end to close this same sequence.
		int seq_nr = enc.serializeSequence();
		
		// Field order here must match deserialize exactly, because the decoder reads the elements
		// back by position, not by name.
		oTunnelBase.serialize(enc);
		
		// Ints are widened to BigInteger for the encoder, so the -1 default is written as a real
		// negative value, not skipped.
		enc.serializeInteger(BigInteger.valueOf(iCreateTime));
		
		enc.serializeInteger(BigInteger.valueOf(iDeployTime));
		
		enc.serializeInteger(BigInteger.valueOf(iLastModifyTime));
		
		// Every text field is written as an octet string straight from its byte array, with no
		// character conversion.
		enc.serializeOctetString(strTunnelIFName);
		
		enc.serializeOctetString(strRevTunnelIFName);
		
		enc.serializeOctetString(strDescription);
		
		enc.serializeOctetString(strName);
		
		enc.serializeOctetString(strMemo);
		
		enc.serializeOctetString(strCreateUser);
		
		enc.serializeOctetString(strCustomAttr1);
		
		enc.serializeOctetString(strCustomAttr2);
		
		enc.serializeOctetString(strSrcNEName);
		
		enc.serializeOctetString(strSrcVrName);
		
		enc.serializeOctetString(strSnkNEName);
		
		enc.serializeOctetString(strSnkVrName);
		
		enc.serializeInteger(BigInteger.valueOf(iPGOID));
		
		enc.serializeInteger(BigInteger.valueOf(iTunnelPGWorkType));
		
		enc.serializeInteger(BigInteger.valueOf(iBackStatus));
		
		enc.serializeOctetString(strUserLabel);
		
		enc.serializeOctetString(strOwner);
		
		enc.serializeInteger(BigInteger.valueOf(iOperMask));
		
		enc.serializeInteger(BigInteger.valueOf(iPipeType));
		
		// Serialize poPGAttr as an OPTIONAL element
		if(poPGAttr != null) {
			// The implicit tag replaces the nested structure's own outer tag, which is how the
			// decoder tells the two optional elements apart; it must be set right before the
			// nested serialize call.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poPGAttr.serialize(enc);
		}
		// Serialize poLstSrvTopo as an OPTIONAL element
		if(poLstSrvTopo != null) {
			// Uses a different tag from poPGAttr, so either optional element can appear alone and
			// still be identified.
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poLstSrvTopo.serialize(enc);
		}
		
		// Closes the sequence opened at the start, after both optional elements, so they end up
		// inside it.
		enc.finishedBy(seq_nr);
	}

	// Called to deserialize the message data from a buffer
    public void deserialize(Decoder dec) throws FStruException {
    	// Reads the opening SEQUENCE and keeps its handle for the closing finishedBy call.
    	int seq_nr = dec.deserializeSequence();
		oTunnelBase.deserialize(dec);
		BigInteger bi = dec.deserializeInteger();
		// A null integer leaves the field at its current value, which is -1 on a freshly built
		// record.
		if(null != bi) {
			// intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5) becomes 5.
			iCreateTime = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if(null != bi) {
			iDeployTime = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if(null != bi) {
			iLastModifyTime = bi.intValue();
		}
		// The octet-string fields are replaced by whatever arrays the decoder returns, in the same
		// order serialize wrote them.
		strTunnelIFName = dec.deserializeOctetString();
		strRevTunnelIFName = dec.deserializeOctetString();
		strDescription = dec.deserializeOctetString();
		strName = dec.deserializeOctetString();
		strMemo = dec.deserializeOctetString();
		strCreateUser = dec.deserializeOctetString();
		strCustomAttr1 = dec.deserializeOctetString();
		strCustomAttr2 = dec.deserializeOctetString();
		strSrcNEName = dec.deserializeOctetString();
		strSrcVrName = dec.deserializeOctetString();
		strSnkNEName = dec.deserializeOctetString();
		strSnkVrName = dec.deserializeOctetString();
		bi = dec.deserializeInteger();
		if(null != bi) {
			iPGOID = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if(null != bi) {
			iTunnelPGWorkType = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if(null != bi) {
			iBackStatus = bi.intValue();
		}
		strUserLabel = dec.deserializeOctetString();
		strOwner = dec.deserializeOctetString();
		bi = dec.deserializeInteger();
		if(null != bi) {
			iOperMask = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if(null != bi) {
			iPipeType = bi.intValue();
		}
		
		// deserialize poPGAttr as an OPTIONAL element
		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			poPGAttr = new QAsnSdnTunnelPGAttr();

			// The same implicit tag as in serialize must be set before the nested deserialize, so
			// the nested read matches the tag in the data instead of the structure's default tag.
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poPGAttr.deserialize(dec);
		}
		// deserialize poLstSrvTopo as an OPTIONAL element
		if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			// A new list is created only when the (2, 1) element is decoded, so on a fresh record
			// an absent list stays null.
			poLstSrvTopo = new QAsnSdnMOTopoList();

			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poLstSrvTopo.deserialize(dec);
		}
		
		// Closes the sequence by its handle; it must come after the optional checks so both are
		// read inside this record.
		dec.finishedBy(seq_nr);
    }

	// Used to print out the data inside an object in a readable manner
    public void print(PrintStream os, int indent) {
    	// The opening brace goes at the caller's current column; the caller has already indented
    	// this line.
    	os.println("{ -- SEQUENCE --");
    	int ii;
    	// Each field line is indented by indent + 2 spaces, so with indent 0 the fields start at
    	// column 2 and a nested structure's fields start at column 4.
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("oTunnelBase = ");
    	// Nested structures print their own brace block at indent + 2, and the comma follows that
    	// block's closing brace.
    	oTunnelBase.print(os, indent+2);
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("iCreateTime = ");
    	os.print(iCreateTime);
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("iDeployTime = ");
    	os.print(iDeployTime);
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("iLastModifyTime = ");
    	os.print(iLastModifyTime);
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("strTunnelIFName = ");
    	// Byte arrays are shown through FStruFormat.convertToString rather than as raw array
    	// references.
    	os.print(FStruFormat.convertToString(strTunnelIFName));
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("strRevTunnelIFName = ");
    	os.print(FStruFormat.convertToString(strRevTunnelIFName));
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("strDescription = ");
    	os.print(FStruFormat.convertToString(strDescription));
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("strName = ");
    	os.print(FStruFormat.convertToString(strName));
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("strMemo = ");
    	os.print(FStruFormat.convertToString(strMemo));
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("strCreateUser = ");
    	os.print(FStruFormat.convertToString(strCreateUser));
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("strCustomAttr1 = ");
    	os.print(FStruFormat.convertToString(strCustomAttr1));
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("strCustomAttr2 = ");
    	os.print(FStruFormat.convertToString(strCustomAttr2));
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("strSrcNEName = ");
    	os.print(FStruFormat.convertToString(strSrcNEName));
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("strSrcVrName = ");
    	os.print(FStruFormat.convertToString(strSrcVrName));
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("strSnkNEName = ");
    	os.print(FStruFormat.convertToString(strSnkNEName));
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("strSnkVrName = ");
    	os.print(FStruFormat.convertToString(strSnkVrName));
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("iPGOID = ");
    	os.print(iPGOID);
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("iTunnelPGWorkType = ");
    	os.print(iTunnelPGWorkType);
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("iBackStatus = ");
    	os.print(iBackStatus);
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("strUserLabel = ");
    	os.print(FStruFormat.convertToString(strUserLabel));
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("strOwner = ");
    	os.print(FStruFormat.convertToString(strOwner));
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("iOperMask = ");
    	os.print(iOperMask);
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("iPipeType = ");
    	os.print(iPipeType);
    	os.println(',');
    	// Optional parts appear in the text only when present, matching how serialize skips them.
    	if(null != poPGAttr)
    	{
    		for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    		os.print("poPGAttr = ");
    		poPGAttr.print(os, indent+2);
    		os.println(',');
    	}
    	if(null != poLstSrvTopo)
    	{
    		for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    		os.print("poLstSrvTopo = ");
    		poLstSrvTopo.print(os, indent+2);
    		// The last optional element ends its line without a comma.
    		os.println();
    	}
      	// The closing brace is indented to the caller's level and is not followed by a newline, so
      	// an enclosing print can add a comma after it.
      	for(ii = 0; ii < indent; ii++) os.print(' ');
    	os.print('}');
    }
    
    // Used to print out the data inside an object in a readable manner with indent 0
    public void print(PrintStream os) {
    	// Starts printing at column 0, which is the entry point toString uses.
    	print(os, 0);
    }
    
   	// Returns this object in a readable manner.
	// Chains to the other print method.
	@Override
	public String toString() {
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	// The PrintStream writes into an in-memory buffer, so the text normally printed to a
    	// stream is collected for the returned String.
    	PrintStream ps = new PrintStream(baos);
    	print(ps);
    	// Closing the PrintStream flushes any buffered output into baos before it is read.
    	ps.close();
		// Turns the collected bytes into a String using the platform's default charset.
		return baos.toString();
    }
}
