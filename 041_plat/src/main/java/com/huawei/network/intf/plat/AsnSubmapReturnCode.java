/*
 * Pairs an octet-string field with an integer return code and encodes both as one ASN.1-style
 * sequence. serialize writes the string before the integer, and deserialize reads them in that
 * order between the sequence start and finishedBy on its handle. print renders both fields inside
 * an indented brace block, and toString returns that text.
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

public class AsnSubmapReturnCode implements FStruct {

  public byte[] strSubmapID;
  public BigInteger iReturnCode;

  public AsnSubmapReturnCode() {
  }

  /**
   * The array is duplicated, but iReturnCode is shared; that is fine since BigInteger cannot
   * change.
   */
  public AsnSubmapReturnCode(final AsnSubmapReturnCode arg) {
    strSubmapID = new byte[arg.strSubmapID.length];
    System.arraycopy(arg.strSubmapID,0,strSubmapID,0,arg.strSubmapID.length);
    iReturnCode = arg.iReturnCode;
  }

  public void serialize(final Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strSubmapID);
    enc.serializeInteger(iReturnCode);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    strSubmapID = dec.deserializeOctetString();
    iReturnCode = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  /**
   * The first field ends with a comma and the last with a plain newline, matching the other
   * sequence printers. A null iReturnCode throws NullPointerException.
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
    os.print("iReturnCode = ");
    os.print(iReturnCode.toString());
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
