/*
 * Response message pairing a common single-return result with a list of per-cable errors, written
 * and read as one SEQUENCE and printed as indented text. Each member serializes, deserializes and
 * prints itself, so this class only opens and closes the enclosing SEQUENCE and fixes the order:
 * result, then cableErrorList.
 */
package com.huawei.nglct.nemgr.f_interface.eleccablemgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateMarineElecCableRsp
  implements FStruct
{
  public AsnSingleReturn result;
  public AsnElecCableErrorList cableErrorList;
  
  
  /**
   * Both members start as fresh empty objects, so deserialize and print never meet null on a
   * default-built response.
   */
  public AsnCreateMarineElecCableRsp()
  {
    this.result = new AsnSingleReturn();
    this.cableErrorList = new AsnElecCableErrorList();
  }
  
  /**
   * Each member is copied through its own copy constructor, so the copy does not hold the same
   * member objects as arg.
   */
  public AsnCreateMarineElecCableRsp(AsnCreateMarineElecCableRsp arg)
  {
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
    // Decoding follows the serialize order; the error list appends each decoded entry to whatever
    // it already holds, so decode into a fresh response.
    this.result.deserialize(dec);
    this.cableErrorList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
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
    // No newline follows the brace, so an enclosing printer decides how the line ends.
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
