/*
 * Holds a pair of integers, procType and procHandle, and encodes them as one sequence for nesting
 * inside other records such as AsnNemgrInst. The copy constructor copies both values, and print
 * lists them one per line indented by indent plus two, closing with a brace that has no trailing
 * newline.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnProcID implements FStruct {
	public int procHandle;

	public int procType;

	public AsnProcID() {}

	public AsnProcID(final AsnProcID arg) {
		procType = arg.procType;
		procHandle = arg.procHandle;
	}

    @Override
	public void serialize(final Encoder enc) throws FStruException {
		// procType goes on the wire before procHandle, the reverse of the field declarations;
		// deserialize reads in this same order and must stay matched to it.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(procType);
		enc.serializeInteger(procHandle);
		enc.finishedBy(seq_nr);
	}

    @Override
	public void deserialize(final Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		procType = (int)dec.deserializeIntegerAsInt();
		procHandle = (int)dec.deserializeIntegerAsInt();
		dec.finishedBy(seq_nr);
	}

	public void print(final PrintStream os, final int indent) {
    os.println("-- asn file name: AsnProcID --");
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii<indent+2; ii++) os.print(' ');
    os.print("procType");
    os.print(" = ");
    os.print(procType);
    os.println(',');
    for(int ii = 0; ii<indent+2; ii++) os.print(' ');
    os.print("procHandle");
    os.print(" = ");
    os.print(procHandle);
    os.println();
    for(int ii = 0; ii<indent; ii++) os.print(' ');
    os.print('}');
	}
	public void print(final PrintStream os) { print(os,0); }

}
