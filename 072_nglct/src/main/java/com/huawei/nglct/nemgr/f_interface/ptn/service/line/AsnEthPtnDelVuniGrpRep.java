package com.huawei.nglct.nemgr.f_interface.ptn.service.line;

import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVuniGrpList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An Asn del VUNIGroup payload Rep
 */
@Deprecated
public class AsnEthPtnDelVuniGrpRep implements FStruct {
  /**
   * Fields are declared as userID, neID, missionID, and the encoding follows this order rather
   * than the one in the delete eline body.
   */
  public BigInteger userID;
  public BigInteger neID;
  public BigInteger missionID;
  public AsnEthPtnVuniGrpList vuniGrpList;

  /**
   * Create a default AsnEthPtnDelVuniGrpRep (through empty constructor)
   */
  public AsnEthPtnDelVuniGrpRep() {
    // Only the list is created here; the three integers stay null until set.
    vuniGrpList = new AsnEthPtnVuniGrpList();
  }

  /**
   * Create a copy of an AsnEthPtnDelVuniGrpRep object (through copy constructor)
   */
  public AsnEthPtnDelVuniGrpRep(AsnEthPtnDelVuniGrpRep arg) {
    // The integers are shared with the argument; the list gets its own copy.
    userID = arg.userID;
    neID = arg.neID;
    missionID = arg.missionID;
    vuniGrpList = new AsnEthPtnVuniGrpList(arg.vuniGrpList);
  }

  /**
   * Serialize the object into an output encoder
   * <br>Implements {@link FStruct#serialize(Encoder)}
   */
  public void serialize(Encoder enc) throws FStruException {
    // userID, neID and missionID are written in that order, so a peer using the delete eline order
    // would read neID and missionID swapped.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(neID);
    enc.serializeInteger(missionID);
    vuniGrpList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * Deserialize the object from an input decoder
   * <br>Implements {@link FStruct#deserialize(Decoder)}
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // The read order has to match serialize: userID, neID, then missionID.
    userID = dec.deserializeInteger();
    neID = dec.deserializeInteger();
    missionID = dec.deserializeInteger();
    // Elements are appended to the list already held, so a reused instance keeps its earlier
    // entries.
    vuniGrpList.deserialize(dec);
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
    // A null userID makes this call throw, since the default constructor leaves it unset.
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
    os.print("missionID = ");
    os.print(missionID.toString());
    os.println(',');
    for (int ii = 0; ii < (indent + 2); ++ii) {
      os.print(' ');
    }
    os.print("vuniGrpList = ");
    vuniGrpList.print(os, indent + 2);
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
