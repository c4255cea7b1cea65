/*
 * Holds a record of two integers and two byte strings and moves it through an Encoder or Decoder
 * as one sequence. serialize and deserialize visit result, ulSupport, feature and item in the same
 * order, so a change to one method's order must be copied into the other or decoded values land in
 * the wrong fields. print renders the same fields as an indented text block, and toString captures
 * that block as a String.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnSysLogAgentQueryLicenseRsp implements FStruct {

	public AsnSysLogAgentQueryLicenseRsp() {
	}

	/**
	 * Copies both byte arrays into new arrays, while the BigInteger values are shared, which is
	 * harmless because BigInteger is immutable; arg's arrays must be non-null or reading their
	 * length throws.
	 */
	public AsnSysLogAgentQueryLicenseRsp(AsnSysLogAgentQueryLicenseRsp arg) {
		result = arg.result;
		ulSupport = arg.ulSupport;
		feature = new byte[arg.feature.length];
		System.arraycopy(arg.feature, 0, feature, 0, arg.feature.length);
		item = new byte[arg.item.length];
		System.arraycopy(arg.item, 0, item, 0, arg.item.length);
	}

	/**
	 * The number returned by serializeSequence marks the open sequence and is handed back to
	 * finishedBy to close it after the fourth field.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(result);
		enc.serializeInteger(ulSupport);
		enc.serializeOctetString(feature);
		enc.serializeOctetString(item);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result = dec.deserializeInteger();
		ulSupport = dec.deserializeInteger();
		feature = dec.deserializeOctetString();
		item = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0 the output is the header line, then lines such as "  result = 5,", with no
	 * comma on the last field, and finally "}" with no newline after it.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		os.print(result.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("ulSupport = ");
		os.print(ulSupport.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("feature = ");
		os.print(FStruFormat.convertToString(feature));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("item = ");
		os.print(FStruFormat.convertToString(item));
		os.println();
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

	public BigInteger result;
	public BigInteger ulSupport;
	public byte[] feature;
	public byte[] item;
};
