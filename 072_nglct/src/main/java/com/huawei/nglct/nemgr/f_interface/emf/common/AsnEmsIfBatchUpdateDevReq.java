/*
 * Wraps a single list of new device properties in a one-field SEQUENCE. serialize and deserialize
 * only open the sequence, hand the work to lstDevProperty and close the sequence. print shows the
 * list indented two spaces inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 批量更新设备属性请求参数
 * 
 */
@Deprecated
public class AsnEmsIfBatchUpdateDevReq implements FStruct {

  // 新设备属性列表
  public AsnEmsIfUpdateDev lstDevProperty = new AsnEmsIfUpdateDev();

  public AsnEmsIfBatchUpdateDevReq() {
  }

  public AsnEmsIfBatchUpdateDevReq(AsnEmsIfBatchUpdateDevReq arg) {
    // The copy gets its own lstDevProperty through that type's copy constructor, so the two
    // requests do not hold the same list instance.
    lstDevProperty = new AsnEmsIfUpdateDev(arg.lstDevProperty);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    lstDevProperty.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // Decoding goes into the lstDevProperty created at construction, so the field is never null
    // afterwards. finishedBy closes the outer sequence.
    lstDevProperty.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnEmsIfBatchUpdateDevReq --");
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("lstDevProperty = ");
    lstDevProperty.print(os, indent+2);
    os.println();
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');

  }

  public void print(PrintStream os) {
    print(os, 0);
  }

}
