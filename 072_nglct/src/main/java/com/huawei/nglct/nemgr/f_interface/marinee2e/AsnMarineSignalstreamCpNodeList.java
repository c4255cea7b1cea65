/*
 * Keeps AsnMarineSignalstreamCpNode elements in a raw Vector and encodes them as one sequence-of.
 * serialize writes the elements in Vector order. deserialize decodes elements until the decoder
 * reports that the sequence-of is finished, and print lists them between braces.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Deprecated class.
 *
 */
@Deprecated
@SuppressWarnings("serial")
public class AsnMarineSignalstreamCpNodeList
    extends Vector
    implements FStruct {

	public AsnMarineSignalstreamCpNodeList() {
	}

	/**
	 * Elements are added by reference, so the new list and arg share the same node objects. An
	 * element of any other type raises ClassCastException at the cast.
	 */
	public AsnMarineSignalstreamCpNodeList(AsnMarineSignalstreamCpNodeList arg) {
		for (Enumeration<?> e = arg.elements(); e.hasMoreElements();)
			this.addElement((AsnMarineSignalstreamCpNode)e.nextElement());
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration<?> e = this.elements(); e.hasMoreElements();)
			((AsnMarineSignalstreamCpNode)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The end is checked before each element, so an empty sequence-of adds nothing. Decoded
		// nodes are appended after any nodes the list already holds.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnMarineSignalstreamCpNode tmp = new AsnMarineSignalstreamCpNode();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	@Override
	public void print(PrintStream os, int indent) {
        Enumeration<?> e;
		boolean nonePrinted = true;
		int ii;
		os.println("{ -- SEQUENCE OF --");
		for (e = this.elements(); e.hasMoreElements();) {
			// For two nodes, the output is the header, the first node, a comma and newline, the
			// second node, a newline, and then the closing brace.
			if (! nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((AsnMarineSignalstreamCpNode)e.nextElement()).print(os, indent + 2);
			if (! e.hasMoreElements()) {
				os.println();
			}
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		this.print(os, 0);
	}

}
