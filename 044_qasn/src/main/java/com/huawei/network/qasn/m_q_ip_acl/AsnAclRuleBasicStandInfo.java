/*
 * Holds a record made of one mandatory integer, a mandatory resource id and ten optional fields,
 * and converts it to and from a tagged sequence through the Encoder and Decoder, plus an indented
 * text dump. serialize writes the two mandatory values first, then each non-null optional field
 * under its own implicit tag, (2,0) through (2,9), in declaration order. deserialize probes the
 * same tags in the same order, so the field list, serialize and deserialize must change together.
 * toString and the one-argument print both go through print with indent 0.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import com.huawei.network.qasn.m_q_common.QAsnDistinguishedRes;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnAclRuleBasicStandInfo implements FStruct {


  //////////////////////////////////////////////////////////////////////
  // Member variables
  //////////////////////////////////////////////////////////////////////
  public BigInteger iResID; //INTEGER
  public QAsnDistinguishedRes pResID = new QAsnDistinguishedRes();
  public byte[] postrGroupName = null; //OCTET STRING
  public AsnAclRuleActionEnum poiAction = null;
  public AsnAclBool poisActive = null;
  public byte[] postrVpnInstance = null; //OCTET STRING
  public AsnAclRuleLocalInfo poSrc = null;
  public AsnAclFragTypeEnum poisFragment = null;
  public AsnAclBool poisLog = null;
  public byte[] postrTimeRange = null; //OCTET STRING
  public QAsnNVSList poExAttrList = null;
  public byte[] postrDescription = null; //OCTET STRING


  //////////////////////////////////////////////////////////////////////
  // Constructor
  //////////////////////////////////////////////////////////////////////
  public AsnAclRuleBasicStandInfo() { }

  /**
   * Builds an independent copy. Each non-null byte array gets a new array of the same length
   * filled by System.arraycopy, and each non-null nested value is rebuilt through its own copy
   * constructor, while absent fields stay null. iResID is shared by reference, which is harmless
   * because BigInteger is immutable. Passing null for arg throws NullPointerException at the first
   * field read.
   */
  public AsnAclRuleBasicStandInfo( AsnAclRuleBasicStandInfo arg ) {
    this.iResID = arg.iResID;
    // Unlike the optional fields, pResID is rebuilt without a null check, since it is initialised
    // where it is declared.
    this.pResID = new QAsnDistinguishedRes(arg.pResID);
    if( arg.postrGroupName != null ) { 
      this.postrGroupName = new byte[arg.postrGroupName.length];
      System.arraycopy(arg.postrGroupName, 0, this.postrGroupName, 0, arg.postrGroupName.length);
    }
    if( arg.poiAction != null ) { 
      this.poiAction = new AsnAclRuleActionEnum(arg.poiAction);
    }
    if( arg.poisActive != null ) { 
      this.poisActive = new AsnAclBool(arg.poisActive);
    }
    if( arg.postrVpnInstance != null ) { 
      this.postrVpnInstance = new byte[arg.postrVpnInstance.length];
      System.arraycopy(arg.postrVpnInstance, 0, this.postrVpnInstance, 0, arg.postrVpnInstance.length);
    }
    if( arg.poSrc != null ) { 
      this.poSrc = new AsnAclRuleLocalInfo(arg.poSrc);
    }
    if( arg.poisFragment != null ) { 
      this.poisFragment = new AsnAclFragTypeEnum(arg.poisFragment);
    }
    if( arg.poisLog != null ) { 
      this.poisLog = new AsnAclBool(arg.poisLog);
    }
    if( arg.postrTimeRange != null ) { 
      this.postrTimeRange = new byte[arg.postrTimeRange.length];
      System.arraycopy(arg.postrTimeRange, 0, this.postrTimeRange, 0, arg.postrTimeRange.length);
    }
    if( arg.poExAttrList != null ) { 
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
    if( arg.postrDescription != null ) { 
      this.postrDescription = new byte[arg.postrDescription.length];
      System.arraycopy(arg.postrDescription, 0, this.postrDescription, 0, arg.postrDescription.length);
    }
  }


  //////////////////////////////////////////////////////////////////////
  // serialize the content into the output stream
  //////////////////////////////////////////////////////////////////////
  public void serialize(Encoder enc) throws FStruException {
    // The number returned here must be passed back to finishedBy at the end to close this
    // sequence; iResID and pResID get no tag override because they are always written.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iResID);
    pResID.serialize(enc);
    // Each optional field is written only when non-null, and setNextImplicit must come right
    // before its value so the tag applies to that value. For example, a record with only
    // postrVpnInstance and poisLog set emits tags (2,3) and (2,6) after the mandatory fields, and
    // nothing for the rest.
    if( postrGroupName != null ) {
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeOctetString(postrGroupName);
    }
    if( poiAction != null ) {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      poiAction.serialize(enc);
    }
    if( poisActive != null ) {
      enc.setNextImplicit(Encoder.buildTag(2,2));
      poisActive.serialize(enc);
    }
    if( postrVpnInstance != null ) {
      enc.setNextImplicit(Encoder.buildTag(2,3));
      enc.serializeOctetString(postrVpnInstance);
    }
    if( poSrc != null ) {
      enc.setNextImplicit(Encoder.buildTag(2,4));
      poSrc.serialize(enc);
    }
    if( poisFragment != null ) {
      enc.setNextImplicit(Encoder.buildTag(2,5));
      poisFragment.serialize(enc);
    }
    if( poisLog != null ) {
      enc.setNextImplicit(Encoder.buildTag(2,6));
      poisLog.serialize(enc);
    }
    if( postrTimeRange != null ) {
      enc.setNextImplicit(Encoder.buildTag(2,7));
      enc.serializeOctetString(postrTimeRange);
    }
    if( poExAttrList != null ) {
      enc.setNextImplicit(Encoder.buildTag(2,8));
      poExAttrList.serialize(enc);
    }
    if( postrDescription != null ) {
      enc.setNextImplicit(Encoder.buildTag(2,9));
      enc.serializeOctetString(postrDescription);
    }
    enc.finishedBy(seq_nr);

  }


  //////////////////////////////////////////////////////////////////////
  // deserialise the content from the input stream
  //////////////////////////////////////////////////////////////////////
  public void deserialize(Decoder dec) throws FStruException {
    // Mirror of serialize: it opens the sequence, reads the two mandatory values, then probes each
    // optional tag from 0 to 9. Reordering either method alone would make the decoder look for
    // tags in the wrong place.
    int seq_nr = dec.deserializeSequence();
    iResID = dec.deserializeInteger();
    pResID.deserialize(dec);
    // A field is read only when isNextOptional reports false for its tag. Otherwise the field
    // keeps its current value, so a fresh instance leaves it null but a reused one keeps what it
    // held before.
    if( !dec.isNextOptional(Decoder.buildTag(2,0)) ) {
      dec.setNextImplicit(Decoder.buildTag(2,0));
      postrGroupName = dec.deserializeOctetString();
    }
    if( !dec.isNextOptional(Decoder.buildTag(2,1)) ) {
      // Nested values are created here before decoding into them, because these fields start out
      // null.
      poiAction = new AsnAclRuleActionEnum();
      dec.setNextImplicit(Decoder.buildTag(2,1));
      poiAction.deserialize(dec);
    }
    if( !dec.isNextOptional(Decoder.buildTag(2,2)) ) {
      poisActive = new AsnAclBool();
      dec.setNextImplicit(Decoder.buildTag(2,2));
      poisActive.deserialize(dec);
    }
    if( !dec.isNextOptional(Decoder.buildTag(2,3)) ) {
      dec.setNextImplicit(Decoder.buildTag(2,3));
      postrVpnInstance = dec.deserializeOctetString();
    }
    if( !dec.isNextOptional(Decoder.buildTag(2,4)) ) {
      poSrc = new AsnAclRuleLocalInfo();
      dec.setNextImplicit(Decoder.buildTag(2,4));
      poSrc.deserialize(dec);
    }
    if( !dec.isNextOptional(Decoder.buildTag(2,5)) ) {
      poisFragment = new AsnAclFragTypeEnum();
      dec.setNextImplicit(Decoder.buildTag(2,5));
      poisFragment.deserialize(dec);
    }
    if( !dec.isNextOptional(Decoder.buildTag(2,6)) ) {
      poisLog = new AsnAclBool();
      dec.setNextImplicit(Decoder.buildTag(2,6));
      poisLog.deserialize(dec);
    }
    if( !dec.isNextOptional(Decoder.buildTag(2,7)) ) {
      dec.setNextImplicit(Decoder.buildTag(2,7));
      postrTimeRange = dec.deserializeOctetString();
    }
    if( !dec.isNextOptional(Decoder.buildTag(2,8)) ) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2,8));
      poExAttrList.deserialize(dec);
    }
    if( !dec.isNextOptional(Decoder.buildTag(2,9)) ) {
      dec.setNextImplicit(Decoder.buildTag(2,9));
      postrDescription = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }


  //////////////////////////////////////////////////////////////////////
  // print the content of this message
  //////////////////////////////////////////////////////////////////////
  public void print(java.io.PrintStream os, int indent) {
      // Writes a brace-delimited block: each present field on its own line at indent+2 spaces as
      // name = value followed by a comma, nested values at the deeper indent, and the closing
      // brace at indent spaces with no newline after it. At indent 0, a record holding only the
      // mandatory fields prints the header line, two lines indented by two spaces, and a final }.
      os.println("{ -- SEQUENCE --");
      for( int ii=0; ii < indent+2; ii++ )
          os.print(' ');
      os.print("iResID = ");
      // toString is called on iResID directly, so print needs iResID set or it throws
      // NullPointerException.
      os.print(iResID.toString());
      os.println(',');
      for( int ii=0; ii < indent+2; ii++ )
          os.print(' ');
      os.print("pResID = ");
      pResID.print(os, indent+2);
      os.println(',');
      // Byte-array fields are turned into text by FStruFormat.convertToString rather than printed
      // raw.
      if( postrGroupName != null ) {
          for( int ii=0; ii < indent+2; ii++ )
              os.print(' ');
          os.print("postrGroupName = ");
          os.print(FStruFormat.convertToString(postrGroupName));
          os.println(',');
      }
      if( poiAction != null ) {
          for( int ii=0; ii < indent+2; ii++ )
              os.print(' ');
          os.print("poiAction = ");
          poiAction.print(os, indent+2);
          os.println(',');
      }
      if( poisActive != null ) {
          for( int ii=0; ii < indent+2; ii++ )
              os.print(' ');
          os.print("poisActive = ");
          poisActive.print(os, indent+2);
          os.println(',');
      }
      if( postrVpnInstance != null ) {
          for( int ii=0; ii < indent+2; ii++ )
              os.print(' ');
          os.print("postrVpnInstance = ");
          os.print(FStruFormat.convertToString(postrVpnInstance));
          os.println(',');
      }
      if( poSrc != null ) {
          for( int ii=0; ii < indent+2; ii++ )
              os.print(' ');
          os.print("poSrc = ");
          poSrc.print(os, indent+2);
          os.println(',');
      }
      if( poisFragment != null ) {
          for( int ii=0; ii < indent+2; ii++ )
              os.print(' ');
          os.print("poisFragment = ");
          poisFragment.print(os, indent+2);
          os.println(',');
      }
      if( poisLog != null ) {
          for( int ii=0; ii < indent+2; ii++ )
              os.print(' ');
          os.print("poisLog = ");
          poisLog.print(os, indent+2);
          os.println(',');
      }
      if( postrTimeRange != null ) {
          for( int ii=0; ii < indent+2; ii++ )
              os.print(' ');
          os.print("postrTimeRange = ");
          os.print(FStruFormat.convertToString(postrTimeRange));
          os.println(',');
      }
      if( poExAttrList != null ) {
          for( int ii=0; ii < indent+2; ii++ )
              os.print(' ');
          os.print("poExAttrList = ");
          poExAttrList.print(os, indent+2);
          os.println(',');
      }
      if( postrDescription != null ) {
          for( int ii=0; ii < indent+2; ii++ )
              os.print(' ');
          os.print("postrDescription = ");
          os.print(FStruFormat.convertToString(postrDescription));
          // Only this last field ends with a bare newline instead of a comma; when
          // postrDescription is absent, the previous printed field keeps its trailing comma.
          os.println();
      }

      for( int ii=0; ii < indent; ii++ )
          os.print(' ');
      os.print('}');
  }

  public void print(java.io.PrintStream os) {
  	this.print( os, 0 );
  }

  public String toString() {
    // Renders print at indent 0 into an in-memory buffer. Closing the PrintStream flushes it
    // before the bytes are turned into a String with the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream( baos );
    this.print( ps );
    ps.close();
    return baos.toString();
  }
}
