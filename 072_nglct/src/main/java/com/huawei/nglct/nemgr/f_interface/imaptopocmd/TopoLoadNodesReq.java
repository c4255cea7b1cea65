/*
 * Holds a request made of a user integer, a TopoTableEnum table selector, an IDKind and a raw byte
 * identifier, and encodes or decodes it as one SEQUENCE through the FStruct Encoder and Decoder.
 * Both directions use the order userID, table, idkind, iD, so reordering one side breaks the
 * other. The nested table and idkind objects encode themselves and are filled in place on decode,
 * while iD is replaced by the decoded octet string. print writes an indented text dump, passing
 * the iD bytes through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class TopoLoadNodesReq
    implements FStruct {

  public TopoLoadNodesReq() {
  }

  /**
   * The iD bytes go into a new array of the same length, so changing one request's identifier
   * bytes does not affect the other; arg.iD must be non-null, since its length is read.
   */
  public TopoLoadNodesReq(TopoLoadNodesReq arg) {
    userID = arg.userID;
    table = new TopoTableEnum(arg.table);
    idkind = new IDKind(arg.idkind);
    iD = new byte[arg.iD.length];
    System.arraycopy(arg.iD, 0, iD, 0, arg.iD.length);
  }

  public void serialize(Encoder enc)
      throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    table.serialize(enc);
    idkind.serialize(enc);
    enc.serializeOctetString(iD);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException {
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeInteger();
    table.deserialize(dec);
    idkind.deserialize(dec);
    // Unlike table and idkind, the byte array is reassigned rather than filled in place, so an
    // array reference obtained before decoding no longer belongs to this object.
    iD = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(userID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("table = ");
    table.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("idkind = ");
    idkind.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iD = ");
    // A write failure prints a placeholder text instead of propagating, so print declares no
    // checked exception.
    try {
      new FormatedOutputStream(os).write(iD);
    } catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public BigInteger userID;
  public TopoTableEnum table = new TopoTableEnum();
  public IDKind idkind = new IDKind();
  /**
   * Has no default value; it must be assigned before this object is copied.
   */
  public byte[] iD;
}
