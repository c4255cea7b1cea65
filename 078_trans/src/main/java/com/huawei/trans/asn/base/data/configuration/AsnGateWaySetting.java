/*
 * Holds one gateway setting and converts it to and from a SEQUENCE with the fstru Encoder and
 * Decoder, and can also print it as indented text. serialize always writes gateWayType first, with
 * no tag. It then writes each later field only when the field differs from its default (-1, or
 * null for the byte arrays), putting the tag built from (2, n) in front of it, with n running 0 to
 * 7 in declaration order. deserialize walks the same order and probes each tag. Field order and
 * tag numbers must stay identical in serialize, deserialize and the peer that reads or writes this
 * structure.
 */
package com.huawei.trans.asn.base.data.configuration;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.fstru.Tags;
import net.quarania.util.FormatedOutputStream;

public class AsnGateWaySetting implements FStruct
{
  /**
   * Mandatory field, encoded untagged and decoded unconditionally, so it has no -1 default.
   */
  public int gateWayType;
  // Optional fields are initialized with -1
  // (exception: byte[], then null)
  public int belongedGNE = -1;

  public int nECom = -1;

  /**
   * Declared long, so it is encoded from a long and decoded with deserializeIntegerAsLong; like
   * the int fields, a real value of -1 cannot be sent and is treated as absent.
   */
  public long gneIpAddress = -1;

  public int gneIpPort = -1;

  public int gneToNMCom = -1;

  public int comBaudrate = -1;

  public byte[] tp4GNEAddress = null;

  public byte[] tp4GNESAP = null;


  public AsnGateWaySetting() 
  {}

  /**
   * Byte arrays are cloned, so the copy never shares a buffer with arg; a null array in arg stays
   * null here.
   */
  public AsnGateWaySetting(AsnGateWaySetting arg)
  {
    gateWayType = arg.gateWayType;
    belongedGNE = arg.belongedGNE;
    nECom = arg.nECom;
    gneIpAddress = arg.gneIpAddress;
    gneIpPort = arg.gneIpPort;
    gneToNMCom = arg.gneToNMCom;
    comBaudrate = arg.comBaudrate;
    if (arg.tp4GNEAddress != null)
    {
      tp4GNEAddress = new byte[arg.tp4GNEAddress.length];
      System.arraycopy(arg.tp4GNEAddress, 0, tp4GNEAddress, 0, arg.tp4GNEAddress.length);
    }
    if (arg.tp4GNESAP != null)
    {
      tp4GNESAP = new byte[arg.tp4GNESAP.length];
      System.arraycopy(arg.tp4GNESAP, 0, tp4GNESAP, 0, arg.tp4GNESAP.length);
    }
  }

  public void serialize(Encoder enc)
      throws FStruException
  {
    int seq_nr;
    // The number returned here is handed to finishedBy at the end to close this sequence; every
    // field in between belongs inside it.
    seq_nr = enc.serializeSequence();

    enc.serializeInteger(gateWayType);
    if (belongedGNE != -1)
    {
      // The implicit tag must be set immediately before the value it labels, so that the decoder's
      // isNextOptional probe for the same tag can recognise it.
      enc.setNextImplicit(Tags.buildTag(2, 0));
      enc.serializeInteger(belongedGNE);
    }
    if (nECom != -1)
    {
      enc.setNextImplicit(Tags.buildTag(2, 1));
      enc.serializeInteger(nECom);
    }
    if (gneIpAddress != -1)
    {
      enc.setNextImplicit(Tags.buildTag(2, 2));
      enc.serializeInteger(gneIpAddress);
    }
    if (gneIpPort != -1)
    {
      enc.setNextImplicit(Tags.buildTag(2, 3));
      enc.serializeInteger(gneIpPort);
    }
    if (gneToNMCom != -1)
    {
      enc.setNextImplicit(Tags.buildTag(2, 4));
      enc.serializeInteger(gneToNMCom);
    }
    if (comBaudrate != -1)
    {
      enc.setNextImplicit(Tags.buildTag(2, 5));
      enc.serializeInteger(comBaudrate);
    }
    if (tp4GNEAddress != null)
    {
      enc.setNextImplicit(Tags.buildTag(2, 6));
      enc.serializeOctetString(tp4GNEAddress);
    }
    if (tp4GNESAP != null)
    {
      enc.setNextImplicit(Tags.buildTag(2, 7));
      enc.serializeOctetString(tp4GNESAP);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException
  {
    int seq_nr;
    seq_nr = dec.deserializeSequence();

    gateWayType = dec.deserializeIntegerAsInt();
    // The value is read only when isNextOptional returns false for this tag. Otherwise the field
    // keeps whatever it already holds, which is -1 or null only on a freshly built object, so
    // decoding into a reused instance can leave old values in place.
    if (!dec.isNextOptional(Tags.buildTag(2, 0)))
    {
      dec.setNextImplicit(Tags.buildTag(2, 0));
      belongedGNE = dec.deserializeIntegerAsInt();
    }
    if (!dec.isNextOptional(Tags.buildTag(2, 1)))
    {
      dec.setNextImplicit(Tags.buildTag(2, 1));
      nECom = dec.deserializeIntegerAsInt();
    }
    if (!dec.isNextOptional(Tags.buildTag(2, 2)))
    {
      dec.setNextImplicit(Tags.buildTag(2, 2));
      // Read as a long to match the long field and the long written by serialize.
      gneIpAddress = dec.deserializeIntegerAsLong();
    }
    if (!dec.isNextOptional(Tags.buildTag(2, 3)))
    {
      dec.setNextImplicit(Tags.buildTag(2, 3));
      gneIpPort = dec.deserializeIntegerAsInt();
    }
    if (!dec.isNextOptional(Tags.buildTag(2, 4)))
    {
      dec.setNextImplicit(Tags.buildTag(2, 4));
      gneToNMCom = dec.deserializeIntegerAsInt();
    }
    if (!dec.isNextOptional(Tags.buildTag(2, 5)))
    {
      dec.setNextImplicit(Tags.buildTag(2, 5));
      comBaudrate = dec.deserializeIntegerAsInt();
    }
    if (!dec.isNextOptional(Tags.buildTag(2, 6)))
    {
      dec.setNextImplicit(Tags.buildTag(2, 6));
      tp4GNEAddress = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Tags.buildTag(2, 7)))
    {
      dec.setNextImplicit(Tags.buildTag(2, 7));
      tp4GNESAP = dec.deserializeOctetString();
    }

    dec.finishedBy(seq_nr);
  }

  /**
   * The comma line after each optional field is printed even when the field is absent. For
   * example, with only gateWayType = 3 set, the output is the header, "  gateWayType = 3,", seven
   * lines holding only ",", an empty line, then "}".
   */
  public void print(PrintStream os, int indent)
  {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("gateWayType = ");
    os.print(gateWayType);
    os.println(',');
    if (belongedGNE != -1)
    {
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("belongedGNE = ");
      os.print(belongedGNE);

    }
    os.println(',');
    if (nECom != -1)
    {
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("nECom = ");
      os.print(nECom);

    }
    os.println(',');
    if (gneIpAddress != -1)
    {
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("gneIpAddress = ");
      os.print(gneIpAddress);
      
    }
    os.println(',');
    if (gneIpPort != -1)
    {
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("gneIpPort = ");
      os.print(gneIpPort);

    }
    os.println(',');
    if (gneToNMCom != -1)
    {
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("gneToNMCom = ");
      os.print(gneToNMCom);

    }
    os.println(',');
    if (comBaudrate != -1) 
    {
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("comBaudrate = ");
      os.print(comBaudrate);

    }
    os.println(',');
    if (tp4GNEAddress != null) 
    {
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("tp4GNEAddress = ");
      // If FormatedOutputStream throws IOException, the catch prints a placeholder instead, so
      // print itself never throws for byte content.
      try
      {
        (new FormatedOutputStream(os)).write(tp4GNEAddress);
      }
      catch (IOException ex)
      {
        os.print("( unprintable OCTET STRING value )");
      }
    }
    os.println(',');
    if (tp4GNESAP != null) 
    {
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("tp4GNESAP = ");
      try
      {
        (new FormatedOutputStream(os)).write(tp4GNESAP);
      }
      catch (IOException ex)
      {
        os.print("( unprintable OCTET STRING value )");
      }
    }
    os.println();
    // The closing brace uses the caller's indent rather than indent + 2 and ends with no newline,
    // so an enclosing print can put a comma after it.
    for (ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
