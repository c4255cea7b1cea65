/*
 * Describes one query item: a monitored-object ID, a period, start and end times as octet strings,
 * and a list of small-integer event IDs. These are encoded in that order as one sequence.
 * deserialize reads the same order into the existing moID and eventIDList objects and replaces
 * period and the time arrays. The copy constructor duplicates the arrays and nested objects, and
 * print nests each member two spaces deeper.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPfmMoEidMML implements FStruct {
 	public QAsnPfmMonObjIDMML moID;
  	public BigInteger period;
  	public byte[] startTime;
  	public byte[] endTime;
  	public QAsnTinyIntList eventIDList;
  
  	public QAsnPfmMoEidMML() {
	    // Only the two nested objects are built; period, startTime and endTime stay null until
	    // they are set or decoded.
	    moID = new QAsnPfmMonObjIDMML();
	    eventIDList = new QAsnTinyIntList();
  	}
  	
  	public QAsnPfmMoEidMML(QAsnPfmMoEidMML arg){
  		moID = new QAsnPfmMonObjIDMML(arg.moID);
  		// period is shared because BigInteger is immutable; the time arrays below are copied, and
  		// arg must have both set or this throws NullPointerException.
  		period = arg.period;
  		startTime = new byte[arg.startTime.length];
  		System.arraycopy(arg.startTime, 0, startTime, 0, arg.startTime.length);
  		endTime = new byte[arg.endTime.length];
  		System.arraycopy(arg.endTime, 0, endTime, 0, arg.endTime.length);
  		eventIDList = new QAsnTinyIntList(arg.eventIDList);
  	}
	  
  	public void serialize(Encoder enc) throws FStruException {
	   int seq_nr = enc.serializeSequence();
	   moID.serialize(enc);
	   enc.serializeInteger(period);
	   enc.serializeOctetString(startTime);
	   enc.serializeOctetString(endTime);
	   // The event list writes its own nested container inside this sequence, before the outer one
	   // is closed.
	   eventIDList.serialize(enc);
	   enc.finishedBy(seq_nr);
	}
	  
	public void deserialize(Decoder dec) throws FStruException {
	    int seq_nr = dec.deserializeSequence();
	    moID.deserialize(dec);
	    // Decoded values replace these fields directly, and a null from the decoder is stored as
	    // is.
	    period = dec.deserializeInteger();
	    startTime = dec.deserializeOctetString();
	    endTime = dec.deserializeOctetString();
	    // moID and eventIDList decode into the objects already held rather than into fresh ones.
	    eventIDList.deserialize(dec);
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
	    for (int ii = 0; ii < indent + 2; ii++) {
	    	os.print(' ');
	    }
	    os.print("period = ");
	    // period must be non-null here, because print calls toString on it.
	    os.print(period.toString());
	    os.println(',');
	    for (int ii = 0; ii < indent + 2; ii++) {
	    	os.print(' ');
	    }
	    os.print("startTime = ");
	    os.print(FStruFormat.convertToString(startTime));
	    os.println(',');
	    for (int ii = 0; ii < indent + 2; ii++) {
	    	os.print(' ');
	    }
	    os.print("endTime = ");
	    os.print(FStruFormat.convertToString(endTime));
	    os.println(',');
	    for (int ii = 0; ii < indent + 2; ii++) {
	    	os.print(' ');
	    }
	    os.print("eventIDList = ");
	    eventIDList.print(os, indent + 2);
	    os.println();
	    for (int ii = 0; ii < indent; ii++) {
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
