/*
 * Reports for one element whether login is locked, together with the status of the lookup, as a
 * two-field sequence of status then BOOLEAN. The copy constructor, encoder, decoder and printer
 * all handle the fields in that same order.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnOneReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 网元安全
 */
@Deprecated
public class AsnGetNeLoginLockOneRet implements FStruct {
  /**
   * 网元的一次操作状态
   */
  public AsnOneReturn oneRet = new AsnOneReturn();
  /**
   * 是否锁定
   */
  public boolean isLocked;
  
  public AsnGetNeLoginLockOneRet() {
  }
  
  /**
   * The status is rebuilt through its copy constructor, and the flag is a primitive copied by
   * value.
   */
  public AsnGetNeLoginLockOneRet(AsnGetNeLoginLockOneRet arg) {
    oneRet = new AsnOneReturn(arg.oneRet);
    isLocked = arg.isLocked;
  }
  
  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    oneRet.serialize(enc);
    enc.serializeBoolean(isLocked);
    enc.finishedBy(seq_nr);
  }
  
  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    oneRet.deserialize(dec);
    // The boolean is read after the status, matching serialize; swapping them would misread the
    // stream.
    isLocked = dec.deserializeBoolean();
    dec.finishedBy(seq_nr);
  }
  
  @Override
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnGetNeLoginLockOneRet --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    } // end for
    os.print("oneRet = ");
    oneRet.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    } // end for
    os.print("isLocked = ");
    // isLocked prints as true or false, and since no field follows it the line ends without a
    // comma.
    os.print(isLocked);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    } // end for
    os.print('}');
  }
  
  @Override
  public void print(PrintStream os) {
    print(os, 0);
  }
}
