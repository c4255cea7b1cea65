package com.huawei.network.qasn.m_q_inventory_ip_dmf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* Class corresponding to AsnDmfSortType ASN.1 ENUMERATION
* Identifiers:
* 0 iUpSort
* 1 iDownSort
*/
public class AsnDmfSortType implements FStruct
{


	/** Identifier */
	public static final int IUPSORT = 0;
	/** Identifier */
	public static final int IDOWNSORT = 1;



	/** The value */
	public int value;




	/** Creates a new AsnDmfSortType */
	public AsnDmfSortType(){}



	/** Creates a new object and set the value */
	public AsnDmfSortType(int arg){value=arg;}



	/** Copy constructor */
	public AsnDmfSortType(AsnDmfSortType arg){value=arg.value;}



	/** Serialize */
	public void serialize(Encoder enc) throws FStruException
	{
		// The value is sent without checking it against 0 and 1.
		enc.serializeEnumeration(value);
	}



	/** Deserialize */
	public void deserialize(Decoder dec) throws FStruException
	{
		// A decoded value outside 0 and 1 is stored without complaint.
		value = dec.deserializeEnumeration();
	}



	/** Print */
	public void print(PrintStream os, int indent)
	{
		// The raw number is printed; IDOWNSORT prints as 1.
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
