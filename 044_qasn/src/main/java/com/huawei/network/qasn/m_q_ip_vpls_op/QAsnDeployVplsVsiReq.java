/*
 * Encodes a VSI list, two integer codes, a task flag and an optional integer as one sequence. The
 * first four fields are always written and read in fixed order. The last field is written only
 * when poBestEffort is non-null, under an implicit tag built with Encoder.buildTag(2, 0), and on
 * decoding it is read only when the decoder shows that tagged element is present. print and the
 * copy constructor also treat poBestEffort as optional.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsVsiList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeployVplsVsiReq implements FStruct {
	public QAsnVplsVsiList lstVsi = new QAsnVplsVsiList();
	public int iOperType = -1;
	public int iUserID = -1;
	public byte[] strTaskFlag;
	/**
	 * null means the optional element is absent; it is neither encoded nor printed.
	 */
	public Integer poBestEffort = null;
	public QAsnDeployVplsVsiReq() {
	}
	public QAsnDeployVplsVsiReq (QAsnDeployVplsVsiReq arg) {
		this.lstVsi = new QAsnVplsVsiList(arg.lstVsi);
		this.iOperType = arg.iOperType;
		this.iUserID = arg.iUserID;
		this.strTaskFlag = new byte[arg.strTaskFlag.length];
		System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
		// Integer is immutable, so copying the reference gives an independent value; when arg's
		// field is null this one stays null.
		if (arg.poBestEffort != null) {
			this.poBestEffort = arg.poBestEffort;
		}
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		lstVsi.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(iOperType));
		enc.serializeInteger(BigInteger.valueOf(iUserID));
		enc.serializeOctetString(strTaskFlag);
		// setNextImplicit has to come right before serializeInteger so that the tag applies to
		// this integer and not to a later element.
		if (poBestEffort != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
		}
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
	    BigInteger bi;
		int seq_nr = dec.deserializeSequence();
		lstVsi.deserialize(dec);
		bi = dec.deserializeInteger();
		if (null != bi) {
			iOperType = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if (null != bi) {
			iUserID = bi.intValue();
		}
		strTaskFlag = dec.deserializeOctetString();
		// When isNextOptional reports the tagged element as present (returns false), the field is
		// set to 0, then replaced by the decoded value if it is non-null. Otherwise poBestEffort
		// keeps whatever it held before this call.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poBestEffort = new Integer(0);
			// The decoder has to be given the same implicit tag that serialize used, or the
			// integer is not matched.
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			bi = dec.deserializeInteger();
			if (null != bi) {
				poBestEffort = bi.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("lstVsi = ");
		lstVsi.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iOperType = ");
		os.print(iOperType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("strTaskFlag = ");
		os.print(FStruFormat.convertToString(strTaskFlag));
		// The comma after strTaskFlag is printed even when poBestEffort is null and nothing
		// follows it.
		os.println(',');
		if (poBestEffort != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poBestEffort = ");
			os.print(poBestEffort.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii) {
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
}
