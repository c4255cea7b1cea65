/*
 * Holds nine optional Integer fields and converts them to and from an encoded sequence in which
 * every present field has its own tag. serialize writes each non-null field with the tag built
 * from (2, n), where n runs from 0 to 8 in declaration order. deserialize checks the same tags in
 * the same order and fills only the fields it finds. print shows only the present fields, and
 * toString captures print's output. Adding or reordering a field means changing the copy
 * constructor, serialize, deserialize and print together, keeping the tag numbers in step.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnEthDmResultInfo
 */
public class QAsnEthDmResultInfo
    implements FStruct
{
    /**
     * QAsnEthDmResultInfo field
     */
    public   Integer      poSerialNum = null;

    /**
     * QAsnEthDmResultInfo field
     */
    public   Integer      poUniDelay = null;

    /**
     * QAsnEthDmResultInfo field
     */
    public   Integer      poUniJitter = null;

    /**
     * QAsnEthDmResultInfo field
     */
    public   Integer      poBdiDelay = null;

    /**
     * QAsnEthDmResultInfo field
     */
    public   Integer      poBdiJitter = null;

    /**
     * QAsnEthDmResultInfo field
     */
    public   Integer      poBdiRemoteDelay = null;

    /**
     * QAsnEthDmResultInfo field
     */
    public   Integer      poBdiRemoteJitter = null;

    /**
     * QAsnEthDmResultInfo field
     */
    public   Integer      poBdiLocalDelay = null;

    /**
     * QAsnEthDmResultInfo field
     */
    public   Integer      poBdiLocalJitter = null;


    /**
     * constructor
     */
    public QAsnEthDmResultInfo()
    {
    }


    /**
     * constructor
     */
    public QAsnEthDmResultInfo(QAsnEthDmResultInfo arg)
    {
        // Integer is immutable, so sharing the boxed objects gives a copy that changes to neither
        // object can affect. A null field in arg leaves this field null.
        if(arg.poSerialNum!=null)
        {
            poSerialNum = arg.poSerialNum;
        } // end if
        if(arg.poUniDelay!=null)
        {
            poUniDelay = arg.poUniDelay;
        } // end if
        if(arg.poUniJitter!=null)
        {
            poUniJitter = arg.poUniJitter;
        } // end if
        if(arg.poBdiDelay!=null)
        {
            poBdiDelay = arg.poBdiDelay;
        } // end if
        if(arg.poBdiJitter!=null)
        {
            poBdiJitter = arg.poBdiJitter;
        } // end if
        if(arg.poBdiRemoteDelay!=null)
        {
            poBdiRemoteDelay = arg.poBdiRemoteDelay;
        } // end if
        if(arg.poBdiRemoteJitter!=null)
        {
            poBdiRemoteJitter = arg.poBdiRemoteJitter;
        } // end if
        if(arg.poBdiLocalDelay!=null)
        {
            poBdiLocalDelay = arg.poBdiLocalDelay;
        } // end if
        if(arg.poBdiLocalJitter!=null)
        {
            poBdiLocalJitter = arg.poBdiLocalJitter;
        } // end if

    }

    /**
     * serialize
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // A null field is left out of the encoding entirely, so the sequence holds anywhere from
        // zero to nine integers. Each integer that is written carries its field's tag, which is
        // how the decoder tells the fields apart.
        if (poSerialNum!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // The value is unboxed before encoding. For example, poSerialNum holding 7 is written
            // as the integer 7 under tag (2, 0).
            enc.serializeInteger(BigInteger.valueOf(poSerialNum.intValue()));
        } // end if
        if (poUniDelay!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poUniDelay.intValue()));
        } // end if
        if (poUniJitter!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poUniJitter.intValue()));
        } // end if
        if (poBdiDelay!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(poBdiDelay.intValue()));
        } // end if
        if (poBdiJitter!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(poBdiJitter.intValue()));
        } // end if
        if (poBdiRemoteDelay!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(poBdiRemoteDelay.intValue()));
        } // end if
        if (poBdiRemoteJitter!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(poBdiRemoteJitter.intValue()));
        } // end if
        if (poBdiLocalDelay!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(BigInteger.valueOf(poBdiLocalDelay.intValue()));
        } // end if
        if (poBdiLocalJitter!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            // The last optional field uses tag (2, 8). A tenth field would need tag (2, 9) here
            // and the matching check in deserialize.
            enc.serializeInteger(BigInteger.valueOf(poBdiLocalJitter.intValue()));
        } // end if

        // Closes the sequence opened by serializeSequence, using the number that call returned.
        enc.finishedBy(seq_nr);

    } // end serialize method body


    /**
     * deserialize
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // isNextOptional returning false means the element with this tag is next. For example, an
        // encoding that holds only poUniDelay and poBdiJitter has tags (2, 1) and (2, 4). Only
        // those two checks see a present element; the other seven report absent, and those fields
        // keep their prior values, which are null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
        // The field is set to 0 before reading. If the decoded BigInteger is null, the field then
        // stays 0 rather than null, so it still counts as present for serialize and print.
        poSerialNum = new Integer(0);
            // The implicit tag is set just before deserializeInteger, so the integer is read under
            // tag (2, 0). Only the low 32 bits of the result are autoboxed into the field.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
             {BigInteger bi= dec.deserializeInteger(); if(null!=bi){poSerialNum=bi.intValue();}}
         } // end if
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
        poUniDelay = new Integer(0);
            // The same presence check, placeholder and tagged read as for poSerialNum, here with
            // tag (2, 1). The remaining fields repeat this pattern, each with the next tag number.
            dec.setNextImplicit(Decoder.buildTag(2, 1));
             {BigInteger bi= dec.deserializeInteger(); if(null!=bi){poUniDelay=bi.intValue();}}
         } // end if
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
        poUniJitter = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
             {BigInteger bi= dec.deserializeInteger(); if(null!=bi){poUniJitter=bi.intValue();}}
         } // end if
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
        poBdiDelay = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            {BigInteger bi= dec.deserializeInteger(); if(null!=bi){poBdiDelay=bi.intValue();}}
         } // end if
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
        poBdiJitter = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            {BigInteger bi= dec.deserializeInteger(); if(null!=bi){poBdiJitter=bi.intValue();}}
         } // end if
        if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
        poBdiRemoteDelay = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            {BigInteger bi= dec.deserializeInteger(); if(null!=bi){poBdiRemoteDelay=bi.intValue();}}
         } // end if
        if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
        poBdiRemoteJitter = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            {BigInteger bi= dec.deserializeInteger(); if(null!=bi){poBdiRemoteJitter=bi.intValue();}}
         } // end if
        if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
        {
        poBdiLocalDelay = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            {BigInteger bi= dec.deserializeInteger(); if(null!=bi){poBdiLocalDelay=bi.intValue();}}
         } // end if
        // This is the final optional element. The decoder must find it after all earlier tags,
        // because the checks only go forward.
        if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
        {
        poBdiLocalJitter = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            {BigInteger bi= dec.deserializeInteger(); if(null!=bi){poBdiLocalJitter=bi.intValue();}}
         } // end if

        // Ends the sequence opened by deserializeSequence. This step runs whether zero or all nine
        // fields were present.
        dec.finishedBy(seq_nr);

    } // end deserialize method body


    /**
     * print
     */
    public void print( PrintStream os, int indent )
    {
        int ii;

        // Each present field gets its own line at indent+2 in the form "name = value,". Absent
        // fields print nothing. With only poUniDelay = 5 at indent 0, the output is "{ -- SEQUENCE
        // --", then "  poUniDelay = 5,", then "}".
        os.println("{ -- SEQUENCE --");

        if (poSerialNum!=null)
        {
            for (ii=0;ii<(indent+2); ii++)
            {
                os.print(' ');
            } // end for

            os.print("poSerialNum = ");
            // The boxed value's toString gives its decimal form, for example "-3" for -3.
            os.print(poSerialNum.toString());
            os.println(',');
        } // end if
        if (poUniDelay!=null)
        {
            for (ii=0;ii<(indent+2); ii++)
            {
                os.print(' ');
            } // end for

            os.print("poUniDelay = ");
            os.print(poUniDelay.toString());
            os.println(',');
        } // end if
        if (poUniJitter!=null)
        {
            for (ii=0;ii<(indent+2); ii++)
            {
                os.print(' ');
            } // end for

            os.print("poUniJitter = ");
            os.print(poUniJitter.toString());
            os.println(',');
        } // end if
        if (poBdiDelay!=null)
        {
            for (ii=0;ii<(indent+2); ii++)
            {
                os.print(' ');
            } // end for

            os.print("poBdiDelay = ");
            os.print(poBdiDelay.toString());
            os.println(',');
        } // end if
        if (poBdiJitter!=null)
        {
            for (ii=0;ii<(indent+2); ii++)
            {
                os.print(' ');
            } // end for

            os.print("poBdiJitter = ");
            os.print(poBdiJitter.toString());
            os.println(',');
        } // end if
        if (poBdiRemoteDelay!=null)
        {
            for (ii=0;ii<(indent+2); ii++)
            {
                os.print(' ');
            } // end for

            os.print("poBdiRemoteDelay = ");
            os.print(poBdiRemoteDelay.toString());
            os.println(',');
        } // end if
        if (poBdiRemoteJitter!=null)
        {
            for (ii=0;ii<(indent+2); ii++)
            {
                os.print(' ');
            } // end for

            os.print("poBdiRemoteJitter = ");
            os.print(poBdiRemoteJitter.toString());
            os.println(',');
        } // end if
        if (poBdiLocalDelay!=null)
        {
            for (ii=0;ii<(indent+2); ii++)
            {
                os.print(' ');
            } // end for

            os.print("poBdiLocalDelay = ");
            os.print(poBdiLocalDelay.toString());
            os.println(',');
        } // end if
        if (poBdiLocalJitter!=null)
        {
            for (ii=0;ii<(indent+2); ii++)
            {
                os.print(' ');
            } // end for

            os.print("poBdiLocalJitter = ");
            os.print(poBdiLocalJitter.toString());
            // This is the last field, so its line ends with a plain newline instead of a comma.
            os.println();
        } // end if
        // The closing brace is indented to the caller's level and has no newline after it, so an
        // enclosing print decides what comes next.
        for(ii=0;ii<indent;ii++)
        {
            os.print(' ');
        } // end for

        os.print('}');

    } // end print method body


    /**
     * print
     */
    public void print ( PrintStream os)
    {
        // Prints starting at indent 0, the form toString uses.
        print(os, 0);
    }


    /**
     * toString
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        // The text goes into an in-memory buffer through a PrintStream. The stream is closed so
        // that everything is flushed before the bytes are read back.
        this.print(ps);

        ps.close();
        // The bytes are decoded with the platform default charset.
        return baos.toString();
    }

} // end class QAsnEthDmResultInfo
