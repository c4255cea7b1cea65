/*
 * Keeps an ordered list of node entries in a raw Vector and encodes it as a sequence-of, each
 * element through its own serialize and deserialize. Elements are cast to QAsnTPLinkNodeInfo
 * whenever they are read. Anything else placed in the vector therefore fails with
 * ClassCastException at copy, encode or print time.
 */
package com.huawei.network.qasn.m_q_diagnose_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPLinkNodeInfoList extends Vector implements FStruct {


    public QAsnTPLinkNodeInfoList() {

    }


    /**
     * Copies element references, not elements, so both lists share the same node objects.
     */
    public QAsnTPLinkNodeInfoList(QAsnTPLinkNodeInfoList arg){
	  Enumeration e = arg.elements();
      while( e.hasMoreElements() )
          addElement((QAsnTPLinkNodeInfo)e.nextElement());
    }


    public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();

      Enumeration e = elements (); 
      while ( e.hasMoreElements () ) {
        ((QAsnTPLinkNodeInfo)e.nextElement()).serialize( enc );
      }
      enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();

      // finishedBy is checked before each element, so an empty encoded list adds nothing. Decoded
      // elements are appended after any the vector already holds.
      while( true ) {
    	if( dec.finishedBy(seq_of_nr) ) { break; }

        QAsnTPLinkNodeInfo tmp = new QAsnTPLinkNodeInfo();
        tmp.deserialize( dec );
        addElement(tmp);
      }
    }


    /**
     * Example at indent 0 with two elements: header line, two spaces, first element, a line with a
     * comma, two spaces, second element, newline, then a closing brace. An empty list prints only
     * the header and the brace.
     */
    public void print(PrintStream os, int indent) {
      boolean nonePrinted = true;

      os.println("{ -- SEQUENCE OF --");

      Enumeration e = elements ();
      while ( e.hasMoreElements () ) {
        if (!nonePrinted) {
          os.println(',');
        }

        nonePrinted = false;

        for( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
        }
        ((QAsnTPLinkNodeInfo)e.nextElement()).print(os, indent + 2);
        if( ! e.hasMoreElements() ) {
          os.println();
        }
      }

      for (int ii = 0; ii < indent; ii++) {
        os.print(' ');
      }
      os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }


    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return( baos.toString() );
    }
}
