package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The int is carried unchecked; this enum defines no UNDEFINE constant, so a default instance
 * holds 0, which is none of the listed values.
 */
public class AsnEmlNeIfCposFrameFormatEnum implements FStruct
{
  public int value; // VALUE

  public static final int SDH = 1;
  public static final int SONET = 2;
  public static final int G751_ADM = 3;
  public static final int G751_PLCP = 4;
  public static final int G832_ADM = 5;



  public AsnEmlNeIfCposFrameFormatEnum()
    
  {
  }


  public AsnEmlNeIfCposFrameFormatEnum (int arg)
  {
    value = arg;
  }


  public AsnEmlNeIfCposFrameFormatEnum (AsnEmlNeIfCposFrameFormatEnum arg)
  {
    value = arg.value;
  }


  /**
   * Serializes AsnEmlNeIfCposFrameFormatEnum.
   *
   * @param enc  Encoder instance that is used
   * @exception FStruException  if coding fails
   */
  public void serialize(Encoder enc) throws FStruException
  {
	enc.serializeEnumeration(value);
  }


  /**
   * deserializes AsnEmlNeIfCposFrameFormatEnum. 
   *
   * @param dec  Decoder instance that is used
   * @exception FStruException  if decoding fails
   */
  public void deserialize(Decoder dec) throws FStruException
  {
	// Any decoded number is accepted, including ones outside SDH to G832_ADM.
	value = dec.deserializeEnumeration();
  }


  /**
   * indent is unused; only the raw number is printed.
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
