/*
 * Holds a request with a user number, a flag and a nested link list, and converts it to and from
 * the encoded form. serialize and deserialize handle the three members in the same order, inside
 * one sequence opened and closed through its number. print nests the list's own output at a deeper
 * indent.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Rows from ASN.1:
 *     AsnMapIfCreateLinkByIDReq:	SEQUENCE
 */
@Deprecated
@SuppressWarnings("unused")
public class AsnMapIfCreateLinkByIDReq implements FStruct {

	public AsnMapIfCreateLinkByIDReq() {
		// oLink must be non-null, because deserialize fills this object and print calls it
		// directly.
		this.oLink = new AsnLinkInfoList();
	}

	/** Constructor that makes a copy of another object */
	public AsnMapIfCreateLinkByIDReq(AsnMapIfCreateLinkByIDReq obj) {
		this.iUserID = obj.iUserID;
		this.iFlag = obj.iFlag;
		// Builds a separate list from the source's list, so later changes to one request's list
		// object do not reach the other.
		this.oLink = new AsnLinkInfoList(obj.oLink);
	}

	/** Serialization of whole SEQUENCE */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		// The members must be written in the order deserialize reads them: iUserID, then iFlag,
		// then oLink.
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.iUserID);

		enc.serializeInteger(this.iFlag);

		this.oLink.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/** Deserialization of whole SEQUENCE */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;

		seq_nr = dec.deserializeSequence();

		this.iUserID = dec.deserializeIntegerAsInt();

		this.iFlag = dec.deserializeIntegerAsInt();

		// Decodes into the list made by the constructor instead of assigning a new one.
		this.oLink.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	/** Print for entire SEQUENCE */
	public void print(java.io.PrintStream os, int indent) {

		os.println("-- asn file name: AsnMapIfCreateLinkByIDReq --");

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
		os.print("iFlag = ");

		os.print(this.iFlag);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("oLink = ");
		// The list prints at indent + 2, so its closing brace lines up with the member names above
		// it.
		this.oLink.print(os, indent + 2);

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

	/** Type INTEGER */
	public int iFlag;

	public AsnLinkInfoList oLink;
}
