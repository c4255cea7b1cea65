/*
 * A raw Vector whose elements are treated as QAsnCPAndType. It encodes them as a sequence-of, one
 * after another in vector order, and decoding appends each decoded element in turn. print lists
 * the elements between braces, separated by commas.
 */
package com.huawei.network.qasn.m_u2000_mds6630;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCPAndTypeList extends Vector implements FStruct
{

    public QAsnCPAndTypeList()
    {
    }

    /**
     * Adds the same element objects that arg holds, not copies of them, so a change to an element
     * is seen through both lists.
     */
    public QAsnCPAndTypeList(QAsnCPAndTypeList arg)
    {
          QAsnCPAndType tmpEl;
          Enumeration   els = arg.elements();
          while(els.hasMoreElements())
          {
                tmpEl = (QAsnCPAndType)els.nextElement();
                addElement(tmpEl);
          }
      
    }

    public void serialize(Encoder enc) throws FStruException	
    {
      
		QAsnCPAndType tmp;
		// Every element must be a QAsnCPAndType, or the cast below throws ClassCastException.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration els = elements();
		while (els.hasMoreElements())
		{
			tmp = (QAsnCPAndType)els.nextElement();
            tmp.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
       
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
		
        int seq_of_nr = dec.deserializeSequenceOf();
   		// Loops until the decoder reports the end of the sequence-of. Each pass builds a fresh
   		// element, decodes into it and appends it. Any elements already in the list are kept, with
   		// the new ones added after them.
   		while(!dec.finishedBy(seq_of_nr))
   		{
			QAsnCPAndType tmp = new QAsnCPAndType();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    	
    }

    public void print(PrintStream os,int indent)
    {
      boolean none_printed = true;
      int ii;

      QAsnCPAndType tmp;
      
      os.println("{ -- SEQUENCE OF --");
      Enumeration els = elements();
      while (els.hasMoreElements())
      {
        // Puts a comma before every element except the first, and ends the last element with a
        // newline. With two elements the output is "{ -- SEQUENCE OF --", then the first element
        // followed by a comma, then the second, then the closing brace. An empty list prints only
        // the header line and the closing brace.
        if(!none_printed)os.println(',');
        none_printed = false;
        for (ii=0; ii<indent+2; ++ii) os.print(' ');
        tmp = (QAsnCPAndType)els.nextElement();
        tmp.print(os,indent+2);
        if(!els.hasMoreElements())os.println();
      }
      for (ii=0; ii<indent; ++ii) os.print(' ');
      os.print('}');
    };

    public void print(PrintStream os)
    {
      print(os,0);
    };

    public String toString()
    {
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       PrintStream           ps   = new PrintStream(baos);
       print(ps);
       ps.close();
       return baos.toString();
    }
}
