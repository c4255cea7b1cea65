/*
 * Pairs an AsnSingleReturn result and an AsnPathResultList of error detail with an AsnDirInfoList,
 * encoded as one sequence in that order. The field initialisers create all three members, so a
 * fresh object can go straight to deserialize, which fills them in place. Decoding into a reused
 * object appends to the existing dirInfoList rather than replacing its contents.
 */
package com.huawei.nglct.nemgr.f_interface.smtti;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetDirInfoRsp implements FStruct {

	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnPathResultList errDetail = new AsnPathResultList();

	public AsnDirInfoList dirInfoList = new AsnDirInfoList();

	public AsnGetDirInfoRsp() {
	}

	/**
	 * Each member is rebuilt from arg's through its copy constructor, but dirInfoList still shares
	 * its AsnDirInfo elements with arg.
	 */
	public AsnGetDirInfoRsp(AsnGetDirInfoRsp arg) {
		result = new AsnSingleReturn(arg.result);
		errDetail = new AsnPathResultList(arg.errDetail);
		dirInfoList = new AsnDirInfoList(arg.dirInfoList);
	}

	@Override
    public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		errDetail.serialize(enc);
		dirInfoList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
    public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result.deserialize(dec);
		errDetail.deserialize(dec);
		dirInfoList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	@Override
    public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("result = "); //$NON-NLS-1$
		result.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("errDetail = "); //$NON-NLS-1$
		errDetail.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("dirInfoList = "); //$NON-NLS-1$
		// The nested list is printed at indent + 2, so its elements sit four spaces past this
		// object's own indent.
		dirInfoList.print(os, indent + 2);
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
