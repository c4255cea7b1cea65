/*
 * A fixed-order record of three integers and an optional name-value list, encoded as a sequence:
 * neID, basicStatus and enhanceStatus, then poExAttrList only when it is non-null, under the
 * implicit tag built from (2, 0). deserialize reads the fields back in the same order and uses the
 * same tag to decide whether the list is present, so the two methods must change together. print
 * writes the same fields as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_trans_common;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNETPAssistLicenseStatus implements FStruct
{
    /**
     * Network element ID.
     */
    public int neID;
    /**
      * Basic license status.
      */
    public int basicStatus;
    /**
      * Enhanced license status.
      */
    public int enhanceStatus;
    /**
     * Optional extension attributes.
     */
    public QAsnNVSList poExAttrList;

    /**
     * -1 marks each integer as not yet set, and it survives deserialize for any field whose
     * decoded value comes back null.
     */
    public QAsnNETPAssistLicenseStatus()
    {
        neID = -1;
        basicStatus = -1;
        enhanceStatus = -1;
        poExAttrList = null;
    }

    /**
     * The integers are copied by value and the list through QAsnNVSList's copy constructor. A null
     * list in arg leaves this one null.
     */
    public QAsnNETPAssistLicenseStatus(QAsnNETPAssistLicenseStatus arg)
    {
        neID = arg.neID;
        basicStatus = arg.basicStatus;
        enhanceStatus = arg.enhanceStatus;

        if (arg.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(basicStatus));
        enc.serializeInteger(BigInteger.valueOf(enhanceStatus));

        if (poExAttrList != null)
        {
            // The tag is set right before the list writes itself, and it matches the tag that
            // deserialize tests for. Changing one without the other breaks decoding of the
            // optional list.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        
        // A null result leaves neID at its prior value, which is -1 on a freshly built object; the
        // two status fields below follow the same rule. BigInteger.intValue keeps only the low 32
        // bits, so a value outside the int range wraps.
        BigInteger neIdValue = dec.deserializeInteger();
        if(null != neIdValue)
        {
        	neID = neIdValue.intValue();
        }

        BigInteger basicStatusValue = dec.deserializeInteger();
        if(null != basicStatusValue)
        {
        	basicStatus = basicStatusValue.intValue();
        }

        BigInteger enhanceStatusValue = dec.deserializeInteger();
        if(null != enhanceStatusValue)
        {
        	enhanceStatus = enhanceStatusValue.intValue();
        }

        // The list is decoded only when isNextOptional returns false for the (2, 0) tag. Otherwise
        // poExAttrList keeps its prior value, which is null after the no-arg constructor.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os,
                      int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("neID = ");

		os.print(neID);

        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("basicStatus = ");

		os.print(basicStatus);

        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("enhanceStatus = ");

		os.print(enhanceStatus);

        // Each integer line ends with a comma whether or not poExAttrList follows. With no list,
        // the last line before the closing brace reads, for example, "enhanceStatus = -1,".
        os.println(',');


        if (poExAttrList != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            os.print("poExAttrList = ");

            poExAttrList.print(os, indent + 2);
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
