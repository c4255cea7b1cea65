/*
 * Holds the answer to an E-line query: a result, a support flag, a list of E-line entries, three
 * optional integer flags and an attribute list, all in one sequence. The optional flags use null
 * to mean absent. serialize writes each flag only when it is set, under its own implicit tag, and
 * deserialize reads each flag only when the decoder finds it. For that reason both methods must
 * keep the same field order and tags.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.line;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnGetElineRsp implements FStruct
{
  public AsnSingleReturn        result = new AsnSingleReturn();
  public BigInteger             isPwRSupport;
  public AsnEthPtnElineServiceList srvList = new AsnEthPtnElineServiceList();
  /**
   * Optional: null means this field is left out of the encoding.
   */
  public BigInteger             isVlanTblSupport = null; /* optional */
  public BigInteger             isTPIDSupport = null; /* optional */
  public BigInteger             isVlanPmsSupport = null; /* optional */
  public AsnNVSList             supportAttribList = new AsnNVSList();

  public AsnEthPtnGetElineRsp()
  {
  }

  public AsnEthPtnGetElineRsp(AsnEthPtnGetElineRsp arg)
  {
    result = new AsnSingleReturn(arg.result);
    isPwRSupport = arg.isPwRSupport;
    srvList = new AsnEthPtnElineServiceList(arg.srvList);
    isVlanTblSupport = arg.isVlanTblSupport;
    isTPIDSupport = arg.isTPIDSupport;
    isVlanPmsSupport = arg.isVlanPmsSupport;
    supportAttribList = new AsnNVSList(arg.supportAttribList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    enc.serializeInteger(isPwRSupport);
    srvList.serialize(enc);
    // Each optional value that is present is tagged with Encoder.buildTag(2, n), where n is 0, 1
    // or 2 for the three optional fields in turn, so the reader can tell which ones were sent. For
    // example, with only isTPIDSupport set, just the value tagged (2, 1) appears between srvList
    // and supportAttribList.
    if(isVlanTblSupport != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(isVlanTblSupport);
    }
    if(isTPIDSupport != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(isTPIDSupport);
    }
    if(isVlanPmsSupport != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(isVlanPmsSupport);
    }
    supportAttribList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    isPwRSupport = dec.deserializeInteger();
    srvList.deserialize(dec);
    // A field is read only when isNextOptional returns false for its tag. Otherwise it keeps its
    // current value, which is null on a fresh object but may be an earlier value when the object
    // is reused.
    if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      isVlanTblSupport = dec.deserializeInteger();
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      isTPIDSupport = dec.deserializeInteger();
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      isVlanPmsSupport = dec.deserializeInteger();
    }
    supportAttribList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * isPwRSupport must be set, since it is printed through toString; the optional flags are printed
   * only when they are non-null.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
    os.print("result = ");
    result.print(os, (indent +2));
    os.println(',');
    for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
    os.print("isPwRSupport = ");
    os.print(isPwRSupport.toString());
    os.println(',');
    for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
    os.print("srvList = ");
    srvList.print(os, (indent +2));
    os.println(',');
    if(isVlanTblSupport != null) {
      for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
      os.print("isVlanTblSupport = ");
      os.print(isVlanTblSupport.toString());
    }
    os.println(',');
    if(isTPIDSupport != null) {
      for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
      os.print("isTPIDSupport = ");
      os.print(isTPIDSupport.toString());
    }
    os.println(',');
    if(isVlanPmsSupport != null) {
      for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
      os.print("isVlanPmsSupport = ");
      os.print(isVlanPmsSupport.toString());
    }
    for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
    os.print("supportAttribList = ");
    supportAttribList.print(os, (indent +2));os.println();
    for(int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
