/*
 * Holds one request of eight fields, seven BigInteger values and one byte array, and moves it to
 * and from an Encoder or Decoder as one sequence, with a text dump for display. serialize and
 * deserialize walk the fields in the same fixed order: userID, buName, neID, lineID, switchMode,
 * conflictCheck, dtLineID, targetStatus. The two must change together, or encoded data will no
 * longer line up. The copy constructor and print both read every field directly, so they expect a
 * fully filled object.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Arrays;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBUOpticalSwitchReq implements FStruct
{
	// <SEQUENCE>
	public BigInteger userID;
	/**
	 * The only field the copy constructor duplicates, so a copy can change these bytes without
	 * touching the source.
	 */
	public byte[] buName;
	public BigInteger neID;
	public BigInteger lineID;
	public BigInteger switchMode;
	public BigInteger conflictCheck;
	public BigInteger dtLineID;
	public BigInteger targetStatus;
	// </SEQUENCE>

	public AsnBUOpticalSwitchReq()
	{
	}

	public AsnBUOpticalSwitchReq(AsnBUOpticalSwitchReq arg)
	{
		this.userID = arg.userID;// BigInteger copy only reference.
		// arg.buName must be non-null here, since its length is read.
		this.buName = Arrays.copyOf(arg.buName, arg.buName.length);// byte[] deep copy
		this.neID = arg.neID;// BigInteger copy only reference.
		this.lineID = arg.lineID;// BigInteger copy only reference.
		this.switchMode = arg.switchMode;// BigInteger copy only reference.
		this.conflictCheck = arg.conflictCheck;// BigInteger copy only reference.
		this.dtLineID = arg.dtLineID;// BigInteger copy only reference.
		this.targetStatus = arg.targetStatus;// BigInteger copy only reference.
	}

	public void deserialize(Decoder decoder) throws FStruException
	{
		// The number returned on opening the sequence is handed to finishedBy after the last
		// field, so the decoder closes this same sequence.
		int seq_nr = decoder.deserializeSequence();
		this.userID = decoder.deserializeInteger();
		this.buName = decoder.deserializeOctetString();
		this.neID = decoder.deserializeInteger();
		this.lineID = decoder.deserializeInteger();
		this.switchMode = decoder.deserializeInteger();
		this.conflictCheck = decoder.deserializeInteger();
		this.dtLineID = decoder.deserializeInteger();
		this.targetStatus = decoder.deserializeInteger();
		decoder.finishedBy(seq_nr);
	}

	public void serialize(Encoder encoder) throws FStruException
	{
		int seq_nr = encoder.serializeSequence();
		encoder.serializeInteger(this.userID);
		encoder.serializeOctetString(this.buName);
		encoder.serializeInteger(this.neID);
		encoder.serializeInteger(this.lineID);
		encoder.serializeInteger(this.switchMode);
		encoder.serializeInteger(this.conflictCheck);
		encoder.serializeInteger(this.dtLineID);
		encoder.serializeInteger(this.targetStatus);
		encoder.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		// No leading spaces go before the opening brace, because the caller has already placed the
		// cursor. Field lines get indent + 2 spaces and the closing brace gets indent spaces; for
		// example, indent 4 gives six and four.
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("userID = ");
		os.print(this.userID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("buName = ");
		// Only buName is checked for null; when it is null, the label is followed directly by the
		// comma. The bytes become text with the platform default charset.
		if (this.buName != null)
			os.print(new String(this.buName));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("neID = ");
		os.print(this.neID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("lineID = ");
		os.print(this.lineID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("switchMode = ");
		os.print(this.switchMode.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("conflictCheck = ");
		os.print(this.conflictCheck.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("dtLineID = ");
		os.print(this.dtLineID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("targetStatus = ");
		os.print(this.targetStatus.toString());
		// The last field ends with a newline instead of a comma, and the closing brace ends with
		// no line break, so the caller adds its own separator.
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
