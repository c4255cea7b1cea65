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
 * This class represents the SEQUENCE OF type AsnEmlNeIfVlanIfInfoList.
 *
 * The SEQUENCE OF is implemented by means of java.util.Vector.
 */
public class AsnEmlNeIfVlanIfInfoList extends Vector implements FStruct
{

    /**
     * Creates an instance of this sequence of class.
     */
    public AsnEmlNeIfVlanIfInfoList()
    {
        super();
    }

    /**
     * Creates an instance as copy of another instance; the elements are shared.
     * @param oSource The instance to be copied.
     */
    public AsnEmlNeIfVlanIfInfoList(AsnEmlNeIfVlanIfInfoList oSource)
    {
        // Element references are shared with the source, not duplicated.
        Enumeration en = oSource.elements();
        while(en.hasMoreElements())
        {
            addElement((AsnEmlNeIfVlanIfInfo)en.nextElement());
        }
    }

    /**
     * Encode the class' content.
     * @param enc Is the encoder used to encode the class' content.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The returned number ties this open call to finishedBy; elements are written in Vector
        // order.
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration enElts = elements();enElts.hasMoreElements();)
        {
            ((AsnEmlNeIfVlanIfInfo)enElts.nextElement()).serialize(enc);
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
        // Decoded elements are appended, so any existing contents stay ahead of them.
        while(!dec.finishedBy(seq_of_nr))
        {
            AsnEmlNeIfVlanIfInfo tmp = new AsnEmlNeIfVlanIfInfo();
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
               ((AsnEmlNeIfVlanIfInfo)enElts.nextElement()).print(os, ind+2);
               // The newline goes after the last element only, and commas separate the rest. An
               // empty list prints only the header line and the closing brace.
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
