/*
 * Keeps an ordered list of QAsnMplsTunnelPortRes records in a raw Vector and encodes it as a
 * sequence-of whose elements each write themselves through serialize. deserialize builds fresh
 * records until the decoder reports the end. print nests each record's dump two spaces deeper than
 * the list.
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

public class QAsnMplsTunnelPortResList extends Vector implements FStruct
{
    /**
     * Class constructor - create with default (empty/null) values
     */
    public QAsnMplsTunnelPortResList()
    {
    }
    
 
  /**
   * Class constructor - copy the elements of another list (shallow)
   * @param arg list to copy
   */
  public QAsnMplsTunnelPortResList(QAsnMplsTunnelPortResList arg)
  {
    // The copy is shallow: both lists share the same record objects, so changing a record through
    // one shows in the other. A non-QAsnMplsTunnelPortRes element makes the cast throw
    // ClassCastException.
    Enumeration  e = arg.elements();
    while(e.hasMoreElements()) {
      addElement(
        (QAsnMplsTunnelPortRes)e.nextElement());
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
    // Elements are written in Vector order, which deserialize restores by appending.
    while(e.hasMoreElements()) {
        ((QAsnMplsTunnelPortRes)e.nextElement()).serialize(enc);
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
    // The end check runs before each record, so an empty sequence-of yields no elements. Records
    // are appended to whatever the list already holds.
    while(!dec.finishedBy(seq_of_nr)) {
        QAsnMplsTunnelPortRes tmp = new QAsnMplsTunnelPortRes();
        tmp.deserialize(dec);
        addElement(tmp);
    }
  }
  
    
 
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        
        Enumeration e = elements();
        // Between records a comma ends the previous line. After the last one a plain newline comes
        // before the closing brace, and an empty list prints only the header and "}".
        while (e.hasMoreElements()) {
            if (!(nonePrinted)) {
                os.println(',');
            }
            nonePrinted = false; 
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            ((QAsnMplsTunnelPortRes)e.nextElement()).print(os, indent+2);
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
