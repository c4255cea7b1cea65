/*
 * Holds a state record as an encoded sequence: a mandatory serialNo written first without a tag,
 * then five optional elements tagged 0 to 4. serialize skips null optional fields, deserialize
 * overwrites only the fields whose tags are present, and print emits the same order as indented
 * text. The three optional integers start at -1 and channelState starts as a new list. A fresh
 * instance therefore encodes them unless they are set to null, and decoding input that lacks them
 * leaves those defaults in place.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnTinyIntList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Class QAsnLMSPState.
 */
@Deprecated
public class QAsnLMSPState implements FStruct{

	/** The serial no. */
	public BigInteger serialNo;

	/** The protocol state. */
	public BigInteger protocolState = BigInteger.valueOf(-1);
	/**
	 * squelch and isluateNode also default to -1, so they are encoded with tags 1 and 2 unless a
	 * caller clears them to null.
	 */
	public BigInteger squelch = BigInteger.valueOf(-1);
	public BigInteger isluateNode = BigInteger.valueOf(-1);

	/** The swich state info list. */
	public QAsnLMSPSwichStateInfoList swichStateInfoList = null;

	/** The channel state. */
	public QAsnTinyIntList channelState = new QAsnTinyIntList();

	/**
	 * Instantiates a new q asn LMSP state.
	 */
	public QAsnLMSPState() {
	}
	
	/**
	 * Copy constructor: the BigInteger fields are shared, which is fine since BigInteger is
	 * immutable; the two list fields are rebuilt through their copy constructors. A null
	 * swichStateInfoList in arg stays null; handling of a null channelState is up to its constructor.
	 */
	public QAsnLMSPState(QAsnLMSPState arg){
		serialNo = arg.serialNo;
		
		protocolState = arg.protocolState;
		
		squelch = arg.squelch;
		
		isluateNode = arg.isluateNode;
		
		swichStateInfoList = arg.swichStateInfoList == null ? null
				: new QAsnLMSPSwichStateInfoList(arg.swichStateInfoList);

		channelState = new QAsnTinyIntList(arg.channelState);
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		
		// serialNo has no tag and no null check here; it is always the first element of the
		// sequence, so deserialize reads it unconditionally.
		enc.serializeInteger(serialNo);

		if (protocolState != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(protocolState);
		}

		if(squelch != null){
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeInteger(squelch);
		}
		
		if(isluateNode != null ){
			enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeInteger(isluateNode);
		}

		if (swichStateInfoList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			swichStateInfoList.serialize(enc);
		}

		if (channelState != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			channelState.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		
		// Read without an isNextOptional test, matching serialize, which always writes serialNo
		// first.
		serialNo = dec.deserializeInteger();

		// When tag 0 is missing, protocolState keeps its current value, which is -1 on a fresh
		// instance.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			protocolState = dec.deserializeInteger();
		}

		if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
			dec.setNextImplicit(Decoder.buildTag(2,1));
			squelch = dec.deserializeInteger();
		}

		if(!dec.isNextOptional(Decoder.buildTag(2,2))) {
			dec.setNextImplicit(Decoder.buildTag(2,2));
			isluateNode = dec.deserializeInteger();
		}
		
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			swichStateInfoList = new QAsnLMSPSwichStateInfoList();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			swichStateInfoList.deserialize(dec);
		} 

		// A new list replaces the current one only when tag 4 is present; otherwise the default or
		// earlier list stays.
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			channelState = new QAsnTinyIntList();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			channelState.deserialize(dec);
		} 

		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints this structure.
	 * 
	 * @param os
	 *            the os
	 * @param indent
	 *            the indent
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnPGState --");
		os.println("{ -- SEQUENCE --");
		
		// serialNo is printed without a null check, so print needs it set, for example by
		// deserialize or by the caller.
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("serialNo = ");
		os.print(serialNo.toString());
		os.println(',');

		if (protocolState != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("protocolState = ");
			os.print(protocolState.toString());
		}
		// The comma is printed even when the field is null, so an absent optional field leaves a
		// line holding only a comma.
		os.println(',');


		if(squelch != null){
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("squelch = ");
			os.print(squelch.toString());
		}
		os.println(',');

	
		if(isluateNode != null ){
			for(int ii = 0; ii < indent + 2; ii++){
				os.print(' ');
			}
			os.print("isluateNode = ");
			os.print(isluateNode.toString());
		}
		os.println(',');
		
		if (swichStateInfoList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("swichStateInfoList = ");
			swichStateInfoList.print(os, indent + 2);
		}
		os.println(',');
		if (channelState != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("channelState = ");
			channelState.print(os, indent + 2);
		}
		
		// channelState's block is not followed by a comma, so it closes the field list; the brace
		// is then indented by indent spaces, two fewer than the fields.
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * Prints this structure.
	 * 
	 * @param os
	 *            the os
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}

}
