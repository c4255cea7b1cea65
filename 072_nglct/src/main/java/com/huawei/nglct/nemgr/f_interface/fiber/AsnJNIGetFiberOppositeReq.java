/*
 * Carries a request made of a port index list and an integer flag isSrc, encoded as one SEQUENCE
 * through the FStruct encoder and decoder. serialize writes the list and then the integer, and
 * deserialize reads them back in that same order, so the two methods must change together. print
 * and toString give an indented text view of both fields.
 */
package com.huawei.nglct.nemgr.f_interface.fiber;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnJNIGetFiberOppositeReq implements FStruct {
  public AsnPortIndexList                 curFiberEndList;
  public int                              isSrc;

  public AsnJNIGetFiberOppositeReq() {
    curFiberEndList = new AsnPortIndexList();
    // The flag stays 0 until a caller or deserialize sets it.
    isSrc = 0;

  }

  /**
   * AsnJNIGetFiberOppositeReq copy constructor
   */
  public AsnJNIGetFiberOppositeReq(final AsnJNIGetFiberOppositeReq arg) {
    curFiberEndList = new AsnPortIndexList(arg.curFiberEndList);
    // The list is copied through its copy constructor, while the int is copied by value.
    isSrc = arg.isSrc;

  }

  public void serialize(final Encoder enc) throws FStruException {
    final int seq_nr = enc.serializeSequence();
    curFiberEndList.serialize(enc);
    // The flag is written after the list, and deserialize relies on that position to read it back.
    enc.serializeInteger(isSrc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    final int seq_nr = dec.deserializeSequence();
    curFiberEndList.deserialize(dec);
    // The value is read with the int variant of the decoder, so it has to fit the int range it was
    // written from.
    isSrc = dec.deserializeIntegerAsInt();

    dec.finishedBy(seq_nr);
  }


  public void print(final PrintStream os, final int indent) {
    os.println("-- asn file name: " + "AsnJNIGetFiberOppositeReq" + " --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("curFiberEndList = ");
    curFiberEndList.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("isSrc = ");
    // isSrc is printed as a bare decimal number, not through a nested print call.
    os.print(isSrc);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }


  public void print(final PrintStream os) {
    print(os, 0);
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
