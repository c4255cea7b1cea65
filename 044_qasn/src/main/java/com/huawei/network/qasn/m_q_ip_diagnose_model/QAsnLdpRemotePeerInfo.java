/*
 * Holds neID, a remote peer name and IP as raw bytes, and a status integer, and encodes, decodes
 * and prints them as one sequence in that fixed order. serialize and deserialize must keep the
 * same field order. Integer fields start at -1 and keep that value when the decoder returns none;
 * the byte arrays start null.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnLdpRemotePeerInfo implements FStruct
{
	public int									neID = -1;
	public byte [] 								strRemotePeerName;
	public byte [] 								strRemotePeerIP;
	public int									iStatus = -1;

	public QAsnLdpRemotePeerInfo()
	{
		
	}
	
	/**
	 * New arrays are allocated for the name and IP, so the copy does not share them with the
	 * source. Both must be non-null in the source, or reading .length throws NullPointerException.
	 */
	public QAsnLdpRemotePeerInfo(QAsnLdpRemotePeerInfo qAsnLdpRemotePeerInfo_)
	{
	
		this.neID = qAsnLdpRemotePeerInfo_.neID;
		this.strRemotePeerName = new byte[qAsnLdpRemotePeerInfo_.strRemotePeerName.length];
		System.arraycopy(qAsnLdpRemotePeerInfo_.strRemotePeerName, 0, this.strRemotePeerName, 0, qAsnLdpRemotePeerInfo_.strRemotePeerName.length);
		this.strRemotePeerIP = new byte[qAsnLdpRemotePeerInfo_.strRemotePeerIP.length];
		System.arraycopy(qAsnLdpRemotePeerInfo_.strRemotePeerIP, 0, this.strRemotePeerIP, 0, qAsnLdpRemotePeerInfo_.strRemotePeerIP.length);
		this.iStatus = qAsnLdpRemotePeerInfo_.iStatus;

	}
	
	public void serialize (Encoder enc)
		throws FStruException
	{
		
		int seq_nr = enc.serializeSequence();
		// neID comes first, then the two octet strings, then iStatus; deserialize reads in this
		// same order.
		enc.serializeInteger(BigInteger.valueOf(this.neID));
		enc.serializeOctetString(strRemotePeerName);
		enc.serializeOctetString(strRemotePeerIP);
		enc.serializeInteger(BigInteger.valueOf(this.iStatus));

		enc.finishedBy(seq_nr);
	}

	public void deserialize (Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger  bi = dec.deserializeInteger();
		if (null != bi)
			this.neID = bi.intValue();
		// Replaces the array with whatever the decoder returns.
		strRemotePeerName = dec.deserializeOctetString();
		strRemotePeerIP = dec.deserializeOctetString();
		bi = dec.deserializeInteger();
		if (null != bi)
			this.iStatus = bi.intValue();

		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints four lines at indent + 2 spaces, and only iStatus ends without a comma. The closing
	 * brace sits at indent spaces with no line break.
	 */
	public void print ( PrintStream os, int indent )
	{
		os.println ( "{ -- SEQUENCE --" );
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("strRemotePeerName = ");
		os.print(FStruFormat.convertToString(strRemotePeerName));
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("strRemotePeerIP = ");
		os.print(FStruFormat.convertToString(strRemotePeerIP));
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("iStatus = ");
		os.print(this.iStatus);
		os.println();

		for ( int ii = 0; ii < indent; ii++ )
			os.print(' ');
		os.print ( '}' );
	}

	public void print ( PrintStream os )
	{
		print ( os, 0 );
	}
	
	@Override
	public String toString ()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream ( baos );
		print ( ps );
		ps.close();

		return baos.toString();
	}
}
