/*
 * Describes a type by its name, its ID and a parent ID, plus an optional list of
 * AsnTMFeatureInfoTab entries held in lstFeatureInfoTab. Null marks an absent list throughout:
 * serialize skips it, the copy constructor keeps it null, print omits its line, and deserialize
 * builds a list only when the decoder's optional check lets it through.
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

public class AsnTMTypeInfo implements FStruct {

	public AsnTMTypeInfo() {
	}

	public AsnTMTypeInfo(AsnTMTypeInfo arg) {
		strTypeName = new byte[arg.strTypeName.length];
		System.arraycopy(arg.strTypeName, 0, strTypeName, 0, arg.strTypeName.length);
		iTypeID = arg.iTypeID;
		iParentTypeID = arg.iParentTypeID;
		// A present list is copied through AsnTMTypeInfoSeqOf's constructor, which adds the same
		// element objects, so both records share their AsnTMFeatureInfoTab entries.
		if (arg.lstFeatureInfoTab == null) {
			this.lstFeatureInfoTab = null;
		} else {
			this.lstFeatureInfoTab = new AsnTMTypeInfoSeqOf(arg.lstFeatureInfoTab);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strTypeName);
		enc.serializeInteger(iTypeID);
		enc.serializeInteger(iParentTypeID);
		// A null list writes nothing, so the sequence then holds only the three leading fields.
		if (lstFeatureInfoTab != null) {
			lstFeatureInfoTab.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * When the list is absent the field is left untouched, so a reused object keeps any list it
	 * held before and a fresh object keeps null.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		strTypeName = dec.deserializeOctetString();
		iTypeID = dec.deserializeInteger();
		iParentTypeID = dec.deserializeInteger();
		// the optional feature list is present only when its tag follows
		if (!dec.isNextOptional(Decoder.buildTag(0, 16))) {
			lstFeatureInfoTab = new AsnTMTypeInfoSeqOf();
			lstFeatureInfoTab.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strTypeName = ");
		os.print(FStruFormat.convertToString(strTypeName));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iTypeID = ");
		os.print(iTypeID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iParentTypeID = ");
		os.print(iParentTypeID.toString());
		os.println(',');
		// When the list is absent, the comma after iParentTypeID is still printed just before the
		// closing brace.
		if (lstFeatureInfoTab != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("lstFeatureInfoTab = ");
			lstFeatureInfoTab.print(os, indent + 2);
			os.println();
		}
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

	public byte[] strTypeName;
	public BigInteger iTypeID;
	public BigInteger iParentTypeID;
	public AsnTMTypeInfoSeqOf lstFeatureInfoTab = null;
};
