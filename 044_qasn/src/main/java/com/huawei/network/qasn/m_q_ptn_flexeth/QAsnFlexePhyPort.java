/*
 * Holds one record of thirteen fields, four BigInteger and nine byte arrays, and moves it to and
 * from an encoder or decoder as a single SEQUENCE. No field is tagged or optional, so serialize
 * and deserialize must walk the fields in the same fixed order; changing the order in one without
 * the other misreads every later field. The copy constructor produces an independent record, and
 * print lays the fields out in that same order, which toString captures as a string.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

//octet string -> byte array
//IfName, IfFdn, position, bigTSInfoList, subTSInfoScope, freeTS, groupIDToSet, phynumberToSet, phynumberToRecv  

public class QAsnFlexePhyPort implements FStruct{
	
	/**
	 * Integer fields (devID, vrID, countofphy, groupIDToRecv) are encoded as INTEGER; print calls
	 * toString on each, so they must be non-null before printing.
	 */
	public BigInteger     		devID;
	public BigInteger     		vrID;
	/**
	 * The byte-array fields are carried as octet strings; the copy constructor reads each one's
	 * length, so all nine must be non-null when a record is copied.
	 */
	public byte[]         	position;
	public byte[]         	ifName;
	public byte[]         	ifFdn;
	public byte[]         	freeTS;
	public byte[]			groupIDToSet;
	public BigInteger			countofphy;
	public byte[] phynumberToSet;
	public byte[] phynumberToRecv;
	public byte[]             bigTSInfoList;
	public byte[]        subTSInfoScope;
	public BigInteger			groupIDToRecv;
	
	public QAsnFlexePhyPort() {
		 
	}
	
	/**
	 * Deep copy: every byte array gets a fresh array of equal length, so later changes to the
	 * copy's bytes leave arg untouched, while the BigInteger fields are shared, which is harmless
	 * because BigInteger cannot change. A null array in arg throws NullPointerException at its
	 * length access.
	 */
	public QAsnFlexePhyPort(QAsnFlexePhyPort arg) {
		
		devID = arg.devID;
		vrID  = arg.vrID;
		position = new byte[arg.position.length];
		System.arraycopy(arg.position, 0, position, 0, arg.position.length);
		ifName = new byte[arg.ifName.length];
		System.arraycopy(arg.ifName, 0, ifName, 0, arg.ifName.length);
		ifFdn = new byte[arg.ifFdn.length];
		System.arraycopy(arg.ifFdn, 0, ifFdn, 0, arg.ifFdn.length);
		freeTS = new byte[arg.freeTS.length];
		System.arraycopy(arg.freeTS, 0, freeTS, 0, arg.freeTS.length);
		groupIDToSet = new byte[arg.groupIDToSet.length];
		System.arraycopy(arg.groupIDToSet, 0, groupIDToSet, 0, arg.groupIDToSet.length);
		countofphy = arg.countofphy;

		phynumberToSet = new byte[arg.phynumberToSet.length];
		System.arraycopy(arg.phynumberToSet, 0, phynumberToSet, 0, arg.phynumberToSet.length);
		phynumberToRecv = new byte[arg.phynumberToRecv.length];
		System.arraycopy(arg.phynumberToRecv, 0, phynumberToRecv, 0, arg.phynumberToRecv.length);
		bigTSInfoList = new byte[arg.bigTSInfoList.length];
		System.arraycopy(arg.bigTSInfoList, 0, bigTSInfoList, 0, arg.bigTSInfoList.length);
		subTSInfoScope = new byte[arg.subTSInfoScope.length];
		System.arraycopy(arg.subTSInfoScope, 0, subTSInfoScope, 0, arg.subTSInfoScope.length);
		groupIDToRecv = arg.groupIDToRecv;
	}
	
	/**
	 * Opens a SEQUENCE, writes the fields in exactly the order deserialize reads them, and closes
	 * it by passing finishedBy the number serializeSequence returned.
	 */
	public void serialize(Encoder enc) throws FStruException {
	
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(devID);
		enc.serializeInteger(vrID);
		enc.serializeOctetString(position);
		enc.serializeOctetString(ifName);
		enc.serializeOctetString(ifFdn);
		enc.serializeOctetString(freeTS);
		enc.serializeOctetString(groupIDToSet);
		// countofphy is an INTEGER placed between octet strings, so its position here must match
		// the read in deserialize.
		enc.serializeInteger(countofphy);
		enc.serializeOctetString(this.phynumberToSet);
		enc.serializeOctetString(this.phynumberToRecv);
		enc.serializeOctetString(bigTSInfoList);
		enc.serializeOctetString(subTSInfoScope);
		enc.serializeInteger(groupIDToRecv);
		enc.finishedBy(seq_nr);
	}
	
	
	/**
	 * Overwrites every field with the decoded value, reading strictly by position since the
	 * encoding carries no tags; the decoder has to see INTEGER, INTEGER, seven octet strings with
	 * one INTEGER after the fifth, then a final INTEGER.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		devID = dec.deserializeInteger();
		vrID  = dec.deserializeInteger();
		position = dec.deserializeOctetString();
		
		ifName = dec.deserializeOctetString();
		ifFdn = dec.deserializeOctetString();
		freeTS = dec.deserializeOctetString();
		groupIDToSet = dec.deserializeOctetString();
		countofphy = dec.deserializeInteger();

		phynumberToSet = dec.deserializeOctetString();
		phynumberToRecv = dec.deserializeOctetString();
		bigTSInfoList = dec.deserializeOctetString();
		subTSInfoScope = dec.deserializeOctetString();
		groupIDToRecv = dec.deserializeInteger();
		
		// Closes the SEQUENCE opened above, matched by its number.
		dec.finishedBy(seq_nr);
		
	}
	
	/**
	 * Prints each field on its own line indented by indent + 2 spaces, ending every line but the
	 * last with a comma, then the closing brace at indent spaces with no newline after it, so the
	 * caller decides what follows; with indent 0 the fields start at column 2.
	 */
	public void print(PrintStream os, int indent) {

		os.println("{ -- SEQUENCE --");
		
		for(int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("devID = ");
		os.print(devID.toString());
		os.println(',');
		
		for(int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("vrID = ");
		os.print(vrID.toString());
		os.println(',');
		
		for(int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		
		os.print("position = ");
		os.print(FStruFormat.convertToString(position));
		os.println(',');
		
		for(int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		
		os.print("ifName = ");
		os.print(FStruFormat.convertToString(ifName));
		os.println(',');
		
		for(int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("ifFdn = ");
		os.print(FStruFormat.convertToString(ifFdn));
		os.println(',');
		
		for(int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		
		os.print("freeTS = ");
		os.print(FStruFormat.convertToString(freeTS));
		os.println(',');
		
		for(int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		
		os.print("groupIDToSet = ");
		os.print(FStruFormat.convertToString(groupIDToSet));
		os.println(',');
		
		for(int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("countofphy = ");
		os.print(countofphy.toString());
		os.println(',');
		
		for(int i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("phynumberToSet = ");
		os.print(FStruFormat.convertToString(phynumberToSet));
		os.println(',');

		for(int i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("phynumberToRecv = ");
		os.print(FStruFormat.convertToString(phynumberToRecv));
		os.println(',');
		
		for(int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("bigTSInfoList = ");
		os.print(FStruFormat.convertToString(bigTSInfoList));
		os.println(',');
		
		for(int i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("subTSInfoScope = ");
		os.print(FStruFormat.convertToString(subTSInfoScope));
		os.println(',');
		
		for(int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		// Last field: no comma, only a newline so the closing brace starts its own line.
		os.print("groupIDToRecv = ");
		os.print(groupIDToRecv.toString());
		
		os.println();
		for(int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	
	public void print(PrintStream os) {
		print(os, 0);
	}
	
	
	
	/**
	 * Renders print(os, 0) into an in-memory buffer, writing and decoding with the platform
	 * default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream           ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	

}
