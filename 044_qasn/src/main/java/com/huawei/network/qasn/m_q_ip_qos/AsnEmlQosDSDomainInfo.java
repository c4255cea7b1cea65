/*
 * Maps a DS domain record to and from an encoded SEQUENCE, and prints it as indented text.
 * serialize writes iResID, iDevID and strName, then poiTypeDefine if it is set, then the two
 * lists, then poiDomainID if it is set. deserialize reads the fields back in the same order. Each
 * optional field carries its own implicit context tag, so the decoder can tell whether it is
 * present. toString is built on print, which nests the output of each child at two more spaces of
 * indent.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlQosDSDomainInfo implements FStruct
{
	/**
	 * Written first as an integer, ahead of iDevID; print calls toString on it, so it must be
	 * non-null before printing.
	 */
	public BigInteger iResID;
	public BigInteger iDevID;
	public byte[] strName;
	/**
	 * Optional: when null it is left out of both the encoding and the printed text.
	 */
	public AsnEmlQosDefineTypeEnum poiTypeDefine;
	public AsnEmlQosSimpleClassifierInfoList lstSimpleClassifierInfo;
	public AsnEmlQosIFPolicyInfoList lstDSDomainAppInfo;
	/**
	 * Optional integer: null leaves it out of the encoding and the printed text.
	 */
	public BigInteger poiDomainID;
	
	/**
	 * Both lists start empty so that deserialize can fill them in place; the optional fields start
	 * null, which means absent.
	 */
	public AsnEmlQosDSDomainInfo()
	{
		poiTypeDefine = null;
		lstSimpleClassifierInfo = new AsnEmlQosSimpleClassifierInfoList();
		lstDSDomainAppInfo = new AsnEmlQosIFPolicyInfoList();
		poiDomainID = null;
		
	}

	public AsnEmlQosDSDomainInfo(AsnEmlQosDSDomainInfo arg)
	{
		this.iResID = arg.iResID;
		this.iDevID = arg.iDevID;
		// arg.strName must not be null, since its length is read; the bytes are copied so that
		// later edits to one array do not show in the other, while the immutable BigIntegers are
		// shared.
		this.strName = new byte[arg.strName.length];
		System.arraycopy(arg.strName, 0, this.strName, 0, arg.strName.length);
		if (arg.poiTypeDefine!=null) {
			this.poiTypeDefine = new AsnEmlQosDefineTypeEnum(arg.poiTypeDefine);
		}
		this.lstSimpleClassifierInfo = new AsnEmlQosSimpleClassifierInfoList(arg.lstSimpleClassifierInfo);
		this.lstDSDomainAppInfo = new AsnEmlQosIFPolicyInfoList(arg.lstDSDomainAppInfo);
		if (arg.poiDomainID!=null) {
			this.poiDomainID = arg.poiDomainID;
		}
	}

	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.iResID);
		enc.serializeInteger(this.iDevID);
		enc.serializeOctetString(this.strName);
		
		if ( this.poiTypeDefine!=null ) { 
			// The implicit tag (2,0) replaces the enumeration's own tag so that a reader can
			// detect this optional field; it must be set immediately before the write it applies
			// to.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			this.poiTypeDefine.serialize(enc);
		}
		
		this.lstSimpleClassifierInfo.serialize(enc);
		this.lstDSDomainAppInfo.serialize(enc);
		
		if ( this.poiDomainID!=null ) { 
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeInteger(this.poiDomainID);
		}
		
		enc.finishedBy(seq_nr);
	}

	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		this.iResID = dec.deserializeInteger();
		this.iDevID = dec.deserializeInteger();
		this.strName = dec.deserializeOctetString();
		
		// The field is decoded only when isNextOptional reports false for tag (2,0); the reads
		// must keep exactly the order that serialize uses.
		if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
			this.poiTypeDefine = new AsnEmlQosDefineTypeEnum();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			this.poiTypeDefine.deserialize(dec);
		}
		

		this.lstSimpleClassifierInfo.deserialize(dec);
		this.lstDSDomainAppInfo.deserialize(dec);
		
		if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
			dec.setNextImplicit(Decoder.buildTag(2,1));
			this.poiDomainID = dec.deserializeInteger();
		}
		
		dec.finishedBy(seq_nr);
	}

	/**
	 * Child values print at indent+2, and the closing brace ends with no newline, so the caller
	 * can add ',' or a line break after it.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		
		for (int ii=0; ii<(indent + 2); ii++) os.print(' ');
		os.print("iResID = ");
		os.print(this.iResID.toString()); //type(BigInteger)
		os.println(',');
		
		for (int ii=0; ii<(indent + 2); ii++) os.print(' ');
		os.print("iDevID = ");
		os.print(this.iDevID.toString()); //type(BigInteger)
		os.println(',');
		
		for (int ii=0; ii<(indent + 2); ii++) os.print(' ');
		os.print("strName = ");
		os.print(FStruFormat.convertToString(this.strName)); //type(byte[])
		os.println(',');
		
		if ( this.poiTypeDefine!=null ) { 
			for (int ii=0; ii<(indent + 2); ii++) os.print(' ');
			os.print("poiTypeDefine = ");
			this.poiTypeDefine.print(os, indent+2);
			os.println(',');
		}
		
		for (int ii=0; ii<(indent + 2); ii++) os.print(' ');
		os.print("lstSimpleClassifierInfo = ");
		this.lstSimpleClassifierInfo.print(os, indent+2);
		os.println(',');
		
		for (int ii=0; ii<(indent + 2); ii++) os.print(' ');
		os.print("lstDSDomainAppInfo = ");
		this.lstDSDomainAppInfo.print(os, indent+2);
		os.println(',');
		
		if ( this.poiDomainID!=null ) { 
			for (int ii=0; ii<(indent + 2); ii++) os.print(' ');
			os.print("poiDomainID = ");
			os.print(this.poiDomainID.toString()); //type(BigInteger)
			os.println();
		}
		
		for (int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}
	
	/**
	 * Renders print output into an in-memory buffer and returns it as a string in the platform
	 * default charset.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
