/*
 * Wraps a single byte-string submap identifier as a one-field ASN.1-style SEQUENCE, encoded and
 * decoded through the fstru Encoder and Decoder and printable as indented text.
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
public class AsnNotifySubmapDelete implements FStruct
{
  public byte[] strSubmapID;


  public AsnNotifySubmapDelete()
  {
  }


  /**
   * Copies the identifier into a new array so the copy is independent of arg; arg.strSubmapID must
   * not be null.
   */
  public AsnNotifySubmapDelete(AsnNotifySubmapDelete arg)
  {
    strSubmapID = new byte[arg.strSubmapID.length];
    System.arraycopy(arg.strSubmapID, 0, strSubmapID, 0, arg.strSubmapID.length);
  }


  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strSubmapID);
    enc.finishedBy(seq_nr);
  }


  public void deserialize(Decoder dec) throws FStruException
  {
    // Replaces strSubmapID with the array the decoder returns, read inside the sequence opened
    // here and closed with its number.
    int seq_nr = dec.deserializeSequence();
    strSubmapID = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }


  /**
   * With one field there is no separating comma. At indent 0 the output is the header, "{ --
   * SEQUENCE --", "  strSubmapID = ..." and "}" with no final newline. An IOException while
   * writing the bytes prints a placeholder instead.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnNotifySubmapDelete --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("strSubmapID = ");
    try
    {
      (new FormatedOutputStream(os)).write(strSubmapID);
    }
    catch (IOException ex)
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
