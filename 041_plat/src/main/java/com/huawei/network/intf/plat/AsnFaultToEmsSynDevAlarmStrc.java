/*
 * Bundles an ASNULList, two integers and an optional ASNTimeRange, and converts them to and from
 * one encoded sequence. Only the time range is optional: it travels under implicit tag (2, 0) and
 * is left out when null. The list encodes and decodes itself inside this sequence, and print nests
 * its text at indent + 2. AsnFaultToEmsSynDevAlarmLst holds these records as its elements.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnFaultToEmsSynDevAlarmStrc
   implements FStruct
{
    /**
     * Starts as an empty list rather than null, so serialize and print reach it without a null
     * check. deserialize decodes into this existing object instead of building a new one.
     */
    public ASNULList ulDevIDLst = new ASNULList();
    public BigInteger ucSynType;
    public BigInteger ucSynKind;
    public ASNTimeRange synTimeRange = null;
 
   public AsnFaultToEmsSynDevAlarmStrc()
   {
   }
   
   /**
    * The list and time range get fresh copies through their own copy constructors. The BigIntegers
    * are shared since they are immutable.
    */
   public AsnFaultToEmsSynDevAlarmStrc(AsnFaultToEmsSynDevAlarmStrc arg)
   {
      ulDevIDLst = new ASNULList(arg.ulDevIDLst);
      ucSynType = arg.ucSynType;
      ucSynKind = arg.ucSynKind;
      if (arg.synTimeRange != null)
      {
         synTimeRange = new ASNTimeRange(arg.synTimeRange);
      }
   }

    public void serialize(Encoder enc)
       throws FStruException
    {
        // The order ulDevIDLst, ucSynType, ucSynKind, then the optional range must match
        // deserialize, which reads the three mandatory fields without tags.
        int seq_nr = enc.serializeSequence();
        ulDevIDLst.serialize(enc);
        enc.serializeInteger(ucSynType);
        enc.serializeInteger(ucSynKind);
        if (synTimeRange != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            synTimeRange.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
       throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        ulDevIDLst.deserialize(dec);
        ucSynType = dec.deserializeInteger();
        ucSynKind = dec.deserializeInteger();
        // When the tagged element is absent, synTimeRange keeps its prior value, which is null on
        // a freshly constructed object.
        if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false)
        {
            synTimeRange = new ASNTimeRange();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            synTimeRange.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("ulDevIDLst = ");
        ulDevIDLst.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("ucSynType = ");
        os.print(ucSynType.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("ucSynKind = ");
        os.print(ucSynKind.toString());
        os.println(',');
        if (synTimeRange != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("synTimeRange = ");
            synTimeRange.print(os, indent + 2);
            os.println();
        }
        for (ii = 0; ii < indent; ii++)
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
