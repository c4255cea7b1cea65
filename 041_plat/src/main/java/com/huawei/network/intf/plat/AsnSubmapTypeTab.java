/*
 * Holds one submap type record of four elements, encoded as a SEQUENCE in a fixed order: ID, name,
 * class, then the user-creatable flag. deserialize reads them back in that same order. print dumps
 * the fields one per line at indent + 2 and hands the flag to its wrapper. toString captures that
 * dump as a String.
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

public class AsnSubmapTypeTab implements FStruct {
  public BigInteger iSubmapTypeID;
  public byte[] strName;
  public BigInteger iClass;
  /**
   * Created eagerly so deserialize can fill it in place. A null here makes serialize, deserialize,
   * print and the copy constructor throw NullPointerException.
   */
  public AsnSubmapTypeTabInt iUserCreatable = new AsnSubmapTypeTabInt();

  public AsnSubmapTypeTab() {
  }

  // Copy constructor
  public AsnSubmapTypeTab(AsnSubmapTypeTab arg) {
    this.iSubmapTypeID = arg.iSubmapTypeID;
    // The name bytes go into a fresh array. The BigIntegers are shared because they are immutable.
    // A null strName throws NullPointerException.
    this.strName = new byte[arg.strName.length];
    System.arraycopy(arg.strName, 0, this.strName, 0, arg.strName.length);
    this.iClass = arg.iClass;
    this.iUserCreatable = new AsnSubmapTypeTabInt(arg.iUserCreatable);
  }

  public void serialize(Encoder enc) throws FStruException {
    // The number returned by serializeSequence must be passed back to finishedBy to close the
    // SEQUENCE.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iSubmapTypeID);
    enc.serializeOctetString(strName);
    enc.serializeInteger(iClass);
    iUserCreatable.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    iSubmapTypeID = dec.deserializeInteger();
    strName = dec.deserializeOctetString();
    iClass = dec.deserializeInteger();
    iUserCreatable.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for(int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iSubmapTypeID = ");
    os.print(iSubmapTypeID.toString());
    os.println(',');

    for(int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strName = ");
    os.print(FStruFormat.convertToString(strName));
    os.println(',');

    for(int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iClass = ");
    os.print(iClass.toString());
    os.println(',');

    for(int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iUserCreatable = ");
    iUserCreatable.print(os, indent + 2);
    // The last field ends its line without a comma, just before the closing brace.
    os.println();

    for(int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
