/*
 * Keeps an ordered list of AsnDeviceCharsetStruct records and encodes or decodes it as one
 * SEQUENCE OF, handing each element to its own serialize, deserialize or print. Vector order is
 * wire order both ways. print writes the elements one per line between braces, and toString
 * returns that text.
 */
package com.huawei.network.qasn.asncharset;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 编码格式类型，全网支持字符集列表
**/


public class AsnDeviceCharsetStructList
    extends java.util.Vector
    implements FStruct
{

    public AsnDeviceCharsetStructList() {
       super();
    }; // metoda constructor
    /** convert to new object */
    public AsnDeviceCharsetStructList(AsnDeviceCharsetStructList arg) {
       super();
       // Copies references only, so both lists share the same element objects; an element of
       // another type fails here with ClassCastException.
       for(java.util.Enumeration e=arg.elements(); e.hasMoreElements();)
           addElement((AsnDeviceCharsetStruct)e.nextElement());
    }; // metoda copy constructor



    ;



    public void serialize(Encoder enc) throws FStruException {
       // The number returned here pairs with the finishedBy call after the loop, which closes this
       // sequence once every element is written.
       int seq_of_nr = enc.serializeSequenceOf();
       for(java.util.Enumeration e=elements(); e.hasMoreElements(); ) ((AsnDeviceCharsetStruct)e.nextElement()).serialize(enc);
       enc.finishedBy(seq_of_nr);
    } // end serialize()


    public void deserialize(Decoder dec) throws FStruException {
       int seq_of_nr = dec.deserializeSequenceOf();
       // Reads elements until the decoder reports the sequence closed, appending to what the list
       // already holds; an empty sequence adds nothing.
       while ( dec.finishedBy(seq_of_nr)==false ) {
           // In-order deserialization, element-by-element
           AsnDeviceCharsetStruct tmp = new AsnDeviceCharsetStruct();
           tmp.deserialize(dec);
           addElement(tmp);
       }; // end while
    } // end deserialize()



    public void print(PrintStream os, int indent) {
       boolean nonePrinted = true;
       os.println("{ -- SEQUENCE OF --");  
       for(java.util.Enumeration e=elements(); e.hasMoreElements();)  {
          // Puts a comma after each element except the last: with two elements the first block
          // ends with ',' and the second does not.
          if (nonePrinted==false)  os.println(',');  
          nonePrinted = false;
          for  (int ii = 0 ; ii<indent+2; ii++) os.print(' ');  
          ((AsnDeviceCharsetStruct)e.nextElement()).print(os,indent+2);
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
