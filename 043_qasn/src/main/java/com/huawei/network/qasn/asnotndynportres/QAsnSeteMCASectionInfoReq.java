/*
 * Request that carries a user ID, a list of eMCA section entries and an optional integer flag,
 * encoded as a sequence in that order. The flag is written only when it is non-null, under an
 * implicit tag built from (2, 0). deserialize reads the flag only when isNextOptional returns
 * false for that same tag, so the two tags must change together. print leaves out the flag line
 * when the flag is null.
 */
package com.huawei.network.qasn.asnotndynportres;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSeteMCASectionInfoReq implements FStruct {
	public int userID;
	public QAsneMCASectionInfoList sectionInfoList;
	/**
	 * null means the flag is absent; it is then neither encoded nor printed.
	 */
	public Integer setAllFlag;

	public QAsnSeteMCASectionInfoReq () {
		userID = -1;
		sectionInfoList = new QAsneMCASectionInfoList();
		setAllFlag = null;
	}

	public QAsnSeteMCASectionInfoReq (QAsnSeteMCASectionInfoReq arg) {
		userID = arg.userID;
		sectionInfoList = new QAsneMCASectionInfoList(arg.sectionInfoList);
		// When arg's flag is null, this field gets no assignment and stays null.
		if (arg.setAllFlag != null) {
			setAllFlag = arg.setAllFlag;
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		sectionInfoList.serialize(enc);
		if (setAllFlag != null) {
			// setNextImplicit is called immediately before the integer it applies to, matching the
			// setNextImplicit call with the same tag in deserialize.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(setAllFlag.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger userValue;
		// A null result keeps userID at its current value, -1 on a fresh object.
		userValue = dec.deserializeInteger();
		if (null != userValue) {
			userID = userValue.intValue();
		}
		sectionInfoList.deserialize(dec);
		// The flag is decoded only when isNextOptional returns false. Otherwise setAllFlag keeps
		// its prior value, which is null on a newly built object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Preset to 0, so a present flag whose decoded integer is null ends as 0 rather than
			// null.
			setAllFlag = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger setAllValue;
			setAllValue = dec.deserializeInteger();
			if (null != setAllValue) {
				// Autoboxed from intValue, so only the low 32 bits of the decoded value are kept.
				setAllFlag = setAllValue.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii=0; ii<indent+2; ++ii) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (ii=0; ii<indent+2; ++ii) {
			os.print(' ');
		}
		os.print("sectionInfoList = ");
		sectionInfoList.print(os, indent+2);
		os.println(',');
		if (setAllFlag != null) {
			for (ii=0; ii<indent+2; ++ii) {
				os.print(' ');
			}
			os.print("setAllFlag = ");
			os.print(setAllFlag.toString());
			os.println();
		}
		for (ii=0; ii<indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream  baos = new ByteArrayOutputStream();
		PrintStream            ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
