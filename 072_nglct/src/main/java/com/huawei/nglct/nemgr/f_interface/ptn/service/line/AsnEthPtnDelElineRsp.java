package com.huawei.nglct.nemgr.f_interface.ptn.service.line;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An Asn del eline payload Rsp
 */
@Deprecated
public class AsnEthPtnDelElineRsp implements FStruct {
  /**
   * Both fields are set by both constructors and are never null after construction.
   */
  public AsnSingleReturn result;
  public AsnEthPtnElineServiceList elineList;

  /**
   * Create a default AsnEthPtnDelElineRsp (through empty constructor)
   */
  public AsnEthPtnDelElineRsp() {
    result = new AsnSingleReturn();
    elineList = new AsnEthPtnElineServiceList();
  }

  /**
   * Create a copy of an AsnEthPtnDelElineRsp object (through copy constructor)
   */
  public AsnEthPtnDelElineRsp(AsnEthPtnDelElineRsp arg) {
    result = new AsnSingleReturn(arg.result);
    elineList = new AsnEthPtnElineServiceList(arg.elineList);
  }

  /**
   * Serialize the object into an output encoder
   * <br>Implements {@link FStruct#serialize(Encoder)}
   */
  public void serialize(Encoder enc) throws FStruException {
    // result is written before elineList, and deserialize reads them back in that order.
    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    elineList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * Deserialize the object from an input decoder
   * <br>Implements {@link FStruct#deserialize(Decoder)}
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    // Decoded elements are added to the list already held, so reusing an instance keeps earlier
    // entries.
    elineList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * Useful method to pretty printing the content in a stream
   * <br>Implements {@link net.quarania.fstru.FStruct#print(PrintStream,int)}
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < (indent + 2); ++ii) {
      os.print(' ');
    }
    os.print("result = ");
    result.print(os, indent + 2);
    // Only the first of the two fields is followed by a comma.
    os.println(',');
    for (int ii = 0; ii < (indent + 2); ++ii) {
      os.print(' ');
    }
    os.print("elineList = ");
    elineList.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
    os.print('}');
  }

  /**
   * Useful method to pretty printing the content in a stream with no indentation
   */
  public void print(java.io.PrintStream os) {
    print(os, 0);
  }
}
