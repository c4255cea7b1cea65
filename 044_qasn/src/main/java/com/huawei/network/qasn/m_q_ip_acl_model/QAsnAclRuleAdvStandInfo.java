/*
 * Holds one rule record made of a required rule ID and seventeen optional fields, and converts it
 * to and from an encoded sequence through the Encoder and Decoder of the FStruct interface. An
 * optional field is null when absent. serialize writes only the non-null fields, each under an
 * implicit tag whose second argument runs from 0 to 16 in declaration order, and deserialize reads
 * them back in that same order. Nested fields use their own serialize, deserialize, print and copy
 * constructors. print renders the record as indented text, and toString captures that text as a
 * String.
 */
package com.huawei.network.qasn.m_q_ip_acl_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAclRuleAdvStandInfo 
      implements FStruct
   {
      /**
       * This is the only field written and read with no presence check and no implicit tag. print
       * calls toString on it directly, so it must be non-null before print or toString is used.
       */
      public java.math.BigInteger iRuleID;
      /**
       * Each optional field below means absent when null. Its tag number in serialize and
       * deserialize follows its order here, from 0 for this field to 16 for poExAttrList, so
       * inserting or reordering fields changes the encoding.
       */
      public java.math.BigInteger poiAction = null;
      public java.math.BigInteger poiProtocol = null;
      public java.math.BigInteger poisActive = null;
      /**
       * The copy constructor duplicates byte arrays element by element, so a copy never shares
       * this array with its source.
       */
      public byte[] postrVpnInstance = null;
      /**
       * poSrc and poDest share a type, and each is written and read through that type's own
       * methods, under tags 4 and 5.
       */
      public QAsnAclRuleLocalInfo poSrc = null;
      public QAsnAclRuleLocalInfo poDest = null;
      public java.math.BigInteger poIPPrec = null;
      public java.math.BigInteger poiTos = null;
      public java.math.BigInteger poiDscp = null;
      public java.math.BigInteger poiFragmentType = null;
      public java.math.BigInteger poisLog = null;
      public QAsnAclRuleIcmpInfo poIcmp = null;
      public byte[] postrTimeRange = null;
      public java.math.BigInteger poiTcpFlag = null;
      public java.math.BigInteger poisBTFlag = null;
      public java.math.BigInteger poisEstablished = null;
      public QAsnNVSList poExAttrList = null;

      /**
       * Leaves every field null, including iRuleID, so an object built here needs iRuleID set, or
       * deserialize run, before print.
       */
      public QAsnAclRuleAdvStandInfo()
         {
         }
      /**
       * BigInteger values are immutable, so they are shared by reference. Byte arrays are
       * duplicated with System.arraycopy, and nested records go through their own copy
       * constructors. Fields that are null in p are skipped and stay null here. p itself must be
       * non-null.
       */
      public QAsnAclRuleAdvStandInfo(QAsnAclRuleAdvStandInfo p)
         {
            // Copied unconditionally, so a null iRuleID in p stays null in the copy.
            iRuleID = p.iRuleID;
            if (p.poiAction != null)
               {
                  poiAction = p.poiAction;
               }
            if (p.poiProtocol != null)
               {
                  poiProtocol = p.poiProtocol;
               }
            if (p.poisActive != null)
               {
                  poisActive = p.poisActive;
               }
            if (p.postrVpnInstance != null)
               {
                  // A fresh array of the same length is filled from p's array, so later edits to
                  // either array do not show in the other.
                  postrVpnInstance = new byte[p.postrVpnInstance.length];
                  System.arraycopy(p.postrVpnInstance,0,postrVpnInstance,0,p.postrVpnInstance.length);
               }
            if (p.poSrc != null)
               {
                  poSrc = new QAsnAclRuleLocalInfo(p.poSrc);
               }
            if (p.poDest != null)
               {
                  poDest = new QAsnAclRuleLocalInfo(p.poDest);
               }
            if (p.poIPPrec != null)
               {
                  poIPPrec = p.poIPPrec;
               }
            if (p.poiTos != null)
               {
                  poiTos = p.poiTos;
               }
            if (p.poiDscp != null)
               {
                  poiDscp = p.poiDscp;
               }
            if (p.poiFragmentType != null)
               {
                  poiFragmentType = p.poiFragmentType;
               }
            if (p.poisLog != null)
               {
                  poisLog = p.poisLog;
               }
            if (p.poIcmp != null)
               {
                  poIcmp = new QAsnAclRuleIcmpInfo(p.poIcmp);
               }
            if (p.postrTimeRange != null)
               {
                  postrTimeRange = new byte[p.postrTimeRange.length];
                  System.arraycopy(p.postrTimeRange,0,postrTimeRange,0,p.postrTimeRange.length);
               }
            if (p.poiTcpFlag != null)
               {
                  poiTcpFlag = p.poiTcpFlag;
               }
            if (p.poisBTFlag != null)
               {
                  poisBTFlag = p.poisBTFlag;
               }
            if (p.poisEstablished != null)
               {
                  poisEstablished = p.poisEstablished;
               }
            if (p.poExAttrList != null)
               {
                  poExAttrList = new QAsnNVSList(p.poExAttrList);
               }
         }
   
      /**
       * Opens a sequence, writes iRuleID, then writes each non-null optional field in tag order 0
       * to 16, and closes with finishedBy using the number that serializeSequence returned. For
       * example, with only iRuleID and poiTos set, the sequence holds the rule ID followed by
       * poiTos under the tag built from (2, 7), and tags 0 to 6 and 8 to 16 are left out.
       */
      public void serialize(Encoder enc) throws FStruException 
         {
            int seq_nr;

            seq_nr =  enc.serializeSequence();
               enc.serializeInteger(iRuleID);
               if (poiAction != null)
               {
                   // setNextImplicit is called directly before the write it applies to, so the tag
                   // attaches to this value and not to a later one.
                   enc.setNextImplicit(Encoder.buildTag(2, 0));
                   enc.serializeInteger(poiAction);
               }
               if (poiProtocol != null)
               {
                   enc.setNextImplicit(Encoder.buildTag(2, 1));
                   enc.serializeInteger(poiProtocol);
               }
               if (poisActive != null)
               {
                   enc.setNextImplicit(Encoder.buildTag(2, 2));
                   enc.serializeInteger(poisActive);
               }
               if (postrVpnInstance != null)
               {
                   enc.setNextImplicit(Encoder.buildTag(2, 3));
                   enc.serializeOctetString(postrVpnInstance);
               }
               if (poSrc != null)
               {
                   enc.setNextImplicit(Encoder.buildTag(2, 4));
                   // poSrc writes itself into the same encoder, right after the implicit tag for
                   // it is set.
                   poSrc.serialize(enc);
               }
               if (poDest != null)
               {
                   enc.setNextImplicit(Encoder.buildTag(2, 5));
                   poDest.serialize(enc);
               }
               if (poIPPrec != null)
               {
                   enc.setNextImplicit(Encoder.buildTag(2, 6));
                   enc.serializeInteger(poIPPrec);
               }
               if (poiTos != null)
               {
                   enc.setNextImplicit(Encoder.buildTag(2, 7));
                   enc.serializeInteger(poiTos);
               }
               if (poiDscp != null)
               {
                   enc.setNextImplicit(Encoder.buildTag(2, 8));
                   enc.serializeInteger(poiDscp);
               }
               if (poiFragmentType != null)
               {
                   enc.setNextImplicit(Encoder.buildTag(2, 9));
                   enc.serializeInteger(poiFragmentType);
               }
               if (poisLog != null)
               {
                   enc.setNextImplicit(Encoder.buildTag(2, 10));
                   enc.serializeInteger(poisLog);
               }
               if (poIcmp != null)
               {
                   enc.setNextImplicit(Encoder.buildTag(2, 11));
                   poIcmp.serialize(enc);
               }
               if (postrTimeRange != null)
               {
                   enc.setNextImplicit(Encoder.buildTag(2, 12));
                   enc.serializeOctetString(postrTimeRange);
               }
               if (poiTcpFlag != null)
               {
                   enc.setNextImplicit(Encoder.buildTag(2, 13));
                   enc.serializeInteger(poiTcpFlag);
               }
               if (poisBTFlag != null)
               {
                   enc.setNextImplicit(Encoder.buildTag(2, 14));
                   enc.serializeInteger(poisBTFlag);
               }
               if (poisEstablished != null)
               {
                   enc.setNextImplicit(Encoder.buildTag(2, 15));
                   enc.serializeInteger(poisEstablished);
               }
               if (poExAttrList != null)
               {
                   enc.setNextImplicit(Encoder.buildTag(2, 16));
                   poExAttrList.serialize(enc);
               }

            // Closes the sequence opened above; seq_nr pairs this call with that opening.
            enc.finishedBy(seq_nr);
         }

      /**
       * Mirrors serialize. It reads iRuleID, then tests each optional tag in the same ascending
       * order, and reads a field only when isNextOptional returns false for that tag. Fields whose
       * test returns true are not reset, so reusing an object keeps values from an earlier decode;
       * starting from a fresh instance avoids that.
       */
      public void deserialize(Decoder dec) throws FStruException 
         {
            int seq_nr;

            seq_nr =  dec.deserializeSequence();
               iRuleID = dec.deserializeInteger();
               // These checks run in the same tag order that serialize writes, from (2, 0) to (2,
               // 16).
               if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
               {
                   dec.setNextImplicit(Decoder.buildTag(2, 0));
                   poiAction = dec.deserializeInteger();
               }
               if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
               {
                   dec.setNextImplicit(Decoder.buildTag(2, 1));
                   poiProtocol = dec.deserializeInteger();
               }
               if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
               {
                   dec.setNextImplicit(Decoder.buildTag(2, 2));
                   poisActive = dec.deserializeInteger();
               }
               if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
               {
                   dec.setNextImplicit(Decoder.buildTag(2, 3));
                   postrVpnInstance = dec.deserializeOctetString();
               }
               if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
               {
                   // The nested object is created only when the field is read, so an absent poSrc
                   // leaves the field as it was.
                   poSrc = new QAsnAclRuleLocalInfo();
                   dec.setNextImplicit(Decoder.buildTag(2, 4));
                   poSrc.deserialize(dec);
               }
               if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
               {
                   poDest = new QAsnAclRuleLocalInfo();
                   dec.setNextImplicit(Decoder.buildTag(2, 5));
                   poDest.deserialize(dec);
               }
               if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
               {
                   dec.setNextImplicit(Decoder.buildTag(2, 6));
                   poIPPrec = dec.deserializeInteger();
               }
               if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
               {
                   dec.setNextImplicit(Decoder.buildTag(2, 7));
                   poiTos = dec.deserializeInteger();
               }
               if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
               {
                   dec.setNextImplicit(Decoder.buildTag(2, 8));
                   poiDscp = dec.deserializeInteger();
               }
               if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
               {
                   dec.setNextImplicit(Decoder.buildTag(2, 9));
                   poiFragmentType = dec.deserializeInteger();
               }
               if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
               {
                   dec.setNextImplicit(Decoder.buildTag(2, 10));
                   poisLog = dec.deserializeInteger();
               }
               if (!dec.isNextOptional(Decoder.buildTag(2, 11)))
               {
                   poIcmp = new QAsnAclRuleIcmpInfo();
                   dec.setNextImplicit(Decoder.buildTag(2, 11));
                   poIcmp.deserialize(dec);
               }
               if (!dec.isNextOptional(Decoder.buildTag(2, 12)))
               {
                   dec.setNextImplicit(Decoder.buildTag(2, 12));
                   postrTimeRange = dec.deserializeOctetString();
               }
               if (!dec.isNextOptional(Decoder.buildTag(2, 13)))
               {
                   dec.setNextImplicit(Decoder.buildTag(2, 13));
                   poiTcpFlag = dec.deserializeInteger();
               }
               if (!dec.isNextOptional(Decoder.buildTag(2, 14)))
               {
                   dec.setNextImplicit(Decoder.buildTag(2, 14));
                   poisBTFlag = dec.deserializeInteger();
               }
               if (!dec.isNextOptional(Decoder.buildTag(2, 15)))
               {
                   dec.setNextImplicit(Decoder.buildTag(2, 15));
                   poisEstablished = dec.deserializeInteger();
               }
               if (!dec.isNextOptional(Decoder.buildTag(2, 16)))
               {
                   poExAttrList = new QAsnNVSList();
                   dec.setNextImplicit(Decoder.buildTag(2, 16));
                   poExAttrList.deserialize(dec);
               }

            // Ends the sequence begun by deserializeSequence. Here the result of finishedBy is not
            // used, unlike in the list class, where it is the loop test.
            dec.finishedBy(seq_nr);
         }
   
      /**
       * Writes a header line, then one line per set field, indented by indent+2 spaces and ending
       * in a comma. It finishes with indent spaces and a closing brace, with no newline after the
       * brace. For example, print(os, 0) with iRuleID 5 and nothing else set writes the header,
       * then the line "  iRuleID = 5,", then "}".
       */
      public void print(java.io.PrintStream os, int indent)
         {
            os.println("{ -- SEQUENCE --");
   
            for(int ii = 0; ii < indent+2; ii++)
               os.print(' ');
            os.print("iRuleID = ");
            os.print(iRuleID.toString());
            os.println(',');
            if (poiAction != null)
            {
               for(int ii = 0; ii < indent+2; ii++)
                  os.print(' ');
               os.print("poiAction = ");
               os.print(poiAction.toString());
               os.println(',');
            }
            if (poiProtocol != null)
            {
               for(int ii = 0; ii < indent+2; ii++)
                  os.print(' ');
               os.print("poiProtocol = ");
               os.print(poiProtocol.toString());
               os.println(',');
            }
            if (poisActive != null)
            {
               for(int ii = 0; ii < indent+2; ii++)
                  os.print(' ');
               os.print("poisActive = ");
               os.print(poisActive.toString());
               os.println(',');
            }
            if (postrVpnInstance != null)
            {
               for(int ii = 0; ii < indent+2; ii++)
                  os.print(' ');
               os.print("postrVpnInstance = ");
               os.print(FStruFormat.convertToString(postrVpnInstance));
               os.println(',');
            }
            if (poSrc != null)
            {
               for(int ii = 0; ii < indent+2; ii++)
                  os.print(' ');
               os.print("poSrc = ");
               // Nested records get indent+2, so their own fields sit two spaces deeper and their
               // closing brace lines up with this field's name.
               poSrc.print(os,indent+2);
               os.println(',');
            }
            if (poDest != null)
            {
               for(int ii = 0; ii < indent+2; ii++)
                  os.print(' ');
               os.print("poDest = ");
               poDest.print(os,indent+2);
               os.println(',');
            }
            if (poIPPrec != null)
            {
               for(int ii = 0; ii < indent+2; ii++)
                  os.print(' ');
               os.print("poIPPrec = ");
               os.print(poIPPrec.toString());
               os.println(',');
            }
            if (poiTos != null)
            {
               for(int ii = 0; ii < indent+2; ii++)
                  os.print(' ');
               os.print("poiTos = ");
               os.print(poiTos.toString());
               os.println(',');
            }
            if (poiDscp != null)
            {
               for(int ii = 0; ii < indent+2; ii++)
                  os.print(' ');
               os.print("poiDscp = ");
               os.print(poiDscp.toString());
               os.println(',');
            }
            if (poiFragmentType != null)
            {
               for(int ii = 0; ii < indent+2; ii++)
                  os.print(' ');
               os.print("poiFragmentType = ");
               os.print(poiFragmentType.toString());
               os.println(',');
            }
            if (poisLog != null)
            {
               for(int ii = 0; ii < indent+2; ii++)
                  os.print(' ');
               os.print("poisLog = ");
               os.print(poisLog.toString());
               os.println(',');
            }
            if (poIcmp != null)
            {
               for(int ii = 0; ii < indent+2; ii++)
                  os.print(' ');
               os.print("poIcmp = ");
               poIcmp.print(os,indent+2);
               os.println(',');
            }
            if (postrTimeRange != null)
            {
               for(int ii = 0; ii < indent+2; ii++)
                  os.print(' ');
               os.print("postrTimeRange = ");
               os.print(FStruFormat.convertToString(postrTimeRange));
               os.println(',');
            }
            if (poiTcpFlag != null)
            {
               for(int ii = 0; ii < indent+2; ii++)
                  os.print(' ');
               os.print("poiTcpFlag = ");
               os.print(poiTcpFlag.toString());
               os.println(',');
            }
            if (poisBTFlag != null)
            {
               for(int ii = 0; ii < indent+2; ii++)
                  os.print(' ');
               os.print("poisBTFlag = ");
               os.print(poisBTFlag.toString());
               os.println(',');
            }
            if (poisEstablished != null)
            {
               for(int ii = 0; ii < indent+2; ii++)
                  os.print(' ');
               os.print("poisEstablished = ");
               os.print(poisEstablished.toString());
               os.println(',');
            }
            if (poExAttrList != null)
            {
               for(int ii = 0; ii < indent+2; ii++)
                  os.print(' ');
               os.print("poExAttrList = ");
               poExAttrList.print(os,indent+2);
               // The last field ends with a bare newline instead of a comma. When poExAttrList is
               // null, the trailing comma of the previous printed field stays in the output.
               os.println();
            }
   
            // The closing brace has no newline after it, so a caller can follow it with a comma,
            // as the nested fields above do.
            for(int ii = 0; ii < indent; ii++)
               os.print(' ');
            os.print('}');
         }
   
      /**
       * Prints at zero indent.
       */
      public void print(java.io.PrintStream os)
         {
            print(os,0);
         }
   
      /**
       * Collects the print output in memory. Closing ps flushes it, and baos.toString decodes the
       * bytes with the platform default charset.
       */
      public String toString()
         {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            print(ps);
            ps.close();
            return baos.toString();
         }
   }
