package com.huawei.nglct.nemgr.f_interface.ptn.service.line;

import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVuniGrp;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An Asn add VUNIGrp payload Req
 */
@Deprecated
public class AsnEthPtnAddVuniGrpReq implements FStruct {
  /**
   * userID and neID are not set by the default constructor and must be set before serialize or
   * print.
   */
  public BigInteger userID;
  public BigInteger neID;
  public AsnEthPtnVuniGrp vuniGrp;

  /**
   * Create a default AsnEthPtnAddVuniGrpReq (through empty constructor)
   */
  public AsnEthPtnAddVuniGrpReq() {
    vuniGrp = new AsnEthPtnVuniGrp();
  }

  /**
   * Create a copy of an AsnEthPtnAddVuniGrpReq object (through copy constructor)
   */
  public AsnEthPtnAddVuniGrpReq(AsnEthPtnAddVuniGrpReq arg) {
    // The BigInteger references are shared with the argument; vuniGrp is copied through its own
    // copy constructor.
    userID = arg.userID;
    neID = arg.neID;
    vuniGrp = new AsnEthPtnVuniGrp(arg.vuniGrp);
  }

  /**
   * Serialize the object into an output encoder
   * <br>Implements {@link FStruct#serialize(Encoder)}
   */
  public void serialize(Encoder enc) throws FStruException {
    // The order userID, neID, vuniGrp must match the order in deserialize.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(neID);
    vuniGrp.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * Deserialize the object from an input decoder
   * <br>Implements {@link FStruct#deserialize(Decoder)}
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // Integers are read in the order they were written, so swapping lines here breaks decoding.
    userID = dec.deserializeInteger();
    neID = dec.deserializeInteger();
    vuniGrp.deserialize(dec);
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
    os.print("userID = ");
    os.print(userID.toString());
    os.println(',');
    for (int ii = 0; ii < (indent + 2); ++ii) {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(neID.toString());
    os.println(',');
    for (int ii = 0; ii < (indent + 2); ++ii) {
      os.print(' ');
    }
    os.print("vuniGrp = ");
    vuniGrp.print(os, indent + 2);
    // The last field ends with a line break and no comma, before the closing brace at the caller's
    // indent.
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
