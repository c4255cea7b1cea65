/*
 * Carries an octet-string field and two integer coordinates through ASN.1-style sequence encoding
 * and decoding. serialize writes the string, then iPosX, then iPosY; deserialize reads them back
 * in that same order. Swapping either order would misassign the coordinates. print lists the three
 * fields with trailing commas, and toString captures that output as a String.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnSubmapPos implements FStruct {

  public byte[] strSubmapID;
  public BigInteger iPosX;
  public BigInteger iPosY;

  public AsnSubmapPos() {
  }

  /**
   * Only the byte array is copied. The BigInteger values are shared, which is harmless because
   * BigInteger is immutable.
   */
  public AsnSubmapPos(final AsnSubmapPos arg) {
    strSubmapID = new byte[arg.strSubmapID.length];
    System.arraycopy(arg.strSubmapID,0,strSubmapID,0,arg.strSubmapID.length);
    iPosX = arg.iPosX;
    iPosY = arg.iPosY;
  }

  /**
   * The write order here is the wire order that deserialize depends on.
   */
  @Override
  public void serialize(final Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strSubmapID);
    enc.serializeInteger(iPosX);
    enc.serializeInteger(iPosY);
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(final Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    strSubmapID = dec.deserializeOctetString();
    iPosX = dec.deserializeInteger();
    iPosY = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  /**
   * A null coordinate makes toString throw NullPointerException. At indent 2, each field line gets
   * 4 spaces and the closing brace gets 2.
   */
  public void print(final PrintStream os, final int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii<indent+2; ii++) {
      os.print(' ');      
    }
    os.print("strSubmapID = ");
    os.print(FStruFormat.convertToString(strSubmapID));
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) {
      os.print(' ');      
    }
    os.print("iPosX = ");
    os.print(iPosX.toString());
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) {
      os.print(' ');      
    }
    os.print("iPosY = ");
    os.print(iPosY.toString());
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
