/*
 * Pairs an identifier's raw bytes with a list of cross-connections and converts the pair to and
 * from an encoded sequence. Both members are mandatory: they are written and read in fixed order
 * with no tags and no presence checks. The default constructor creates the list, and deserialize
 * fills that same list object.
 */
package com.huawei.network.qasn.sdhneinterface;

import com.huawei.network.qasn.qasntrailcommon.QAsnCrossConnectionList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSNCRouteAttributeChgRpt implements FStruct
{
	public byte[] sncID;
	public QAsnCrossConnectionList newRoutes;

	/**
	 * sncID stays null until it is set or decoded. newRoutes is created here so that deserialize
	 * has an object to fill.
	 */
	public QAsnSNCRouteAttributeChgRpt()
	{
		newRoutes = new QAsnCrossConnectionList();
	}


	/**
	 * arg.sncID and arg.newRoutes must be non-null. The byte array gets a new backing array, and
	 * the list is copied through its copy constructor.
	 */
	public QAsnSNCRouteAttributeChgRpt(QAsnSNCRouteAttributeChgRpt arg)
	{
		sncID = new byte[arg.sncID.length];
		System.arraycopy(arg.sncID, 0, sncID, 0, arg.sncID.length);

		newRoutes = new QAsnCrossConnectionList(arg.newRoutes);
	}


	public void serialize(Encoder enc) throws FStruException
	{
		// sncID is written first and newRoutes second. deserialize must read them in that same
		// order.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(sncID);
		newRoutes.serialize(enc);
		enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		sncID = dec.deserializeOctetString();
		// Decodes into the existing newRoutes object, so it must not be null at this point.
		newRoutes.deserialize(dec);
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
		os.print(FStruFormat.convertToString(sncID));
		os.println(',');

		for(int ii = 0; ii < indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("newRoutes = ");
		newRoutes.print(os, indent+2);
		// newRoutes is the last member, so its line ends with no comma.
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
