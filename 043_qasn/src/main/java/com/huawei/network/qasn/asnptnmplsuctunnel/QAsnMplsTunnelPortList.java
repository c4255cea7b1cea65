/*
 * Keeps an ordered list of QAsnMplsTunnelPort entries in a raw Vector and encodes it as a
 * sequence-of, each element written through its own serialize. deserialize reads elements until
 * the decoder reports the sequence-of finished. print nests each element's dump two spaces deeper
 * than the list.
 */
package com.huawei.network.qasn.asnptnmplsuctunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMplsTunnelPortList extends Vector implements FStruct
{
    /**
     * Class constructor - create with default (empty/null) values
     */
    public QAsnMplsTunnelPortList()
    {
    }
    
 
  /**
   * Class constructor - copy the elements of another list (shallow)
   * @param arg list to copy
   */
  public QAsnMplsTunnelPortList(QAsnMplsTunnelPortList arg)
  {
    // Shallow copy: the new list holds the same element objects, and any element that is not a
    // QAsnMplsTunnelPort makes the cast throw ClassCastException.
    Enumeration  e = arg.elements();
    while(e.hasMoreElements()) {
      addElement(
        (QAsnMplsTunnelPort)e.nextElement());
    }
  }
    
 
  /**
   * Serialize to a encoder
   * @param enc The encoder to serialize to
   * @exception FStruException
   *
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();

    Enumeration e = elements();
    while(e.hasMoreElements()) {
        ((QAsnMplsTunnelPort)e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }
  
    
 
  /**
   * Deserialize from a decoder
   * @param dec The decoder to deserialize from
   * @exception FStruException
   *
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before every element, so an empty sequence-of adds nothing. Decoded
    // elements are appended after any already in the list, which is not cleared first.
    while(!dec.finishedBy(seq_of_nr)) {
        QAsnMplsTunnelPort tmp = new QAsnMplsTunnelPort();
        tmp.deserialize(dec);
        addElement(tmp);
    }
  }
  
    
 
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        // For an empty list the output is just this header line followed by "}" at indent spaces.
        os.println("{ -- SEQUENCE OF --");
        
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma and newline go between elements, never before the first or after the last.
            if (!(nonePrinted)) {
                os.println(',');
            }
            nonePrinted = false; 
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            ((QAsnMplsTunnelPort)e.nextElement()).print(os, indent+2);
            // After the last element a plain newline puts the closing brace on its own line.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        
        
        
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
        return;
    }
    
 
    public void print(PrintStream os) 
    {
        this.print(os, 0);
    }

 
    @Override
    public String toString() 
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        this.print(ps);
        ps.close();

        return baos.toString();
    }
}
