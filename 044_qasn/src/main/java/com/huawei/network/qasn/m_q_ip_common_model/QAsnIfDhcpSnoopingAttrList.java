/*
 * Holds an ordered run of DHCP snooping attribute records and encodes or decodes it as one
 * sequence-of, delegating each element to the record's own serialize or deserialize. print nests
 * each record's block two spaces deeper.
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

public class QAsnIfDhcpSnoopingAttrList extends Vector implements FStruct {
	
	
    public QAsnIfDhcpSnoopingAttrList() {
	}

	/**
	 * The copy holds the same record objects as arg, not copies, so changing a record through one
	 * list shows in the other.
	 */
	public QAsnIfDhcpSnoopingAttrList(
		QAsnIfDhcpSnoopingAttrList arg) {
		Enumeration e = arg.elements();
		while(e.hasMoreElements()) {
			this.addElement((QAsnIfDhcpSnoopingAttr)((QAsnIfDhcpSnoopingAttr) e.nextElement()));
		}
	}
	public void serialize(Encoder enc) throws FStruException {
	  
	    int seq_of_nr = enc.serializeSequenceOf();
	    Enumeration e = this.elements();

	    while(e.hasMoreElements()) {
	      QAsnIfDhcpSnoopingAttr tmp = (QAsnIfDhcpSnoopingAttr) e.nextElement();
	      tmp.serialize(enc);
	    }

	    enc.finishedBy(seq_of_nr);
	  }
	  
	  public void deserialize(Decoder dec) throws FStruException {
	    

	    int seq_of_nr = dec.deserializeSequenceOf();
	    // Reads records until finishedBy reports the end of this sequence-of; decoded records are
	    // appended after any elements already present.
	    while(!dec.finishedBy(seq_of_nr)) {
	      QAsnIfDhcpSnoopingAttr tmp = new QAsnIfDhcpSnoopingAttr();
	      tmp.deserialize(dec);
	      this.addElement(tmp);
	    }

	   
	  }
	  
	  /**
	   * With indent 0 and two records, this prints the header line, record one followed by a comma
	   * line, record two followed by a newline, then "}". An empty list prints only the header and
	   * "}".
	   */
	  public void print(PrintStream os, int indent) {		
		    boolean nonePrinted = true;		
		    
		    os.println("{ -- SEQUENCE OF --");
		    Enumeration e = this.elements();
		    
		    while(e.hasMoreElements()) {
		      if (!nonePrinted) os.println(',');
		      else nonePrinted = false;
		      
		      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		      ((QAsnIfDhcpSnoopingAttr) e.nextElement()).print(os, indent + 2);
		      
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
