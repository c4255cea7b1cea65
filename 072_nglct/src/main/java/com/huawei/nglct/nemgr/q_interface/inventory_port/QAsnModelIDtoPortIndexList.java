package com.huawei.nglct.nemgr.q_interface.inventory_port;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Represents:<pre>
 * 
 *QAsnModelIDtoPortIndexList ::= SEQUENCE OF QAsnModelIDtoPortIndex
 *</pre>
 * Constructor: Does not initialise.
 * 
 */
@Deprecated
public class QAsnModelIDtoPortIndexList extends Vector implements FStruct {

  /**
   * Default constructor. Creates an empty Vector.
   */
  public QAsnModelIDtoPortIndexList() {}

  /**
   * Copy constructor.
   */
  public QAsnModelIDtoPortIndexList(QAsnModelIDtoPortIndexList arg) {
    // Adds the source's element references rather than copying the elements, so both lists share
    // the same QAsnModelIDtoPortIndex objects.
    Enumeration e = arg.elements ();
    while (e.hasMoreElements ())
      addElement (((QAsnModelIDtoPortIndex)e.nextElement ()));			// polymorphisms
  }
  
  
  public void serialize(Encoder enc) 
              throws FStruException
  { 
    int seq_of_nr = enc.serializeSequenceOf (); 	// SEQUENCE OF
    { 
      Enumeration e = elements ();
      while (e.hasMoreElements())
        ((QAsnModelIDtoPortIndex)e.nextElement()).serialize(enc);
    } 
    enc.finishedBy (seq_of_nr); 
  }
  
  
    
  /**
   * Decoded elements are appended to what the list already holds; it is not cleared first.
   */
  public void deserialize(Decoder dec) throws FStruException
  { 
    int seq_of_nr = dec.deserializeSequenceOf (); 	// SEQUENCE OF
    // Reads elements until the decoder reports the end of the SEQUENCE OF; an empty encoding
    // leaves the list unchanged.
    while(!dec.finishedBy (seq_of_nr)) 
    {
      QAsnModelIDtoPortIndex tmp = new QAsnModelIDtoPortIndex(); 	// polymorphisms
      tmp.deserialize (dec);
      addElement (tmp);
    }
  }

  
  
  /**
   * Prints out tree representation of object to given stream
   * @param io where to print
   * @param indent 
   */  
  public void print(PrintStream io, int indent)
  { boolean nonePrinted = true;
    io.println ( "-- asn file name: QAsnModelIDtoPortIndexList --" );
    io.println ( "{ -- SEQUENCE OF --" );

     Enumeration e = elements ();
     while (e.hasMoreElements ())
     { 
       // Commas go between elements only, and a newline follows the last one, so an empty list
       // prints just the header and the closing brace.
       if (!nonePrinted) io.println (',');
       nonePrinted = false;

       int i;
       for(i=0; i<indent+2; i++) io.print (' ');
       ((QAsnModelIDtoPortIndex)e.nextElement ()).print (io, indent+2);
       if (!e.hasMoreElements())
         io.println ();
     }
     
     int i;
     for(i=0; i<indent; i++) io.print (' ');
     io.print ('}');
  }

  
  /**
   * Shortcut for: <code>print(io, 0)</code>
   * @param io where to print
   */  
  public void print(PrintStream io)
  { this.print (io, 0); }
  
}
