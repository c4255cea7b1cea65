/*
 * Holds a record made of a mandatory resource id and nine optional fields (five byte strings, an
 * action value, two integers and a name-value list), and converts it to and from a tagged sequence
 * through the Encoder and Decoder, plus an indented text dump. serialize writes poResID first,
 * then each non-null optional field under implicit tag (2,0) to (2,8) in declaration order.
 * deserialize probes the same tags in the same order, so the field list, serialize and deserialize
 * must change together. toString and the one-argument print both go through print with indent 0.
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

public class AsnAclRuleEthFrameStandInfo implements FStruct {


  //////////////////////////////////////////////////////////////////////
  // Member variables
  //////////////////////////////////////////////////////////////////////
  public QAsnDistinguishedRes poResID = new QAsnDistinguishedRes();
  /**
   * A null in this field or any field below means absent: serialize writes no tag for it and print
   * skips its line.
   */
  public byte[] postrGroupName = null; //OCTET STRING
  public AsnAclRuleActionEnum poiAction = null;
  public byte[] postrSrcMac = null; //OCTET STRING
  public byte[] postrSrcMacMask = null; //OCTET STRING
  public byte[] postrDestMac = null; //OCTET STRING
  public byte[] postrDestMacMask = null; //OCTET STRING
  public BigInteger poiProtocolType = null; //INTEGER
  public BigInteger poiProtocolMask = null; //INTEGER
  public QAsnNVSList poExAttrList = null;


  //////////////////////////////////////////////////////////////////////
  // Constructor
  //////////////////////////////////////////////////////////////////////
  public AsnAclRuleEthFrameStandInfo() { }

  /**
   * Copies each present field: byte arrays into fresh arrays of equal length, nested values
   * through their own copy constructors, and the two BigInteger fields by reference, which is
   * enough since BigInteger is immutable. poResID has no null check and is always rebuilt. A null
   * arg throws NullPointerException at the first field read.
   */
  public AsnAclRuleEthFrameStandInfo( AsnAclRuleEthFrameStandInfo arg ) {
    this.poResID = new QAsnDistinguishedRes(arg.poResID);
    if( arg.postrGroupName != null ) { 
      this.postrGroupName = new byte[arg.postrGroupName.length];
      System.arraycopy(arg.postrGroupName, 0, this.postrGroupName, 0, arg.postrGroupName.length);
    }
    if( arg.poiAction != null ) { 
      this.poiAction = new AsnAclRuleActionEnum(arg.poiAction);
    }
    if( arg.postrSrcMac != null ) { 
      this.postrSrcMac = new byte[arg.postrSrcMac.length];
      System.arraycopy(arg.postrSrcMac, 0, this.postrSrcMac, 0, arg.postrSrcMac.length);
    }
    if( arg.postrSrcMacMask != null ) { 
      this.postrSrcMacMask = new byte[arg.postrSrcMacMask.length];
      System.arraycopy(arg.postrSrcMacMask, 0, this.postrSrcMacMask, 0, arg.postrSrcMacMask.length);
    }
    if( arg.postrDestMac != null ) { 
      this.postrDestMac = new byte[arg.postrDestMac.length];
      System.arraycopy(arg.postrDestMac, 0, this.postrDestMac, 0, arg.postrDestMac.length);
    }
    if( arg.postrDestMacMask != null ) { 
      this.postrDestMacMask = new byte[arg.postrDestMacMask.length];
      System.arraycopy(arg.postrDestMacMask, 0, this.postrDestMacMask, 0, arg.postrDestMacMask.length);
    }
    if( arg.poiProtocolType != null ) { 
      this.poiProtocolType = arg.poiProtocolType;
    }
    if( arg.poiProtocolMask != null ) { 
      this.poiProtocolMask = arg.poiProtocolMask;
    }
    if( arg.poExAttrList != null ) { 
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }


  //////////////////////////////////////////////////////////////////////
  // serialize the content into the output stream
  //////////////////////////////////////////////////////////////////////
  public void serialize(Encoder enc) throws FStruException {
    // No tag override comes before poResID, since it is always present and always written first.
    int seq_nr = enc.serializeSequence();
    poResID.serialize(enc);
    if( postrGroupName != null ) {
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeOctetString(postrGroupName);
    }
    if( poiAction != null ) {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      poiAction.serialize(enc);
    }
    // Each mask is written only when it is itself non-null, whether or not its value field is set.
    // For example, setting postrSrcMac alone emits tag (2,2) and no (2,3).
    if( postrSrcMac != null ) {
      enc.setNextImplicit(Encoder.buildTag(2,2));
      enc.serializeOctetString(postrSrcMac);
    }
    if( postrSrcMacMask != null ) {
      enc.setNextImplicit(Encoder.buildTag(2,3));
      enc.serializeOctetString(postrSrcMacMask);
    }
    if( postrDestMac != null ) {
      enc.setNextImplicit(Encoder.buildTag(2,4));
      enc.serializeOctetString(postrDestMac);
    }
    if( postrDestMacMask != null ) {
      enc.setNextImplicit(Encoder.buildTag(2,5));
      enc.serializeOctetString(postrDestMacMask);
    }
    // Both integer fields go through serializeInteger, so only the tags (2,6) and (2,7) tell them
    // apart on the wire.
    if( poiProtocolType != null ) {
      enc.setNextImplicit(Encoder.buildTag(2,6));
      enc.serializeInteger(poiProtocolType);
    }
    if( poiProtocolMask != null ) {
      enc.setNextImplicit(Encoder.buildTag(2,7));
      enc.serializeInteger(poiProtocolMask);
    }
    if( poExAttrList != null ) {
      enc.setNextImplicit(Encoder.buildTag(2,8));
      poExAttrList.serialize(enc);
    }
    // Closes the sequence with the number returned when it was opened.
    enc.finishedBy(seq_nr);

  }


  //////////////////////////////////////////////////////////////////////
  // deserialise the content from the input stream
  //////////////////////////////////////////////////////////////////////
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    poResID.deserialize(dec);
    // A field is read only when isNextOptional reports false for its tag. Otherwise it keeps its
    // current value, which is null on a fresh instance.
    if( !dec.isNextOptional(Decoder.buildTag(2,0)) ) {
      dec.setNextImplicit(Decoder.buildTag(2,0));
      postrGroupName = dec.deserializeOctetString();
    }
    if( !dec.isNextOptional(Decoder.buildTag(2,1)) ) {
      poiAction = new AsnAclRuleActionEnum();
      dec.setNextImplicit(Decoder.buildTag(2,1));
      poiAction.deserialize(dec);
    }
    if( !dec.isNextOptional(Decoder.buildTag(2,2)) ) {
      dec.setNextImplicit(Decoder.buildTag(2,2));
      postrSrcMac = dec.deserializeOctetString();
    }
    if( !dec.isNextOptional(Decoder.buildTag(2,3)) ) {
      dec.setNextImplicit(Decoder.buildTag(2,3));
      postrSrcMacMask = dec.deserializeOctetString();
    }
    if( !dec.isNextOptional(Decoder.buildTag(2,4)) ) {
      dec.setNextImplicit(Decoder.buildTag(2,4));
      postrDestMac = dec.deserializeOctetString();
    }
    if( !dec.isNextOptional(Decoder.buildTag(2,5)) ) {
      dec.setNextImplicit(Decoder.buildTag(2,5));
      postrDestMacMask = dec.deserializeOctetString();
    }
    if( !dec.isNextOptional(Decoder.buildTag(2,6)) ) {
      dec.setNextImplicit(Decoder.buildTag(2,6));
      poiProtocolType = dec.deserializeInteger();
    }
    if( !dec.isNextOptional(Decoder.buildTag(2,7)) ) {
      dec.setNextImplicit(Decoder.buildTag(2,7));
      poiProtocolMask = dec.deserializeInteger();
    }
    if( !dec.isNextOptional(Decoder.buildTag(2,8)) ) {
      // The list is created before decoding into it because the field starts out null.
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2,8));
      poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }


  //////////////////////////////////////////////////////////////////////
  // print the content of this message
  //////////////////////////////////////////////////////////////////////
  public void print(java.io.PrintStream os, int indent) {
      // Prints name = value lines at indent+2 spaces, each followed by a comma, nested values at
      // the deeper indent, and the closing brace at indent spaces with no newline after it. At
      // indent 0, a record holding only poResID prints the header line, one line indented by two
      // spaces, and }.
      os.println("{ -- SEQUENCE --");
      for( int ii=0; ii < indent+2; ii++ )
          os.print(' ');
      os.print("poResID = ");
      poResID.print(os, indent+2);
      os.println(',');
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
      if( postrSrcMac != null ) {
          for( int ii=0; ii < indent+2; ii++ )
              os.print(' ');
          os.print("postrSrcMac = ");
          os.print(FStruFormat.convertToString(postrSrcMac));
          os.println(',');
      }
      if( postrSrcMacMask != null ) {
          for( int ii=0; ii < indent+2; ii++ )
              os.print(' ');
          os.print("postrSrcMacMask = ");
          os.print(FStruFormat.convertToString(postrSrcMacMask));
          os.println(',');
      }
      if( postrDestMac != null ) {
          for( int ii=0; ii < indent+2; ii++ )
              os.print(' ');
          os.print("postrDestMac = ");
          os.print(FStruFormat.convertToString(postrDestMac));
          os.println(',');
      }
      if( postrDestMacMask != null ) {
          for( int ii=0; ii < indent+2; ii++ )
              os.print(' ');
          os.print("postrDestMacMask = ");
          os.print(FStruFormat.convertToString(postrDestMacMask));
          os.println(',');
      }
      if( poiProtocolType != null ) {
          for( int ii=0; ii < indent+2; ii++ )
              os.print(' ');
          os.print("poiProtocolType = ");
          // BigInteger values are printed in decimal through toString, and only when present.
          os.print(poiProtocolType.toString());
          os.println(',');
      }
      if( poiProtocolMask != null ) {
          for( int ii=0; ii < indent+2; ii++ )
              os.print(' ');
          os.print("poiProtocolMask = ");
          os.print(poiProtocolMask.toString());
          os.println(',');
      }
      if( poExAttrList != null ) {
          for( int ii=0; ii < indent+2; ii++ )
              os.print(' ');
          os.print("poExAttrList = ");
          poExAttrList.print(os, indent+2);
          // As the last field, poExAttrList ends with a plain newline; when it is absent, the last
          // printed field keeps its trailing comma.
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
    // Captures print output in memory. Closing the PrintStream flushes it before the buffer is
    // decoded with the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream( baos );
    this.print( ps );
    ps.close();
    return baos.toString();
  }
}
