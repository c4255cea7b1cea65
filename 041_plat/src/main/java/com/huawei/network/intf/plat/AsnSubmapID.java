/*
 * Holds one octet-string field and moves it through an ASN.1-style sequence, using the fstru
 * library's Encoder and Decoder. serialize and deserialize bracket the field with a sequence start
 * and finishedBy on the returned handle. print renders the value as an indented text block, and
 * toString reuses it.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnSubmapID implements FStruct {

  public byte[] strSubmapID;

  public AsnSubmapID() {
  }

  /**
   * Copies the byte array, so later edits to either object's array do not affect the other; a null
   * source array throws NullPointerException here.
   */
  public AsnSubmapID(final AsnSubmapID arg) {
    strSubmapID = new byte[arg.strSubmapID.length];
    System.arraycopy(arg.strSubmapID,0,strSubmapID,0,arg.strSubmapID.length);
  }

  @Override
  public void serialize(final Encoder enc) throws FStruException {
    // The handle returned here must be passed to finishedBy to close this same sequence.
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strSubmapID);
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(final Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    strSubmapID = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  /**
   * The opening line carries no indent, since the caller has already positioned it; only the field
   * line (indent+2 spaces) and the closing brace (indent spaces) are indented here.
   */
  public void print(final PrintStream os, final int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii<indent+2; ii++) {
      os.print(' ');      
    }
    os.print("strSubmapID = ");
    os.print(FStruFormat.convertToString(strSubmapID));
    os.println();
    for (int ii=0; ii<indent; ii++) {
      os.print(' ');      
    }
    os.print('}');
  }

  public void print(final PrintStream os) {
    print(os,0);
  }

  @Override
  public String toString() {
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
