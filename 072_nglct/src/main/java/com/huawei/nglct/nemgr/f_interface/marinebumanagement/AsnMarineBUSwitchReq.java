/*
 * Carries eleven fields, nine integers and the byte arrays buName and macAddr, encoded as one
 * SEQUENCE in declaration order. deserialize reads them back by position, so the field order in
 * serialize and in deserialize must change together. print renders each field as an indented "name
 * = value" line, passing the two byte arrays through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnMarineBUSwitchReq implements FStruct {

	public BigInteger userID;
	public byte[] buName;
	public BigInteger neID;
	public BigInteger lineID;
	public BigInteger switchMode;
	public BigInteger conflictCheck;
	public byte[] macAddr;
	public BigInteger voltageCheck;
	public BigInteger confStatusBefore;
	public BigInteger confStatusAfter;
	public BigInteger step;

	public AsnMarineBUSwitchReq() {
	}

	/**
	 * Both byte arrays are copied into new arrays, so later changes to this object's buName or
	 * macAddr do not reach arg. The BigInteger fields are immutable and are shared.
	 */
	public AsnMarineBUSwitchReq(AsnMarineBUSwitchReq arg) {
		this.userID = arg.userID;
		this.buName = new byte[arg.buName.length];
		System.arraycopy(arg.buName, 0, this.buName, 0, arg.buName.length);
		this.neID = arg.neID;
		this.lineID = arg.lineID;
		this.switchMode = arg.switchMode;
		this.conflictCheck = arg.conflictCheck;
		this.macAddr = new byte[arg.macAddr.length];
		System.arraycopy(arg.macAddr, 0, this.macAddr, 0, arg.macAddr.length);
		this.voltageCheck = arg.voltageCheck;
		this.confStatusBefore = arg.confStatusBefore;
		this.confStatusAfter = arg.confStatusAfter;
		this.step = arg.step;
	}

	public void serialize(Encoder enc) throws FStruException {
		// The octet strings sit at positions two and seven of the sequence, between the integers.
		// deserialize reads them back at those same positions.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.userID);
		enc.serializeOctetString(this.buName);
		enc.serializeInteger(this.neID);
		enc.serializeInteger(this.lineID);
		enc.serializeInteger(this.switchMode);
		enc.serializeInteger(this.conflictCheck);
		enc.serializeOctetString(this.macAddr);
		enc.serializeInteger(this.voltageCheck);
		enc.serializeInteger(this.confStatusBefore);
		enc.serializeInteger(this.confStatusAfter);
		enc.serializeInteger(this.step);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// Every field is overwritten from the decoder in the same order serialize wrote it.
		int seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeInteger();
		this.buName = dec.deserializeOctetString();
		this.neID = dec.deserializeInteger();
		this.lineID = dec.deserializeInteger();
		this.switchMode = dec.deserializeInteger();
		this.conflictCheck = dec.deserializeInteger();
		this.macAddr = dec.deserializeOctetString();
		this.voltageCheck = dec.deserializeInteger();
		this.confStatusBefore = dec.deserializeInteger();
		this.confStatusAfter = dec.deserializeInteger();
		this.step = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		// The header ends its own line, and each field then starts on a new line indented indent +
		// 2 spaces.
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(this.userID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("buName = ");
		// If writing the bytes throws IOException, the placeholder text is printed and the
		// remaining fields still print.
		try {
			FormatedOutputStream fos = new FormatedOutputStream(os);
			fos.write(this.buName);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(this.neID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("lineID = ");
		os.print(this.lineID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("switchMode = ");
		os.print(this.switchMode.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("conflictCheck = ");
		os.print(this.conflictCheck.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("macAddr = ");
		// This follows the same fallback as buName: an IOException prints a placeholder rather
		// than ending the print.
		try {
			FormatedOutputStream fos = new FormatedOutputStream(os);
			fos.write(this.macAddr);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("voltageCheck = ");
		os.print(this.voltageCheck.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("confStatusBefore = ");
		os.print(this.confStatusBefore.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("confStatusAfter = ");
		os.print(this.confStatusAfter.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		// step is the last field, so it ends with a plain newline instead of a comma.
		os.print("step = ");
		os.print(this.step.toString());
		os.println();
		// The closing brace is indented by the caller's indent only and has no newline after it.
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
}
