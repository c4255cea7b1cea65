/*
 * Keeps AsnMarineSignalstreamCtbNode elements in a raw Vector and encodes them as a sequence-of.
 * Each element encodes itself in list order. Decoding creates a fresh node for each element until
 * the decoder signals the end, and printing joins the nodes with commas inside braces.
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
public class AsnMarineSignalstreamCtbNodeList
    extends Vector
    implements FStruct {

	public AsnMarineSignalstreamCtbNodeList() {
	}

	public AsnMarineSignalstreamCtbNodeList(AsnMarineSignalstreamCtbNodeList arg) {
		// Copies references only, so both lists point at the same node objects and their byte
		// arrays. A foreign element type fails at the cast.
		for (Enumeration<?> e = arg.elements(); e.hasMoreElements();)
			this.addElement((AsnMarineSignalstreamCtbNode)e.nextElement());
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration<?> e = this.elements(); e.hasMoreElements();)
			((AsnMarineSignalstreamCtbNode)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Stops as soon as finishedBy reports the end. An empty sequence-of leaves the list as it
		// was, and existing entries stay ahead of the decoded ones.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnMarineSignalstreamCtbNode tmp = new AsnMarineSignalstreamCtbNode();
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
			// The comma goes before every element except the first. An empty list prints only the
			// header line and the indented brace.
			if (! nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((AsnMarineSignalstreamCtbNode)e.nextElement()).print(os, indent + 2);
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
