/*
 * A sequence of an int result, the required maxValue and curValue byte strings, and an optional
 * arrayDetailInfo list. serialize and deserialize handle the fields in that fixed order. Only
 * arrayDetailInfo is optional, marked with implicit tag (2,0) on both sides so that the decoder
 * can tell whether it was sent. print dumps every field, nesting the list two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * @deprecated 此类废弃
 * 
 */
@Deprecated
public class AsnLicenseDetailRsp
    implements FStruct {
  
  public AsnLicenseDetailRsp() {
  }

  /**
   * maxValue and curValue are copied without a null check, so both must be set in the source.
   * arrayDetailInfo becomes a new list that shares its AsnPara elements with the source's list.
   */
  public AsnLicenseDetailRsp(final AsnLicenseDetailRsp __FSTRUCT_arg) {
    result = __FSTRUCT_arg.result;
  maxValue = new byte[__FSTRUCT_arg.maxValue.length];
  System.arraycopy(__FSTRUCT_arg.maxValue,0,this.maxValue,0,__FSTRUCT_arg.maxValue.length);
  curValue = new byte[__FSTRUCT_arg.curValue.length];
  System.arraycopy(__FSTRUCT_arg.curValue,0,this.curValue,0,__FSTRUCT_arg.curValue.length);
  if(__FSTRUCT_arg.arrayDetailInfo!=null)
  arrayDetailInfo = new AsnLicenseDetailRspSeqOf(__FSTRUCT_arg.arrayDetailInfo);
  }
  
  public int result;
  public byte[] maxValue;  public byte[] curValue;
  /**
   * Null means absent, and serialize then writes nothing for it.
   */
  public AsnLicenseDetailRspSeqOf arrayDetailInfo = null;

  public void serialize(Encoder enc)
      throws FStruException {
    // The fields are written in the same order deserialize reads them: result first, then
    // maxValue, then curValue.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(result);
    enc.serializeOctetString(maxValue);  enc.serializeOctetString(curValue);
  if(arrayDetailInfo!=null) {
    enc.setNextImplicit(Encoder.buildTag(2,0));
  arrayDetailInfo.serialize(enc);
  }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException {
    int seq_nr = dec.deserializeSequence();
    result = dec.deserializeIntegerAsInt();
    maxValue = dec.deserializeOctetString();
    curValue = dec.deserializeOctetString();
  // The list is created and decoded only when isNextOptional returns false for tag (2,0).
  // Otherwise arrayDetailInfo keeps its previous value.
  if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
    arrayDetailInfo = new AsnLicenseDetailRspSeqOf();
    dec.setNextImplicit(Decoder.buildTag(2,0));
  arrayDetailInfo.deserialize(dec);
  }
    dec.finishedBy(seq_nr);
  }

  /**
   * With indent 0 each field line starts with two spaces and ends with a comma. The byte strings
   * go through FormatedOutputStream, and a failed write prints a placeholder instead.
   */
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnLicenseDetailRsp --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("result = ");
    os.print(result);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("maxValue = ");
    try {
      FormatedOutputStream __FSTRUCT_fos=new FormatedOutputStream(os);
      __FSTRUCT_fos.write(maxValue);
    }
    catch(IOException __FSTRUCT_ioe) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("curValue = ");
    try {
      FormatedOutputStream __FSTRUCT_fos=new FormatedOutputStream(os);
      __FSTRUCT_fos.write(curValue);
    }
    catch(IOException __FSTRUCT_ioe) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    if(arrayDetailInfo!=null) {
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("arrayDetailInfo = ");
    arrayDetailInfo.print(os,indent + 2);
    }
    os.println();
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os,0);
  }
}
