/*
 * Pairs a list of integer resource IDs with one integer frame ID and encodes them as a sequence:
 * the list comes first, then the frame ID. The copy constructor copies the list through its own
 * copy constructor, so the two objects do not share a list.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSubFrameTab
	implements FStruct {

	/**
	 * Created up front because deserialize appends into this list in place. It does not clear the
	 * list first, so when the same object is decoded again the old elements stay in front of the
	 * new ones.
	 */
	public AsnSubFrameTabSeqOf resID = new AsnSubFrameTabSeqOf();
	public int iFrameID;

	public AsnSubFrameTab() {
	}

	public AsnSubFrameTab(AsnSubFrameTab arg) {
		resID = new AsnSubFrameTabSeqOf(arg.resID);
		iFrameID = arg.iFrameID;
	}

	public void serialize(Encoder enc)
		throws FStruException {
		int seq_nr;
		seq_nr = enc.serializeSequence();
		resID.serialize(enc);
		enc.serializeInteger(iFrameID);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException {
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		resID.deserialize(dec);
		iFrameID = dec.deserializeIntegerAsInt();
		dec.finishedBy(seq_nr);
	}

	/**
	 * The list prints its own braces at indent + 2, and the frame ID is the last field, so no
	 * comma follows it.
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnSubFrameTab --");
		os.println("{ -- SEQUENCE --");
		int i;
		for (i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("resID = ");
		resID.print(os, indent + 2);
		os.println(',');
		for (i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("iFrameID = ");
		os.print(iFrameID);
		os.println();
		for (i = 0; i < indent; i++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

}
