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
 *QAsnOTNClientAttrList ::= SEQUENCE OF QAsnOTNClientAttr
 *</pre>
 * Constructor: Does not initialise.
 * 
 */
@Deprecated
public class QAsnOTNClientAttrList extends Vector implements FStruct {

  /**
   * Default constructor. Creates an empty Vector.
   */
  public QAsnOTNClientAttrList() {}

  /**
   * Copy constructor.
   */
  public QAsnOTNClientAttrList(QAsnOTNClientAttrList arg) {
    // Adds the source's element references rather than copying them, so changes to an element show
    // up in both lists.
    Enumeration e = arg.elements ();
    while (e.hasMoreElements ())
      addElement (((QAsnOTNClientAttr)e.nextElement ()));			// polymorphisms
  }
  
  
  public void serialize(Encoder enc) 
              throws FStruException
  { 
    int seq_of_nr = enc.serializeSequenceOf (); 	// SEQUENCE OF
    { 
      Enumeration e = elements ();
      while (e.hasMoreElements())
        ((QAsnOTNClientAttr)e.nextElement()).serialize(enc);
    } 
    enc.finishedBy (seq_of_nr); 
  }
  
  
    
  /**
   * Appends decoded elements to the existing contents; call it on an empty list to get only the
   * decoded data.
   */
  public void deserialize(Decoder dec) throws FStruException
  { 
    int seq_of_nr = dec.deserializeSequenceOf (); 	// SEQUENCE OF
    // The loop ends when the decoder reaches the end of the SEQUENCE OF, so zero elements is valid
    // and adds nothing.
    while(!dec.finishedBy (seq_of_nr)) 
    {
      QAsnOTNClientAttr tmp = new QAsnOTNClientAttr(); 	// polymorphisms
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
    io.println ( "-- asn file name: QAsnOTNClientAttrList --" );
    io.println ( "{ -- SEQUENCE OF --" );

     Enumeration e = elements ();
     while (e.hasMoreElements ())
     { 
       // Puts a comma before every element but the first, and a newline after the last.
       if (!nonePrinted) io.println (',');
       nonePrinted = false;

       int i;
       for(i=0; i<indent+2; i++) io.print (' ');
       ((QAsnOTNClientAttr)e.nextElement ()).print (io, indent+2);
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
