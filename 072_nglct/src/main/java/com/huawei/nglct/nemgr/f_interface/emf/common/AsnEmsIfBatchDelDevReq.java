/*
 * Wraps a single list of devices to delete in a one-field SEQUENCE. Encoding and decoding open the
 * sequence, hand the work to the list and then close the sequence. print nests the list two spaces
 * deeper.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 批量删除设备请求参数
 * 
 */
@Deprecated
public class AsnEmsIfBatchDelDevReq implements FStruct {

  // 待删除设备列表
  public AsnEmsIfLstDelDev lstDev = new AsnEmsIfLstDelDev();

  public AsnEmsIfBatchDelDevReq() {
  }

  public AsnEmsIfBatchDelDevReq(AsnEmsIfBatchDelDevReq arg) {
    // The copy gets its own list instance through the list's copy constructor rather than sharing
    // arg.lstDev.
    lstDev = new AsnEmsIfLstDelDev(arg.lstDev);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    lstDev.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // The list object made at construction is filled in place. finishedBy then closes the outer
    // sequence opened on the line above.
    lstDev.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnEmsIfBatchDelDevReq --");
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("lstDev = ");
    lstDev.print(os, indent+2);
    os.println();
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');

  }

  public void print(PrintStream os) {
    print(os, 0);
  }

}
