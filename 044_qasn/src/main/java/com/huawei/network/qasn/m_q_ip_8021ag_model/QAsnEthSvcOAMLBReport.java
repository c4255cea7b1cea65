/*
 * Carries three integer results and an optional name/value list, and encodes them as one sequence.
 * serialize writes the three integers in a fixed order, then the list under the tag built from (2,
 * 0) if it is set. deserialize reads them back in that same order, so the two methods must change
 * together. print and toString give an indented text form of the same fields.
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

public class QAsnEthSvcOAMLBReport implements FStruct
{
    public int isOverTime;

    public int iDelayTime;

    public int iSerialNum;

    public QAsnNVSList poExAttrList;

    /**
     * FStruct::QAsnEthSvcOAMLBReport constructor, sets its sub-elements to default values.
     */
    public QAsnEthSvcOAMLBReport()
    {
        // -1 marks an integer that has not been set or decoded. serialize writes the three
        // integers unconditionally, so an untouched object encodes three -1 values.
        this.isOverTime = -1;
        this.iDelayTime = -1;
        this.iSerialNum = -1;
        poExAttrList = null;
    }

    /**
     * FStruct::QAsnEthSvcOAMLBReport copy constructor, sets its sub-elements to parameter values.
     */
    public QAsnEthSvcOAMLBReport(QAsnEthSvcOAMLBReport other)
    {
        this.isOverTime = other.isOverTime;
        this.iDelayTime = other.iDelayTime;
        this.iSerialNum = other.iSerialNum;
        if (other.poExAttrList != null)
        {
            // The copy gets a new QAsnNVSList built from the other's list. When the other has no
            // list, the field stays null.
            this.poExAttrList = new QAsnNVSList(other.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // The three integers are written untagged in declaration order. deserialize reads them
        // positionally, so reordering them here without changing deserialize would swap values on
        // decode.
        enc.serializeInteger(BigInteger.valueOf(this.isOverTime));
        enc.serializeInteger(BigInteger.valueOf(this.iDelayTime));
        enc.serializeInteger(BigInteger.valueOf(this.iSerialNum));

        if (poExAttrList != null)
        {
            // The implicit tag is set right before the list serializes itself, so that it applies
            // to the list. deserialize looks for the same tag to tell whether the list is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);

        }
        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        BigInteger isOverTimeValue = dec.deserializeInteger();
        // A null result leaves the field at its prior value, which is -1 for a fresh object.
        // intValue keeps only the low 32 bits of a larger encoded number.
        if (null != isOverTimeValue)
        {
            this.isOverTime = isOverTimeValue.intValue();
        }
        BigInteger iDelayTimeValue = dec.deserializeInteger();
        if (null != iDelayTimeValue)
        {
            this.iDelayTime = iDelayTimeValue.intValue();
        }
        BigInteger iSerialNumValue = dec.deserializeInteger();
        if (null != iSerialNumValue)
        {
            this.iSerialNum = iSerialNumValue.intValue();
        }

        // The list is created and read only when isNextOptional returns false for this tag.
        // Otherwise poExAttrList is not touched.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);

    }

    public void print(PrintStream os, int indent)
    {
        // With indent 0, values 0, 5 and 1, and no list, the output is the header line, then "
        // isOverTime = 0,", "  iDelayTime = 5," and "  iSerialNum = 1," on their own lines, then
        // '}'. The list line, when printed, ends with a newline and no comma.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("isOverTime = ");
        os.print(this.isOverTime);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iDelayTime = ");
        os.print(this.iDelayTime);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iSerialNum = ");
        os.print(this.iSerialNum);
        os.println(',');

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
