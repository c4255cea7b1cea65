/*
 * Groups two integer identifiers, a name in raw bytes and an item list with three optional
 * members, and converts the record to and from the fstru encoding. The mandatory members are
 * written untagged, and the optional ones go under tags 0, 1 and 2 only when non-null. serialize
 * and deserialize walk the same interleaved order: neID, poVrID, vrfID, vrfName, arpItem, vrfKey,
 * poExAttrList. print renders the record as an indented text tree, which toString returns as a
 * string.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnL3vpnArpItem implements FStruct {

	/**
	 * Stays at -1 until it is set, or after a decode in which the decoder yields no integer for
	 * it.
	 */
	public int neID = -1;

	public Integer poVrID = null;

	public int vrfID = -1;

	public byte[] vrfName;

	public QAsnArpItemList arpItem = new QAsnArpItemList();

	public QAsnUniResID vrfKey = null;

	public QAsnNVSList poExAttrList = null;

	public QAsnL3vpnArpItem() {
	}

	/**
	 * Copies the ints and the Integer directly, gives vrfName a fresh array, and passes arpItem
	 * and each non-null optional member to its type's copy constructor; arg.vrfName must be
	 * non-null, or a NullPointerException is thrown.
	 */
	public QAsnL3vpnArpItem(QAsnL3vpnArpItem arg) {

		this.neID = arg.neID;

		if (arg.poVrID != null) {
			this.poVrID = arg.poVrID;
		}

		this.vrfID = arg.vrfID;

		this.vrfName = new byte[arg.vrfName.length];
		System.arraycopy(arg.vrfName, 0, this.vrfName, 0, arg.vrfName.length);

		this.arpItem = new QAsnArpItemList(arg.arpItem);

		if (arg.vrfKey != null) {
			this.vrfKey = new QAsnUniResID(arg.vrfKey);
		}

		if (arg.poExAttrList != null) {
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		// Write SEQUENCE header
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(this.neID));

		// poVrID sits between the two untagged integers, and its tag 0 is what lets the decoder
		// tell it apart from vrfID.
		if (this.poVrID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(this.poVrID.intValue()));
		}

		enc.serializeInteger(BigInteger.valueOf(this.vrfID));

		enc.serializeOctetString(this.vrfName);

		this.arpItem.serialize(enc);

		if (this.vrfKey != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			this.vrfKey.serialize(enc);
		}

		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			this.poExAttrList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// Read SEQUENCE header
		int seq_nr = dec.deserializeSequence();

		// If deserializeInteger yields null, neID keeps its current value, which is -1 on a fresh
		// object.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			this.neID = bi.intValue();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Set to 0 first, so a present tag with a null integer result leaves poVrID at 0
			// rather than null.
			this.poVrID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) {
				this.poVrID = bi1.intValue();
			}
		}

		// This bi1 is separate from the one declared inside the block above, whose scope has
		// ended.
		BigInteger bi1 = dec.deserializeInteger();
		if (null != bi1) {
			this.vrfID = bi1.intValue();
		}

		// Mandatory, so it is read with no presence check, and the returned array replaces the old
		// one.
		this.vrfName = dec.deserializeOctetString();

		// Decodes into the existing arpItem object rather than a new one.
		this.arpItem.deserialize(dec);

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.vrfKey = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.vrfKey.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.poExAttrList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * The mandatory fields are always printed and the optional ones only when non-null. Each sits
	 * on its own line at indent + 2 ending with a comma, except poExAttrList, which comes last and
	 * ends with a bare newline.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');

		if (this.poVrID != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poVrID = ");
			os.print(this.poVrID.toString());
			os.println(',');
		}

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("vrfID = ");
		os.print(this.vrfID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("vrfName = ");
		os.print(FStruFormat.convertToString(this.vrfName));
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("arpItem = ");
		this.arpItem.print(os, indent + 2);
		os.println(',');

		if (this.vrfKey != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("vrfKey = ");
			this.vrfKey.print(os, indent + 2);
			os.println(',');
		}

		if (this.poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent + 2);
			os.println();
		}

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		this.print(ps);

		ps.close();
		return baos.toString();
	}
}
