package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Holds one ASN.1 ENUMERATED value as a plain int; nothing checks it against the constants below,
 * so any decoded number is kept as is.
 */
public class AsnEmlNeIfClockModeEnum implements FStruct
{
  public int value; // VALUE

  /**
   * UNDEFINE is never set by this class; the no-argument constructor leaves value at 0, which
   * matches none of these constants.
   */
  public static final int UNDEFINE = -1;
  public static final int MASTER = 1;
  public static final int SLAVE = 2;



  public AsnEmlNeIfClockModeEnum()
    
  {
  }


  public AsnEmlNeIfClockModeEnum (int arg)
  {
    value = arg;
  }


  public AsnEmlNeIfClockModeEnum (AsnEmlNeIfClockModeEnum arg)
  {
    value = arg.value;
  }


  /**
   * Serializes AsnEmlNeIfClockModeEnum.
   *
   * @param enc  Encoder instance that is used
   * @exception FStruException  if coding fails
   */
  public void serialize(Encoder enc) throws FStruException
  {
	enc.serializeEnumeration(value);
  }


  /**
   * deserializes AsnEmlNeIfClockModeEnum. 
   *
   * @param dec  Decoder instance that is used
   * @exception FStruException  if decoding fails
   */
  public void deserialize(Decoder dec) throws FStruException
  {
	value = dec.deserializeEnumeration();
  }


  /**
   * indent is ignored because a single number needs no line layout; it keeps the signature shared
   * with SEQUENCE types that nest.
   */
  public void print (PrintStream os, int indent)
  {
    os.print (value);
  }


  public void print (PrintStream os)
  {
    print (os, 0);
  }


  /**
   * Gets the structure as a string.
   *
   * @return  string representation
   */
  public String toString ()
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
    java.io.PrintStream ps = new java.io.PrintStream (baos);
    print (ps);
    ps.close ();
    return baos.toString ();
  }
}
