/*
 * Keeps an ordered list of relation records in a raw Vector and encodes it as a sequence-of,
 * delegating each element to its own serialize and deserialize. Every read casts to
 * QAsnVPLSPwRelation. Any other object placed in the vector fails with ClassCastException when the
 * list is copied, encoded or printed.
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

public class QAsnVPLSPwRelationList extends Vector implements FStruct {


    public QAsnVPLSPwRelationList() {

    }


    /**
     * Only references are copied, so the new list and arg hold the same relation objects.
     */
    public QAsnVPLSPwRelationList(QAsnVPLSPwRelationList arg){
	  Enumeration e = arg.elements();
      while( e.hasMoreElements() )
          addElement((QAsnVPLSPwRelation)e.nextElement());
    }


    public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();

      Enumeration e = elements (); 
      while ( e.hasMoreElements () ) {
        ((QAsnVPLSPwRelation)e.nextElement()).serialize( enc );
      }
      enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();

      // The end check runs before each element, so an empty sequence-of yields no entries. New
      // entries are appended after existing ones, not substituted for them.
      while( true ) {
    	if( dec.finishedBy(seq_of_nr) ) { break; }

        QAsnVPLSPwRelation tmp = new QAsnVPLSPwRelation();
        tmp.deserialize( dec );
        addElement(tmp);
      }
    }


    /**
     * Elements are separated by a comma line and the last is followed by a newline. For one
     * element at indent 2 the output is the header, four spaces, the element, a newline, two
     * spaces and a brace.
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
        ((QAsnVPLSPwRelation)e.nextElement()).print(os, indent + 2);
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
