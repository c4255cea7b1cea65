/*
 * Wraps a single int enumeration value with named constants for the interface kinds it may hold.
 * The value is encoded and decoded as an enumeration.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosIFTypeEnum
	implements FStruct
{
	public int value;
	public final static int IFANY = 0;
	public final static int IFOTHER = 1;
	public final static int IFETHERNETCSMACD = 6;
	public final static int IFE1 = 19;
	public final static int IFPPP = 23;
	public final static int IFLOOPBACK = 24;
	public final static int IFFR = 32;
	public final static int IFATM = 37;
	public final static int IFGIGABITETHERNET = 117;
	public final static int IFHDLC = 118;
	public final static int IFTUNNEL = 131;
	public final static int IFVLANIF = 136;
	public final static int IFPOS = 171;

	public AsnEmlQosIFTypeEnum()
	{
	}

	public AsnEmlQosIFTypeEnum( int arg )
	{
		value = arg;
	}

	public AsnEmlQosIFTypeEnum( AsnEmlQosIFTypeEnum arg )
	{
		value = arg.value;
	}

	public void serialize( Encoder enc )
		throws FStruException
	{
		enc.serializeEnumeration( value );
	}

	public void deserialize( Decoder dec )
		throws FStruException
	{
		// Any int the decoder returns is stored as it is, with no check against the constants.
		value = dec.deserializeEnumeration();
	}

	public void print( PrintStream os, int indent )
	{
		// Prints only the number, ignoring indent.
		os.print( value );
	}

	public void print( PrintStream os )
	{
		print( os, 0 );
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		ps.close(); 
		return baos.toString();
	}
}
