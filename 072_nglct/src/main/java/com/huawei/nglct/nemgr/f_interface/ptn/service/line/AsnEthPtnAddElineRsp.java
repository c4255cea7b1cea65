package com.huawei.nglct.nemgr.f_interface.ptn.service.line;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnPwProtectGroup;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnSrvQosList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An Asn add eline payload Rsp
 */
@Deprecated
public class AsnEthPtnAddElineRsp implements FStruct {
  /**
   * result, eline and srvQoSList are set by both constructors; only pwProtectGroup may be null.
   */
  public AsnSingleReturn result;
  public AsnEthPtnElineService eline;
  public AsnEthPtnSrvQosList srvQoSList;
  public AsnEthPtnPwProtectGroup pwProtectGroup = null;

  /**
   * Create a default AsnEthPtnAddElineRsp (through empty constructor)
   */
  public AsnEthPtnAddElineRsp() {
    result = new AsnSingleReturn();
    eline = new AsnEthPtnElineService();
    srvQoSList = new AsnEthPtnSrvQosList();
  }

  /**
   * Create a copy of an AsnEthPtnAddElineRsp object (through copy constructor)
   */
  public AsnEthPtnAddElineRsp(AsnEthPtnAddElineRsp arg) {
    result = new AsnSingleReturn(arg.result);
    eline = new AsnEthPtnElineService(arg.eline);
    srvQoSList = new AsnEthPtnSrvQosList(arg.srvQoSList);
    // A missing protect group in the argument leaves the copy's field null as well.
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
    result.serialize(enc);
    eline.serialize(enc);
    srvQoSList.serialize(enc);
    // Writing the protect group only when it is set keeps it optional; the tag built from 2 and 0
    // must match the one deserialize checks.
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
    result.deserialize(dec);
    eline.deserialize(dec);
    srvQoSList.deserialize(dec);
    // When the tagged element is absent the field keeps its current value, which is null for a new
    // object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
    pwProtectGroup = new AsnEthPtnPwProtectGroup();
      // The implicit tag is set again here so the nested decode reads the tagged element, as
      // serialize wrote it.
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
    os.print("result = ");
    result.print(os, indent + 2);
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
    // This comma is printed whether or not the protect group follows.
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
