/*
 * Holds a record made of a required nested QAsnSdnBgpPeerPgIpv4Unicast and an optional integer,
 * and serializes, deserializes, copies and prints it the same way as the peer record that contains
 * it. The nested part always comes first; the integer follows only when non-null, under a tag
 * built from (2,0) that the decoder checks before reading it.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnBgpPeerIpv4Unicast
   implements FStruct
{
   /**
    * Starts as a new instance so deserialize can decode straight into it and serialize and print
    * never meet null unless a caller assigns one.
    */
   public QAsnSdnBgpPeerPgIpv4Unicast oPeerPgIpv4Unicast = new QAsnSdnBgpPeerPgIpv4Unicast();
   public BigInteger        poOperMask       = null;

   public QAsnSdnBgpPeerIpv4Unicast() 
   {
   }

   /**
    * The nested record is copied through its own copy constructor; the immutable BigInteger is
    * shared.
    */
   public QAsnSdnBgpPeerIpv4Unicast(QAsnSdnBgpPeerIpv4Unicast arg) 
   {
      oPeerPgIpv4Unicast = new QAsnSdnBgpPeerPgIpv4Unicast(arg.oPeerPgIpv4Unicast);

      if (arg.poOperMask != null) 
      {
         poOperMask = arg.poOperMask;
      }
   }

   public void serialize(Encoder enc)
      throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      oPeerPgIpv4Unicast.serialize(enc);
      // Tag (2,0) here labels poOperMask within this record's own sequence, separate from the
      // (2,0) the parent uses for this whole record.
      if (poOperMask != null) 
      {
         enc.setNextImplicit(Encoder.buildTag(2,0));
         enc.serializeInteger(poOperMask);
      }
      
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec)
      throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      oPeerPgIpv4Unicast.deserialize(dec);
      // poOperMask is decoded only when isNextOptional returns false for its tag; otherwise it
      // keeps its earlier value, null on a new instance.
      if (!dec.isNextOptional(Decoder.buildTag(2,0))) 
      {
         dec.setNextImplicit(Decoder.buildTag(2,0));
         poOperMask = dec.deserializeInteger();
      }
      
      dec.finishedBy(seq_nr);
   }

   /**
    * Same layout as the parent's print; poOperMask, when present, ends its line without a comma.
    */
   public void print(PrintStream os, int indent)
   {
      os.println("{ -- SEQUENCE --");
      int ii;
      for (ii = 0; ii < (indent+2); ii++) 
      {
         os.print(' ');
      }
      os.print("oPeerPgIpv4Unicast = ");
      oPeerPgIpv4Unicast.print(os, indent + 2);
      os.println(',');
      if (poOperMask != null) 
      {
         for (ii = 0; ii < (indent+2); ii++) 
         {
            os.print(' ');
         }
         os.print("poOperMask = ");
         os.print(poOperMask.toString());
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
      return baos.toString();
   }
}
