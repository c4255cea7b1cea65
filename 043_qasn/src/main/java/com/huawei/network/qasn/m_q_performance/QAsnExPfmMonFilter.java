/*
 * Holds one filter record, made of an NE number, a list of monitored objects and five optional
 * fields. It converts the record to and from an encoded SEQUENCE through the fstru Encoder and
 * Decoder, or renders it as indented text. serialize writes neID, then the whole monObjList, then
 * each non-null optional field under its own implicit tag built from (2, 0) to (2, 4). deserialize
 * reads back in the same order, so the two methods must change together. The nested lists encode,
 * decode and print themselves inside this record's sequence.
 */
package com.huawei.network.qasn.m_q_performance;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExPfmMonFilter
        implements FStruct
{
    /**
     * neID starts at -1. monObjList starts as an empty list rather than null, because serialize
     * and print call it unconditionally. The optional fields start null, which means absent.
     */
    public QAsnExPfmMonFilter()
    {
        exTypeList = null;
        mainTypeList = null;
        monObjFilterType = null;
        monObjList = new QAsnExPfmMonObjList();
        neID = -1;
        period = null;
        subTypeList = null;
    }
    /**
     * monObjList and the three type lists are copied through their own copy constructors, while
     * period and monObjFilterType share arg's immutable Integer objects. Null optional fields in
     * arg stay null here because of the defaults set first.
     */
    public QAsnExPfmMonFilter(QAsnExPfmMonFilter arg)
    {
        exTypeList = null;
        mainTypeList = null;
        monObjFilterType = null;
        monObjList = new QAsnExPfmMonObjList();
        neID = -1;
        period = null;
        subTypeList = null;
        this.neID = arg.neID;
        this.monObjList = new QAsnExPfmMonObjList(arg.monObjList);
        if(arg.period != null)
            this.period = arg.period;
        if(arg.mainTypeList != null)
            this.mainTypeList = new QAsnTinyIntList(arg.mainTypeList);
        if(arg.subTypeList != null)
            this.subTypeList = new QAsnTinyIntList(arg.subTypeList);
        if(arg.exTypeList != null)
            this.exTypeList = new QAsnTinyIntList(arg.exTypeList);
        if(arg.monObjFilterType != null)
            this.monObjFilterType = arg.monObjFilterType;
    }
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned by serializeSequence identifies this sequence and must be passed to
        // finishedBy once every field has been written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        monObjList.serialize(enc);
        if(period != null)
        {
            // The tag is set just before the value so a decoder can tell which optional fields
            // were written. Each field's index, 0 to 4, must match the one used in deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(period.intValue()));
        }
        if(mainTypeList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            mainTypeList.serialize(enc);
        }
        if(subTypeList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            subTypeList.serialize(enc);
        }
        if(exTypeList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            exTypeList.serialize(enc);
        }
        if(monObjFilterType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(monObjFilterType.intValue()));
        }
        enc.finishedBy(seq_nr);
    }
        public void deserialize(Decoder dec) throws FStruException
    {
        // A null integer from the decoder leaves neID as it was, which is -1 on a fresh instance.
        // intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
        int seq_nr = dec.deserializeSequence();
        BigInteger tbi1 = dec.deserializeInteger();
        if(null != tbi1)
            this.neID = tbi1.intValue();
        
        monObjList.deserialize(dec);
        {
        	// Each optional field is decoded only when isNextOptional returns false for its tag.
        	// Otherwise it stays null on a fresh instance and is later skipped by serialize and
        	// print.
        	if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
	        {
	            // Preset to 0 so that a present field whose integer decodes as null ends up 0
	            // rather than null.
	            period = new Integer(0);
	            dec.setNextImplicit(Decoder.buildTag(2, 0));
	            BigInteger bi = dec.deserializeInteger();
	            if(null != bi)
	                period = bi.intValue();
	        }
        }
        {
        	if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
	        {
	            mainTypeList = new QAsnTinyIntList();
	            dec.setNextImplicit(Decoder.buildTag(2, 1));
	            mainTypeList.deserialize(dec);
	        }
        }
        {
        	if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
	        {
	            subTypeList = new QAsnTinyIntList();
	            dec.setNextImplicit(Decoder.buildTag(2, 2));
	            subTypeList.deserialize(dec);
	        }
        }
        {
        	if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
	        {
	            exTypeList = new QAsnTinyIntList();
	            dec.setNextImplicit(Decoder.buildTag(2, 3));
	            exTypeList.deserialize(dec);
	        }
        }
        {
        	if(!dec.isNextOptional(Decoder.buildTag(2, 4)))
	        {
	            monObjFilterType = new Integer(0);
	            dec.setNextImplicit(Decoder.buildTag(2, 4));
	            BigInteger bi = dec.deserializeInteger();
	            if(null != bi)
	                monObjFilterType = bi.intValue();
	        }
        }
        dec.finishedBy(seq_nr);
    }
        /**
         * Each present field goes on its own line as "name = value," at indent + 2 spaces, and
         * nested lists also print at indent + 2. The closing brace sits at indent spaces with no
         * newline, leaving the enclosing list to end the line. For indent 2, fields get 4 spaces
         * and the brace gets 2.
         */
        public void print(PrintStream os, int indent)
    {
        int tmp_i;
        os.println("{ -- SEQUENCE --");
        for(tmp_i = 0; tmp_i < indent + 2; tmp_i++)
            os.print(' ');

        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for(tmp_i = 0; tmp_i < indent + 2; tmp_i++)
            os.print(' ');

        os.print("monObjList = ");
        monObjList.print(os, indent + 2);
        os.println(',');
        if(period != null)
        {
            for(tmp_i = 0; tmp_i < indent + 2; tmp_i++)
                os.print(' ');

            os.print("period = ");
            os.print(period.toString());
            os.println(',');
        }
        if(mainTypeList != null)
        {
            for(tmp_i = 0; tmp_i < indent + 2; tmp_i++)
                os.print(' ');

            os.print("mainTypeList = ");
            mainTypeList.print(os, indent + 2);
            os.println(',');
        }
        if(subTypeList != null)
        {
            for(tmp_i = 0; tmp_i < indent + 2; tmp_i++)
                os.print(' ');

            os.print("subTypeList = ");
            subTypeList.print(os, indent + 2);
            os.println(',');
        }
        if(exTypeList != null)
        {
            for(tmp_i = 0; tmp_i < indent + 2; tmp_i++)
                os.print(' ');

            os.print("exTypeList = ");
            exTypeList.print(os, indent + 2);
            os.println(',');
        }
        if(monObjFilterType != null)
        {
            for(tmp_i = 0; tmp_i < indent + 2; tmp_i++)
                os.print(' ');

            os.print("monObjFilterType = ");
            os.print(monObjFilterType.toString());
            os.println();
        }
        for(tmp_i = 0; tmp_i < indent; tmp_i++)
            os.print(' ');

        os.print('}');
    }
        public void print(PrintStream os)
    {
        print(os, 0);
    }
        /**
         * Renders through print into a memory buffer. Closing the PrintStream flushes it before
         * the bytes become a String in the platform default charset.
         */
        public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

        public int neID;
        public QAsnExPfmMonObjList monObjList;
        public Integer period;
        public QAsnTinyIntList mainTypeList;
        public QAsnTinyIntList subTypeList;
        public QAsnTinyIntList exTypeList;
        public Integer monObjFilterType;

}
