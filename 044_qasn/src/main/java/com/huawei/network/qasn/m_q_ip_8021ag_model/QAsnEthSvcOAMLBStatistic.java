/*
 * Carries the outcome of one run as eight required integers followed by five optional fields:
 * three integers, a byte string and a name/value list. serialize writes the required integers in
 * declaration order, then each optional field that is non-null under its own tag, built from (2,
 * 0) through (2, 4). deserialize reads them in the same order and tests each tag before reading.
 * That shared order and tag numbering is what keeps an encoded value decodable, so serialize and
 * deserialize must change together. print writes only the optional fields that are set, and
 * toString returns print's output at indent zero.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEthSvcOAMLBStatistic implements FStruct
{
    public int result;

    public int poSentPacketNum;

    public int poRecPacketNum;

    public int poLostPacketNum;

    public int poLossRate;

    public int poMaxDelayTime;

    public int poAvDelayTime;

    public int poMinDelayTime;

    public Integer poExAttr1;

    public Integer poExAttr2;

    public Integer poExAttr3;

    public byte[] poreason;

    public QAsnNVSList poExAttrList;

    /**
     * FStruct::QAsnEthSvcOAMLBStatistic constructor, sets its sub-elements to default values.
     */
    public QAsnEthSvcOAMLBStatistic()
    {
        // The required integers start at -1, meaning not set. serialize writes them
        // unconditionally, so a fresh object encodes eight -1 values.
        this.result = -1;
        this.poSentPacketNum = -1;
        this.poRecPacketNum = -1;
        this.poLostPacketNum = -1;
        this.poLossRate = -1;
        this.poMaxDelayTime = -1;
        this.poAvDelayTime = -1;
        this.poMinDelayTime = -1;
        // null is what marks an optional field as absent: serialize skips it, and print leaves out
        // its line.
        poExAttr1 = null;
        poExAttr2 = null;
        poExAttr3 = null;
        poreason = null;
        poExAttrList = null;
    }

    /**
     * FStruct::QAsnEthSvcOAMLBStatistic copy constructor, sets its sub-elements to parameter values.
     */
    public QAsnEthSvcOAMLBStatistic(QAsnEthSvcOAMLBStatistic other)
    {
        this.result = other.result;
        this.poSentPacketNum = other.poSentPacketNum;
        this.poRecPacketNum = other.poRecPacketNum;
        this.poLostPacketNum = other.poLostPacketNum;
        this.poLossRate = other.poLossRate;
        this.poMaxDelayTime = other.poMaxDelayTime;
        this.poAvDelayTime = other.poAvDelayTime;
        this.poMinDelayTime = other.poMinDelayTime;
                // Integer objects cannot be changed, so sharing the reference gives the same
                // result as copying the value.
                if (other.poExAttr1 != null)
                {
                    this.poExAttr1 = other.poExAttr1;
                }
                if (other.poExAttr2 != null)
                {
                    this.poExAttr2 = other.poExAttr2;
                }
                if (other.poExAttr3 != null)
                {
                    this.poExAttr3 = other.poExAttr3;
                }
        // The byte array is copied into a new array of the same length, so later writes to either
        // object's array do not reach the other.
        if (other.poreason != null)
        {
            this.poreason = new byte[other.poreason.length];
            System.arraycopy(other.poreason, 0, this.poreason, 0, other.poreason.length);
        }
        if (other.poExAttrList != null)
        {
            this.poExAttrList = new QAsnNVSList(other.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // Untagged and positional: deserialize reads these eight in exactly this order, so
        // inserting or reordering a required field here must be mirrored there.
        enc.serializeInteger(BigInteger.valueOf(this.result));
        enc.serializeInteger(BigInteger.valueOf(this.poSentPacketNum));
        enc.serializeInteger(BigInteger.valueOf(this.poRecPacketNum));
        enc.serializeInteger(BigInteger.valueOf(this.poLostPacketNum));
        enc.serializeInteger(BigInteger.valueOf(this.poLossRate));
        enc.serializeInteger(BigInteger.valueOf(this.poMaxDelayTime));
        enc.serializeInteger(BigInteger.valueOf(this.poAvDelayTime));
        enc.serializeInteger(BigInteger.valueOf(this.poMinDelayTime));

        // Each optional field gets its own tag number, 0 to 4, in the order written. The tag is
        // set immediately before the value, and the same number must be checked for that field in
        // deserialize.
        if (poExAttr1 != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poExAttr1.intValue()));
        }

        if (poExAttr2 != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poExAttr2.intValue()));
        }

        if (poExAttr3 != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poExAttr3.intValue()));
        }
        if (poreason != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(poreason);

        }

        if (poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poExAttrList.serialize(enc);

        }
        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // A null result leaves the field unchanged, which is -1 on a fresh object. intValue keeps
        // only the low 32 bits, so an encoded value beyond the int range does not survive the
        // round trip.
        BigInteger resultValue = dec.deserializeInteger();
        if (null != resultValue)
        {
            this.result = resultValue.intValue();
        }
        BigInteger poSentPacketNumValue = dec.deserializeInteger();
        if (null != poSentPacketNumValue)
        {
            this.poSentPacketNum = poSentPacketNumValue.intValue();
        }
        BigInteger poRecPacketNumValue = dec.deserializeInteger();
        if (null != poRecPacketNumValue)
        {
            this.poRecPacketNum = poRecPacketNumValue.intValue();
        }
        BigInteger poLostPacketNumValue = dec.deserializeInteger();
        if (null != poLostPacketNumValue)
        {
            this.poLostPacketNum = poLostPacketNumValue.intValue();
        }
        BigInteger poLossRateValue = dec.deserializeInteger();
        if (null != poLossRateValue)
        {
            this.poLossRate = poLossRateValue.intValue();
        }
        BigInteger poMaxDelayTimeValue = dec.deserializeInteger();
        if (null != poMaxDelayTimeValue)
        {
            this.poMaxDelayTime = poMaxDelayTimeValue.intValue();
        }
        BigInteger poAvDelayTimeValue = dec.deserializeInteger();
        if (null != poAvDelayTimeValue)
        {
            this.poAvDelayTime = poAvDelayTimeValue.intValue();
        }
        BigInteger poMinDelayTimeValue = dec.deserializeInteger();
        if (null != poMinDelayTimeValue)
        {
            this.poMinDelayTime = poMinDelayTimeValue.intValue();
        }

        // The field is set to 0 before reading. If the tag is present but the integer decodes to
        // null, poExAttr1 is therefore 0, not null, and it is printed and serialized as 0
        // afterwards.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poExAttr1 = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger poExAttr1Value = dec.deserializeInteger();
            if (null != poExAttr1Value)
            {
                // Autoboxing wraps the decoded int in an Integer for the field.
                this.poExAttr1 = poExAttr1Value.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poExAttr2 = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger poExAttr2Value = dec.deserializeInteger();
            if (null != poExAttr2Value)
            {
                this.poExAttr2 = poExAttr2Value.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            poExAttr3 = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger poExAttr3Value = dec.deserializeInteger();
            if (null != poExAttr3Value)
            {
                this.poExAttr3 = poExAttr3Value.intValue();
            }
        }

        // Unlike the integer options, poreason gets no preset value. It takes whatever
        // deserializeOctetString returns.
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poreason = dec.deserializeOctetString();
        }

        // The list is created and filled only when its tag's check returns false. Otherwise
        // poExAttrList keeps its prior value, which is null after the default constructor.
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);

    }

    public void print(PrintStream os, int indent)
    {
        // With indent 0 the header line is followed by one line per required field, such as "
        // result = 0,". After those come lines for whichever options are non-null, then '}'. Every
        // field line ends in a comma except the list's, which ends in a plain newline.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        os.print(this.result);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("poSentPacketNum = ");
        os.print(this.poSentPacketNum);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("poRecPacketNum = ");
        os.print(this.poRecPacketNum);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("poLostPacketNum = ");
        os.print(this.poLostPacketNum);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("poLossRate = ");
        os.print(this.poLossRate);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("poMaxDelayTime = ");
        os.print(this.poMaxDelayTime);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("poAvDelayTime = ");
        os.print(this.poAvDelayTime);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("poMinDelayTime = ");
        os.print(this.poMinDelayTime);
        os.println(',');

        // The optional lines follow the encoding order, so a field missing from the encoding is
        // also missing from the text.
        if (poExAttr1 != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poExAttr1 = ");
            os.print(this.poExAttr1.toString());
            os.println(',');
        }

        if (poExAttr2 != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poExAttr2 = ");
            os.print(this.poExAttr2.toString());
            os.println(',');
        }

        if (poExAttr3 != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poExAttr3 = ");
            os.print(this.poExAttr3.toString());
            os.println(',');
        }
        if (poreason != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poreason = ");
            // The bytes are passed to FStruFormat.convertToString rather than printed directly.
            os.print(FStruFormat.convertToString(poreason));
            os.println(',');
        }
        if (poExAttrList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");

            this.poExAttrList.print(os, indent + 2);
            os.println();
        }
        // The closing brace gets the caller's indent, not indent + 2, so it lines up under the
        // field that owns this nested structure.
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
        return baos.toString();
    }

}
