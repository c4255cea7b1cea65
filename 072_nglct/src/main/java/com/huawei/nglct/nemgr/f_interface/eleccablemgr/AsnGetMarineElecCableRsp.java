/*
 * Response carrying a common single-return result and a list of cable records, written and read as
 * one SEQUENCE and printed as indented text. The two members handle their own encoding and
 * printing; this class opens the SEQUENCE, hands the encoder or decoder to result and then to
 * elecCableList, and closes it with the same handle.
 */
package com.huawei.nglct.nemgr.f_interface.eleccablemgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetMarineElecCableRsp
  implements FStruct
{
  public AsnSingleReturn result;
  public AsnMarineElecCableList elecCableList;
  
  
  /**
   * Members are built empty so deserialize can decode into them directly and print works on a
   * default object.
   */
  public AsnGetMarineElecCableRsp()
  {
    this.result = new AsnSingleReturn();
    this.elecCableList = new AsnMarineElecCableList();
  }
  
  public AsnGetMarineElecCableRsp(AsnGetMarineElecCableRsp arg)
  {
    // Each member is rebuilt through its copy constructor, so the copy does not share member
    // objects with arg.
    this.result = new AsnSingleReturn(arg.result);
    this.elecCableList = new AsnMarineElecCableList(arg.elecCableList);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.result.serialize(enc);
    this.elecCableList.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.result.deserialize(dec);
    // The cable list is decoded into the existing list object, so decode into a fresh response to
    // avoid mixing with earlier contents.
    this.elecCableList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Nested members print at indent plus 2, and the closing brace returns to indent with no newline
   * after it.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
	int ii;  
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("result = ");
    this.result.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("elecCableList = ");
    this.elecCableList.print(os, indent + 2);
    os.println();
    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
