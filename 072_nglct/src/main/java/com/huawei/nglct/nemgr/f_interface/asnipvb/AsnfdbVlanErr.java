/*
 * Pairs an error result with the VLAN number it refers to and encodes the pair as a sequence,
 * setresult first and then vlanID. deserialize reads the fields in that order, filling the
 * existing setresult object in place and replacing vlanID.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 在VLAN对象上集合MAC地址表错误信息
 * 
 */
@Deprecated
public class AsnfdbVlanErr implements FStruct {
  /** Error result */
  public AsnSingleReturn setresult = new AsnSingleReturn();

  /** vlan ID */
  public BigInteger vlanID;

  /** Default Constructor */
  public AsnfdbVlanErr() {
  }

  /** Copy-Constructor */
  public AsnfdbVlanErr(AsnfdbVlanErr arg) {
    // setresult is rebuilt through its copy constructor, while vlanID is shared, which is harmless
    // because BigInteger is immutable.
    setresult = new AsnSingleReturn(arg.setresult);
    vlanID = arg.vlanID;
  }

  /** DER-serialization. */
  @Override
  public void serialize(Encoder enc) throws FStruException {
    final int seq_nr = enc.serializeSequence();
    {
      setresult.serialize(enc);
      // vlanID must be set before serializing. Its position after setresult has to match
      // deserialize.
      enc.serializeInteger(vlanID);
    }
    enc.finishedBy(seq_nr);
  }

  /** DER-deserialization. */
  @Override
  public void deserialize(Decoder dec) throws FStruException {
    final int seq_nr = dec.deserializeSequence();
    {
      // setresult must be non-null here, since it is decoded into in place. Both constructors
      // provide one.
      setresult.deserialize(dec);
      vlanID = dec.deserializeInteger();
    }
    dec.finishedBy(seq_nr);
  }

  /** Print value in human readable form. */
  @Override
  public void print(PrintStream os, int indent) {
    // Nested output uses indent + 2 for field lines. vlanID must be non-null for toString, and as
    // the last field it ends with a bare newline.
    os.println("{ -- SEQUENCE --");
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("setresult = ");
      setresult.print(os, indent + 2);
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("vlanID = ");
      os.print(vlanID.toString());
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  /** Print value in human readable form. */
  @Override
  public void print(PrintStream os) {
    print(os, 0);
  }

}
