/*
 * Holds the eleven fields of an NM create request and encodes them with an fstru Encoder as one
 * SEQUENCE, then decodes them in the same order with a Decoder. The copy constructor gives each
 * byte-array field its own array. print writes every field, byte arrays through
 * FormatedOutputStream, as an indented block whose closing brace is left for the caller to end the
 * line.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
* asn file name: AsnCreateNMReq
*/
@Deprecated
public class AsnCreateNMReq
  implements FStruct
{
  public int userID;
  public int type;
  public byte[] name;
  public byte[] memo;
  public boolean isLocalNM;
  public int ipAddress;
  public byte[] tNodeType;
  public byte[] parentSubmapID;
  public byte[] parentViewID;
  public int posX;
  public int posY;

  public AsnCreateNMReq()
  {
  }

  /**
   * Scalars are copied by value and each byte array into a new array of the same length, so the
   * copy does not share arrays with arg. Each array field of arg must be non-null, or reading
   * .length throws NullPointerException.
   */
  public AsnCreateNMReq(AsnCreateNMReq arg)
  {
    this.userID = arg.userID;
    this.type = arg.type;
    this.name = new byte[arg.name.length];
    System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
    this.memo = new byte[arg.memo.length];
    System.arraycopy(arg.memo, 0, this.memo, 0, arg.memo.length);
    this.isLocalNM = arg.isLocalNM;
    this.ipAddress = arg.ipAddress;
    this.tNodeType = new byte[arg.tNodeType.length];
    System.arraycopy(arg.tNodeType, 0, this.tNodeType, 0, arg.tNodeType.length);
    this.parentSubmapID = new byte[arg.parentSubmapID.length];
    System.arraycopy(arg.parentSubmapID, 0, this.parentSubmapID, 0, arg.parentSubmapID.length);
    this.parentViewID = new byte[arg.parentViewID.length];
    System.arraycopy(arg.parentViewID, 0, this.parentViewID, 0, arg.parentViewID.length);
    this.posX = arg.posX;
    this.posY = arg.posY;
  }

  /**
   * The call order here is the encoded layout: integers, two octet strings, the boolean,
   * ipAddress, three more octet strings, then the two positions. deserialize must follow the same
   * order.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.userID);
    enc.serializeInteger(this.type);
    enc.serializeOctetString(this.name);
    enc.serializeOctetString(this.memo);
    enc.serializeBoolean(this.isLocalNM);
    enc.serializeInteger(this.ipAddress);
    enc.serializeOctetString(this.tNodeType);
    enc.serializeOctetString(this.parentSubmapID);
    enc.serializeOctetString(this.parentViewID);
    enc.serializeInteger(this.posX);
    enc.serializeInteger(this.posY);
    enc.finishedBy(seq_nr);
  }

  /**
   * Mirrors serialize field for field; octet-string fields are replaced by the arrays the decoder
   * returns, and ints come from deserializeIntegerAsInt.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.userID = dec.deserializeIntegerAsInt();
    this.type = dec.deserializeIntegerAsInt();
    this.name = dec.deserializeOctetString();
    this.memo = dec.deserializeOctetString();
    this.isLocalNM = dec.deserializeBoolean();
    this.ipAddress = dec.deserializeIntegerAsInt();
    this.tNodeType = dec.deserializeOctetString();
    this.parentSubmapID = dec.deserializeOctetString();
    this.parentViewID = dec.deserializeOctetString();
    this.posX = dec.deserializeIntegerAsInt();
    this.posY = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }

  /**
   * Header lines are printed unindented, fields at indent+2 spaces with trailing commas except
   * after posY, and '}' at indent spaces without a newline; with indent 4, fields start at six
   * spaces.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnCreateNMReq --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("type = ");
    os.print(this.type);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("name = ");
    // If writing the bytes throws IOException, the placeholder is printed in place of the value so
    // the remaining fields still appear.
    try {
      new FormatedOutputStream(os).write(this.name);
    } catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("memo = ");
    try {
      new FormatedOutputStream(os).write(this.memo);
    } catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("isLocalNM = ");
    os.print(this.isLocalNM);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("ipAddress = ");
    // ipAddress is printed as a signed decimal int, so any value whose top bit is set shows as
    // negative rather than in dotted form.
    os.print(this.ipAddress);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("tNodeType = ");
    try {
      new FormatedOutputStream(os).write(this.tNodeType);
    } catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("parentSubmapID = ");
    try {
      new FormatedOutputStream(os).write(this.parentSubmapID);
    } catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("parentViewID = ");
    try {
      new FormatedOutputStream(os).write(this.parentViewID);
    } catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("posX = ");
    os.print(this.posX);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("posY = ");
    os.print(this.posY);
    os.println();

    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  /**
   * Prints at indent 0.
   */
  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
