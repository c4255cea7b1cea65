/*
 * Holds a response made of an error-info result and a fiber info list, and converts it to and from
 * an FStruct encoding as one SEQUENCE. Both serialize and deserialize process result before
 * fiberInfoList, and that order is what lets the decoder match the encoded fields. print writes an
 * indented text form, and toString returns that same text.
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
public class AsnJNIGetFiberOppositeRsp implements FStruct {
  public AsnErrInfoReturn                 result;
  public AsnJNIFiberInfoList              fiberInfoList;

  public AsnJNIGetFiberOppositeRsp() {
    // Both members are created empty up front, so a new object can be deserialized into or printed
    // straight away.
    result = new AsnErrInfoReturn();
    fiberInfoList = new AsnJNIFiberInfoList();

  }

  /**
   * AsnJNIGetFiberOppositeRsp copy constructor
   */
  public AsnJNIGetFiberOppositeRsp(final AsnJNIGetFiberOppositeRsp arg) {
    // Each member is rebuilt through its own copy constructor, so the copy does not share these
    // objects with arg.
    result = new AsnErrInfoReturn(arg.result);
    fiberInfoList = new AsnJNIFiberInfoList(arg.fiberInfoList);

  }

  public void serialize(final Encoder enc) throws FStruException {
    // The number from serializeSequence must be passed to finishedBy after the last field to close
    // this SEQUENCE.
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
    os.println("-- asn file name: " + "AsnJNIGetFiberOppositeRsp" + " --");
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
    // The list prints at indent + 2, one level deeper than this object's closing brace.
    os.print("fiberInfoList = ");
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
    // Closing the PrintStream flushes the buffered text before it is turned into a string with the
    // platform default charset.
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }


}
