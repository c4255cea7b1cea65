/*
 * Holds an interface record with two required parts, oBaseInfo and oDevCapability, and two
 * optional ones, poPhysicalPtp and poTrunkInfo, encoded as one sequence. Fields are written and
 * read in a fixed order: oBaseInfo, poPhysicalPtp, oDevCapability, poTrunkInfo. Optional parts
 * carry implicit tags (2, 0) and (2, 1), while the required parts are written without a preset
 * tag. deserialize fills the required parts in place and creates an optional part only when its
 * tag is present.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilDevCapability;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfCposInfo implements FStruct
{
  /**
   * Both required parts are created here and used without null checks in every method, so they
   * must never be set to null.
   */
  public AsnEmlNeIfBaseInfo oBaseInfo = new AsnEmlNeIfBaseInfo (); // SEQUENCE
  public AsnEmlNeIfCposPhysicalPtp poPhysicalPtp = null; // SEQUENCE
  public AsnDmsUtilDevCapability oDevCapability = new AsnDmsUtilDevCapability (); // SEQUENCE
  /**
   * A second, optional record of the same base-info type, told apart from oBaseInfo by its
   * position and tag (2, 1).
   */
  public AsnEmlNeIfBaseInfo poTrunkInfo = null; // SEQUENCE



  public AsnEmlNeIfCposInfo ()
  {
  }


  /**
   * Deep copy: required parts are always copied, optional ones only when set in arg.
   */
  public AsnEmlNeIfCposInfo (AsnEmlNeIfCposInfo arg)
  {
    oBaseInfo = new AsnEmlNeIfBaseInfo (arg.oBaseInfo);
    if (arg.poPhysicalPtp != null)
    {
      poPhysicalPtp = new AsnEmlNeIfCposPhysicalPtp (arg.poPhysicalPtp);
    }
    oDevCapability = new AsnDmsUtilDevCapability (arg.oDevCapability);
    if (arg.poTrunkInfo != null)
    {
      poTrunkInfo = new AsnEmlNeIfBaseInfo (arg.poTrunkInfo);
    }
  }


  /**
   * Serializes AsnEmlNeIfCposInfo.
   *
   * @param enc  Encoder instance that is used
   * @exception FStruException  if coding fails
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr;

    seq_nr = enc.serializeSequence();
    oBaseInfo.serialize(enc);
    if (poPhysicalPtp != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2, 0));
      poPhysicalPtp.serialize(enc);
    }
    // Written between the two optional parts with no preset tag, so deserialize reads it at
    // exactly this point; moving it in one method alone breaks decoding.
    oDevCapability.serialize(enc);
    if (poTrunkInfo != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2, 1));
      poTrunkInfo.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }


  /**
   * deserializes AsnEmlNeIfCposInfo. 
   *
   * @param dec  Decoder instance that is used
   * @exception FStruException  if decoding fails
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr;

    seq_nr = dec.deserializeSequence();
    oBaseInfo.deserialize(dec);
    if (!dec.isNextOptional (Decoder.buildTag (2, 0)))
    {
      poPhysicalPtp = new AsnEmlNeIfCposPhysicalPtp();
      dec.setNextImplicit (Decoder.buildTag (2, 0));
      poPhysicalPtp.deserialize(dec);
    }
    oDevCapability.deserialize(dec);
    // Checked only after oDevCapability has been read, mirroring the write order.
    if (!dec.isNextOptional (Decoder.buildTag (2, 1)))
    {
      poTrunkInfo = new AsnEmlNeIfBaseInfo();
      dec.setNextImplicit (Decoder.buildTag (2, 1));
      poTrunkInfo.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }


  public void print (PrintStream os, int indent)
  {
    os.println ("{ -- SEQUENCE --");
    for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
    os.print ("oBaseInfo = ");
    oBaseInfo.print(os, indent + 2);
    os.println (',');
    if (poPhysicalPtp != null)
    {
      for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
      os.print ("poPhysicalPtp = ");
      poPhysicalPtp.print(os, indent + 2);
      os.println (',');
    }
    for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
    os.print ("oDevCapability = ");
    oDevCapability.print(os, indent + 2);
    os.println (',');
    // poTrunkInfo is printed last, so its line ends with a newline instead of a comma.
    if (poTrunkInfo != null)
    {
      for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
      os.print ("poTrunkInfo = ");
      poTrunkInfo.print(os, indent + 2);
      os.println ();
    }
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
