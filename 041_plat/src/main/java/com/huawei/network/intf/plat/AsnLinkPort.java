/*
 * Ties one end of a link to a port by its link identifier, an AsnLinkPortInt selecting the end, an
 * object identifier and a port identifier. All four fields are required and are written and read
 * in that fixed order with no tags, so serialize and deserialize must change together. The
 * AsnLinkPortInt field handles its own encoding, decoding, copying and printing.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnLinkPort implements FStruct {
  public byte[] strLinkID;
  /**
   * The field is created at declaration, so a default-constructed instance can pass it straight to
   * deserialize, which fills it in place instead of replacing it.
   */
  public AsnLinkPortInt iLeftOrRightNode = new AsnLinkPortInt();

  public byte[] strObjID;
  public byte[] strPortID;


  public AsnLinkPort() {
  }

  /**
   * The three byte arrays are copied into new arrays, and arg's fields must all be non-null.
   */
  public AsnLinkPort(AsnLinkPort arg) {
    strLinkID = new byte[arg.strLinkID.length];
    System.arraycopy(arg.strLinkID, 0, strLinkID, 0, arg.strLinkID.length);
    // The AsnLinkPortInt is built through its own copy constructor instead of sharing arg's
    // instance.
    iLeftOrRightNode = new AsnLinkPortInt(arg.iLeftOrRightNode);
    strObjID = new byte[arg.strObjID.length];
    System.arraycopy(arg.strObjID, 0, strObjID, 0, arg.strObjID.length);
    strPortID = new byte[arg.strPortID.length];
    System.arraycopy(arg.strPortID, 0, strPortID, 0, arg.strPortID.length);
  }

  /**
   * Every field is written, with no null checks, so each must be set first; a null would reach the
   * Encoder unguarded.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strLinkID);
    iLeftOrRightNode.serialize(enc);
    enc.serializeOctetString(strObjID);
    enc.serializeOctetString(strPortID);
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads in the same order serialize writes, and the nested value is decoded into the existing
   * iLeftOrRightNode object.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    strLinkID = dec.deserializeOctetString();
    iLeftOrRightNode.deserialize(dec);
    strObjID = dec.deserializeOctetString();
    strPortID = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
    os.print("strLinkID = ");
    os.print(FStruFormat.convertToString(strLinkID));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
    os.print("iLeftOrRightNode = ");
    // The nested value prints at indent + 2 and leaves the cursor after its closing brace, so the
    // comma follows on that same line.
    iLeftOrRightNode.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
    os.print("strObjID = ");
    os.print(FStruFormat.convertToString(strObjID));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
    os.print("strPortID = ");
    os.print(FStruFormat.convertToString(strPortID));
    // The last field ends its line without a comma, so the closing brace starts the next line at
    // indent.
    os.println();
    for (int ii = 0; ii < indent; ii++) {os.print(' ');}
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Prints into memory and returns the text.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
