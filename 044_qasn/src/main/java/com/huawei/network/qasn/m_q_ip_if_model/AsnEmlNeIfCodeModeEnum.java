package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Wraps an ASN.1 ENUMERATED as a bare int; serialize and deserialize pass the number through
 * without checking it against AMI, HDB3 or B8ZS.
 */
public class AsnEmlNeIfCodeModeEnum implements FStruct
{
  public int value; // VALUE

  /**
   * A default-constructed instance holds 0, not UNDEFINE, since the field is never initialised to
   * -1.
   */
  public static final int UNDEFINE = -1;
  public static final int AMI = 1;
  public static final int HDB3 = 2;
  public static final int B8ZS = 3;



  public AsnEmlNeIfCodeModeEnum()
    
  {
  }


  public AsnEmlNeIfCodeModeEnum (int arg)
  {
    value = arg;
  }


  public AsnEmlNeIfCodeModeEnum (AsnEmlNeIfCodeModeEnum arg)
  {
    value = arg.value;
  }


  /**
   * Serializes AsnEmlNeIfCodeModeEnum.
   *
   * @param enc  Encoder instance that is used
   * @exception FStruException  if coding fails
   */
  public void serialize(Encoder enc) throws FStruException
  {
	enc.serializeEnumeration(value);
  }


  /**
   * deserializes AsnEmlNeIfCodeModeEnum. 
   *
   * @param dec  Decoder instance that is used
   * @exception FStruException  if decoding fails
   */
  public void deserialize(Decoder dec) throws FStruException
  {
	value = dec.deserializeEnumeration();
  }


  /**
   * Prints only the raw number; indent is unused here but kept so nested print calls can pass it
   * uniformly.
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
