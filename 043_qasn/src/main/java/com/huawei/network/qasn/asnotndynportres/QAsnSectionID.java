/*
 * Holds one entry made of an int sequence number and a port index, and moves it to and from an
 * Encoder or Decoder as a sequence. serialize and deserialize must stay in step: the integer goes
 * first, then the nested port index, and finishedBy closes the sequence last. print writes an
 * indented text form, and toString captures that text as a String.
 */
package com.huawei.network.qasn.asnotndynportres;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSectionID implements FStruct {
	public int sequenceID;
	public QAsnPortIndex sectionID;

	public QAsnSectionID () {
		// -1 means no sequence number has been decoded; deserialize keeps it when
		// deserializeInteger returns null.
		sequenceID = -1;
		sectionID = new QAsnPortIndex();
	}

	public QAsnSectionID (QAsnSectionID arg) {
		sequenceID = arg.sequenceID;
		sectionID = new QAsnPortIndex(arg.sectionID);
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(sequenceID));
		sectionID.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger sequenceValue;
		sequenceValue = dec.deserializeInteger();
		if (null != sequenceValue) {
			// intValue keeps only the low 32 bits, so a decoded value of 2^32 + 5 ends up as 5
			// instead of failing.
			sequenceID = sequenceValue.intValue();
		}
		sectionID.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii=0; ii<indent+2; ++ii) {
			os.print(' ');
		}
		os.print("sequenceID = ");
		os.print(sequenceID);
		os.println(',');
		for (ii=0; ii<indent+2; ++ii) {
			os.print(' ');
		}
		os.print("sectionID = ");
		// The nested value is printed two spaces deeper, so its closing brace lines up under this
		// field's name.
		sectionID.print(os, indent+2);
		os.println();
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
