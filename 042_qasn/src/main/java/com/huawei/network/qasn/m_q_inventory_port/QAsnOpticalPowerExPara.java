/*
 * Holds four optional integer values and converts them to and from an FStruct sequence. Each value
 * has its own implicit tag, (2, 0) through (2, 3) in field order. serialize writes only the
 * non-null fields, and deserialize probes for each tag in the same order, so any subset can be
 * present. print lists only the present values, and toString returns the printed text.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOpticalPowerExPara
    implements FStruct
{
    /**
     * Declared as Integer rather than int so that null can stand for an absent element.
     */
    public Integer                    pumpMaxoutPow = null;
    public Integer                    pumpMinoutPow = null;
    public Integer                    maxRefOutPow = null;
    public Integer                    minRefOutPow = null;

    public QAsnOpticalPowerExPara()
    {
    }

    /**
     * Only non-null values are assigned. Integer is immutable, so sharing the boxed value keeps
     * the copy independent of later changes to arg.
     */
    public QAsnOpticalPowerExPara(final QAsnOpticalPowerExPara arg)
    {
        if (arg.pumpMaxoutPow != null)
        {   this.pumpMaxoutPow = arg.pumpMaxoutPow;
        }
        if (arg.pumpMinoutPow != null)
        {   this.pumpMinoutPow = arg.pumpMinoutPow;
        }
        if (arg.maxRefOutPow != null)
        {   this.maxRefOutPow = arg.maxRefOutPow;
        }
        if (arg.minRefOutPow != null)
        {   this.minRefOutPow = arg.minRefOutPow;
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The int is widened through BigInteger.valueOf, so any int, including negatives, is
        // encoded. The tag set just before it marks which of the four fields this element is.
        if(this.pumpMaxoutPow != null)
        {
        enc.setNextImplicit(Encoder.buildTag(2,
                               0));
        enc.serializeInteger(BigInteger.valueOf(this.pumpMaxoutPow.intValue()));
        }
        if(this.pumpMinoutPow != null)
        {
        enc.setNextImplicit(Encoder.buildTag(2,
                               1));
        enc.serializeInteger(BigInteger.valueOf(this.pumpMinoutPow.intValue()));
        }
        if(this.maxRefOutPow != null)
        {
        enc.setNextImplicit(Encoder.buildTag(2,
                               2));
        enc.serializeInteger(BigInteger.valueOf(this.maxRefOutPow.intValue()));
        }
        if(this.minRefOutPow != null)
        {
        enc.setNextImplicit(Encoder.buildTag(2,
                               3));
        enc.serializeInteger(BigInteger.valueOf(this.minRefOutPow.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        if(!dec.isNextOptional(Decoder.buildTag(2,
                               0)))
        {
          // The field is set to 0 before reading, so a tagged element whose decode yields no value
          // still counts as present, with value 0 rather than null. For example, if tag (2, 0) is
          // found but the value comes back null, pumpMaxoutPow ends as 0.
          this.pumpMaxoutPow = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2,
                               0));
          java.math.BigInteger value = dec.deserializeInteger();
          if (null != value) {
            this.pumpMaxoutPow = value.intValue();
          }
        }
        // The probes must follow ascending tag order, matching serialize, because the decoder only
        // looks at the next element.
        if(!dec.isNextOptional(Decoder.buildTag(2,
                               1)))
        {
          this.pumpMinoutPow = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2,
                               1));
          java.math.BigInteger value = dec.deserializeInteger();
          if (null != value) {
            this.pumpMinoutPow = value.intValue();
          }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,
                               2)))
        {
          this.maxRefOutPow = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2,
                               2));
          java.math.BigInteger value = dec.deserializeInteger();
          if (null != value) {
            this.maxRefOutPow = value.intValue();
          }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,
                               3)))
        {
          this.minRefOutPow = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2,
                               3));
          java.math.BigInteger value = dec.deserializeInteger();
          if (null != value) {
            this.minRefOutPow = value.intValue();
          }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Only present fields are printed. minRefOutPow ends its line with a bare newline, while the
     * others end with a comma. For example, with only pumpMaxoutPow set to 5 at indent 0, the
     * output is the header, then "  pumpMaxoutPow = 5,", then "}".
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        if (pumpMaxoutPow != null)
        {
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("pumpMaxoutPow = ");
        os.print(pumpMaxoutPow.toString());
        os.println(',');
        }
        if (pumpMinoutPow != null)
        {
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("pumpMinoutPow = ");
        os.print(pumpMinoutPow.toString());
        os.println(',');
        }
        if (maxRefOutPow != null)
        {
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("maxRefOutPow = ");
        os.print(maxRefOutPow.toString());
        os.println(',');
        }
        if (minRefOutPow != null)
        {
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("minRefOutPow = ");
        os.print(minRefOutPow.toString());
        os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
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
