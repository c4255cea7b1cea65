/*
 * Pairs a port index with a name held as raw bytes and encodes the pair as a two-member sequence.
 * The index comes first, then the octet string, so deserialize must read them in that same order.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndex;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnObjName implements FStruct {
  public QAsnPortIndex obj = new QAsnPortIndex();
  public byte[] objName;

  public QAsnObjName() {
  }

  /**
   * Makes a deep copy: the port index goes through its own copy constructor and the name bytes are
   * cloned into a new array. arg.objName must be non-null, or reading its length throws
   * NullPointerException.
   */
  public QAsnObjName(QAsnObjName arg) {
    obj = new QAsnPortIndex(arg.obj);
    objName = new byte[arg.objName.length];
    System.arraycopy(arg.objName, 0, objName, 0, arg.objName.length);
  }

  public void serialize(Encoder enc)
        throws FStruException {
    int seq_nr = enc.serializeSequence();
    obj.serialize(enc);
    enc.serializeOctetString(objName);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
        throws FStruException {
    int seq_nr = dec.deserializeSequence();
    obj.deserialize(dec);
    objName = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    int ii;
    os.println("-- asn file name: QAsnObjName --");
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("obj = ");
    obj.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("objName = ");
    // Writes the bytes through a FormatedOutputStream wrapped around os. An IOException prints a
    // placeholder instead of aborting the dump.
    try {
      new FormatedOutputStream(os).write(objName);
    }
    catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println();
    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
