/*
 * Holds a file's name and content bytes plus an integer flag, and moves them to and from an fstru
 * encoder as one sequence in the order name, content, flag. serialize and deserialize must visit
 * the fields in that same order, because the decoder reads them back by position. print renders
 * the fields as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.asnutil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnFile implements FStruct {

  public byte[] fileName;

  public byte[] fileContent;

  public BigInteger compressFlag;

  public AsnFile() {
  }

  /**
   * Both byte arrays are copied into fresh arrays, so later edits to other's bytes do not reach
   * this copy. compressFlag is shared, which is harmless because BigInteger is immutable. other's
   * arrays must be non-null.
   */
  public AsnFile(AsnFile other) {
    fileName = new byte[other.fileName.length];
    System.arraycopy(other.fileName, 0, fileName, 0, other.fileName.length);
    fileContent = new byte[other.fileContent.length];
    System.arraycopy(other.fileContent, 0, fileContent, 0,
        other.fileContent.length);
    compressFlag = other.compressFlag;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeOctetString(fileName);
    enc.serializeOctetString(fileContent);
    enc.serializeInteger(compressFlag);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    fileName = dec.deserializeOctetString();
    fileContent = dec.deserializeOctetString();
    compressFlag = dec.deserializeInteger();

    dec.finishedBy(seq_nr);
  }

  /**
   * Fields go at indent+2 and the closing brace at indent, with no newline after it so an
   * enclosing print can follow it with a comma. compressFlag must be non-null for its toString()
   * call.
   */
  public void print(java.io.PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("fileName = ");
    os.print(FStruFormat.convertToString(fileName));
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("fileContent = ");
    os.print(FStruFormat.convertToString(fileContent));
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("compressFlag = ");
    os.print(compressFlag.toString());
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
