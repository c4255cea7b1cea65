/*
 * Encodes, decodes and prints a request with two required integers, userID and neID, and three
 * optional ones: selectType, isHeterogeneous and workLinkType. A null optional field means absent:
 * serialize skips it, print skips it, and deserialize fills it only when the decoder finds it. The
 * optional fields are written under tags built from (2, 0), (2, 1) and (2, 2) in that fixed order,
 * and deserialize checks them in the same order, so the two methods must change together.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAtmPortResReq implements FStruct {

	// * =========================================================
	// *
	// * user id
	// *
	// * =========================================================

	public int userID = -1;

	// * =========================================================
	// *
	// * ne id
	// *
	// * =========================================================

	public int neID = -1;

	// * =========================================================
	// *
	// * 获取光板信息的选择类型
	// *
	// * =========================================================

	public BigInteger selectType = null;

	// * =========================================================
	// *
	// * 是否包含异配资源
	// * =========================================================

	public Integer isHeterogeneous = null;

	// * =========================================================
	// *
	// * Link 类型
	// *
	// * =========================================================

	public Integer workLinkType = null;

	public QAsnGetAtmPortResReq() {
	}

	/**
	 * BigInteger and Integer are immutable, so the copy shares their references. The null checks
	 * only keep absent fields null, which the field defaults already do.
	 */
	public QAsnGetAtmPortResReq(final QAsnGetAtmPortResReq arg) {
		userID = arg.userID;
		neID = arg.neID;
		if (arg.selectType != null) {
			selectType = arg.selectType;
		}
		if (arg.isHeterogeneous != null) {
			isHeterogeneous = arg.isHeterogeneous;
		}
		if (arg.workLinkType != null) {
			workLinkType = arg.workLinkType;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(BigInteger.valueOf(neID));
		// Each optional field has its own tag, so any subset can be left out; with only
		// workLinkType set, for example, the sequence holds userID, neID and the element tagged
		// (2, 2).
		if (selectType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(selectType);
		}
		if (isHeterogeneous != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			// BigInteger.valueOf takes a long, so the Integer is unboxed and widened here.
			enc.serializeInteger(BigInteger.valueOf(isHeterogeneous));
		}
		if (workLinkType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(workLinkType));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			userID = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi)
			neID = bi.intValue();
		// selectType is assigned straight from the decoder, so a null result leaves it null, and
		// serialize and print then treat it as absent.
		if (false == dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			selectType = dec.deserializeInteger();
		}
		if (false == dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// isHeterogeneous is set to 0 first, so a present element whose integer comes back
			// null still leaves the field non-null; a decoded 1 gives 1, while a null gives 0.
			isHeterogeneous = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			bi = dec.deserializeInteger();
			if (null != bi)
				isHeterogeneous = bi.intValue();
		}
		if (false == dec.isNextOptional(Decoder.buildTag(2, 2))) {
			// The same 0 default applies to workLinkType, keeping it non-null once its tag has
			// been seen.
			workLinkType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			bi = dec.deserializeInteger();
			if (null != bi)
				workLinkType = bi.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		if (selectType != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("selectType = ");
			os.print(selectType.toString());
			os.println(',');
		}
		if (isHeterogeneous != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("isHeterogeneous = ");
			os.print(isHeterogeneous.toString());
			os.println(',');
		}
		if (workLinkType != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("workLinkType = ");
			os.print(workLinkType.toString());
			os.println();
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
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
