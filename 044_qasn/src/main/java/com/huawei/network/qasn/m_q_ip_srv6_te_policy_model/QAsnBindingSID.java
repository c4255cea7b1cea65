/*
 * Holds two optional byte arrays and an optional integer mask. It converts them to and from an
 * encoded SEQUENCE through the fstru Encoder and Decoder, or renders them as indented text.
 * serialize writes only the non-null fields, each under its own implicit tag built from (2, 0),
 * (2, 1) and (2, 2). deserialize reads them back in that same order and leaves a field null when
 * its tag is not next. toString captures the print output at indent zero.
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

public class QAsnBindingSID
implements FStruct
{

  public byte[ ] poDataplane = null;
  public byte[] poSrv6BindSid = null;

  public Integer poOperMask = null;

public QAsnBindingSID() { };

/**
 * Copies each array into a new array of the same length, so the copy and arg never share byte
 * storage; a field that is null in arg stays null here.
 */
public QAsnBindingSID(QAsnBindingSID arg) {
  if (arg.poDataplane != null)
  {
    poDataplane = new byte[arg.poDataplane.length];
    System.arraycopy(arg.poDataplane, 0, this.poDataplane, 0, arg.poDataplane.length);
  }
  if (arg.poSrv6BindSid != null)
  {
    poSrv6BindSid = new byte[arg.poSrv6BindSid.length];
    System.arraycopy(arg.poSrv6BindSid, 0, this.poSrv6BindSid, 0, arg.poSrv6BindSid.length);
  }
  if (arg.poOperMask != null)
  {
    poOperMask = arg.poOperMask;
  }
}

public void serialize (Encoder enc) 
  throws FStruException 
{
  // seq_nr identifies the sequence just opened and must be handed to finishedBy once every field
  // is written, so all field writes belong between these two calls.
  int seq_nr = enc.serializeSequence();

  if (poDataplane != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 0));
    enc.serializeOctetString( poDataplane );
  }


  if (poSrv6BindSid != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 1));
    enc.serializeOctetString( poSrv6BindSid );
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

  // The tag checks run in the same order that serialize writes the fields, so a present field is
  // read only when its tag is the next one in the input.
  if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
    dec.setNextImplicit(Decoder.buildTag(2, 0));
    this.poDataplane = dec.deserializeOctetString();
  }


  if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
    dec.setNextImplicit(Decoder.buildTag(2, 1));
    this.poSrv6BindSid = dec.deserializeOctetString();
  }


  if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
    // The mask is preset to 0 so that it is 0, not null, if deserializeInteger returns null.
    this.poOperMask = new Integer(0);
    dec.setNextImplicit(Decoder.buildTag(2, 2));
    java.math.BigInteger bi = dec.deserializeInteger();
    if (null != bi) this.poOperMask = bi.intValue();
  }

  dec.finishedBy(seq_nr);
}


public void print(PrintStream os, int indent) {
  os.println("{ -- SEQUENCE --");
  if (this.poDataplane != null)
  {
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("poDataplane = ");
    os.print(FStruFormat.convertToString(this.poDataplane));
    os.println(',');
  }
  if (this.poSrv6BindSid != null)
  {
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("poSrv6BindSid = ");
    os.print(FStruFormat.convertToString(this.poSrv6BindSid));
    os.println(',');
  }
  if (this.poOperMask != null)
  {
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("poOperMask = ");
    os.print(this.poOperMask.toString());
    os.println();
  }
  for (int ii = 0; ii < indent; ii++)
  {
    os.print(' ');
  }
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
