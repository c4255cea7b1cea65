/*
 * Carries a reply made of a result and an attribute list as one SEQUENCE. Both fields are nested
 * FStruct objects that encode, decode and print themselves, and this class only frames them in
 * order and indents them.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetAllNEAttribRsp implements FStruct {

  public AsnSingleReturn result = new AsnSingleReturn();
  public AsnGetAllNEAttriblist allNEAttribList = new AsnGetAllNEAttriblist();

  public AsnGetAllNEAttribRsp() {}

  /**
   * Builds new result and list objects through their copy constructors instead of sharing arg's
   * instances.
   */
  public AsnGetAllNEAttribRsp(AsnGetAllNEAttribRsp arg) {
    result = new AsnSingleReturn(arg.result);
    allNEAttribList = new AsnGetAllNEAttriblist(arg.allNEAttribList);
  }

  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    allNEAttribList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec) throws FStruException {
    // The result is decoded before the attribute list, matching the write order in serialize, and
    // the sequence frame is closed only after both.
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    allNEAttribList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  @Override
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnGetAllNEAttribRsp --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("result = ");
    // Each nested field is printed at indent + 2 and separated by a comma. The closing brace
    // returns to the caller's indent, with no newline after it.
    result.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("allNEAttribList = ");
    allNEAttribList.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  @Override
  public void print(PrintStream os) {
    print(os, 0);
  }
}
