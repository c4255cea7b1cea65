/*
 * Describes one submap attribute: a submap type, an attribute number, a flag object whose named
 * constants are 0 and 1, and a byte-string label. These are exchanged as an ASN.1-style SEQUENCE
 * through the fstru Encoder and Decoder. The flag is its own FStruct, and this sequence delegates
 * to it between the two integers and the label. serialize, deserialize and print all walk the four
 * fields in that order.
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
public class AsnOperBySubmapTab implements FStruct
{
  public int iSubmapType;
  public int iAttrID;
  public AsnOperBySubmapTabInt iOperatable;
  public byte[] szAttrLabel;


  /**
   * iOperatable is created here because deserialize fills the existing object in place rather than
   * assigning a new one. Without it, decoding into a default-constructed instance would throw
   * NullPointerException.
   */
  public AsnOperBySubmapTab()
  {
    iOperatable = new AsnOperBySubmapTabInt();
  }


  /**
   * Deep copy: the flag gets its own object and the label its own array; arg.szAttrLabel must be
   * non-null.
   */
  public AsnOperBySubmapTab(AsnOperBySubmapTab arg)
  {
    iSubmapType = arg.iSubmapType;
    iAttrID = arg.iAttrID;
    iOperatable = new AsnOperBySubmapTabInt(arg.iOperatable);
    szAttrLabel = new byte[arg.szAttrLabel.length];
    System.arraycopy(arg.szAttrLabel, 0, szAttrLabel, 0, arg.szAttrLabel.length);
  }


  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iSubmapType);
    enc.serializeInteger(iAttrID);
    // The flag writes only a bare integer, not a nested sequence, so it appears as a third integer
    // inside this sequence.
    iOperatable.serialize(enc);
    enc.serializeOctetString(szAttrLabel);
    enc.finishedBy(seq_nr);
  }


  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    iSubmapType = dec.deserializeIntegerAsInt();
    iAttrID = dec.deserializeIntegerAsInt();
    iOperatable.deserialize(dec);
    szAttrLabel = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }


  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnOperBySubmapTab --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("iSubmapType = ");
    os.print(iSubmapType);
    os.println(',');
    for (int ii2 = 0; ii2 < indent + 2; ii2++)
    {
      os.print(' ');
    }
    os.print("iAttrID = ");
    os.print(iAttrID);
    os.println(',');
    for (int ii3 = 0; ii3 < indent + 2; ii3++)
    {
      os.print(' ');
    }
    os.print("iOperatable = ");
    // The nested print emits its own header line. So the output shows "iOperatable = " followed by
    // that header, then the value on the next line before the comma.
    iOperatable.print(os, indent + 2);
    os.println(',');
    for (int ii4 = 0; ii4 < indent + 2; ii4++)
    {
      os.print(' ');
    }
    os.print("szAttrLabel = ");
    try
    {
      (new FormatedOutputStream(os)).write(szAttrLabel);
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
