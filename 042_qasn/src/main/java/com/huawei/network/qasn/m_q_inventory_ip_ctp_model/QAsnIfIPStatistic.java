/*
 * Holds one required integer and two optional integers as a record, written and read through the
 * Encoder and Decoder and printed as indented text. The required value is written first without a
 * tag. Each optional value follows under implicit tag (2,0) or (2,1), but only when it is
 * non-null, and deserialize reads them back in that same order. A null value marks an absent
 * optional value, and -1 is the starting required value.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This is the java class that implements the ASN.1 type IfIPStatistic
 */

public class QAsnIfIPStatistic implements FStruct
{
  public int ifIpStatiEnable; /*berCardinality(1)*/

  public Integer ifIpStatiMode; /*berCardinality(0..1)*/

  public Integer poExAttrList; /*berCardinality(0..1)*/

/**
 * The default constructor
 */
  public QAsnIfIPStatistic()
  {
    // -1 remains if deserialize receives a null integer for this field.
    ifIpStatiEnable = -1;
    ifIpStatiMode = null;
    poExAttrList = null;
  }

/**
 * A copy constructor
 */
  public QAsnIfIPStatistic( QAsnIfIPStatistic source )
  {
    
    ifIpStatiEnable = source.ifIpStatiEnable;
    
    // The Integer object is shared with the source; a null source value leaves this field null.
    if( source.ifIpStatiMode != null)
    {
      ifIpStatiMode = source.ifIpStatiMode;
    }
    
    if( source.poExAttrList != null)
    {
      poExAttrList = source.poExAttrList;
    }
  }

/**
 * The serialize method
 */
  public void serialize(Encoder enc) throws FStruException
  {
    // This number must be passed to finishedBy once both optional values have been handled.
    int seq_nr = enc.serializeSequence();
    /*berCardinality(1)*/
    enc.serializeInteger(BigInteger.valueOf(ifIpStatiEnable));
    // Only non-null optional values are written, so a null value produces no bytes and no tag.
    if(ifIpStatiMode != null)
    {
       /*berCardinality(0..1)*/
      enc.setNextImplicit(Encoder.buildTag(2,0));
           enc.serializeInteger(BigInteger.valueOf(ifIpStatiMode.intValue()));
    }
    if(poExAttrList != null)
    {
      /*berCardinality(0..1)*/
      enc.setNextImplicit(Encoder.buildTag(2,1));
        enc.serializeInteger(BigInteger.valueOf(poExAttrList.intValue()));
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
    BigInteger ifIpStatiEnableValue =   dec.deserializeInteger();
    // A null result keeps the earlier value, which is -1 on a new instance; intValue truncates to
    // 32 bits, so 2^32+3 becomes 3.
    if ( null != ifIpStatiEnableValue )
    {
      ifIpStatiEnable = ifIpStatiEnableValue.intValue();
    }
    // The value is read only when isNextOptional reports false for tag 0; otherwise ifIpStatiMode
    // keeps its prior content, even on a reused instance.
    if (!dec.isNextOptional(Decoder.buildTag(2,0)))
    {
      /*berCardinality(0..1)*/
      ifIpStatiMode = new Integer(0);
      // The 0 set just above stays when the decoded integer is null, so the field is non-null
      // after this branch.
      dec.setNextImplicit(Decoder.buildTag(2,0));
      BigInteger ifIpStatiModeValue =   dec.deserializeInteger();
      if ( null != ifIpStatiModeValue )
      {
        ifIpStatiMode = ifIpStatiModeValue.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,1)))
    {
      /*berCardinality(0..1)*/
        poExAttrList = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2,1));
        BigInteger poExAttrListValue =   dec.deserializeInteger();
        if ( null != poExAttrListValue )
        {
          poExAttrList = poExAttrListValue.intValue();
        }
    }
    // Ends the sequence begun by deserializeSequence, using the same number.
    dec.finishedBy(seq_nr);
  }

/*
* The print method to print
* @param os: The stream to print to
* @param indent: int value of the indent
*/
  public void print(java.io.PrintStream os, int indent)
  {
    // Field lines are indented by indent+2, and the closing brace by indent with no newline after
    // it.
    os.println("{ -- SEQUENCE --");
    
  for(int ii=0;ii < (indent+2);ii++) os.print(' ');
    os.print("ifIpStatiEnable = ");
    os.print(ifIpStatiEnable);
    os.println(',');
    
    if(ifIpStatiMode != null)
    {
       for(int ii=0;ii < (indent+2);ii++) os.print(' ');
       os.print("ifIpStatiMode = ");
       os.print(ifIpStatiMode.toString());
       os.println(',');
    }
    if(poExAttrList != null)
    {
       for(int ii=0;ii < (indent+2);ii++) os.print(' ');
       os.print("poExAttrList = ");
       os.print(poExAttrList.toString());
       // The final field's line carries no comma.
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
    // Captures print's output in memory; close flushes the stream before the bytes are converted
    // with the default charset.
    java.io.ByteArrayOutputStream baos=new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps=new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
