/*
 * Chooses which of five columns are wanted, with each one an optional QAsnColumn where null means
 * absent, and encodes and decodes the choice as one sequence through the fstru Encoder and
 * Decoder. Each field that is set is written under an implicit tag, from buildTag(2,0) to
 * buildTag(2,4) in the order the fields are declared. deserialize checks for each tag in the same
 * order before reading that field. print writes an indented tree of the fields.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnColumn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Represents:<pre>
 * QAsnOTNClientAttrTemplate ::=SEQUENCE { 
 *     clientService QAsnColumn OPTIONAL, 
 *     clientVelocity QAsnColumn OPTIONAL,
 *      maxLevel QAsnColumn OPTIONAL,
 *      minLevel QAsnColumn OPTIONAL,
 *      direction QAsnColumn OPTIONAL
 *}
 *</pre>
 * Constructor: Does not initialize.
 * 
 *
 */


@Deprecated
public class QAsnOTNClientAttrTemplate implements FStruct {
  /**
   * All five fields start null, so a new template is written as an empty sequence until some
   * fields are set.
   */
  public QAsnColumn clientService =  null;
  public QAsnColumn clientVelocity =  null;
  public QAsnColumn maxLevel =  null;
  public QAsnColumn minLevel =  null;
  public QAsnColumn direction =  null;
  
  /**
   * Default Constructor
   */
  public QAsnOTNClientAttrTemplate() {}

  /**
   * Copy Constructor
   */
  public QAsnOTNClientAttrTemplate(QAsnOTNClientAttrTemplate arg) {
    // Each non-null field is passed to the QAsnColumn copy constructor; null fields stay null.
    this.clientService = arg.clientService == null ? null : new QAsnColumn(arg.clientService);
    this.clientVelocity = arg.clientVelocity == null ? null : new QAsnColumn(arg.clientVelocity);
    this.maxLevel = arg.maxLevel == null ? null : new QAsnColumn(arg.maxLevel);
    this.minLevel = arg.minLevel == null ? null : new QAsnColumn(arg.minLevel);
    this.direction = arg.direction == null ? null : new QAsnColumn(arg.direction);
    
  }

  
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr;
    
    seq_nr = enc.serializeSequence ();			// SEQUENCE
    {
      if (clientService != null) 
      {
        // setNextImplicit must come right before the column's serialize so the tag applies to that
        // column; each field has its own tag number, so a skipped null field is found by tag
        // rather than by its position.
        enc.setNextImplicit (Encoder.buildTag(2,0) );
        clientService.serialize (enc);
      }
	
      if (clientVelocity != null) 
      {
        enc.setNextImplicit (Encoder.buildTag(2,1) );
        clientVelocity.serialize (enc);
      }
		
      if (maxLevel != null) 
      {
        enc.setNextImplicit (Encoder.buildTag(2,2) );
        maxLevel.serialize (enc);
      }
		
      if (minLevel != null) 
      {
        enc.setNextImplicit (Encoder.buildTag(2,3) );
        minLevel.serialize (enc);
      }
		
      if (direction != null) 
      {
        enc.setNextImplicit (Encoder.buildTag(2,4) );
        direction.serialize (enc);
      }
	
    }
    enc.finishedBy (seq_nr);
  }
  
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr;
    
    seq_nr = dec.deserializeSequence ();			// SEQUENCE
    {
	  // QAsnColumn clientService (OPTIONAL)
      
  	  if (!dec.isNextOptional (Decoder.buildTag(2,0) ))				
      { 
  	    // This runs only when isNextOptional returns false for the tag from (2,0); a new column is
  	    // created, and setNextImplicit tells the decoder to read it under that tag.
  	    clientService = new QAsnColumn();
        dec.setNextImplicit (Decoder.buildTag(2,0) );
        clientService.deserialize (dec);
      }
      
      // QAsnColumn clientVelocity (OPTIONAL)
 	  
  	  if (!dec.isNextOptional (Decoder.buildTag(2,1) ))				
      { 
  		clientVelocity = new QAsnColumn();
        dec.setNextImplicit (Decoder.buildTag(2,1) );
        clientVelocity.deserialize (dec);
      }
      
      // QAsnColumn maxLevel (OPTIONAL)
 	  
  	  if (!dec.isNextOptional (Decoder.buildTag(2,2) ))				
      { 
  		maxLevel = new QAsnColumn();
        dec.setNextImplicit (Decoder.buildTag(2,2) );
        maxLevel.deserialize (dec);
      }
      
	  // QAsnColumn minLevel (OPTIONAL)
 	  
  	  if (!dec.isNextOptional (Decoder.buildTag(2,3) ))				
      { 
  		minLevel = new QAsnColumn();
        dec.setNextImplicit (Decoder.buildTag(2,3) );
        minLevel.deserialize (dec);
      }

      // QAsnColumn direction (OPTIONAL)
 	  
  	  if (!dec.isNextOptional (Decoder.buildTag(2,4) ))				
      { 
  		// A field whose tag is not found is not reset, so on a reused object it keeps its earlier
  		// value, while on a new one it stays null.
  		direction = new QAsnColumn();
        dec.setNextImplicit (Decoder.buildTag(2,4) );
        direction.deserialize (dec);
      }
      
    }
    // This closes the sequence opened by deserializeSequence, after all five optional checks.
    dec.finishedBy (seq_nr);
  }
  
  
  
  
  public void print(PrintStream io, int indent)
  { 
    boolean nonePrinted = true;
    io.println ( "-- asn file name: QAsnOTNClientAttrTemplate --" );
    io.println ( "{ -- SEQUENCE --" );

    int i;
    // nonePrinted is set to false before each check, so the comma test that follows always passes,
    // and "," plus a newline is printed after each of the first four fields whether it is set or
    // null.
    nonePrinted = false;
	if (clientService != null)
	{
	  for(i=0; i<indent+2; i++) io.print (' ');
      io.print ("clientService = ");
      clientService.print (io, indent+2);
	}
	if (!nonePrinted) io.println(',');
    
    nonePrinted = false;
    if (clientVelocity != null)
    {
     for(i=0; i<indent+2; i++) io.print (' ');
     io.print ("clientVelocity = ");
     clientVelocity.print (io, indent+2);
    }
    if (!nonePrinted) io.println(',');
    
    nonePrinted = false;
    if (maxLevel != null)
    {
      for(i=0; i<indent+2; i++) io.print (' ');
      io.print ("maxLevel = ");
      maxLevel.print (io, indent+2);
	}
	if (!nonePrinted) io.println(',');
	   
    nonePrinted = false;
	if (minLevel != null)
    {
	  for(i=0; i<indent+2; i++) io.print (' ');
      io.print ("minLevel = ");
      minLevel.print (io, indent+2);
    }
	if (!nonePrinted) io.println(',');
    
    nonePrinted = false;
	if (direction != null)
	{
	  for(i=0; i<indent+2; i++) io.print (' ');
      io.print ("direction = ");
      direction.print (io, indent+2);
	}
    // direction is followed only by a newline; for example, with only maxLevel set and indent 0,
    // the lines after the header are ",", ",", "  maxLevel = ...,", ",", an empty line, and then
    // "}".
    io.println ();
    
    
    for(i=0; i<indent; i++) io.print (' ');
    io.print ('}');
  }
  
  
  public void print(PrintStream io)
  { this.print (io, 0); }
  
}
