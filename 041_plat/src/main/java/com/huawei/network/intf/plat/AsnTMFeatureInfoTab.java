/*
 * Pairs a feature name and value, both byte strings, with an integer type code and encodes the
 * three as one sequence. Instances are the elements of AsnTMTypeInfoSeqOf, which serializes,
 * decodes and prints each one in turn, handing print the indent of the list.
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

public class AsnTMFeatureInfoTab implements FStruct {

	public AsnTMFeatureInfoTab() {
	}

	/**
	 * Both byte arrays are duplicated so later edits to arg's arrays do not reach this copy; arg's
	 * arrays must be non-null.
	 */
	public AsnTMFeatureInfoTab(AsnTMFeatureInfoTab arg) {
		strFeatureName = new byte[arg.strFeatureName.length];
		System.arraycopy(arg.strFeatureName, 0, strFeatureName, 0, arg.strFeatureName.length);
		strFeatureValue = new byte[arg.strFeatureValue.length];
		System.arraycopy(arg.strFeatureValue, 0, strFeatureValue, 0, arg.strFeatureValue.length);
		iDataType = arg.iDataType;
	}

	/**
	 * Order must match deserialize: name, then value, then iDataType.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strFeatureName);
		enc.serializeOctetString(strFeatureValue);
		enc.serializeInteger(iDataType);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		strFeatureName = dec.deserializeOctetString();
		strFeatureValue = dec.deserializeOctetString();
		iDataType = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strFeatureName = ");
		os.print(FStruFormat.convertToString(strFeatureName));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strFeatureValue = ");
		os.print(FStruFormat.convertToString(strFeatureValue));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iDataType = ");
		os.print(iDataType.toString());
		// The last field ends with a plain line break instead of a comma, so at indent 2 the
		// output closes with two spaces and "}".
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

	public byte[] strFeatureName;
	public byte[] strFeatureValue;
	public BigInteger iDataType;
};
