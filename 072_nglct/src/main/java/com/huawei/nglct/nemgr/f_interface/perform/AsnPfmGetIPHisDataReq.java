/*
 * Encodes, decodes and prints a sequence of six fields: userID, moIDList, bufID, frmSize, filter
 * and sortCondList. The three nested objects start non-null, so serialize, deserialize and print
 * call into them without checks. The coder methods write and read the six fields in one fixed
 * order within a sequence.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetIPHisDataReq implements FStruct {
	public int userID;
	public AsnPfmMonObjIDList moIDList = new AsnPfmMonObjIDList();
	public int bufID;
	public int frmSize;
	public AsnPfmIPHisDataFilter filter = new AsnPfmIPHisDataFilter();
	public AsnPfmSortCondList sortCondList = new AsnPfmSortCondList();

	public AsnPfmGetIPHisDataReq() {}

	/**
	 * Each nested object is rebuilt through its own copy constructor, so the copy does not share
	 * its moIDList, filter or sortCondList objects with arg.
	 */
	public AsnPfmGetIPHisDataReq(AsnPfmGetIPHisDataReq arg) {
		userID = arg.userID;
		moIDList = new AsnPfmMonObjIDList(arg.moIDList);
		bufID = arg.bufID;
		frmSize = arg.frmSize;
		filter = new AsnPfmIPHisDataFilter(arg.filter);
		sortCondList = new AsnPfmSortCondList(arg.sortCondList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		moIDList.serialize(enc);
		enc.serializeInteger(bufID);
		enc.serializeInteger(frmSize);
		filter.serialize(enc);
		sortCondList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// Integers and nested structures alternate here exactly as in serialize; reading bufID
		// before moIDList, for example, would take a value from the wrong position in the stream.
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeIntegerAsInt();
		moIDList.deserialize(dec);
		bufID = dec.deserializeIntegerAsInt();
		frmSize = dec.deserializeIntegerAsInt();
		filter.deserialize(dec);
		sortCondList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Every field but the last is followed by a comma and a newline; sortCondList, the last, gets
	 * only a newline before the closing brace.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("-- asn file name: AsnPfmGetIPHisDataReq --");
		os.println('{' + " -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("moIDList = ");
		moIDList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("bufID = ");
		os.print(bufID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("frmSize = ");
		os.print(frmSize);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("filter = ");
		filter.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("sortCondList = ");
		sortCondList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}
}
