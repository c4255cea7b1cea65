/*
 * Response to a cable delete request: a common single-return result followed by a list of
 * per-cable errors, encoded together as one SEQUENCE and printed as indented text. Both members
 * carry their own serialize, deserialize and print logic; this class only brackets them in a
 * SEQUENCE and keeps the order result then cableErrorList identical in both directions.
 */
package com.huawei.nglct.nemgr.f_interface.eleccablemgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelMarineElecCableRsp
  implements FStruct
{
  public AsnSingleReturn result;
  public AsnElecCableErrorList cableErrorList;
  
  
  /**
   * Members are created empty so decoding can fill them in place and print can run on a
   * default-built object.
   */
  public AsnDelMarineElecCableRsp()
  {
    this.result = new AsnSingleReturn();
    this.cableErrorList = new AsnElecCableErrorList();
  }
  
  public AsnDelMarineElecCableRsp(AsnDelMarineElecCableRsp arg)
  {
    // The copy receives its own member objects through their copy constructors rather than
    // references to arg's.
    this.result = new AsnSingleReturn(arg.result);
    this.cableErrorList = new AsnElecCableErrorList(arg.cableErrorList);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.result.serialize(enc);
    this.cableErrorList.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.result.deserialize(dec);
    // Decoded error entries are appended to the existing list contents, so reusing a response
    // object keeps older entries.
    this.cableErrorList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Each member prints itself at indent plus 2, so nested blocks line up under their field names.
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
    os.print("cableErrorList = ");
    this.cableErrorList.print(os, indent + 2);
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
