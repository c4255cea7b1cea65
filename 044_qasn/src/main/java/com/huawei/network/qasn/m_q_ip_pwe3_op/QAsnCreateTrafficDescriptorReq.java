/*
 * Carries a request with three integer IDs (userID, emsID, neID), a mandatory
 * QAsnTrafficDescriptorAttr and an optional QAsnTrafficDescriptorIndex, and moves it through the
 * fstru Encoder and Decoder as one sequence. serialize writes the integers, the attributes, and
 * then the index, but only when the index is non-null. Before the index it sets the implicit tag
 * built from (2, 0). deserialize reads the fields back in the same order and creates a new index
 * object only when one is present. print and toString render the fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnTrafficDescriptorAttr;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnTrafficDescriptorIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateTrafficDescriptorReq implements FStruct {
	/**
	 * Each ID keeps -1 when the decoder returns a null integer for it.
	 */
	public int userID = -1;
	public int emsID = -1;
	public int neID = -1;
	public QAsnTrafficDescriptorAttr tdAttr = new QAsnTrafficDescriptorAttr();
	/**
	 * null means the index is absent, and it is then not encoded.
	 */
	public QAsnTrafficDescriptorIndex poTdIndex = null;

	public QAsnCreateTrafficDescriptorReq() {
	}

	/**
	 * The attributes are always rebuilt through their copy constructor; the index is copied only
	 * when the source has one.
	 */
	public QAsnCreateTrafficDescriptorReq(QAsnCreateTrafficDescriptorReq arg) {
		userID = arg.userID;
		emsID = arg.emsID;
		neID = arg.neID;
		tdAttr = new QAsnTrafficDescriptorAttr(arg.tdAttr);
		if (arg.poTdIndex != null) {
			poTdIndex = new QAsnTrafficDescriptorIndex(arg.poTdIndex);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// The three integers have no tags, so they are matched by position alone and must stay in
		// the same order as in deserialize.
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(BigInteger.valueOf(emsID));
		enc.serializeInteger(BigInteger.valueOf(neID));
		tdAttr.serialize(enc);
		if (poTdIndex != null) {
			// The tag is set just before the nested serialize call, so it applies to the index's
			// own encoding.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poTdIndex.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger userIdValue = dec.deserializeInteger();
		if (null != userIdValue) {
			// intValue truncates to 32 bits, so any ID outside int range wraps.
			userID = userIdValue.intValue();
		}
		BigInteger emsIdValue = dec.deserializeInteger();
		if (null != emsIdValue) {
			emsID = emsIdValue.intValue();
		}
		BigInteger neIdValue = dec.deserializeInteger();
		if (null != neIdValue) {
			neID = neIdValue.intValue();
		}
		tdAttr.deserialize(dec);
		// A fresh index is allocated only when the tag is present; otherwise a reused request
		// keeps its previous poTdIndex.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poTdIndex = new QAsnTrafficDescriptorIndex();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTdIndex.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("emsID = ");
		os.print(emsID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("tdAttr = ");
		tdAttr.print(os, indent + 2);
		os.println(',');
		// An absent index prints no line at all.
		if (poTdIndex != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poTdIndex = ");
			poTdIndex.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return (baos.toString());
	}
}
