/*
 * Bundles a user ID with BU, RU and station lists into one encoded sequence. serialize writes
 * userID, buList, ruList and stationList in that order inside a single sequence. deserialize must
 * read them in exactly that order, because each list takes its own nested elements from the shared
 * decoder. print shows the four fields, with each list nested two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUForTOPOList;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUForTOPOList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Deprecated class.
 *
 */
@Deprecated
public class AsnMarineUpdateTopoPositionReq implements FStruct {

	public AsnMarineUpdateTopoPositionReq() {
	}

	public AsnMarineUpdateTopoPositionReq(AsnMarineUpdateTopoPositionReq arg) {
		// userID shares its immutable BigInteger. Each list is rebuilt by its own copy
		// constructor, and the stationList copy holds the same AsnMarineStation objects rather
		// than new ones.
		this.userID = arg.userID;
		this.buList = new AsnMarineBUForTOPOList(arg.buList);
		this.ruList = new AsnMarineRUForTOPOList(arg.ruList);
		this.stationList = new AsnMarineStationList(arg.stationList);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.userID);
		this.buList.serialize(enc);
		this.ruList.serialize(enc);
		this.stationList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeInteger();
		// The preallocated lists receive decoded elements in place. stationList keeps any stations
		// it already holds ahead of the decoded ones.
		this.buList.deserialize(dec);
		this.ruList.deserialize(dec);
		this.stationList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("userID = ");
		// userID must be set before printing, since toString is called on it.
		os.print(this.userID.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("buList = ");
		this.buList.print(os, indent + 2);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("ruList = ");
		this.ruList.print(os, indent + 2);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("stationList = ");
		this.stationList.print(os, indent + 2);
		os.println();

		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public BigInteger		userID;
	/**
	 * The three lists start empty and non-null, so deserialize and print can call into them
	 * without assigning them first.
	 */
	public AsnMarineBUForTOPOList		buList = new AsnMarineBUForTOPOList();
	public AsnMarineRUForTOPOList		ruList = new AsnMarineRUForTOPOList();
	public AsnMarineStationList		stationList = new AsnMarineStationList();

}
