/*
 * Maps a one-member response, holding an integer result, to and from an encoded SEQUENCE and
 * prints it as indented text. serialize wraps the result in its own sequence, and deserialize
 * reads it back from the same layout. The result is kept as a BigInteger, so no value is narrowed.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAsonAlarmRptRsp implements FStruct{

	/**
	 * null after default construction. deserialize overwrites it with whatever the decoder
	 * returns.
	 */
	public BigInteger result ;
    
	public QAsnAsonAlarmRptRsp () {
  		result = null;
  	}

  	public QAsnAsonAlarmRptRsp ( QAsnAsonAlarmRptRsp a ) {
  		// Sharing the BigInteger is enough for a copy, because BigInteger is immutable.
  		result = a.result;
  	}

	public void serialize (Encoder enc) throws FStruException {
    	int seq_nr = enc.serializeSequence();
    	{
      		enc.serializeInteger(result);
    	}
    	enc.finishedBy(seq_nr);
  	}

  	public void deserialize (Decoder dec) throws FStruException {
    	int seq_nr = dec.deserializeSequence();
    	{
       		BigInteger bi = dec.deserializeInteger();
      		result = bi;
    	}
    	dec.finishedBy(seq_nr);
  	}

  	/**
  	 * Prints the result on one indented line, with no trailing comma because it is the only
  	 * member.
  	 */
  	public void print(PrintStream os, int indent) {
    	os.println("{ -- SEQUENCE --");
    	{
      		for(int ii = 0; ii < (indent+2); ii++) os.print(' ');
      		os.print("result = ");
      		os.print(result.toString());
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
