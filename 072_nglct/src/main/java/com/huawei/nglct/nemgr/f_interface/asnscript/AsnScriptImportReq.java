/*
 * Carries a request to import scripts by name: user and mission numbers, a script type, a list of
 * file names, and a source directory name as raw bytes. serialize and deserialize walk these five
 * members in one order inside a single sequence, so both methods must change together. print lists
 * the members with a header line naming the structure.
 */
package com.huawei.nglct.nemgr.f_interface.asnscript;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnScriptImportReq implements FStruct {

	/* SEQUENCE */
	public BigInteger userID;
	public BigInteger missionID;
	public BigInteger scriptType;
	public AsnStrList fileList = new AsnStrList();
	public byte[] dirName;

	public AsnScriptImportReq() {
	}

	/**
	 * userID, missionID and scriptType point at arg's immutable BigIntegers, fileList is rebuilt
	 * by its copy constructor, and dirName gets its own array, which requires arg.dirName to be
	 * non-null.
	 */
	public AsnScriptImportReq(AsnScriptImportReq arg) {

		userID = arg.userID;

		missionID = arg.missionID;

		scriptType = arg.scriptType;

		fileList = new AsnStrList(arg.fileList);

		dirName = new byte[arg.dirName.length];
		System.arraycopy(arg.dirName, 0, this.dirName, 0, arg.dirName.length);
	}

	/* generated serialize routine for SEQUENCE encoding */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(userID);
		enc.serializeInteger(missionID);
		enc.serializeInteger(scriptType);

		fileList.serialize(enc);

		enc.serializeOctetString(dirName);
		enc.finishedBy(seq_nr);
	}

	/* generated deserialize routine for SEQUENCE encoding */
	public void deserialize(Decoder dec) throws FStruException {
		// Decoding must follow the write order exactly: three integers, the file-name list, then
		// the directory bytes. Otherwise later members would be read from the wrong place in the
		// input.
		int seq_nr = dec.deserializeSequence();

		userID = dec.deserializeInteger();

		missionID = dec.deserializeInteger();

		scriptType = dec.deserializeInteger();

		fileList.deserialize(dec);

		dirName = dec.deserializeOctetString();

		dec.finishedBy(seq_nr);
	}

	/* formatted print routine for this module */
	public void print(PrintStream os, int indent) {
		// With indent 0, each member line starts two spaces in and ends with a comma, except
		// dirName, which ends with a bare newline before the closing brace.
		os.println("-- asn file name: " + "AsnScriptImportReq --".trim());
		os.println("{ -- SEQUENCE --");
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("userID = ");
			os.print(userID.toString());
			os.println(',');
		}
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("missionID = ");
			os.print(missionID.toString());
			os.println(',');
		}
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("scriptType = ");
			os.print(scriptType.toString());
			os.println(',');
		}
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("fileList = ");
			fileList.print(os, indent + 2);
			os.println(',');
		}
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("dirName = ");
			try {
				new FormatedOutputStream(os).write(dirName);
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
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
