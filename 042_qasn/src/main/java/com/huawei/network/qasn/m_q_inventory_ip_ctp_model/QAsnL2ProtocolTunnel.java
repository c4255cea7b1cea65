package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This is the java class that implements the ASN.1 type L2ProtocolTunnel
 */

public class QAsnL2ProtocolTunnel implements FStruct
{
  /**
   * Mandatory field, but it starts as null. serialize passes it to the encoder unchecked, and the
   * copy constructor dereferences it.
   */
  public byte[] protocol; /*berCardinality(1)*/

  public int action; /*berCardinality(1)*/

  public Integer poOperType; /*berCardinality(0..1)*/

/**
 * The default constructor
 */
  public QAsnL2ProtocolTunnel()
  {
    protocol = null;
    action = -1;
    poOperType = null;
  }

/**
 * A copy constructor
 */
  public QAsnL2ProtocolTunnel( QAsnL2ProtocolTunnel source )
  {
    
    // The copy constructor requires source.protocol to be non-null. It copies the array so the two
    // objects don't share bytes.
    protocol = new byte[source.protocol.length];
    System.arraycopy(source.protocol,0,protocol,0,source.protocol.length);
    
    action = source.action;
    
    if( source.poOperType != null)
    {
      poOperType = source.poOperType;
    }
  }

/**
 * The serialize method
 */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    /*berCardinality(1)*/
    enc.serializeOctetString(protocol);
    /*berCardinality(1)*/
    enc.serializeInteger(BigInteger.valueOf(action));
    if( poOperType != null )
    {
       /*berCardinality(0..1)*/
       enc.setNextImplicit(Encoder.buildTag(2,0));
        enc.serializeInteger(BigInteger.valueOf(poOperType.intValue()));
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
    protocol = dec.deserializeOctetString();
    /*berCardinality(1)*/
    BigInteger actionValue =   dec.deserializeInteger();
    if ( null != actionValue )
    {
      action = actionValue.intValue();
    }
    
    // When tag [0] is absent, poOperType keeps its prior value, which is null on a new object.
    if ( !dec.isNextOptional(Decoder.buildTag(2,0)))
    {
      /*berCardinality(0..1)*/
      poOperType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,0));
      BigInteger operTypeValue =   dec.deserializeInteger();
      if ( null != operTypeValue )
      {
        poOperType = operTypeValue.intValue();
      }
    }
    dec.finishedBy(seq_nr);
  }

/*
* The print method to print
* @param os: The stream to print to
* @param indent: int value of the indent
*/
  public void print(java.io.PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    
  for(int ii=0;ii < (indent+2);ii++) os.print(' ');
    os.print("protocol = ");
    os.print(FStruFormat.convertToString(protocol));
    os.println(',');
    
  for(int ii=0;ii < (indent+2);ii++) os.print(' ');
    os.print("action = ");
    os.print(action);
    os.println(',');
    if(poOperType != null)
    {
    
     for(int ii=0;ii < (indent+2);ii++) os.print(' ');
     os.print("poOperType = ");
     os.print(poOperType.toString());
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
    java.io.ByteArrayOutputStream baos=new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps=new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
