/*
 * Holds two raw byte strings, a file name and file information, written as octet strings inside
 * one sequence. deserialize replaces both arrays with the ones the decoder returns. print renders
 * the bytes through FormatedOutputStream rather than as numbers.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

public class AsnASNTestFile
	implements FStruct
{
	public byte fileName[];
	public byte fileInfo[];

	public AsnASNTestFile()
	{
	}

	/**
	 * Deep copy: each array is reallocated and filled byte for byte, so later edits to one
	 * object's arrays do not show in the other. A null array in arg makes this throw
	 * NullPointerException.
	 */
	public AsnASNTestFile(AsnASNTestFile arg)
	{
		this.fileName = new byte[arg.fileName.length];
		System.arraycopy(arg.fileName, 0, this.fileName, 0, arg.fileName.length);
		this.fileInfo = new byte[arg.fileInfo.length];
		System.arraycopy(arg.fileInfo, 0, this.fileInfo, 0, arg.fileInfo.length);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeOctetString(fileName);
		enc.serializeOctetString(fileInfo);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		fileName = dec.deserializeOctetString();
		fileInfo = dec.deserializeOctetString();

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for(int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}

		os.print("fileName = ");
		// A fresh FormatedOutputStream wraps os for each field. If writing fails with IOException,
		// placeholder text is printed instead, so the rest of the structure still prints.
		try
		{
			new FormatedOutputStream(os).write(fileName);
		}
		catch (IOException ex)
		{
			os.print("( unprintable OCTET STRING value )");
		}
		// A comma follows fileName because another field comes after it. The last field gets only
		// a line break.
		os.println(',');

		for(int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}

		os.print("fileInfo = ");
		try
		{
			new FormatedOutputStream(os).write(fileInfo);
		}
		catch (IOException ex)
		{
			os.print("( unprintable OCTET STRING value )");
		}
		os.println();

		for(int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}

		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
