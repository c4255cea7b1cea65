/*
 * A sequence holding an optional product, the required feature and item byte strings, and an
 * optional subitems list. serialize writes them in that order, marking each optional field with an
 * implicit tag. deserialize checks those same tags to decide whether the field is present. print
 * dumps the byte fields through FormatedOutputStream and nests the subitems list two spaces
 * deeper.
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
public class AsnLicenseDetailReq
    implements FStruct {
  
  public AsnLicenseDetailReq() {
  }

  /**
   * feature and item are copied without a null check, so they must be set in the source. product
   * is copied only when non-null. subitems gets a new list that shares its byte arrays with the
   * source's list.
   */
  public AsnLicenseDetailReq(final AsnLicenseDetailReq __FSTRUCT_arg) {
  if(__FSTRUCT_arg.product!=null) {
  product = new byte[__FSTRUCT_arg.product.length];
  System.arraycopy(__FSTRUCT_arg.product,0,this.product,0,__FSTRUCT_arg.product.length);
  }
  feature = new byte[__FSTRUCT_arg.feature.length];
  System.arraycopy(__FSTRUCT_arg.feature,0,this.feature,0,__FSTRUCT_arg.feature.length);
  item = new byte[__FSTRUCT_arg.item.length];
  System.arraycopy(__FSTRUCT_arg.item,0,this.item,0,__FSTRUCT_arg.item.length);
  if(__FSTRUCT_arg.subitems!=null)
  subitems = new AsnLicenseDetailReqSeqOf(__FSTRUCT_arg.subitems);
  }
  
  /**
   * Stays null when absent. serialize then omits it, and the copy constructor leaves it null.
   */
  public byte[] product = null;
  public byte[] feature;  public byte[] item;
  /**
   * Optional list of byte strings, encoded under implicit tag (2,0).
   */
  public AsnLicenseDetailReqSeqOf subitems = null;

  public void serialize(Encoder enc)
      throws FStruException {
    int seq_nr = enc.serializeSequence();
    if(product!=null) {
    // The implicit tag (2,1) applies to the next value written. deserialize must use the same tag
    // or product is not recognised.
    enc.setNextImplicit(Encoder.buildTag(2,1));
  enc.serializeOctetString(product);
    }
  enc.serializeOctetString(feature);  enc.serializeOctetString(item);
  if(subitems!=null) {
    enc.setNextImplicit(Encoder.buildTag(2,0));
  subitems.serialize(enc);
  }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // product is read only when isNextOptional returns false for tag (2,1). If it is absent, the
    // field keeps its previous value, which is null on a fresh object.
    if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
    dec.setNextImplicit(Decoder.buildTag(2,1));
    product = dec.deserializeOctetString();
    }
  feature = dec.deserializeOctetString();  item = dec.deserializeOctetString();
  // subitems is created only when its tag (2,0) is found, so a decoded message without it leaves
  // subitems null.
  if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
    subitems = new AsnLicenseDetailReqSeqOf();
    dec.setNextImplicit(Decoder.buildTag(2,0));
  subitems.deserialize(dec);
  }
    dec.finishedBy(seq_nr);
  }

  /**
   * Optional fields are printed only when non-null. Each byte field is written through
   * FormatedOutputStream, and an IOException prints a placeholder in place of the value instead of
   * ending the dump.
   */
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnLicenseDetailReq --");
    os.println("{ -- SEQUENCE --");
    if(product!=null) {
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("product = ");
    try {
      FormatedOutputStream __FSTRUCT_fos=new FormatedOutputStream(os);
      __FSTRUCT_fos.write(product);
    }
    catch(IOException __FSTRUCT_ioe) {
      os.print("( unprintable OCTET STRING value )");
  }
    }
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("feature = ");
    try {
      FormatedOutputStream __FSTRUCT_fos=new FormatedOutputStream(os);
      __FSTRUCT_fos.write(feature);
    }
    catch(IOException __FSTRUCT_ioe) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("item = ");
    try {
      FormatedOutputStream __FSTRUCT_fos=new FormatedOutputStream(os);
      __FSTRUCT_fos.write(item);
    }
    catch(IOException __FSTRUCT_ioe) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    if(subitems!=null) {
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("subitems = ");
    subitems.print(os,indent + 2);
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
