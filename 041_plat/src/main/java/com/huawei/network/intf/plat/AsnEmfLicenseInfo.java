/*
 * Holds a result integer, four octet strings and an optional list of AsnPara entries, and moves
 * them through an FStru Encoder or Decoder as one SEQUENCE. The five mandatory fields are written
 * and read in declaration order with default tags. The list follows only when present, under the
 * implicit tag built from (2, 0). deserialize mirrors serialize step for step, so a change to one
 * must be made to the other. print lists the fields as indented text and omits the list when it is
 * null.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A SEQUENCE written in field order; the optional fields (null when absent) carry context tags [2,n].
 */
public class AsnEmfLicenseInfo implements FStruct
{
    public BigInteger result;
    public byte[] feature;
    public byte[] item;
    public byte[] maxValue;
    public byte[] curValue;
    /**
     * Null means absent: serialize then writes nothing for it, and print skips it.
     */
    public AsnEmfLicenseInfoSeqOf arrayDetailInfo = null;

    public AsnEmfLicenseInfo()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnEmfLicenseInfo(AsnEmfLicenseInfo arg)
    {
        result = arg.result;
        feature = new byte[arg.feature.length];
        System.arraycopy(arg.feature, 0, feature, 0, arg.feature.length);
        item = new byte[arg.item.length];
        System.arraycopy(arg.item, 0, item, 0, arg.item.length);
        maxValue = new byte[arg.maxValue.length];
        System.arraycopy(arg.maxValue, 0, maxValue, 0, arg.maxValue.length);
        curValue = new byte[arg.curValue.length];
        System.arraycopy(arg.curValue, 0, curValue, 0, arg.curValue.length);
        // Copied only when present; otherwise the field keeps its initial null.
        if (arg.arrayDetailInfo != null)
        {
            arrayDetailInfo = new AsnEmfLicenseInfoSeqOf(arg.arrayDetailInfo);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        enc.serializeOctetString(feature);
        enc.serializeOctetString(item);
        enc.serializeOctetString(maxValue);
        enc.serializeOctetString(curValue);
        if (arrayDetailInfo != null)
        {
            // setNextImplicit must sit right before the list's serialize so the tag applies to
            // that element alone; deserialize expects the same tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            arrayDetailInfo.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeInteger();
        feature = dec.deserializeOctetString();
        item = dec.deserializeOctetString();
        maxValue = dec.deserializeOctetString();
        curValue = dec.deserializeOctetString();
        // The list is built and read only when isNextOptional returns false for tag (2, 0);
        // otherwise arrayDetailInfo is not assigned and keeps whatever it held before this call.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // A new list is made each time, so elements from an earlier read are never appended
            // to.
            arrayDetailInfo = new AsnEmfLicenseInfoSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            arrayDetailInfo.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        os.print(result);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("feature = ");
        os.print(FStruFormat.convertToString(feature));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("item = ");
        os.print(FStruFormat.convertToString(item));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("maxValue = ");
        os.print(FStruFormat.convertToString(maxValue));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("curValue = ");
        os.print(FStruFormat.convertToString(curValue));
        // The comma after curValue is printed only inside this block, so with no list the body
        // ends with '  curValue = …' followed by a newline and '}'.
        if (arrayDetailInfo != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("arrayDetailInfo = ");
            arrayDetailInfo.print(os, indent + 2);
        }
        // nonePrinted is always false by this point, so the closing newline is always written
        // before the brace's indent.
        if (!nonePrinted)
        {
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
        // Closing the PrintStream flushes it before the bytes are converted with the platform
        // default charset.
        print(ps);
        ps.close();
        return baos.toString();
    }
}
