/*
 * Holds one port identifier with window and threshold values and converts it to and from a
 * sequence through the FStruct encoder and decoder, plus a readable text dump. serialize writes
 * the identifier, seven integers and an octet string in a fixed order, then the two optional
 * members under implicit tags only when they are non-null. deserialize must read back in exactly
 * that order, and print walks the same members. The copy constructor gives the copy its own
 * identifier, byte array and oReturn.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnEthOamInfo implements FStruct {
	public QAsnUniResID portIndex = new QAsnUniResID();
	public BigInteger errorFrameMonitorWindow;
	public BigInteger errorFrameMonitorThreshold;
	public BigInteger errorFramePeriodWindow;
	public BigInteger errorFramePeriodThreshold;
	public BigInteger errorFrameSecondWindow;
	public BigInteger errorFrameSecondThreshold;
	/**
	 * Unlike the six fields above, which start null, this pair starts at -1 and an empty array, so
	 * each has a value to encode before it is set.
	 */
	public BigInteger errorFrameSignalPeriodicMonitorWindow = BigInteger.valueOf(-1);
	public byte[] errorFrameSignalPeriodicMonitorThreshold = new byte[0];
	/**
	 * poOperMask and oReturn are optional: null means absent, and serialize leaves them out.
	 */
	public BigInteger poOperMask = null;
	public QAsnErrInfoReturn oReturn = null;
	
	/** 
	 * Default constructor.
	 */
	public QAsnEthOamInfo() {}
	
	/** 
	 * Copy constructor for this type.
	 */
	public QAsnEthOamInfo(
		QAsnEthOamInfo arg) {
		// The identifier is a new object, so later changes to the copy's portIndex stay out of the
		// source; the BigInteger fields are immutable, so sharing their references is enough.
		portIndex = new QAsnUniResID(arg.portIndex);
		errorFrameMonitorWindow = arg.errorFrameMonitorWindow;
		errorFrameMonitorThreshold = arg.errorFrameMonitorThreshold;
		errorFramePeriodWindow = arg.errorFramePeriodWindow;
		errorFramePeriodThreshold = arg.errorFramePeriodThreshold;
		errorFrameSecondWindow = arg.errorFrameSecondWindow;
		errorFrameSecondThreshold = arg.errorFrameSecondThreshold;
		errorFrameSignalPeriodicMonitorWindow = arg.errorFrameSignalPeriodicMonitorWindow;
		// The byte array is duplicated so that writes into either object's array stay separate.
		errorFrameSignalPeriodicMonitorThreshold = new byte[arg.errorFrameSignalPeriodicMonitorThreshold.length];
		System.arraycopy(arg.errorFrameSignalPeriodicMonitorThreshold,0 
			,errorFrameSignalPeriodicMonitorThreshold,0,arg.errorFrameSignalPeriodicMonitorThreshold.length);
		poOperMask = arg.poOperMask;
		// An absent source oReturn stays absent in the copy.
		oReturn = (arg.oReturn == null) ? null : new QAsnErrInfoReturn(arg.oReturn);
	}
	
	/** 
	 * Encode this type with the provided encoder.
	 */
	public void serialize(
		Encoder enc) throws FStruException  {
		// The number returned here is passed to finishedBy at the end to close this same sequence;
		// every member is written between the two calls.
		int seq_nr = enc.serializeSequence();
		portIndex.serialize(enc);
		enc.serializeInteger(errorFrameMonitorWindow);
		enc.serializeInteger(errorFrameMonitorThreshold);
		enc.serializeInteger(errorFramePeriodWindow);
		enc.serializeInteger(errorFramePeriodThreshold);
		enc.serializeInteger(errorFrameSecondWindow);
		enc.serializeInteger(errorFrameSecondThreshold);
		enc.serializeInteger(errorFrameSignalPeriodicMonitorWindow);
		enc.serializeOctetString(errorFrameSignalPeriodicMonitorThreshold);
		// Each implicit tag is set just before the value it labels and must match the tag that
		// deserialize checks, (2,0) here and (2,1) for oReturn.
		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2
				,0));
			enc.serializeInteger(poOperMask);
		}
		if (oReturn != null) {
			enc.setNextImplicit(Encoder.buildTag(2
				,1));
			oReturn.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	
	/** 
	 * Decode this type with the provided decoder.
	 */
	public void deserialize(
		Decoder dec) throws FStruException  {
		// The mandatory members carry no tags, so they are matched only by position, and
		// reordering them on one side breaks the other.
		int seq_nr = dec.deserializeSequence();
		portIndex.deserialize(dec);
		errorFrameMonitorWindow = dec.deserializeInteger();
		errorFrameMonitorThreshold = dec.deserializeInteger();
		errorFramePeriodWindow = dec.deserializeInteger();
		errorFramePeriodThreshold = dec.deserializeInteger();
		errorFrameSecondWindow = dec.deserializeInteger();
		errorFrameSecondThreshold = dec.deserializeInteger();
		errorFrameSignalPeriodicMonitorWindow = dec.deserializeInteger();
		errorFrameSignalPeriodicMonitorThreshold = dec.deserializeOctetString();
		// A false result from isNextOptional means the member is present, so it is read under the
		// same tag. Otherwise the field keeps what it held, which is null on a new object but an
		// earlier value if this object is reused.
		if (!dec.isNextOptional(Decoder.buildTag(2
				,0))) {
			dec.setNextImplicit(Decoder.buildTag(2
				,0));
			poOperMask = dec.deserializeInteger();
		} 
		if (!dec.isNextOptional(Decoder.buildTag(2
				,1))) {
			oReturn = new QAsnErrInfoReturn();
			dec.setNextImplicit(Decoder.buildTag(2
				,1));
			oReturn.deserialize(dec);
		} 
		dec.finishedBy(seq_nr);
	}
	
	/** 
	 * Print this type.
	 */
	public void print(
		PrintStream os
		, int indent) {
		// Members are printed one per line, indented two past the caller's indent. The mandatory
		// integers must be non-null here because toString is called on them directly.
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("portIndex = ");
		portIndex.print(os,indent+2);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("errorFrameMonitorWindow = ");
		os.print(errorFrameMonitorWindow.toString());
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("errorFrameMonitorThreshold = ");
		os.print(errorFrameMonitorThreshold.toString());
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("errorFramePeriodWindow = ");
		os.print(errorFramePeriodWindow.toString());
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("errorFramePeriodThreshold = ");
		os.print(errorFramePeriodThreshold.toString());
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("errorFrameSecondWindow = ");
		os.print(errorFrameSecondWindow.toString());
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("errorFrameSecondThreshold = ");
		os.print(errorFrameSecondThreshold.toString());
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("errorFrameSignalPeriodicMonitorWindow = ");
		os.print(errorFrameSignalPeriodicMonitorWindow.toString());
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("errorFrameSignalPeriodicMonitorThreshold = ");
		// If FormatedOutputStream throws IOException, a placeholder text is printed instead so the
		// dump still finishes.
		try {
			(new FormatedOutputStream(os)).write(errorFrameSignalPeriodicMonitorThreshold);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		} 		
		os.println(',');
		// The comma after an optional member is printed whether or not the member is, so an absent
		// poOperMask leaves a line holding only a comma.
		if (poOperMask != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
		}
		os.println(',');
		if (oReturn != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("oReturn = ");
			oReturn.print(os,indent+2);
		}
		// The closing brace goes at the caller's indent with no trailing newline, so an enclosing
		// print can add its own separator.
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	
	/** 
	 * Print this type.
	 */
	public void print(
		PrintStream os) {
		print(os,0);
	}
	
}
