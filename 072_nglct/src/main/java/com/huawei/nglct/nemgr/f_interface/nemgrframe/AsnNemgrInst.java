/*
 * Holds one record of an integer svcState and a nested AsnProcID, and converts it to and from one
 * encoded sequence through the Encoder and Decoder. serialize and deserialize must visit the
 * fields in the same order, svcState then procID, and print writes them in that order as well.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNemgrInst implements FStruct {
	public AsnProcID procID = new AsnProcID();

	public int svcState;

	public AsnNemgrInst() {}

	/**
	 * The nested procID is rebuilt through AsnProcID's copy constructor, so later edits to the
	 * copy's procID fields do not reach arg.
	 */
	public AsnNemgrInst(final AsnNemgrInst arg) {
		svcState = arg.svcState;
		procID = new AsnProcID(arg.procID);
	}

    @Override
	public void serialize(final Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(svcState);
		procID.serialize(enc);
		enc.finishedBy(seq_nr);
	}

    @Override
	public void deserialize(final Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		svcState = (int)dec.deserializeIntegerAsInt();
		procID.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * The header lines start at the current cursor with no indent, and the closing brace ends
	 * without a newline, so the caller positions the first line and finishes the last; with indent
	 * 0 the field lines start with two spaces.
	 */
	public void print(final PrintStream os, final int indent) {
    os.println("-- asn file name: AsnNemgrInst --");
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii<indent+2; ii++) os.print(' ');
    os.print("svcState");
    os.print(" = ");
    os.print(svcState);
    os.println(',');
    for(int ii = 0; ii<indent+2; ii++) os.print(' ');
    os.print("procID");
    os.print(" = ");
    procID.print(os,indent+2);
    os.println();
    for(int ii = 0; ii<indent; ii++) os.print(' ');
    os.print('}');
	}
	public void print(final PrintStream os) { print(os,0); }

}
