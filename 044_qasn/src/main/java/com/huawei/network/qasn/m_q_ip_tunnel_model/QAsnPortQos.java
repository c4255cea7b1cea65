/*
 * Holds a QAsnUniResID key, five optional byte arrays and an optional Integer, and encodes them as
 * one sequence in which each optional field carries its own tag, built from 2 and the numbers 0
 * through 5. serialize writes the key, then each non-null optional field in declaration order;
 * deserialize reads them back in that same order, testing each tag before reading. The copy
 * constructor gives the copy its own arrays. print renders arrays through FStruFormat and the rest
 * with toString, skipping null fields.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Sequence class implementation.
 */


public class QAsnPortQos 
      implements FStruct
   { 
   /**
    * Created up front so serialize, deserialize and print can use it without a null check;
    * deserialize fills this instance in place.
    */
   public QAsnUniResID     portKey = new QAsnUniResID();
   /**
    * Null means absent: serialize omits the element, print skips the line, and deserialize leaves
    * the field null unless its tag is found.
    */
   public byte[]           poGloblePolicy = null;
   public byte[]           poLocalPolicy = null;
   public byte[]           poGlobleDSPolicy = null;
   public byte[]           poLocalDSPolicy = null;
   public byte[]           poAttrEx = null;
   public Integer          poOperBit = null;


   public QAsnPortQos()
      {
      }


   /**
    * Works as copy constructor.
    */
   public QAsnPortQos(QAsnPortQos arg)
      {
      // The key is copied through its own copy constructor rather than shared.
      portKey = new QAsnUniResID(arg.portKey);
      if (arg.poGloblePolicy != null)
         {
         // Each array is cloned to a new array of the same length, so later writes to arg's bytes
         // do not reach the copy. An empty array copies to an empty array, which still counts as
         // present.
         this.poGloblePolicy = new byte[arg.poGloblePolicy.length];
         System.arraycopy(arg.poGloblePolicy, 0, this.poGloblePolicy, 0, arg.poGloblePolicy.length);
         }
      if (arg.poLocalPolicy != null)
         {
         this.poLocalPolicy = new byte[arg.poLocalPolicy.length];
         System.arraycopy(arg.poLocalPolicy, 0, this.poLocalPolicy, 0, arg.poLocalPolicy.length);
         }
      if (arg.poGlobleDSPolicy != null)
         {
         this.poGlobleDSPolicy = new byte[arg.poGlobleDSPolicy.length];
         System.arraycopy(arg.poGlobleDSPolicy, 0, this.poGlobleDSPolicy, 0, arg.poGlobleDSPolicy.length);
         }
      if (arg.poLocalDSPolicy != null)
         {
         this.poLocalDSPolicy = new byte[arg.poLocalDSPolicy.length];
         System.arraycopy(arg.poLocalDSPolicy, 0, this.poLocalDSPolicy, 0, arg.poLocalDSPolicy.length);
         }
      if (arg.poAttrEx != null)
         {
         this.poAttrEx = new byte[arg.poAttrEx.length];
         System.arraycopy(arg.poAttrEx, 0, this.poAttrEx, 0, arg.poAttrEx.length);
         }
      // Integer is immutable, so this field alone is shared by reference.
      if (arg.poOperBit != null)
         this.poOperBit = arg.poOperBit;
      }


   public void serialize(Encoder enc)
      throws FStruException
      {
      int seq_nr = enc.serializeSequence();
         {
         // The key has no tag and is not optional, so it is always the first element; the optional
         // elements after it are told apart only by their tags.
         portKey.serialize(enc);
         if (poGloblePolicy != null)
            {
            // Each optional field sets its tag just before its value is written. The tag numbers
            // must stay distinct and match those in deserialize, or a field would be read into the
            // wrong member.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poGloblePolicy); 
            }
         if (poLocalPolicy != null)
            {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poLocalPolicy); 
            }
         if (poGlobleDSPolicy != null)
            {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(poGlobleDSPolicy); 
            }
         if (poLocalDSPolicy != null)
            {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(poLocalDSPolicy); 
            }
         if (poAttrEx != null)
            {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(poAttrEx); 
            }
         if (poOperBit != null)
            {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(poOperBit.intValue()));
            }
         enc.finishedBy(seq_nr);
      }
      }


   public void deserialize(Decoder dec)
      throws FStruException
      {
      int seq_nr = dec.deserializeSequence();
         portKey.deserialize(dec);
         // Order matters: tags are checked from 0 to 5, matching the order in which serialize
         // writes them, and isNextOptional returning false is what triggers each read.
         if (dec.isNextOptional(Decoder.buildTag(2, 0))==false)
            {
            dec.setNextImplicit(Decoder.buildTag(2, 0)); 
            this.poGloblePolicy = dec.deserializeOctetString();
            }
         if (dec.isNextOptional(Decoder.buildTag(2, 1))==false)
            {
            dec.setNextImplicit(Decoder.buildTag(2, 1)); 
            this.poLocalPolicy = dec.deserializeOctetString();
            }
         if (dec.isNextOptional(Decoder.buildTag(2, 2))==false)
            {
            dec.setNextImplicit(Decoder.buildTag(2, 2)); 
            this.poGlobleDSPolicy = dec.deserializeOctetString();
            }
         if (dec.isNextOptional(Decoder.buildTag(2, 3))==false)
            {
            dec.setNextImplicit(Decoder.buildTag(2, 3)); 
            this.poLocalDSPolicy = dec.deserializeOctetString();
            }
         if (dec.isNextOptional(Decoder.buildTag(2, 4))==false)
            {
            dec.setNextImplicit(Decoder.buildTag(2, 4)); 
            this.poAttrEx = dec.deserializeOctetString();
            }
         if (dec.isNextOptional(Decoder.buildTag(2, 5))==false)
            {
            // Preset to 0 so that a present element whose integer decodes as null ends up as 0,
            // not null; a value beyond int range wraps through intValue.
            this.poOperBit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
               this.poOperBit = bi.intValue();
            }

      dec.finishedBy(seq_nr);
      }


   public void print(PrintStream os, int indent)
      {
      // Sequence
      os.println("{ -- SEQUENCE --");
      for (int ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("portKey = ");
      portKey.print(os, indent+2);
      os.println(',');
      // With only poAttrEx set, the output is the header, the portKey line ending in a comma, the
      // poAttrEx line ending in a comma, and then '}' at the base indent.
      if (poGloblePolicy != null)
         {
         for (int ii=0; ii<indent+2; ++ii) os.print(' ');
         os.print("poGloblePolicy = ");
         os.print(FStruFormat.convertToString(poGloblePolicy));
         os.println(',');
         }
      if (poLocalPolicy != null)
         {
         for (int ii=0; ii<indent+2; ++ii) os.print(' ');
         os.print("poLocalPolicy = ");
         os.print(FStruFormat.convertToString(poLocalPolicy));
         os.println(',');
         }
      if (poGlobleDSPolicy != null)
         {
         for (int ii=0; ii<indent+2; ++ii) os.print(' ');
         os.print("poGlobleDSPolicy = ");
         os.print(FStruFormat.convertToString(poGlobleDSPolicy));
         os.println(',');
         }
      if (poLocalDSPolicy != null)
         {
         for (int ii=0; ii<indent+2; ++ii) os.print(' ');
         os.print("poLocalDSPolicy = ");
         os.print(FStruFormat.convertToString(poLocalDSPolicy));
         os.println(',');
         }
      if (poAttrEx != null)
         {
         for (int ii=0; ii<indent+2; ++ii) os.print(' ');
         os.print("poAttrEx = ");
         os.print(FStruFormat.convertToString(poAttrEx));
         os.println(',');
         }
      if (poOperBit != null)
         {
         for (int ii=0; ii<indent+2; ++ii) os.print(' ');
         os.print("poOperBit = ");
         os.print(this.poOperBit.toString());
         os.println();
         }

      for (int ii=0; ii<indent; ++ii) os.print(' ');
      os.print('}');
      }


   public void print(PrintStream os)
      {
      this.print(os, 0);
      }


   public String toString()
      {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
      }
   }
