/*
 * Wraps a switch list and a single return structure as one sequence. serialize and deserialize
 * handle switchList before retStru and delegate each to the field's own methods, and print nests
 * each field two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSwitchGetRsp implements FStruct
{
  public AsnPortSwitchSeqof  switchList = new AsnPortSwitchSeqof();
  public AsnSingleReturn  retStru = new AsnSingleReturn();

  public AsnSwitchGetRsp(){}

  public AsnSwitchGetRsp(AsnSwitchGetRsp arg)
  {
    // Each field is passed to its type's copy constructor, so the new object gets its own field
    // objects rather than arg's.
    switchList = new AsnPortSwitchSeqof(arg.switchList);
    retStru = new AsnSingleReturn(arg.retStru);
  }

  public void serialize(Encoder enc) throws FStruException{
    int seq_nr = enc.serializeSequence();
      switchList.serialize(enc);
      retStru.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException{
    int seq_nr = dec.deserializeSequence();
      // Decoding fills the existing field objects in place. Both must be non-null here and read in
      // the same order serialize wrote them.
      switchList.deserialize(dec);
      retStru.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    int ii;
    os.println("-- asn file name: AsnSwitchGetRsp --");
    os.println("{ -- SEQUENCE --");
      for (ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("switchList = ");
      switchList.print(os, indent+2);
      os.println(',');
      for (ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("retStru = ");
      retStru.print(os, indent+2);
    os.println();
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
