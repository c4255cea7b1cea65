/*
 * Holds a response made of an error-info result and a basic name info list, and converts it to and
 * from an FStruct encoding as one SEQUENCE. serialize and deserialize handle the two fields in the
 * same fixed order, result first, so the wire order must match on both sides. print renders the
 * same structure as indented text, and toString captures that text as a string.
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
public class AsnJNIGetBasicNameInfoRsp implements FStruct {
  public AsnErrInfoReturn                 result;
  public AsnJNIBasicNameInfoList          nameInfoList;

  public AsnJNIGetBasicNameInfoRsp() {
    // Both fields start as fresh empty objects, so serialize, deserialize and print can use them
    // without null checks.
    result = new AsnErrInfoReturn();
    nameInfoList = new AsnJNIBasicNameInfoList();

  }

  /**
   * AsnJNIGetBasicNameInfoRsp copy constructor
   */
  public AsnJNIGetBasicNameInfoRsp(final AsnJNIGetBasicNameInfoRsp arg) {
    // Builds new field objects through their copy constructors instead of sharing the references
    // held by arg.
    result = new AsnErrInfoReturn(arg.result);
    nameInfoList = new AsnJNIBasicNameInfoList(arg.nameInfoList);

  }

  public void serialize(final Encoder enc) throws FStruException {
    // finishedBy needs the number returned here to close this SEQUENCE after both fields are
    // written.
    final int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    nameInfoList.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    final int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    nameInfoList.deserialize(dec);

    dec.finishedBy(seq_nr);
  }


  public void print(final PrintStream os, final int indent) {
    os.println("-- asn file name: " + "AsnJNIGetBasicNameInfoRsp" + " --");
    os.println("{ -- SEQUENCE --");
    // Nested values print at indent + 2, so with indent 0 each field line starts with two spaces
    // and the closing brace with none.
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("result = ");
    result.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("nameInfoList = ");
    nameInfoList.print(os, indent + 2);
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
    // Prints into an in-memory buffer; closing the PrintStream flushes it before the bytes become
    // a string in the platform default charset.
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }


}
