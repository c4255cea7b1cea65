package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Automatically generated source from ASN code. Do not edit!
 */
@Deprecated
public class QAsnPGSwichStateInfo implements FStruct {
	public int protectedUnit = -1;
	public int switchReq;
	public int reason;
	public int lockState = -1;
	public int switchState = -1;
	public int statePriority = -1;
	public int farnear = -1;
	public int slotId = -1;
	public int portId = -1;
	public int boardMapDirection = -1;
	public int swOldState;

	/**
	 * Default constructor: generate QAsnPGSwichStateInfo with defaults.
	 */
	public QAsnPGSwichStateInfo() {
		super();
	}

	/**
	 * Constructor that creates a copy of another actual object.
	 * 
	 * @param arg
	 *            source for creating copy
	 */
	public QAsnPGSwichStateInfo(QAsnPGSwichStateInfo arg) {
		super();
		protectedUnit = arg.protectedUnit;
		switchReq = arg.switchReq;
		reason = arg.reason;
		lockState = arg.lockState;
		switchState = arg.switchState;
		statePriority = arg.statePriority;
		farnear = arg.farnear;
		slotId = arg.slotId;
		portId = arg.portId;
		boardMapDirection = arg.boardMapDirection;
		swOldState = arg.swOldState;
	}

	/**
	 * Serialize structure into octet sequence.
	 * 
	 * @param enc
	 *            encoder to where serialized bytes should be written
	 * @throws FStruException
	 *             if error
	 */
	public void serialize(Encoder enc) throws FStruException {
		int len = enc.serializeSequence();
		if (protectedUnit != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(protectedUnit);
		}
		enc.serializeInteger(switchReq);
		enc.serializeInteger(reason);
		if (lockState != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(lockState);
		}
		if (switchState != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(switchState);
		}
		if (statePriority != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(statePriority);
		}
		if (farnear != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(farnear);
		}
		if (slotId != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(slotId);
		}
		if (portId != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(portId);
		}
		if (boardMapDirection != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(boardMapDirection);
		}
		enc.setNextImplicit(Encoder.buildTag(2, 8));
		enc.serializeInteger(swOldState);
		enc.finishedBy(len);
	}

	/**
	 * Deserialize octet sequence into actual object.
	 * 
	 * @param dec
	 *            decoder from where data is read
	 * @throws FStruException
	 *             if error
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int len = dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			protectedUnit = dec.deserializeIntegerAsInt();
		}
		switchReq = dec.deserializeIntegerAsInt();
		reason = dec.deserializeIntegerAsInt();
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			lockState = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			switchState = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			statePriority = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			farnear = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			slotId = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			portId = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			boardMapDirection = dec.deserializeIntegerAsInt();
		}
		dec.setNextImplicit(Decoder.buildTag(2, 8));
		swOldState = dec.deserializeIntegerAsInt();
		dec.finishedBy(len);
	}

	/**
	 * Print string value of actual object to stream.
	 * 
	 * @param os
	 *            stream to where value should be printed
	 * @param indent
	 *            indent to add to lines
	 */
	public void print(PrintStream os, int indent) {
		// print source ASN file name
		os.println("-- asn file name: QAsnPGSwichStateInfo --");
		os.println("{ -- SEQUENCE --");

		if (protectedUnit != -1) {
			// print variable name
			for (int i = 0; i < indent + 2; i++) {
				os.print(' ');
			}
			os.print("protectedUnit = ");
			// print variable content
			os.print(protectedUnit);
		}
		os.println(',');

		// print variable name
		for (int i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("switchReq = ");
		// print variable content
		os.print(switchReq);
		os.println(',');

		// print variable name
		for (int i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("reason = ");
		// print variable content
		os.print(reason);
		os.println(',');

		if (lockState != -1) {
			// print variable name
			for (int i = 0; i < indent + 2; i++) {
				os.print(' ');
			}
			os.print("lockState = ");
			// print variable content
			os.print(lockState);
		}
		os.println(',');

		if (switchState != -1) {
			// print variable name
			for (int i = 0; i < indent + 2; i++) {
				os.print(' ');
			}
			os.print("switchState = ");
			// print variable content
			os.print(switchState);
		}
		os.println(',');

		if (statePriority != -1) {
			// print variable name
			for (int i = 0; i < indent + 2; i++) {
				os.print(' ');
			}
			os.print("statePriority = ");
			// print variable content
			os.print(statePriority);
		}
		os.println(',');

		if (farnear != -1) {
			// print variable name
			for (int i = 0; i < indent + 2; i++) {
				os.print(' ');
			}
			os.print("farnear = ");
			// print variable content
			os.print(farnear);
		}
		os.println(',');

		if (slotId != -1) {
			// print variable name
			for (int i = 0; i < indent + 2; i++) {
				os.print(' ');
			}
			os.print("slotId = ");
			// print variable content
			os.print(slotId);
		}
		os.println(',');

		if (portId != -1) {
			// print variable name
			for (int i = 0; i < indent + 2; i++) {
				os.print(' ');
			}
			os.print("portId = ");
			// print variable content
			os.print(portId);
		}
		os.println(',');

		if (boardMapDirection != -1) {
			// print variable name
			for (int i = 0; i < indent + 2; i++) {
				os.print(' ');
			}
			os.print("boardMapDirection = ");
			// print variable content
			os.print(boardMapDirection);
		}
		os.println(',');

		// print variable name
		for (int i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("swOldState = ");
		// print variable content
		os.print(swOldState);
		os.println();

		// print closing brace
		for (int i = 0; i < indent; i++) {
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * Print string value of actual object to stream.
	 * 
	 * @param os
	 *            stream to where value should be printed
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}
}
