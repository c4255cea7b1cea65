/*
 * Holds one set of nine integer counters, including the afi and safi values, and converts it to
 * and from an encoded SEQUENCE through the fstru Encoder and Decoder, or to indented text.
 * serialize writes the fields in declaration order, and deserialize reads them in that same order,
 * so the field order is the encoded layout. Every field starts at -1 and keeps that value when the
 * decoder returns null for it. toString returns what print writes at indent 0.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBGPPrefixStatistics implements FStruct
{

	/**
	 * A default of -1 is written out by serialize like any real value, so receivers see -1 for
	 * fields that were never set.
	 */
	public int ebgpID = -1;
	public int localIP = -1;
	public int peerIP = -1;
	public int afi = -1;
	public int safi = -1;
	public int receiveNum = -1;
	public int acceptNum = -1;
	public int rejectNum = -1;
	public int sendNum = -1;


	public QAsnBGPPrefixStatistics()
	{
	}

	/**
	 * Copies all nine primitive fields; the copy is independent of arg.
	 */
	public QAsnBGPPrefixStatistics(QAsnBGPPrefixStatistics arg)
	{
		this.ebgpID = arg.ebgpID;
		this.localIP = arg.localIP;
		this.peerIP = arg.peerIP;
		this.afi = arg.afi;
		this.safi = arg.safi;
		this.receiveNum = arg.receiveNum;
		this.acceptNum = arg.acceptNum;
		this.rejectNum = arg.rejectNum;
		this.sendNum = arg.sendNum;
	}

	/**
	 * Always writes all nine fields, each converted with BigInteger.valueOf, so negative values go
	 * out as negative integers.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(this.ebgpID));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.localIP));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.peerIP));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.afi));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.safi));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.receiveNum));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.acceptNum));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.rejectNum));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.sendNum));
		enc.finishedBy(seq_nr);
	}

	/**
	 * The read order must match serialize; moving afi after safi in one method alone would swap
	 * them on decode.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger ebgpIDValue = dec.deserializeInteger();
		if (null != ebgpIDValue)
		{
			this.ebgpID = ebgpIDValue.intValue();
		}
		java.math.BigInteger localIPValue = dec.deserializeInteger();
		if (null != localIPValue)
		{
			this.localIP = localIPValue.intValue();
		}
		java.math.BigInteger peerIPValue = dec.deserializeInteger();
		if (null != peerIPValue)
		{
			this.peerIP = peerIPValue.intValue();
		}
		java.math.BigInteger afiValue = dec.deserializeInteger();
		if (null != afiValue)
		{
			// Out-of-range decoded values wrap through intValue, for example 4294967296 becomes 0.
			this.afi = afiValue.intValue();
		}
		java.math.BigInteger safiValue = dec.deserializeInteger();
		if (null != safiValue)
		{
			this.safi = safiValue.intValue();
		}
		java.math.BigInteger receiveNumValue = dec.deserializeInteger();
		if (null != receiveNumValue)
		{
			this.receiveNum = receiveNumValue.intValue();
		}
		java.math.BigInteger acceptNumValue = dec.deserializeInteger();
		if (null != acceptNumValue)
		{
			this.acceptNum = acceptNumValue.intValue();
		}
		java.math.BigInteger rejectNumValue = dec.deserializeInteger();
		if (null != rejectNumValue)
		{
			this.rejectNum = rejectNumValue.intValue();
		}
		java.math.BigInteger sendNumValue = dec.deserializeInteger();
		if (null != sendNumValue)
		{
			this.sendNum = sendNumValue.intValue();
		}
		// The closing call uses the number from deserializeSequence; its boolean result is not
		// used here.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Each field gets its own line at indent + 2, in the same order as serialize.
	 */
	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("ebgpID = ");
		os.print(this.ebgpID);
		os.println(',');
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("localIP = ");
		os.print(this.localIP);
		os.println(',');
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("peerIP = ");
		os.print(this.peerIP);
		os.println(',');
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("afi = ");
		os.print(this.afi);
		os.println(',');
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("safi = ");
		os.print(this.safi);
		os.println(',');
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("receiveNum = ");
		os.print(this.receiveNum);
		os.println(',');
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("acceptNum = ");
		os.print(this.acceptNum);
		os.println(',');
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("rejectNum = ");
		os.print(this.rejectNum);
		os.println(',');
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("sendNum = ");
		os.print(this.sendNum);
		// sendNum is the last field and gets no trailing comma.
		os.println();
		for (ii = 0 ; ii < indent; ++ii)
		{
			os.print(' ');
		}
		// The closing brace is printed at indent with no newline, to match the nesting that the
		// list printers expect.
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Captures print output in memory; closing the PrintStream flushes it before the bytes are
	 * read.
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return new String(baos.toString());
	}

}
