/*
 * Pairs two raw byte members and converts them to and from an encoded sequence, first sncID and
 * then name, with no tags or optional members. print and toString give a readable dump of both.
 */
package com.huawei.network.qasn.sdhneinterface;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSNCUIDName implements FStruct
{
	public byte[] sncID;
	public byte[] name;

	/**
	 * Both members stay null until they are assigned or decoded.
	 */
	public QAsnSNCUIDName()
	{
	}


	/**
	 * arg.sncID and arg.name must both be non-null, because their lengths are read. Each array
	 * gets a new backing array, so the two objects share no bytes.
	 */
	public QAsnSNCUIDName(QAsnSNCUIDName arg)
	{
		sncID = new byte[arg.sncID.length];
		System.arraycopy(arg.sncID, 0, sncID, 0, arg.sncID.length);

		name= new byte[arg.name.length];
		System.arraycopy(arg.name, 0, name, 0, arg.name.length);
	}


	public void serialize(Encoder enc) throws FStruException
	{
		// Both octet strings are always written, in this order. deserialize reads them back in the
		// same order.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(sncID);
		enc.serializeOctetString(name);
		enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// The arrays are stored as the decoder returns them, without a copy.
		sncID = dec.deserializeOctetString();
		name = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("sncID = ");
		// Bytes are shown through FStruFormat.convertToString. sncID's line ends with a comma, and
		// name's line ends without one.
		os.print(FStruFormat.convertToString(sncID));
		os.println(',');

		for(int ii = 0; ii < indent+2; ii++)
		{
			os.print(' ');
		}

		os.print("name = ");
		os.print(FStruFormat.convertToString(name));
		os.println();
		for(int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}


	public void print(PrintStream os)
	{
		print(os,0);
	}


	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}


}
