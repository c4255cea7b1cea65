package com.huawei.network.qasn.m_q_inventory_ip_dmf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* Class corresponding to AsnDmfOperConditon ASN.1 ENUMERATION
* Identifiers:
* 0 iUpper
* 1 iLower
* 2 iEqual
* 3 iLike
* 4 iNotEquel
* 5 iUpperEqual
* 6 iLowerEqual
*/
public class AsnDmfOperConditon implements FStruct
{


	/** Identifier */
	public static final int IUPPER = 0;
	/** Identifier */
	public static final int ILOWER = 1;
	/** Identifier */
	public static final int IEQUAL = 2;
	/** Identifier */
	public static final int ILIKE = 3;
	/** Identifier */
	public static final int INOTEQUEL = 4;
	/** Identifier */
	public static final int IUPPEREQUAL = 5;
	/** Identifier */
	public static final int ILOWEREQUAL = 6;



	/** The value */
	public int value;




	/** Creates a new AsnDmfOperConditon */
	public AsnDmfOperConditon(){}



	/** Creates a new object and set the value */
	public AsnDmfOperConditon(int arg){value=arg;}



	/** Copy constructor */
	public AsnDmfOperConditon(AsnDmfOperConditon arg){value=arg.value;}



	/** Serialize */
	public void serialize(Encoder enc) throws FStruException
	{
		// The value is sent without checking it against the constants 0 to 6, so any int goes out
		// as is.
		enc.serializeEnumeration(value);
	}



	/** Deserialize */
	public void deserialize(Decoder dec) throws FStruException
	{
		// A decoded value outside 0 to 6 is stored without complaint.
		value = dec.deserializeEnumeration();
	}



	/** Print */
	public void print(PrintStream os, int indent)
	{
		// The raw number is printed, not the identifier name; IEQUAL prints as 2.
		os.print(value);
	}



	/** Print */
	public void print(PrintStream os)
	{
		print(os,0);
	}



	/** Print */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}




} // end class
