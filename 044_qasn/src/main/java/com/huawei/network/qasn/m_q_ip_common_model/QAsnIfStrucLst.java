/*
 * Holds an ordered run of interface records and encodes or decodes it as one sequence-of, passing
 * each record to its own serialize or deserialize. print lists the records as comma-separated
 * blocks nested two spaces deeper.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIfStrucLst extends Vector implements FStruct{

	 public QAsnIfStrucLst() {
	  }

	  /**
	   * The copy refers to the same record objects as arg; a record changed through either list
	   * changes in both.
	   */
	  public QAsnIfStrucLst(QAsnIfStrucLst arg) {
	    Enumeration e = arg.elements();
	    while (e.hasMoreElements()) {
	      this.addElement((QAsnIfStruc) ((QAsnIfStruc) e.nextElement()));
	    }
	  }

	  public void serialize(Encoder enc) throws FStruException {
	    

	    int seq_of_nr = enc.serializeSequenceOf();

	    Enumeration e = this.elements();
	    while(e.hasMoreElements()) {
	      QAsnIfStruc tmp = (QAsnIfStruc) e.nextElement();
	      tmp.serialize(enc);
	    }

	    enc.finishedBy(seq_of_nr);
	  }
	  
	  public void deserialize(Decoder dec) throws FStruException {
	  
	    int seq_of_nr = dec.deserializeSequenceOf();
	    // Loops until finishedBy reports the end of the sequence-of; records are appended to
	    // whatever the list already holds.
	    while(!dec.finishedBy(seq_of_nr)) {
	      QAsnIfStruc tmp = new QAsnIfStruc();
	      tmp.deserialize(dec);
	      this.addElement(tmp);
	    }

	  }

	  public void print(PrintStream os, int indent) {
	    boolean nonePrinted = true;
	        
	    os.println("{ -- SEQUENCE OF --");
	    Enumeration e = this.elements();

	    while(e.hasMoreElements()) {
	      if (!nonePrinted) os.println(',');
	      else nonePrinted = false;

	      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	      ((QAsnIfStruc) e.nextElement()).print(os, indent + 2);
	      
	      // A newline follows only the last record; earlier records get a comma line at the start
	      // of the next pass instead.
	      if (!e.hasMoreElements()) os.println();
	      
	    }

	    for (int ii = 0; ii < indent; ii++) os.print(' ');
	    os.print('}');
	  }
	  
	  public void print(PrintStream os) {
			this.print(os, 0);
	  }

	  public String toString() {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			this.print(ps);
			ps.close();
			return baos.toString();
	  }
}
