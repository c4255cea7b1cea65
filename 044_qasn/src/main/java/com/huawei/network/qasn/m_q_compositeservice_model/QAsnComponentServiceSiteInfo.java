/*
 * Describes one site entry of a keyed service: a nested key, a site name held as raw bytes, a site
 * number and four status integers. serialize writes these as one sequence, with the key first as a
 * nested sequence, and deserialize reads the same fields in the same order, so reordering either
 * method alone breaks round trips. The default constructor gives a fresh key and -1 for every
 * integer, while the name stays null until it is set or decoded. print writes an indented
 * multi-line form, and toString returns it as a string.
 */
package com.huawei.network.qasn.m_q_compositeservice_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnComponentServiceSiteInfo
	implements FStruct
{

	/**
	 * Set by both constructors; serialize, deserialize and print call into it without a null
	 * check.
	 */
	public QAsnComponentServiceKey oComponetServiceKey;
	public byte strSiteName[];
	public int iSiteID;
	public int iDeployStatus;
	public int  iEnableStatus;
	public int iRunStatus;
	public int iAlarmStatus;

	public QAsnComponentServiceSiteInfo()
	{
		oComponetServiceKey = new QAsnComponentServiceKey();
		iSiteID = -1;
		iDeployStatus = -1;
		iEnableStatus = -1;
		iRunStatus = -1;
		iAlarmStatus = -1;
	}

	/**
	 * Makes a copy that shares no mutable state with arg, because the key and the name bytes are
	 * duplicated. arg.strSiteName must be non-null, since its length is read.
	 */
	public QAsnComponentServiceSiteInfo( QAsnComponentServiceSiteInfo arg )	
	{
		oComponetServiceKey = new QAsnComponentServiceKey( arg.oComponetServiceKey );
		strSiteName = new byte[arg.strSiteName.length];
		System.arraycopy( arg.strSiteName, 0, strSiteName, 0, arg.strSiteName.length );
		iSiteID = arg.iSiteID;
		iDeployStatus = arg.iDeployStatus;
		iEnableStatus = arg.iEnableStatus;
		iRunStatus = arg.iRunStatus;
		iAlarmStatus = arg.iAlarmStatus;
	}
	
	public void serialize( Encoder enc )
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		oComponetServiceKey.serialize(enc);
		// The name is written as an octet string of raw bytes, and no character set is applied
		// here.
		enc.serializeOctetString( strSiteName );
		enc.serializeInteger( BigInteger.valueOf(iSiteID) );
		enc.serializeInteger( BigInteger.valueOf(iDeployStatus) );
		enc.serializeInteger( BigInteger.valueOf(iEnableStatus) );
		enc.serializeInteger( BigInteger.valueOf(iRunStatus) );
		enc.serializeInteger( BigInteger.valueOf(iAlarmStatus) );
		enc.finishedBy( seq_nr );
	} // end serialize

	public void deserialize( Decoder dec )
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// The key is decoded into the existing key object, which overwrites its two values rather
		// than replacing the object.
		oComponetServiceKey.deserialize(dec);
		strSiteName = dec.deserializeOctetString();
		{
			BigInteger tmpBigInteger = dec.deserializeInteger();
			if ( null != tmpBigInteger )
				iSiteID = tmpBigInteger.intValue();
		}
		{
			BigInteger tmpBigInteger = dec.deserializeInteger();
			if ( null != tmpBigInteger )
				iDeployStatus = tmpBigInteger.intValue();
		}
		{
			BigInteger tmpBigInteger = dec.deserializeInteger();
			if ( null != tmpBigInteger )
				iEnableStatus = tmpBigInteger.intValue();
		}
		{
			BigInteger tmpBigInteger = dec.deserializeInteger();
			if ( null != tmpBigInteger )
				iRunStatus = tmpBigInteger.intValue();
		}
		{
			BigInteger tmpBigInteger = dec.deserializeInteger();
			if ( null != tmpBigInteger )
				iAlarmStatus = tmpBigInteger.intValue();
		}
		dec.finishedBy( seq_nr );
	} // end deserialize

	public void print( PrintStream os, int indent )
	{
		os.println("{ -- SEQUENCE --");
		for ( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("oComponetServiceKey = ");
		// The nested key prints its own braces at indent+2. With indent 0, its fields start four
		// spaces in and its closing brace sits two spaces in, followed here by a comma.
		oComponetServiceKey.print(os, indent+2);
		os.println(',');
		for ( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("strSiteName = ");
		os.print(FStruFormat.convertToString(strSiteName));
		os.println(',');
		for ( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("iSiteID = ");
		os.print(iSiteID);
		os.println(',');
		for ( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("iDeployStatus = ");
		os.print(iDeployStatus);
		os.println(',');
		for ( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("iEnableStatus = ");
		os.print(iEnableStatus);
		os.println(',');
		for ( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("iRunStatus = ");
		os.print(iRunStatus);
		os.println(',');
		for ( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("iAlarmStatus = ");
		os.print(iAlarmStatus);
		os.println();
		for ( int ii = 0; ii < indent; ++ii )
			os.print(' ');
		os.print('}');
	} // end print

	public void print( PrintStream os )
	{
    	print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	} // end toString

} // end class
