/*
 * Holds a request of three required BigInteger identifiers and an optional shelfID, encoded as one
 * sequence. shelfID is null when absent and is written under an implicit tag built from (2, 0)
 * only when it is set. deserialize reads it only when that tag comes next. serialize, deserialize
 * and print share the order userID, missionID, neID, shelfID.
 */
package com.huawei.nglct.nemgr.f_interface.smtti;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetDirInfoReq implements FStruct {

	public BigInteger userID;

	public BigInteger missionID;

	public BigInteger neID;

	public BigInteger shelfID = null;

	public AsnGetDirInfoReq() {
	}

	/**
	 * All four fields are BigInteger, which is immutable, so sharing arg's references gives an
	 * independent copy.
	 */
	public AsnGetDirInfoReq(AsnGetDirInfoReq arg) {
		userID = arg.userID;
		missionID = arg.missionID;
		neID = arg.neID;
		shelfID = arg.shelfID;
	}

	@Override
    public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		enc.serializeInteger(missionID);
		enc.serializeInteger(neID);
		if (shelfID != null) {
			enc.setNextImplicit(Encoder.buildTag(2,
					0));
			enc.serializeInteger(shelfID);
		}
		enc.finishedBy(seq_nr);
	}

	@Override
    public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();
		missionID = dec.deserializeInteger();
		neID = dec.deserializeInteger();
		// If the tag is not next, shelfID keeps its current value rather than being reset to null.
		if (!dec.isNextOptional(Decoder.buildTag(
				2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(
					2, 0));
			shelfID = dec.deserializeInteger();
		}
		dec.finishedBy(seq_nr);
	}

	@Override
    public void print(PrintStream os, int indent) {
		// For indent 0, the fields print at two spaces and the closing brace at column zero. No
		// newline follows the brace, so the enclosing print adds the comma or line end.
		os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("userID = "); //$NON-NLS-1$
		os.print(userID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("missionID = "); //$NON-NLS-1$
		os.print(missionID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("neID = "); //$NON-NLS-1$
		os.print(neID.toString());
		os.println(',');
		if (shelfID != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("shelfID = "); //$NON-NLS-1$
			os.print(shelfID.toString());
		}
		os.println();
		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	@Override
    public void print(PrintStream os) {
		print(os, 0);
	}

}
