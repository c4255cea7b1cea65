/*
 * Holds a request made of a user ID, a required port index list and two optional parts, and turns
 * it into and out of the fstru Encoder and Decoder form. serialize and deserialize handle the
 * fields in the same fixed order. Each optional field is written only when non-null, under an
 * implicit tag, and the decoder checks for that same tag before reading the field. print writes
 * the fields as an indented tree.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnLayerRateList;
import com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndexList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Represents:<pre>
 * 
 * QAsnGetSDHPortInfoReq ::= SEQUENCE {
 *    userID INTEGER,
 *    portIndexList QAsnPortIndexList,
 *    levelList QAsnLayerRateList OPTIONAL,
 *    attrTemplate QAsnSDHPortAttrTemplate OPTIONAL
 *}
							
 *</pre> 
 * 
 * 
 */
@Deprecated
public class QAsnGetSDHPortInfoReq implements FStruct {
  public int userID;
  /**
   * portIndexList is created at once because serialize and deserialize use it without a null
   * check, while levelList and attrTemplate stay null to mean the field is absent.
   */
  public QAsnPortIndexList portIndexList = new QAsnPortIndexList();
  public QAsnLayerRateList levelList = null;
  public QAsnSDHPortAttrTemplate attrTemplate = null;

  /**
   * Default Constructor
   */
  public QAsnGetSDHPortInfoReq() {}

  /**
   * Copy Constructor
   */
  public QAsnGetSDHPortInfoReq(QAsnGetSDHPortInfoReq arg) {
    this.userID = arg.userID;
    // Nested parts are copied through their own copy constructors, and an optional field is copied
    // only when it is non-null, so the copy keeps the same fields absent.
    this.portIndexList = new QAsnPortIndexList(arg.portIndexList);
    this.levelList = arg.levelList == null ? null : new QAsnLayerRateList(arg.levelList);
    this.attrTemplate = arg.attrTemplate == null ? null : new QAsnSDHPortAttrTemplate(arg.attrTemplate);
  }

  
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr;
    
    // The marker returned here must be passed to finishedBy after the last field to close the
    // sequence.
    seq_nr = enc.serializeSequence ();		// SEQUENCE 
    {
      enc.serializeInteger (userID );
      portIndexList.serialize (enc);
      if (levelList != null) 
      {
        // setNextImplicit must come right before the nested serialize so that the tag from
        // buildTag(2,0) applies to this list; deserialize expects the same tag at this spot.
        enc.setNextImplicit (Encoder.buildTag(2,0) );
        levelList.serialize (enc);
      }
      if (attrTemplate != null)
      {
        enc.setNextImplicit (Encoder.buildTag(2,1) );
        attrTemplate.serialize (enc);
      }
    }
    enc.finishedBy (seq_nr);
  }
  
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr;
    seq_nr = dec.deserializeSequence (); 	// SEQUENCE
    {
      this.userID = dec.deserializeIntegerAsInt ();
      this.portIndexList.deserialize (dec);
      
      // A new list is created and read only when isNextOptional returns false for this tag;
      // otherwise levelList keeps its earlier value, which is null on a new instance.
      if (!dec.isNextOptional (Decoder.buildTag(2,0) ))				
      { 
    	 this.levelList = new QAsnLayerRateList ();
         dec.setNextImplicit (Decoder.buildTag(2,0) );
         this.levelList.deserialize (dec);
      }

      // QAsnSDHPortAttrTemplate attrTemplate (OPTIONAL) 
      
      if (!dec.isNextOptional (Decoder.buildTag(2,1) ))				
      { 
    	attrTemplate = new QAsnSDHPortAttrTemplate ();
        dec.setNextImplicit (Decoder.buildTag(2,1) );
        attrTemplate.deserialize (dec);
      }
      
    }
    dec.finishedBy (seq_nr);
  }
  
  
  
  /* 
   * Prints out tree representation of object to given stream 
   * @param io 
   * @param indent   
   */
  public void print(PrintStream io, int indent)
  {
    io.println ( "-- asn file name: QAsnGetSDHPortInfoReq --" );
    io.println ( "{ -- SEQUENCE --" );

    int i;
    for(i=0; i<indent+2; i++) io.print (' ');
    io.print ("userID = ");
    io.print(this.userID);
    io.println(',');

    for(i=0; i<indent+2; i++) io.print (' ');
    io.print ("portIndexList = ");
    this.portIndexList.print (io, indent+2);
    io.println(',');

    if (this.levelList != null)
    {
      for(i=0; i<indent+2; i++) io.print (' ');
      io.print ("levelList = ");
      this.levelList.print (io, indent+2);
    }
    // The comma line is written even when levelList is null, so an absent field still prints a
    // line holding only ",".
    io.println(',');
   
    if (this.attrTemplate != null)
    {
      for(i=0; i<indent+2; i++) io.print (' ');
      io.print ("attrTemplate = ");
      this.attrTemplate.print (io, indent+2);
    }
    io.println ();
    
    for(i=0; i<indent; i++) io.print (' ');
    io.print ('}');
  }
  
  /**
   * Prints out tree representation of object to given stream.<br>
   * Shortcut for: <code>"print (io, 0)"</code>
   * @param io where to print
   */
  public void print(PrintStream io)
  { this.print (io, 0); }
  
}
