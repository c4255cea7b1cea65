/*
 * Carries three integers, a user ID, an NE ID and a PG ID, encoded as a three-element SEQUENCE in
 * that order. deserialize reads them back in the same order and keeps -1 in any field whose
 * decoded value is null. print and toString give a readable dump.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSingleERPSPGReq implements FStruct
{
	public int userID = -1;
	public int neID = -1;
	public int pgID = -1;
	public QAsnGetSingleERPSPGReq()
	{
	}
	public QAsnGetSingleERPSPGReq (QAsnGetSingleERPSPGReq arg)
	{
		userID = arg.userID;
		neID = arg.neID;
		pgID = arg.pgID;
	}
	/**
	 * The order userID, neID, pgID is the wire order, and deserialize depends on it, so a
	 * reordering here must be matched there.
	 */
	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeInteger(BigInteger.valueOf(pgID));
		enc.finishedBy(seq_nr);
	}
	/**
	 * A value outside int range is cut to its low 32 bits by intValue, and a field stays at its
	 * prior value when the decoder yields null.
	 */
	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger userIDValue = dec.deserializeInteger();
		if ( null != userIDValue )
		{
			userID = userIDValue.intValue();
		}
		BigInteger neIDValue = dec.deserializeInteger();
		if ( null != neIDValue )
		{
			neID = neIDValue.intValue();
		}
		BigInteger pgIDValue = dec.deserializeInteger();
		if ( null != pgIDValue )
		{
			pgID = pgIDValue.intValue();
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * For example, userID 1, neID 2, pgID 3 at indent 0 prints "{ -- SEQUENCE --", then "  userID
	 * = 1,", then "  neID = 2,", then "  pgID = 3", then "}" with no newline after it.
	 */
	public void print( PrintStream os, int indent )
	{
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("pgID = ");
		os.print(pgID);
		os.println();
		for (ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}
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
	}
}
