/*
 * Carries a request to export scripts: user and mission numbers, a script type, a list of element
 * IDs, and a target directory name as raw bytes. serialize, deserialize and print all handle these
 * five members in one fixed order inside a single sequence. This order differs from the
 * element-level import request, which puts its list before scriptType.
 */
package com.huawei.nglct.nemgr.f_interface.asnscript;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnScriptExportReq implements FStruct {

	/* SEQUENCE */
	public BigInteger userID;
	public BigInteger missionID;
	public BigInteger scriptType;
	public AsnNEIDList neList = new AsnNEIDList();
	public byte[] dirName;

	public AsnScriptExportReq() {
	}

	/**
	 * The BigInteger fields are shared, which their immutability permits; neList is rebuilt by its
	 * copy constructor and dirName is copied into a new array, so arg.dirName must be non-null.
	 */
	public AsnScriptExportReq(AsnScriptExportReq arg) {

		userID = arg.userID;

		missionID = arg.missionID;

		scriptType = arg.scriptType;

		neList = new AsnNEIDList(arg.neList);

		dirName = new byte[arg.dirName.length];
		System.arraycopy(arg.dirName, 0, this.dirName, 0, arg.dirName.length);
	}

	/* generated serialize routine for SEQUENCE encoding */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		enc.serializeInteger(missionID);
		enc.serializeInteger(scriptType);
		neList.serialize(enc);
		enc.serializeOctetString(dirName);

		enc.finishedBy(seq_nr);
	}

	/* generated deserialize routine for SEQUENCE encoding */
	public void deserialize(Decoder dec) throws FStruException {
		// neList is decoded into the list created with the object rather than into a new one,
		// while the other fields are overwritten.
		int seq_nr = dec.deserializeSequence();

		userID = dec.deserializeInteger();

		missionID = dec.deserializeInteger();

		scriptType = dec.deserializeInteger();

		neList.deserialize(dec);

		dirName = dec.deserializeOctetString();

		dec.finishedBy(seq_nr);
	}

	/* formatted print routine for this module */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: " + "AsnScriptExportReq --".trim());
		os.println("{ -- SEQUENCE --");
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("userID = ");
			// Every BigInteger must be non-null before print, since toString is called on each of
			// them directly.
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
			os.print("neList = ");
			neList.print(os, indent + 2);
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
