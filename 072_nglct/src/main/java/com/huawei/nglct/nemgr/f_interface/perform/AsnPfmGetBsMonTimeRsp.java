/*
 * Models a response made of a structured return result and a list of monitor-time entries, and
 * encodes or decodes it as one fstru sequence. Both members are objects that serialize,
 * deserialize and print themselves, so this class only fixes their order and nesting.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetBsMonTimeRsp implements FStruct {
	public AsnSingleReturn result;
	public AsnPfmBsMonTimeList monTimeList;

	public AsnPfmGetBsMonTimeRsp () {
		// Both members are created here because deserialize decodes into existing objects rather
		// than replacing them.
		result = new AsnSingleReturn();
		monTimeList = new AsnPfmBsMonTimeList();
	}

	public AsnPfmGetBsMonTimeRsp (AsnPfmGetBsMonTimeRsp _o) {
		// Both members are rebuilt through their copy constructors, so the copy owns its own
		// result and its own list.
		result = new AsnSingleReturn (_o.result);
		monTimeList = new AsnPfmBsMonTimeList (_o.monTimeList);
	}

	public void serialize (Encoder enc) throws FStruException {
		// result is written first and monTimeList second, and deserialize relies on that order.
		int seq_nr = enc.serializeSequence();
		result.serialize (enc);
		monTimeList.serialize (enc);
		enc.finishedBy (seq_nr);
	}

	public void deserialize (Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result.deserialize (dec);
		monTimeList.deserialize (dec);
		dec.finishedBy (seq_nr);
	}

	public void print (PrintStream os, int indent) {
		os.println ("-- asn file name: AsnPfmGetBsMonTimeRsp --");
		os.println ("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ ii)
			os.print (' ');
		os.print ("result = ");
		// Unlike a plain integer field, result prints through its own print at indent + 2, so its
		// inner fields are nested in the output.
		result.print (os, indent+2);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ ii)
			os.print (' ');
		os.print ("monTimeList = ");
		monTimeList.print (os, indent+2);
		os.println();
		for (int ii = 0; ii < indent; ++ ii)
			os.print (' ');
		os.print ('}');
	}

	public void print (PrintStream os) {
		print (os, 0);
	}
}
