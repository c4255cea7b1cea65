/*
 * Describes how an NE is reached through its gateway NE: a gateway type, the gateway's physical
 * id, and four optional addressing fields, each written only when it is non-null. The optional
 * fields are written in a fixed order under tags built by buildTag(2, n) for n from 0 to 3.
 * deserialize probes for the same tags in the same order before reading each field, which lets it
 * tell which fields were sent. Null is the only marker of absence, both on the wire side and in
 * memory.
 */
package com.huawei.network.qasn.m_q_nedetect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * ASN structure class.<br>
 * ne gateway parameters.<br>
 * 
 * ne gateway parameters: gateWayType  :gateway type; gnePhyID gateway ne phisical id, dbbaseinfo.Str_MO_fmid.iPhyID; gneIP for IP GNE; gnePort for IP GNE; tp4GNEAddress for ISO GNE or "XOT" NE; tp4GNESAP   for ISO GNE or "XOT" NE.
 * The optional fields use implicit context tags 0 to 3.
 */
public class QAsnGateWayParam implements FStruct
{
	public BigInteger gateWayType;
	public BigInteger gnePhyID;
	public BigInteger gneIP;			//for IP GNE
	public BigInteger gnePort;			//for IP GNE
	public byte[] tp4GNEAddress;		//for ISO GNE
	public byte[] tp4GNESAP;			//for ISO GNE

	/**
	 * The four optional fields start null, meaning absent; gateWayType and gnePhyID also start
	 * null, yet serialize always writes them and print calls toString on them, so they must be set
	 * first.
	 */
	public QAsnGateWayParam ()
	{
		gneIP = null;
		gnePort = null;
		tp4GNEAddress = null;
		tp4GNESAP = null;
	}

	/**
	 * Null optional fields stay null in the copy, so absence is preserved; byte arrays get fresh
	 * copies, while the immutable BigIntegers are shared.
	 */
	public QAsnGateWayParam (QAsnGateWayParam arg)
	{
		gateWayType = arg.gateWayType;
		gnePhyID = arg.gnePhyID;

		if (arg.gneIP != null)
			gneIP = arg.gneIP;

		if (arg.gnePort != null)
			gnePort = arg.gnePort;

		if (arg.tp4GNEAddress != null)
		{
			tp4GNEAddress = new byte[arg.tp4GNEAddress.length];
			System.arraycopy (arg.tp4GNEAddress, 0, tp4GNEAddress, 0, arg.tp4GNEAddress.length);
		}

		if (arg.tp4GNESAP != null)
		{
			tp4GNESAP = new byte[arg.tp4GNESAP.length];
			System.arraycopy (arg.tp4GNESAP, 0, tp4GNESAP, 0, arg.tp4GNESAP.length);
		}
	}

	public void serialize (Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence ();
		enc.serializeInteger (gateWayType);
		enc.serializeInteger (gnePhyID);
		// setNextImplicit must come directly before its serialize call, so that this integer
		// carries tag 0 in place of its usual tag; the same pairing holds for tags 1 to 3 below.
		if (gneIP != null)
		{
			enc.setNextImplicit (Encoder.buildTag (2, 0));
			enc.serializeInteger (gneIP);
		}

		if (gnePort != null)
		{
			enc.setNextImplicit (Encoder.buildTag (2, 1));
			enc.serializeInteger (gnePort);
		}

		// Keep the optional fields in ascending tag order, because deserialize checks for tags 0
		// to 3 in exactly that sequence.
		if (tp4GNEAddress != null)
		{
			enc.setNextImplicit (Encoder.buildTag (2, 2));
			enc.serializeOctetString (tp4GNEAddress);
		}

		if (tp4GNESAP != null)
		{
			enc.setNextImplicit (Encoder.buildTag (2, 3));
			enc.serializeOctetString (tp4GNESAP);
		}
		enc.finishedBy (seq_nr);
	}

	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence ();
		gateWayType = dec.deserializeInteger ();
		gnePhyID = dec.deserializeInteger ();
		// When isNextOptional returns false for tag 0, the field is present and is read under that
		// implicit tag; otherwise gneIP keeps its current value. For example, input carrying only
		// tags 0 and 1 sets gneIP and gnePort and leaves both tp4 fields untouched.
		if (!dec.isNextOptional (Decoder.buildTag (2, 0)))
		{
			dec.setNextImplicit (Decoder.buildTag (2, 0));
			gneIP = dec.deserializeInteger ();

		}
		if (!dec.isNextOptional (Decoder.buildTag (2, 1)))
		{
			dec.setNextImplicit (Decoder.buildTag (2, 1));
			gnePort = dec.deserializeInteger ();
		}
		// Octet-string fields are decoded the same way: the implicit tag is set right before the
		// read so the decoder expects tag 2 instead of the universal OCTET STRING tag.
		if (!dec.isNextOptional (Decoder.buildTag (2, 2)))
		{
			dec.setNextImplicit (Decoder.buildTag (2, 2));
			tp4GNEAddress = dec.deserializeOctetString ();

		}
		if (!dec.isNextOptional (Decoder.buildTag (2, 3)))
		{
			dec.setNextImplicit (Decoder.buildTag (2, 3));
			tp4GNESAP = dec.deserializeOctetString ();
		}
		dec.finishedBy (seq_nr);
	}

	public void print (PrintStream os, int indent)
	{
		os.println ("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print (' ');
		os.print ("gateWayType = ");
		os.print (gateWayType.toString ());

		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print (' ');
		os.print ("gnePhyID = ");
		os.print (gnePhyID.toString ());
		os.println (',');
		// An absent optional field prints nothing at all, not even its name, mirroring how
		// serialize omits it.
		if (gneIP != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print (' ');
			os.print ("gneIP = ");
			os.print (gneIP.toString ());
			os.println (',');
		}
		if (gnePort != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print (' ');
			os.print ("gnePort = ");
			os.print (gnePort.toString ());
			os.println (',');
		}
		if (tp4GNEAddress != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print (' ');
			os.print ("tp4GNEAddress = ");
			os.print (FStruFormat.convertToString (tp4GNEAddress));
			os.println (',');
		}
		// tp4GNESAP is the last field printed, so its line ends with a bare newline rather than a
		// comma.
		if (tp4GNESAP != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print (' ');
			os.print ("tp4GNESAP = ");
			os.print (FStruFormat.convertToString (tp4GNESAP));
			os.println ();
		}
		for (int ii = 0; ii < indent; ++ii)
			os.print (' ');
		os.print ('}');
	}

	public void print (PrintStream os)
	{
		print (os, 0);
	}

	public String toString ()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream ();
		PrintStream ps = new PrintStream (baos);
		print (ps);
		ps.close ();
		return baos.toString ();
	}
}
