/*
 * Holds a query response of three integers (result, percent, state) and a description byte string,
 * encoded as a SEQUENCE in that order. serialize, deserialize and print all walk the fields in
 * that same order. Adding or reordering a field therefore means changing all three together.
 * toString reuses print to give the indented text form.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsniMAPScheduleQueryRsp
	implements
		FStruct
{
	public BigInteger result;
	public BigInteger percent;
	public BigInteger state;
	public byte[] description;

	public AsniMAPScheduleQueryRsp()
	{
	}

	/**
	 * The integers are shared because BigInteger is immutable. description is copied into a new
	 * array, so arg.description must be non-null.
	 */
	public AsniMAPScheduleQueryRsp(AsniMAPScheduleQueryRsp arg)
	{
		result = arg.result;
		percent = arg.percent;
		state = arg.state;
		description = new byte[arg.description.length];
		System.arraycopy(arg.description, 0, description, 0, arg.description.length);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// sequence tag
		int seq_nr = enc.serializeSequence();

		// serialize component result
		enc.serializeInteger(result);
		// serialize component percent
		enc.serializeInteger(percent);
		// serialize component state
		enc.serializeInteger(state);
		// serialize component description
		enc.serializeOctetString(description);

		// finished sequence
		enc.finishedBy(seq_nr);
	}

	/**
	 * Decoding assumes exactly the serialize order of result, percent, state, then description. A
	 * reorder on either side alone would put values into the wrong fields.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		// sequence tag
		int seq_nr = dec.deserializeSequence();

		// deserialize component result
		result = dec.deserializeInteger();
		// deserialize component percent
		percent = dec.deserializeInteger();
		// deserialize component state
		state = dec.deserializeInteger();
		// deserialize component description
		description = dec.deserializeOctetString();

		// finished sequence
		dec.finishedBy(seq_nr);
	}

	/**
	 * All three BigInteger fields must be non-null, since their toString is called, and
	 * description goes through FStruFormat.convertToString. Only description, the last field, ends
	 * without a comma.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("result = ");
		os.print(result.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("percent = ");
		os.print(percent.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("state = ");
		os.print(state.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("description = ");
		os.print(FStruFormat.convertToString(description));
		os.println();

		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Closing the PrintStream flushes print's output before the buffer is turned into a String
	 * with the platform default charset.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
