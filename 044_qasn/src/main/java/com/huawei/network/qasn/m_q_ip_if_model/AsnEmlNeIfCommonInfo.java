/*
 * Holds one interface's common information as a sequence with a required oBaseInfo part and four
 * optional parts. It converts the record to and from the Encoder/Decoder stream and to indented
 * text. serialize writes oBaseInfo first, then each non-null optional part under its own implicit
 * tag, built from (2, 0) through (2, 3). deserialize reads in the same order and creates an
 * optional part only when the decoder reports that part's tag. Field order and tag numbers must
 * stay identical in both methods, or parts are read into the wrong field or rejected.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilDevCapability;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfCommonInfo implements FStruct
{
  /**
   * Required part: created at construction and dereferenced without a null check in serialize,
   * deserialize, print and the copy constructor, so setting it to null makes them throw
   * NullPointerException.
   */
  public AsnEmlNeIfBaseInfo oBaseInfo = new AsnEmlNeIfBaseInfo (); // SEQUENCE
  /**
   * The po-prefixed fields are optional: null means absent, and the part is then neither encoded
   * nor printed.
   */
  public AsnEmlNeIfCommonPhysicalInfo poIfCommonPhysicalInfo = null; // SEQUENCE
  public AsnEmlNeIfCommonLinkProtocolInfo poIfCommonLinkProtocolInfo = null; // SEQUENCE
  public AsnDmsUtilDevCapability poDevCapability = null; // SEQUENCE
  public AsnEmlNeIfEthCommonInfo poEthCommonInfo = null; // SEQUENCE



  public AsnEmlNeIfCommonInfo ()
  {
  }


  /**
   * Deep copy: each part is rebuilt through its own copy constructor, and optional parts that are
   * null in arg stay null here; arg itself must be non-null.
   */
  public AsnEmlNeIfCommonInfo (AsnEmlNeIfCommonInfo arg)
  {
    oBaseInfo = new AsnEmlNeIfBaseInfo (arg.oBaseInfo);
    if (arg.poIfCommonPhysicalInfo != null)
    {
      poIfCommonPhysicalInfo = new AsnEmlNeIfCommonPhysicalInfo (arg.poIfCommonPhysicalInfo);
    }
    if (arg.poIfCommonLinkProtocolInfo != null)
    {
      poIfCommonLinkProtocolInfo = new AsnEmlNeIfCommonLinkProtocolInfo (arg.poIfCommonLinkProtocolInfo);
    }
    if (arg.poDevCapability != null)
    {
      poDevCapability = new AsnDmsUtilDevCapability (arg.poDevCapability);
    }
    if (arg.poEthCommonInfo != null)
    {
      poEthCommonInfo = new AsnEmlNeIfEthCommonInfo (arg.poEthCommonInfo);
    }
  }


  /**
   * Serializes AsnEmlNeIfCommonInfo.
   *
   * @param enc  Encoder instance that is used
   * @exception FStruException  if coding fails
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr;

    // The number returned when the sequence is opened is handed back to finishedBy, so everything
    // written in between lands inside this sequence.
    seq_nr = enc.serializeSequence();
    oBaseInfo.serialize(enc);
    if (poIfCommonPhysicalInfo != null)
    {
      // The implicit tag is set right before the nested serialize so that it applies to that
      // element; distinct numbers 0 to 3 let the decoder tell which optional part follows when
      // some are missing.
      enc.setNextImplicit (Encoder.buildTag (2, 0));
      poIfCommonPhysicalInfo.serialize(enc);
    }
    if (poIfCommonLinkProtocolInfo != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2, 1));
      poIfCommonLinkProtocolInfo.serialize(enc);
    }
    if (poDevCapability != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2, 2));
      poDevCapability.serialize(enc);
    }
    if (poEthCommonInfo != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2, 3));
      poEthCommonInfo.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }


  /**
   * deserializes AsnEmlNeIfCommonInfo. 
   *
   * @param dec  Decoder instance that is used
   * @exception FStruException  if decoding fails
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr;

    seq_nr = dec.deserializeSequence();
    oBaseInfo.deserialize(dec);
    // A part is built only when isNextOptional returns false for its tag; otherwise the field
    // keeps its current value, which is null on a fresh object.
    if (!dec.isNextOptional (Decoder.buildTag (2, 0)))
    {
      poIfCommonPhysicalInfo = new AsnEmlNeIfCommonPhysicalInfo();
      dec.setNextImplicit (Decoder.buildTag (2, 0));
      poIfCommonPhysicalInfo.deserialize(dec);
    }
    if (!dec.isNextOptional (Decoder.buildTag (2, 1)))
    {
      poIfCommonLinkProtocolInfo = new AsnEmlNeIfCommonLinkProtocolInfo();
      dec.setNextImplicit (Decoder.buildTag (2, 1));
      poIfCommonLinkProtocolInfo.deserialize(dec);
    }
    if (!dec.isNextOptional (Decoder.buildTag (2, 2)))
    {
      poDevCapability = new AsnDmsUtilDevCapability();
      dec.setNextImplicit (Decoder.buildTag (2, 2));
      poDevCapability.deserialize(dec);
    }
    if (!dec.isNextOptional (Decoder.buildTag (2, 3)))
    {
      poEthCommonInfo = new AsnEmlNeIfEthCommonInfo();
      dec.setNextImplicit (Decoder.buildTag (2, 3));
      poEthCommonInfo.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }


  /**
   * Each present field goes on its own line indented by indent + 2 spaces, and nested parts get
   * indent + 2 so their closing brace lines up under the field name; with indent 0, fields start
   * at column 2 and the final brace sits at column 0.
   */
  public void print (PrintStream os, int indent)
  {
    os.println ("{ -- SEQUENCE --");
    for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
    os.print ("oBaseInfo = ");
    oBaseInfo.print(os, indent + 2);
    os.println (',');
    if (poIfCommonPhysicalInfo != null)
    {
      for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
      os.print ("poIfCommonPhysicalInfo = ");
      poIfCommonPhysicalInfo.print(os, indent + 2);
      os.println (',');
    }
    if (poIfCommonLinkProtocolInfo != null)
    {
      for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
      os.print ("poIfCommonLinkProtocolInfo = ");
      poIfCommonLinkProtocolInfo.print(os, indent + 2);
      os.println (',');
    }
    if (poDevCapability != null)
    {
      for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
      os.print ("poDevCapability = ");
      poDevCapability.print(os, indent + 2);
      os.println (',');
    }
    if (poEthCommonInfo != null)
    {
      for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
      os.print ("poEthCommonInfo = ");
      poEthCommonInfo.print(os, indent + 2);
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
    // The stream is closed before the buffer is read so all printed text is flushed into it; bytes
    // become a String using the platform default charset.
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
    java.io.PrintStream ps = new java.io.PrintStream (baos);
    print (ps);
    ps.close ();
    return baos.toString ();
  }
}
