/*
 * Pairs a mandatory integer type with up to three optional nested structures and converts them to
 * and from an encoded sequence. serialize writes type, then each non-null nested member behind the
 * implicit tags (2, 0), (2, 1) and (2, 2). deserialize reads type and creates a nested member only
 * when isNextOptional shows its tag is next, so both methods must keep the same order and tags.
 * print delegates to each nested member's print with deeper indentation, and toString returns that
 * text.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.pw;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw.AsnPtnPwRedundancy;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw.AsnPtnPwApsBind;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The PW protect group object definition.
 */
@Deprecated
public class AsnPtnPwProtectGroup implements FStruct {

  public AsnPtnPwProtectGroup()
  {
  }
  
  // Copy constructor; nested structures are copied via their own copy
  // constructors, integer values are shared.
  public AsnPtnPwProtectGroup( AsnPtnPwProtectGroup from)
  {
    type = from.type;
    if (from.apsPg!=null)
      this.apsPg = new AsnPtnPwApsPg( from.apsPg);
    if (from.redundancyInfo!=null)
      this.redundancyInfo = new AsnPtnPwRedundancy( from.redundancyInfo);
    if (from.apsBind!=null)
      this.apsBind = new AsnPtnPwApsBind( from.apsBind);
  }
  
  /**
   * Mandatory: it is serialized without a null check and printed through toString, so print throws
   * NullPointerException while it is null.
   */
  public BigInteger type;
  
  
  public AsnPtnPwApsPg apsPg = null;
  
  
  public AsnPtnPwRedundancy redundancyInfo = null;
  
  
  public AsnPtnPwApsBind apsBind = null;
  
  
  public void serialize( Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    enc.serializeInteger( this.type);
    // For example, with only apsBind set, the encoding holds type followed by a single element
    // tagged (2, 2). The decoder skips the (2, 0) and (2, 1) branches.
    if (this.apsPg != null) {
      enc.setNextImplicit( Encoder.buildTag( 2, 0));
      this.apsPg.serialize( enc); 
    }
    
    if (this.redundancyInfo != null) {
      enc.setNextImplicit( Encoder.buildTag( 2, 1));
      this.redundancyInfo.serialize( enc); 
    }
    
    if (this.apsBind != null) {
      enc.setNextImplicit( Encoder.buildTag( 2, 2));
      this.apsBind.serialize( enc); 
    }
    
    enc.finishedBy( seq_nr);
  }
  
  public void deserialize( Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    this.type = dec.deserializeInteger();
    // When the tag is absent, the field is left untouched, so decoding into a reused instance can
    // keep a nested member from an earlier decode.
    if (!dec.isNextOptional( Decoder.buildTag( 2, 0))) {
      this.apsPg = new AsnPtnPwApsPg();
      dec.setNextImplicit( Decoder.buildTag( 2, 0));
      this.apsPg.deserialize( dec); 
    }
    
    if (!dec.isNextOptional( Decoder.buildTag( 2, 1))) {
      this.redundancyInfo = new AsnPtnPwRedundancy();
      dec.setNextImplicit( Decoder.buildTag( 2, 1));
      this.redundancyInfo.deserialize( dec); 
    }
    
    if (!dec.isNextOptional( Decoder.buildTag( 2, 2))) {
      this.apsBind = new AsnPtnPwApsBind();
      dec.setNextImplicit( Decoder.buildTag( 2, 2));
      this.apsBind.deserialize( dec); 
    }
    
    dec.finishedBy( seq_nr);
  }
  
  /**
   * Same layout as the nested print methods: members at indent + 2 and the closing brace at indent
   * without a newline. Only apsBind ends its line without a comma, so when apsBind is null the
   * last printed member line still ends with ','.
   */
  public void print ( PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    
    for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
    os.print("type = ");
    os.print( this.type.toString());
    os.println(',');
    if (this.apsPg != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("apsPg = ");
        this.apsPg.print( os, indent+2); 
        os.println(',');
    }
    
    if (this.redundancyInfo != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("redundancyInfo = ");
        this.redundancyInfo.print( os, indent+2); 
        os.println(',');
    }
    
    if (this.apsBind != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("apsBind = ");
        this.apsBind.print( os, indent+2); 
        os.println();
    }
    
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }
  
  public void print( PrintStream os) 
  { 
    print( os, 0);
  }
  
  /**
   * Same in-memory capture as the other toString: closing flushes the stream, and the bytes are
   * decoded with the platform default charset.
   */
  public String toString() 
  { 
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print( ps);
    ps.close();
    return baos.toString();
  }
}
