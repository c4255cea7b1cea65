/*
 * Carries a request that pairs a nested AsnEnumTopoRecords value with a byte-string object
 * identifier, written as one SEQUENCE in that order. The nested value encodes, decodes and prints
 * itself; this class only adds the framing and the byte string.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnEmsIfGetSubnetReq implements FStruct {

  /**
   * Created up front so that deserialize can decode into it in place.
   */
  public AsnEnumTopoRecords iRecNum = new AsnEnumTopoRecords();
  public byte[] strObjID;

  public AsnEmsIfGetSubnetReq() {
  }

  /**
   * The nested value is copied through its own copy constructor and the byte array is duplicated,
   * so arg.strObjID must be non-null.
   */
  public AsnEmsIfGetSubnetReq(AsnEmsIfGetSubnetReq arg) {
    this.iRecNum = new AsnEnumTopoRecords(arg.iRecNum);
    this.strObjID = new byte[arg.strObjID.length];
    System.arraycopy(arg.strObjID, 0, this.strObjID, 0, arg.strObjID.length);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.iRecNum.deserialize(dec);
    this.strObjID = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    this.iRecNum.serialize(enc);
    enc.serializeOctetString(this.strObjID);
    enc.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnEmsIfGetSubnetReq --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iRecNum = ");
    this.iRecNum.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strObjID = ");
    // If writing the bytes through FormatedOutputStream throws IOException, placeholder text is
    // printed instead and printing continues.
    try {
      new FormatedOutputStream(os).write(this.strObjID);
    } catch (IOException e) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
