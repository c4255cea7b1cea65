/*
 * Holds one configuration request as nine int fields plus a nested member list, and writes it to
 * or reads it from the encoder's stream as a single sequence. serialize and deserialize walk the
 * fields in one fixed order and give the list its own nested turn just before the sequence closes,
 * so the two methods must always change together. print renders an indented readable form, which
 * toString captures as a String.
 */
package com.huawei.nglct.webtrans.nce.pla.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMWSDNPlaConfigReq
implements FStruct
{
  public int userID;
  public int missionID;
  public int plaConfigType;
  public int neId;
  public int neRole;
  public int plaId;
  public int plaType;
  public int cascadeType;
  public int accessWay;
  /**
   * Never null after either constructor; deserialize fills this existing list rather than
   * replacing it.
   */
  public AsnMWSDNPlaMemberList plaMemberlist;
  
  public AsnMWSDNPlaConfigReq()
  {
    this.plaMemberlist = new AsnMWSDNPlaMemberList();
  }
  
  public AsnMWSDNPlaConfigReq(AsnMWSDNPlaConfigReq arg)
  {
    this.userID = arg.userID;
    this.missionID = arg.missionID;
    this.plaConfigType = arg.plaConfigType;
    this.neId = arg.neId;
    this.neRole = arg.neRole;
    this.plaId = arg.plaId;
    this.plaType = arg.plaType;
    this.cascadeType = arg.cascadeType;
    this.accessWay = arg.accessWay;
    // The list itself is new, but it holds the same member objects as arg's list, so editing a
    // member through one request shows in the other.
    this.plaMemberlist = new AsnMWSDNPlaMemberList(arg.plaMemberlist);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The number returned when the sequence opens is handed back to finishedBy to close that same
    // sequence; the member list opens and closes its own nested sequence in between.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.userID);
    enc.serializeInteger(this.missionID);
    enc.serializeInteger(this.plaConfigType);
    enc.serializeInteger(this.neId);
    enc.serializeInteger(this.neRole);
    enc.serializeInteger(this.plaId);
    enc.serializeInteger(this.plaType);
    enc.serializeInteger(this.cascadeType);
    enc.serializeInteger(this.accessWay);
    this.plaMemberlist.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // Each decoded value comes back as a BigInteger and intValue keeps only its low 32 bits, so a
    // decoded 4294967301 (2^32 + 5) would land here as 5.
    this.userID = dec.deserializeInteger().intValue();
    this.missionID = dec.deserializeInteger().intValue();
    this.plaConfigType = dec.deserializeInteger().intValue();
    this.neId = dec.deserializeInteger().intValue();
    this.neRole = dec.deserializeInteger().intValue();
    this.plaId = dec.deserializeInteger().intValue();
    this.plaType = dec.deserializeInteger().intValue();
    this.cascadeType = dec.deserializeInteger().intValue();
    this.accessWay = dec.deserializeInteger().intValue();
    // Decoded members are appended after any the list already holds, so reusing a request for a
    // second decode keeps the first decode's members.
    this.plaMemberlist.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    // Layout at indent 0: each field line starts with 2 spaces and ends with a comma, the list is
    // printed at indent 2 so its members sit at 4 spaces, and the closing brace goes back to
    // column 0 with no newline after it.
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("missionID = ");
    os.print(this.missionID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("plaConfigType = ");
    os.print(this.plaConfigType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("neId = ");
    os.print(this.neId);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("neRole = ");
    os.print(this.neRole);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("plaId = ");
    os.print(this.plaId);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("plaType = ");
    os.print(this.plaType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("cascadeType = ");
    os.print(this.cascadeType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("accessWay = ");
    os.print(this.accessWay);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("plaMemberlist = ");
    this.plaMemberlist.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  public String toString()
  {
    // print writes into an in-memory buffer, and closing the stream flushes it before the bytes
    // become text in the platform's default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
