/*
 * Holds one ERPS record as public fields and converts it to and from the library's sequence
 * encoding, and also gives a readable text dump. serialize writes the fixed members in declaration
 * order. It writes each optional member only when that member is non-null, under an implicit tag
 * built from class 2 and a number from 0 to 15. deserialize reads the same order back and fills an
 * optional member only when isNextOptional returns false for its tag. The copy constructor gives
 * new arrays and rebuilt nested records, and toString renders through print with indent 0.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnERPSInfo implements FStruct
{
	/**
	 * The four QAsnUniResID members are created at declaration so deserialize can decode into them
	 * in place; fields that start as null are optional and stay null unless set or decoded.
	 */
	public QAsnUniResID erpsKey = new QAsnUniResID();
	/**
	 * serialize writes -1 for neID or slotID when it was never set, and deserialize keeps the
	 * current value when the decoder returns null for either.
	 */
	public int neID = -1;
	public int slotID = -1;
	/**
	 * erpsID and the other BigInteger members start as null; print calls toString on each of them
	 * with no null check, so all must be set before printing.
	 */
	public BigInteger erpsID;
	public QAsnUniResID eastPortIndex = new QAsnUniResID();
	public QAsnUniResID westPortIndex = new QAsnUniResID();
	public QAsnUniResID rplPort = new QAsnUniResID();
	public BigInteger rplNodeFlag;
	public BigInteger controlVlan;
	public byte[] destinationNode = null;
	public byte[] currentNode = null;
	public BigInteger revertiveMode;
	public BigInteger compatibleVersion;
	public BigInteger virChannelSatus;
	/**
	 * virChannelVlans is mandatory: serialize always writes it with no tag, and the copy
	 * constructor reads its length without a null check.
	 */
	public byte[] virChannelVlans;
	public BigInteger majorERPSRingID;
	public QAsnUniResID majorERPSKey = null;
	public QAsnERPSDetail erpsdetailInfo = null;
	/**
	 * The po members use boxed Integer so that null can mean absent; serialize skips each null
	 * one, and deserialize sets one only on the branch where its tag is read.
	 */
	public Integer poProtectID = null;
	public byte[] poServiceVlan = null;
	public Integer poERPSVersion = null;
	public Integer poIsSubRing = null;
	public Integer poSubRingVirChannel = null;
	public Integer poRevertive = null;
	public byte[] poErpsNotify = null;
	public Integer poTrackCfm = null;
	public QAsnNVSList poExAttrList = null;
	public Integer poEthType = null;
	public Integer poLoopDetect = null;
	public QAsnErrInfoReturn poResult = null;

	public QAsnERPSInfo ()
	{
	}

	/**
	 * Byte arrays are copied into new arrays, so later writes into the copy's arrays leave arg
	 * untouched; nested records are rebuilt through their own copy constructors.
	 */
	public QAsnERPSInfo (final QAsnERPSInfo arg)
	{
		erpsKey = new QAsnUniResID (arg.erpsKey);
		neID = arg.neID;
		slotID = arg.slotID;
		// BigInteger is immutable, so sharing the reference with arg is enough.
		erpsID = arg.erpsID;
		eastPortIndex = new QAsnUniResID (arg.eastPortIndex);
		westPortIndex = new QAsnUniResID (arg.westPortIndex);
		rplPort = new QAsnUniResID (arg.rplPort);
		rplNodeFlag = arg.rplNodeFlag;
		controlVlan = arg.controlVlan;
		// Optional arrays stay null in the copy when they are null in arg.
		if (arg.destinationNode != null)
		{
			destinationNode = new byte[arg.destinationNode.length];
			System.arraycopy (arg.destinationNode, 0, destinationNode, 0,
					arg.destinationNode.length);
		}
		if (arg.currentNode != null)
		{
			currentNode = new byte[arg.currentNode.length];
			System.arraycopy (arg.currentNode, 0, currentNode, 0,
					arg.currentNode.length);
		}
		revertiveMode = arg.revertiveMode;
		compatibleVersion = arg.compatibleVersion;
		virChannelSatus = arg.virChannelSatus;
		// arg.virChannelVlans must be non-null here, or this line throws NullPointerException.
		virChannelVlans = new byte[arg.virChannelVlans.length];
		System.arraycopy (arg.virChannelVlans, 0, virChannelVlans, 0,
				arg.virChannelVlans.length);
		majorERPSRingID = arg.majorERPSRingID;
		if (arg.majorERPSKey != null)
		{
			majorERPSKey = new QAsnUniResID (arg.majorERPSKey);
		}
		if (arg.erpsdetailInfo != null)
		{
			erpsdetailInfo = new QAsnERPSDetail (arg.erpsdetailInfo);
		}
		if (arg.poProtectID != null)
		{
			// Integer is immutable, so the boxed reference is shared as it is.
			poProtectID = arg.poProtectID;
		}
		if (arg.poServiceVlan != null)
		{
			poServiceVlan = new byte[arg.poServiceVlan.length];
			System.arraycopy (arg.poServiceVlan, 0, poServiceVlan, 0,
					arg.poServiceVlan.length);
		}
		if (arg.poERPSVersion != null)
		{
			poERPSVersion = arg.poERPSVersion;
		}
		if (arg.poIsSubRing != null)
		{
			poIsSubRing = arg.poIsSubRing;
		}
		if (arg.poSubRingVirChannel != null)
		{
			poSubRingVirChannel = arg.poSubRingVirChannel;
		}
		if (arg.poRevertive != null)
		{
			poRevertive = arg.poRevertive;
		}
		if (arg.poErpsNotify != null)
		{
			poErpsNotify = new byte[arg.poErpsNotify.length];
			System.arraycopy (arg.poErpsNotify, 0, poErpsNotify, 0,
					arg.poErpsNotify.length);
		}
		if (arg.poTrackCfm != null)
		{
			poTrackCfm = arg.poTrackCfm;
		}
		if (arg.poExAttrList != null)
		{
			poExAttrList = new QAsnNVSList (arg.poExAttrList);
		}
		if (arg.poEthType != null)
		{
			poEthType = arg.poEthType;
		}
		if (arg.poLoopDetect != null)
		{
			poLoopDetect = arg.poLoopDetect;
		}
		if (arg.poResult != null)
		{
			poResult = new QAsnErrInfoReturn (arg.poResult);
		}
	}

	@Override
	public void serialize (Encoder enc) throws FStruException
	{
		// Opens the enclosing sequence; the returned number goes to finishedBy at the end, so
		// every member write must happen between the two calls.
		int seq_nr = enc.serializeSequence ();
		erpsKey.serialize (enc);
		// int members are widened to BigInteger, so an unset neID goes out as -1.
		enc.serializeInteger (BigInteger.valueOf (neID));
		enc.serializeInteger (BigInteger.valueOf (slotID));
		// Mandatory members are written in a fixed order that deserialize reads back in the same
		// order; reordering one side without the other makes decoding read values into the wrong
		// members or fail.
		enc.serializeInteger (erpsID);
		eastPortIndex.serialize (enc);
		westPortIndex.serialize (enc);
		rplPort.serialize (enc);
		enc.serializeInteger (rplNodeFlag);
		enc.serializeInteger (controlVlan);
		if (destinationNode != null)
		{
			// setNextImplicit labels the next encoded value, so it must come directly before the
			// write it tags; tag numbers 0 to 15 follow the order of the optional members and must
			// match those in deserialize.
			enc.setNextImplicit (Encoder.buildTag ((byte) 0x2, 0x0));
			enc.serializeOctetString (destinationNode);
		}
		if (currentNode != null)
		{
			enc.setNextImplicit (Encoder.buildTag ((byte) 0x2, 0x1));
			enc.serializeOctetString (currentNode);
		}
		enc.serializeInteger (revertiveMode);
		enc.serializeInteger (compatibleVersion);
		enc.serializeInteger (virChannelSatus);
		enc.serializeOctetString (virChannelVlans);
		enc.serializeInteger (majorERPSRingID);
		if (majorERPSKey != null)
		{
			enc.setNextImplicit (Encoder.buildTag ((byte) 0x2, 0x2));
			majorERPSKey.serialize (enc);
		}
		if (erpsdetailInfo != null)
		{
			enc.setNextImplicit (Encoder.buildTag ((byte) 0x2, 0x3));
			erpsdetailInfo.serialize (enc);
		}
		if (poProtectID != null)
		{
			enc.setNextImplicit (Encoder.buildTag ((byte) 0x2, 0x4));
			enc.serializeInteger (BigInteger.valueOf (poProtectID.intValue ()));
		}
		if (poServiceVlan != null)
		{
			enc.setNextImplicit (Encoder.buildTag ((byte) 0x2, 0x5));
			enc.serializeOctetString (poServiceVlan);
		}
		if (poERPSVersion != null)
		{
			enc.setNextImplicit (Encoder.buildTag ((byte) 0x2, 0x6));
			enc
					.serializeInteger (BigInteger.valueOf (poERPSVersion
							.intValue ()));
		}
		if (poIsSubRing != null)
		{
			enc.setNextImplicit (Encoder.buildTag ((byte) 0x2, 0x7));
			enc
					.serializeInteger (BigInteger.valueOf (poIsSubRing
							.intValue ()));
		}
		if (poSubRingVirChannel != null)
		{
			enc.setNextImplicit (Encoder.buildTag ((byte) 0x2, 0x8));
			enc.serializeInteger (BigInteger.valueOf (poSubRingVirChannel
					.intValue ()));
		}
		if (poRevertive != null)
		{
			enc.setNextImplicit (Encoder.buildTag ((byte) 0x2, 0x9));
			enc.serializeInteger (BigInteger
					.valueOf (poRevertive.intValue ()));
		}
		if (poErpsNotify != null)
		{
			enc.setNextImplicit (Encoder.buildTag ((byte) 0x2, 0xA));
			enc.serializeOctetString (poErpsNotify);
		}
		if (poTrackCfm != null)
		{
			enc.setNextImplicit (Encoder.buildTag ((byte) 0x2, 0xB));
			enc.serializeInteger (BigInteger.valueOf (poTrackCfm.intValue ()));
		}
		if (poExAttrList != null)
		{
			enc.setNextImplicit (Encoder.buildTag ((byte) 0x2, 0xC));
			poExAttrList.serialize (enc);
		}
		if (poEthType != null)
		{
			enc.setNextImplicit (Encoder.buildTag ((byte) 0x2, 0xD));
			enc.serializeInteger (BigInteger.valueOf (poEthType.intValue ()));
		}
		if (poLoopDetect != null)
		{
			enc.setNextImplicit (Encoder.buildTag ((byte) 0x2, 0xE));
			enc
					.serializeInteger (BigInteger.valueOf (poLoopDetect
							.intValue ()));
		}
		if (poResult != null)
		{
			enc.setNextImplicit (Encoder.buildTag ((byte) 0x2, 0xF));
			poResult.serialize (enc);
		}
		// Closes the sequence opened at the start of the method.
		enc.finishedBy (seq_nr);
	}

	@Override
	public void deserialize (Decoder dec) throws FStruException
	{
		// Opens the sequence; members are then read in exactly the order that serialize wrote
		// them.
		int seq_nr = dec.deserializeSequence ();

		// Decodes into the existing erpsKey object rather than a new one, so it must still be
		// non-null; the field initializer makes it so unless a caller replaced it with null.
		erpsKey.deserialize (dec);
		BigInteger tmp_neID;
		tmp_neID = dec.deserializeInteger ();
		// A null result keeps the previous value, which is -1 on a fresh object.
		if (null != tmp_neID)
		{
			// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
			neID = tmp_neID.intValue ();
		}
		BigInteger tmp_slotID;
		tmp_slotID = dec.deserializeInteger ();
		if (null != tmp_slotID)
		{
			slotID = tmp_slotID.intValue ();
		}
		erpsID = dec.deserializeInteger ();
		eastPortIndex.deserialize (dec);
		westPortIndex.deserialize (dec);
		rplPort.deserialize (dec);
		rplNodeFlag = dec.deserializeInteger ();
		controlVlan = dec.deserializeInteger ();
		// An optional member is read only when isNextOptional returns false for its tag; otherwise
		// the field keeps what it held, so decoding into a reused object can leave older optional
		// values in place.
		if (!dec.isNextOptional (Decoder.buildTag ((byte) 0x2, 0x0)))
		{
			// The implicit tag is set again just before the read so the decoder expects the same
			// tag that serialize wrote.
			dec.setNextImplicit (Decoder.buildTag ((byte) 0x2, 0x0));
			destinationNode = dec.deserializeOctetString ();
		}
		if (!dec.isNextOptional (Decoder.buildTag ((byte) 0x2, 0x1)))
		{
			dec.setNextImplicit (Decoder.buildTag ((byte) 0x2, 0x1));
			currentNode = dec.deserializeOctetString ();
		}
		revertiveMode = dec.deserializeInteger ();
		compatibleVersion = dec.deserializeInteger ();
		virChannelSatus = dec.deserializeInteger ();
		virChannelVlans = dec.deserializeOctetString ();
		majorERPSRingID = dec.deserializeInteger ();
		if (!dec.isNextOptional (Decoder.buildTag ((byte) 0x2, 0x2)))
		{
			// The nested record is allocated only on this branch, so on a fresh object an absent
			// member stays null.
			majorERPSKey = new QAsnUniResID ();
			dec.setNextImplicit (Decoder.buildTag ((byte) 0x2, 0x2));
			majorERPSKey.deserialize (dec);
		}
		if (!dec.isNextOptional (Decoder.buildTag ((byte) 0x2, 0x3)))
		{
			erpsdetailInfo = new QAsnERPSDetail ();
			dec.setNextImplicit (Decoder.buildTag ((byte) 0x2, 0x3));
			erpsdetailInfo.deserialize (dec);
		}
		if (!dec.isNextOptional (Decoder.buildTag ((byte) 0x2, 0x4)))
		{
			// It is set to 0 first, so if the decoder returns null the member is still non-null
			// and still marks the field as present; otherwise the decoded value replaces it, cut
			// to int.
			poProtectID = new Integer (0);
			dec.setNextImplicit (Decoder.buildTag ((byte) 0x2, 0x4));
			BigInteger tmp;
			tmp = dec.deserializeInteger ();
			if (null != tmp)
			{
				poProtectID = tmp.intValue ();
			}
		}
		if (!dec.isNextOptional (Decoder.buildTag ((byte) 0x2, 0x5)))
		{
			dec.setNextImplicit (Decoder.buildTag ((byte) 0x2, 0x5));
			poServiceVlan = dec.deserializeOctetString ();
		}
		if (!dec.isNextOptional (Decoder.buildTag ((byte) 0x2, 0x6)))
		{
			poERPSVersion = new Integer (0);
			dec.setNextImplicit (Decoder.buildTag ((byte) 0x2, 0x6));
			BigInteger tmp;
			tmp = dec.deserializeInteger ();
			if (null != tmp)
			{
				poERPSVersion = tmp.intValue ();
			}
		}
		if (!dec.isNextOptional (Decoder.buildTag ((byte) 0x2, 0x7)))
		{
			poIsSubRing = new Integer (0);
			dec.setNextImplicit (Decoder.buildTag ((byte) 0x2, 0x7));
			BigInteger tmp;
			tmp = dec.deserializeInteger ();
			if (null != tmp)
			{
				poIsSubRing = tmp.intValue ();
			}
		}
		if (!dec.isNextOptional (Decoder.buildTag ((byte) 0x2, 0x8)))
		{
			poSubRingVirChannel = new Integer (0);
			dec.setNextImplicit (Decoder.buildTag ((byte) 0x2, 0x8));
			BigInteger tmp;
			tmp = dec.deserializeInteger ();
			if (null != tmp)
			{
				poSubRingVirChannel = tmp.intValue ();
			}
		}
		if (!dec.isNextOptional (Decoder.buildTag ((byte) 0x2, 0x9)))
		{
			poRevertive = new Integer (0);
			dec.setNextImplicit (Decoder.buildTag ((byte) 0x2, 0x9));
			BigInteger tmp;
			tmp = dec.deserializeInteger ();
			if (null != tmp)
			{
				poRevertive = tmp.intValue ();
			}
		}
		if (!dec.isNextOptional (Decoder.buildTag ((byte) 0x2, 0xA)))
		{
			dec.setNextImplicit (Decoder.buildTag ((byte) 0x2, 0xA));
			poErpsNotify = dec.deserializeOctetString ();
		}
		if (!dec.isNextOptional (Decoder.buildTag ((byte) 0x2, 0xB)))
		{
			poTrackCfm = new Integer (0);
			dec.setNextImplicit (Decoder.buildTag ((byte) 0x2, 0xB));
			BigInteger tmp;
			tmp = dec.deserializeInteger ();
			if (null != tmp)
			{
				poTrackCfm = tmp.intValue ();
			}
		}
		if (!dec.isNextOptional (Decoder.buildTag ((byte) 0x2, 0xC)))
		{
			// Nested lists and records are decoded in place into a new object created just before
			// the tag is set.
			poExAttrList = new QAsnNVSList ();
			dec.setNextImplicit (Decoder.buildTag ((byte) 0x2, 0xC));
			poExAttrList.deserialize (dec);
		}
		if (!dec.isNextOptional (Decoder.buildTag ((byte) 0x2, 0xD)))
		{
			poEthType = new Integer (0);
			dec.setNextImplicit (Decoder.buildTag ((byte) 0x2, 0xD));
			BigInteger tmp;
			tmp = dec.deserializeInteger ();
			if (null != tmp)
			{
				poEthType = tmp.intValue ();
			}
		}
		if (!dec.isNextOptional (Decoder.buildTag ((byte) 0x2, 0xE)))
		{
			poLoopDetect = new Integer (0);
			dec.setNextImplicit (Decoder.buildTag ((byte) 0x2, 0xE));
			BigInteger tmp;
			tmp = dec.deserializeInteger ();
			if (null != tmp)
			{
				poLoopDetect = tmp.intValue ();
			}
		}
		if (!dec.isNextOptional (Decoder.buildTag ((byte) 0x2, 0xF)))
		{
			poResult = new QAsnErrInfoReturn ();
			dec.setNextImplicit (Decoder.buildTag ((byte) 0x2, 0xF));
			poResult.deserialize (dec);
		}

		// Closes the sequence opened by deserializeSequence; its boolean result is not used here.
		dec.finishedBy (seq_nr);
	}

	@Override
	public void print (PrintStream os, int indent)
	{
		// Prints a header line, then one line per member indented by indent + 2 spaces and ended
		// with a comma, then the closing brace at indent; with indent 0, member lines start with
		// two spaces. Nested records get indent + 2, so their closing braces line up with the
		// member name.
		os.println ("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print (' ');
		}
		os.print ("erpsKey = ");
		erpsKey.print (os, indent + 2);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print (' ');
		}
		os.print ("neID = ");
		os.print (neID);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print (' ');
		}
		os.print ("slotID = ");
		os.print (slotID);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print (' ');
		}
		os.print ("erpsID = ");
		os.print (erpsID.toString ());
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print (' ');
		}
		os.print ("eastPortIndex = ");
		eastPortIndex.print (os, indent + 2);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print (' ');
		}
		os.print ("westPortIndex = ");
		westPortIndex.print (os, indent + 2);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print (' ');
		}
		os.print ("rplPort = ");
		rplPort.print (os, indent + 2);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print (' ');
		}
		os.print ("rplNodeFlag = ");
		os.print (rplNodeFlag.toString ());
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print (' ');
		}
		os.print ("controlVlan = ");
		os.print (controlVlan.toString ());
		os.println (',');
		// Optional members are printed only when non-null, which mirrors what serialize writes.
		if (destinationNode != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print (' ');
			}
			os.print ("destinationNode = ");
			// Byte arrays are rendered through FStruFormat.convertToString rather than printed
			// raw.
			os.print (FStruFormat.convertToString (destinationNode));
			os.println (',');
		}
		if (currentNode != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print (' ');
			}
			os.print ("currentNode = ");
			os.print (FStruFormat.convertToString (currentNode));
			os.println (',');
		}
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print (' ');
		}
		os.print ("revertiveMode = ");
		os.print (revertiveMode.toString ());
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print (' ');
		}
		os.print ("compatibleVersion = ");
		os.print (compatibleVersion.toString ());
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print (' ');
		}
		os.print ("virChannelSatus = ");
		os.print (virChannelSatus.toString ());
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print (' ');
		}
		os.print ("virChannelVlans = ");
		os.print (FStruFormat.convertToString (virChannelVlans));
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print (' ');
		}
		os.print ("majorERPSRingID = ");
		os.print (majorERPSRingID.toString ());
		os.println (',');
		if (majorERPSKey != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print (' ');
			}
			os.print ("majorERPSKey = ");
			majorERPSKey.print (os, indent + 2);
			os.println (',');
		}
		if (erpsdetailInfo != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print (' ');
			}
			os.print ("erpsdetailInfo = ");
			erpsdetailInfo.print (os, indent + 2);
			os.println (',');
		}
		if (poProtectID != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print (' ');
			}
			os.print ("poProtectID = ");
			os.print (poProtectID.toString ());
			os.println (',');
		}
		if (poServiceVlan != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print (' ');
			}
			os.print ("poServiceVlan = ");
			os.print (FStruFormat.convertToString (poServiceVlan));
			os.println (',');
		}
		if (poERPSVersion != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print (' ');
			}
			os.print ("poERPSVersion = ");
			os.print (poERPSVersion.toString ());
			os.println (',');
		}
		if (poIsSubRing != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print (' ');
			}
			os.print ("poIsSubRing = ");
			os.print (poIsSubRing.toString ());
			os.println (',');
		}
		if (poSubRingVirChannel != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print (' ');
			}
			os.print ("poSubRingVirChannel = ");
			os.print (poSubRingVirChannel.toString ());
			os.println (',');
		}
		if (poRevertive != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print (' ');
			}
			os.print ("poRevertive = ");
			os.print (poRevertive.toString ());
			os.println (',');
		}
		if (poErpsNotify != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print (' ');
			}
			os.print ("poErpsNotify = ");
			os.print (FStruFormat.convertToString (poErpsNotify));
			os.println (',');
		}
		if (poTrackCfm != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print (' ');
			}
			os.print ("poTrackCfm = ");
			os.print (poTrackCfm.toString ());
			os.println (',');
		}
		if (poExAttrList != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print (' ');
			}
			os.print ("poExAttrList = ");
			poExAttrList.print (os, indent + 2);
			os.println (',');
		}
		if (poEthType != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print (' ');
			}
			os.print ("poEthType = ");
			os.print (poEthType.toString ());
			os.println (',');
		}
		if (poLoopDetect != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print (' ');
			}
			os.print ("poLoopDetect = ");
			os.print (poLoopDetect.toString ());
			os.println (',');
		}
		if (poResult != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print (' ');
			}
			os.print ("poResult = ");
			poResult.print (os, indent + 2);
			// poResult is the last optional member, so it ends with a bare newline instead of a
			// comma; when it is null, the previous member's comma and newline end the list.
			os.println ();
		}
		for (int ii = 0; ii < indent; ++ii)
		{
			os.print (' ');
		}
		// The closing brace gets no newline, so a caller such as an enclosing record or list can
		// follow it with a comma.
		os.print ('}');
	}

	public void print (PrintStream os)
	{
		// Prints at the outermost level, with no leading indentation.
		print (os, 0);
	}

	@Override
	public String toString ()
	{
		// Captures print output in memory; closing the PrintStream flushes it before the buffer is
		// read, and baos.toString decodes the bytes with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream ();
		PrintStream ps = new PrintStream (baos);
		print (ps);
		ps.close ();
		return baos.toString ();
	}
}
