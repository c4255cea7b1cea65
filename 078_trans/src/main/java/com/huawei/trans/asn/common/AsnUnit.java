/*
 * Models an ASN.1 CHOICE among six alternatives: an integer, an octet string, an integer list, a
 * string list, a nested AsnContent or an AsnContentSQ. choiceId selects the alternative, and only
 * the field for that alternative is meant to be set. serialize, deserialize, the copy constructor
 * and print all switch on it. Each alternative travels under an implicit context-specific tag
 * whose number equals its choice id, so the constants, tag_list and the buildTag calls must stay
 * in step.
 */
package com.huawei.trans.asn.common;

import com.huawei.network.qasn.asnutil.AsnIntList;
import com.huawei.network.qasn.asnutil.AsnStrList;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

public class AsnUnit implements FStruct {
	     
  /**
   * Must equal one of the *_CID constants below; any other value makes serialize, the copy
   * constructor and print handle no value at all.
   */
  public int choiceId;
  public BigInteger iValue = null;				
  public byte[] sValue = null;				
  public AsnIntList intList = null;				
  public AsnStrList strList = null;				
  public AsnContent asnValue = null;				
  public AsnContentSQ asnValueSQ = null;				
  

  /**
   * Default constructor.
   * Constructs an empty AsnUnit.
   */
  public AsnUnit () {
  }



  /**
   * Copy constructor.
   */
  public AsnUnit (AsnUnit arg) {
    // The copy takes only the alternative chosen by the source, and the other five fields stay
    // null. Byte arrays and lists are duplicated, while iValue is shared, which is harmless
    // because BigInteger is immutable.
    choiceId = arg.choiceId;
    
    switch (choiceId) {
      case IVALUE_CID: 
        iValue = arg.iValue;
        break;
      case SVALUE_CID: 
        sValue = new byte[ arg.sValue.length ];
        System.arraycopy( arg.sValue, 0, sValue, 0, arg.sValue.length );
        break;
      case INTLIST_CID: 
        intList = new AsnIntList(arg.intList);
        break;
      case STRLIST_CID: 
        strList = new AsnStrList(arg.strList);
        break;
      case ASNVALUE_CID: 
        asnValue = new AsnContent(arg.asnValue);
        break;
      case ASNVALUESQ_CID: 
        asnValueSQ = new AsnContentSQ(arg.asnValueSQ);
        break;
    }
    
  }


  public static final int IVALUE_CID = 0;			
  public static final int SVALUE_CID = 1;			
  public static final int INTLIST_CID = 2;			
  public static final int STRLIST_CID = 3;			
  public static final int ASNVALUE_CID = 4;			
  public static final int ASNVALUESQ_CID = 5;			
  

  /**
   * Context tag numbers of the alternatives in choice-id order, handed to the encoder and decoder
   * as the allowed tags of this CHOICE.
   */
  int[] tag_list = {0,1,2,3,4,5};

  @Override
  public void serialize (Encoder enc) throws FStruException {
    // The encoder gets the chosen id first. Then, for example, choiceId 1 sets the implicit tag
    // class 2, number 1 and writes sValue as an OCTET STRING under it. Each setNextImplicit call
    // precedes the write it applies to.
    enc.serializeChoice(choiceId, tag_list);
    
    // every alternative is encoded with an implicit context-specific tag (class 2)
    switch (choiceId) {
      case IVALUE_CID: 
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        enc.serializeInteger(iValue);
        break;
      case SVALUE_CID: 
        enc.setNextImplicit(Encoder.buildTag(2, 1));
        enc.serializeOctetString(sValue);
        break;
      case INTLIST_CID: 
        enc.setNextImplicit(Encoder.buildTag(2, 2));
        intList.serialize(enc);
        break;
      case STRLIST_CID: 
        enc.setNextImplicit(Encoder.buildTag(2, 3));
        strList.serialize(enc);
        break;
      case ASNVALUE_CID: 
        enc.setNextImplicit(Encoder.buildTag(2, 4));
        asnValue.serialize(enc);
        break;
      case ASNVALUESQ_CID: 
        enc.setNextImplicit(Encoder.buildTag(2, 5));
        asnValueSQ.serialize(enc);
        break;
    }
  }
	      	      	  	  	  
  @Override
  public void deserialize (Decoder dec) throws FStruException {
    // The decoder reports which allowed tag came next. The matching branch creates the container
    // if one is needed, reads the value under that implicit tag and only then records choiceId. A
    // tag matching none of the six leaves this object unchanged.
    int tag = dec.deserializeChoice(tag_list);
    
    if (tag == Decoder.buildTag(2, 0)) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      iValue = dec.deserializeInteger();
      choiceId = IVALUE_CID;
    }
    if (tag == Decoder.buildTag(2, 1)) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      sValue = dec.deserializeOctetString();
      choiceId = SVALUE_CID;
    }
    if (tag == Decoder.buildTag(2, 2)) {
      intList = new AsnIntList ();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      intList.deserialize(dec);
      choiceId = INTLIST_CID;
    }
    if (tag == Decoder.buildTag(2, 3)) {
      strList = new AsnStrList ();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      strList.deserialize(dec);
      choiceId = STRLIST_CID;
    }
    if (tag == Decoder.buildTag(2, 4)) {
      asnValue = new AsnContent ();
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      asnValue.deserialize(dec);
      choiceId = ASNVALUE_CID;
    }
    if (tag == Decoder.buildTag(2, 5)) {
      asnValueSQ = new AsnContentSQ ();
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      asnValueSQ.deserialize(dec);
      choiceId = ASNVALUESQ_CID;
    }
  }


  /**
   * print.
   */
  public void print (PrintStream os, int indent) {
    // Writes a header line, then the chosen alternative indented by indent+2, then indent spaces
    // and a closing brace. Nothing after the header ends with a newline, so the caller controls
    // line breaks.
    os.println("{ -- CHOICE --");
    switch (choiceId) {
      case IVALUE_CID: 
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("iValue = ");
        os.print(iValue.toString());
        
        break;
      case SVALUE_CID: 
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("sValue = ");
        // If the formatter fails while writing the bytes, placeholder text is printed instead, so
        // the IOException does not propagate out of print.
        try {
          new FormatedOutputStream(os).write(sValue);
        } catch (IOException ex) {
          os.print("( unprintable OCTET STRING value )");
        }
        
        break;
      case INTLIST_CID: 
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("intList = ");
        intList.print(os,indent+2);
        
        break;
      case STRLIST_CID: 
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("strList = ");
        strList.print(os,indent+2);
        
        break;
      case ASNVALUE_CID: 
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("asnValue = ");
        asnValue.print(os,indent+2);
        
        break;
      case ASNVALUESQ_CID: 
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("asnValueSQ = ");
        asnValueSQ.print(os,indent+2);
        
        break;
    }
    
    for (int ii=0; ii<indent; ++ii) os.print(' ');
    os.print("}");
    
  }

  /**
   * print.
   */
  public void print (PrintStream os) {
    // Prints with no base indentation.
    print(os, 0);
    
  }

}
