/*
 * Carries a session user, an integer ID and two optional byte strings, and encodes, decodes,
 * copies or prints them in a fixed field order. A null byte array marks an optional field as
 * absent: serialize skips it, print skips its value, and deserialize fills it only when the next
 * element carries its tag. The decoder reads the fields in the order they are listed, so encoding
 * and decoding must keep the same order.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

// AsnSetBamBindingReq ::= SEQUENCE
@Deprecated
public class AsnSetBamBindingReq implements FStruct {
	// SessionUserID sessionUserID
	public SessionUserID sessionUserID = new SessionUserID();
	// int iBamID
	public int iBamID;
	// OCTET strBamUserName[] OPTIONAL
	public byte strBamUserName[] = null;
	// OCTET strBamPassWord[] OPTIONAL
	public byte strBamPassWord[] = null;

	// Empty Constructor
	public AsnSetBamBindingReq() {
	}

	// Copy Constructor
	public AsnSetBamBindingReq(AsnSetBamBindingReq arg) {
		// SessionUserID sessionUserID
		this.sessionUserID = new SessionUserID(arg.sessionUserID);
		// int iBamID
		this.iBamID = arg.iBamID;
		// OCTET strBamUserName[] OPTIONAL
		if (arg.strBamUserName != null) {
			// Non-null arrays are copied into new arrays, so the copy does not share them with
			// arg; null arrays stay null.
			this.strBamUserName = new byte[arg.strBamUserName.length];
			System.arraycopy(arg.strBamUserName, 0, this.strBamUserName, 0,
					arg.strBamUserName.length);
		}
		// OCTET strBamPassWord[] OPTIONAL
		if (arg.strBamPassWord != null) {
			this.strBamPassWord = new byte[arg.strBamPassWord.length];
			System.arraycopy(arg.strBamPassWord, 0, this.strBamPassWord, 0,
					arg.strBamPassWord.length);
		}
	}

	// Serialize Structure
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		// SessionUserID sessionUserID
		this.sessionUserID.serialize(enc);
		// int iBamID
		enc.serializeInteger(this.iBamID);
		// OCTET strBamUserName[] OPTIONAL
		if (this.strBamUserName != null) {
			// setNextImplicit must come directly before the write it applies to, so the octet
			// string goes out under the tag built from (2, 0) instead of its own. The password
			// uses (2, 1), which lets the decoder tell the two fields apart when only one is sent.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(this.strBamUserName);
		}
		// OCTET strBamPassWord[] OPTIONAL
		if (this.strBamPassWord != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(this.strBamPassWord);
		}
		enc.finishedBy(seq_nr);
	}

	// Deserialize Structure
	public void deserialize(Decoder dec) throws FStruException {

		// A field absent from the input leaves its member unchanged, so decoding into a reused
		// object keeps any old optional values.
		int seq_nr = dec.deserializeSequence();
		// SessionUserID sessionUserID
		this.sessionUserID.deserialize(dec);
		// int iBamID
		this.iBamID = dec.deserializeIntegerAsInt();
		// OCTET strBamUserName[] OPTIONAL
		if (!dec.isNextOptional(Decoder
				.buildTag(2, 0))) {
			// isNextOptional returns false when the tagged element is present; the matching
			// implicit tag is then set so the octet string is read under it.
			dec.setNextImplicit(Decoder.buildTag(
					2, 0));
			this.strBamUserName = dec.deserializeOctetString();
		}
		// OCTET strBamPassWord[] OPTIONAL
		if (!dec.isNextOptional(Decoder
				.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(
					2, 1));
			this.strBamPassWord = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	// Generate Text Represention Structure
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnSetBamBindingReq --");
		os.println("{ -- SEQUENCE --");
		// SessionUserID sessionUserID
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("sessionUserID = ");
		this.sessionUserID.print(os, indent + 2);
		os.println(',');
		// int iBamID
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iBamID = ");
		os.print(this.iBamID);
		os.println(',');
		// OCTET strBamUserName[] OPTIONAL
		if (this.strBamUserName != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("strBamUserName = ");
			try {
				(new FormatedOutputStream(os))
						.write(this.strBamUserName);
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		// This comma line is printed even when strBamUserName is null, so an absent user name
		// shows as a bare comma line.
		os.println(',');
		// OCTET strBamPassWord[] OPTIONAL
		if (this.strBamPassWord != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("strBamPassWord = ");
			try {
				(new FormatedOutputStream(os))
						.write(this.strBamPassWord);
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println();
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	// Generate Text Represention Structure
	public void print(PrintStream os) {
		print(os, 0);
	}
}
