/*
 * Holds a record made of a nested QAsnUniResID, one mandatory int and two optional Integers, and
 * moves it to and from an fstru Encoder and Decoder as one sequence. serialize and deserialize
 * visit the fields in the same order: oResKey, then iSeviceType, then each optional field under
 * its own implicit tag. A field added to one method must therefore be added to the other at the
 * same position. A null optional means absent and is skipped when encoding and printing.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPOamResKey implements FStruct
  {
    // field oResKey is mandatory
    public QAsnUniResID oResKey;
    // field iSeviceType is mandatory
    public int iSeviceType;
    // field poPwType is optional
    public Integer poPwType;
    // field poCompOperMask is optional
    public Integer poCompOperMask;

    public QAsnTPOamResKey()
      {
        oResKey = new QAsnUniResID();
        // -1 marks the mandatory int as not yet set, and deserialize keeps it when the decoder
        // returns null for the value.
        iSeviceType = -1;
        poPwType = null;
        poCompOperMask = null;
      }

    public QAsnTPOamResKey(QAsnTPOamResKey orig)
      {
        // oResKey is rebuilt through its copy constructor; the optional Integers can share orig's
        // objects since Integer is immutable, and a null in orig stays null.
        oResKey = new QAsnUniResID(orig.oResKey);
        iSeviceType = orig.iSeviceType;
        if (orig.poPwType != null)
          {
            poPwType = orig.poPwType;
          }
        if (orig.poCompOperMask != null)
          {
            poCompOperMask = orig.poCompOperMask;
          }
      }

    public void serialize(Encoder enc) throws FStruException
      {
        // The returned number ties this sequence to the finishedBy call at the end, so every field
        // must be written between the two.
        int seq_nr = enc.serializeSequence();
        oResKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iSeviceType));
        if (poPwType != null)
          {
            // The tag set just before the integer is how deserialize recognises this optional
            // field; its second argument is 0 here and 1 for poCompOperMask, and both methods must
            // use the same values.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poPwType.intValue()));
          }
        if (poCompOperMask != null)
          {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
          }
        enc.finishedBy(seq_nr);
      }

    public void deserialize(Decoder dec) throws FStruException
      {
        int seq_nr = dec.deserializeSequence();
        oResKey.deserialize(dec);
        BigInteger serviceType = dec.deserializeInteger();
        if (null != serviceType)
          {
            iSeviceType = serviceType.intValue();
          }

        // The field is decoded only when isNextOptional reports false for its tag; otherwise it
        // keeps its current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
          {
            // Presetting 0 keeps the field non-null once its tag is seen, even if the decoder
            // returns null; intValue keeps only the low 32 bits, so 2^32+5 reads back as 5.
            poPwType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger pwType = dec.deserializeInteger();
            if (null != pwType)
              {
                poPwType = pwType.intValue();
              }
          }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
          {
            poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger compOperMask = dec.deserializeInteger();
            if (null != compOperMask)
              {
                poCompOperMask = compOperMask.intValue();
              }
          }
        dec.finishedBy(seq_nr);
      }

    public void print(PrintStream os, int indent)
      {
        // Fields go one per line at indent + 2 spaces and the closing brace at indent, with no
        // newline after it so an enclosing print can add a comma.
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
          {
            os.print(' ');
          }
        os.print("oResKey = ");
        oResKey.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
          {
            os.print(' ');
          }
        os.print("iSeviceType = ");
        os.print(iSeviceType);
        os.println(',');
        if (poPwType != null)
          {
            for (ii = 0; ii < indent + 2; ii++)
              {
                os.print(' ');
              }
            os.print("poPwType = ");
            os.print(poPwType.toString());
            os.println(',');
          }
        if (poCompOperMask != null)
          {
            for (ii = 0; ii < indent + 2; ii++)
              {
                os.print(' ');
              }
            os.print("poCompOperMask = ");
            os.print(poCompOperMask.toString());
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
