/*
 * Holds a request with a user ID, an OSPF interface and an optional best-effort flag, and encodes,
 * decodes and prints it through the FStruct interface. The flag is null when absent. serialize
 * writes the flag only when it is non-null, marked with an implicit tag built from (2, 0).
 * deserialize looks for that same tag after the interface, so both methods must keep the tag and
 * the field order matched.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfInterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOspfSessionReq implements FStruct {
/**<pre>用户ID</pre>*/
	public int  userID = -1; 
/**<pre>查询的OspfInterface</pre>*/
	public QAsnOspfInterface  ospfInterface = new QAsnOspfInterface(); 
/**<pre>尽力而为标志（可选）</pre>*/
	public Integer  poBestEffort = null; 
	public QAsnGetOspfSessionReq() {}

	public QAsnGetOspfSessionReq(QAsnGetOspfSessionReq arg) {
		userID = arg.userID;
		ospfInterface = new QAsnOspfInterface(arg.ospfInterface);
		// Integer values cannot change, so sharing the reference is enough; a null source flag
		// leaves this one at its default null.
		if (arg.poBestEffort != null) {
			poBestEffort = arg.poBestEffort;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		ospfInterface.serialize(enc);
		// Writing nothing for a null flag, rather than a default number, is what lets the reader
		// tell "absent" apart from 0.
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
		ospfInterface.deserialize(dec);
		// The flag is read only when isNextOptional returns false for this tag; otherwise
		// poBestEffort keeps its current value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Pre-set to 0 so that a null result from the decoder still leaves the flag marked as
			// present, with value 0.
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
		os.print("ospfInterface = ");
		ospfInterface.print(os, indent+2);
		os.println(',');
		// With no flag, no line is printed for it, and the output goes from the "ospfInterface =
		// ...," line straight to the closing brace.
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
