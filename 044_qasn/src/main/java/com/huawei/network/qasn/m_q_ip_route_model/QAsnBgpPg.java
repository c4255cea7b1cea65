/*
 * Holds one record that round-trips through the FStru encoder and decoder: seven mandatory members
 * followed by seventeen optional ones, and each optional member is present only when it is
 * non-null. serialize writes the members inside one sequence in declaration order and gives each
 * optional member its own context tag. deserialize reads them back in that same order, so adding
 * or reordering a member means changing serialize, deserialize, the copy constructor and print
 * together. print renders an indented text form, and toString captures that form as a string.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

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

/** define asn_type QAsnBgpPg */
public class QAsnBgpPg implements FStruct 
{
    /**
     * Leaves the int members at -1 and every reference null; the copy constructor reads the
     * lengths of groupName, asNumber and passwordText, so those three must be set before an object
     * is copied.
     */
    public QAsnBgpPg() {}

    /** define copy constructor */
	public QAsnBgpPg(
		QAsnBgpPg arg
	) {
		// Each byte array gets a fresh array and is filled with System.arraycopy, so the copy and
		// arg never share array storage.
		groupID = arg.groupID;
		groupName = new byte[arg.groupName.length];
		System.arraycopy(arg.groupName, 0, groupName, 0, arg.groupName.length);
		type = arg.type;
		asNumber = new byte[arg.asNumber.length];
		System.arraycopy(arg.asNumber, 0, asNumber, 0, arg.asNumber.length);
		ebgpMaxHop = arg.ebgpMaxHop;
		passwordType = arg.passwordType;
		passwordText = new byte[arg.passwordText.length];
		System.arraycopy(arg.passwordText, 0, passwordText, 0, arg.passwordText.length);
		// Each nested record present in arg is rebuilt through its own type's copy constructor; a
		// null member in arg leaves the copy's field null, which keeps it absent when encoded.
		if (arg.poPgIpv4Unicast != null)
			poPgIpv4Unicast = new QAsnBgpPgIpv4Unicast (arg.poPgIpv4Unicast);
		if (arg.poPgIpv4Multicast != null)
			poPgIpv4Multicast = new QAsnBgpPgIpv4Multicast (arg.poPgIpv4Multicast);
		if (arg.poPgVPNV4Unicast != null)
			poPgVPNV4Unicast = new QAsnBgpPgVPNV4Unicast (arg.poPgVPNV4Unicast);
		if (arg.poPgIpv4LabelUnicast != null)
			poPgIpv4LabelUnicast = new QAsnBgpPgIpv4LabelUnicast (arg.poPgIpv4LabelUnicast);
		if (arg.poPgIpv6Unicast != null)
			poPgIpv6Unicast = new QAsnBgpPgIpv6Unicast (arg.poPgIpv6Unicast);
		if (arg.poPgIpv6Multicast != null)
			poPgIpv6Multicast = new QAsnBgpPgIpv6Multicast (arg.poPgIpv6Multicast);
		// Integer values cannot change, so sharing the reference with arg does not tie the two
		// objects together.
		if (arg.poOperMask != null)
			poOperMask = arg.poOperMask;
		if (arg.poConnIf != null)
			poConnIf = new QAsnUniResID (arg.poConnIf);
		if (arg.poTrackdelay != null)
			poTrackdelay = arg.poTrackdelay;
		if (arg.poReconnect != null)
			poReconnect = arg.poReconnect;
		if (arg.poAdvCommunity != null)
			poAdvCommunity = arg.poAdvCommunity;
		if (arg.poExAttrList != null)
			poExAttrList = new QAsnNVSList (arg.poExAttrList);
		if (arg.poPgVpnv6Unicast != null)
			poPgVpnv6Unicast = new QAsnBgpPgVPNV6Unicast (arg.poPgVpnv6Unicast);
		if (arg.poPeerEvpnUnicast != null)
			poPeerEvpnUnicast = new QAsnBgpPeerPgEvpnUnicast (arg.poPeerEvpnUnicast);
		if (arg.keepaliveTime != null)
			keepaliveTime = arg.keepaliveTime;
		if (arg.holdTime != null)
			holdTime = arg.holdTime;
		// Unlike the three mandatory arrays, poDescription is optional and is null-checked before
		// it is copied.
		if (arg.poDescription != null) {
			poDescription = new byte[arg.poDescription.length];
			System.arraycopy(arg.poDescription, 0, poDescription, 0, arg.poDescription.length);
		}
	}

		
	/** define member fields */

	public int groupID = -1;
	/**
	 * Mandatory octet strings: serialize writes them unconditionally, and deserialize replaces
	 * them with whatever the decoder returns.
	 */
	public byte groupName[];
	public int type = -1;
	public byte asNumber[];
	public int ebgpMaxHop = -1;

	public int passwordType = -1;
	public byte passwordText[];
	/**
	 * Optional members from here on, where null means omitted from the encoding; their declaration
	 * order matches tags 0 to 16 in serialize and deserialize.
	 */
	public QAsnBgpPgIpv4Unicast poPgIpv4Unicast = null;
	public QAsnBgpPgIpv4Multicast poPgIpv4Multicast = null;
	public QAsnBgpPgVPNV4Unicast poPgVPNV4Unicast = null;
	public QAsnBgpPgIpv4LabelUnicast poPgIpv4LabelUnicast = null;
	public QAsnBgpPgIpv6Unicast poPgIpv6Unicast = null;
	public QAsnBgpPgIpv6Multicast poPgIpv6Multicast = null;
	public Integer poOperMask = null;
	public QAsnUniResID poConnIf = null;
	public Integer poTrackdelay = null;
	public Integer poReconnect = null;
	public Integer poAdvCommunity = null;
	public QAsnNVSList poExAttrList = null;
	public QAsnBgpPgVPNV6Unicast poPgVpnv6Unicast = null;
	public QAsnBgpPeerPgEvpnUnicast poPeerEvpnUnicast = null;
	public Integer keepaliveTime = null;
	public Integer holdTime = null;
	/**
	 * The only optional octet string, carried under tag 16.
	 */
	public byte poDescription[] = null; 
	

	/** implement FStruct methods **/

	public void serialize(
			Encoder enc)
	throws FStruException {
		// The handle from serializeSequence is passed to finishedBy to close the sequence, so
		// every member must be written between the two calls; an unset int goes out as INTEGER -1
		// through BigInteger.valueOf.
		int seq_nr = enc.serializeSequence();
			enc.serializeInteger(BigInteger.valueOf(groupID));
			enc.serializeOctetString(groupName);
			enc.serializeInteger(BigInteger.valueOf(type));
			enc.serializeOctetString(asNumber);
			enc.serializeInteger(BigInteger.valueOf(ebgpMaxHop));
			enc.serializeInteger(BigInteger.valueOf(passwordType));
			enc.serializeOctetString(passwordText);

			// optional members use context-specific implicit tags 0..16
			if (poPgIpv4Unicast != null) {
				// setNextImplicit applies to the next value written only, so it must come directly
				// before that member's serialize call, with nothing encoded in between.
				enc.setNextImplicit(Encoder.buildTag(2, 0));
				poPgIpv4Unicast.serialize(enc);
			}
			if (poPgIpv4Multicast != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 1));
				poPgIpv4Multicast.serialize(enc);
			}
			if (poPgVPNV4Unicast != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 2));
				poPgVPNV4Unicast.serialize(enc);
			}
			if (poPgIpv4LabelUnicast != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 3));
				poPgIpv4LabelUnicast.serialize(enc);
			}
			if (poPgIpv6Unicast != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 4));
				poPgIpv6Unicast.serialize(enc);
			}
			if (poPgIpv6Multicast != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 5));
				poPgIpv6Multicast.serialize(enc);
			}
			if (poOperMask != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 6)); 
				// Only null omits an Integer member; a value of 0 is still written under its tag.
				enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
			}
			if (poConnIf != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 7)); 
				poConnIf.serialize(enc);
			}
			if (poTrackdelay != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 8)); 
				enc.serializeInteger(BigInteger.valueOf(poTrackdelay.intValue()));
			}
			if (poReconnect != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 9)); 
				enc.serializeInteger(BigInteger.valueOf(poReconnect.intValue()));
			}
			if (poAdvCommunity != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 10)); 
				enc.serializeInteger(BigInteger.valueOf(poAdvCommunity.intValue()));
			}
			if (poExAttrList != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 11)); 
				poExAttrList.serialize(enc);
			}
			if (poPgVpnv6Unicast != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 12));
				poPgVpnv6Unicast.serialize(enc);
			}
			if (poPeerEvpnUnicast != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 13));
				poPeerEvpnUnicast.serialize(enc);
			}
			if (keepaliveTime != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 14));
				enc.serializeInteger(BigInteger.valueOf(keepaliveTime.intValue()));
			}
			if (holdTime != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 15));
				enc.serializeInteger(BigInteger.valueOf(holdTime.intValue()));
			}
			if (poDescription != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 16));
				enc.serializeOctetString(poDescription);
			}
		// Closes the sequence opened above.
		enc.finishedBy(seq_nr);
	}

	public void deserialize(
			Decoder dec)
	throws FStruException {
		int seq_nr = dec.deserializeSequence();
			// A null integer from the decoder leaves the field at its prior value, which is -1 on
			// a freshly built object.
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
				groupID = bi.intValue();
			// The decoded array replaces the field outright; nothing is merged with the old
			// contents.
			groupName = dec.deserializeOctetString();
			bi = dec.deserializeInteger();
			if (null != bi)
				type = bi.intValue();
			asNumber = dec.deserializeOctetString();
			bi = dec.deserializeInteger();
			if (null != bi)
				ebgpMaxHop = bi.intValue();
			bi = dec.deserializeInteger();
			if (null != bi)
				passwordType = bi.intValue();
			passwordText = dec.deserializeOctetString();

			// Each optional member is decoded only when isNextOptional reports false for its tag,
			// and the checks run in ascending tag order because serialize emits the members in
			// that order.
			if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
				poPgIpv4Unicast = new QAsnBgpPgIpv4Unicast ();
				dec.setNextImplicit(Decoder.buildTag(2, 0));
				poPgIpv4Unicast.deserialize(dec);
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
				poPgIpv4Multicast = new QAsnBgpPgIpv4Multicast ();
				dec.setNextImplicit(Decoder.buildTag(2, 1));
				poPgIpv4Multicast.deserialize(dec);
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
				poPgVPNV4Unicast = new QAsnBgpPgVPNV4Unicast ();
				dec.setNextImplicit(Decoder.buildTag(2, 2));
				poPgVPNV4Unicast.deserialize(dec);
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
				poPgIpv4LabelUnicast = new QAsnBgpPgIpv4LabelUnicast ();
				dec.setNextImplicit(Decoder.buildTag(2, 3));
				poPgIpv4LabelUnicast.deserialize(dec);
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
				poPgIpv6Unicast = new QAsnBgpPgIpv6Unicast ();
				dec.setNextImplicit(Decoder.buildTag(2, 4));
				poPgIpv6Unicast.deserialize(dec);
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
				poPgIpv6Multicast = new QAsnBgpPgIpv6Multicast ();
				dec.setNextImplicit(Decoder.buildTag(2, 5));
				poPgIpv6Multicast.deserialize(dec);
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
				// The field is set to 0 before reading, so a null integer still leaves the member
				// present. For example, if tag 6 yields null, poOperMask becomes 0, and a later
				// serialize writes tag 6 with the value 0.
				poOperMask = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 6));
				// intValue keeps only the low 32 bits, so a decoded 2^32 + 5 is stored as 5.
				bi = dec.deserializeInteger();
				if (null != bi) 
					poOperMask = bi.intValue();
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
				poConnIf = new QAsnUniResID ();
				dec.setNextImplicit(Decoder.buildTag(2, 7));
				poConnIf.deserialize(dec);
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
				poTrackdelay = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 8));
				bi = dec.deserializeInteger();
				if (null != bi) 
					poTrackdelay = bi.intValue();
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
				poReconnect = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 9));
				bi = dec.deserializeInteger();
				if (null != bi) 
					poReconnect = bi.intValue();
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
				poAdvCommunity = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 10));
				bi = dec.deserializeInteger();
				if (null != bi) 
					poAdvCommunity = bi.intValue();
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
				poExAttrList = new QAsnNVSList ();
				dec.setNextImplicit(Decoder.buildTag(2, 11));
				poExAttrList.deserialize(dec);
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
				poPgVpnv6Unicast = new QAsnBgpPgVPNV6Unicast ();
				dec.setNextImplicit(Decoder.buildTag(2, 12));
				poPgVpnv6Unicast.deserialize(dec);
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
				poPeerEvpnUnicast = new QAsnBgpPeerPgEvpnUnicast ();
				dec.setNextImplicit(Decoder.buildTag(2, 13));
				poPeerEvpnUnicast.deserialize(dec);
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
				keepaliveTime = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 14));
				bi = dec.deserializeInteger();
				if (null != bi) 
					keepaliveTime = bi.intValue();
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
				holdTime = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 15));
				bi = dec.deserializeInteger();
				if (null != bi) 
					holdTime = bi.intValue();
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
				// No object is allocated first here, because the decoder returns the array itself.
				dec.setNextImplicit(Decoder.buildTag(2, 16));
				poDescription = dec.deserializeOctetString();
			}			
		// Must pair with the seq_nr from deserializeSequence so the decoder leaves this sequence.
		dec.finishedBy(seq_nr);
	}
	

	/**
	 * The opening line carries no indentation because the caller has already printed "name = ".
	 * Each member line is indented by indent+2 spaces and ends with a comma. The closing brace is
	 * printed at indent spaces with no newline, so the caller can append its own comma. With
	 * indent 0 and defaults, the output starts "{ -- SEQUENCE --" then "  groupID = -1,".
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("groupID = ");
		os.print(groupID);
		os.println(',');
		 
		for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("groupName = ");
		// Octet strings are rendered through FStruFormat.convertToString, while int members print
		// as decimal.
		os.print(FStruFormat.convertToString(groupName));
		os.println(',');
		 
		for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("type = ");
		os.print(type);
		os.println(',');
		 
		for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("asNumber = ");
		os.print(FStruFormat.convertToString(asNumber));
		os.println(',');
		 
		for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("ebgpMaxHop = ");
		os.print(ebgpMaxHop);
		os.println(',');
		 
		for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("passwordType = ");
		os.print(passwordType);
		os.println(',');
		 
		for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("passwordText = ");
		os.print(FStruFormat.convertToString(passwordText));
		os.println(',');
		
		// Nested records are printed with indent+2, so their own member lines sit two spaces
		// deeper, and their closing brace lines up under this member's name.
		if (poPgIpv4Unicast != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poPgIpv4Unicast = ");
			poPgIpv4Unicast.print(os, indent+2);
			os.println(',');
		}
		if (poPgIpv4Multicast != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poPgIpv4Multicast = ");
			poPgIpv4Multicast.print(os, indent+2);
			os.println(',');
		}
		if (poPgVPNV4Unicast != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poPgVPNV4Unicast = ");
			poPgVPNV4Unicast.print(os, indent+2);
			os.println(',');
		}
		if (poPgIpv4LabelUnicast != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poPgIpv4LabelUnicast = ");
			poPgIpv4LabelUnicast.print(os, indent+2);
			os.println(',');
		}
		if (poPgIpv6Unicast != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poPgIpv6Unicast = ");
			poPgIpv6Unicast.print(os, indent+2);
			os.println(',');
		}
		if (poPgIpv6Multicast != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poPgIpv6Multicast = ");
			poPgIpv6Multicast.print(os, indent+2);
			os.println(',');
		}
		if (poOperMask != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if (poConnIf != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poConnIf = ");
			poConnIf.print(os, indent+2);
			os.println(',');
		}
		if (poTrackdelay != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poTrackdelay = ");
			os.print(poTrackdelay.toString());
			os.println(',');
		}
		if (poReconnect != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poReconnect = ");
			os.print(poReconnect.toString());
			os.println(',');
		}
		if (poAdvCommunity != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poAdvCommunity = ");
			os.print(poAdvCommunity.toString());
			os.println(',');
		}
		if (poExAttrList != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			os.println(',');
		}
		if (poPgVpnv6Unicast != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poPgVpnv6Unicast = ");
			poPgVpnv6Unicast.print(os, indent+2);
			os.println(',');
		}
		if (poPeerEvpnUnicast != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poPeerEvpnUnicast = ");
			poPeerEvpnUnicast.print(os, indent+2);
			os.println(',');
		}
		if (keepaliveTime != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("keepaliveTime = ");
			os.print(keepaliveTime.toString());
			os.println(',');
		}
		if (holdTime != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("holdTime = ");
			os.print(holdTime.toString());
			os.println(',');
		}
		if (poDescription != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poDescription = ");
			os.print(FStruFormat.convertToString(poDescription));
			// As the last member, poDescription ends the line without a comma.
			os.println();
		}
		// Puts the closing brace back at the caller's indentation level.
		for (int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');		
	}

   /**
    * Top-level form with no outer indentation.
    */
   public void print(PrintStream os) {
       print(os,0);
    }

   @Override
    public String toString() {
        // Captures print output in memory; closing the PrintStream flushes it, and baos.toString
        // decodes the bytes with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
