/*
 * Groups three optional link protocol members for Ethernet, ATM and a WAN type, the last stored as
 * poPosLinkProtocolCtp. It converts them to and from an encoded sequence through the fstru Encoder
 * and Decoder and also prints them as indented text. Each member has its own implicit tag, 0, 1
 * and 2 in declaration order, and serialize, deserialize and print all visit the members in that
 * order. Any combination of members may be null; with all three null the encoded sequence has no
 * members and print shows only the header and the brace.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfExtendLinkProtocolCtpTInfo implements FStruct
{
	public AsnEmlNeIfEthLinkProtocolCtp poEthLinkProtocolCtp;
	{
		poEthLinkProtocolCtp = null;
	}

	public AsnEmlNeIfAtmLinkProtocolCtp poAtmLinkProtocolCtp;
	{
		poAtmLinkProtocolCtp = null;
	}

	public AsnEmlNeIfWANLinkProtocolCtp poPosLinkProtocolCtp;
	{
		poPosLinkProtocolCtp = null;
	}


	public AsnEmlNeIfExtendLinkProtocolCtpTInfo (){
	};
	/**
	 * Deep copy through each member's copy constructor; members that are null in arg stay null
	 * here.
	 */
	public AsnEmlNeIfExtendLinkProtocolCtpTInfo( AsnEmlNeIfExtendLinkProtocolCtpTInfo arg) {
		if (arg.poEthLinkProtocolCtp != null) {
			poEthLinkProtocolCtp = new AsnEmlNeIfEthLinkProtocolCtp(arg.poEthLinkProtocolCtp);
		}
		if (arg.poAtmLinkProtocolCtp != null) {
			poAtmLinkProtocolCtp = new AsnEmlNeIfAtmLinkProtocolCtp(arg.poAtmLinkProtocolCtp);
		}
		if (arg.poPosLinkProtocolCtp != null) {
			poPosLinkProtocolCtp = new AsnEmlNeIfWANLinkProtocolCtp(arg.poPosLinkProtocolCtp);
		}
	}
	/**
	 * A member is written only when it is non-null, preceded by its implicit tag, so the decoder
	 * identifies which members follow by their tags rather than their positions.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		if (poEthLinkProtocolCtp != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
			poEthLinkProtocolCtp.serialize(enc);
		}
		if (poAtmLinkProtocolCtp != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
			poAtmLinkProtocolCtp.serialize(enc);
		}
		if (poPosLinkProtocolCtp != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
			poPosLinkProtocolCtp.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	/**
	 * Fields for absent tags are left untouched rather than reset to null, so decode into a fresh
	 * object to avoid carrying over earlier members.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
			poEthLinkProtocolCtp = new AsnEmlNeIfEthLinkProtocolCtp();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
			poEthLinkProtocolCtp.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1))) {
			poAtmLinkProtocolCtp = new AsnEmlNeIfAtmLinkProtocolCtp();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
			poAtmLinkProtocolCtp.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2))) {
			poPosLinkProtocolCtp = new AsnEmlNeIfWANLinkProtocolCtp();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
			poPosLinkProtocolCtp.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * Only non-null members get a line. The last printed line ends with a comma unless it belongs
	 * to poPosLinkProtocolCtp, which ends with a plain newline.
	 */
	public void print( PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");

		if (poEthLinkProtocolCtp != null) {

			for(ii = 0; ii < indent + 2; ++ii) { os.print(' '); };

			os.print("poEthLinkProtocolCtp = ");
			poEthLinkProtocolCtp.print(os, indent + 2);

			os.println(',');
		}
		if (poAtmLinkProtocolCtp != null) {

			for(ii = 0; ii < indent + 2; ++ii) { os.print(' '); };

			os.print("poAtmLinkProtocolCtp = ");
			poAtmLinkProtocolCtp.print(os, indent + 2);

			os.println(',');
		}
		if (poPosLinkProtocolCtp != null) {

			for(ii = 0; ii < indent + 2; ++ii) { os.print(' '); };

			os.print("poPosLinkProtocolCtp = ");
			poPosLinkProtocolCtp.print(os, indent + 2);

			os.println();
		}
		for(ii = 0; ii < indent; ++ii) { os.print(' '); };
		os.print('}');

	}

	public void print (PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
