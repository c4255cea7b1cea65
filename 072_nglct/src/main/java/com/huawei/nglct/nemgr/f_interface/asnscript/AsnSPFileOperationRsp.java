/*
 * Carries the reply to a file operation: an int return code, an absolute path as raw bytes, and
 * lists of directory names and file names. The four members are written and read in one order
 * inside a sequence. print precedes its block with a header line naming the structure.
 */
package com.huawei.nglct.nemgr.f_interface.asnscript;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnSPFileOperationRsp implements FStruct {

	/* SEQUENCE */
	public int errorCode;
	public byte[] spAbsPath;
	public AsnStrList dirList = new AsnStrList();
	public AsnStrList fileList = new AsnStrList();

	public AsnSPFileOperationRsp() {
	}

	/**
	 * errorCode is copied by value, spAbsPath into a fresh array, and each list through its own
	 * copy constructor; arg.spAbsPath must be non-null.
	 */
	public AsnSPFileOperationRsp(AsnSPFileOperationRsp arg) {

		errorCode = arg.errorCode;

		spAbsPath = new byte[arg.spAbsPath.length];
		System.arraycopy(arg.spAbsPath, 0, this.spAbsPath, 0,
				arg.spAbsPath.length);
		dirList = new AsnStrList(arg.dirList);

		fileList = new AsnStrList(arg.fileList);
	}

	/* generated serialize routine for SEQUENCE encoding */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(errorCode);
		enc.serializeOctetString(spAbsPath);
		dirList.serialize(enc);
		fileList.serialize(enc);		
		enc.finishedBy(seq_nr);
	}

	/* generated deserialize routine for SEQUENCE encoding */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Read with deserializeIntegerAsInt and cast to int, the counterpart of the int overload
		// of serializeInteger used in serialize.
		errorCode = (int) dec.deserializeIntegerAsInt();
		spAbsPath = dec.deserializeOctetString();
		dirList.deserialize(dec);
		fileList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/* formatted print routine for this module */
	public void print(PrintStream os, int indent) {
		// The header line is printed before the opening brace even when this block is nested, so
		// it lands right after the caller's "name = " text.
		os.println("-- asn file name: " + "AsnSPFileOperationRsp --".trim());
		os.println("{ -- SEQUENCE --");
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("errorCode = ");
			os.print(errorCode);
			os.println(',');
		}
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("spAbsPath = ");
			try {
				new FormatedOutputStream(os).write(spAbsPath);
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
			os.println(',');
		}
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("dirList = ");
			dirList.print(os, indent+2);
			os.println(',');
		}
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("fileList = ");
			fileList.print(os, indent+2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
}
