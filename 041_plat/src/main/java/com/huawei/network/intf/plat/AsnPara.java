/*
 * Holds one name/value pair of octet strings and moves it to and from an encoder or decoder as a
 * SEQUENCE whose two members are written and read in the order name, then value. serialize and
 * deserialize must keep that order, or a round trip will swap or misread the fields. print renders
 * the pair as indented text, and toString captures that text in memory.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *  SEQUENCE AsnPara
 */
public class AsnPara
implements FStruct {
  public byte name[];
  public byte value[];


  /** Constructor. Initializes member variables. */
  public AsnPara() {
  }

  /** Constructs a copy of the argument. */
  public AsnPara(AsnPara arg) {
    // Both arrays are copied, so changing this object's bytes never touches arg. Both of arg's
    // arrays must be non-null, because their lengths are read.
    name = new byte[arg.name.length];
    System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
    value = new byte[arg.value.length];
    System.arraycopy(arg.value, 0, this.value, 0, arg.value.length);
  }

  /** Implements FStruct interface. */
  public void serialize(Encoder enc)
  throws FStruException {
    // The number returned by serializeSequence is passed back to finishedBy to close this same
    // sequence.
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(name);
    enc.serializeOctetString(value);
    enc.finishedBy(seq_nr);
  }

  /** Implements FStruct interface. */
  public void deserialize(Decoder dec)
  throws FStruException {
    int seq_nr = dec.deserializeSequence();
    name = dec.deserializeOctetString();
    value = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  /** Implements FStruct interface. */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("name = ");
    os.print(FStruFormat.convertToString(name));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("value = ");
    os.print(FStruFormat.convertToString(value));
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  /** Implements FStruct interface. */
  public void print(PrintStream os) {
    print(os, 0);
  }

  /** Prints this object. */
  public String toString() {
    final java.io.ByteArrayOutputStream baos =
        new java.io.ByteArrayOutputStream();
    final java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
