/*
 * Describes the move of a submap as an old and a new byte-string identifier, sent as one
 * ASN.1-style SEQUENCE through the fstru Encoder and Decoder. The old identifier is written and
 * read first, so serialize and deserialize must keep the same order. print lists both fields as
 * labelled, indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnNotifySubmapMove implements FStruct
{
  public byte[] strOldSubmapID;
  public byte[] strNewSubmapID;


  public AsnNotifySubmapMove()
  {
  }


  /**
   * Deep copy of both identifiers into fresh arrays; both of arg's arrays must be non-null, or
   * reading their length throws NullPointerException.
   */
  public AsnNotifySubmapMove(AsnNotifySubmapMove arg)
  {
    strOldSubmapID = new byte[arg.strOldSubmapID.length];
    System.arraycopy(arg.strOldSubmapID, 0, strOldSubmapID, 0,
                     arg.strOldSubmapID.length);
    strNewSubmapID = new byte[arg.strNewSubmapID.length];
    System.arraycopy(arg.strNewSubmapID, 0, strNewSubmapID, 0,
                     arg.strNewSubmapID.length);
  }


  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strOldSubmapID);
    enc.serializeOctetString(strNewSubmapID);
    enc.finishedBy(seq_nr);
  }


  public void deserialize(Decoder dec) throws FStruException
  {
    // Both strings are decoded by position, so the first string in the sequence lands in
    // strOldSubmapID and the second in strNewSubmapID.
    int seq_nr = dec.deserializeSequence();
    strOldSubmapID = dec.deserializeOctetString();
    strNewSubmapID = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }


  /**
   * Prints strOldSubmapID followed by a comma, then strNewSubmapID with none, each on a line
   * indented by indent + 2. Each byte write is wrapped separately, so an IOException on the old
   * identifier prints a placeholder and still lets the new one print.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnNotifySubmapMove --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("strOldSubmapID = ");
    try
    {
      (new FormatedOutputStream(os)).write(strOldSubmapID);
    }
    catch (IOException ex)
    {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii2 = 0; ii2 < indent + 2; ii2++)
    {
      os.print(' ');
    }
    os.print("strNewSubmapID = ");
    try
    {
      (new FormatedOutputStream(os)).write(strNewSubmapID);
    }
    catch (IOException ex1)
    {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println();
    for (int i = 0; i < indent; i++)
    {
      os.print(' ');
    }
    os.print('}');
  }


  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
