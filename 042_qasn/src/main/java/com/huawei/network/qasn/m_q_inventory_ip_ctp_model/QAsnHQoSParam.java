/*
 * Holds one record of three required integers, two optional integers and two optional byte
 * strings. It converts the record to and from the Encoder and Decoder streams and to indented
 * text. serialize and deserialize must visit the fields in the same order, because the required
 * integers carry no tag and are matched by position alone. The optional fields carry implicit tags
 * built from (2,0) to (2,3). A null value marks an absent optional field, and -1 is the starting
 * value of each required integer.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This is the java class that implements the ASN.1 type HQoSParam
 */

public class QAsnHQoSParam implements FStruct
{
  public int iVlanType; /*berCardinality(1)*/

  public Integer poVlanID; /*berCardinality(0..1)*/

  public int cVlanLoBound; /*berCardinality(1)*/

  public int cVlanHiBound; /*berCardinality(1)*/

  public byte[] poPolicyIdentifier; /*berCardinality(0..1)*/

  public byte[] poPolicyGroupName; /*berCardinality(0..1)*/

  public Integer poCompOperMask; /*berCardinality(0..1)*/

/**
 * The default constructor
 */
  public QAsnHQoSParam()
  {
    // Each required field keeps -1 when deserialize gets a null integer for it, because the
    // assignment there is skipped.
    iVlanType = -1;
    poVlanID = null;
    cVlanLoBound = -1;
    cVlanHiBound = -1;
    poPolicyIdentifier = null;
    poPolicyGroupName = null;
    poCompOperMask = null;
  }

/**
 * A copy constructor
 */
  public QAsnHQoSParam( QAsnHQoSParam source )
  {
    
    iVlanType = source.iVlanType;
    
    // An Integer cannot change, so the copy shares the source's object; when the source field is
    // null, this field keeps Java's default null.
    if( source.poVlanID != null)
    {
      poVlanID = source.poVlanID;
    }
    
    cVlanLoBound = source.cVlanLoBound;
    
    cVlanHiBound = source.cVlanHiBound;
    
    if( source.poPolicyIdentifier != null)
    {
      // The bytes go into a new array, so writing to the copy's array leaves the source's array
      // unchanged.
      poPolicyIdentifier = new byte[source.poPolicyIdentifier.length];
      System.arraycopy(source.poPolicyIdentifier,0,poPolicyIdentifier,0,source.poPolicyIdentifier.length);
    }
    
    if( source.poPolicyGroupName != null)
    {
      poPolicyGroupName = new byte[source.poPolicyGroupName.length];
      System.arraycopy(source.poPolicyGroupName,0,poPolicyGroupName,0,source.poPolicyGroupName.length);
    }
    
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
    // The number returned identifies the open sequence and must be handed to finishedBy after the
    // last field is written.
    int seq_nr = enc.serializeSequence();
    /*berCardinality(1)*/
    enc.serializeInteger(BigInteger.valueOf(iVlanType));
    // An optional field is written only when it is non-null, under its own implicit tag so the
    // decoder can tell which fields are present; tags 0 to 3 follow field order.
    if(poVlanID != null)
    {
       /*berCardinality(0..1)*/
        enc.setNextImplicit(Encoder.buildTag(2,0));
           enc.serializeInteger(BigInteger.valueOf(poVlanID.intValue()));
    }
     /*berCardinality(1)*/
    enc.serializeInteger(BigInteger.valueOf(cVlanLoBound));
    /*berCardinality(1)*/
    enc.serializeInteger(BigInteger.valueOf(cVlanHiBound));
    if( poPolicyIdentifier != null )
    {
       /*berCardinality(0..1)*/
       enc.setNextImplicit(Encoder.buildTag(2,1));
        enc.serializeOctetString(poPolicyIdentifier);
    }
    if( poPolicyGroupName != null )
    {
      /*berCardinality(0..1)*/
      enc.setNextImplicit(Encoder.buildTag(2,2));
        enc.serializeOctetString(poPolicyGroupName);
    }
    if(poCompOperMask != null)
    {
       /* berCardinality(0..1)*/
       enc.setNextImplicit(Encoder.buildTag(2,3));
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
    BigInteger iVlanTypeValue =   dec.deserializeInteger();
    // A null result leaves the field at its earlier value, which is -1 on a fresh instance;
    // intValue keeps only the low 32 bits, so 2^32+7 becomes 7.
    if ( null != iVlanTypeValue )
    {
      iVlanType = iVlanTypeValue.intValue();
    }
    
    // An optional field is read only when isNextOptional reports false for its tag; otherwise the
    // field is not touched, so an instance decoded twice keeps optional values from the first
    // decode.
    if (!dec.isNextOptional(Decoder.buildTag(2,0)))
    {
        /*berCardinality(0..1)*/
        poVlanID = new Integer(0);
        // poVlanID was set to 0 just above, so a null decoded integer leaves it at 0 rather than
        // null and the field still counts as present.
        dec.setNextImplicit(Decoder.buildTag(2,0));
        BigInteger vlanIdValue =   dec.deserializeInteger();
        if ( null != vlanIdValue )
        {
          poVlanID = vlanIdValue.intValue();
        }
    }
     /*berCardinality(1)*/
    BigInteger cVlanLoBoundValue =   dec.deserializeInteger();
    if ( null != cVlanLoBoundValue )
    {
      cVlanLoBound = cVlanLoBoundValue.intValue();
    }
    /*berCardinality(1)*/
    BigInteger cVlanHiBoundValue =   dec.deserializeInteger();
    if ( null != cVlanHiBoundValue )
    {
      cVlanHiBound = cVlanHiBoundValue.intValue();
    }
    
    // The two byte-string fields use tags 1 and 2 and take the decoded array as is, with no null
    // check.
    if (!dec.isNextOptional(Decoder.buildTag(2,1)))
    {
        /*berCardinality(0..1)*/
        dec.setNextImplicit(Decoder.buildTag(2,1));
        poPolicyIdentifier = dec.deserializeOctetString();
    }
    
    if (!dec.isNextOptional(Decoder.buildTag(2,2)))
    {
        /*berCardinality(0..1)*/
        dec.setNextImplicit(Decoder.buildTag(2,2));
        poPolicyGroupName = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,3)))
    {
         /*berCardinality(0..1)*/
        poCompOperMask = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2,3));
        BigInteger compOperMaskValue =   dec.deserializeInteger();
        if ( null != compOperMaskValue )
        {
          poCompOperMask = compOperMaskValue.intValue();
        }
    }
    // Closes the sequence opened at the start, using the same number.
    dec.finishedBy(seq_nr);
  }

/*
* The print method to print
* @param os: The stream to print to
* @param indent: int value of the indent
*/
  public void print(java.io.PrintStream os, int indent)
  {
    // The opening brace goes wherever the caller left the cursor, each field line is indented by
    // indent+2, and the closing brace sits at indent with no trailing newline, so an enclosing
    // list can put a comma after it.
    os.println("{ -- SEQUENCE --");
    
  for(int ii=0;ii < (indent+2);ii++) os.print(' ');
    os.print("iVlanType = ");
    os.print(iVlanType);
    os.println(',');
    // Absent optional fields print no line at all.
    if(poVlanID != null)
    {
      for(int ii=0;ii < (indent+2);ii++) os.print(' ');
      os.print("poVlanID = ");
      os.print(poVlanID.toString());
      os.println(',');
    }
  for(int ii=0;ii < (indent+2);ii++) os.print(' ');
    os.print("cVlanLoBound = ");
    os.print(cVlanLoBound);
    os.println(',');
  for(int ii=0;ii < (indent+2);ii++) os.print(' ');
    os.print("cVlanHiBound = ");
    os.print(cVlanHiBound);
    os.println(',');
    if( poPolicyIdentifier != null)
    {
       for(int ii=0;ii < (indent+2);ii++) os.print(' ');
       os.print("poPolicyIdentifier = ");
       // Byte fields are printed through FStruFormat.convertToString instead of as an array
       // reference.
       os.print(FStruFormat.convertToString(poPolicyIdentifier));
       os.println(',');
    }
    if( poPolicyGroupName != null)
    {
       for(int ii=0;ii < (indent+2);ii++) os.print(' ');
       os.print("poPolicyGroupName = ");
       os.print(FStruFormat.convertToString(poPolicyGroupName));
       os.println(',');
    }
    if(poCompOperMask != null)
    {
       for(int ii=0;ii < (indent+2);ii++) os.print(' ');
       os.print("poCompOperMask = ");
       os.print(poCompOperMask.toString());
       // poCompOperMask is the last field, so its line ends without a comma.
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
    // Prints at the top level, with the closing brace at column 0.
    print(os,0);
  }

/*
* This method return a string representation of the PDU.
*/
  public String toString()
  {
    // print writes into a memory buffer, and closing the PrintStream flushes it before the bytes
    // become a String in the platform's default charset.
    java.io.ByteArrayOutputStream baos=new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps=new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
