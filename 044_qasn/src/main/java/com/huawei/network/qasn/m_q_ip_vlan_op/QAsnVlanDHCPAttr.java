/*
 * Holds three optional values for a VLAN's DHCP settings and converts them to and from a SEQUENCE
 * with the Encoder and Decoder, plus a text dump. A null field means absent. serialize writes only
 * the non-null fields, each under an implicit tag buildTag(2, n), with n = 0, 1, 2 in declaration
 * order. deserialize reads them back in that same order, so the two methods must stay in step.
 */
package com.huawei.network.qasn.m_q_ip_vlan_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVlanDHCPAttr implements FStruct {
	public Integer poDHCPOption82 = null;
	public Integer poOperMask = null;
	public QAsnDHCPTrustIfList poDHCPTrustIf = null;

	public QAsnVlanDHCPAttr() {
	};

	/** copy constructor */
	public QAsnVlanDHCPAttr(QAsnVlanDHCPAttr arg) {
		// The Integer values are immutable, so sharing them is enough. The trust list is rebuilt
		// through its own copy constructor, so this object does not hold arg's list.
		if (arg.poDHCPOption82 != null)
			poDHCPOption82 = arg.poDHCPOption82;

		if (arg.poOperMask != null)
			poOperMask = arg.poOperMask;

		if (arg.poDHCPTrustIf != null)
			poDHCPTrustIf = new QAsnDHCPTrustIfList(arg.poDHCPTrustIf);

	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		if (poDHCPOption82 != null) {
			// setNextImplicit applies only to the element written next, so it must sit directly
			// before the matching serialize call.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(java.math.BigInteger.valueOf(poDHCPOption82
					.intValue()));
		}
		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(java.math.BigInteger.valueOf(poOperMask
					.intValue()));
		}
		if (poDHCPTrustIf != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poDHCPTrustIf.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// The field starts at 0 so that a present field whose decoded BigInteger is null still
			// ends up non-null. A value beyond int range keeps only its low 32 bits; for example,
			// 4294967301 becomes 5.
			poDHCPOption82 = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			java.math.BigInteger bi = dec.deserializeInteger();
			if (null != bi)
				poDHCPOption82 = bi.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			java.math.BigInteger bi = dec.deserializeInteger();
			if (null != bi)
				poOperMask = bi.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poDHCPTrustIf = new QAsnDHCPTrustIfList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poDHCPTrustIf.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		if (poDHCPOption82 != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poDHCPOption82 = ");
			os.print(poDHCPOption82.toString());
			os.println(',');
		}

		if (poOperMask != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}

		if (poDHCPTrustIf != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poDHCPTrustIf = ");
			// The nested list prints its own braces at indent + 2. This last field ends with a
			// bare newline rather than a comma.
			poDHCPTrustIf.print(os, indent + 2);
			os.println();
		}

		for (int ii = 0; ii < indent; ii++)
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
