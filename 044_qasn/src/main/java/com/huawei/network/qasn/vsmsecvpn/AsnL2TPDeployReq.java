/*
 * Builds a deploy request made of a device id, a required parameter list, and an optional second
 * parameter list sent under an implicit tag. serialize writes the three fields in definition
 * order, and deserialize reads them back in the same order. The required list is decoded into the
 * instance created at construction, while the optional one is created only when it is present.
 * print shows every field but leaves out the optional list when it is null.
 */
package com.huawei.network.qasn.vsmsecvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//
// The ASN-1 definition that this class implements:
//	AsnL2TPDeployReq ::= SEQUENCE {
//		nDevId	INTEGER,
//		reqLnsServParam	AsnParamList,
//		reqLacServParam	[0] AsnParamList 								OPTIONAL
//	}
//

public class AsnL2TPDeployReq implements FStruct{
	public BigInteger nDevId;
	public AsnParamList reqLnsServParam = new AsnParamList();
	/**
	 * null stands for the absent optional field; serialize, deserialize and print all test for it.
	 */
	public AsnParamList reqLacServParam = null;

	public AsnL2TPDeployReq() { }
	/**
	 * The id is shared, since BigInteger is immutable. Each list is rebuilt through AsnParamList's
	 * copy constructor, which keeps the same inner elements.
	 */
	public AsnL2TPDeployReq(AsnL2TPDeployReq arg) {
		nDevId = arg.nDevId;
		reqLnsServParam = new AsnParamList(arg.reqLnsServParam);
		if (arg.reqLacServParam != null)
			reqLacServParam = new AsnParamList(arg.reqLacServParam);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(nDevId);
		reqLnsServParam.serialize(enc);
		if (reqLacServParam != null) {
			// The implicit tag is set right before the nested list's serialize, whose first
			// encoder call is serializeSequenceOf.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			reqLacServParam.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		nDevId = dec.deserializeInteger();
		reqLnsServParam.deserialize(dec);
		// The optional list is read only when isNextOptional returns false. If it returns true,
		// reqLacServParam keeps its previous value, which is null on a fresh object.
		if (! dec.isNextOptional(Decoder.buildTag(2, 0))) { 
			reqLacServParam = new AsnParamList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			reqLacServParam.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * nDevId must be non-null here, because its toString is called unconditionally.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("nDevId = ");
		os.print(nDevId.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("reqLnsServParam = ");
		reqLnsServParam.print(os, indent + 2);
		os.println(',');
		if (reqLacServParam != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("reqLacServParam = ");
			reqLacServParam.print(os, indent + 2);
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
