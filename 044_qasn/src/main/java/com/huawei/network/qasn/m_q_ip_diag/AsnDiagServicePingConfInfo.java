/*
 * Holds a service ping configuration record as a SEQUENCE of four mandatory fields and five
 * optional ones, using the same encode, decode, copy and print scheme as the reflector record.
 * serialize writes the mandatory fields in order, then each non-null optional field under an
 * implicit tag (2, n), with n running 0 to 4 in declaration order. deserialize mirrors this and
 * leaves absent fields untouched. The copy constructor duplicates arrays and enum wrappers, and
 * print and toString show only the optional fields that are set.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnDiagServicePingConfInfo implements FStruct {

	// SEQUENCE ...
	public BigInteger iResID;
	/**
	 * iPeerIpType and iVpnType are created up front because deserialize decodes into these
	 * instances instead of replacing them.
	 */
	public AsnDiagAddressTypeEnum iPeerIpType = new AsnDiagAddressTypeEnum();
	public byte[] strPeerIP;
	public AsnDiagVpnTypeEnum iVpnType = new AsnDiagVpnTypeEnum();

	// optional fields
	public byte[] postrVpnName = null; // TAGTYPE: 2
	/**
	 * Optional fields are null when absent. Tags follow this order starting with postrVpnName at
	 * (2, 0), so postrPwID is (2, 1) and poisStandbyPW is (2, 4).
	 */
	public byte[] postrPwID = null; // TAGTYPE: 2
	public AsnDiagTransfersModeEnum poiSendType = null; // TAGTYPE: 2
	public byte[] postrIfName = null; // TAGTYPE: 2
	public AsnDiagPwSecondaryEnum poisStandbyPW = null; // TAGTYPE: 2

	// constructor
	public AsnDiagServicePingConfInfo() {

	};

	/**
	 * Arrays and enum wrappers are duplicated, and the immutable iResID is shared. arg's
	 * strPeerIP, iPeerIpType and iVpnType must be non-null, otherwise a NullPointerException is
	 * thrown.
	 */
	public AsnDiagServicePingConfInfo(AsnDiagServicePingConfInfo arg) {
		iResID = arg.iResID;
		iPeerIpType = new AsnDiagAddressTypeEnum(arg.iPeerIpType);
		strPeerIP = new byte[arg.strPeerIP.length];
		System.arraycopy(arg.strPeerIP, 0, strPeerIP, 0, arg.strPeerIP.length);
		iVpnType = new AsnDiagVpnTypeEnum(arg.iVpnType);
		if (arg.postrVpnName != null) {
			this.postrVpnName = new byte[arg.postrVpnName.length];
			System.arraycopy(arg.postrVpnName, 0, this.postrVpnName, 0, arg.postrVpnName.length);
		}
		if (arg.postrPwID != null) {
			this.postrPwID = new byte[arg.postrPwID.length];
			System.arraycopy(arg.postrPwID, 0, this.postrPwID, 0, arg.postrPwID.length);
		}
		if (arg.poiSendType != null) {
			this.poiSendType = new AsnDiagTransfersModeEnum(arg.poiSendType);
		}
		if (arg.postrIfName != null) {
			this.postrIfName = new byte[arg.postrIfName.length];
			System.arraycopy(arg.postrIfName, 0, this.postrIfName, 0, arg.postrIfName.length);
		}
		if (arg.poisStandbyPW != null) {
			this.poisStandbyPW = new AsnDiagPwSecondaryEnum(arg.poisStandbyPW);
		}
	}

	/**
	 * serializes this object by the specified encoder
	 * 
	 * @param enc
	 *            the specified encoder
	 * @throws FStruException
	 *             may be thrown
	 * @see net.quarania.fstru.Encoder
	 */
	public void serialize(Encoder enc) throws FStruException {

		// SEQUENCE
		int seq_nr = enc.serializeSequence();

		// Mandatory fields go out untagged in this order, which deserialize must match.
		enc.serializeInteger(iResID);

		iPeerIpType.serialize(enc);

		enc.serializeOctetString(strPeerIP);

		iVpnType.serialize(enc);

		if (postrVpnName != null) {
			// With only postrPwID and poisStandbyPW set, the elements after iVpnType are tagged
			// (2, 1) and (2, 4). Each setNextImplicit sits right before the write it retags.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(postrVpnName);
		}

		if (postrPwID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(postrPwID);
		}

		if (poiSendType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poiSendType.serialize(enc);
		}

		if (postrIfName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeOctetString(postrIfName);
		}

		if (poisStandbyPW != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			poisStandbyPW.serialize(enc);
		}

		// Closes the SEQUENCE with the number from serializeSequence.
		enc.finishedBy(seq_nr);

	}

	/**
	 * deserializes this object by the specified decoder
	 * 
	 * @param dec
	 *            the specified decoder
	 * @throws FStruException
	 *             may be thrown
	 * @see net.quarania.fstru.Decoder
	 */
	public void deserialize(Decoder dec) throws FStruException {

		// SEQUENCE
		int seq_nr = dec.deserializeSequence();

		iResID = dec.deserializeInteger();

		iPeerIpType.deserialize(dec);

		strPeerIP = dec.deserializeOctetString();

		iVpnType.deserialize(dec);

		// Runs only when isNextOptional reports false for (2, 0), meaning the field is present.
		// Otherwise postrVpnName keeps its previous value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			postrVpnName = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			postrPwID = dec.deserializeOctetString();
		}

		// The enum wrapper must exist before its deserialize is called; the implicit tag is set
		// between creation and decoding.
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poiSendType = new AsnDiagTransfersModeEnum();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poiSendType.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			postrIfName = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			poisStandbyPW = new AsnDiagPwSecondaryEnum();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			poisStandbyPW.deserialize(dec);
		}

		// Closes the SEQUENCE using the number from deserializeSequence.
		dec.finishedBy(seq_nr);

	}

	/**
	 * Prints out an ASCII representation of this object to the specified print stream.
	 * 
	 * @param os
	 *            the specified print stream
	 * @param indent
	 *            specifies the number of leading spaces for all lines
	 */
	public void print(PrintStream os, int indent) {
		// The brace follows a parent's "name = " on the same line; field lines get indent + 2
		// spaces.
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("iResID = ");
		os.print(iResID.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("iPeerIpType = ");
		iPeerIpType.print(os, indent + 2);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("strPeerIP = ");
		os.print(FStruFormat.convertToString(strPeerIP));
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("iVpnType = ");
		iVpnType.print(os, indent + 2);
		os.println(',');

		if (postrVpnName != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("postrVpnName = ");
			os.print(FStruFormat.convertToString(postrVpnName));
			os.println(',');
		}

		if (postrPwID != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("postrPwID = ");
			os.print(FStruFormat.convertToString(postrPwID));
			os.println(',');
		}

		if (poiSendType != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poiSendType = ");
			poiSendType.print(os, indent + 2);
			os.println(',');
		}

		if (postrIfName != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("postrIfName = ");
			os.print(FStruFormat.convertToString(postrIfName));
			os.println(',');
		}

		if (poisStandbyPW != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poisStandbyPW = ");
			poisStandbyPW.print(os, indent + 2);
			// Only poisStandbyPW's line ends without a comma. When it is null, the last printed
			// field keeps its trailing comma.
			os.println();
		}

		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	/**
	 * Prints out an ASCII representation of this object to the specified print stream.
	 * 
	 * @param os
	 *            the specified print stream
	 */
	public void print(PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * Returns a descriptive string of this object
	 */
	public String toString() {
		// Renders print into memory using the default charset for both encoding and decoding;
		// closing the PrintStream flushes it before the buffer is read.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);

		ps.close();
		return baos.toString();
	}

}
