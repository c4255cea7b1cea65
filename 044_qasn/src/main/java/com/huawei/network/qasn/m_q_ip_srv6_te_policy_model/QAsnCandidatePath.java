/*
 * Holds a candidate path record with three mandatory fields and three optional ones, one of which
 * is a nested segment list. It converts the record to and from an encoded SEQUENCE or to indented
 * text. The mandatory protocolOrigin, discriminator and originator are written and read first, in
 * that order, with no tag or presence check, so they must be non-null before serialize or print.
 * The optional fields follow under implicit tags built from (2, 0), (2, 1) and (2, 2). serialize
 * skips the null ones, and deserialize leaves a field null unless its tag is next. The nested list
 * does its own encoding, decoding and printing.
 */
package com.huawei.network.qasn.m_q_ip_srv6_te_policy_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCandidatePath
implements FStruct
{

  public byte[] protocolOrigin; // mandatory
  public java.math.BigInteger discriminator; // mandatory
  public byte[ ] originator; // mandatory
  public Integer poPreference = null;
  public QAsnSrv6SegmentList poLstSrv6Segment = null;

  public Integer poOperMask = null;

public QAsnCandidatePath() { };

/**
 * Requires arg's protocolOrigin and originator to be non-null, since their lengths are read
 * without a check. The arrays and the segment list are copied into new objects, while
 * discriminator is the same BigInteger reference as in arg.
 */
public QAsnCandidatePath(QAsnCandidatePath arg) {
  this.protocolOrigin = new byte[arg.protocolOrigin.length];
  System.arraycopy(arg.protocolOrigin, 0, this.protocolOrigin, 0, arg.protocolOrigin.length);
  this.discriminator = arg.discriminator;
  this.originator = new byte[arg.originator.length];
  System.arraycopy(arg.originator, 0, this.originator, 0, arg.originator.length);
  if (arg.poPreference != null)
  {
    poPreference = arg.poPreference;
  }
  if (arg.poLstSrv6Segment != null)
  {
    poLstSrv6Segment = new QAsnSrv6SegmentList(arg.poLstSrv6Segment);
  }
  if (arg.poOperMask != null)
  {
    poOperMask = arg.poOperMask;
  }
}

public void serialize (Encoder enc) 
  throws FStruException 
{
  int seq_nr = enc.serializeSequence();

  // Mandatory fields get no implicit tag and no null check, so their order here must match the
  // three reads at the start of deserialize.
  enc.serializeOctetString( protocolOrigin );

  enc.serializeInteger( discriminator );

  enc.serializeOctetString( originator );

  if (poPreference != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 0));
    enc.serializeInteger( BigInteger.valueOf(poPreference.intValue()) );
  }


  if (poLstSrv6Segment != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 1));
    poLstSrv6Segment.serialize(enc);
  }


  if (poOperMask != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 2));
    enc.serializeInteger( BigInteger.valueOf(poOperMask.intValue()) );
  }

  enc.finishedBy(seq_nr);
}

public void deserialize (Decoder dec) 
  throws FStruException 
{
  int seq_nr = dec.deserializeSequence();

  this.protocolOrigin = dec.deserializeOctetString();

  this.discriminator = dec.deserializeInteger();

  this.originator = dec.deserializeOctetString();

  if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
    // Preset to 0 so the field is non-null even when deserializeInteger returns null; poOperMask
    // below follows the same pattern.
    this.poPreference = new Integer(0);
    dec.setNextImplicit(Decoder.buildTag(2, 0));
    java.math.BigInteger bi = dec.deserializeInteger();
    if (null != bi) this.poPreference = bi.intValue();
  }


  if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
    // A new, empty list is created each time, so any list held before decoding is replaced rather
    // than extended.
    poLstSrv6Segment = new QAsnSrv6SegmentList();
    dec.setNextImplicit(Decoder.buildTag(2, 1));
    poLstSrv6Segment.deserialize(dec);
  }


  if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
    this.poOperMask = new Integer(0);
    dec.setNextImplicit(Decoder.buildTag(2, 2));
    java.math.BigInteger bi = dec.deserializeInteger();
    if (null != bi) this.poOperMask = bi.intValue();
  }

  dec.finishedBy(seq_nr);
}


public void print(PrintStream os, int indent) {
  os.println("{ -- SEQUENCE --");
  for (int ii = 0; ii < indent+2; ii++) os.print(' ');
  os.print("protocolOrigin = ");
  os.print(FStruFormat.convertToString(this.protocolOrigin));
  os.println(',');
;
  for (int ii = 0; ii < indent+2; ii++) os.print(' ');
  os.print("discriminator = ");
  os.print(this.discriminator.toString());
  os.println(',');
;
  for (int ii = 0; ii < indent+2; ii++) os.print(' ');
  os.print("originator = ");
  os.print(FStruFormat.convertToString(this.originator));
  os.println(',');
;
  // Optional fields print only when set. Every printed field line ends with a comma except the
  // poOperMask line.
  if ( this.poPreference != null) {
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("poPreference = ");
    os.print(this.poPreference.toString());
    os.println(',');
  }
  if ( this.poLstSrv6Segment != null) {
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("poLstSrv6Segment = ");
    poLstSrv6Segment.print(os, indent+2);
    os.println(',');
  }
  if ( this.poOperMask != null) {
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("poOperMask = ");
    os.print(this.poOperMask.toString());
    os.println();
  }
  for (int ii = 0; ii < indent; ii++) os.print(' ');
  os.print('}');
}

public void print(PrintStream os) {
  this.print(os, 0);
}

public String toString() {
  ByteArrayOutputStream baos = new ByteArrayOutputStream();
  PrintStream ps = new PrintStream(baos);
  this.print(ps);
  ps.close();
  return(baos.toString());
}


}
