/*
 * Holds one request as a SEQUENCE of a user id, a link id octet string and a list of attribute
 * ids, and moves it through the FStruct encoder and decoder. serialize, deserialize and print
 * visit the three fields in the same order, so a new field must take the same slot in all three.
 * The attribute list writes its own nested SEQUENCE OF inside this one.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnEmsIfDeleteLinkAttrReq implements FStruct {

	public int iUserID;
	public byte[] strLinkID;
	public AsnEmsIfDeleteLinkAttrReqSeqOf lstAttrID = new AsnEmsIfDeleteLinkAttrReqSeqOf();

	public AsnEmsIfDeleteLinkAttrReq() {
	}

	/**
	 * Deep copy: the link id bytes and the attribute list are duplicated, so later edits to arg do
	 * not show here. arg.strLinkID must not be null, because its length is read.
	 */
	public AsnEmsIfDeleteLinkAttrReq(AsnEmsIfDeleteLinkAttrReq arg) {

		iUserID = arg.iUserID;
		strLinkID = new byte[arg.strLinkID.length];
		System.arraycopy(arg.strLinkID, 0, strLinkID, 0, arg.strLinkID.length);
		lstAttrID = new AsnEmsIfDeleteLinkAttrReqSeqOf(arg.lstAttrID);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {

		// The returned number marks the open sequence and is passed to finishedBy after the last
		// field to close it.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iUserID);
		enc.serializeOctetString(strLinkID);
		lstAttrID.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {

		int seq_nr = dec.deserializeSequence();
		iUserID = dec.deserializeIntegerAsInt();
		strLinkID = dec.deserializeOctetString();
		lstAttrID.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {

		os.println("-- asn file name: AsnEmsIfDeleteLinkAttrReq --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strLinkID = ");
		try {
			(new FormatedOutputStream(os)).write(strLinkID);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("lstAttrID = ");
		lstAttrID.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		print(os, 0);
	}

}
