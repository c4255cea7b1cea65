/*
 * Holds one alarm record with seven mandatory members (integers and octet strings) and two
 * optional ones, and moves it to and from an Encoder/Decoder sequence. The mandatory members are
 * written untagged in declaration order. The optional cleared time and path id list follow, under
 * implicit tags (2, 0) and (2, 1), and only when non-null. deserialize reads back in the same
 * order, and print and toString render the record as indented text. The copy constructor gives the
 * copy its own byte arrays.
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

public class QAsnSncAlarm implements FStruct {

	/**
	 * Starts at -1 and keeps that value unless a decode delivers a non-null integer or a caller
	 * assigns one.
	 */
	public int sequence = -1;

	/**
	 * This member is mandatory: serialize writes it unconditionally and the copy constructor reads
	 * its length, so it must be set before either runs.
	 */
	public byte[] alarmId;

	public byte[] probableCause;

	public int perceivedSeverity = -1;

	public byte[] alarmRaisedTime;

	public int alarmSourceType = -1;

	public byte[] alarmSource;

	/**
	 * Optional: while it is null it is left out of both the encoding and the printed text.
	 */
	public byte[] poAlarmClearedTime = null;

	public QAsnStrList poPathIds = null;

	public QAsnSncAlarm(){

	}

	/**
	 * Each array is copied into a new buffer so the copy shares no bytes with source. The four
	 * mandatory arrays must be non-null, or reading their length throws NullPointerException.
	 * poPathIds is rebuilt through the QAsnStrList copy constructor.
	 */
	public QAsnSncAlarm(QAsnSncAlarm source) {
		sequence = source.sequence;
		alarmId = new byte[source.alarmId.length];
		System.arraycopy(source.alarmId, 0, alarmId, 0,
				source.alarmId.length);
		probableCause = new byte[source.probableCause.length];
		System.arraycopy(source.probableCause, 0, probableCause, 0,
				source.probableCause.length);
		perceivedSeverity = source.perceivedSeverity;
		alarmRaisedTime = new byte[source.alarmRaisedTime.length];
		System.arraycopy(source.alarmRaisedTime, 0, alarmRaisedTime, 0,
				source.alarmRaisedTime.length);
		alarmSourceType = source.alarmSourceType;
		alarmSource = new byte[source.alarmSource.length];
		System.arraycopy(source.alarmSource, 0, alarmSource, 0,
				source.alarmSource.length);
		if (source.poAlarmClearedTime != null) {
			poAlarmClearedTime = new byte[source.poAlarmClearedTime.length];
			System.arraycopy(source.poAlarmClearedTime, 0,
					poAlarmClearedTime, 0, source.poAlarmClearedTime.length);
		}
		if (source.poPathIds != null) {
			poPathIds = new QAsnStrList(source.poPathIds);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// The mandatory members carry no tag, so their position alone identifies them. deserialize
		// must keep this exact order.
		enc.serializeInteger(BigInteger.valueOf(sequence));
		enc.serializeOctetString(alarmId);
		enc.serializeOctetString(probableCause);
		enc.serializeInteger(BigInteger.valueOf(perceivedSeverity));
		enc.serializeOctetString(alarmRaisedTime);
		enc.serializeInteger(BigInteger.valueOf(alarmSourceType));
		enc.serializeOctetString(alarmSource);
		if (poAlarmClearedTime != null) {
			// Tag numbers count only the optional members: the cleared time is 0 and the path ids
			// are 1.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poAlarmClearedTime);
		}
		if (poPathIds != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poPathIds.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// On a null result the field keeps its prior value, which is -1 on a fresh object.
		BigInteger sequenceValue = dec.deserializeInteger();
		if (null != sequenceValue) {
			sequence = sequenceValue.intValue();
		}
		// Octet strings are assigned exactly as the decoder returns them, with no copying or
		// length check.
		alarmId = dec.deserializeOctetString();
		probableCause = dec.deserializeOctetString();
		BigInteger perceivedSeverityValue = dec.deserializeInteger();
		if (null != perceivedSeverityValue) {
			perceivedSeverity = perceivedSeverityValue.intValue();
		}
		alarmRaisedTime = dec.deserializeOctetString();
		BigInteger alarmSourceTypeValue = dec.deserializeInteger();
		if (null != alarmSourceTypeValue) {
			alarmSourceType = alarmSourceTypeValue.intValue();
		}
		alarmSource = dec.deserializeOctetString();
		// The optional members are checked only after all seven mandatory ones have been consumed,
		// matching the order serialize used.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poAlarmClearedTime = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poPathIds = new QAsnStrList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poPathIds.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Every mandatory member is always printed, integers as numbers and byte arrays through
	 * FStruFormat.convertToString. The optional members appear only when non-null.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("sequence = ");
		os.print(sequence);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("alarmId = ");
		os.print(FStruFormat.convertToString(alarmId));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("probableCause = ");
		os.print(FStruFormat.convertToString(probableCause));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("perceivedSeverity = ");
		os.print(perceivedSeverity);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("alarmRaisedTime = ");
		os.print(FStruFormat.convertToString(alarmRaisedTime));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("alarmSourceType = ");
		os.print(alarmSourceType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("alarmSource = ");
		os.print(FStruFormat.convertToString(alarmSource));
		os.println(',');
		if (poAlarmClearedTime != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poAlarmClearedTime = ");
			os.print(FStruFormat.convertToString(poAlarmClearedTime));
			os.println(',');
		}
		if (poPathIds != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poPathIds = ");
			poPathIds.print(os, indent + 2);
			// The last member gets no comma. Without poPathIds, the preceding line keeps its
			// trailing comma.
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

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
