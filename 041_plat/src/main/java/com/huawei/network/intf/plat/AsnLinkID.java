/*
 * Holds a link identifier, with an optional view number, that encodes and decodes through the
 * Encoder and Decoder interface and prints as text. The view number is tagged (2, 0) and is
 * written only when non-null; deserialize reads it only when the decoder reports it present.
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

public class AsnLinkID implements FStruct {
  public byte[] strLinkID;
  public BigInteger iViewID = null;


  public AsnLinkID() {
  }

  /**
   * The identifier bytes are copied into a new array, and the BigInteger is shared because it is
   * immutable; arg.strLinkID must be non-null.
   */
  public AsnLinkID(AsnLinkID arg) {
    strLinkID = new byte[arg.strLinkID.length];
    System.arraycopy(arg.strLinkID, 0, strLinkID, 0, arg.strLinkID.length);
    if (arg.iViewID != null) {
      iViewID = arg.iViewID;
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strLinkID);
    // A null iViewID is left out of the encoding entirely, and the implicit tag is set right
    // before the integer it marks.
    if (iViewID != null) {
      enc.setNextImplicit(Encoder.buildTag
                          (2, 0));
      enc.serializeInteger(iViewID);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    strLinkID = dec.deserializeOctetString();
    // When the tagged value is absent, iViewID keeps its current value instead of being reset to
    // null.
    if (!dec.isNextOptional(Decoder.buildTag
                            (2, 0))) {
      dec.setNextImplicit(Decoder.buildTag
                          (2, 0));
      iViewID = dec.deserializeInteger();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * strLinkID always gets a trailing comma, because the printed record is only complete after the
   * optional iViewID line.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
    os.print("strLinkID = ");
    os.print(FStruFormat.convertToString(strLinkID));
    os.println(',');
    if (iViewID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
      os.print("iViewID = ");
      os.print(iViewID.toString());
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {os.print(' ');}
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Prints into an in-memory buffer, then converts it with the default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
