/*
 * Makes a Vector of AsnFaultToEmsSynDevAlarmStrc elements encodable as a sequence-of. serialize
 * writes each element in vector order, deserialize appends decoded elements until the sequence
 * ends, and print lists them separated by commas. Elements are cast on every pass, so any other
 * object added through the raw Vector methods causes a ClassCastException during copy, serialize
 * or print.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnFaultToEmsSynDevAlarmLst extends Vector
   implements FStruct
{
 
   public AsnFaultToEmsSynDevAlarmLst()
   {
   }
   
   /**
    * The new list holds the same element objects as arg, so a change made to an element through
    * one list shows through the other.
    */
   public AsnFaultToEmsSynDevAlarmLst(AsnFaultToEmsSynDevAlarmLst arg)
   {
      for (Enumeration e=arg.elements(); e.hasMoreElements(); )
      {
         addElement((AsnFaultToEmsSynDevAlarmStrc)((AsnFaultToEmsSynDevAlarmStrc)e.nextElement()));
      }
   }

    public void serialize(Encoder enc)
       throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e=elements(); e.hasMoreElements(); )
        {
            ((AsnFaultToEmsSynDevAlarmStrc)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
       throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty sequence yields no elements.
        // Decoded items are appended after any elements already in the list.
        for (;;)
        {
            if (dec.finishedBy(seq_of_nr) == true)
            {
                break;
            }
            AsnFaultToEmsSynDevAlarmStrc tmp = new AsnFaultToEmsSynDevAlarmStrc();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * For two elements at indent 0, the output is the header line, each element at 2 spaces with a
     * comma after the first, a newline after the last, then "}". An empty list prints just the
     * header line and "}".
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e=elements(); e.hasMoreElements() ;)
        {
            if (nonePrinted == false)
            {
                os.println(',');
            }
            else
            {
                nonePrinted = false;
            }
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            ((AsnFaultToEmsSynDevAlarmStrc)e.nextElement()).print(os, indent + 2);
            if (e.hasMoreElements() == false)
            {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
 
   public String toString()
   {
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       PrintStream ps = new PrintStream(baos);
       print(ps);
       ps.close();
       return(baos.toString());
    }
}
