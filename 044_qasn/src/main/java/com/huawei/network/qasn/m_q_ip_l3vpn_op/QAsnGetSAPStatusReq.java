/*
 * Holds a request with a user ID, a list of CTP keys and an optional best-effort flag, and
 * encodes, decodes and prints it through the FStruct interface. serialize opens a sequence, writes
 * the user ID and the key list, and writes the flag only if it is set, under an implicit tag built
 * from (2, 0). finishedBy then closes the sequence with the number it was opened with. deserialize
 * mirrors these steps and tests for the same tag, so the two methods must change together.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSAPStatusReq implements FStruct {
/**<pre>用户ID</pre>*/
	public int  userID = -1; 
/**<pre>查询参数CTPKey列表</pre>*/
	public QAsnUniResIDList  ctpKeyList = new QAsnUniResIDList(); 
/**<pre>尽力而为标志（可选）</pre>*/
	public Integer  poBestEffort = null; 
	public QAsnGetSAPStatusReq() {}

	/**
	 * Builds a distinct key list through its copy constructor; the flag stays null here when the
	 * source flag is null.
	 */
	public QAsnGetSAPStatusReq(QAsnGetSAPStatusReq arg) {
		userID = arg.userID;
		ctpKeyList = new QAsnUniResIDList(arg.ctpKeyList);
		if (arg.poBestEffort != null) {
			poBestEffort = arg.poBestEffort;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		ctpKeyList.serialize(enc);
		// Writing nothing for a null flag lets the reader tell absence apart from any number.
		if (poBestEffort != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi) {
			userID = bi.intValue();
		}
		// The key list reads its own contents from the same decoder, so it must come after userID
		// and before the optional flag, matching serialize.
		ctpKeyList.deserialize(dec);
		// The flag is decoded only when isNextOptional returns false; presetting 0 means a null
		// decode still marks it as present.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poBestEffort = new Integer(0);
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
		for (int ii=0;ii<indent+2;++ii) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii=0;ii<indent+2;++ii) os.print(' ');
		os.print("ctpKeyList = ");
		ctpKeyList.print(os, indent+2);
		os.println(',');
		// A null flag prints no line; a flag of 0 prints "poBestEffort = 0", so the two cases stay
		// distinct in the text output.
		if (null != poBestEffort) {
			for (int ii=0;ii<indent+2;++ii) os.print(' ');
			os.print("poBestEffort = ");
			os.print(poBestEffort.toString());
			os.println();
		}
		for (int ii=0;ii<indent;++ii) os.print(' ');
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
		return baos.toString();
	}
}
