/*
 * Ordered list of span attenuation entries, carried as a sequence-of. serialize writes every
 * element in list order between serializeSequenceOf and finishedBy. deserialize decodes fresh
 * entries and appends them until finishedBy reports the end, so an encoded empty list adds
 * nothing. Because the class extends Vector, callers fill it with addElement, and the casts in
 * serialize and print expect every element to be a QAsnSpanAttenuationInfo.
 */
package com.huawei.network.qasn.asnotndynportres;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSpanAttenuationInfoList extends Vector implements FStruct {

	public QAsnSpanAttenuationInfoList() {
		super();
	}

	public QAsnSpanAttenuationInfoList(QAsnSpanAttenuationInfoList arg) {
		super();
		for (Enumeration e = arg.elements(); e.hasMoreElements() ; ) {
			// Only references are copied, so the new list and arg hold the same entry objects.
			addElement((QAsnSpanAttenuationInfo)((QAsnSpanAttenuationInfo) e.nextElement()));
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements() ; ) {
			((QAsnSpanAttenuationInfo)((QAsnSpanAttenuationInfo) e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is checked before each entry, so the loop reads exactly as many entries as
		// the sequence-of holds, including zero.
		while (!dec.finishedBy(seq_of_nr)) {
			// Each pass builds a new entry, so entries from earlier passes are never overwritten.
			QAsnSpanAttenuationInfo  tmp = new QAsnSpanAttenuationInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		int     ii;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements() ; ) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (ii=0; ii<indent+2; ++ii) {
				os.print(' ');
			}
			((QAsnSpanAttenuationInfo)((QAsnSpanAttenuationInfo) e.nextElement())).print(os, indent+2);
			// Only the last entry is followed by a newline; the others are closed by the comma
			// line printed at the start of the next pass.
			if (!e.hasMoreElements()) {
				os.println();
			}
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
