/*
 * Stores AsnDelayLoadObjStruct records in order and converts the whole list to and from a SEQUENCE
 * OF, delegating every element to its own methods. Elements are written in Vector order and
 * appended in the order decoded. print and toString render the same indented text.
 */
package com.huawei.network.qasn.asndatasource;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 请求的对象结构列表。
**/


public class AsnDelayLoadObjStructList
    extends java.util.Vector
    implements FStruct
{

    public AsnDelayLoadObjStructList() {
       super();
    }; // metoda constructor
    /** convert to new object */
    public AsnDelayLoadObjStructList(AsnDelayLoadObjStructList arg) {
       super();
       // Shallow copy: element objects are shared with arg, and any element that is not an
       // AsnDelayLoadObjStruct raises ClassCastException.
       for(java.util.Enumeration e=arg.elements(); e.hasMoreElements();)
           addElement((AsnDelayLoadObjStruct)e.nextElement());
    }; // metoda copy constructor



    ;



    public void serialize(Encoder enc) throws FStruException {
       int seq_of_nr = enc.serializeSequenceOf();
       for(java.util.Enumeration e=elements(); e.hasMoreElements(); ) ((AsnDelayLoadObjStruct)e.nextElement()).serialize(enc);
       enc.finishedBy(seq_of_nr);
    } // end serialize()


    public void deserialize(Decoder dec) throws FStruException {
       int seq_of_nr = dec.deserializeSequenceOf();
       // The loop ends only when the decoder says the sequence is finished; a zero-length sequence
       // leaves the list as it was.
       while ( dec.finishedBy(seq_of_nr)==false ) {
           // In-order deserialization, element-by-element
           AsnDelayLoadObjStruct tmp = new AsnDelayLoadObjStruct();
           tmp.deserialize(dec);
           addElement(tmp);
       }; // end while
    } // end deserialize()



    public void print(PrintStream os, int indent) {
       boolean nonePrinted = true;
       os.println("{ -- SEQUENCE OF --");  
       for(java.util.Enumeration e=elements(); e.hasMoreElements();)  {
          if (nonePrinted==false)  os.println(',');  
          nonePrinted = false;
          // At indent 0 a two-element list prints the header, two blocks two spaces in with a
          // comma after the first, then '}' at column zero.
          for  (int ii = 0 ; ii<indent+2; ii++) os.print(' ');  
          ((AsnDelayLoadObjStruct)e.nextElement()).print(os,indent+2);
          if (e.hasMoreElements()==false)  os.println();  
       }; // end for-loop
       
       for (int ii = 0 ; ii<indent; ii++) os.print(' ');  
       os.print('}');  
    } // end print()


    public void print(PrintStream os) {
        print(os,0);  
    } // end print()



    public String toString() {
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       PrintStream ps = new PrintStream(baos);
       // Closing the PrintStream flushes it, so the buffer holds all printed text before being
       // turned into a string with the platform default charset.
       print(ps);
       ps.close();
       return baos.toString();
   } // end toString()



} /* class */

/*
    Local Variables:
    mode: java
    c-basic-offset: 4
    indent-tabs-mode: nil
    End:
*/
