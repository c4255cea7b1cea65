/*
 * Holds a set of test parameters, three mandatory ints and nine optional fields, and carries them
 * to and from an fstru Encoder and Decoder as one sequence. Of the optional fields, two are
 * BigInteger, one is a nested QAsnNVSList and six are Integer. serialize writes the mandatory ints
 * in fixed order, then each non-null optional under an implicit tag whose second argument runs 0
 * to 8 in declaration order. deserialize reads them back in that same order, checking each tag
 * before decoding. print gives a readable form that leaves out absent optionals, and toString
 * returns that text.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPOamTestPara implements FStruct
  {
    // field iInterval is mandatory
    public int iInterval;
    // field iCount is mandatory
    public int iCount;
    // field iExp is mandatory
    public int iExp;
    // field poPacketNum is optional
    public BigInteger poPacketNum;
    // field poPacketLen is optional
    public BigInteger poPacketLen;
    // field poTransCodeType is optional
    public Integer poTransCodeType;
    // field poIsInterrupt is optional
    public Integer poIsInterrupt;
    // field poTestTime is optional
    public Integer poTestTime;
    // field poTestType is optional
    public Integer poTestType;
    // field poDirection is optional
    public Integer poDirection;
    // field poExAttrList is optional
    public QAsnNVSList poExAttrList;
    // field poProtocolFormat is optional
    public Integer poProtocolFormat;

    public QAsnTPOamTestPara()
      {
        // -1 marks each mandatory int as not yet set; deserialize leaves -1 in place whenever the
        // decoder hands back null for that value.
        iInterval = -1;
        iCount = -1;
        iExp = -1;
        poPacketNum = null;
        poPacketLen = null;
        poTransCodeType = null;
        poIsInterrupt = null;
        poTestTime = null;
        poTestType = null;
        poDirection = null;
        poExAttrList = null;
        poProtocolFormat = null;
      }

    public QAsnTPOamTestPara(QAsnTPOamTestPara orig)
      {
        iInterval = orig.iInterval;
        iCount = orig.iCount;
        iExp = orig.iExp;
        // Integer and BigInteger are immutable, so the optional numbers can be shared with orig;
        // only poExAttrList is rebuilt through its own copy constructor, giving the copy a
        // separate list object. Fields that are null in orig stay null.
        if (orig.poPacketNum != null)
          {
            poPacketNum = orig.poPacketNum;
          }
        if (orig.poPacketLen != null)
          {
            poPacketLen = orig.poPacketLen;
          }
        if (orig.poTransCodeType != null)
          {
            poTransCodeType = orig.poTransCodeType;
          }
        if (orig.poIsInterrupt != null)
          {
            poIsInterrupt = orig.poIsInterrupt;
          }
        if (orig.poTestTime != null)
          {
            poTestTime = orig.poTestTime;
          }
        if (orig.poTestType != null)
          {
            poTestType = orig.poTestType;
          }
        if (orig.poDirection != null)
          {
            poDirection = orig.poDirection;
          }
        if (orig.poExAttrList != null)
          {
            poExAttrList = new QAsnNVSList(orig.poExAttrList);
          }
        if (orig.poProtocolFormat != null)
          {
            poProtocolFormat = orig.poProtocolFormat;
          }
      }

    public void serialize(Encoder enc) throws FStruException
      {
        // The number returned here identifies this sequence, and finishedBy at the end closes it,
        // so every field must be written between the two calls.
        int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf widens each int exactly, so a field never set is written as -1.
        enc.serializeInteger(BigInteger.valueOf(iInterval));
        enc.serializeInteger(BigInteger.valueOf(iCount));
        enc.serializeInteger(BigInteger.valueOf(iExp));
        if (poPacketNum != null)
          {
            // poPacketNum and poPacketLen are already BigInteger and are written unchanged;
            // neither this method nor deserialize narrows them to int.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poPacketNum);
          }
        if (poPacketLen != null)
          {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(poPacketLen);
          }
        if (poTransCodeType != null)
          {
            // From here on each Integer is widened with BigInteger.valueOf before writing.
            // Changing a tag number here without the matching change in deserialize would make the
            // field decode as a different one or be skipped.
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poTransCodeType.intValue()));
          }
        if (poIsInterrupt != null)
          {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(poIsInterrupt.intValue()));
          }
        if (poTestTime != null)
          {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(poTestTime.intValue()));
          }
        if (poTestType != null)
          {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(poTestType.intValue()));
          }
        if (poDirection != null)
          {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(poDirection.intValue()));
          }
        if (poExAttrList != null)
          {
            // The implicit tag also covers the nested list, which writes itself as a sequence-of
            // inside this sequence.
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            poExAttrList.serialize(enc);
          }
        if (poProtocolFormat != null)
          {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(BigInteger.valueOf(poProtocolFormat.intValue()));
          }
        enc.finishedBy(seq_nr);
      }

    public void deserialize(Decoder dec) throws FStruException
      {
        int seq_nr = dec.deserializeSequence();
        // Mandatory values are read in the order serialize writes them; intValue keeps only the
        // low 32 bits, so 2^32+1 reads back as 1.
        BigInteger interval = dec.deserializeInteger();
        if (null != interval)
          {
            iInterval = interval.intValue();
          }
        BigInteger count = dec.deserializeInteger();
        if (null != count)
          {
            iCount = count.intValue();
          }
        BigInteger exp = dec.deserializeInteger();
        if (null != exp)
          {
            iExp = exp.intValue();
          }

        // A field is decoded only when isNextOptional reports false for its tag; when the tag is
        // absent the field keeps whatever value it already had, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
          {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // The decoder's BigInteger is stored directly, so a null result leaves poPacketNum
            // null even though its tag was seen, unlike the Integer fields below.
            poPacketNum = dec.deserializeInteger();
          }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
          {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poPacketLen = dec.deserializeInteger();
          }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
          {
            // Presetting 0 keeps the field non-null once its tag is seen: a null from the decoder
            // leaves 0, otherwise the value's low 32 bits replace it. The same pattern repeats for
            // each Integer field below.
            poTransCodeType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger transCodeType = dec.deserializeInteger();
            if (null != transCodeType)
              {
                poTransCodeType = transCodeType.intValue();
              }
          }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
          {
            poIsInterrupt = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger isInterrupt = dec.deserializeInteger();
            if (null != isInterrupt)
              {
                poIsInterrupt = isInterrupt.intValue();
              }
          }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
          {
            poTestTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger testTime = dec.deserializeInteger();
            if (null != testTime)
              {
                poTestTime = testTime.intValue();
              }
          }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
          {
            poTestType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            BigInteger testType = dec.deserializeInteger();
            if (null != testType)
              {
                poTestType = testType.intValue();
              }
          }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
          {
            poDirection = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            BigInteger direction = dec.deserializeInteger();
            if (null != direction)
              {
                poDirection = direction.intValue();
              }
          }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
          {
            // A new list is created before decoding, so elements are never appended to a list left
            // over from an earlier decode.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poExAttrList.deserialize(dec);
          }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
          {
            poProtocolFormat = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            BigInteger protocolFormat = dec.deserializeInteger();
            if (null != protocolFormat)
              {
                poProtocolFormat = protocolFormat.intValue();
              }
          }
        // Closes the sequence opened at the top, so all nine optional checks must come before it,
        // in tag order.
        dec.finishedBy(seq_nr);
      }

    public void print(PrintStream os, int indent)
      {
        // The mandatory ints are always printed; each optional appears only when non-null, on its
        // own line at indent + 2 spaces, ending in a comma except for the poProtocolFormat line.
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
          {
            os.print(' ');
          }
        os.print("iInterval = ");
        os.print(iInterval);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
          {
            os.print(' ');
          }
        os.print("iCount = ");
        os.print(iCount);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
          {
            os.print(' ');
          }
        os.print("iExp = ");
        os.print(iExp);
        os.println(',');
        if (poPacketNum != null)
          {
            for (ii = 0; ii < indent + 2; ii++)
              {
                os.print(' ');
              }
            os.print("poPacketNum = ");
            os.print(poPacketNum.toString());
            os.println(',');
          }
        if (poPacketLen != null)
          {
            for (ii = 0; ii < indent + 2; ii++)
              {
                os.print(' ');
              }
            os.print("poPacketLen = ");
            os.print(poPacketLen.toString());
            os.println(',');
          }
        if (poTransCodeType != null)
          {
            for (ii = 0; ii < indent + 2; ii++)
              {
                os.print(' ');
              }
            os.print("poTransCodeType = ");
            os.print(poTransCodeType.toString());
            os.println(',');
          }
        if (poIsInterrupt != null)
          {
            for (ii = 0; ii < indent + 2; ii++)
              {
                os.print(' ');
              }
            os.print("poIsInterrupt = ");
            os.print(poIsInterrupt.toString());
            os.println(',');
          }
        if (poTestTime != null)
          {
            for (ii = 0; ii < indent + 2; ii++)
              {
                os.print(' ');
              }
            os.print("poTestTime = ");
            os.print(poTestTime.toString());
            os.println(',');
          }
        if (poTestType != null)
          {
            for (ii = 0; ii < indent + 2; ii++)
              {
                os.print(' ');
              }
            os.print("poTestType = ");
            os.print(poTestType.toString());
            os.println(',');
          }
        if (poDirection != null)
          {
            for (ii = 0; ii < indent + 2; ii++)
              {
                os.print(' ');
              }
            os.print("poDirection = ");
            os.print(poDirection.toString());
            os.println(',');
          }
        if (poExAttrList != null)
          {
            for (ii = 0; ii < indent + 2; ii++)
              {
                os.print(' ');
              }
            os.print("poExAttrList = ");
            // The nested list is printed at indent + 2, so its own elements sit two spaces deeper
            // again.
            poExAttrList.print(os, indent + 2);
            os.println(',');
          }
        if (poProtocolFormat != null)
          {
            for (ii = 0; ii < indent + 2; ii++)
              {
                os.print(' ');
              }
            os.print("poProtocolFormat = ");
            os.print(poProtocolFormat.toString());
            os.println();
          }
        // The closing brace is indented by indent and not followed by a newline, so an enclosing
        // print can add a comma after it.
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
        // Print output is collected in memory and turned into a String with the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
      }
  }
