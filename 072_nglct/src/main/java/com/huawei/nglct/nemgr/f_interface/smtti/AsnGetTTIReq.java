/*
 * Holds a request of four BigInteger fields, an AsnTTIObjList and an optional AsnNVSList of extra
 * attributes, encoded as one sequence. exAttribList is null when absent, and serialize writes it
 * under an implicit tag built from (2, 0) only when it is set. deserialize creates and reads the
 * list only when that tag comes next. Fields are written, read and printed in the same order, with
 * the optional list last.
 */
package com.huawei.nglct.nemgr.f_interface.smtti;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetTTIReq implements FStruct {

	public BigInteger userID;

	public BigInteger missionID;

	public BigInteger queryFromNE;

	public BigInteger needAll;

	public AsnTTIObjList ttiObjList;

	/**
	 * null means absent. Unlike ttiObjList, this list is not created up front, so deserialize must
	 * build it when the field is present.
	 */
	public AsnNVSList exAttribList;

	public AsnGetTTIReq() {
		ttiObjList = new AsnTTIObjList();
		exAttribList = null;
	}

	/**
	 * exAttribList is copied only when arg holds it; otherwise it stays null.
	 */
	public AsnGetTTIReq(AsnGetTTIReq arg) {
		userID = arg.userID;
		missionID = arg.missionID;
		queryFromNE = arg.queryFromNE;
		needAll = arg.needAll;
		ttiObjList = new AsnTTIObjList(arg.ttiObjList);
		exAttribList = arg.exAttribList == null ? null : new AsnNVSList(arg.exAttribList);
	}

	@Override
    public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		enc.serializeInteger(missionID);
		enc.serializeInteger(queryFromNE);
		enc.serializeInteger(needAll);
		// ttiObjList is written on every call, even when empty, since it is a required member of
		// the sequence.
		ttiObjList.serialize(enc);
		if (exAttribList != null) {
			enc.setNextImplicit(Encoder.buildTag(2,
					0));
			exAttribList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	@Override
    public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();
		missionID = dec.deserializeInteger();
		queryFromNE = dec.deserializeInteger();
		needAll = dec.deserializeInteger();
		ttiObjList.deserialize(dec);
		// A new AsnNVSList is made before reading, so decoded entries never mix with an earlier
		// list. When the tag is absent, the field keeps its prior value, which is null on a fresh
		// object.
		if (dec.isNextOptional(Decoder.buildTag(
				2, 0)) == false) {
			exAttribList = new AsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(
					2, 0));
			exAttribList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	@Override
    public void print(PrintStream os, int indent) {
		// Each BigInteger must be non-null here, since print calls toString on all four without
		// checks.
		os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("userID = "); //$NON-NLS-1$
		os.print(userID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("missionID = "); //$NON-NLS-1$
		os.print(missionID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("queryFromNE = "); //$NON-NLS-1$
		os.print(queryFromNE.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("needAll = "); //$NON-NLS-1$
		os.print(needAll.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("ttiObjList = "); //$NON-NLS-1$
		ttiObjList.print(os, indent + 2);
		os.println(',');
		if (exAttribList != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("exAttribList = "); //$NON-NLS-1$
			exAttribList.print(os, indent + 2);
		}
		os.println();
		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	@Override
    public void print(PrintStream os) {
		print(os, 0);
	}

}
