/*
 * Holds one FlexE port relation record as sixteen optional fields. It converts the record to and
 * from an encoded sequence through the fstru Encoder and Decoder, and can also dump it as indented
 * text. Every field starts null, and null means absent: serialize skips null fields, deserialize
 * fills only the fields whose tags it finds, and print lists only non-null fields. The tag numbers
 * 0 to 15 follow the field declaration order, and serialize and deserialize must walk them in that
 * same order for a round trip to line up. toString goes through print, so both share one text
 * layout.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnFlexEPortRelation implements FStruct {

	/**
	 * Creates a record with every field null, ready for deserialize or for callers to set the
	 * public fields directly.
	 */
	public QAsnFlexEPortRelation() {
		/* Intentionally left empty */
	}

	/**
	 * Copies only the fields that are non-null in other, leaving the rest null. Byte arrays get
	 * fresh copies, so later writes into other's arrays do not reach this object. BigInteger and
	 * Integer references are shared, which is harmless because both types are immutable. A null
	 * other throws NullPointerException at the first check.
	 */
	public QAsnFlexEPortRelation(QAsnFlexEPortRelation other) {
		if (other.devID != null) {
			this.devID = other.devID;
		}
		if (other.vrID != null) {
			this.vrID = other.vrID;
		}
		if (other.position != null) {
			// A new array of the same length filled by arraycopy keeps the copy independent; an
			// empty source array gives an empty array here, not null.
			this.position = new byte[other.position.length];
			System.arraycopy(other.position, 0, this.position, 0, other.position.length);
		}
		if (other.flexephyIfName != null) {
			this.flexephyIfName = new byte[other.flexephyIfName.length];
			System.arraycopy(other.flexephyIfName, 0, this.flexephyIfName, 0, other.flexephyIfName.length);
		}
		if (other.freeTSINFO != null) {
			this.freeTSINFO = new byte[other.freeTSINFO.length];
			System.arraycopy(other.freeTSINFO, 0, this.freeTSINFO, 0, other.freeTSINFO.length);
		}
		if (other.tsInfo != null) {
			this.tsInfo = new byte[other.tsInfo.length];
			System.arraycopy(other.tsInfo, 0, this.tsInfo, 0, other.tsInfo.length);
		}
		if (other.linkState != null) {
			this.linkState = other.linkState;
		}
		if (other.phynumberToSet != null) {
			this.phynumberToSet = new byte[other.phynumberToSet.length];
			System.arraycopy(other.phynumberToSet, 0, this.phynumberToSet, 0, other.phynumberToSet.length);
		}
		if (other.phynumberToRecv != null) {
			this.phynumberToRecv = new byte[other.phynumberToRecv.length];
			System.arraycopy(other.phynumberToRecv, 0, this.phynumberToRecv, 0, other.phynumberToRecv.length);
		}
		if (other.groupIDToSet != null) {
			this.groupIDToSet = other.groupIDToSet;
		}
		if (other.groupIDToRecv != null) {
			this.groupIDToRecv = other.groupIDToRecv;
		}
		if (other.subTsEnable != null) {
			this.subTsEnable = other.subTsEnable;
		}
		if (other.bigTSToSet != null) {
			this.bigTSToSet = other.bigTSToSet;
		}
		if (other.bigTSInfoList != null) {
			this.bigTSInfoList = new byte[other.bigTSInfoList.length];
			System.arraycopy(other.bigTSInfoList, 0, this.bigTSInfoList, 0, other.bigTSInfoList.length);
		}
		if (other.subTSInfoScope != null) {
			this.subTSInfoScope = new byte[other.subTSInfoScope.length];
			System.arraycopy(other.subTSInfoScope, 0, this.subTSInfoScope, 0, other.subTSInfoScope.length);
		}
		if (other.subTSToset != null) {
			this.subTSToset = new byte[other.subTSToset.length];
			System.arraycopy(other.subTSToset, 0, this.subTSToset, 0, other.subTSToset.length);
		}
	}

	/**
	 * Opens a sequence, writes each non-null field with an implicit tag, then closes the sequence
	 * with the number that serializeSequence returned. The second buildTag argument is the field's
	 * position, 0 for devID up to 15 for subTSToset. deserialize expects these same numbers in
	 * this same order.
	 */
	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		if (devID != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
			enc.serializeInteger(devID);
		}
		if (vrID != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
			enc.serializeInteger(vrID);
		}
		if (position != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
			enc.serializeOctetString(position);
		}
		if (flexephyIfName != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 3));
			enc.serializeOctetString(flexephyIfName);
		}
		if (freeTSINFO != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 4));
			enc.serializeOctetString(freeTSINFO);
		}
		if (tsInfo != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 5));
			enc.serializeOctetString(tsInfo);
		}
		if (linkState != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 6));
			// linkState is the only Integer field, so it is widened to BigInteger for the integer
			// encoder; for example, 3 is written as BigInteger 3.
			enc.serializeInteger(BigInteger.valueOf(linkState));
		}
		if (phynumberToSet != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 7));
			enc.serializeOctetString(phynumberToSet);
		}
		if (phynumberToRecv != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 8));
			enc.serializeOctetString(phynumberToRecv);
		}
		if (groupIDToSet != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 9));
			enc.serializeInteger(groupIDToSet);
		}
		if (groupIDToRecv != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 10));
			enc.serializeInteger(groupIDToRecv);
		}
		if (subTsEnable != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 11));
			enc.serializeInteger(subTsEnable);
		}
		if (bigTSToSet != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 12));
			enc.serializeInteger(bigTSToSet);
		}
		if (bigTSInfoList != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 13));
			enc.serializeOctetString(bigTSInfoList);
		}
		if (subTSInfoScope != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 14));
			enc.serializeOctetString(subTSInfoScope);
		}
		if (subTSToset != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 15));
			enc.serializeOctetString(subTSToset);
		}
		// Pairs with serializeSequence through seq_nr to close the sequence opened at the start.
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads the sequence that serialize writes, checking tags 0 to 15 in order. A field is read
	 * only when isNextOptional returns false for its tag; otherwise it keeps its current value,
	 * which is null on a new record. Deserializing into a record that already holds values
	 * therefore keeps those values in any field missing from the input.
	 */
	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		if (! dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
			devID = dec.deserializeInteger();
		}
		if (! dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
			vrID = dec.deserializeInteger();
		}
		if (! dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
			position = dec.deserializeOctetString();
		}
		if (! dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 3))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 3));
			flexephyIfName = dec.deserializeOctetString();
		}
		if (! dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 4))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 4));
			freeTSINFO = dec.deserializeOctetString();
		}
		if (! dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 5))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 5));
			tsInfo = dec.deserializeOctetString();
		}
		if (! dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 6))) {
			// linkState is set to 0 before the read, so it ends as 0, not null, if
			// deserializeInteger returns null. Otherwise intValue keeps only the low 32 bits; for
			// example, 4294967301 (2^32 + 5) becomes 5.
			linkState = new Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 6));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)linkState = bi.intValue();
		}
		if (! dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 7))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 7));
			phynumberToSet = dec.deserializeOctetString();
		}
		if (! dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 8))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 8));
			phynumberToRecv = dec.deserializeOctetString();
		}
		if (! dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 9))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 9));
			groupIDToSet = dec.deserializeInteger();
		}
		if (! dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 10))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 10));
			groupIDToRecv = dec.deserializeInteger();
		}
		if (! dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 11))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 11));
			subTsEnable = dec.deserializeInteger();
		}
		if (! dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 12))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 12));
			bigTSToSet = dec.deserializeInteger();
		}
		if (! dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 13))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 13));
			bigTSInfoList = dec.deserializeOctetString();
		}
		if (! dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 14))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 14));
			subTSInfoScope = dec.deserializeOctetString();
		}
		if (! dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 15))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 15));
			subTSToset = dec.deserializeOctetString();
		}
		// Closes the sequence opened by deserializeSequence, matched through seq_nr.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes the "{ -- SEQUENCE --" header, then one "name = value" line for each non-null field,
	 * indented by indent + 2 spaces. BigInteger and Integer values print through toString, and
	 * byte arrays through FStruFormat.convertToString. The closing brace is indented by indent
	 * with no newline after it, so an enclosing printer such as the list's print can add its own
	 * comma or newline.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		if (devID != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("devID = ");
			os.print(devID.toString());
			os.println(',');
		}
		if (vrID != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("vrID = ");
			os.print(vrID.toString());
			os.println(',');
		}
		if (position != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("position = ");
			os.print(FStruFormat.convertToString(position));
			os.println(',');
		}
		if (flexephyIfName != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("flexephyIfName = ");
			os.print(FStruFormat.convertToString(flexephyIfName));
			os.println(',');
		}
		if (freeTSINFO != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("freeTSINFO = ");
			os.print(FStruFormat.convertToString(freeTSINFO));
			os.println(',');
		}
		if (tsInfo != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("tsInfo = ");
			os.print(FStruFormat.convertToString(tsInfo));
			os.println(',');
		}
		if (linkState != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("linkState = ");
			os.print(linkState.toString());
			os.println(',');
		}
		if (phynumberToSet != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("phynumberToSet = ");
			os.print(FStruFormat.convertToString(phynumberToSet));
			os.println(',');
		}
		if (phynumberToRecv != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("phynumberToRecv = ");
			os.print(FStruFormat.convertToString(phynumberToRecv));
			os.println(',');
		}
		if (groupIDToSet != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("groupIDToSet = ");
			os.print(groupIDToSet.toString());
			os.println(',');
		}
		if (groupIDToRecv != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("groupIDToRecv = ");
			os.print(groupIDToRecv.toString());
			os.println(',');
		}
		if (subTsEnable != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("subTsEnable = ");
			os.print(subTsEnable.toString());
			os.println(',');
		}
		if (bigTSToSet != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("bigTSToSet = ");
			os.print(bigTSToSet.toString());
			os.println(',');
		}
		if (bigTSInfoList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("bigTSInfoList = ");
			os.print(FStruFormat.convertToString(bigTSInfoList));
			os.println(',');
		}
		if (subTSInfoScope != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("subTSInfoScope = ");
			os.print(FStruFormat.convertToString(subTSInfoScope));
			os.println(',');
		}
		if (subTSToset != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("subTSToset = ");
			os.print(FStruFormat.convertToString(subTSToset));
			// subTSToset is the last field, so its line ends with a plain newline where the others
			// end with a comma.
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * Same output as the two-argument print, starting at indent 0 with no leading spaces.
	 */
	public void print(PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * Prints into an in-memory buffer and returns it decoded with the platform default charset.
	 * Closing the PrintStream first flushes everything that print wrote.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

	/**
	 * Public fields that callers set directly before serialize. Null means absent: serialize skips
	 * the field and print omits it.
	 */
	public BigInteger devID = null;
	public BigInteger vrID = null;
	public byte[] position = null;
	public byte[] flexephyIfName = null;
	public byte[] freeTSINFO = null;
	public byte[] tsInfo = null;

	/**
	 * The only Integer field; the other numbers are BigInteger. deserialize narrows its value to
	 * int.
	 */
	public Integer linkState = null;

	public byte[] phynumberToSet = null;
	public byte[] phynumberToRecv = null;
	public BigInteger groupIDToSet = null;
	public BigInteger groupIDToRecv = null;
	public BigInteger subTsEnable = null;
	public BigInteger bigTSToSet = null;
	public byte[] bigTSInfoList = null;
	public byte[] subTSInfoScope = null;
	public byte[] subTSToset = null;
}
