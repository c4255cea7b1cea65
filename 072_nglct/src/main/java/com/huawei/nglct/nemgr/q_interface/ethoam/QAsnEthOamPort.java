/*
 * Holds one port identifier, four mandatory integer settings and up to eleven optional members,
 * and converts them to and from a sequence through the FStruct encoder and decoder, with a text
 * dump. serialize writes the mandatory members by position, then each non-null optional member
 * under its own implicit tag, (2,0) through (2,10) in declaration order. deserialize probes those
 * same tags in the same ascending order, so the two methods must change together. print lists
 * every member, and the copy constructor duplicates the identifier and oReturn.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnEthOamPort implements FStruct {
	public QAsnUniResID portIndex = new QAsnUniResID();
	public BigInteger oamEnabled;
	public BigInteger oamWorkMode;
	public BigInteger alarmEnabled;
	public BigInteger remoteLBEnabled;
	/**
	 * From here on every field, including oReturn, is optional: null means absent, and it is then
	 * left out of the encoding.
	 */
	public BigInteger poTriggerIfDownStatus = null;
	public BigInteger poPduMaxSize = null;
	public BigInteger poErrorFrameStatus = null;
	public BigInteger poErrorFrameSecStatus = null;
	public BigInteger poOperMask = null;
	public QAsnErrInfoReturn oReturn = null;
	public BigInteger poLookbackStatus = null;
	public BigInteger poOamfindStatus = null;
	public BigInteger poPortsendStatus = null;
	public BigInteger poPortreceiveStatus = null;
	public BigInteger poLoopDetectStatus = null;
	
	/** 
	 * Default constructor.
	 */
	public QAsnEthOamPort() {}
	
	/** 
	 * Copy constructor for this type.
	 */
	public QAsnEthOamPort(
		QAsnEthOamPort arg) {
		// Only portIndex and oReturn get new objects. The BigInteger fields are immutable, so the
		// copy shares their references.
		portIndex = new QAsnUniResID(arg.portIndex);
		oamEnabled = arg.oamEnabled;
		oamWorkMode = arg.oamWorkMode;
		alarmEnabled = arg.alarmEnabled;
		remoteLBEnabled = arg.remoteLBEnabled;
		poTriggerIfDownStatus = arg.poTriggerIfDownStatus;
		poPduMaxSize = arg.poPduMaxSize;
		poErrorFrameStatus = arg.poErrorFrameStatus;
		poErrorFrameSecStatus = arg.poErrorFrameSecStatus;
		poOperMask = arg.poOperMask;
		// Copied only when the source oReturn is non-null, so an absent oReturn stays null
		// in the copy.
		oReturn = (arg.oReturn == null) ? null : new QAsnErrInfoReturn(arg.oReturn);
		poLookbackStatus = arg.poLookbackStatus;
		poOamfindStatus = arg.poOamfindStatus;
		poPortsendStatus = arg.poPortsendStatus;
		poPortreceiveStatus = arg.poPortreceiveStatus;
		poLoopDetectStatus = arg.poLoopDetectStatus;
	}
	
	/** 
	 * Encode this type with the provided encoder.
	 */
	public void serialize(
		Encoder enc) throws FStruException  {
		// The sequence number from here closes this same sequence in finishedBy after the last
		// member.
		int seq_nr = enc.serializeSequence();
		portIndex.serialize(enc);
		enc.serializeInteger(oamEnabled);
		enc.serializeInteger(oamWorkMode);
		enc.serializeInteger(alarmEnabled);
		enc.serializeInteger(remoteLBEnabled);
		// Optional members are written in ascending tag order, the order deserialize probes them
		// in. For example, with only poPduMaxSize and poOperMask set, the output holds tag (2,1)
		// and then tag (2,4).
		if (poTriggerIfDownStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(poTriggerIfDownStatus);
		}
		if (poPduMaxSize != null) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeInteger(poPduMaxSize);
		}
		if (poErrorFrameStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeInteger(poErrorFrameStatus);
		}
		if (poErrorFrameSecStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2,3));
			enc.serializeInteger(poErrorFrameSecStatus);
		}
		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2,4));
			enc.serializeInteger(poOperMask);
		}
		// oReturn is the one structured optional member. It takes tag 5 and sits between two
		// integer members, so its tag fixes its place.
		if (oReturn != null) {
			enc.setNextImplicit(Encoder.buildTag(2,5));
			oReturn.serialize(enc);
		}
		if (poLookbackStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2,6));
			enc.serializeInteger(poLookbackStatus);
		}
		if (poOamfindStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2,7));
			enc.serializeInteger(poOamfindStatus);
		}
		if (poPortsendStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2,8));
			enc.serializeInteger(poPortsendStatus);
		}
		if (poPortreceiveStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2,9));
			enc.serializeInteger(poPortreceiveStatus);
		}
		if (poLoopDetectStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2,10));
			enc.serializeInteger(poLoopDetectStatus);
		}
		enc.finishedBy(seq_nr);
	}
	
	/** 
	 * Decode this type with the provided decoder.
	 */
	public void deserialize(
		Decoder dec) throws FStruException  {
		// The mandatory members are untagged and are matched purely by position.
		int seq_nr = dec.deserializeSequence();
		portIndex.deserialize(dec);
		oamEnabled = dec.deserializeInteger();
		oamWorkMode = dec.deserializeInteger();
		alarmEnabled = dec.deserializeInteger();
		remoteLBEnabled = dec.deserializeInteger();
		// A false result from isNextOptional means the tagged member is present, so it is read
		// under the same implicit tag. An absent member leaves the field as it was: null on a new
		// object, or an earlier value if this object is reused.
		if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poTriggerIfDownStatus = dec.deserializeInteger();
		} 
		if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
			dec.setNextImplicit(Decoder.buildTag(2,1));
			poPduMaxSize = dec.deserializeInteger();
		} 
		if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
			dec.setNextImplicit(Decoder.buildTag(2,2));
			poErrorFrameStatus = dec.deserializeInteger();
		} 
		if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
			dec.setNextImplicit(Decoder.buildTag(2,3));
			poErrorFrameSecStatus = dec.deserializeInteger();
		} 
		if (!dec.isNextOptional(Decoder.buildTag(2,4))) {
			dec.setNextImplicit(Decoder.buildTag(2,4));
			poOperMask = dec.deserializeInteger();
		} 
		if (!dec.isNextOptional(Decoder.buildTag(2,5))) {
			// A new QAsnErrInfoReturn is made only when one is present, so oReturn stays null
			// otherwise.
			oReturn = new QAsnErrInfoReturn();
			dec.setNextImplicit(Decoder.buildTag(2,5));
			oReturn.deserialize(dec);
		} 
		if (!dec.isNextOptional(Decoder.buildTag(2,6))) {
			dec.setNextImplicit(Decoder.buildTag(2,6));
			poLookbackStatus = dec.deserializeInteger();
		} 
		if (!dec.isNextOptional(Decoder.buildTag(2,7))) {
			dec.setNextImplicit(Decoder.buildTag(2,7));
			poOamfindStatus = dec.deserializeInteger();
		} 
		if (!dec.isNextOptional(Decoder.buildTag(2,8))) {
			dec.setNextImplicit(Decoder.buildTag(2,8));
			poPortsendStatus = dec.deserializeInteger();
		} 
		if (!dec.isNextOptional(Decoder.buildTag(2,9))) {
			dec.setNextImplicit(Decoder.buildTag(2,9));
			poPortreceiveStatus = dec.deserializeInteger();
		} 
		if (!dec.isNextOptional(Decoder.buildTag(2,10))) {
			dec.setNextImplicit(Decoder.buildTag(2,10));
			poLoopDetectStatus = dec.deserializeInteger();
		} 
		dec.finishedBy(seq_nr);
	}
	
	/** 
	 * Print this type.
	 */
	public void print(
		PrintStream os
		, int indent) {
		// Nested values print at two past the caller's indent. The four mandatory integers must be
		// non-null here because toString is called on them directly.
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
		os.print("oamEnabled = ");
		os.print(oamEnabled.toString());
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("oamWorkMode = ");
		os.print(oamWorkMode.toString());
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("alarmEnabled = ");
		os.print(alarmEnabled.toString());
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("remoteLBEnabled = ");
		os.print(remoteLBEnabled.toString());
		os.println(',');
		// Each optional member prints only when non-null, but the comma after it always prints. An
		// absent member therefore leaves a line with just a comma.
		if (poTriggerIfDownStatus != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poTriggerIfDownStatus = ");
			os.print(poTriggerIfDownStatus.toString());
		}
		os.println(',');
		if (poPduMaxSize != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poPduMaxSize = ");
			os.print(poPduMaxSize.toString());
		}
		os.println(',');
		if (poErrorFrameStatus != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poErrorFrameStatus = ");
			os.print(poErrorFrameStatus.toString());
		}
		os.println(',');
		if (poErrorFrameSecStatus != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poErrorFrameSecStatus = ");
			os.print(poErrorFrameSecStatus.toString());
		}
		os.println(',');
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
		os.println(',');
		if (poLookbackStatus != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poLookbackStatus = ");
			os.print(poLookbackStatus.toString());
		}
		os.println(',');
		if (poOamfindStatus != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poOamfindStatus = ");
			os.print(poOamfindStatus.toString());
		}
		os.println(',');
		if (poPortsendStatus != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poPortsendStatus = ");
			os.print(poPortsendStatus.toString());
		}
		os.println(',');
		if (poPortreceiveStatus != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poPortreceiveStatus = ");
			os.print(poPortreceiveStatus.toString());
		}
		os.println(',');
		if (poLoopDetectStatus != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poLoopDetectStatus = ");
			os.print(poLoopDetectStatus.toString());
		}
		// The closing brace goes at the caller's indent with no trailing newline, so an enclosing
		// list print can add its own separator.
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
