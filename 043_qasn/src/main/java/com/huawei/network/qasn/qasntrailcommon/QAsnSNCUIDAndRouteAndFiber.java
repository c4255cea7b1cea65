/*
 * Groups an identifier byte string with a list of cross connections and a list of fiber records,
 * encoded as a SEQUENCE in that order. The constructor creates both lists and deserialize fills
 * them in place, so decoding into a fresh instance only has to assign the identifier. print emits
 * the three fields and indents the nested lists two spaces deeper.
 */
package com.huawei.network.qasn.qasntrailcommon;

import com.huawei.network.qasn.m_q_inventory_fiber.QAsnFiberInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSNCUIDAndRouteAndFiber implements FStruct
{
	/**
	 * Starts null. The copy constructor reads its length, so it must be set before an object is
	 * copied.
	 */
	public byte[] sncID;
	
	public QAsnCrossConnectionList routes;
	
	public QAsnFiberInfoList fiberList;

	public QAsnSNCUIDAndRouteAndFiber()
	{
		// Both lists exist from construction because deserialize calls into them rather than
		// creating them.
		routes = new QAsnCrossConnectionList(); 
		fiberList = new QAsnFiberInfoList();
	}

	/**
	 * The identifier bytes are duplicated, and each list goes through its own copy constructor.
	 */
	public QAsnSNCUIDAndRouteAndFiber(QAsnSNCUIDAndRouteAndFiber a)
	{
		sncID = new byte[a.sncID.length];
		System.arraycopy(a.sncID, 0, sncID, 0, a.sncID.length);
		routes = new QAsnCrossConnectionList(a.routes);
		fiberList = new QAsnFiberInfoList(a.fiberList);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(sncID);
		routes.serialize(enc);
		fiberList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		sncID = dec.deserializeOctetString();
		// The order must match serialize: identifier, then routes, then fibers.
		routes.deserialize(dec);
		fiberList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("sncID = ");
		os.print(FStruFormat.convertToString(sncID));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("routes = ");
		routes.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("fiberList = ");
		fiberList.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	@Override
	public void print(PrintStream os)
	{
		print(os, 0);
	}

	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
