/*
 * Carries a user number and two byte-string submap identifiers, a parent and a child, as one
 * ASN.1-style SEQUENCE exchanged through the fstru Encoder and Decoder. serialize and deserialize
 * handle the three fields in the same fixed order: the integer first, then the parent string, then
 * the child string. The two methods must change together. print writes the same fields as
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
public class AsnNotifySubmapCreate implements FStruct
{
  public int iUserID;
  public byte[] strParentSubmapID;
  public byte[] strSubmapID;


  public AsnNotifySubmapCreate()
  {
  }


  /**
   * Deep copy: both byte arrays are copied into new arrays, so later edits to arg's arrays do not
   * show here. Both arrays in arg must be non-null, or reading their length throws
   * NullPointerException.
   */
  public AsnNotifySubmapCreate(AsnNotifySubmapCreate arg)
  {
    iUserID = arg.iUserID;
    strParentSubmapID = new byte[arg.strParentSubmapID.length];
    System.arraycopy(arg.strParentSubmapID, 0, strParentSubmapID, 0,
                     arg.strParentSubmapID.length);
    strSubmapID = new byte[arg.strSubmapID.length];
    System.arraycopy(arg.strSubmapID, 0, strSubmapID, 0, arg.strSubmapID.length);
  }


  public void serialize(Encoder enc) throws FStruException
  {
    // finishedBy closes the sequence using the number returned when it was opened, so every field
    // must be written between these two calls.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iUserID);
    enc.serializeOctetString(strParentSubmapID);
    enc.serializeOctetString(strSubmapID);
    enc.finishedBy(seq_nr);
  }


  public void deserialize(Decoder dec) throws FStruException
  {
    // Fields are read back in the exact order serialize wrote them; reordering either side would
    // swap the two identifiers.
    int seq_nr = dec.deserializeSequence();
    iUserID = dec.deserializeIntegerAsInt();
    strParentSubmapID = dec.deserializeOctetString();
    strSubmapID = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }


  /**
   * Each field goes on its own line indented by indent + 2, with a trailing comma on all but the
   * last. Byte strings go through FormatedOutputStream; if that write throws IOException, a fixed
   * placeholder is printed instead so the dump still completes.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnNotifySubmapCreate --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("iUserID = ");
    os.print(iUserID);
    os.println(',');
    for (int ii2 = 0; ii2 < indent + 2; ii2++)
    {
      os.print(' ');
    }
    os.print("strParentSubmapID = ");
    try
    {
      (new FormatedOutputStream(os)).write(strParentSubmapID);
    }
    catch (IOException ex)
    {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii3 = 0; ii3 < indent + 2; ii3++)
    {
      os.print(' ');
    }
    os.print("strSubmapID = ");
    try
    {
      (new FormatedOutputStream(os)).write(strSubmapID);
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
