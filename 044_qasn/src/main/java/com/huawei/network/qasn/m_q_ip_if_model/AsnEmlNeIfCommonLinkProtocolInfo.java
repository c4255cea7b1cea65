/*
 * Groups two optional link-level parts of an interface, either of which may be null, and encodes
 * them as a sequence. serialize writes poIfLinkProtocolInfo under implicit tag (2, 0) and
 * poIfIPAddrInfo under (2, 1), skipping null parts. deserialize uses the same tags to decide which
 * parts are present, so an object with both fields null encodes as an empty sequence and decodes
 * back to two nulls. print and toString render the present parts as indented text.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfCommonLinkProtocolInfo implements FStruct
{
  public AsnEmlNeIfLinkProtocolInfo poIfLinkProtocolInfo = null; // SEQUENCE
  public AsnEmlNeIfIPAddrInfo poIfIPAddrInfo = null; // SEQUENCE



  public AsnEmlNeIfCommonLinkProtocolInfo ()
  {
  }


  /**
   * Deep copy through each part's copy constructor; parts that are null in arg stay null.
   */
  public AsnEmlNeIfCommonLinkProtocolInfo (AsnEmlNeIfCommonLinkProtocolInfo arg)
  {
    if (arg.poIfLinkProtocolInfo != null)
    {
      poIfLinkProtocolInfo = new AsnEmlNeIfLinkProtocolInfo (arg.poIfLinkProtocolInfo);
    }
    if (arg.poIfIPAddrInfo != null)
    {
      poIfIPAddrInfo = new AsnEmlNeIfIPAddrInfo (arg.poIfIPAddrInfo);
    }
  }


  /**
   * Serializes AsnEmlNeIfCommonLinkProtocolInfo.
   *
   * @param enc  Encoder instance that is used
   * @exception FStruException  if coding fails
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr;

    // The sequence number returned here must be passed to finishedBy after the last optional part
    // so both parts fall inside this sequence.
    seq_nr = enc.serializeSequence();
    if (poIfLinkProtocolInfo != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2, 0));
      poIfLinkProtocolInfo.serialize(enc);
    }
    if (poIfIPAddrInfo != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2, 1));
      poIfIPAddrInfo.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }


  /**
   * deserializes AsnEmlNeIfCommonLinkProtocolInfo. 
   *
   * @param dec  Decoder instance that is used
   * @exception FStruException  if decoding fails
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr;

    seq_nr = dec.deserializeSequence();
    // Checked in encode order, tag (2, 0) before (2, 1); a part whose tag is not next is left
    // unchanged, which is null on a new object.
    if (!dec.isNextOptional (Decoder.buildTag (2, 0)))
    {
      poIfLinkProtocolInfo = new AsnEmlNeIfLinkProtocolInfo();
      dec.setNextImplicit (Decoder.buildTag (2, 0));
      poIfLinkProtocolInfo.deserialize(dec);
    }
    if (!dec.isNextOptional (Decoder.buildTag (2, 1)))
    {
      poIfIPAddrInfo = new AsnEmlNeIfIPAddrInfo();
      dec.setNextImplicit (Decoder.buildTag (2, 1));
      poIfIPAddrInfo.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }


  /**
   * Each present part gets one line at indent + 2. poIfLinkProtocolInfo's line ends in a comma and
   * poIfIPAddrInfo's in a newline; with both null only the header line and the indented brace are
   * printed.
   */
  public void print (PrintStream os, int indent)
  {
    os.println ("{ -- SEQUENCE --");
    if (poIfLinkProtocolInfo != null)
    {
      for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
      os.print ("poIfLinkProtocolInfo = ");
      poIfLinkProtocolInfo.print(os, indent + 2);
      os.println (',');
    }
    if (poIfIPAddrInfo != null)
    {
      for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
      os.print ("poIfIPAddrInfo = ");
      poIfIPAddrInfo.print(os, indent + 2);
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
