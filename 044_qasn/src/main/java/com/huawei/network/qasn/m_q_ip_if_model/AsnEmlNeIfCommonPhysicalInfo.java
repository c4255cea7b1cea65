/*
 * Carries an interface's speed and MAC address as two raw byte arrays and encodes them as a
 * sequence of two octet strings, both required. serialize writes iSpeed then strMacAddr, and
 * deserialize must read them back in that same order. print shows each array through
 * FStruFormat.convertToString.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlNeIfCommonPhysicalInfo implements FStruct
{
  public byte[] iSpeed; // OCTET STRING
  public byte[] strMacAddr; // OCTET STRING



  public AsnEmlNeIfCommonPhysicalInfo ()
  {
  }


  /**
   * Copies both arrays into new ones so the copy shares no storage with arg; both of arg's arrays
   * must be non-null, or this throws NullPointerException.
   */
  public AsnEmlNeIfCommonPhysicalInfo (AsnEmlNeIfCommonPhysicalInfo arg)
  {
    iSpeed = new byte[arg.iSpeed.length];
    System.arraycopy (arg.iSpeed, 0, iSpeed, 0, arg.iSpeed.length);
    strMacAddr = new byte[arg.strMacAddr.length];
    System.arraycopy (arg.strMacAddr, 0, strMacAddr, 0, arg.strMacAddr.length);
  }


  /**
   * Serializes AsnEmlNeIfCommonPhysicalInfo.
   *
   * @param enc  Encoder instance that is used
   * @exception FStruException  if coding fails
   */
  public void serialize(Encoder enc) throws FStruException
  {
	int seq_nr;

	seq_nr = enc.serializeSequence();
	// Neither array is checked for null before encoding, so both must be set before serialize is
	// called.
	enc.serializeOctetString(iSpeed);
	enc.serializeOctetString(strMacAddr);
	enc.finishedBy(seq_nr);
  }


  /**
   * deserializes AsnEmlNeIfCommonPhysicalInfo. 
   *
   * @param dec  Decoder instance that is used
   * @exception FStruException  if decoding fails
   */
  public void deserialize(Decoder dec) throws FStruException
  {
	int seq_nr;

	seq_nr = dec.deserializeSequence();
	// Each field is replaced by the decoded array, and the read order must mirror serialize.
	iSpeed  = dec.deserializeOctetString();
	strMacAddr  = dec.deserializeOctetString();
	dec.finishedBy(seq_nr);
  }


  /**
   * Unlike the optional parts of other records, both lines are always printed, the first ending in
   * a comma and the second in a newline.
   */
  public void print (PrintStream os, int indent)
  {
    os.println ("{ -- SEQUENCE --");
    for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
    os.print ("iSpeed = ");
    os.print (FStruFormat.convertToString (iSpeed));
    os.println (',');
    for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
    os.print ("strMacAddr = ");
    os.print (FStruFormat.convertToString (strMacAddr));
    os.println ();
    for( int ii = 0; ii < indent; ii++ ) os.print( ' ' );
    os.print ('}');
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
