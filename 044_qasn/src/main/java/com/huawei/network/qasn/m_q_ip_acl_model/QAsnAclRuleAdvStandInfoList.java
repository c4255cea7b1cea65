/*
 * Holds an ordered list of rule records in a Vector and encodes it as a sequence-of, writing and
 * reading each element with that element's own serialize and deserialize. print renders the
 * elements inside braces, separated by commas, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_acl_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAclRuleAdvStandInfoList
      extends Vector
      implements FStruct
   {
      public QAsnAclRuleAdvStandInfoList()
         {
         }
      /**
       * Adds the same element references from p rather than copies, so both lists share the
       * records. An element that is not a QAsnAclRuleAdvStandInfo makes the cast throw
       * ClassCastException.
       */
      public QAsnAclRuleAdvStandInfoList(QAsnAclRuleAdvStandInfoList p)
         {
            Enumeration e;
            e = p.elements();
            while(e.hasMoreElements())
            {
               addElement((QAsnAclRuleAdvStandInfo)e.nextElement());
            }
         }
   
      /**
       * Elements are written in Vector order with no per-element tag; for an empty list, only the
       * opening and closing calls are made.
       */
      public void serialize(Encoder enc) throws FStruException 
         {
            int seq_of_nr;

            Enumeration e;

            seq_of_nr =  enc.serializeSequenceOf();
               e = elements();
               while(e.hasMoreElements())
               {
                  ((QAsnAclRuleAdvStandInfo)e.nextElement()).serialize(enc);
               }

            enc.finishedBy(seq_of_nr);
         }

      public void deserialize(Decoder dec) throws FStruException 
         {
            int seq_of_nr;

            seq_of_nr =  dec.deserializeSequenceOf();
            // Here finishedBy is the loop test: each pass decodes one more record, until it
            // reports that the sequence-of has ended. Decoded records are appended, so any
            // elements already in the list are kept.
            while(!dec.finishedBy(seq_of_nr))
            {
               QAsnAclRuleAdvStandInfo tmp;
               tmp = new QAsnAclRuleAdvStandInfo();
               tmp.deserialize(dec);
               addElement(tmp);
            }
         }
   
      public void print(java.io.PrintStream os, int indent)
         {
            boolean nonePrinted = true;
            os.println("{ -- SEQUENCE OF --");
            Enumeration e;
            e = elements();
            while(e.hasMoreElements())
            {
               // A comma line comes before every element except the first, and a newline follows
               // the last. With elements A and B, the output is the header, A, a comma line, B, a
               // newline, then the brace. An empty list prints only the header line and the brace.
               if (!nonePrinted) os.println(',');
               nonePrinted = false;
               for(int ii = 0; ii < indent+2; ii++)
                  os.print(' ');
               ((QAsnAclRuleAdvStandInfo)e.nextElement()).print(os,indent+2);
               if (!e.hasMoreElements()) os.println();
            }
            for(int ii = 0; ii < indent; ii++)
               os.print(' ');
            os.print('}');
         }
   
      public void print(java.io.PrintStream os)
         {
            print(os,0);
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
