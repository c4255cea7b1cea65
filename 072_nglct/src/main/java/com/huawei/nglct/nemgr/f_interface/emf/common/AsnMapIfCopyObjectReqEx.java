/*
 * Holds one copy request made of two integers, a byte string and three nested lists, and converts
 * it to and from the encoded form. serialize and deserialize handle the six members in the same
 * fixed order, between a sequence number that the opening call returns and finishedBy receives.
 * The constructors create the three lists, which later calls fill or copy in place. print writes a
 * readable dump and nests each list's own print output.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Rows from ASN.1:
 *     AsnMapIfCopyObjectReqEx:	SEQUENCE
 */
@Deprecated
@SuppressWarnings("unused")
public class AsnMapIfCopyObjectReqEx implements FStruct {

	public AsnMapIfCopyObjectReqEx() {
		// The lists are created here because deserialize and print use these objects directly and
		// never create new ones.
		this.lstSubmapID = new ASNSTRINGS();
		this.lstNodeID = new AsnNodeIDTabList();
		this.lstLinkID = new ASNSTRINGS();
	}

	/** Constructor that makes a copy of another object */
	public AsnMapIfCopyObjectReqEx(AsnMapIfCopyObjectReqEx obj) {
		this.iUserID = obj.iUserID;
		this.iSrcViewID = obj.iSrcViewID;
		// Copies the bytes into a new array so the two objects never share one; because the source
		// length is read, a source whose strDstSubmapID is null throws NullPointerException.
		this.strDstSubmapID = new byte[obj.strDstSubmapID.length];
		System.arraycopy(obj.strDstSubmapID, 0, this.strDstSubmapID, 0, obj.strDstSubmapID.length);
		this.lstSubmapID = new ASNSTRINGS(obj.lstSubmapID);
		this.lstNodeID = new AsnNodeIDTabList(obj.lstNodeID);
		this.lstLinkID = new ASNSTRINGS(obj.lstLinkID);
	}

	/** Serialization of whole SEQUENCE */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		// finishedBy closes the sequence with the returned number, and the members in between must
		// stay in the order that deserialize reads them.
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.iUserID);

		enc.serializeInteger(this.iSrcViewID);

		enc.serializeOctetString(this.strDstSubmapID);

		this.lstSubmapID.serialize(enc);

		this.lstNodeID.serialize(enc);

		this.lstLinkID.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/** Deserialization of whole SEQUENCE */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;

		seq_nr = dec.deserializeSequence();

		this.iUserID = dec.deserializeIntegerAsInt();

		this.iSrcViewID = dec.deserializeIntegerAsInt();

		this.strDstSubmapID = dec.deserializeOctetString();

		// Fills the list object that the constructor made, without replacing it.
		this.lstSubmapID.deserialize(dec);

		this.lstNodeID.deserialize(dec);

		this.lstLinkID.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	/** Print for entire SEQUENCE */
	public void print(java.io.PrintStream os, int indent) {

		os.println("-- asn file name: AsnMapIfCopyObjectReqEx --");

		os.println("{ -- SEQUENCE --");

		// Each member line is indented by indent + 2 spaces. At indent 0 that is two spaces, and
		// each nested list gets indent + 2 as its own base.
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iUserID = ");

		os.print(this.iUserID);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iSrcViewID = ");

		os.print(this.iSrcViewID);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("strDstSubmapID = ");
		try {
			// If the formatted write throws IOException, fixed placeholder text is printed in its
			// place and the dump goes on.
			net.quarania.util.FormatedOutputStream fostr = new net.quarania.util.FormatedOutputStream(os);
			fostr.write(this.strDstSubmapID);
		} catch (java.io.IOException e) {
			os.print("( unprintable OCTET STRING value )");
		}

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("lstSubmapID = ");
		this.lstSubmapID.print(os, indent + 2);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("lstNodeID = ");
		this.lstNodeID.print(os, indent + 2);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("lstLinkID = ");
		this.lstLinkID.print(os, indent + 2);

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
	public int iSrcViewID;

	/** Type OCTET STRING;
	 */
	public byte[] strDstSubmapID;

	public ASNSTRINGS lstSubmapID;

	public AsnNodeIDTabList lstNodeID;

	public ASNSTRINGS lstLinkID;

}
