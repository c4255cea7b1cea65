/*
 * Holds one per-object result: a byte identifier, an integer error code and byte error
 * information. It encodes or decodes them as one SEQUENCE through the FStruct Encoder and Decoder,
 * in the order objID, errcode, errorInfo, and print renders them as indented text, with the byte
 * fields shown through FormatedOutputStream.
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
public class TopoSingleAck
    implements FStruct {

  public TopoSingleAck() {
  }

  /**
   * Both byte arrays are copied into fresh arrays, while errcode is shared because BigInteger is
   * immutable; objID and errorInfo must be non-null, since their lengths are read.
   */
  public TopoSingleAck(TopoSingleAck arg) {
    objID = new byte[arg.objID.length];
    System.arraycopy(arg.objID, 0, objID, 0, arg.objID.length);
    errcode = arg.errcode;
    errorInfo = new byte[arg.errorInfo.length];
    System.arraycopy(arg.errorInfo, 0, errorInfo, 0, arg.errorInfo.length);
  }

  public void serialize(Encoder enc)
      throws FStruException {
    int seq_nr = enc.serializeSequence();
    // deserialize reads objID, errcode and errorInfo in the same order, so neither method can be
    // reordered alone.
    enc.serializeOctetString(objID);
    enc.serializeInteger(errcode);
    enc.serializeOctetString(errorInfo);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // Both arrays are replaced by newly decoded ones rather than filled in place.
    objID = dec.deserializeOctetString();
    errcode = dec.deserializeInteger();
    errorInfo = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("objID = ");
    // A failed byte dump prints a placeholder, so the remaining fields are still printed.
    try {
      new FormatedOutputStream(os).write(objID);
    } catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("errcode = ");
    // errcode has no default, so printing before it is set throws NullPointerException.
    os.print(errcode.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("errorInfo = ");
    try {
      new FormatedOutputStream(os).write(errorInfo);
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

  public byte[] objID;
  public BigInteger errcode;
  /**
   * None of the three fields has a default; each must be assigned before this object is copied or
   * printed.
   */
  public byte[] errorInfo;
}
