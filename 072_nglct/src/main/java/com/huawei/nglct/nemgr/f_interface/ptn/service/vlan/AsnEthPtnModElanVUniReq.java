/*
 * Describes a request that changes the VUNI lists of one ELAN. userID, neID, the ELAN index and a
 * full VUNI list are always sent, and optional add and delete lists follow only when non-null.
 * serialize and deserialize walk the members in that order inside one sequence, marking the add
 * list with implicit tag (2, 0) and the delete list with (2, 1) so the decoder can tell which ones
 * are present. print renders the members as indented text and skips absent lists.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVUNIList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnModElanVUniReq implements FStruct {
	/**
	 * Both ids start null and must be assigned before print, which calls toString on them.
	 */
	public BigInteger userID;
	
	public BigInteger neID;
	
	public AsnEthPthElanIndex elanIndex = new AsnEthPthElanIndex();
	
	public AsnEthPtnVUNIList elanVUniList = new AsnEthPtnVUNIList();
	
	/**
	 * Optional lists: null means the element is left out of the encoding. A new object filled by
	 * deserialize holds them only when the matching tag was found.
	 */
	public AsnEthPtnVUNIList addAlanVuniList = null;
	
	public AsnEthPtnVUNIList delAlanVuniList = null;
	
	public AsnEthPtnModElanVUniReq() {
	}
	
	/**
	 * Copies the optional lists that are present and leaves absent ones null, so the copy encodes
	 * the same set of elements as arg.
	 */
	public AsnEthPtnModElanVUniReq(final AsnEthPtnModElanVUniReq arg) {
		userID = arg.userID;
		neID = arg.neID;
		elanIndex = new AsnEthPthElanIndex(arg.elanIndex);
		elanVUniList = new AsnEthPtnVUNIList(arg.elanVUniList);
		if (arg.addAlanVuniList != null) {
			addAlanVuniList = new AsnEthPtnVUNIList(arg.addAlanVuniList);
		}
		if (arg.delAlanVuniList != null) {
			delAlanVuniList = new AsnEthPtnVUNIList(arg.delAlanVuniList);
		}
	}

	
	public void serialize(final Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();

		enc.serializeInteger(userID);

		enc.serializeInteger(neID);

		elanIndex.serialize(enc);

		elanVUniList.serialize(enc);

		if (addAlanVuniList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			addAlanVuniList.serialize(enc);
		}

		if (delAlanVuniList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			delAlanVuniList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	
	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();

		userID = dec.deserializeInteger();

		neID = dec.deserializeInteger();

		elanIndex.deserialize(dec);

		elanVUniList.deserialize(dec);

		// The tags probed here match the ones serialize sets. When a tag is missing, the field is
		// left as it was, so a reused instance keeps an earlier list.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			addAlanVuniList = new AsnEthPtnVUNIList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			addAlanVuniList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			delAlanVuniList = new AsnEthPtnVUNIList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			delAlanVuniList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(neID.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("elanIndex = ");
		elanIndex.print(os, indent + 2);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("elanVUniList = ");
		elanVUniList.print(os, indent + 2);
		os.println(',');

		if (addAlanVuniList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("addAlanVuniList = ");
			addAlanVuniList.print(os, indent + 2);
			os.println(',');
		}

		if (delAlanVuniList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("delAlanVuniList = ");
			delAlanVuniList.print(os, indent + 2);
			os.println(',');
		}
		os.println();

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	
	public void print(PrintStream os) {
		print(os, 0);
	}
}
