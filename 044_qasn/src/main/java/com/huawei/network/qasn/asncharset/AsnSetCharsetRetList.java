/*
 * Holds an ordered list of AsnSetCharsetRet records and moves it to and from the Encoder and
 * Decoder as a single SEQUENCE OF, each element handling its own fields. Writing and reading both
 * keep the Vector's order. print nests elements two spaces deeper than the list's indent, and
 * toString returns that text.
 */
package com.huawei.network.qasn.asncharset;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 对象结构列表。
**/


public class AsnSetCharsetRetList
    extends java.util.Vector
    implements FStruct
{

   public AsnSetCharsetRetList() {
       super();
    }; // metoda constructor
    /** convert to new object */
    public AsnSetCharsetRetList(AsnSetCharsetRetList arg) {
       super();
       // The new list holds the same element objects as arg, not copies, so changing an element
       // through one list shows in the other.
       for(java.util.Enumeration<AsnSetCharsetRet> e=arg.elements(); e.hasMoreElements();)
           addElement((AsnSetCharsetRet)e.nextElement());
    }; // metoda copy constructor



    ;



    public void serialize(Encoder enc) throws FStruException {
       // This number pairs with the finishedBy call after the loop, which closes the sequence once
       // all elements are written.
       int seq_of_nr = enc.serializeSequenceOf();
       for(java.util.Enumeration<AsnSetCharsetRet> e=elements(); e.
               hasMoreElements(); ) ((AsnSetCharsetRet)e.nextElement()).
           serialize(enc);
       enc.finishedBy(seq_of_nr);
    } // end serialize()


    public void deserialize(Decoder dec) throws FStruException {
       int seq_of_nr = dec.deserializeSequenceOf();
       // A fresh element is built per pass and appended, so decoding into a non-empty list keeps
       // the old entries in front.
       while ( dec.finishedBy(seq_of_nr)==false ) {
           // In-order deserialization, element-by-element
           AsnSetCharsetRet tmp = new AsnSetCharsetRet();
           tmp.deserialize(dec);
           addElement(tmp);
       }; // end while
    } // end deserialize()



    public void print(PrintStream os, int indent) {
       boolean nonePrinted = true;
       os.println("{ -- SEQUENCE OF --");
       for(java.util.Enumeration<AsnSetCharsetRet> e=elements(); e.hasMoreElements();)  {
          if (nonePrinted==false)  os.println(',');
          nonePrinted = false;
          for  (int ii = 0 ; ii<indent+2; ii++) os.print(' ');
          ((AsnSetCharsetRet)e.nextElement()).print(os,indent+2);
          // Only the last element gets a newline; with no elements the output is the header line
          // followed directly by the closing brace at the list's indent.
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
