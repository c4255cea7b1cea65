/*
 * Holds a request with a user number, a flag and a nested submap list, and converts it to and from
 * the encoded form. serialize and deserialize walk the members in the same order between one
 * sequence's opening and closing calls. print shows the integers on indented lines and then the
 * nested list at a deeper indent.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Rows from ASN.1:
 *     AsnMapIfCreateSubmapByIDReq:	SEQUENCE
 */
@Deprecated
@SuppressWarnings("unused")
public class AsnMapIfCreateSubmapByIDReq implements FStruct {

	public AsnMapIfCreateSubmapByIDReq() {
		// oSubmap has to exist before deserialize or print runs, because both use it directly.
		this.oSubmap = new AsnSubmapInfoList();
	}

	/** Constructor that makes a copy of another object */
	public AsnMapIfCreateSubmapByIDReq(AsnMapIfCreateSubmapByIDReq obj) {
		this.iUserID = obj.iUserID;
		this.iFlag = obj.iFlag;
		// The copy gets its own submap list built from the source's list; the integers are copied
		// by value.
		this.oSubmap = new AsnSubmapInfoList(obj.oSubmap);
	}

	/** Serialization of whole SEQUENCE */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		// Reordering these writes would break decoding, because deserialize reads iUserID, then
		// iFlag, then oSubmap.
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.iUserID);

		enc.serializeInteger(this.iFlag);

		this.oSubmap.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/** Deserialization of whole SEQUENCE */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;

		seq_nr = dec.deserializeSequence();

		this.iUserID = dec.deserializeIntegerAsInt();

		this.iFlag = dec.deserializeIntegerAsInt();

		// Fills the existing oSubmap in place instead of replacing it.
		this.oSubmap.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	/** Print for entire SEQUENCE */
	public void print(java.io.PrintStream os, int indent) {

		os.println("-- asn file name: AsnMapIfCreateSubmapByIDReq --");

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
		// The nested list prints with indent + 2 as its base, one level below this sequence.
		os.print("oSubmap = ");
		this.oSubmap.print(os, indent + 2);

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

	public AsnSubmapInfoList oSubmap;
}
