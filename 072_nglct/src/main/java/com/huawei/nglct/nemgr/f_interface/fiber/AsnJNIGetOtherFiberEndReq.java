/*
 * Wraps a single fiber end list as a request SEQUENCE for the FStruct encoder and decoder.
 * serialize and deserialize each open the sequence, handle the list and close it with the number
 * they received when opening it. print and toString give an indented text view.
 */
package com.huawei.nglct.nemgr.f_interface.fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnJNIGetOtherFiberEndReq implements FStruct {
  public AsnJNIFiberEndList               curFiberEndList;

  public AsnJNIGetOtherFiberEndReq() {
    // The list starts empty, so deserialize can fill it without a null check.
    curFiberEndList = new AsnJNIFiberEndList();

  }

  /**
   * AsnJNIGetOtherFiberEndReq copy constructor
   */
  public AsnJNIGetOtherFiberEndReq(final AsnJNIGetOtherFiberEndReq arg) {
    // The list is rebuilt through its copy constructor instead of sharing the reference held by
    // arg.
    curFiberEndList = new AsnJNIFiberEndList(arg.curFiberEndList);

  }

  public void serialize(final Encoder enc) throws FStruException {
    // The number returned when the sequence is opened is what finishedBy uses to close this same
    // sequence.
    final int seq_nr = enc.serializeSequence();
    curFiberEndList.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    final int seq_nr = dec.deserializeSequence();
    curFiberEndList.deserialize(dec);

    dec.finishedBy(seq_nr);
  }


  public void print(final PrintStream os, final int indent) {
    os.println("-- asn file name: " + "AsnJNIGetOtherFiberEndReq" + " --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("curFiberEndList = ");
    curFiberEndList.print(os, indent + 2);
    // The single field ends with a plain newline because no other field follows it.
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
