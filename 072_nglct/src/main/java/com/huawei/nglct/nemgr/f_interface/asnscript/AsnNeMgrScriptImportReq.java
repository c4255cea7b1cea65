/*
 * Carries a request to import scripts: user and mission numbers, a list of per-element import
 * entries, a script type, and a directory name as raw bytes. serialize and deserialize handle the
 * five members in the same fixed order inside one sequence. print lists them in that order too, so
 * a member that is added or moved must be changed in all three methods.
 */
package com.huawei.nglct.nemgr.f_interface.asnscript;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnNeMgrScriptImportReq implements FStruct {

	/* SEQUENCE */
	public BigInteger userID;
	public BigInteger missionID;
	public AsnNeScriptImportReqList reqList = new AsnNeScriptImportReqList();
	public BigInteger scriptType;
	public byte[] dirName;

	public AsnNeMgrScriptImportReq() {
	}

	/**
	 * The BigInteger fields are shared with arg, which BigInteger's immutability allows, while
	 * dirName gets its own byte array; arg.dirName must be non-null, or reading its length throws
	 * NullPointerException.
	 */
	public AsnNeMgrScriptImportReq(AsnNeMgrScriptImportReq arg) {

		userID = arg.userID;

		missionID = arg.missionID;

		reqList = new AsnNeScriptImportReqList(arg.reqList);

		scriptType = arg.scriptType;

		dirName = new byte[arg.dirName.length];
		System.arraycopy(arg.dirName, 0, this.dirName, 0, arg.dirName.length);
	}

	/* generated serialize routine for SEQUENCE encoding */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		enc.serializeInteger(missionID);
		
		reqList.serialize(enc);
		enc.serializeInteger(scriptType);
		enc.serializeOctetString(dirName);

		enc.finishedBy(seq_nr);
	}

	/* generated deserialize routine for SEQUENCE encoding */
	public void deserialize(Decoder dec) throws FStruException {
		// The scalar fields are replaced by decoded values, but reqList is filled in place, and
		// its deserialize appends to whatever the list already holds.
		int seq_nr = dec.deserializeSequence();
		{
			userID = dec.deserializeInteger();
			missionID = dec.deserializeInteger();
			reqList.deserialize(dec);
			scriptType = dec.deserializeInteger();
			dirName = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	/* formatted print routine for this module */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("userID = ");
			// print expects every BigInteger to be set; a null userID here throws
			// NullPointerException from toString.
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
			os.print("reqList = ");
			reqList.print(os, indent + 2);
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
