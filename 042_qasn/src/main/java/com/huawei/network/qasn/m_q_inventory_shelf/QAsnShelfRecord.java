/*
 * Holds one record made of a numeric identifier and three byte strings. It encodes and decodes
 * them as a sequence of four mandatory elements in fixed order, and prints them as indented text.
 * serialize, deserialize and print all walk the fields in declaration order, so a new field must
 * be added to each of them at the same position.
 */
package com.huawei.network.qasn.m_q_inventory_shelf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**======================================================================================================================
 * ShelfInfo-Record
**/

public class QAsnShelfRecord implements FStruct {
  public BigInteger iShelfID;

  public byte[] strShelfName;

  public byte[] strDataOwner;

  public byte[] strTypedesc;

  public QAsnShelfRecord() {
  }

  /**
   * The byte arrays are copied into new arrays, while iShelfID shares the same BigInteger, which
   * is immutable. Each of the three arrays in arg must be non-null, or reading its length throws
   * NullPointerException.
   */
  public QAsnShelfRecord(final QAsnShelfRecord arg) {
    iShelfID = arg.iShelfID;
    strShelfName = new byte[arg.strShelfName.length];
    System.arraycopy(arg.strShelfName, 0, strShelfName, 0, arg.strShelfName.length);
    strDataOwner = new byte[arg.strDataOwner.length];
    System.arraycopy(arg.strDataOwner, 0, strDataOwner, 0, arg.strDataOwner.length);
    strTypedesc = new byte[arg.strTypedesc.length];
    System.arraycopy(arg.strTypedesc, 0, strTypedesc, 0, arg.strTypedesc.length);
  }

  /**
   * No field is optional here: all four are written every time in this order, and deserialize
   * reads them back one for one.
   */
  public void serialize(final Encoder enc) throws FStruException {
    final int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iShelfID);
    enc.serializeOctetString(strShelfName);
    enc.serializeOctetString(strDataOwner);
    enc.serializeOctetString(strTypedesc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    final int seq_nr = dec.deserializeSequence();
    iShelfID = dec.deserializeInteger();
    strShelfName = dec.deserializeOctetString();
    strDataOwner = dec.deserializeOctetString();
    strTypedesc = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  /**
   * Each byte string goes through FStruFormat.convertToString for display. iShelfID must be
   * non-null, because its toString is called directly. The closing brace is printed with no
   * newline after it, as in the other print methods.
   */
  public void print(final PrintStream os, final int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iShelfID = ");
    os.print(iShelfID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strShelfName = ");
    os.print(FStruFormat.convertToString(strShelfName));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strDataOwner = ");
    os.print(FStruFormat.convertToString(strDataOwner));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strTypedesc = ");
    os.print(FStruFormat.convertToString(strTypedesc));
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(final PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return (baos.toString());
  }
}
