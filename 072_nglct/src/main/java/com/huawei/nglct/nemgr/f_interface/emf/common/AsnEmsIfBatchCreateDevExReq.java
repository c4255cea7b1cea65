/*
 * Wraps a single list of device-creation entries in a one-field SEQUENCE. serialize and
 * deserialize open the sequence, hand the work to the list and then close the sequence. print
 * indents the list two spaces deeper than the enclosing braces.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 批量新增设备扩展请求参数
 * 
 */
@Deprecated
public class AsnEmsIfBatchCreateDevExReq implements FStruct {

  // 批量新增设备列表
  public AsnEmsIfLstCreateDevEx lstDev = new AsnEmsIfLstCreateDevEx();

  public AsnEmsIfBatchCreateDevExReq() {
  }

  public AsnEmsIfBatchCreateDevExReq(AsnEmsIfBatchCreateDevExReq arg) {
    // The list is rebuilt through its own copy constructor, so the new request does not hold the
    // source's list instance.
    lstDev = new AsnEmsIfLstCreateDevEx(arg.lstDev);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    lstDev.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // Decoding fills the list created at construction. finishedBy then closes the outer sequence
    // that deserializeSequence opened.
    lstDev.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnEmsIfBatchCreateDevExReq --");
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
