/*
 * Holds the seventeen fields of a create-NE request and moves them through an fstru Encoder or
 * Decoder as one SEQUENCE, in a fixed field order. The nested gateway setting is encoded and
 * decoded by its own methods, at its place in that order. A copy constructor duplicates a request,
 * giving each byte-array field its own fresh array. print writes the fields as an indented text
 * block and leaves out the password.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asnbasetopoobject.AsnGateWaySetting;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
* asn file name: AsnCreateNEReq
*/
@Deprecated
public class AsnCreateNEReq
  implements FStruct
{
  public int userID;
  public int type;
  public int neID;
  public int phyID;
  public byte[] name;
  public byte[] memo;
  /**
   * Starts as a fresh instance because deserialize fills it in place rather than assigning it; if
   * it were null, the nested serialize, deserialize and print calls would throw
   * NullPointerException.
   */
  public AsnGateWaySetting gateWaySetting= new AsnGateWaySetting();
  public byte[] neUser;
  public byte[] password;
  public boolean isPreConfig;
  public int neVersion;
  public byte[] tNodeType;
  public byte[] parentSubmapID;
  public byte[] parentViewID;
  public int posX;
  public int posY;
  public int odwdmNEID;

  public AsnCreateNEReq()
  {
  }

  /**
   * Copies ints and the boolean by value and every byte array into a newly sized array, so later
   * edits to one request's arrays do not show in the other. The gateway setting goes through its
   * own copy constructor. Every array field of arg must be non-null, because .length is read on
   * each of them.
   */
  public AsnCreateNEReq(AsnCreateNEReq arg)
  {
    this.userID = arg.userID;
    this.type = arg.type;
    this.neID = arg.neID;
    this.phyID = arg.phyID;
    this.name = new byte[arg.name.length];
    System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
    this.memo = new byte[arg.memo.length];
    System.arraycopy(arg.memo, 0, this.memo, 0, arg.memo.length);
    this.gateWaySetting = new AsnGateWaySetting(arg.gateWaySetting);
    this.neUser = new byte[arg.neUser.length];
    System.arraycopy(arg.neUser, 0, this.neUser, 0, arg.neUser.length);
    this.password = new byte[arg.password.length];
    System.arraycopy(arg.password, 0, this.password, 0, arg.password.length);
    this.isPreConfig = arg.isPreConfig;
    this.neVersion = arg.neVersion;
    this.tNodeType = new byte[arg.tNodeType.length];
    System.arraycopy(arg.tNodeType, 0, this.tNodeType, 0, arg.tNodeType.length);
    this.parentSubmapID = new byte[arg.parentSubmapID.length];
    System.arraycopy(arg.parentSubmapID, 0, this.parentSubmapID, 0, arg.parentSubmapID.length);
    this.parentViewID = new byte[arg.parentViewID.length];
    System.arraycopy(arg.parentViewID, 0, this.parentViewID, 0, arg.parentViewID.length);
    this.posX = arg.posX;
    this.posY = arg.posY;
    this.odwdmNEID = arg.odwdmNEID;
  }

  /**
   * The sequence number from serializeSequence must be passed to finishedBy to close this
   * SEQUENCE. The order of the calls between them is the encoded layout and must match deserialize
   * exactly, so adding or moving a field means changing both methods.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.userID);
    enc.serializeInteger(this.type);
    enc.serializeInteger(this.neID);
    enc.serializeInteger(this.phyID);
    enc.serializeOctetString(this.name);
    enc.serializeOctetString(this.memo);
    // The gateway setting's encoding sits inside this sequence, between memo and neUser, not after
    // it.
    this.gateWaySetting.serialize(enc);
    enc.serializeOctetString(this.neUser);
    enc.serializeOctetString(this.password);
    enc.serializeBoolean(this.isPreConfig);
    enc.serializeInteger(this.neVersion);
    enc.serializeOctetString(this.tNodeType);
    enc.serializeOctetString(this.parentSubmapID);
    enc.serializeOctetString(this.parentViewID);
    enc.serializeInteger(this.posX);
    enc.serializeInteger(this.posY);
    enc.serializeInteger(this.odwdmNEID);
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads fields in exactly the order serialize writes them; a mismatch would assign decoded
   * values to the wrong fields. Each octet string replaces its field with the array the decoder
   * returns, while gateWaySetting is filled in place and so must already be non-null.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // Integers are read with deserializeIntegerAsInt so they land directly in the int fields.
    this.userID = dec.deserializeIntegerAsInt();
    this.type = dec.deserializeIntegerAsInt();
    this.neID = dec.deserializeIntegerAsInt();
    this.phyID = dec.deserializeIntegerAsInt();
    this.name = dec.deserializeOctetString();
    this.memo = dec.deserializeOctetString();
    this.gateWaySetting.deserialize(dec);
    this.neUser = dec.deserializeOctetString();
    this.password = dec.deserializeOctetString();
    this.isPreConfig = dec.deserializeBoolean();
    this.neVersion = dec.deserializeIntegerAsInt();
    this.tNodeType = dec.deserializeOctetString();
    this.parentSubmapID = dec.deserializeOctetString();
    this.parentViewID = dec.deserializeOctetString();
    this.posX = dec.deserializeIntegerAsInt();
    this.posY = dec.deserializeIntegerAsInt();
    this.odwdmNEID = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints two header lines with no indentation, then each field on its own line at indent+2
   * spaces ending in a comma, with the last field ending in a plain newline. The closing brace
   * comes at indent spaces with no newline after it, so the caller ends that line. For example,
   * indent 0 puts fields at two spaces and '}' at column 0.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnCreateNEReq --");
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
    os.print("neID = ");
    os.print(this.neID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("phyID = ");
    os.print(this.phyID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("name = ");
    // Byte arrays are written through a FormatedOutputStream wrapped around os; if write throws
    // IOException, the placeholder text is printed instead and the dump carries on.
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
    os.print("gateWaySetting = ");
    // The nested block is printed with indent+2 so its closing brace lines up with this object's
    // field lines; the comma is added here because the nested print does not end its line.
    this.gateWaySetting.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("neUser = ");
    try {
      new FormatedOutputStream(os).write(this.neUser);
    } catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    // the password is left out of the printout
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("isPreConfig = ");
    os.print(this.isPreConfig);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("neVersion = ");
    os.print(this.neVersion);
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
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("odwdmNEID = ");
    os.print(this.odwdmNEID);
    os.println();

    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  /**
   * Top-level form: prints with no base indentation.
   */
  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
