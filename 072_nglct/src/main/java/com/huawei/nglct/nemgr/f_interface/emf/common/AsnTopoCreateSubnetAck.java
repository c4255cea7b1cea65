/*
 * Models a deprecated acknowledgement carrying a return code, a required submap ID byte string and
 * an optional error-info byte string, encoded as one sequence. serialize writes the optional field
 * with an implicit tag only when it is non-null. deserialize reads that field only when the
 * decoder finds it present, so both methods must use the same tag. print shows the byte strings
 * through FormatedOutputStream and falls back to placeholder text if that write fails.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnTopoCreateSubnetAck implements FStruct {

	public int iReturnCode; // INTEGER

	public byte[] strSubmapID; // OCTET STRING

	/** optional, null when absent */
	public byte[] strErrInfo = null; // OCTET STRING

	public AsnTopoCreateSubnetAck() {

	}

	public AsnTopoCreateSubnetAck(AsnTopoCreateSubnetAck arg) {

		iReturnCode = arg.iReturnCode; // INTEGER

		// arg.strSubmapID must be non-null, since its length is read without a check. The bytes
		// are copied into a new array, so the two instances do not share it.
		strSubmapID = new byte[arg.strSubmapID.length];
		System.arraycopy(arg.strSubmapID, 0, strSubmapID, 0, arg.strSubmapID.length);

		if (arg.strErrInfo != null) {
			strErrInfo = new byte[arg.strErrInfo.length];
			System.arraycopy(arg.strErrInfo, 0, strErrInfo, 0, arg.strErrInfo.length);
		}

	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(iReturnCode); // INTEGER

		// This field is written unconditionally as a required field; only strErrInfo below is
		// treated as optional.
		enc.serializeOctetString(strSubmapID); // OCTET STRING

		if (strErrInfo != null) { // optional

			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(strErrInfo); // OCTET STRING
		}

		enc.finishedBy(seq_nr);
	}// end serialize

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		iReturnCode = dec.deserializeIntegerAsInt(); // INTEGER

		strSubmapID = dec.deserializeOctetString(); // OCTET STRING

		// If the tagged field is not next, strErrInfo keeps its current value, which is null on a
		// fresh instance.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) { // optional
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			strErrInfo = dec.deserializeOctetString(); // OCTET STRING
		}

		dec.finishedBy(seq_nr);
	}// end deserialize

	@Override
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnTopoCreateSubnetAck --");
		os.println("{ -- SEQUENCE --");

		int ii = indent + 2;

		while (ii-- > 0)
			os.print(' ');
		os.print("iReturnCode = ");
		os.print(iReturnCode);
		os.println(',');

		ii = indent + 2;

		while (ii-- > 0)
			os.print(' ');
		os.print("strSubmapID = ");
		// A failing write prints the placeholder text instead of letting IOException escape print.
		try {
			new FormatedOutputStream(os).write(strSubmapID);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');

		if (strErrInfo != null) {
			ii = indent + 2;

			while (ii-- > 0)
				os.print(' ');
			os.print("strErrInfo = ");
			try {
				new FormatedOutputStream(os).write(strErrInfo);
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}

		os.println();

		ii = indent;

		while (ii-- > 0)
			os.print(' ');
		os.print('}');

	}// end print

	@Override
	public void print(PrintStream os) {
		print(os, 0);
	}

}
