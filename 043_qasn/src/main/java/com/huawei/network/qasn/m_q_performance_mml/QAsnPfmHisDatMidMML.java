/*
 * Holds one record: a monitored-object ID, a period, five octet strings and an event ID. These are
 * encoded in that fixed order as one sequence. serialize and deserialize must list the fields
 * identically, because the decoder reads them by position. The copy constructor duplicates the
 * byte arrays and the ID, and print writes each field on its own line, with the octet strings
 * rendered by FStruFormat.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

//historical data
public class QAsnPfmHisDatMidMML implements FStruct {
	public QAsnPfmMonObjIDMML moID;
	public BigInteger period;
	/**
	 * The byte fields are raw octet strings and stay null until deserialize or a caller sets them.
	 */
	public byte[] data;
	public byte[] pmlocation;
	public byte[] perfunit;
	public byte[] intervalstatus;
	public byte[] time;
	public BigInteger eventID;
	
	public QAsnPfmHisDatMidMML(){
		// Only moID is created; period, eventID and every byte array stay null, so the object must
		// be filled before the copy constructor or print uses it.
		moID = new QAsnPfmMonObjIDMML();
	}
	
	public QAsnPfmHisDatMidMML(QAsnPfmHisDatMidMML arg){
		moID = new QAsnPfmMonObjIDMML(arg.moID);
		// BigInteger is immutable, so period and eventID are shared with arg rather than copied.
		period = arg.period;
		// Each array gets a fresh copy, so later writes to arg's bytes don't reach this object; a
		// null array in arg throws NullPointerException here.
		data = new byte[arg.data.length];
		System.arraycopy(arg.data, 0, data, 0, arg.data.length);
		pmlocation = new byte[arg.pmlocation.length];
		System.arraycopy(arg.pmlocation, 0, pmlocation, 0, arg.pmlocation.length);
		perfunit = new byte[arg.perfunit.length];
		System.arraycopy(arg.perfunit, 0, perfunit, 0, arg.perfunit.length);
		intervalstatus = new byte[arg.intervalstatus.length];
		System.arraycopy(arg.intervalstatus, 0, intervalstatus, 0, arg.intervalstatus.length);
		time = new byte[arg.time.length];
		System.arraycopy(arg.time, 0, time, 0, arg.time.length);
		eventID = arg.eventID;
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		moID.serialize(enc);
		enc.serializeInteger(period);
		enc.serializeOctetString(data);
		enc.serializeOctetString(pmlocation);
		enc.serializeOctetString(perfunit);
		enc.serializeOctetString(intervalstatus);
		enc.serializeOctetString(time);
		enc.serializeInteger(eventID);
		enc.finishedBy(seq_nr);
	}
	  
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
	    // moID decodes its own nested content first, matching its place in serialize.
	    moID.deserialize(dec);
	    // There is no null check here, unlike the int fields elsewhere: if the decoder returns
	    // null, period becomes null.
	    period = dec.deserializeInteger();
	    data = dec.deserializeOctetString();
	    pmlocation = dec.deserializeOctetString();
	    perfunit = dec.deserializeOctetString();
	    intervalstatus = dec.deserializeOctetString();
	    time = dec.deserializeOctetString();
	    eventID = dec.deserializeInteger();
	    dec.finishedBy(seq_nr);
	}
	  
	public void print(java.io.PrintStream os,int indent){
		os.println("{ -- SEQUENCE --");
	    for (int ii = 0; ii < indent + 2; ii++) {
	    	os.print(' ');
	    }
	    os.print("moID = ");
	    moID.print(os, indent + 2);
	    os.println(',');
	    for(int ii = 0;ii < indent + 2;ii ++){
	    	os.print(' ');
	    }
	    os.print("period = ");
	    // print calls toString on period and eventID, so both must be non-null by this point.
	    os.print(period.toString());
	    os.println(',');
	    for(int ii = 0;ii < indent + 2;ii ++){
	    	os.print(' ');
	    }
	    os.print("data = ");
	    // FStruFormat.convertToString turns the raw bytes into printable text.
	    os.print(FStruFormat.convertToString(data));
	    os.println(',');
	    for(int ii = 0;ii < indent + 2;ii ++){
	    	os.print(' ');
	    }
	    os.print("pmlocation = ");
	    os.print(FStruFormat.convertToString(pmlocation));
	    os.println(',');
	    for(int ii = 0;ii < indent + 2;ii ++){
	    	os.print(' ');
	    }
	    os.print("perfunit = ");
	    os.print(FStruFormat.convertToString(perfunit));
	    os.println(',');
	    for(int ii = 0;ii < indent + 2;ii ++){
	    	os.print(' ');
	    }
	    os.print("intervalstatus = ");
	    os.print(FStruFormat.convertToString(intervalstatus));
	    os.println(',');
	    for(int ii = 0;ii < indent + 2;ii ++){
	    	os.print(' ');
	    }
	    os.print("time = ");
	    os.print(FStruFormat.convertToString(time));
	    os.println(',');
	    for(int ii = 0;ii < indent + 2;ii ++){
	    	os.print(' ');
	    }
	    os.print("eventID = ");
	    os.print(eventID.toString());
	    os.println();
	    for(int ii = 0;ii < indent;ii ++){
	    	os.print(' ');
	    }
	    os.print('}');
    }
  
	public void print(java.io.PrintStream os) {
		print(os, 0);
	}
  
	public String toString(){
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
}
