/*
 * Holds an ordered list of QAsnANCPGlobalInfo values and converts it to and from an encoded
 * SEQUENCE OF through the FStruct Encoder and Decoder, handing each element to its own serialize,
 * deserialize and print methods. The list's element order is the order on the wire, and toString
 * captures the indented text that print produces.
 */
package com.huawei.network.qasn.m_ip_ancp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnANCPGlobalInfoList extends Vector implements FStruct {


  public QAsnANCPGlobalInfoList() {
        super();
  }

  public QAsnANCPGlobalInfoList(QAsnANCPGlobalInfoList arg) {
        super();
        // Adds the other list's element references in order, so both lists share the same
        // QAsnANCPGlobalInfo objects; an element of any other type makes the cast throw
        // ClassCastException.
        for(final java.util.Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement(( (QAsnANCPGlobalInfo)e.nextElement()));
        }
  }



  public void serialize(final Encoder enc)
        throws FStruException {

        // The returned number identifies this open SEQUENCE OF and goes back to finishedBy after
        // the last element; an empty list makes only these two calls.
        final int seq_of_nr = enc.serializeSequenceOf();
        for(final java.util.Enumeration e = elements(); e.hasMoreElements(); ) {
            ( (QAsnANCPGlobalInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);

  }

  public void deserialize(final Decoder dec)
        throws FStruException {

        final int seq_of_nr = dec.deserializeSequenceOf();
        // Nothing is cleared first, so decoded elements are appended after whatever the list
        // already holds; the loop ends once the decoder reports this numbered sequence finished.
        while(dec.finishedBy(seq_of_nr) == false) {
            final QAsnANCPGlobalInfo tmp = new QAsnANCPGlobalInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }

  }



  // Convenient method for printing out the content
  public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        for(final java.util.Enumeration e = elements(); e.hasMoreElements(); ) {
            if(nonePrinted == false)
                os.println(',');
            nonePrinted = false;

            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            ((QAsnANCPGlobalInfo)e.nextElement()).print(os, indent + 2);
            if(e.hasMoreElements() == false)
                os.println();
        }
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');

  }

  public void print(final PrintStream os)
  {
        this.print(os, 0);
  }


  public String toString()
  {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
  }

}
