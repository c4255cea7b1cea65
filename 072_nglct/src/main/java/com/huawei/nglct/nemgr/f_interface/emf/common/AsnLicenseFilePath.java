/*
 * A sequence of the required strLicensecontent byte string, an optional licenseItemList and an
 * optional paraList. serialize writes them in that order and deserialize reads them back the same
 * way. Each optional list is created only when its presence check passes. licenseItemList is
 * marked with implicit tag (2,0). paraList gets no implicit tag and is detected on decode by the
 * tag from buildTag(0,16).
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
public class AsnLicenseFilePath
    implements FStruct {
  
  public AsnLicenseFilePath() {
  }

  /**
   * strLicensecontent is copied without a null check, so it must be set in the source. Each list
   * is copied only when non-null.
   */
  public AsnLicenseFilePath(final AsnLicenseFilePath __FSTRUCT_arg) {
    strLicensecontent = new byte[__FSTRUCT_arg.strLicensecontent.length];
  System.arraycopy(__FSTRUCT_arg.strLicensecontent,0,this.strLicensecontent,0,__FSTRUCT_arg.strLicensecontent.length);
  if(__FSTRUCT_arg.licenseItemList!=null)
  licenseItemList = new AsnLicenseFilePathSeqOf(__FSTRUCT_arg.licenseItemList);
  if(__FSTRUCT_arg.paraList!=null)
  paraList = new AsnLicenseFilePathSeqOf1(__FSTRUCT_arg.paraList);
  }
  
  public byte[] strLicensecontent;  public AsnLicenseFilePathSeqOf licenseItemList = null;
  public AsnLicenseFilePathSeqOf1 paraList = null;

  public void serialize(Encoder enc)
      throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strLicensecontent);  if(licenseItemList!=null) {
    enc.setNextImplicit(Encoder.buildTag(2,0));
  licenseItemList.serialize(enc);
  }
  // No setNextImplicit precedes paraList. The buildTag(0,16) check in deserialize relies on that,
  // so the two must stay in step.
  if(paraList!=null)
    paraList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException {
    int seq_nr = dec.deserializeSequence();
    strLicensecontent = dec.deserializeOctetString();  if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
    licenseItemList = new AsnLicenseFilePathSeqOf();
    dec.setNextImplicit(Decoder.buildTag(2,0));
  licenseItemList.deserialize(dec);
  }
  // paraList is decoded only when isNextOptional returns false for this tag. Otherwise it keeps
  // its previous value.
  if(!dec.isNextOptional(Decoder.buildTag(0,16))) {
    paraList = new AsnLicenseFilePathSeqOf1();
  paraList.deserialize(dec);
  }
    dec.finishedBy(seq_nr);
  }

  /**
   * A failed write of strLicensecontent prints a placeholder instead. Each list is printed only
   * when non-null, indented two spaces deeper.
   */
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnLicenseFilePath --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strLicensecontent = ");
    try {
      FormatedOutputStream __FSTRUCT_fos=new FormatedOutputStream(os);
      __FSTRUCT_fos.write(strLicensecontent);
    }
    catch(IOException __FSTRUCT_ioe) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    if(licenseItemList!=null) {
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("licenseItemList = ");
    licenseItemList.print(os,indent + 2);
    }
    os.println(',');
    if(paraList!=null) {
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("paraList = ");
    paraList.print(os,indent + 2);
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
