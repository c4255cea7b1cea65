/*
 * Wraps a single list of link-attribute updates in a one-field SEQUENCE. Encoding and decoding
 * open the sequence, hand the work to lstLink and then close the sequence. print renders the list
 * two spaces deeper than the enclosing braces.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 批量更新链路属性请求参数
 * 
 */
@Deprecated
public class AsnEmsIfBatchUpdateLinkAttrReq implements FStruct {

  // 待更新参数
  public AsnEmsIfLstUpdateLinkAttr lstLink = new AsnEmsIfLstUpdateLinkAttr();

  public AsnEmsIfBatchUpdateLinkAttrReq() {
  }

  public AsnEmsIfBatchUpdateLinkAttrReq(AsnEmsIfBatchUpdateLinkAttrReq arg) {
    // lstLink is rebuilt through its copy constructor, so the new request does not share the
    // source's list instance.
    lstLink = new AsnEmsIfLstUpdateLinkAttr(arg.lstLink);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    lstLink.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // The list created at construction is decoded in place. finishedBy must follow to close the
    // sequence opened by deserializeSequence.
    lstLink.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnEmsIfBatchUpdateLinkAttrReq --");
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("lstLink = ");
    lstLink.print(os, indent+2);
    os.println();
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');

  }

  public void print(PrintStream os) {
    print(os, 0);
  }

}
