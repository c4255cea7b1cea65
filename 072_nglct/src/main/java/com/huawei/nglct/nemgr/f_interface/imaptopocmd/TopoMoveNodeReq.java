/*
 * Holds a request naming a user, two StringList values, and current and destination parent submap
 * identifiers as raw bytes, and encodes or decodes it as one SEQUENCE through the FStruct Encoder
 * and Decoder. Both directions use the order userID, nodeID, submapID, currParentSubmapID,
 * destParentSubmapID. The two lists are filled in place on decode, while both byte arrays are
 * replaced by the decoded octet strings. print renders every field on its own indented line, with
 * the byte fields shown through FormatedOutputStream.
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
public class TopoMoveNodeReq
    implements FStruct {

  public TopoMoveNodeReq() {
  }

  /**
   * nodeID and submapID are rebuilt as new lists and both byte arrays are copied into fresh
   * arrays, so the copy shares only the immutable userID; both arrays must be non-null, since
   * their lengths are read.
   */
  public TopoMoveNodeReq(TopoMoveNodeReq arg) {
    userID = arg.userID;
    nodeID = new StringList(arg.nodeID);
    submapID = new StringList(arg.submapID);
    currParentSubmapID = new byte[arg.currParentSubmapID.length];
    System.arraycopy(arg.currParentSubmapID, 0, currParentSubmapID, 0, arg.currParentSubmapID.length);
    destParentSubmapID = new byte[arg.destParentSubmapID.length];
    System.arraycopy(arg.destParentSubmapID, 0, destParentSubmapID, 0, arg.destParentSubmapID.length);
  }

  public void serialize(Encoder enc)
      throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    nodeID.serialize(enc);
    submapID.serialize(enc);
    // The current parent is written before the destination parent, and deserialize reads them in
    // the same order; swapping either side would silently exchange the two parents.
    enc.serializeOctetString(currParentSubmapID);
    enc.serializeOctetString(destParentSubmapID);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException {
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeInteger();
    nodeID.deserialize(dec);
    submapID.deserialize(dec);
    // Both arrays are reassigned from the decoder rather than filled, unlike the two lists above.
    currParentSubmapID = dec.deserializeOctetString();
    destParentSubmapID = dec.deserializeOctetString();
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
    os.print("nodeID = ");
    nodeID.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("submapID = ");
    submapID.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("currParentSubmapID = ");
    // A failed byte dump prints a placeholder so the remaining fields still appear.
    try {
      new FormatedOutputStream(os).write(currParentSubmapID);
    } catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    // Every field except the last is followed by a comma; the last ends with a bare newline before
    // the closing brace.
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("destParentSubmapID = ");
    try {
      new FormatedOutputStream(os).write(destParentSubmapID);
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
  public StringList nodeID = new StringList();
  public StringList submapID = new StringList();
  public byte[] currParentSubmapID;
  /**
   * Neither byte array has a default, so both must be assigned before copying this object.
   */
  public byte[] destParentSubmapID;
}
