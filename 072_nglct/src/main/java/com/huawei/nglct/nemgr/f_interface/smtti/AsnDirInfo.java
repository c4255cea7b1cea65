/*
 * Describes one element of AsnDirInfoList: an AsnPathIndex, two optional fields and a required
 * toNEID, encoded as one sequence. The optional toONEID and oneName are written only when
 * non-null, each under its own implicit tag built from (2, 0) and (2, 1). deserialize reads each
 * optional field only when that tag comes next. serialize, deserialize and print must all keep the
 * order pathInx, toONEID, oneName, toNEID.
 */
package com.huawei.nglct.nemgr.f_interface.smtti;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnDirInfo implements FStruct {

	public AsnPathIndex pathInx;

	/**
	 * null means absent, and serialize then writes nothing for this field.
	 */
	public BigInteger toONEID = null;

	public byte[] oneName = null;

	public BigInteger toNEID;

	public AsnDirInfo() {
		pathInx = new AsnPathIndex();
	}

	public AsnDirInfo(AsnDirInfo arg) {
		pathInx = new AsnPathIndex(arg.pathInx);
		toONEID = arg.toONEID;
		// oneName goes into a fresh array, so changing one object's bytes does not reach the
		// other; a null oneName stays null.
		if (arg.oneName != null) {
			oneName = new byte[arg.oneName.length];
			System.arraycopy(arg.oneName, 0, oneName, 0, arg.oneName.length);
		}
		toNEID = arg.toNEID;
	}

	@Override
    public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		pathInx.serialize(enc);
		if (toONEID != null) {
			enc.setNextImplicit(Encoder.buildTag(2,
					0));
			enc.serializeInteger(toONEID);
		}
		if (oneName != null) {
			enc.setNextImplicit(Encoder.buildTag(2,
					1));
			enc.serializeOctetString(oneName);
		}
		enc.serializeInteger(toNEID);
		enc.finishedBy(seq_nr);
	}

	@Override
    public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		pathInx.deserialize(dec);
		// When this tag does not come next, toONEID keeps whatever value it already had, which is
		// null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(
		        2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(
					2, 0));
			toONEID = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(
		        2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(
					2, 1));
			oneName = dec.deserializeOctetString();
		}
		toNEID = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	@Override
    public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("pathInx = "); //$NON-NLS-1$
		pathInx.print(os, indent + 2);
		os.println(',');
		if (toONEID != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("toONEID = "); //$NON-NLS-1$
			os.print(toONEID.toString());
		}
		os.println(',');
		if (oneName != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("oneName = "); //$NON-NLS-1$
			// An IOException from the formatted writer is replaced by placeholder text, so one bad
			// value does not stop the rest of the print.
			try {
				FormatedOutputStream foos = new FormatedOutputStream(
						os);
				foos.write(oneName);
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )"); //$NON-NLS-1$
			}
		}
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("toNEID = "); //$NON-NLS-1$
		os.print(toNEID.toString());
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
