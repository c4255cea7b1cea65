package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN.1 ENUMERATED encoded as a bare int; value is not checked against the two named constants.
 */
public class AsnDeviceCategory implements FStruct
{

  /**
   * Mapping constants for enumerated values of ASN.1 object
   */
public static final int INORMALDEVICE  = 0;
  /**
   * Mapping constants for enumerated values of ASN.1 object
   */
public static final int IVRPV8DEVICE  = 1;

    /**
   * Enumerated value of the ASN.1 object
   */
  public int value;



  /**
   * Constructor: Initialize member variable
   *<p>
   */
  public AsnDeviceCategory()
  {
      return;
  }

  /**
   * Constructor: initialize enumerated type
   *<p>
   */
  public AsnDeviceCategory(int arg)
  {
      value = arg;
  }

  /**
   * Copy constructor
   *<p>
   */
  public AsnDeviceCategory(AsnDeviceCategory arg)
  {

      value = arg.value;
    
    
    
  }

 

  /**
   * Method to serialize struct
   */
  public void serialize(Encoder enc) throws FStruException
  {
    // Any int is written as it is, including values other than the defined constants.
    enc.serializeEnumeration(value);

  }

  /**
   * Method to deserialize struct
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    // The decoded value is stored unvalidated, so unknown enumerations pass through to callers.
    value = dec.deserializeEnumeration();

  }

  /**
   * Method to print out textual representation of the object
   */
  public void print(PrintStream os, int indent)
  {
    // Prints only the number; indent is unused because the value sits on one line.
    os.print(value);
  }

  /**
   * Method to send textual representation of the object to the given stream
   */
  public void print(PrintStream os) { print(os, 0); };

  /**
   * Method to return textual representation of the object
   */
  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
