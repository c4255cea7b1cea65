/*
 * Pairs an octet-string model ID with a port index and an integer result, and encodes and decodes
 * them as one sequence in that fixed order through the fstru Encoder and Decoder. print writes the
 * fields as an indented tree and shows the model ID bytes through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndex;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * Represents:<pre>
 *QAsnModelIDtoPortIndex ::= SEQUENCE{ 
 *         modelID OCTET STRING, 
 *        portIndex QAsnPortIndex,
 *        result INTEGER
 *} </pre>
 * Constructor: Does not initialize.
 */
@Deprecated
public class QAsnModelIDtoPortIndex implements FStruct {

  
  
  public byte[] modelID;
  public QAsnPortIndex portIndex = new QAsnPortIndex();
  public int result;

  /**
   * Default constructor
   */
  public QAsnModelIDtoPortIndex() {}

  /**
   * Copy constructor.
   */
  public QAsnModelIDtoPortIndex(QAsnModelIDtoPortIndex arg) {
    // The bytes are copied into a new array, so the copy does not share modelID with arg;
    // arg.modelID must be non-null because its length is read.
    this.modelID = new byte[arg.modelID.length];
    System.arraycopy(arg.modelID, 0, this.modelID, 0, arg.modelID.length);
    this.portIndex = new QAsnPortIndex(arg.portIndex);
    this.result = arg.result;
  }

  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence ();		// SEQUENCE
    {
      enc.serializeOctetString (modelID);
      portIndex.serialize (enc);
     
      // result comes after portIndex, and deserialize reads the three fields in this same order.
      enc.serializeInteger (result);
    }
    enc.finishedBy (seq_nr);
  }
  
  
   public void deserialize(Decoder dec)
  	throws FStruException
   {
     int seq_nr = dec.deserializeSequence ();	// SEQUENCE
     {
       // modelID is replaced by the decoded array, while portIndex is decoded into the object it
       // already holds.
       modelID = dec.deserializeOctetString ();
       portIndex.deserialize (dec);
       result = dec.deserializeIntegerAsInt ();
     }
     dec.finishedBy (seq_nr);
   }
  
  
  
  public void print(PrintStream io, int indent)
  {
    io.println ( "-- asn file name: QAsnModelIDtoPortIndex --" );
    io.println ( "{ -- SEQUENCE --" );

    int i;
    for(i=0; i<indent+2; i++) io.print (' ');
    io.print ("modelID = ");
    try {
      new FormatedOutputStream(io).write( this.modelID );
    }
    catch( IOException ex ) {
      // If writing the bytes throws IOException, this placeholder text is printed instead and the
      // rest of the tree is still written.
      io.print ("( unprintable OCTET STRING value )" );
    }
    io.println(',');
    
    for(i=0; i<indent+2; i++) io.print (' ');
    io.print ("portIndex = ");
    this.portIndex.print (io, indent+2);
    io.println(',');

    for(i=0; i<indent+2; i++) io.print (' ');
    io.print ("result = ");
    io.print(this.result);
    io.println ();
    
    for(i=0; i<indent; i++) io.print (' ');
    io.print ('}');
  }
  
  
  public void print(PrintStream io)
  { this.print (io, 0); }
  
}
