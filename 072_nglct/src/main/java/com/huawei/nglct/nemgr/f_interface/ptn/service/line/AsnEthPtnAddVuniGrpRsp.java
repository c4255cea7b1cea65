package com.huawei.nglct.nemgr.f_interface.ptn.service.line;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An Asn add VUNIGrp payload Rsp
 */
@Deprecated
public class AsnEthPtnAddVuniGrpRsp implements FStruct {
  /**
   * The body holds only a result, created by both constructors.
   */
  public AsnSingleReturn result;

  /**
   * Create a default AsnEthPtnAddVuniGrpRsp (through empty constructor)
   */
  public AsnEthPtnAddVuniGrpRsp() {
    result = new AsnSingleReturn();
  }

  /**
   * Create a copy of an AsnEthPtnAddVuniGrpRsp object (through copy constructor)
   */
  public AsnEthPtnAddVuniGrpRsp(AsnEthPtnAddVuniGrpRsp arg) {
    result = new AsnSingleReturn(arg.result);
  }

  /**
   * Serialize the object into an output encoder
   * <br>Implements {@link FStruct#serialize(Encoder)}
   */
  public void serialize(Encoder enc) throws FStruException {
    // The one field is wrapped in a SEQUENCE, so the encoding is not the bare result.
    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * Deserialize the object from an input decoder
   * <br>Implements {@link FStruct#deserialize(Decoder)}
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    // The sequence number from deserializeSequence is handed back to close the same sequence.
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
    // With one field there is no comma, just a line break before the closing brace.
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
