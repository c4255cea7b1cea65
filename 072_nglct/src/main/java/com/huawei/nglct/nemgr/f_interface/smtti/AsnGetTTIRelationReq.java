/*
 * Holds a request of userID, missionID and layer, all BigInteger, plus an AsnTTIObjList, encoded
 * as one sequence with no optional fields. serialize, deserialize and print all follow that field
 * order, so a new field must go in the same place in each. The list is created in the no-arg
 * constructor because deserialize fills it in place.
 */
package com.huawei.nglct.nemgr.f_interface.smtti;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetTTIRelationReq implements FStruct {

	public BigInteger userID;

	public BigInteger missionID;

	public BigInteger layer;

	public AsnTTIObjList ttiObjList;

	public AsnGetTTIRelationReq() {
		ttiObjList = new AsnTTIObjList();
	}

	/**
	 * The BigInteger fields are immutable and shared with arg; only the list is rebuilt, through
	 * its copy constructor.
	 */
	public AsnGetTTIRelationReq(AsnGetTTIRelationReq arg) {
		userID = arg.userID;
		missionID = arg.missionID;
		layer = arg.layer;
		ttiObjList = new AsnTTIObjList(arg.ttiObjList);
	}

	@Override
    public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		enc.serializeInteger(missionID);
		enc.serializeInteger(layer);
		ttiObjList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
    public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();
		missionID = dec.deserializeInteger();
		layer = dec.deserializeInteger();
		ttiObjList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * print needs every field set, because each BigInteger is printed through toString, which
	 * throws NullPointerException on null.
	 */
	@Override
    public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");//$NON-NLS-1$
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("userID = ");//$NON-NLS-1$
		os.print(userID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("missionID = ");//$NON-NLS-1$
		os.print(missionID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("layer = ");//$NON-NLS-1$
		os.print(layer.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("ttiObjList = ");//$NON-NLS-1$
		ttiObjList.print(os, indent + 2);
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
