/*
 * Holds a submap creation request and converts it to and from the encoded form. The two ID lists
 * and the optional security descriptor are each marked with their own implicit tag, built from (2,
 * 0), (2, 1) and (2, 2). serialize and deserialize must set the same tag before the same member
 * and keep one member order. A null strSecurityDescriptor means the item is left out of the
 * encoding and out of the printed dump.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Rows from ASN.1:
 *     AsnMapIfCreateSubmapReq:	SEQUENCE
 */
@Deprecated
@SuppressWarnings("unused")
public class AsnMapIfCreateSubmapReq implements FStruct {

	public AsnMapIfCreateSubmapReq() {
		this.oSubmap = new AsnSubmapTab();
		this.oSubmapIDSet = new AsnMapIfCreateSubmapReqSeqOf();
		// Optional OCTET STRING; null means absent
		this.strSecurityDescriptor = null;
		// All three nested objects are created here, since serialize, deserialize and print call
		// them without null checks.
		this.oNodeIDSet = new AsnMapIfCreateSubmapReqSeqOf1();
	}

	/** Constructor that makes a copy of another object */
	public AsnMapIfCreateSubmapReq(AsnMapIfCreateSubmapReq obj) {
		this.iUserID = obj.iUserID;
		this.oSubmap = new AsnSubmapTab(obj.oSubmap);
		this.oSubmapIDSet = new AsnMapIfCreateSubmapReqSeqOf(obj.oSubmapIDSet);
		this.oNodeIDSet = new AsnMapIfCreateSubmapReqSeqOf1(obj.oNodeIDSet);

		// Copies the descriptor bytes only when the source has them, so an absent descriptor stays
		// null in the copy.
		if (obj.strSecurityDescriptor != null) {
			this.strSecurityDescriptor = new byte[obj.strSecurityDescriptor.length];
			System.arraycopy(obj.strSecurityDescriptor, 0, this.strSecurityDescriptor, 0, obj.strSecurityDescriptor.length);
		}

	}

	/** Serialization of whole SEQUENCE */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.iUserID);

		this.oSubmap.serialize(enc);

		// setNextImplicit affects only the next item written, so it must come directly before the
		// member it tags. Here (2, 0) goes with oSubmapIDSet and (2, 1) with oNodeIDSet.
		enc.setNextImplicit(Encoder.buildTag(2, 0));
		this.oSubmapIDSet.serialize(enc);

		enc.setNextImplicit(Encoder.buildTag(2, 1));
		this.oNodeIDSet.serialize(enc);

		// The descriptor is written, with tag (2, 2), only when it is non-null.
		if (this.strSecurityDescriptor != null) { /* Optional item */
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(this.strSecurityDescriptor);
		}

		enc.finishedBy(seq_nr);
	}

	/** Deserialization of whole SEQUENCE */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;

		seq_nr = dec.deserializeSequence();

		this.iUserID = dec.deserializeIntegerAsInt();

		this.oSubmap.deserialize(dec);

		// The decoder expects the same tags in the same order as serialize. Changing one side
		// alone breaks the match.
		dec.setNextImplicit(Decoder.buildTag(2, 0));
		this.oSubmapIDSet.deserialize(dec);

		dec.setNextImplicit(Decoder.buildTag(2, 1));
		this.oNodeIDSet.deserialize(dec);

		// When isNextOptional reports false for tag (2, 2), the descriptor is read. Otherwise
		// strSecurityDescriptor keeps its current value, which is null for a freshly built
		// request.
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.strSecurityDescriptor = dec.deserializeOctetString();
		}

		dec.finishedBy(seq_nr);
	}

	/** Print for entire SEQUENCE */
	public void print(java.io.PrintStream os, int indent) {

		os.println("-- asn file name: AsnMapIfCreateSubmapReq --");

		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iUserID = ");

		os.print(this.iUserID);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("oSubmap = ");
		this.oSubmap.print(os, indent + 2);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("oSubmapIDSet = ");
		this.oSubmapIDSet.print(os, indent + 2);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("oNodeIDSet = ");
		this.oNodeIDSet.print(os, indent + 2);

		os.println(',');

		// When the descriptor is null, its label and value are both left out of the dump.
		if (this.strSecurityDescriptor != null) { /* Optional item */
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("strSecurityDescriptor = ");
			try {
				net.quarania.util.FormatedOutputStream fostr = new net.quarania.util.FormatedOutputStream(os);
				fostr.write(this.strSecurityDescriptor);
			} catch (java.io.IOException e) {
				os.print("( unprintable OCTET STRING value )");
			}

		}

		os.println();

		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	/** Convenience print that starts at zero indentation */
	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}

	/** Type INTEGER */
	public int iUserID;

	/**
	 * Encoded after iUserID without an implicit tag.
	 */
	public AsnSubmapTab oSubmap;

	/**
	 * Encoded under tag (2, 0).
	 */
	public AsnMapIfCreateSubmapReqSeqOf oSubmapIDSet;

	/**
	 * Encoded under tag (2, 1).
	 */
	public AsnMapIfCreateSubmapReqSeqOf1 oNodeIDSet;

	/** Type OCTET STRING;
	 * Optional; null when absent
	 */
	public byte[] strSecurityDescriptor;

}
