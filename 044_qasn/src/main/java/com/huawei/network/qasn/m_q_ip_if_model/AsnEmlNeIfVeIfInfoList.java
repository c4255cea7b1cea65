package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents the SEQUENCE OF type AsnEmlNeIfVeIfInfoList.
 *
 * The SEQUENCE OF is implemented by means of java.util.Vector.
 */
public class AsnEmlNeIfVeIfInfoList extends Vector implements FStruct
{

    /**
     * Creates an instance of this sequence of class.
     */
    public AsnEmlNeIfVeIfInfoList()
    {
        super();
    }

    /**
     * Creates an instance as copy of another instance; the elements are shared.
     * @param oSource The instance to be copied.
     */
    public AsnEmlNeIfVeIfInfoList(AsnEmlNeIfVeIfInfoList oSource)
    {
        // Only the element references are copied; the elements stay shared with the source list.
        Enumeration en = oSource.elements();
        while(en.hasMoreElements())
        {
            // A source element of any other type makes this cast throw ClassCastException.
            addElement((AsnEmlNeIfVeIfInfo)en.nextElement());
        }
    }

    /**
     * Encode the class' content.
     * @param enc Is the encoder used to encode the class' content.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // seq_of_nr pairs this open with the finishedBy call below; elements go out in list order.
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration enElts = elements();enElts.hasMoreElements();)
        {
            ((AsnEmlNeIfVeIfInfo)enElts.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decode the class' content.
     * @param dec Is the decoder used to decode this class' content.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads elements until the decoder reports the end of this SEQUENCE OF, and appends them
        // after any elements already held.
        while(!dec.finishedBy(seq_of_nr))
        {
            AsnEmlNeIfVeIfInfo tmp = new AsnEmlNeIfVeIfInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Print the class' content.
     */
     public void print(PrintStream os, int ind)
     {
          int iInd;
          boolean firstElt = true;
          
          os.println("{ -- SEQUENCE OF --");
          for(Enumeration enElts = elements();enElts.hasMoreElements();)
          {
               if(!firstElt)
                    os.println(',');
               firstElt = false;
               for(iInd=0; iInd<ind+2; iInd++)
                    os.print(' ');
               ((AsnEmlNeIfVeIfInfo)enElts.nextElement()).print(os, ind+2);
               // Only the last element gets a newline; the others are ended by the comma printed
               // on the next pass. An empty list prints just the header and the brace.
               if(!enElts.hasMoreElements())
                    os.println();
          }
          for(iInd=0; iInd<ind; iInd++)
               os.print(' ');
          os.print('}');
          return;
     }

    /**
     * Print the class' content.
     */
     public void print(PrintStream os)
     {
          print(os,0);
          return;
     }

     public String toString()
     {
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          PrintStream ps = new PrintStream(baos);
          print(ps);
          ps.close();
          return baos.toString();
     }
}
