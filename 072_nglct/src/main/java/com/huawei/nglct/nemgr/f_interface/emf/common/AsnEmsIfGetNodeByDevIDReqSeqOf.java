/*
 * Holds a growable list of primitive ints that is written to and read from an fstru SEQUENCE OF
 * INTEGER, and can print itself as indented text. deserialize appends to whatever the list already
 * holds, so a caller who wants only the decoded values starts from an empty instance.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmsIfGetNodeByDevIDReqSeqOf extends TIntArrayList implements FStruct {

  public AsnEmsIfGetNodeByDevIDReqSeqOf() {
  }

  /**
   * Copies the values one by one. The elements are primitive ints, so the new list shares nothing
   * with arg.
   */
  public AsnEmsIfGetNodeByDevIDReqSeqOf(AsnEmsIfGetNodeByDevIDReqSeqOf arg) {
    for (int i = 0, j = arg.size(); i < j; i++) {
      add(arg.get(i));
    }

  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      int tmp = dec.deserializeIntegerAsInt();
      add(tmp);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (int i = 0, j = size(); i < j; i++) {
      enc.serializeInteger(get(i));
    }
    enc.finishedBy(seq_of_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnEmsIfGetNodeByDevIDReqSeqOf --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (int i = 0, j = size(); i < j; i++) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print(get(i));
      // A newline follows only the last value, and each later value is preceded by a comma. An
      // empty list therefore prints the two header lines and then the closing brace.
      if (i == size() - 1) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
