/*
 * Holds a record of a QAsnUniResID, seven integers, one byte array and two optional members, and
 * converts it to and from an encoded SEQUENCE through the FStruct Encoder and Decoder. serialize
 * and deserialize walk these members in one fixed order, with the optionals last under tags (2, 0)
 * and (2, 1), so the two methods must change together. print renders the members as indented text,
 * formatting the byte array with FStruFormat, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEthOamInfo implements FStruct
{
	public QAsnUniResID portIndex;

	public int errorFrameMonitorWindow;

	public int errorFrameMonitorThreshold;

	public int errorFramePeriodWindow;

	public int errorFramePeriodThreshold;

	public int errorFrameSecondWindow;

	public int errorFrameSecondThreshold;

	public int errorFrameSignalPeriodicMonitorWindow;

	/**
	 * Encoded as an octet string, unlike the seven int members before it, and null until it is set
	 * or decoded.
	 */
	public byte[]  errorFrameSignalPeriodicMonitorThreshold;

	public Integer poOperMask;

	public QAsnErrInfoReturn oReturn;

	/**
	 * Integers default to -1, and the byte array and both optionals to null; portIndex is created
	 * here so serialize and print can call it directly.
	 */
	public QAsnEthOamInfo() {
		portIndex = new QAsnUniResID();
		errorFrameMonitorWindow = - 1;
		errorFrameMonitorThreshold = - 1;
		errorFramePeriodWindow = - 1;
		errorFramePeriodThreshold = - 1;
		errorFrameSecondWindow = - 1;
		errorFrameSecondThreshold = - 1;
		errorFrameSignalPeriodicMonitorWindow = - 1;
		errorFrameSignalPeriodicMonitorThreshold = null;
		poOperMask = null;
		oReturn = null;
	}

	/**
	 * The byte array is duplicated with arraycopy, so later edits to either object's array do not
	 * reach the other. poOperMask shares the immutable Integer, and oReturn is copied through its
	 * own constructor.
	 */
	public QAsnEthOamInfo(QAsnEthOamInfo arg) {
		this.portIndex = new QAsnUniResID(arg.portIndex);
		this.errorFrameMonitorWindow = arg.errorFrameMonitorWindow;
		this.errorFrameMonitorThreshold = arg.errorFrameMonitorThreshold;
		this.errorFramePeriodWindow = arg.errorFramePeriodWindow;
		this.errorFramePeriodThreshold = arg.errorFramePeriodThreshold;
		this.errorFrameSecondWindow = arg.errorFrameSecondWindow;
		this.errorFrameSecondThreshold = arg.errorFrameSecondThreshold;
		this.errorFrameSignalPeriodicMonitorWindow = arg.errorFrameSignalPeriodicMonitorWindow;
		this.errorFrameSignalPeriodicMonitorThreshold = new byte[arg.errorFrameSignalPeriodicMonitorThreshold . length];
		System.arraycopy( arg.errorFrameSignalPeriodicMonitorThreshold, 0, this.errorFrameSignalPeriodicMonitorThreshold, 0, arg.errorFrameSignalPeriodicMonitorThreshold . length );
		if (null != arg.poOperMask) {
			this.poOperMask = arg.poOperMask;
		} 
		if (null != arg.oReturn) {
			oReturn = new QAsnErrInfoReturn(arg.oReturn);
		} 
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		portIndex.serialize(enc);
		enc.serializeInteger(BigInteger . valueOf(errorFrameMonitorWindow));
		enc.serializeInteger(BigInteger . valueOf(errorFrameMonitorThreshold));
		enc.serializeInteger(BigInteger . valueOf(errorFramePeriodWindow));
		enc.serializeInteger(BigInteger . valueOf(errorFramePeriodThreshold));
		enc.serializeInteger(BigInteger . valueOf(errorFrameSecondWindow));
		enc.serializeInteger(BigInteger . valueOf(errorFrameSecondThreshold));
		enc.serializeInteger(BigInteger . valueOf(errorFrameSignalPeriodicMonitorWindow));
		// The byte array sits between the last integer and the optional members, and deserialize
		// reads it at the same point with deserializeOctetString.
		enc.serializeOctetString(errorFrameSignalPeriodicMonitorThreshold);
		if (null != poOperMask) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger . valueOf(poOperMask.intValue()));
		} 
		if (null != oReturn) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			oReturn.serialize(enc);
		} 
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		portIndex.deserialize(dec);
		// The seven integers are read in declaration order, each replacing its field only on a
		// non-null result and keeping the low 32 bits through intValue. The octet string then
		// replaces the array with whatever the decoder returns, and the mask is read only if
		// isNextOptional reports false for tag (2, 0).
		BigInteger  bi = dec.deserializeInteger();		if(null != bi){			errorFrameMonitorWindow = bi.intValue();		}		bi = dec.deserializeInteger();		if(null != bi){			errorFrameMonitorThreshold = bi.intValue();		}		bi = dec.deserializeInteger();		if(null != bi){			errorFramePeriodWindow = bi.intValue();		}		bi = dec.deserializeInteger();		if(null != bi){			errorFramePeriodThreshold = bi.intValue();		}		bi = dec.deserializeInteger();		if(null != bi){			errorFrameSecondWindow = bi.intValue();		}		bi = dec.deserializeInteger();		if(null != bi){			errorFrameSecondThreshold = bi.intValue();		}		bi = dec.deserializeInteger();		if(null != bi){			errorFrameSignalPeriodicMonitorWindow = bi.intValue();		}		errorFrameSignalPeriodicMonitorThreshold = dec.deserializeOctetString();		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// A placeholder of 0, so a present mask with a null integer ends as 0; a decoded value
			// overwrites it.
			poOperMask = new Integer( 0 );
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			bi = dec.deserializeInteger();			if(null != bi){				poOperMask = bi.intValue();			}		} 
		// A fresh oReturn is built before decoding, so its own deserialize fills a new object
		// rather than an older one.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			oReturn = new QAsnErrInfoReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			oReturn.deserialize(dec);
		} 
		// Pairs with deserializeSequence at the top, as finishedBy(seq_nr) does in serialize.
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 4, each member line starts with six spaces, nested portIndex and oReturn print
	 * with indent 6, and the closing brace gets four spaces. Members appear in encoding order, and
	 * absent optionals are left out entirely.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ ii) {
			os.print(' ');
		}
		os.print("portIndex = ");
		portIndex.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ ii) {
			os.print(' ');
		}
		os.print("errorFrameMonitorWindow = ");
		os.print(errorFrameMonitorWindow);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ ii) {
			os.print(' ');
		}
		os.print("errorFrameMonitorThreshold = ");
		os.print(errorFrameMonitorThreshold);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ ii) {
			os.print(' ');
		}
		os.print("errorFramePeriodWindow = ");
		os.print(errorFramePeriodWindow);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ ii) {
			os.print(' ');
		}
		os.print("errorFramePeriodThreshold = ");
		os.print(errorFramePeriodThreshold);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ ii) {
			os.print(' ');
		}
		os.print("errorFrameSecondWindow = ");
		os.print(errorFrameSecondWindow);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ ii) {
			os.print(' ');
		}
		os.print("errorFrameSecondThreshold = ");
		os.print(errorFrameSecondThreshold);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ ii) {
			os.print(' ');
		}
		os.print("errorFrameSignalPeriodicMonitorWindow = ");
		os.print(errorFrameSignalPeriodicMonitorWindow);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ ii) {
			os.print(' ');
		}
		os.print("errorFrameSignalPeriodicMonitorThreshold = ");
		// The bytes are turned into text by FStruFormat.convertToString, because print(Object) on
		// a byte array would show only the array's type and identity hash, not its contents.
		os.print(FStruFormat.convertToString( errorFrameSignalPeriodicMonitorThreshold));
		os.println(',');
		if (null != poOperMask) {
			for (int ii = 0; ii < indent + 2; ++ ii) {
				os.print(' ');
			}
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		} 
		if (null != oReturn) {
			for (int ii = 0; ii < indent + 2; ++ ii) {
				os.print(' ');
			}
			os.print("oReturn = ");
			oReturn.print(os, indent + 2);
			os.println();
		} 
		for (int ii = 0; ii < indent; ++ ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Captures the print(os, 0) text in memory; closing the stream first makes sure all of it is
	 * in the buffer.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
