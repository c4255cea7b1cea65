/*
 * Holds a response pairing an error-info result with a fiber info list, converted to and from an
 * FStruct encoding as one SEQUENCE. The encode and decode paths visit result first and
 * fiberInfoList second, and each closes the sequence with the number it got when opening it. print
 * produces indented text, and toString returns that text as a string.
 */
package com.huawei.nglct.nemgr.f_interface.fiber;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnJNIGetOtherFiberEndRsp implements FStruct {
  public AsnErrInfoReturn                 result;
  public AsnJNIFiberInfoList              fiberInfoList;

  public AsnJNIGetOtherFiberEndRsp() {
    // Empty members are created here so the object is ready for deserialize or print without null
    // checks.
    result = new AsnErrInfoReturn();
    fiberInfoList = new AsnJNIFiberInfoList();

  }

  /**
   * AsnJNIGetOtherFiberEndRsp copy constructor
   */
  public AsnJNIGetOtherFiberEndRsp(final AsnJNIGetOtherFiberEndRsp arg) {
    // The members are copied through their copy constructors, so later changes to arg's objects do
    // not reach this copy.
    result = new AsnErrInfoReturn(arg.result);
    fiberInfoList = new AsnJNIFiberInfoList(arg.fiberInfoList);

  }

  public void serialize(final Encoder enc) throws FStruException {
    // seq_nr ties the closing finishedBy call to this sequence once both members are written.
    final int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    fiberInfoList.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    final int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    fiberInfoList.deserialize(dec);

    dec.finishedBy(seq_nr);
  }


  public void print(final PrintStream os, final int indent) {
    os.println("-- asn file name: " + "AsnJNIGetOtherFiberEndRsp" + " --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("result = ");
    result.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("fiberInfoList = ");
    // The list prints at indent + 2 so that its braces sit one level inside this object's braces.
    fiberInfoList.print(os, indent + 2);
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
    // Output goes to a memory buffer; closing the stream flushes it before the buffer becomes a
    // string in the platform default charset.
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }


}
