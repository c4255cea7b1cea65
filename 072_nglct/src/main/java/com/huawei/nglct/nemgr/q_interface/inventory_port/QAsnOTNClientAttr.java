/*
 * Holds five integer attributes and encodes and decodes them as one sequence through the fstru
 * Encoder and Decoder, each as a plain INTEGER with no optional parts. serialize and deserialize
 * must keep the same field order, since the fields are read by position. print writes an indented
 * "name = value" tree.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Represents:<pre>
 * 
 *QAsnOTNClientAttr ::=SEQUENCE { 
 *     clientService INTEGER, 
*      clientVelocity INTEGER,
 *      maxLevel INTEGER,
 *      minLevel INTEGER,
 *      direction INTEGER
 *}                                                                               
 *</pre>
 * Constructor: Does not initialize.
 * 
 */
@Deprecated
public class QAsnOTNClientAttr  implements FStruct {
  /**
   * All five fields are 0 until they are set or decoded, so serialize always writes exactly five
   * integers.
   */
  public int clientService;
  public int clientVelocity;
  public int maxLevel;
  public int minLevel;
  public int direction;

  /**
   * Default constructor
   */
  public QAsnOTNClientAttr() {}

  /**
   * Copy constructor
   */
  public QAsnOTNClientAttr(QAsnOTNClientAttr arg) {
    // All fields are primitives copied one by one, so the new object shares nothing with arg.
    this.clientService = arg.clientService;
    this.clientVelocity = arg.clientVelocity;
    this.maxLevel = arg.maxLevel;
    this.minLevel = arg.minLevel;
    this.direction = arg.direction;
  }

  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr;
    
    seq_nr = enc.serializeSequence ();				// SEQUENCE
    {
      enc.serializeInteger (clientService);
      enc.serializeInteger (clientVelocity);
      enc.serializeInteger (maxLevel);
      enc.serializeInteger (minLevel);
      enc.serializeInteger (direction);
    }
    // finishedBy takes the marker from serializeSequence and closes the sequence after the fifth
    // integer.
    enc.finishedBy (seq_nr);
  }
  
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr;
    
    seq_nr = dec.deserializeSequence ();			// SEQUENCE
    {
      // Each value is read as an int in the order clientService, clientVelocity, maxLevel,
      // minLevel, direction, which matches serialize.
      clientService = dec.deserializeIntegerAsInt ();
      clientVelocity = dec.deserializeIntegerAsInt ();
      maxLevel = dec.deserializeIntegerAsInt ();
      minLevel = dec.deserializeIntegerAsInt ();
      direction = dec.deserializeIntegerAsInt ();
    }
    dec.finishedBy (seq_nr);
  }
  
  
  
  
  public void print(PrintStream io, int indent)
  {
    io.println ( "-- asn file name: QAsnOTNClientAttr --" );
    io.println ( "{ -- SEQUENCE --" );
    int i;
    for(i=0; i<indent+2; i++) io.print (' ');
    io.print ("clientService = ");
    io.print(this.clientService);
    io.println(',');

	
    for(i=0; i<indent+2; i++) io.print (' ');
    io.print ("clientVelocity = ");
    io.print(this.clientVelocity);
    io.println(',');

    for(i=0; i<indent+2; i++) io.print (' ');
    io.print ("maxLevel = ");
    io.print(this.maxLevel);
    io.println(',');

    for(i=0; i<indent+2; i++) io.print (' ');
    io.print ("minLevel = ");
    io.print(this.minLevel);
    io.println(',');

    for(i=0; i<indent+2; i++) io.print (' ');
    io.print ("direction = ");
    io.print(this.direction);
    // The last field ends with a plain newline instead of a comma, and the brace is then indented
    // by indent spaces; for example, indent 2 puts fields at 4 spaces and "}" at 2.
    io.println ();

    
    for(i=0; i<indent; i++) io.print (' ');
    io.print ('}');
  }
  
  
  public void print(PrintStream io)
  { this.print (io, 0); }
  
}
