/*
 * A Vector of AsnSubmapReturnCode results encoded as a sequence-of. serialize has each element
 * write itself in list order, and deserialize builds and appends elements until the sequence ends.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSubmapRespSeqOf extends Vector implements FStruct {

	public AsnSubmapRespSeqOf() {
	}

	/**
	 * Only references are copied, so the source and the copy share result objects; any element of
	 * another type fails the cast.
	 */
	public AsnSubmapRespSeqOf(AsnSubmapRespSeqOf _old) {
		for (Enumeration e = _old.elements(); e.hasMoreElements();)
			addElement((AsnSubmapReturnCode) e.nextElement());
	}

	@Override
    public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = this.elements(); e.hasMoreElements();)
			((AsnSubmapReturnCode) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	@Override
    public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// An empty encoded list ends the loop at once and leaves the vector as it was.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnSubmapReturnCode tmp = new AsnSubmapReturnCode();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	@Override
    public void print(PrintStream os, int indent) {
		boolean firstElem = true;
		os.println("-- asn file name: AsnSubmapRespSeqOf --");
		os.println('{' + " -- SEQUENCE OF --");
		// With elements A and B, the output is the header, spaces, A, a comma line, spaces, B, a
		// newline and the closing brace.
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			if (!firstElem)
				os.println(',');
			firstElem = false;
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			((AsnSubmapReturnCode) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii=0; ii <indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	@Override
    public void print(PrintStream os) {
		print(os, 0);
	}

}
