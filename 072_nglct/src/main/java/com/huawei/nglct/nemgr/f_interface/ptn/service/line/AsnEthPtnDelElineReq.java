package com.huawei.nglct.nemgr.f_interface.ptn.service.line;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An Asn del eline payload Req
 */
@Deprecated
public class AsnEthPtnDelElineReq implements FStruct {
  /**
   * userID, missionID and neID start out null and must be set before serialize or print.
   */
  public BigInteger userID;
  public BigInteger missionID;
  public BigInteger neID;
  public AsnEthPtnElineServiceList elineList;

  /**
   * Create a default AsnEthPtnDelElineReq (through empty constructor)
   */
  public AsnEthPtnDelElineReq() {
    elineList = new AsnEthPtnElineServiceList();
  }

  /**
   * Create a copy of an AsnEthPtnDelElineReq object (through copy constructor)
   */
  public AsnEthPtnDelElineReq(AsnEthPtnDelElineReq arg) {
    // The integer fields share their BigInteger objects with the argument; the list is copied.
    userID = arg.userID;
    missionID = arg.missionID;
    neID = arg.neID;
    elineList = new AsnEthPtnElineServiceList(arg.elineList);
  }

  /**
   * Serialize the object into an output encoder
   * <br>Implements {@link FStruct#serialize(Encoder)}
   */
  public void serialize(Encoder enc) throws FStruException {
    // Field order here is userID, missionID, neID, which differs from the delete VUNI group body.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(missionID);
    enc.serializeInteger(neID);
    elineList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * Deserialize the object from an input decoder
   * <br>Implements {@link FStruct#deserialize(Decoder)}
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // The read order has to match serialize exactly: userID, missionID, then neID.
    userID = dec.deserializeInteger();
    missionID = dec.deserializeInteger();
    neID = dec.deserializeInteger();
    // The list appends decoded elements, so decoding into a list that already holds entries keeps
    // them.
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
    os.print("userID = ");
    os.print(userID.toString());
    os.println(',');
    for (int ii = 0; ii < (indent + 2); ++ii) {
      os.print(' ');
    }
    os.print("missionID = ");
    os.print(missionID.toString());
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
