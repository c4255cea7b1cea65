/*
 * Hand-coded request for CP info: serialize writes cpIndexList, then each optional member only
 * when non-null under its implicit tag, and deserialize reads them back in that same order. print
 * and toString render the same members as text, leaving out absent optional ones.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfoTemplate;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request for the card (CP) info of the given CP indexes. attrTemplate [2,0] selects the attributes
 * to return, domain [2,1] the index domain; both are optional and null when absent.
 */
public class QAsnGetCPInfoReq implements FStruct
{
    public QAsnCPIndexList cpIndexList = new QAsnCPIndexList();

    public QAsnCPInfoTemplate attrTemplate = null;

    public Integer domain = null;

    public QAsnGetCPInfoReq()
    {
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.cpIndexList.serialize(enc);
        // A null member is left out of the encoding entirely; the implicit tag set just before a
        // member replaces its own tag for that one value.
        if (this.attrTemplate != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.attrTemplate.serialize(enc);
        }
        if (this.domain != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.domain.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.cpIndexList.deserialize(dec);
        // A member is decoded only when isNextOptional returns false for its tag; otherwise the
        // field keeps its current value, null on a new instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.attrTemplate = new QAsnCPInfoTemplate();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.attrTemplate.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // Preset to 0 so domain ends up 0 if deserializeInteger returns null; otherwise
            // intValue keeps only the low 32 bits, so a value of 2^32 + 5 becomes 5.
            this.domain = Integer.valueOf(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                this.domain = Integer.valueOf(bi.intValue());
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("cpIndexList = ");
        this.cpIndexList.print(os, indent + 2);
        // Each optional member that is present first ends the previous line with a comma, so
        // absent members leave no empty entries.
        if (this.attrTemplate != null)
        {
            os.println(',');
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("attrTemplate = ");
            this.attrTemplate.print(os, indent + 2);
        }
        if (this.domain != null)
        {
            os.println(',');
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("domain = ");
            os.print(this.domain.toString());
        }
        os.println();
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
        // Renders the struct through print at indent 0 into a memory buffer and decodes the bytes
        // with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
