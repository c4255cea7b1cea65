/*
 * Holds a topology synchronisation request and converts it to and from an ASN.1-style SEQUENCE.
 * The sequence holds a root submap identifier as an OCTET STRING, an integer sync type, two lists
 * that are always present, and one optional trailing list. No element carries a context tag, so on
 * decoding the optional list is told apart only by its place at the end and its SEQUENCE tag.
 * print and toString produce indented text in the same layout as the dynamic-view request.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmsIfSyncTopoDataReq
  implements FStruct
{
  public byte[] strRootSubmapID;
  public BigInteger iSyncType;
  /**
   * Both lists start out empty rather than null, because serialize, deserialize and print use them
   * with no null check; deserialize fills these existing instances.
   */
  public AsnSubmapInfoList lstSubmapInfo = new AsnSubmapInfoList();
  public AsnNodeList lstDeviceInfo = new AsnNodeList();
  /**
   * Optional: null means the list is left out of the encoding and of the printed output.
   */
  public ASNULList lstDelDevID = null;

  public AsnEmsIfSyncTopoDataReq()
  {
  }

  /**
   * strRootSubmapID is copied into a fresh array and must be non-null in other. The two lists are
   * copied through their own copy constructors, and lstDelDevID is copied only when present.
   */
  public AsnEmsIfSyncTopoDataReq(AsnEmsIfSyncTopoDataReq other)
  {
    this.strRootSubmapID = new byte[other.strRootSubmapID.length];
    System.arraycopy(other.strRootSubmapID, 0, this.strRootSubmapID, 0, other.strRootSubmapID.length);
    this.iSyncType = other.iSyncType;
    this.lstSubmapInfo = new AsnSubmapInfoList(other.lstSubmapInfo);
    this.lstDeviceInfo = new AsnNodeList(other.lstDeviceInfo);
    if (other.lstDelDevID != null)
      this.lstDelDevID = new ASNULList(other.lstDelDevID);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seqNr = enc.serializeSequence();
    enc.serializeOctetString(this.strRootSubmapID);
    enc.serializeInteger(this.iSyncType);
    this.lstSubmapInfo.serialize(enc);
    this.lstDeviceInfo.serialize(enc);
    if (this.lstDelDevID != null)
    {
      // Written with no implicit tag, so its ordinary SEQUENCE tag is what deserialize looks for.
      this.lstDelDevID.serialize(enc);
    }
    enc.finishedBy(seqNr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seqNr = dec.deserializeSequence();
    this.strRootSubmapID = dec.deserializeOctetString();
    this.iSyncType = dec.deserializeInteger();
    this.lstSubmapInfo.deserialize(dec);
    this.lstDeviceInfo.deserialize(dec);
    // the optional list is recognised by its universal SEQUENCE tag
    if (!dec.isNextOptional(Decoder.buildTag(0, 16)))
    {
      this.lstDelDevID = new ASNULList();
      this.lstDelDevID.deserialize(dec);
    }
    dec.finishedBy(seqNr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    int i = 0;
    while (i < indent + 2)
    {
      os.print(' ');
      i++;
    }
    os.print("strRootSubmapID = ");
    os.print(FStruFormat.convertToString(this.strRootSubmapID));
    os.println(',');
    i = 0;
    while (i < indent + 2)
    {
      os.print(' ');
      i++;
    }
    os.print("iSyncType = ");
    os.print(this.iSyncType.toString());
    os.println(',');
    i = 0;
    while (i < indent + 2)
    {
      os.print(' ');
      i++;
    }
    os.print("lstSubmapInfo = ");
    this.lstSubmapInfo.print(os, indent + 2);
    os.println(',');
    i = 0;
    while (i < indent + 2)
    {
      os.print(' ');
      i++;
    }
    os.print("lstDeviceInfo = ");
    this.lstDeviceInfo.print(os, indent + 2);
    os.println(',');
    if (this.lstDelDevID != null)
    {
      i = 0;
      while (i < indent + 2)
      {
        os.print(' ');
        i++;
      }
      os.print("lstDelDevID = ");
      this.lstDelDevID.print(os, indent + 2);
      os.println();
    }
    i = 0;
    while (i < indent)
    {
      os.print(' ');
      i++;
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
