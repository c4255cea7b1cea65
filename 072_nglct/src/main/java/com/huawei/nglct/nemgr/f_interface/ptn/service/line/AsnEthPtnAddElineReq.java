package com.huawei.nglct.nemgr.f_interface.ptn.service.line;

import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnPwProtectGroup;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnSrvQosList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An Asn add eline payload Req
 */
@Deprecated
public class AsnEthPtnAddElineReq implements FStruct {
  /**
   * userID and neID start out null; serialize and print need them set first.
   */
  public BigInteger userID;
  public BigInteger neID;
  public AsnEthPtnElineService eline;
  public AsnEthPtnSrvQosList srvQoSList;
  /**
   * Optional field: null means it is left out of the encoding and of the printed text.
   */
  public AsnEthPtnPwProtectGroup pwProtectGroup = null;

  /**
   * Create a default AsnEthPtnAddElineReq (through empty constructor)
   */
  public AsnEthPtnAddElineReq() {
    eline = new AsnEthPtnElineService();
    srvQoSList = new AsnEthPtnSrvQosList();
  }

  /**
   * Create a copy of an AsnEthPtnAddElineReq object (through copy constructor)
   */
  public AsnEthPtnAddElineReq(AsnEthPtnAddElineReq arg) {
    // The two BigInteger values are shared with the argument, while the nested structures are
    // copied.
    userID = arg.userID;
    neID = arg.neID;
    eline = new AsnEthPtnElineService(arg.eline);
    srvQoSList = new AsnEthPtnSrvQosList(arg.srvQoSList);
    // The optional field is copied only when present, so a copy of a request without it keeps it
    // null.
    if (arg.pwProtectGroup != null) {
      pwProtectGroup = new AsnEthPtnPwProtectGroup(arg.pwProtectGroup);
    }
  }

  /**
   * Serialize the object into an output encoder
   * <br>Implements {@link FStruct#serialize(Encoder)}
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(neID);
    eline.serialize(enc);
    srvQoSList.serialize(enc);
    // The optional field carries an implicit tag built from 2 and 0, which deserialize checks to
    // tell it is present.
    if (pwProtectGroup != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      pwProtectGroup.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  /**
   * Deserialize the object from an input decoder
   * <br>Implements {@link FStruct#deserialize(Decoder)}
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // Each decoded integer replaces the field, unlike the nested structures which are decoded into
    // the objects already held.
    userID = dec.deserializeInteger();
    neID = dec.deserializeInteger();
    eline.deserialize(dec);
    srvQoSList.deserialize(dec);

    // Decoding of the optional field happens only when the next element carries its tag; otherwise
    // the field stays as it was.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      pwProtectGroup = new AsnEthPtnPwProtectGroup();
      // The implicit tag must be set again before decoding, in the same way serialize set it
      // before encoding.
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      pwProtectGroup.deserialize(dec);
    }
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
    os.print("eline = ");
    eline.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < (indent + 2); ++ii) {
      os.print(' ');
    }
    os.print("srvQoSList = ");
    srvQoSList.print(os, indent + 2);
    // The comma after srvQoSList is printed even when pwProtectGroup is absent, so that case ends
    // the field list with a comma.
    os.println(',');

    if (pwProtectGroup != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) {
        os.print(' ');
      }
      os.print("pwProtectGroup = ");
      pwProtectGroup.print(os, indent + 2);
    }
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
