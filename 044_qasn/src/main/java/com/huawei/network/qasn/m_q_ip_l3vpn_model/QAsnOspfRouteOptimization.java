/*
 * Holds one SEQUENCE value made of six mandatory integers and four optional components, and
 * converts it to and from the fstru Encoder/Decoder stream and to indented text. serialize and
 * deserialize walk the components in the same fixed order and give each optional one the same
 * implicit tag number, 0 to 3, so the two methods must be changed together. An optional component
 * is absent when it is null: serialize skips it, deserialize creates it only when the decoder
 * reports its tagged element present, and print omits it. toString reuses print with indent 0.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnOspfRouteOptimization is a compound data-type
 * definition.
 */
public class QAsnOspfRouteOptimization
    implements FStruct
{
    /**
     * Constructor of QAsnOspfRouteOptimization.
     *
     */
    public QAsnOspfRouteOptimization()
    {
        // Every mandatory integer starts at -1, and deserialize overwrites one only when the
        // decoder yields a non-null value, so a -1 can survive decoding.
        spfSchedInterval = -1;
        intervalUnit = -1;
        opaque = -1;
        grEnable = -1;
        grInterval = -1;
        grHelperInterval = -1;
        // Null marks an absent optional component, which is exactly what serialize and print test
        // for.
        poOperMask = null;
        poSpfSchedDelayInterval = null;
        poSpfSchedHoldInterval = null;
        poExAttrList = null;
    }

    /**
     * Constructor of QAsnOspfRouteOptimization
     * by copying an object of same type.
     *
     * @param other is an object of same type
     *        to be copied from.
     */
    public QAsnOspfRouteOptimization(QAsnOspfRouteOptimization other)
    {
        // basic components
        spfSchedInterval = other.spfSchedInterval;
        intervalUnit = other.intervalUnit;
        opaque = other.opaque;
        grEnable = other.grEnable;
        grInterval = other.grInterval;
        grHelperInterval = other.grHelperInterval;

        // optional components
        if(other.poOperMask != null)
        {
            // Integer is immutable, so sharing the boxed reference with other cannot let either
            // object change the other's value.
            poOperMask = other.poOperMask;
        }
        if(other.poSpfSchedDelayInterval != null)
        {
            poSpfSchedDelayInterval = other.poSpfSchedDelayInterval;
        }
        if(other.poSpfSchedHoldInterval != null)
        {
            poSpfSchedHoldInterval = other.poSpfSchedHoldInterval;
        }
        if(other.poExAttrList != null)
        {
            // The list is rebuilt through QAsnNVSList's copy constructor rather than assigned, so
            // this object does not hold the same list instance as other.
            poExAttrList = new QAsnNVSList(other.poExAttrList);
        }
    }

    // component access

    /**
     * Code to access "spfSchedInterval"
     *
     */
    public int spfSchedInterval;

    /**
     * Code to access "intervalUnit"
     *
     */
    public int intervalUnit;

    /**
     * Code to access "opaque"
     *
     */
    public int opaque;

    /**
     * Code to access "grEnable"
     *
     */
    public int grEnable;

    /**
     * Code to access "grInterval"
     *
     */
    public int grInterval;

    /**
     * Code to access "grHelperInterval"
     *
     */
    public int grHelperInterval;

    /**
     * Code to access "poOperMask"
     *
     */
    public Integer poOperMask;

    /**
     * Code to access "poSpfSchedDelayInterval"
     *
     */
    public Integer poSpfSchedDelayInterval;

    /**
     * Code to access "poSpfSchedHoldInterval"
     *
     */
    public Integer poSpfSchedHoldInterval;

    /**
     * Code to access "poExAttrList"
     *
     */
    public QAsnNVSList poExAttrList;

    /**
     * This method serializes the ASN.1-type represented by
     * this object, using a given Encoder instance.
     *
     * @param enc is the Encoder to be used.
     *
     * @exception FStruException in case of error.
     */
    public void serialize(Encoder enc)
           throws FStruException
    {
        // serializeSequence returns a handle that finishedBy must receive once all components are
        // written, and everything written in between belongs to this sequence.
        int seq_nr = enc.serializeSequence();
        // Mandatory components go out untagged in this fixed order, which deserialize reads back
        // by position; reordering them here alone breaks decoding of data written before.
        enc.serializeInteger(BigInteger.valueOf(spfSchedInterval));
        enc.serializeInteger(BigInteger.valueOf(intervalUnit));
        enc.serializeInteger(BigInteger.valueOf(opaque));
        enc.serializeInteger(BigInteger.valueOf(grEnable));
        enc.serializeInteger(BigInteger.valueOf(grInterval));
        enc.serializeInteger(BigInteger.valueOf(grHelperInterval));

        if(poOperMask != null)
        {
            // setNextImplicit applies to the very next value written, so it must directly precede
            // that value, and tag numbers 0 to 3 here must match those probed in deserialize.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask));
        }

        if(poSpfSchedDelayInterval != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(BigInteger.valueOf(poSpfSchedDelayInterval));
        }

        if(poSpfSchedHoldInterval != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeInteger(BigInteger.valueOf(poSpfSchedHoldInterval));
        }

        if(poExAttrList != null)
        {
            // The nested list serializes itself under implicit tag 3, after all three scalar
            // optionals.
            enc.setNextImplicit(Encoder.buildTag(2,3));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }


    /**
     * This method deserializes the ASN.1-type represented by
     * this object, using a given Decoder instance.
     *
     * @param dec is the Decoder to be used.
     *
     * @exception FStruException in case of error.
     */
    public void deserialize(Decoder dec)
           throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
            // A null from deserializeInteger leaves the field unchanged, and intValue keeps only
            // the low 32 bits, so a wire value of 4294967301 (2^32 + 5) becomes 5.
            BigInteger spfSchedIntervalValue = dec.deserializeInteger();
            if(null != spfSchedIntervalValue)
            {
                spfSchedInterval = spfSchedIntervalValue.intValue();
            }
            BigInteger intervalUnitValue = dec.deserializeInteger();
            if(null != intervalUnitValue)
            {
                intervalUnit = intervalUnitValue.intValue();
            }
            BigInteger opaqueValue = dec.deserializeInteger();
            if(null != opaqueValue)
            {
                opaque = opaqueValue.intValue();
            }
            BigInteger grEnableValue = dec.deserializeInteger();
            if(null != grEnableValue)
            {
                grEnable = grEnableValue.intValue();
            }
            BigInteger grIntervalValue = dec.deserializeInteger();
            if(null != grIntervalValue)
            {
                grInterval = grIntervalValue.intValue();
            }
            BigInteger grHelperIntervalValue = dec.deserializeInteger();
            if(null != grHelperIntervalValue)
            {
                grHelperInterval = grHelperIntervalValue.intValue();
            }

        // isNextOptional returning false means the element with this tag is present; when it
        // returns true the field keeps its current value, which is null after the default
        // constructor.
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            // The field is set to 0 first, so a present element whose integer decodes to null
            // yields 0 rather than null.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,0));
                BigInteger poOperMaskValue = dec.deserializeInteger();
                if(null != poOperMaskValue)
                {
                    poOperMask = poOperMaskValue.intValue();
                }
        }

        // Optional components are probed in the same tag order serialize emits them, tag 1 only
        // after tag 0 has been checked.
        if(!dec.isNextOptional(Decoder.buildTag(2,1)))
        {
            poSpfSchedDelayInterval = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,1));
                BigInteger poSpfSchedDelayIntervalValue = dec.deserializeInteger();
                if(null != poSpfSchedDelayIntervalValue)
                {
                    poSpfSchedDelayInterval = poSpfSchedDelayIntervalValue.intValue();
                }
        }

        if(!dec.isNextOptional(Decoder.buildTag(2,2)))
        {
            poSpfSchedHoldInterval = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,2));
                BigInteger poSpfSchedHoldIntervalValue = dec.deserializeInteger();
                if(null != poSpfSchedHoldIntervalValue)
                {
                    poSpfSchedHoldInterval = poSpfSchedHoldIntervalValue.intValue();
                }
        }

        if(!dec.isNextOptional(Decoder.buildTag(2,3)))
        {
            // A fresh list is created before decoding, so any list held from before is replaced
            // rather than merged into.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,3));
            poExAttrList.deserialize(dec);
        }

        // Closes the sequence opened at the start, using the handle that call returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * This method prints the object.
     *
     * @param os is the PrintStream to be used.
     */
    public void print(PrintStream os, int indent)
    {
        // No leading indent is printed here because the caller has already printed the "name = "
        // prefix on the same line, as this method itself does for poExAttrList.
        os.println("{ -- SEQUENCE --");

        // Each component line is indented by indent+2 spaces, so with indent 0 every name is
        // preceded by two spaces.
        for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');

        os.print("spfSchedInterval = ");
        os.print(spfSchedInterval);
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');

        os.print("intervalUnit = ");
        os.print(intervalUnit);
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');

        os.print("opaque = ");
        os.print(opaque);
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');

        os.print("grEnable = ");
        os.print(grEnable);
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');

        os.print("grInterval = ");
        os.print(grInterval);
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');

        os.print("grHelperInterval = ");
        os.print(grHelperInterval);
        os.println(',');
        // Optional components print only when non-null, so an absent one leaves no line at all.
        if(poOperMask != null)
        {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');

            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if(poSpfSchedDelayInterval != null)
        {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');

            os.print("poSpfSchedDelayInterval = ");
            os.print(poSpfSchedDelayInterval.toString());
            os.println(',');
        }
        if(poSpfSchedHoldInterval != null)
        {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');

            os.print("poSpfSchedHoldInterval = ");
            os.print(poSpfSchedHoldInterval.toString());
            os.println(',');
        }
        if(poExAttrList != null)
        {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');

            os.print("poExAttrList = ");
            // The nested list prints with indent+2, so its own components land at indent+4 and its
            // closing brace lines up with this object's component names.
            poExAttrList.print(os, indent+2);
            // This last component line ends without a comma, unlike the lines before it.
            os.println();
        }
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');
        // The closing brace is printed without a newline, leaving the caller to punctuate or end
        // the line.
        os.print('}');
    }

    /**
     * This method prints the object.
     *
     * @param os is the PrintStream to be used.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * This method dumps the ASN.1-value to a String.
     */
    @Override
    public String toString()
    {
        // The text is collected in memory; closing the PrintStream flushes it before the buffer is
        // read, and baos.toString decodes the bytes with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }

}
