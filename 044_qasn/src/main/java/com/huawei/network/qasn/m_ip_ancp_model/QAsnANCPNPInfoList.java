/*
 * Keeps an ordered list of QAsnANCPNPInfo values and encodes or decodes it as a SEQUENCE OF with
 * the FStruct Encoder and Decoder, letting each element handle its own encoding and text form.
 * print lays the elements out one per indented line, and toString returns that same text.
 */
package com.huawei.network.qasn.m_ip_ancp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnANCPNPInfoList extends Vector implements FStruct {


  public QAsnANCPNPInfoList() {
        super();
  }

  public QAsnANCPNPInfoList(QAsnANCPNPInfoList arg) {
        super();
        // This is a shallow copy: the new list holds the same QAsnANCPNPInfo objects as the
        // argument, not copies of them.
        for(final java.util.Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement(( (QAsnANCPNPInfo)e.nextElement()));
        }
  }



  public void serialize(final Encoder enc)
        throws FStruException {

        final int seq_of_nr = enc.serializeSequenceOf();
        for(final java.util.Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnANCPNPInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);

  }

  public void deserialize(final Decoder dec)
        throws FStruException {

        final int seq_of_nr = dec.deserializeSequenceOf();
        // Each decoded element is appended to the current contents until the decoder reports the
        // sequence with this number finished.
        while(dec.finishedBy(seq_of_nr) == false) {
            final QAsnANCPNPInfo tmp = new QAsnANCPNPInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }

  }



  // Convenient method for printing out the content
  public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        for(final java.util.Enumeration e = elements(); e.hasMoreElements(); ) {
            // A comma and line break precede every element after the first, and a line break
            // follows the last. Two elements A and B at indent 0 print as the header line, two
            // spaces and A with a comma, two spaces and B, then a closing brace with no newline
            // after it.
            if(nonePrinted == false)
                os.println(',');
            nonePrinted = false;

            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            ((QAsnANCPNPInfo)e.nextElement()).print(os, indent + 2);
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
