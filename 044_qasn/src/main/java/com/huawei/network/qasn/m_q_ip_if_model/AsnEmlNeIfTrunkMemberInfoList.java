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
 * This class represents the SEQUENCE OF type AsnEmlNeIfTrunkMemberInfoList.
 *
 * The SEQUENCE OF is implemented by means of java.util.Vector.
 */
public class AsnEmlNeIfTrunkMemberInfoList extends Vector implements FStruct
{

    /**
     * Creates an instance of this sequence of class.
     */
    public AsnEmlNeIfTrunkMemberInfoList()
    {
        super();
    }

    /**
     * Creates an instance as copy of another instance; the elements are shared.
     * @param oSource The instance to be copied.
     */
    public AsnEmlNeIfTrunkMemberInfoList(AsnEmlNeIfTrunkMemberInfoList oSource)
    {
        // Only the element references are copied, so a change to an element through either list is
        // seen through the other.
        Enumeration en = oSource.elements();
        while(en.hasMoreElements())
        {
            // The cast throws ClassCastException if the source holds an element of any other type.
            addElement((AsnEmlNeIfTrunkMemberInfo)en.nextElement());
        }
    }

    /**
     * Encode the class' content.
     * @param enc Is the encoder used to encode the class' content.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here must be passed back to finishedBy so the encoder closes this
        // SEQUENCE OF; elements are written in list order.
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration enElts = elements();enElts.hasMoreElements();)
        {
            ((AsnEmlNeIfTrunkMemberInfo)enElts.nextElement()).serialize(enc);
        }
        // An empty list still opens and closes the SEQUENCE OF, giving an empty container.
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decode the class' content.
     * @param dec Is the decoder used to decode this class' content.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // New elements are appended to any already in the list, so decoding into a non-empty list
        // keeps the old ones in front.
        while(!dec.finishedBy(seq_of_nr))
        {
            AsnEmlNeIfTrunkMemberInfo tmp = new AsnEmlNeIfTrunkMemberInfo();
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
               ((AsnEmlNeIfTrunkMemberInfo)enElts.nextElement()).print(os, ind+2);
               // A newline follows only the last element; earlier ones end with the comma printed
               // on the next pass, so an empty list prints just the header and the brace.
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
