/*
 * Pairs a result record with a detailed error list and encodes, decodes and prints them as one
 * sequence. Each step is handed to the two members in the order result, then detailRet. Both
 * members are created at construction, so deserialize fills those existing objects.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBUOpticalSwitchRsp implements FStruct
{
	// <SEQUENCE>
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnDetailErrList detailRet = new AsnDetailErrList();
	// </SEQUENCE>

	public AsnBUOpticalSwitchRsp()
	{
	}

	public AsnBUOpticalSwitchRsp(AsnBUOpticalSwitchRsp arg)
	{
		this.result = new AsnSingleReturn(arg.result);// deep copy
		// Unlike result, detailRet is not copied: the new object shares the same list object with
		// arg, so changes made through one are seen by the other.
		this.detailRet = arg.detailRet;
	}

	public void deserialize(Decoder decoder) throws FStruException
	{
		int seq_nr = decoder.deserializeSequence();
		this.result.deserialize(decoder);
		this.detailRet.deserialize(decoder);
		decoder.finishedBy(seq_nr);
	}

	public void serialize(Encoder encoder) throws FStruException
	{
		int seq_nr = encoder.serializeSequence();
		this.result.serialize(encoder);
		this.detailRet.serialize(encoder);
		encoder.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("result = ");
		// Nested records print at indent + 2, so their fields sit one level deeper; the comma or
		// newline after their closing brace is added here.
		result.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("detailRet = ");
		detailRet.print(os, indent + 2);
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
