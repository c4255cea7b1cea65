/*
 * An ordered list of HourMinuteSegment that encodes itself as a sequence-of. serialize writes each
 * segment in list order between serializeSequenceOf and finishedBy. deserialize reads segments
 * until the decoder reports the end. Entries are stored untyped in the inherited Vector and cast
 * to HourMinuteSegment on every use.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class ValidHourMinuteSegmentList extends Vector implements FStruct {
	
	// Constructors
	
	public ValidHourMinuteSegmentList() {
	}
	
	/**
	 * Segment references are copied, not the segments themselves, so both lists share the same
	 * objects.
	 */
	public ValidHourMinuteSegmentList(ValidHourMinuteSegmentList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((HourMinuteSegment) e.nextElement());
		}
	}
	
	
	// (De)Serialization
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((HourMinuteSegment) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Segments are appended in encoded order after any existing entries.
		while (!dec.finishedBy(seq_of_nr)) {
			HourMinuteSegment tmp = new HourMinuteSegment();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	
	// Printing
	
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// An empty list prints only the header line and a brace at the caller's indent. A list
			// of three segments puts a comma after the first two and a newline after the third.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			((HourMinuteSegment) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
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
