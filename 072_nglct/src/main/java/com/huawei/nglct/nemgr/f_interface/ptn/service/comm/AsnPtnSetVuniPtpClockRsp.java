package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An Asn Response body for setting the VUNI PTP clock
 */
@Deprecated
public class AsnPtnSetVuniPtpClockRsp implements FStruct {
  /**
   * The default constructor sets both fields, so print and serialize can be used without setting
   * them first.
   */
  public AsnSingleReturn result;
  public AsnEthPtnVUNIList vunilist;

  /**
   * Create a default AsnPtnSetVuniPtpClockRsp (through empty constructor)
   */
  public AsnPtnSetVuniPtpClockRsp() {
    result = new AsnSingleReturn();
    vunilist = new AsnEthPtnVUNIList();
  }

  /**
   * Create a copy of an AsnPtnSetVuniPtpClockRsp object (through copy constructor)
   */
  public AsnPtnSetVuniPtpClockRsp(AsnPtnSetVuniPtpClockRsp arg) {
    // Unlike the list copy above, both fields here are copied through their own copy constructors
    // rather than shared.
    result = new AsnSingleReturn(arg.result);
    vunilist = new AsnEthPtnVUNIList(arg.vunilist);
  }

  /**
   * Serialize the object into an output encoder
   * <br>Implements {@link net.quarania.fstru.FStruct#serialize(Encoder)}
   */
  public void serialize(Encoder enc) throws FStruException {
    // Fields are written in declaration order: result, then vunilist, and deserialize reads them
    // back in that same order.
    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    vunilist.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * Deserialize the object from an input decoder
   * <br>Implements {@link net.quarania.fstru.FStruct#deserialize(Decoder)}
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    vunilist.deserialize(dec);
    // Closing the sequence ends decoding of this body; the nested objects are filled in place and
    // not replaced.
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
    // Each field but the last is followed by a comma, matching the SEQUENCE layout used in the
    // other bodies.
    os.println(',');
    for (int ii = 0; ii < (indent + 2); ++ii) {
      os.print(' ');
    }
    os.print("vunilist = ");
    vunilist.print(os, indent + 2);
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
