/*
 * Holds one user-group entry and converts it to and from the fstru encoding as a SEQUENCE of an
 * integer, an octet string and an optional attribute list, then renders it as indented text.
 * serialize and deserialize walk the fields in the same order and use the same tag for the
 * optional list, so they must change together. print does the text output and feeds toString.
 */
package com.huawei.network.qasn.m_q_ip_bras;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnUserGroupInfo implements FStruct {
	/**
	 * Starts at -1, so a fresh object whose decoded integer comes back null keeps -1 rather than
	 * 0.
	 */
	public int neID = -1;

	public byte[] userGroupName;

	/**
	 * Null means absent: serialize then writes nothing for it and print omits its line.
	 */
	public QAsnNVSList poExAttrList = null;

	public QAsnUserGroupInfo() {
	}

	/**
	 * Copies the name bytes into a new array and the attribute list through its own copy
	 * constructor, so the copy shares neither with arg; arg.userGroupName must be non-null.
	 */
	public QAsnUserGroupInfo(final QAsnUserGroupInfo arg) {
		neID = arg.neID;

		userGroupName = new byte[arg.userGroupName.length];
		System.arraycopy(arg.userGroupName, 0, userGroupName, 0, arg.userGroupName.length);

		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}

	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeOctetString(userGroupName);
		if (poExAttrList != null) {
			// Tags the list with the tag built from (2, 0); deserialize looks for that same tag.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			// intValue keeps only the low 32 bits, so a value outside int range wraps.
			neID = bi.intValue();
		}
		userGroupName = dec.deserializeOctetString();
		// When isNextOptional returns false, the list is created and decoded under the same tag;
		// otherwise poExAttrList keeps what it held, which is null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes fields two spaces deeper than indent and the closing brace at indent with no newline.
	 * For example, indent 0 puts "neID = -1," at column 2 and "}" at column 0. The opening line
	 * gets no leading spaces because the caller has already placed the cursor.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userGroupName = ");
		os.print(FStruFormat.convertToString(userGroupName));
		os.println(',');
		if (poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Renders through print into an in-memory buffer, decoded with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
