/*
 * Describes a resource as a byte string resDN plus an optional list of strings aResRelation,
 * encoded as a sequence. The list, when present, follows resDN under the implicit tag built from
 * (2,0), and serialize, deserialize and print all treat a null list as absent. print writes each
 * present field on its own line at indent+2, nesting the list's own dump.
 */
package com.huawei.network.qasn.m_q_ip_bras;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnResourceIdentifier implements FStruct 
{
	public byte[] resDN;
	public QAsnStrList aResRelation;

	public QAsnResourceIdentifier() {
		resDN = null;
		aResRelation = null;
	}

	public QAsnResourceIdentifier(QAsnResourceIdentifier arg) {
		// resDN must be non-null in arg because its length is read; the list is copied through
		// QAsnStrList's copy constructor only when present.
		resDN = new byte[arg.resDN.length];
		System.arraycopy(arg.resDN, 0, resDN, 0, arg.resDN.length);
		aResRelation = null;
		if (arg.aResRelation != null) {
			aResRelation = new QAsnStrList(arg.aResRelation);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(resDN);
		// Leaving the list null omits it from the encoding, which the decoder then sees as absent.
		if (aResRelation != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			aResRelation.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
			throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		resDN = dec.deserializeOctetString();
		// A fresh list is allocated whenever the tagged element is found; otherwise aResRelation
		// keeps its current value, null on a new object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			aResRelation = new QAsnStrList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			aResRelation.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("resDN = ");
		os.print(FStruFormat.convertToString(resDN));
		os.println(',');
		if (aResRelation != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("aResRelation = ");
			aResRelation.print(os, indent + 2);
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
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
