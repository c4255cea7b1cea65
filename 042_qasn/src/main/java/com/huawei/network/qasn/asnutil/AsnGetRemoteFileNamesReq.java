/*
 * Carries two byte strings, filePath then strMatch, encoded as one sequence in that order. It
 * provides a copy constructor, indented text printing and a toString built by printing into a
 * memory buffer.
 */
package com.huawei.network.qasn.asnutil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnGetRemoteFileNamesReq implements FStruct {

  public byte[] filePath;

  public byte[] strMatch;

  public AsnGetRemoteFileNamesReq() {
  }

  /**
   * Each array is copied into its own new buffer, so the copy shares no bytes with other. Both of
   * other's arrays must be non-null, or this throws NullPointerException.
   */
  public AsnGetRemoteFileNamesReq(AsnGetRemoteFileNamesReq other) {
    filePath = new byte[other.filePath.length];
    System.arraycopy(other.filePath, 0, filePath, 0, other.filePath.length);
    strMatch = new byte[other.strMatch.length];
    System.arraycopy(other.strMatch, 0, strMatch, 0, other.strMatch.length);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeOctetString(filePath);
    enc.serializeOctetString(strMatch);

    enc.finishedBy(seq_nr);
  }

  /**
   * Both fields are octet strings, so only their position tells them apart: filePath must be read
   * first and strMatch second, matching serialize.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    filePath = dec.deserializeOctetString();
    strMatch = dec.deserializeOctetString();

    dec.finishedBy(seq_nr);
  }

  /**
   * For indent 0 this prints the header, then "  filePath = ..." ending in a comma, then "
   * strMatch = ...", then "}" with no trailing newline.
   */
  public void print(java.io.PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("filePath = ");
    os.print(FStruFormat.convertToString(filePath));
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strMatch = ");
    os.print(FStruFormat.convertToString(strMatch));
    os.println();

    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
