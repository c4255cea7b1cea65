/*
 * Holds a record of integer and byte-array settings, moves it to and from a tagged encoding
 * through Encoder and Decoder, and can dump it as readable text. Nine fields are always written,
 * in a fixed order. Six more are optional: each is null when absent and is carried under its own
 * context tag, (2, 0) through (2, 5). serialize, deserialize and print must keep the same field
 * order, with the optional fields in rising tag order, because the decoder reads positionally and
 * checks each optional tag only once, in sequence.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBgpAdvancedAttr implements FStruct
{

    /**
     * -1 is the starting value of these int fields; serialize writes it as it is, and deserialize
     * keeps it when the decoder returns no number.
     */
    public int grEnable = -1;
    public int grInterval = -1;
    public int grRecoveryTime = -1;
    /**
     * Start null until deserialize or the caller fills them; the copy constructor requires both to
     * be non-null.
     */
    public byte localMemberAs[];
    public byte clusterId[];
    public int aggregateMed = -1;
    public int deterministicMed = -1;
    public int strictConfed = -1;
    public int noRefresh = -1;
    /**
     * Boxed Integers, so that null can mark absence: serialize and print skip a null field, and
     * deserialize assigns one only when its tag is found.
     */
    public Integer poOperMask = null;
    public Integer poMaximumWithoutMED = null;
    public Integer poLocalPreference = null;
    public Integer poEBGPPreference = null;
    public Integer poIBGPPreference = null;
    public QAsnNVSList poExAttrList = null;

    public QAsnBgpAdvancedAttr()
    {
    }

    /**
     * Allocates fresh arrays for localMemberAs and clusterId and copies into them, so both must be
     * non-null in arg or reading .length throws NullPointerException. The optional Integers are
     * shared by reference, which is harmless because Integer is immutable. The extension list goes
     * through its own copy constructor.
     */
    public QAsnBgpAdvancedAttr(QAsnBgpAdvancedAttr arg)
    {
        grEnable = arg.grEnable;
        grInterval = arg.grInterval;
        grRecoveryTime = arg.grRecoveryTime;
        localMemberAs = new byte[arg.localMemberAs.length];
        System.arraycopy(arg.localMemberAs, 0, localMemberAs, 0, arg.localMemberAs.length);
        clusterId = new byte[arg.clusterId.length];
        System.arraycopy(arg.clusterId, 0, clusterId, 0, arg.clusterId.length);
        aggregateMed = arg.aggregateMed;
        deterministicMed = arg.deterministicMed;
        strictConfed = arg.strictConfed;
        noRefresh = arg.noRefresh;
        if(arg.poOperMask != null)
            poOperMask = arg.poOperMask;
        if(arg.poMaximumWithoutMED != null)
            poMaximumWithoutMED = arg.poMaximumWithoutMED;
        if(arg.poLocalPreference != null)
            poLocalPreference = arg.poLocalPreference;
        if(arg.poEBGPPreference != null)
            poEBGPPreference = arg.poEBGPPreference;
        if(arg.poIBGPPreference != null)
            poIBGPPreference = arg.poIBGPPreference;
        if(arg.poExAttrList != null)
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The returned number must reach finishedBy after the last optional field.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(grEnable));
        enc.serializeInteger(BigInteger.valueOf(grInterval));
        enc.serializeInteger(BigInteger.valueOf(grRecoveryTime));
        enc.serializeOctetString(localMemberAs);
        enc.serializeOctetString(clusterId);
        enc.serializeInteger(BigInteger.valueOf(aggregateMed));
        enc.serializeInteger(BigInteger.valueOf(deterministicMed));
        enc.serializeInteger(BigInteger.valueOf(strictConfed));
        enc.serializeInteger(BigInteger.valueOf(noRefresh));
        // Each optional field is written only when non-null, with its context tag set immediately
        // before the value so that it replaces the default integer tag. Tags rise from 0 to 5 in
        // the order deserialize checks them.
        if(poOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // For example, poOperMask = 7 is written as the integer 7 under tag (2, 0); a null
            // poOperMask writes nothing, and the next present optional field follows directly.
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if(poMaximumWithoutMED != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poMaximumWithoutMED.intValue()));
        }
        if(poLocalPreference != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poLocalPreference.intValue()));
        }
        if(poEBGPPreference != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(poEBGPPreference.intValue()));
        }
        if(poIBGPPreference != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(poIBGPPreference.intValue()));
        }
        if(poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // The always-present fields are read in serialize's order. A null integer leaves the
        // field's prior value, which is -1 on a fresh object, and intValue keeps only the low 32
        // bits of larger numbers.
        int seq_nr = dec.deserializeSequence();
        BigInteger grEnableValue = dec.deserializeInteger();
        if(grEnableValue != null)
        {
            grEnable = grEnableValue.intValue();
        }
        BigInteger grIntervalValue = dec.deserializeInteger();
        if(grIntervalValue != null)
        {
            grInterval = grIntervalValue.intValue();
        }
        BigInteger grRecoveryTimeValue = dec.deserializeInteger();
        if(grRecoveryTimeValue != null)
        {
            grRecoveryTime = grRecoveryTimeValue.intValue();
        }
        localMemberAs = dec.deserializeOctetString();
        clusterId = dec.deserializeOctetString();
        BigInteger aggregateMedValue = dec.deserializeInteger();
        if(aggregateMedValue != null)
        {
            aggregateMed = aggregateMedValue.intValue();
        }
        BigInteger deterministicMedValue = dec.deserializeInteger();
        if(deterministicMedValue != null)
        {
            deterministicMed = deterministicMedValue.intValue();
        }
        BigInteger strictConfedValue = dec.deserializeInteger();
        if(strictConfedValue != null)
        {
            strictConfed = strictConfedValue.intValue();
        }
        BigInteger noRefreshValue = dec.deserializeInteger();
        if(noRefreshValue != null)
        {
            noRefresh = noRefreshValue.intValue();
        }
        // When isNextOptional returns false, the field is preset to 0 and then decoded under the
        // implicit tag, so a present element whose integer decodes to null ends as 0 rather than
        // null. When it returns true, the field keeps its prior value; the same pattern repeats
        // for tags 1 to 4.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger poOperMaskValue = dec.deserializeInteger();
            if(poOperMaskValue != null)
            {
                poOperMask = poOperMaskValue.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poMaximumWithoutMED = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger poMaximumWithoutMEDValue = dec.deserializeInteger();
            if(poMaximumWithoutMEDValue != null)
            {
                poMaximumWithoutMED = poMaximumWithoutMEDValue.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            poLocalPreference = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger poLocalPreferenceValue = dec.deserializeInteger();
            if(poLocalPreferenceValue != null)
            {
                poLocalPreference = poLocalPreferenceValue.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            poEBGPPreference = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger poEBGPPreferenceValue = dec.deserializeInteger();
            if(poEBGPPreferenceValue != null)
            {
                poEBGPPreference = poEBGPPreferenceValue.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            poIBGPPreference = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger poIBGPPreferenceValue = dec.deserializeInteger();
            if(poIBGPPreferenceValue != null)
            {
                poIBGPPreference = poIBGPPreferenceValue.intValue();
            }
        }
        // The extension list is built fresh only when tag (2, 5) is found; otherwise poExAttrList
        // keeps its prior value.
        if(!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poExAttrList.deserialize(dec);
        }
        // finishedBy is called once, however many optional elements were found.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the nine always-present fields first, then each non-null optional field, each on a
     * line indented by indent + 2 spaces and ending in a comma. The closing brace goes at indent
     * spaces with no trailing newline.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("grEnable = ");
        os.print(grEnable);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("grInterval = ");
        os.print(grInterval);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("grRecoveryTime = ");
        os.print(grRecoveryTime);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("localMemberAs = ");
        // Byte arrays are rendered through FStruFormat.convertToString rather than Java's default
        // array text.
        os.print(FStruFormat.convertToString(localMemberAs));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("clusterId = ");
        os.print(FStruFormat.convertToString(clusterId));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("aggregateMed = ");
        os.print(aggregateMed);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("deterministicMed = ");
        os.print(deterministicMed);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("strictConfed = ");
        os.print(strictConfed);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("noRefresh = ");
        os.print(noRefresh);
        os.println(',');
        // A null optional field prints no line, so the dump lists the same fields serialize would
        // write.
        if(poOperMask != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if(poMaximumWithoutMED != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            os.print("poMaximumWithoutMED = ");
            os.print(poMaximumWithoutMED.toString());
            os.println(',');
        }
        if(poLocalPreference != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            os.print("poLocalPreference = ");
            os.print(poLocalPreference.toString());
            os.println(',');
        }
        if(poEBGPPreference != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            os.print("poEBGPPreference = ");
            os.print(poEBGPPreference.toString());
            os.println(',');
        }
        if(poIBGPPreference != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            os.print("poIBGPPreference = ");
            os.print(poIBGPPreference.toString());
            os.println(',');
        }
        if(poExAttrList != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            os.print("poExAttrList = ");
            // The list prints its own braces one level deeper and is followed by a bare line break
            // rather than a comma.
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for(int ii = 0; ii < indent; ii++)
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
        // Collects the print output in memory; closing the stream flushes it before conversion
        // with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
