/*
 * Holds a request of a user integer, a TopoTableEnum table selector, an IDKind and a raw byte
 * identifier, and encodes or decodes it as one SEQUENCE through the FStruct Encoder and Decoder.
 * Both directions use the order userID, table, idkind, iD, so any change must be made to both. The
 * table and idkind objects are filled in place on decode, while iD is replaced with the decoded
 * octet string. print renders the fields as indented text, passing the identifier bytes through
 * FormatedOutputStream.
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
public class TopoLoadSubmapsReq
    implements FStruct {

  public TopoLoadSubmapsReq() {
  }

  /**
   * The identifier bytes are copied into a fresh array, so later edits to one request's bytes stay
   * local; arg.iD must not be null, since its length is read.
   */
  public TopoLoadSubmapsReq(TopoLoadSubmapsReq arg) {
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
    // The identifier is written last, matching the position deserialize reads it from.
    enc.serializeOctetString(iD);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException {
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeInteger();
    table.deserialize(dec);
    idkind.deserialize(dec);
    // The array is reassigned, not filled, so references taken to the old iD array are detached
    // after decoding.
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
    // If the byte dump fails, a placeholder text is printed and print still completes without
    // throwing.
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
   * Has no default value and must be assigned before the copy constructor reads it.
   */
  public byte[] iD;
}
