/*
 * Groups two octet strings, strParentSubmapID and strLinkID, and a nested AsnTopoStatus into one
 * sequence, then encodes, decodes and prints them in that fixed order. All three fields are
 * required, so serialize and deserialize have no optional branches and must keep the same order.
 * On decode the two array fields are reassigned to whatever the decoder returns, while oStatus is
 * filled in place.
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
public class AsnMapDispLinkStatus implements FStruct
{
  public byte strParentSubmapID[];

  public byte strLinkID[];

  public AsnTopoStatus oStatus = new AsnTopoStatus();

  public AsnMapDispLinkStatus()
  {
  }

  /**
   * Makes a deep copy: both byte arrays are duplicated, and oStatus goes through its own copy
   * constructor. Because the length of each array is read, both arrays in copyfrom must be
   * non-null.
   */
  public AsnMapDispLinkStatus(AsnMapDispLinkStatus copyfrom)
  {
    strParentSubmapID = new byte[copyfrom.strParentSubmapID.length];
    System.arraycopy(copyfrom.strParentSubmapID, 0, strParentSubmapID, 0, copyfrom.strParentSubmapID.length);
    strLinkID = new byte[copyfrom.strLinkID.length];
    System.arraycopy(copyfrom.strLinkID, 0, strLinkID, 0, copyfrom.strLinkID.length);
    oStatus = new AsnTopoStatus(copyfrom.oStatus);
  }

  @Override public void serialize(Encoder enc) throws FStruException
  {
    // seq_nr ties the opened SEQUENCE to the finishedBy call that closes it after the last field.
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strParentSubmapID);
    enc.serializeOctetString(strLinkID);
    oStatus.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  @Override public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // The field is reassigned to the array returned by the decoder rather than filled in place.
    strParentSubmapID = dec.deserializeOctetString();
    strLinkID = dec.deserializeOctetString();
    // oStatus was created at construction, so it is decoded into directly and keeps its identity.
    oStatus.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  @Override public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnMapDispLinkStatus --");
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }

    os.print("strParentSubmapID = ");

    // If FormatedOutputStream throws IOException while rendering the bytes, a placeholder text is
    // printed instead and printing continues with the next field.
    try
    {
      FormatedOutputStream foutps = new FormatedOutputStream(os);
      foutps.write(strParentSubmapID);
    }
    catch (IOException ie)
    {
      os.print("( unprintable OCTET STRING value )");
    }

    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }

    os.print("strLinkID = ");

    try
    {
      FormatedOutputStream foutps = new FormatedOutputStream(os);
      foutps.write(strLinkID);
    }
    catch (IOException ie)
    {
      os.print("( unprintable OCTET STRING value )");
    }

    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }

    os.print("oStatus = ");

    // oStatus is the last field, so its line ends with a plain newline instead of a comma.
    oStatus.print(os, indent + 2);
    os.println();

    for (int ii = 0; ii < indent; ii++)
    {
      os.print(' ');
    }

    os.print('}');
  }
}

/*
Instance		 class-name	 variable-name	optional-getuniv
strParentSubmapID		 byte[]		 strParentSubmapID		 No
strLinkID		 byte[]		 strLinkID		 No
oStatus			 AsnTopoStatus		 oStatus			 No

*/
