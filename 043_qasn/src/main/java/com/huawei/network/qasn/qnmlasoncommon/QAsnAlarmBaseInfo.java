/*
 * Maps an alarm's base record to and from an encoded SEQUENCE of three integers and an octet
 * string, always in the same fixed order, and prints it as indented text. All four members are
 * mandatory: serialize writes each one unconditionally and deserialize reads each one in turn. The
 * two BigInteger members are passed through unchanged, while iFBType is narrowed to an int.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAlarmBaseInfo implements FStruct{
  	public BigInteger iAlarmCsn ;
  	public BigInteger iAlarmID ;
  	/**
  	 * -1 after default construction. deserialize leaves it unchanged if the decoder returns no
  	 * integer.
  	 */
  	public int iFBType ;
  	/**
  	 * Raw octets, kept as a byte array.
  	 */
  	public byte [] strFdn ;

  	public QAsnAlarmBaseInfo () {
  		iAlarmCsn = null;
  		iAlarmID = null;
  		iFBType = -1;
  		strFdn = null;
  	}

  	/**
  	 * The BigInteger fields can be shared because BigInteger is immutable. strFdn gets a fresh
  	 * array, so the copy does not see later byte changes made to the source.
  	 */
  	public QAsnAlarmBaseInfo ( QAsnAlarmBaseInfo a ) {
  		iAlarmCsn = a.iAlarmCsn;
  		iAlarmID = a.iAlarmID;
  		iFBType = a.iFBType;
    	strFdn = new byte [ a.strFdn.length ];
    	System.arraycopy(a.strFdn,0,strFdn,0,a.strFdn.length);
  	}

  	/**
  	 * The order here must match deserialize: csn, ID, FB type, then FDN bytes.
  	 */
  	public void serialize (Encoder enc) throws FStruException {
    	int seq_nr = enc.serializeSequence();
    	{
      		enc.serializeInteger(iAlarmCsn);
    	}
    	{
      		enc.serializeInteger(iAlarmID);
    	}
    	{
      		enc.serializeInteger(BigInteger.valueOf((long)(iFBType) ));
    	}
    	{
      		enc.serializeOctetString(strFdn);
    	}
    	enc.finishedBy(seq_nr);
  	}

  	public void deserialize (Decoder dec) throws FStruException {
    	int seq_nr = dec.deserializeSequence();
    	{
      		BigInteger bi = dec.deserializeInteger();
      		iAlarmCsn = bi;
    	}
    	{
      		BigInteger bi = dec.deserializeInteger();
      		iAlarmID = bi;
    	}
    	{
      		BigInteger bi = dec.deserializeInteger();
      		// intValue keeps only the low 32 bits of a wider value.
      		if(null!=bi)iFBType=(int)bi.intValue();
    	}
    	{
      		strFdn = dec.deserializeOctetString();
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
      		os.print("iAlarmID = ");
      		os.print(iAlarmID.toString());
      		os.println(',');
    	}
    	{
      		for(int ii = 0; ii < (indent+2); ii++) os.print(' ');
      		os.print("iFBType = ");
      		os.print(iFBType);
      		os.println(',');
    	}
    	{
      		for(int ii = 0; ii < (indent+2); ii++) os.print(' ');
      		os.print("strFdn = ");
      		// The bytes are rendered through FStruFormat rather than printed raw.
      		os.print(FStruFormat.convertToString(strFdn));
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
