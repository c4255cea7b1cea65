/*
 * Holds an alarm query condition whose eight members are all optional, and moves it to and from an
 * Encoder/Decoder sequence. Each non-null member is written under an implicit tag built from (2,
 * n), with n running from 0 to 7 in declaration order. deserialize checks those tags in the same
 * order and fills only the members whose tag is present. print and toString show the non-null
 * members as indented text. The copy constructor gives the copy its own byte arrays.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSncAlarmQueryCond implements FStruct {

	/**
	 * Null means no value: the member is left out of the encoding and of the printed text.
	 */
	public byte[] poAlarmId = null;

	/**
	 * Boxed Integer, so that absence can be told apart from a value of 0.
	 */
	public Integer poPerceivedSeverity = null;

	public byte[] poAlarmRaisedBeginTime = null;

	public byte[] poAlarmRaisedEndTime = null;

	public Integer poAlarmSourceType = null;

	public byte[] poAlarmSource = null;

	public byte[] poProbableCause = null;

	public QAsnStrList poPathIds = null;

	public QAsnSncAlarmQueryCond(){

	}

	/**
	 * Only non-null members are copied. Byte arrays get new buffers, Integers are shared since
	 * they are immutable, and poPathIds is rebuilt through the QAsnStrList copy constructor.
	 */
	public QAsnSncAlarmQueryCond(QAsnSncAlarmQueryCond source) {
		if (source.poAlarmId != null) {
			poAlarmId = new byte[source.poAlarmId.length];
			System.arraycopy(source.poAlarmId, 0, poAlarmId, 0,
					source.poAlarmId.length);
		}
		if (source.poPerceivedSeverity != null) {
			poPerceivedSeverity = source.poPerceivedSeverity;
		}
		if (source.poAlarmRaisedBeginTime != null) {
			poAlarmRaisedBeginTime = new byte[source.poAlarmRaisedBeginTime.length];
			System.arraycopy(source.poAlarmRaisedBeginTime, 0,
					poAlarmRaisedBeginTime, 0,
					source.poAlarmRaisedBeginTime.length);
		}
		if (source.poAlarmRaisedEndTime != null) {
			poAlarmRaisedEndTime = new byte[source.poAlarmRaisedEndTime.length];
			System.arraycopy(source.poAlarmRaisedEndTime, 0,
					poAlarmRaisedEndTime, 0,
					source.poAlarmRaisedEndTime.length);
		}
		if (source.poAlarmSourceType != null) {
			poAlarmSourceType = source.poAlarmSourceType;
		}
		if (source.poAlarmSource != null) {
			poAlarmSource = new byte[source.poAlarmSource.length];
			System.arraycopy(source.poAlarmSource, 0,
					poAlarmSource, 0, source.poAlarmSource.length);
		}
		if (source.poProbableCause != null) {
			poProbableCause = new byte[source.poProbableCause.length];
			System.arraycopy(source.poProbableCause, 0,
					poProbableCause, 0, source.poProbableCause.length);
		}
		if (source.poPathIds != null) {
			poPathIds = new QAsnStrList(source.poPathIds);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		// The sequence number returned here must be passed to finishedBy after the last member is
		// written.
		int seq_nr = enc.serializeSequence();
		// Tag numbers are fixed by position: poAlarmId is 0, and so on up to poPathIds at 7.
		// Changing one requires the same change in deserialize.
		if (poAlarmId != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poAlarmId);
		}
		if (poPerceivedSeverity != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			// The Integer is unboxed and widened to long for BigInteger.valueOf.
			enc.serializeInteger(BigInteger
					.valueOf(poPerceivedSeverity));
		}
		if (poAlarmRaisedBeginTime != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(poAlarmRaisedBeginTime);
		}
		if (poAlarmRaisedEndTime != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeOctetString(poAlarmRaisedEndTime);
		}
		if (poAlarmSourceType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger
					.valueOf(poAlarmSourceType));
		}
		if (poAlarmSource != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeOctetString(poAlarmSource);
		}
		if (poProbableCause != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeOctetString(poProbableCause);
		}
		if (poPathIds != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			poPathIds.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// Members are checked in tag order 0 through 7, and any member whose tag is absent stays
		// null.
		int seq_nr = dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poAlarmId = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// The placeholder leaves the member present as 0 when deserializeInteger returns null.
			poPerceivedSeverity = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger value = dec.deserializeInteger();
			if (null != value) {
				// intValue keeps only the low 32 bits of a value outside the int range.
				poPerceivedSeverity = value.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poAlarmRaisedBeginTime = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poAlarmRaisedEndTime = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			poAlarmSourceType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			BigInteger value = dec.deserializeInteger();
			if (null != value) {
				poAlarmSourceType = value.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			poAlarmSource = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			poProbableCause = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			// A fresh list is created first and then filled by its own deserialize under tag 7.
			poPathIds = new QAsnStrList();
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			poPathIds.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints one indented line per non-null member, ending with a closing brace at indent and no
	 * newline. A fully empty condition prints only the opening line and the brace.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		if (poAlarmId != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poAlarmId = ");
			os.print(FStruFormat.convertToString(poAlarmId));
			os.println(',');
		}
		if (poPerceivedSeverity != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poPerceivedSeverity = ");
			os.print(poPerceivedSeverity.toString());
			os.println(',');
		}
		if (poAlarmRaisedBeginTime != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poAlarmRaisedBeginTime = ");
			os.print(FStruFormat
					.convertToString(poAlarmRaisedBeginTime));
			os.println(',');
		}
		if (poAlarmRaisedEndTime != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poAlarmRaisedEndTime = ");
			os.print(FStruFormat.convertToString(poAlarmRaisedEndTime));
			os.println(',');
		}
		if (poAlarmSourceType != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poAlarmSourceType = ");
			os.print(poAlarmSourceType.toString());
			os.println(',');
		}
		if (poAlarmSource != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poAlarmSource = ");
			os.print(FStruFormat.convertToString(poAlarmSource));
			os.println(',');
		}
		if (poProbableCause != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poProbableCause = ");
			os.print(FStruFormat.convertToString(poProbableCause));
			os.println(',');
		}
		if (poPathIds != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poPathIds = ");
			poPathIds.print(os, indent + 2);
			// poPathIds ends with a bare newline. When it is absent, the last printed member keeps
			// its trailing comma.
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
	 * Captures print output at indent 0 into a string, using the platform default charset for both
	 * the PrintStream and the conversion back.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
