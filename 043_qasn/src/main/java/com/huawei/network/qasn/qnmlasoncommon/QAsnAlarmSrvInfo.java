/*
 * Maps an alarm's service record to and from an encoded SEQUENCE of an alarm csn, a nested list of
 * service base records, and a service type, and prints it as indented text. All three members are
 * mandatory and are encoded and decoded in that fixed order. The nested list is created in the
 * default constructor and decoded in place, so a fresh instance is expected before deserialize is
 * called.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAlarmSrvInfo implements FStruct{
  	public BigInteger iAlarmCsn ;
  	/**
  	 * Never null after default construction, because it is encoded and printed unconditionally.
  	 */
  	public QAsnServiceBaseInfoList serviceInfoList ;
  	/**
  	 * -1 until it is decoded. The value is kept if the decoder yields no integer.
  	 */
  	public int iServiceType ;

  	public QAsnAlarmSrvInfo () {
  		iAlarmCsn = null;
  		serviceInfoList = new QAsnServiceBaseInfoList();
  		iServiceType = -1;
  	}

  	/**
  	 * The csn can be shared because BigInteger is immutable. The service list is rebuilt through
  	 * the list type's copy constructor.
  	 */
  	public QAsnAlarmSrvInfo ( QAsnAlarmSrvInfo a ) {
  		iAlarmCsn = a.iAlarmCsn;
    	serviceInfoList = new QAsnServiceBaseInfoList(a.serviceInfoList);
  		iServiceType = a.iServiceType;
  	}

  	public void serialize (Encoder enc) throws FStruException {
    	int seq_nr = enc.serializeSequence();
    	{
      		enc.serializeInteger(iAlarmCsn);
    	}
    	serviceInfoList.serialize(enc);
    	{
      		enc.serializeInteger(BigInteger.valueOf((long)(iServiceType) ));
    	}
    	enc.finishedBy(seq_nr);
  	}

  	public void deserialize (Decoder dec) throws FStruException {
    	int seq_nr = dec.deserializeSequence();
    	{
      		BigInteger bi = dec.deserializeInteger();
      		iAlarmCsn = bi;
    	}
    	// Decodes into the existing list, so elements are added after anything it already holds.
    	serviceInfoList.deserialize(dec);
    	{
      		BigInteger bi = dec.deserializeInteger();
      		// intValue keeps only the low 32 bits of a wider value.
      		if(null!=bi)iServiceType=(int)bi.intValue();
    	}
    	dec.finishedBy(seq_nr);
  	}

  	public void print(PrintStream os, int indent) {
    	os.println("{ -- SEQUENCE --");
    	{
      		for(int ii = 0; ii < (indent+2); ii++) os.print(' ');
      		os.print("iAlarmCsn = ");
      		os.print(iAlarmCsn.toString());
      		os.println(',');
    	}
    	{
      		for(int ii = 0; ii < (indent+2); ii++) os.print(' ');
      		os.print("serviceInfoList = ");
      		serviceInfoList.print(os,indent+2);
      		os.println(',');
    	}
    	{
      		for(int ii = 0; ii < (indent+2); ii++) os.print(' ');
      		os.print("iServiceType = ");
      		os.print(iServiceType);
      		os.println();
    	}
    	for(int ii = 0; ii < indent; ii++) os.print(' ');
    	os.print('}');
  	}

 	public void print(PrintStream os) {
    	print(os,0);
  	}

  	/**
   	* For debugging purpose. The String may be large.
   	*/
  	public String toString() {
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	PrintStream ps  = new PrintStream(baos);
    	print(ps);
    	ps.close();return baos.toString(); 
  	}
}
