/*
 * Holds an IPv6 configuration record, converts it to and from the sequence encoding of Encoder and
 * Decoder, and renders it as indented text. serialize always writes three values first, in a fixed
 * order and without tags: enable status, address list and running status. It then writes the four
 * optional values that are non-null, each under its own implicit tag numbered 0 to 3. deserialize
 * reads back in exactly that order, so the two methods must be changed together. print builds the
 * text that toString returns.
 */
package com.huawei.network.qasn.m_q_inventory_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnIPV6AddressList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIPV6Config implements FStruct
{
/* IPv6 Enable Status */
public int ipv6Enable = -1;
/* IPv6 address list */
public QAsnIPV6AddressList ipv6AddrestList = new QAsnIPV6AddressList();
/* IPv6 running status */
public int ipv6RunningStatus = -1;
/* PO IPV6 config masks */
public Integer poOperMask = null;
/* ex attribute list */
public QAsnNVSList poExAttrList = null;
/* PO IPV6 config mode */
public Integer poOperMode = null;
/* PO IPv6 mtu */
public Integer poIPv6Mtu = null;

    public QAsnIPV6Config()
    {
    }

   /**
    * Copies arg field by field, so arg must not be null. The address list and a non-null attribute
    * list are rebuilt through their own copy constructors. The boxed Integer values are immutable,
    * so they are shared. Optional fields that are null in arg stay null here.
    */
   public QAsnIPV6Config(QAsnIPV6Config arg)
      {
        this.ipv6Enable = arg.ipv6Enable;
        this.ipv6AddrestList = new QAsnIPV6AddressList(arg.ipv6AddrestList);
        this.ipv6RunningStatus = arg.ipv6RunningStatus;
        if (arg.poOperMask != null)                       this.poOperMask = arg.poOperMask;
        if (arg.poExAttrList != null)                     this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        if (arg.poOperMode != null)                       this.poOperMode = arg.poOperMode;
        if (arg.poIPv6Mtu != null)                        this.poIPv6Mtu = arg.poIPv6Mtu;
      }

   public void serialize(Encoder enc) throws FStruException
      { 
        int seq_nr = enc.serializeSequence();
        enc. serializeInteger(BigInteger.valueOf(ipv6Enable));
        this.ipv6AddrestList.serialize(enc);
        enc. serializeInteger(BigInteger.valueOf(ipv6RunningStatus));
           // Each optional value is written only when it is non-null. Calling setNextImplicit just
           // before a value pairs it with tag (2, n), where n counts 0 to 3 in field order;
           // deserialize tests the same tags in the same order.
           if(this.poOperMask!=null)
           {
              enc.setNextImplicit(Encoder.buildTag(2 , 0));
              enc.serializeInteger(BigInteger.valueOf(this.poOperMask));
           }
           if(this.poExAttrList!=null)
           {
              enc.setNextImplicit(Encoder.buildTag(2 , 1));
              this.poExAttrList.serialize(enc);
           }
           if(this.poOperMode!=null)
           {
              enc.setNextImplicit(Encoder.buildTag(2 , 2));
              enc.serializeInteger(BigInteger.valueOf(this.poOperMode));
           }
           if(this.poIPv6Mtu!=null)
           {
              enc.setNextImplicit(Encoder.buildTag(2 , 3));
              enc.serializeInteger(BigInteger.valueOf(this.poIPv6Mtu));
           }
        enc.finishedBy(seq_nr);
      }

   public void deserialize(Decoder dec) throws FStruException
      { 
        // Fields are overwritten as they are decoded. An optional value missing from the input
        // keeps whatever this object held before, which is null on a freshly built object.
        int seq_nr = dec.deserializeSequence();
        {
           // BigInteger.intValue keeps only the low 32 bits, so 4294967301 becomes 5. A null
           // result leaves ipv6Enable unchanged.
           BigInteger obj = dec.deserializeInteger(); if(null != obj) this.ipv6Enable = obj.intValue();
        }
        this.ipv6AddrestList.deserialize(dec);
        {
           BigInteger obj = dec.deserializeInteger(); if(null != obj) this.ipv6RunningStatus = obj.intValue();
        }
           // The field is read only when isNextOptional returns false for its tag. Because it is
           // preset to 0, a null from deserializeInteger leaves it as 0 rather than null.
           if(!dec.isNextOptional(Decoder.buildTag(2 , 0)))
           {
              this.poOperMask = new Integer(0);
              dec.setNextImplicit(Decoder.buildTag(2 , 0));
           {
              BigInteger obj = dec.deserializeInteger(); if(null != obj) this.poOperMask = obj.intValue();
           }
           }
           if(!dec.isNextOptional(Decoder.buildTag(2 , 1)))
           {
              this.poExAttrList = new QAsnNVSList();
              dec.setNextImplicit(Decoder.buildTag(2 , 1));
              this.poExAttrList.deserialize(dec);
           }
           if(!dec.isNextOptional(Decoder.buildTag(2 , 2)))
           {
              this.poOperMode = new Integer(0);
              dec.setNextImplicit(Decoder.buildTag(2 , 2));
           {
              BigInteger obj = dec.deserializeInteger(); if(null != obj) this.poOperMode = obj.intValue();
           }
           }
           if(!dec.isNextOptional(Decoder.buildTag(2 , 3)))
           {
              this.poIPv6Mtu = new Integer(0);
              dec.setNextImplicit(Decoder.buildTag(2 , 3));
           {
              BigInteger obj = dec.deserializeInteger(); if(null != obj) this.poIPv6Mtu = obj.intValue();
           }
           }
        dec.finishedBy(seq_nr);
      }

   /**
    * Fields go one per line at indent+2 spaces, and the closing brace goes at indent spaces with
    * no newline after it. Nested lists print at indent+2. With indent 0 and no optional values,
    * the output is the header, three two-space fields ending in commas, and a lone brace.
    */
   public void print(PrintStream os, int indent)
      {
        os.println("{ -- SEQUENCE --");
 
        for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
        os.print("ipv6Enable = ");
        os.print(this.ipv6Enable);
        os.println(',');

        for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
        os.print("ipv6AddrestList = ");
        this.ipv6AddrestList.print(os, (indent+2));
        os.println(',');

        for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
        os.print("ipv6RunningStatus = ");
        os.print(this.ipv6RunningStatus);
        os.println(',');
        if(this.poOperMask!=null)
        {
             for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
             os.print("poOperMask = ");
             os.print(this.poOperMask.toString());
                        os.println(',');
        }
        if(this.poExAttrList!=null)
        {
             for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
             os.print("poExAttrList = ");
             this.poExAttrList.print(os, (indent+2));
                        os.println(',');
        }
        if(this.poOperMode!=null)
        {
             for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
             os.print("poOperMode = ");
             os.print(this.poOperMode.toString());
                        os.println(',');
        }
        // Only poIPv6Mtu ends its line without a comma. If it is null, the last printed line keeps
        // its comma.
        if(this.poIPv6Mtu!=null)
        {
             for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
             os.print("poIPv6Mtu = ");
             os.print(this.poIPv6Mtu.toString());
                        os.println("");
        }

        for(int ii=0; ii<indent; ++ii) os.print(' ');
        os.print('}');
      }

   public void print(PrintStream os)
      {
         print(os, 0);
      }

   /**
    * Captures print(os, 0) in a memory buffer, using the platform default encoding in both
    * directions.
    */
   public String toString()
      {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return(baos.toString());
      }
}
