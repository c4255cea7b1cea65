/*
 * Holds fourteen integer fields for a peer (ids and timing values) and converts them to and from
 * an encoded SEQUENCE through the fstru Encoder and Decoder, or to indented text. serialize writes
 * every field in declaration order between an opening serializeSequence call and a closing
 * finishedBy call. deserialize reads them back in exactly that order, so the two methods and the
 * field list must change together. Every field defaults to -1, and a field the decoder returns
 * null for keeps its current value. print builds the readable form and toString captures it as a
 * String.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBGPPeerTime implements FStruct
{

	/**
	 * Every field is written as stored, so an object whose fields were never set encodes fourteen
	 * integers of -1.
	 */
	public int ebgpID = -1;
	public int localIP = -1;
	public int peerIP = -1;
	public int fsmEstablishedTime = -1;
	public int inUpdatesElapsedTime = -1;
	public int connectRetryInterval = -1;
	public int holdTime = -1;
	public int keepAliveTime = -1;
	public int minAsoriginInterval = -1;
	public int minRouteAdvertiseInterval = -1;
	public int openDelay = -1;
	public int idleHold = -1;
	public int minRouteWithdrawInterval = -1;
	public int stalePathTime = -1;


	public QAsnBGPPeerTime()
	{
	}

	/**
	 * A field-by-field copy of primitives; later changes to either object do not affect the other.
	 */
	public QAsnBGPPeerTime(QAsnBGPPeerTime arg)
	{
		this.ebgpID = arg.ebgpID;
		this.localIP = arg.localIP;
		this.peerIP = arg.peerIP;
		this.fsmEstablishedTime = arg.fsmEstablishedTime;
		this.inUpdatesElapsedTime = arg.inUpdatesElapsedTime;
		this.connectRetryInterval = arg.connectRetryInterval;
		this.holdTime = arg.holdTime;
		this.keepAliveTime = arg.keepAliveTime;
		this.minAsoriginInterval = arg.minAsoriginInterval;
		this.minRouteAdvertiseInterval = arg.minRouteAdvertiseInterval;
		this.openDelay = arg.openDelay;
		this.idleHold = arg.idleHold;
		this.minRouteWithdrawInterval = arg.minRouteWithdrawInterval;
		this.stalePathTime = arg.stalePathTime;
	}

	/**
	 * The encoded sequence always carries all fourteen integers, whatever their values; nothing is
	 * left out.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		// The returned number identifies this sequence to the matching enc.finishedBy call.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(this.ebgpID));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.localIP));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.peerIP));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.fsmEstablishedTime));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.inUpdatesElapsedTime));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.connectRetryInterval));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.holdTime));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.keepAliveTime));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.minAsoriginInterval));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.minRouteAdvertiseInterval));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.openDelay));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.idleHold));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.minRouteWithdrawInterval));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.stalePathTime));
		enc.finishedBy(seq_nr);
	}

	/**
	 * The fourteen reads must match the fourteen writes in serialize one for one; an added field
	 * needs a read and a write at the same position.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// Null from the decoder means no value, so the field is not touched and stays -1 on a new
		// object.
		java.math.BigInteger ebgpIDValue = dec.deserializeInteger();
		if (null != ebgpIDValue)
		{
			// intValue truncates to the low 32 bits, so a decoded value of 2147483648 becomes
			// -2147483648.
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
		java.math.BigInteger fsmEstablishedTimeValue = dec.deserializeInteger();
		if (null != fsmEstablishedTimeValue)
		{
			this.fsmEstablishedTime = fsmEstablishedTimeValue.intValue();
		}
		java.math.BigInteger inUpdatesElapsedTimeValue = dec.deserializeInteger();
		if (null != inUpdatesElapsedTimeValue)
		{
			this.inUpdatesElapsedTime = inUpdatesElapsedTimeValue.intValue();
		}
		java.math.BigInteger connectRetryIntervalValue = dec.deserializeInteger();
		if (null != connectRetryIntervalValue)
		{
			this.connectRetryInterval = connectRetryIntervalValue.intValue();
		}
		java.math.BigInteger holdTimeValue = dec.deserializeInteger();
		if (null != holdTimeValue)
		{
			// Stored as decoded, in the same int form as every other field, with no range check.
			this.holdTime = holdTimeValue.intValue();
		}
		java.math.BigInteger keepAliveTimeValue = dec.deserializeInteger();
		if (null != keepAliveTimeValue)
		{
			this.keepAliveTime = keepAliveTimeValue.intValue();
		}
		java.math.BigInteger minAsoriginIntervalValue = dec.deserializeInteger();
		if (null != minAsoriginIntervalValue)
		{
			this.minAsoriginInterval = minAsoriginIntervalValue.intValue();
		}
		java.math.BigInteger minRouteAdvertiseIntervalValue = dec.deserializeInteger();
		if (null != minRouteAdvertiseIntervalValue)
		{
			this.minRouteAdvertiseInterval = minRouteAdvertiseIntervalValue.intValue();
		}
		java.math.BigInteger openDelayValue = dec.deserializeInteger();
		if (null != openDelayValue)
		{
			this.openDelay = openDelayValue.intValue();
		}
		java.math.BigInteger idleHoldValue = dec.deserializeInteger();
		if (null != idleHoldValue)
		{
			this.idleHold = idleHoldValue.intValue();
		}
		java.math.BigInteger minRouteWithdrawIntervalValue = dec.deserializeInteger();
		if (null != minRouteWithdrawIntervalValue)
		{
			this.minRouteWithdrawInterval = minRouteWithdrawIntervalValue.intValue();
		}
		java.math.BigInteger stalePathTimeValue = dec.deserializeInteger();
		if (null != stalePathTimeValue)
		{
			this.stalePathTime = stalePathTimeValue.intValue();
		}
		// The closing call is paired with seq_nr from the opening, and its result is not checked
		// here.
		dec.finishedBy(seq_nr);
	}

	/**
	 * indent is the column of the closing brace, and fields sit at indent + 2; the opening line
	 * starts at the caller's cursor, which lets a list print it after its own padding.
	 */
	public void print(PrintStream os, int indent)
	{
		int ii;
		// With indent 2, a field line reads "    holdTime = 180," and the closing line is "  }".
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
		os.print("fsmEstablishedTime = ");
		os.print(this.fsmEstablishedTime);
		os.println(',');
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("inUpdatesElapsedTime = ");
		os.print(this.inUpdatesElapsedTime);
		os.println(',');
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("connectRetryInterval = ");
		os.print(this.connectRetryInterval);
		os.println(',');
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("holdTime = ");
		os.print(this.holdTime);
		os.println(',');
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("keepAliveTime = ");
		os.print(this.keepAliveTime);
		os.println(',');
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("minAsoriginInterval = ");
		os.print(this.minAsoriginInterval);
		os.println(',');
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("minRouteAdvertiseInterval = ");
		os.print(this.minRouteAdvertiseInterval);
		os.println(',');
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("openDelay = ");
		os.print(this.openDelay);
		os.println(',');
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("idleHold = ");
		os.print(this.idleHold);
		os.println(',');
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("minRouteWithdrawInterval = ");
		os.print(this.minRouteWithdrawInterval);
		os.println(',');
		for (ii = 0 ; ii < (indent + 2); ++ii)
		{
			os.print(' ');
		}
		os.print("stalePathTime = ");
		os.print(this.stalePathTime);
		// stalePathTime is the last field, so it ends with a plain newline instead of ",".
		os.println();
		for (ii = 0 ; ii < indent; ++ii)
		{
			os.print(' ');
		}
		// The closing brace has no newline after it; the caller decides what follows.
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Uses print(os, 0) on a byte buffer; the bytes become text in the platform default charset.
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
