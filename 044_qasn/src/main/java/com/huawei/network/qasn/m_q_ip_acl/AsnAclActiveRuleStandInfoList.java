/*
 * Keeps an ordered list of AsnAclActiveRuleStandInfo records on top of Vector and encodes it as a
 * sequence-of, writing one element after another in index order. deserialize appends decoded
 * records until the decoder reports the sequence finished. print and toString produce a bracketed
 * text form built from each element's own print.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclActiveRuleStandInfoList extends Vector implements FStruct {
	public AsnAclActiveRuleStandInfoList() {
		super();
	}

	/**
	 * The new list holds the same element objects as arg, so a change made to a record through one
	 * list shows through the other.
	 */
	public AsnAclActiveRuleStandInfoList(AsnAclActiveRuleStandInfoList arg) {
 	    super();
 	    Enumeration e = arg.elements(); 
 	    while (e.hasMoreElements()) {
 	      this.addElement((AsnAclActiveRuleStandInfo)e.nextElement());
 	    }
	}

	public void serialize(Encoder enc)
		throws FStruException {
		
	      // The number from serializeSequenceOf must be handed back to finishedBy so the encoder
	      // closes this list after the last element.
	      int seq_of_nr = enc.serializeSequenceOf();
	      Enumeration e = this.elements(); 
	      while (e.hasMoreElements()) {
			((AsnAclActiveRuleStandInfo)e.nextElement()).serialize(enc);
	      }
	      enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
      throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();
      // finishedBy is tested before each element, so an empty encoded list adds nothing. Decoded
      // records are appended after whatever this list already holds.
      while (! dec.finishedBy(seq_of_nr)) {
		AsnAclActiveRuleStandInfo tmp = new AsnAclActiveRuleStandInfo();
		tmp.deserialize(dec);
		this.addElement(tmp);
      }
    }

     public void print(PrintStream os, int indent) {
     boolean nonePrinted = true;
 	os.println("{ -- SEQUENCE OF --");
 	Enumeration e = this.elements(); 
 	while (e.hasMoreElements()) {
 	      // Separators are placed so that a comma comes before every element except the first and
 	      // a newline comes only after the last. An empty list prints only the header line, indent
 	      // spaces and the brace.
 	      if (!nonePrinted) os.println(',');
 	      nonePrinted = false;
 	      for (int ii=0;ii<indent+2;ii++)
 		os.print(' ');
 	      ((AsnAclActiveRuleStandInfo)e.nextElement()).print(os,indent+2);
 	      if (!e.hasMoreElements())
 		os.println();
 	}
 	for (int ii=0;ii<indent;ii++)
 	      os.print(' ');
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
	return baos.toString();
    }

}
