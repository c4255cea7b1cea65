/*
 * Describes one parameter's limits as an encoded sequence: a name and a default value as raw
 * bytes, an integer case code, and an optional value list, minimum and maximum. serialize writes
 * the three mandatory elements first, untagged and in a fixed order, then the optional ones with
 * tags (2, 0) to (2, 2), and deserialize reads them in the same order. print and toString render
 * the same content as indented text.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPGParaLimitCase implements FStruct
{
    /**
     * paraname, limitcase and defaultvalue are mandatory. Unlike the optional fields below, they
     * are written with no tag and no null check.
     */
    public byte     []  paraname;
    /**
     * Stays -1 until it is set or decoded. deserialize keeps the previous value when the decoder
     * returns null for this integer.
     */
    public int          limitcase = -1;
    public byte     []  defaultvalue;
    /**
     * The three optional fields below use null to mean absent, and encoding and printing skip
     * them.
     */
    public QAsnIntList  valuefield = null;
    public BigInteger   minvalue = null;
    public BigInteger   maxvaule = null;

    public QAsnPGParaLimitCase()
    {
    }

    /**
     * Copies both byte arrays into new arrays and rebuilds valuefield with QAsnIntList's copy
     * constructor. minvalue and maxvaule share the same BigInteger instances, which cannot change
     * because BigInteger is immutable.
     */
    public QAsnPGParaLimitCase(QAsnPGParaLimitCase arg)
    {
        this.paraname = new byte[arg.paraname.length];
        System.arraycopy(arg.paraname, 0, this.paraname, 0, arg.paraname.length);
        this.limitcase = arg.limitcase;
        this.defaultvalue = new byte[arg.defaultvalue.length];
        System.arraycopy(arg.defaultvalue, 0, this.defaultvalue, 0, arg.defaultvalue.length);
        if( null!=arg.valuefield )
        {
            this.valuefield = new QAsnIntList(arg.valuefield);
        }
        if( null!=arg.minvalue )
        {
            this.minvalue = arg.minvalue;
        }
        if( null!=arg.maxvaule )
        {
            this.maxvaule = arg.maxvaule;
        }
    }


    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.paraname);
        // serializeInteger takes a BigInteger, so the int is wrapped first; the default -1 is
        // encoded as -1.
        enc.serializeInteger(BigInteger.valueOf(this.limitcase));
        enc.serializeOctetString(this.defaultvalue);
        if( null!=this.valuefield )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.valuefield.serialize(enc);
        }
        if( null!=this.minvalue )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(this.minvalue);
        }
        if( null!=this.maxvaule )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(this.maxvaule);
        }
        enc.finishedBy(seq_nr);
    }


    /**
     * Decodes in the same order that serialize writes: the three mandatory elements first, then
     * each optional one only when isNextOptional returns false for its tag. Optional fields that
     * are absent keep their previous values.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        {
            BigInteger bi;
            int seq_nr = dec.deserializeSequence();

            this.paraname = dec.deserializeOctetString();

            // A null result leaves limitcase unchanged. A non-null one is cut to an int by
            // intValue, which keeps only the low 32 bits, so for example 2^32 + 5 becomes 5.
            bi = dec.deserializeInteger();
            if(null!=bi)
            {
                this.limitcase = bi.intValue();
            }

            this.defaultvalue = dec.deserializeOctetString();
            if( !dec.isNextOptional(Decoder.buildTag(2, 0)) )
            {
                this.valuefield = new QAsnIntList();
                dec.setNextImplicit(Decoder.buildTag(2, 0));
                this.valuefield.deserialize(dec);
            }
            if( !dec.isNextOptional(Decoder.buildTag(2, 1)) )
            {
                // minvalue and maxvaule are plain integers, so after the tag is set the decoder
                // reads them directly instead of through a nested object.
                dec.setNextImplicit(Decoder.buildTag(2, 1));
                this.minvalue = dec.deserializeInteger();
            }
            if( !dec.isNextOptional(Decoder.buildTag(2, 2)) )
            {
                dec.setNextImplicit(Decoder.buildTag(2, 2));
                this.maxvaule = dec.deserializeInteger();
            }
            dec.finishedBy(seq_nr);
        }
    }


    /**
     * Always prints the three mandatory fields, converting the byte arrays with
     * FStruFormat.convertToString, then each non-null optional field. Field lines are indented by
     * indent+2 spaces and the closing brace by indent.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for( int ii=0; ii<(indent+2); ii++)
        {
            os.print(' ');
        }
        os.print("paraname = ");
        os.print(FStruFormat.convertToString(this.paraname));
        os.println(',');
        for( int ii=0; ii<(indent+2); ii++)
        {
            os.print(' ');
        }
        os.print("limitcase = ");
        os.print(this.limitcase);
        os.println(',');
        for( int ii=0; ii<(indent+2); ii++)
        {
            os.print(' ');
        }
        os.print("defaultvalue = ");
        os.print(FStruFormat.convertToString(this.defaultvalue));
        os.println(',');
        if( null!=this.valuefield )
        {
            for( int ii=0; ii<(indent+2); ii++)
            {
                os.print(' ');
            }
            os.print("valuefield = ");
            this.valuefield.print(os, (indent+2));
            os.println(',');
        }
        if( null!=this.minvalue )
        {
            for( int ii=0; ii<(indent+2); ii++)
            {
                os.print(' ');
            }
            os.print("minvalue = ");
            os.print(this.minvalue.toString());
            os.println(',');
        }
        if( null!=this.maxvaule )
        {
            for( int ii=0; ii<(indent+2); ii++)
            {
                os.print(' ');
            }
            os.print("maxvaule = ");
            os.print(this.maxvaule.toString());
            // maxvaule is the last possible field, so its line ends without a comma.
            os.println();
        }
        for( int ii=0; ii<(indent); ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os, 0);
    }



    /**
     *     It is inefficient to use the toString() method.
     *     Please try using 'print(…)' instead.
     */
    @Override
    public String toString()
    {
        // Captures the print output in memory; the final conversion uses the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
