/*
 * Describes a clock port with a unified resource ID, three integer attributes, a name and two
 * optional octet strings. serialize lets portIndex write itself first, then writes the integers
 * and the name, then writes each optional string only when it is non-null, under its own implicit
 * tag: (2, 0) for the compensator and (2, 1) for the GPS offset. deserialize reads back in that
 * exact order into the existing portIndex. print and toString render the same fields as indented
 * text.
 */
package com.huawei.network.qasn.m_q_nml_clock_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnClockPort implements FStruct {
	/** 
	 *  Type: QAsnUniResID.  the unified resource ID of the port, mandatory. 
	 */
	public QAsnUniResID portIndex;
	/** 
	 *  The type of the port. 
	 */
	public int portClockType;
	/** 
	 *  The mode of the port. 
	 */
	public int mode;
	/** 
	 *  The state of the port. 
	 */
	public int state;
	/** 
	 *  The name of the port. 
	 */
	public byte[] portName;
	/** 
	 *  the port compensator. 
	 */
	public byte[] poPortCompensator;
	/** 
	 *  the GPS offset. 
	 */
	public byte[] poGpsOffset;
	
	public QAsnClockPort() {
		// portIndex is created up front because deserialize decodes into this existing object
		// instead of assigning a new one. If it were null, deserialize would throw.
		this.portIndex = new QAsnUniResID();
		this.portClockType = -1;
		this.mode = -1;
		this.state = -1;
		this.poPortCompensator = null;
		this.poGpsOffset = null;
	}
	
	public QAsnClockPort(QAsnClockPort arg) {
		// portIndex goes through QAsnUniResID's copy constructor. portName must be non-null in
		// arg, because its length is read directly.
		this.portIndex = new QAsnUniResID(arg.portIndex);
		this.portClockType = arg.portClockType;
		this.mode = arg.mode;
		this.state = arg.state;
		this.portName = new byte[arg.portName.length];
		System.arraycopy(arg.portName, 0, this.portName, 0, arg.portName.length);
		// The optional arrays are copied only when they are present, so an absent field stays null
		// and is again left out on serialize.
		if(null != arg.poPortCompensator){
			this.poPortCompensator = new byte[arg.poPortCompensator.length];
			System.arraycopy(arg.poPortCompensator, 0, this.poPortCompensator, 0, arg.poPortCompensator.length);
		}
		if(null != arg.poGpsOffset){
			this.poGpsOffset = new byte[arg.poGpsOffset.length];
			System.arraycopy(arg.poGpsOffset, 0, this.poGpsOffset, 0, arg.poGpsOffset.length);
		}
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		portIndex.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(portClockType));
		enc.serializeInteger(BigInteger.valueOf(mode));
		enc.serializeInteger(BigInteger.valueOf(state));
		enc.serializeOctetString(portName);
		// The two optional strings use different tags, so the decoder can tell which one is
		// present when only the GPS offset is sent.
		if(null != poPortCompensator){
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poPortCompensator);
		}
		if(null != poGpsOffset){
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(poGpsOffset);
		}
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		portIndex.deserialize(dec);
		BigInteger mPortClockType = dec.deserializeInteger();
		// A null from the decoder keeps the -1 default. Otherwise intValue keeps only the low 32
		// bits, so 2^32+3 becomes 3.
		if(null!=mPortClockType)this.portClockType=mPortClockType.intValue();
		BigInteger mMode = dec.deserializeInteger();
		if(null!=mMode)this.mode=mMode.intValue();
		BigInteger mState = dec.deserializeInteger();
		if(null!=mState)this.state=mState.intValue();
		portName = dec.deserializeOctetString();
		// Each optional string is taken only when isNextOptional returns false for its tag. The
		// checks run in the same order that serialize writes the strings, compensator first.
		if(false == dec.isNextOptional(Decoder.buildTag(2, 0))){
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poPortCompensator = dec.deserializeOctetString();
		}
		if(false == dec.isNextOptional(Decoder.buildTag(2, 1))){
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poGpsOffset = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2 ; ii++) os.print(' ');
		os.print("portIndex = ");
		portIndex.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2 ; ii++) os.print(' ');
		os.print("portClockType = ");
		os.print(portClockType);
		os.println(',');
		for (int ii = 0; ii < indent + 2 ; ii++) os.print(' ');
		os.print("mode = ");
		os.print(mode);
		os.println(',');
		for (int ii = 0; ii < indent + 2 ; ii++) os.print(' ');
		os.print("state = ");
		os.print(state);
		os.println(',');
		for (int ii = 0; ii < indent + 2 ; ii++) os.print(' ');
		os.print("portName = ");
		os.print(FStruFormat.convertToString(portName));
		os.println(',');
		// Absent optional fields are skipped entirely in the dump instead of being printed as
		// null.
		if(null != poPortCompensator){
			for (int ii = 0; ii < indent + 2 ; ii++) os.print(' ');
			os.print("poPortCompensator = ");
			os.print(FStruFormat.convertToString(poPortCompensator));
			os.println(',');
			}
		if(null != poGpsOffset){
			for (int ii = 0; ii < indent + 2 ; ii++) os.print(' ');
			os.print("poGpsOffset = ");
			os.print(FStruFormat.convertToString(poGpsOffset));
			os.println();
			}
		for (int ii = 0; ii < indent ; ii++) os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os) {
		print(os,0);
	}
	
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
