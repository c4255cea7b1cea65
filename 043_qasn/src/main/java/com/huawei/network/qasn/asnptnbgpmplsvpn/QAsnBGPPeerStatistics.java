/*
 * Holds one set of nine integer counters for a peer and converts it to and from an encoded
 * SEQUENCE through the fstru Encoder and Decoder, or to indented text. The field order is the wire
 * order: serialize writes the fields in declaration order, and deserialize reads them back in that
 * same order. Each field starts at -1 and keeps that value when the decoder yields no integer for
 * it. print builds the readable form, and toString captures that output as a String.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBGPPeerStatistics implements FStruct
{

	/**
	 * Fields are public and are written on the wire exactly as stored, so an unset field is
	 * encoded as -1 rather than left out.
	 */
	public int ebgpID = -1;
	public int localIP = -1;
	public int peerIP = -1;
	public int receiveUpdates = -1;
	public int sendUpdates = -1;
	public int inTotalMessages = -1;
	public int outTotalMessages = -1;
	public int established = -1;
	public int connectRetryCount = -1;


	public QAsnBGPPeerStatistics()
	{
	}

	/**
	 * Copies all nine primitive fields, so the new object shares no state with arg.
	 */
	public QAsnBGPPeerStatistics(QAsnBGPPeerStatistics arg)
	{
		this.ebgpID = arg.ebgpID;
		this.localIP = arg.localIP;
		this.peerIP = arg.peerIP;
		this.receiveUpdates = arg.receiveUpdates;
		this.sendUpdates = arg.sendUpdates;
		this.inTotalMessages = arg.inTotalMessages;
		this.outTotalMessages = arg.outTotalMessages;
		this.established = arg.established;
		this.connectRetryCount = arg.connectRetryCount;
	}

	/**
	 * Opens a sequence, writes each field as a BigInteger, then closes the sequence with the
	 * number that the open returned.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		// seq_nr pairs this open with the finishedBy call at the end, so the two must stay
		// together around the field writes.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(this.ebgpID));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.localIP));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.peerIP));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.receiveUpdates));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.sendUpdates));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.inTotalMessages));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.outTotalMessages));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.established));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.connectRetryCount));
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads the fields in the order serialize wrote them; if either method is reordered, values
	 * land in the wrong fields.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// A null result leaves the field at its current value, which is -1 on a freshly built
		// object.
		java.math.BigInteger ebgpIDValue = dec.deserializeInteger();
		if (null != ebgpIDValue)
		{
			// intValue keeps only the low 32 bits, so a decoded 4294967295 becomes -1.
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
		java.math.BigInteger receiveUpdatesValue = dec.deserializeInteger();
		if (null != receiveUpdatesValue)
		{
			this.receiveUpdates = receiveUpdatesValue.intValue();
		}
		java.math.BigInteger sendUpdatesValue = dec.deserializeInteger();
		if (null != sendUpdatesValue)
		{
			this.sendUpdates = sendUpdatesValue.intValue();
		}
		java.math.BigInteger inTotalMessagesValue = dec.deserializeInteger();
		if (null != inTotalMessagesValue)
		{
			this.inTotalMessages = inTotalMessagesValue.intValue();
		}
		java.math.BigInteger outTotalMessagesValue = dec.deserializeInteger();
		if (null != outTotalMessagesValue)
		{
			this.outTotalMessages = outTotalMessagesValue.intValue();
		}
		java.math.BigInteger establishedValue = dec.deserializeInteger();
		if (null != establishedValue)
		{
			this.established = establishedValue.intValue();
		}
		java.math.BigInteger connectRetryCountValue = dec.deserializeInteger();
		if (null != connectRetryCountValue)
		{
			this.connectRetryCount = connectRetryCountValue.intValue();
		}
		// The boolean that finishedBy returns is ignored here, unlike in the list classes, which
		// loop on it.
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0 the output is "{ -- SEQUENCE --", then one line per field such as "  ebgpID =
	 * 5,", and finally "}" on its own line.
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
		os.print("receiveUpdates = ");
		os.print(this.receiveUpdates);
		os.println(',');
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("sendUpdates = ");
		os.print(this.sendUpdates);
		os.println(',');
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("inTotalMessages = ");
		os.print(this.inTotalMessages);
		os.println(',');
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("outTotalMessages = ");
		os.print(this.outTotalMessages);
		os.println(',');
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("established = ");
		os.print(this.established);
		os.println(',');
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("connectRetryCount = ");
		os.print(this.connectRetryCount);
		// The last field gets a newline but no comma.
		os.println();
		for (ii = 0 ; ii < indent; ++ii)
		{
			os.print(' ');
		}
		// No newline follows the closing brace, so an enclosing printer can add a comma or a
		// newline after it.
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Prints at indent 0 into an in-memory stream and decodes the bytes with the platform default
	 * charset.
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
