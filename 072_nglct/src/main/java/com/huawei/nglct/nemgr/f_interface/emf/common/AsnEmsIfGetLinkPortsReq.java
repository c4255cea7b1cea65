/*
 * Request carrying a single process id, encoded as a SEQUENCE that holds that one integer.
 * deserialize reads it back from the same position.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmsIfGetLinkPortsReq implements FStruct {

	public int iProcID;

	public AsnEmsIfGetLinkPortsReq() {
	}

	public AsnEmsIfGetLinkPortsReq(AsnEmsIfGetLinkPortsReq arg) {

		iProcID = arg.iProcID;
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {

		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iProcID);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {

		int seq_nr = dec.deserializeSequence();
		iProcID = dec.deserializeIntegerAsInt();
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {

		os.println("-- asn file name: AsnEmsIfGetLinkPortsReq --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iProcID = ");
		os.print(iProcID);
		// With only one field there is no trailing comma. At indent 0 the output is the header
		// lines, then '  iProcID = n', then '}'.
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		print(os, 0);
	}

}
