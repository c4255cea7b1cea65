/*
 * Holds an audit response: a required list of device ids followed by up to three optional byte
 * arrays, each carried under its own implicit tag. A null array marks an absent field, so
 * serialize skips it and print leaves out its line. deserialize checks the optional fields one
 * after another in declaration order, matching the write order, and fills one only when
 * isNextOptional, asked with that field's tag, returns false.
 */
package com.huawei.network.qasn.vsmsecvpn;

import com.huawei.network.qasn.vsmcommon.ASNIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

//
// The ASN-1 definition that this class implements:
//	AsnL2TPAuditRsp ::= SEQUENCE {
//		nDevIdList	ASNIDList,
//		rspLnsServParam	[0] OCTET STRING 						OPTIONAL,
//		rspLacServParam	[1] OCTET STRING 						OPTIONAL,
//		rspAAACfgParam	[2] OCTET STRING 						OPTIONAL
//	}
//

public class AsnL2TPAuditRsp implements FStruct{
	/**
	 * Created empty so that deserialize can decode into it in place.
	 */
	public ASNIDList nDevIdList = new ASNIDList();
	public byte[] rspLnsServParam = null;
	public byte[] rspLacServParam = null;
	public byte[] rspAAACfgParam = null;

	public AsnL2TPAuditRsp() { }
	/**
	 * Makes a deep copy. The id list goes through its own copy constructor, each present array is
	 * copied into a new one, and null arrays stay null.
	 */
	public AsnL2TPAuditRsp(AsnL2TPAuditRsp arg) {
		nDevIdList = new ASNIDList(arg.nDevIdList);
		if (arg.rspLnsServParam != null) {
			rspLnsServParam = new byte[arg.rspLnsServParam.length];
			System.arraycopy(arg.rspLnsServParam, 0, rspLnsServParam, 0, arg.rspLnsServParam.length);
		}
		if (arg.rspLacServParam != null) {
			rspLacServParam = new byte[arg.rspLacServParam.length];
			System.arraycopy(arg.rspLacServParam, 0, rspLacServParam, 0, arg.rspLacServParam.length);
		}
		if (arg.rspAAACfgParam != null) {
			rspAAACfgParam = new byte[arg.rspAAACfgParam.length];
			System.arraycopy(arg.rspAAACfgParam, 0, rspAAACfgParam, 0, arg.rspAAACfgParam.length);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		nDevIdList.serialize(enc);
		if (rspLnsServParam != null) {
			// Each optional field has its implicit tag set immediately before it is written. The
			// second argument of buildTag (0, 1 or 2) matches the bracket number in the
			// definition.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(rspLnsServParam);
		}
		if (rspLacServParam != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(rspLacServParam);
		}
		if (rspAAACfgParam != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(rspAAACfgParam);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		nDevIdList.deserialize(dec);
		// When isNextOptional returns true for this tag, the field is not read and keeps its prior
		// value, which is null on a fresh object. Otherwise the same tag is set as implicit before
		// the octet string is decoded.
		if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			rspLnsServParam = dec.deserializeOctetString();
		}
		if (! dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			rspLacServParam = dec.deserializeOctetString();
		}
		if (! dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			rspAAACfgParam = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("nDevIdList = ");
		// The id list prints itself at indent + 2, so its inner lines are indented one step deeper
		// than this object's fields.
		nDevIdList.print(os, indent + 2);
		os.println(',');
		if (rspLnsServParam != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("rspLnsServParam = ");
			os.print(FStruFormat.convertToString(rspLnsServParam));
			os.println(',');
		}
		if (rspLacServParam != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("rspLacServParam = ");
			os.print(FStruFormat.convertToString(rspLacServParam));
			os.println(',');
		}
		if (rspAAACfgParam != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("rspAAACfgParam = ");
			os.print(FStruFormat.convertToString(rspAAACfgParam));
			os.println();
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) { print(os, 0); }
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
