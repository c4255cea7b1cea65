/*
 * Wraps a single int code, with ISNMP, IMML and IXML naming the values 1 to 3. It encodes as a
 * bare integer with no enclosing sequence, and its copy constructor copies only that int.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnTopoDevTypeInt implements FStruct
{
	// Constants

	public static final int ISNMP = 1;
	public static final int IMML = 2;
	public static final int IXML = 3;


	// Members

	public int          value;


	// Constructors

	public AsnTopoDevTypeInt ()
	{
		// Intentionally left blank.
	}

	public AsnTopoDevTypeInt (int arg)
	{
		value = arg;
	}

	public AsnTopoDevTypeInt (AsnTopoDevTypeInt arg)
	{
		value = (arg.value);
	}


	public void serialize (Encoder enc) throws FStruException
	{
		enc . serializeInteger (value);
	}
	
	
	public void deserialize (Decoder dec) throws FStruException
	{
		value = dec . deserializeIntegerAsInt ();
	}
	
	
	/**
	 * Ignores indent and prints only a header line and the number.
	 */
	public void print (PrintStream os, int indent)
	{
		os . println ("-- asn file name: AsnTopoDevTypeInt --");
		os . print (value);
	}


	public void print (PrintStream os)
	{
		print (os, 0);
	}

}
