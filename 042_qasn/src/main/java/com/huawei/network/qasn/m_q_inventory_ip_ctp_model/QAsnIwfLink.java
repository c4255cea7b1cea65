/*
 * Holds four required integers and one optional integer as a record, encoded and decoded through
 * the Encoder and Decoder and printed as indented text. The four required values are written
 * without tags and are matched by position only. Swapping two lines in serialize or in deserialize
 * alone would swap the values without any error. The optional poCompOperMask travels under
 * implicit tag (2,0) and is written only when it is non-null.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This is the java class that implements the ASN.1 type IwfLink
 */

public class QAsnIwfLink implements FStruct
{
  public int srcVpi; /*berCardinality(1)*/

  public int srcVci; /*berCardinality(1)*/

  public int snkPeVID; /*berCardinality(1)*/

  public int snkCeVID; /*berCardinality(1)*/

  public Integer poCompOperMask; /*berCardinality(0..1)*/

/**
 * The default constructor
 */
  public QAsnIwfLink()
  {
    // The required fields start at -1, and each keeps that value if decoding yields a null integer
    // for it.
    srcVpi = -1;
    srcVci = -1;
    snkPeVID = -1;
    snkCeVID = -1;
    poCompOperMask = null;
  }

/**
 * A copy constructor
 */
  public QAsnIwfLink( QAsnIwfLink source )
  {
    
    srcVpi = source.srcVpi;
    
    srcVci = source.srcVci;
    
    snkPeVID = source.snkPeVID;
    
    snkCeVID = source.snkCeVID;
    
    // The Integer is shared with the source; a null source value leaves this field null.
    if( source.poCompOperMask != null)
    {
      poCompOperMask = source.poCompOperMask;
    }
  }

/**
 * The serialize method
 */
  public void serialize(Encoder enc) throws FStruException
  {
    // The returned number ties this call to the closing finishedBy, which must come after all five
    // fields.
    int seq_nr = enc.serializeSequence();
    /*berCardinality(1)*/
    enc.serializeInteger(BigInteger.valueOf(srcVpi));
    /*berCardinality(1)*/
    enc.serializeInteger(BigInteger.valueOf(srcVci));
    /*berCardinality(1)*/
    enc.serializeInteger(BigInteger.valueOf(snkPeVID));
    /*berCardinality(1)*/
    enc.serializeInteger(BigInteger.valueOf(snkCeVID));
    // A null mask writes nothing, so the decoder sees only the four untagged integers.
    if(poCompOperMask != null)
    {
       /*berCardinality(0..1)*/
       enc.setNextImplicit(Encoder.buildTag(2,0));
        enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

/*
*The deserialize method
*/
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    /*berCardinality(1)*/
    BigInteger srcVpiValue =   dec.deserializeInteger();
    // A null result skips the assignment and keeps the old value; intValue keeps only the low 32
    // bits, for example 2^32+1 becomes 1.
    if ( null != srcVpiValue )
    {
      srcVpi = srcVpiValue.intValue();
    }
    
    /*berCardinality(1)*/
    BigInteger srcVciValue =   dec.deserializeInteger();
    if ( null != srcVciValue )
    {
      srcVci = srcVciValue.intValue();
    }
    
    /*berCardinality(1)*/
    BigInteger snkPeVidValue =   dec.deserializeInteger();
    if ( null != snkPeVidValue )
    {
      snkPeVID = snkPeVidValue.intValue();
    }
    
    /*berCardinality(1)*/
    BigInteger snkCeVidValue =   dec.deserializeInteger();
    if ( null != snkCeVidValue )
    {
      snkCeVID = snkCeVidValue.intValue();
    }
    
    // The mask is read only when isNextOptional reports false for tag 0; otherwise poCompOperMask
    // is left as it was.
    if (!dec.isNextOptional(Decoder.buildTag(2,0)))
    {
       /*berCardinality(0..1)*/
      poCompOperMask = new Integer(0);
      // poCompOperMask was set to 0 just above, so a null decoded integer leaves it at 0 and not
      // null.
      dec.setNextImplicit(Decoder.buildTag(2,0));
      BigInteger compOperMaskValue =   dec.deserializeInteger();
      if ( null != compOperMaskValue )
      {
        poCompOperMask = compOperMaskValue.intValue();
      }
    }
    // Closes the sequence with the number from deserializeSequence.
    dec.finishedBy(seq_nr);
  }

/*
* The print method to print
* @param os: The stream to print to
* @param indent: int value of the indent
*/
  public void print(java.io.PrintStream os, int indent)
  {
    // Each field line is indented by indent+2, and the closing brace by indent without a newline,
    // so callers control what follows it.
    os.println("{ -- SEQUENCE --");
    
  for(int ii=0;ii < (indent+2);ii++) os.print(' ');
    os.print("srcVpi = ");
    os.print(srcVpi);
    os.println(',');
    
  for(int ii=0;ii < (indent+2);ii++) os.print(' ');
    os.print("srcVci = ");
    os.print(srcVci);
    os.println(',');
    
  for(int ii=0;ii < (indent+2);ii++) os.print(' ');
    os.print("snkPeVID = ");
    os.print(snkPeVID);
    os.println(',');
    
  for(int ii=0;ii < (indent+2);ii++) os.print(' ');
    os.print("snkCeVID = ");
    os.print(snkCeVID);
    os.println(',');
    
    if(poCompOperMask != null)
    {
       for(int ii=0;ii < (indent+2);ii++) os.print(' ');
       os.print("poCompOperMask = ");
       os.print(poCompOperMask.toString());
       // poCompOperMask ends the block, so its line has no comma.
       os.println();
    }
    for(int ii=0;ii < indent;ii++) os.print(' ');
    os.print('}');
  }

/*
* The nonparametric method to print
*/
  public void print(java.io.PrintStream os)
  {
    print(os,0);
  }

/*
* This method return a string representation of the PDU.
*/
  public String toString()
  {
    // print fills a memory buffer; closing the stream flushes it before the String is built with
    // the default charset.
    java.io.ByteArrayOutputStream baos=new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps=new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
