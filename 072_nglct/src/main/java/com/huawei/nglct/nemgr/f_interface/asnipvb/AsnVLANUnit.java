/*
 * Holds one VLAN entry and encodes it as a sequence with a fixed field order: vlanID, macAdd,
 * disblType, errReturn. The entry is a VLAN number, a MAC address, an enable/disable value and an
 * error result. deserialize reads the fields back in that same order, so reordering one method
 * without the other breaks the exchange. The two nested structures are created when the object is
 * constructed and are filled in place by deserialize, while the two integers are replaced.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnEtherMACAddr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * VLAN单元信息
 * 
 */
@Deprecated
public class AsnVLANUnit implements FStruct {
  /** VLAN ID */
  public BigInteger vlanID;

  /** MAC地址 */
  public AsnEtherMACAddr macAdd = new AsnEtherMACAddr();

  /** 禁用启用类型 */
  public BigInteger disblType;

  /** 返回错误消息 */
  public AsnSingleReturn errReturn = new AsnSingleReturn();

  /** Default Constructor */
  public AsnVLANUnit() {
  }

  /** Copy-Constructor */
  public AsnVLANUnit(AsnVLANUnit arg) {
    // BigInteger is immutable, so sharing the integer fields is harmless. The two nested
    // structures are rebuilt through their own copy constructors instead of being shared by
    // reference.
    vlanID = arg.vlanID;
    macAdd = new AsnEtherMACAddr(arg.macAdd);
    disblType = arg.disblType;
    errReturn = new AsnSingleReturn(arg.errReturn);
  }

  /** DER-serialization. */
  @Override
  public void serialize(Encoder enc) throws FStruException {
    final int seq_nr = enc.serializeSequence();
    {
      // vlanID and disblType must be set before serializing. Fields go out in exactly this order
      // to match deserialize.
      enc.serializeInteger(vlanID);
      macAdd.serialize(enc);
      enc.serializeInteger(disblType);
      errReturn.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  /** DER-deserialization. */
  @Override
  public void deserialize(Decoder dec) throws FStruException {
    final int seq_nr = dec.deserializeSequence();
    {
      vlanID = dec.deserializeInteger();
      // The nested fields are decoded into their existing objects, so they must not be null here.
      // Both constructors make sure of that unless a caller has replaced the fields.
      macAdd.deserialize(dec);
      disblType = dec.deserializeInteger();
      errReturn.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /** Print value in human readable form. */
  @Override
  public void print(PrintStream os, int indent) {
    // Each field line is indented by indent + 2, and nested structures print with that deeper
    // indent. vlanID and disblType must be non-null, because toString is called on them.
    os.println("{ -- SEQUENCE --");
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("vlanID = ");
      os.print(vlanID.toString());
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("macAdd = ");
      macAdd.print(os, indent + 2);
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("disblType = ");
      os.print(disblType.toString());
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("errReturn = ");
      errReturn.print(os, indent + 2);
      // errReturn is the last field, so its line ends with a bare newline instead of a comma.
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
