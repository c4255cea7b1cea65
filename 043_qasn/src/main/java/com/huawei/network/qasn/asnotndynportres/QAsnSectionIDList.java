/*
 * Ordered list of section-ID entries, carried as a sequence-of. serialize writes each element in
 * list order between serializeSequenceOf and finishedBy. deserialize keeps decoding new entries
 * until the decoder reports the sequence-of finished, and it appends them to whatever the list
 * already holds. print shows the entries inside braces, separated by commas.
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

public class QAsnSectionIDList extends Vector implements FStruct {

	public QAsnSectionIDList() {
		super();
	}

	public QAsnSectionIDList(QAsnSectionIDList arg) {
		super();
		// Only element references are copied, so both lists share the same entry objects and a
		// change made through one list shows in the other.
		for (Enumeration e = arg.elements(); e.hasMoreElements() ; ) {
			addElement((QAsnSectionID)((QAsnSectionID) e.nextElement()));
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements() ; ) {
			((QAsnSectionID)((QAsnSectionID) e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is tested before each read, so an empty sequence-of adds no entries.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnSectionID  tmp = new QAsnSectionID();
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
			((QAsnSectionID)((QAsnSectionID) e.nextElement())).print(os, indent+2);
			// A newline follows only the last entry, because earlier entries get their line break
			// from the comma printed before the next one. An empty list prints just the header
			// line and the closing brace.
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
