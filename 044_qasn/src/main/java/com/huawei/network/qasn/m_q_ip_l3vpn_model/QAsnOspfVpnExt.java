package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * QAsnOspfVpnExt is a compound data-type
 * definition.
 */
public class QAsnOspfVpnExt
    implements FStruct
{
    /**
     * Constructor of QAsnOspfVpnExt.
     *
     */
    public QAsnOspfVpnExt()
    {
        // routeTag is not set here and stays null, so serializing or copying a default-built
        // object with no routeTag assigned reaches a null array.
        simpleCap = -1;
        poDomainID = null;
        poOperMask = null;
        poExAttrList = null;
    }

    /**
     * Constructor of QAsnOspfVpnExt
     * by copying an object of same type.
     *
     * @param other is an object of same type
     *        to be copied from.
     */
    public QAsnOspfVpnExt(QAsnOspfVpnExt other)
    {
        // basic components
        {
            // The octet string is copied into a new array so the copy does not share bytes with
            // the source. This needs other.routeTag to be non-null.
            routeTag = new byte[other.routeTag.length];
            System.arraycopy(other.routeTag, 0, routeTag, 0, other.routeTag.length);
        }
        simpleCap = other.simpleCap;

        // optional components
        if(other.poDomainID != null)
        {
            // The domain ID is deep-copied through its own copy constructor instead of sharing the
            // reference.
            poDomainID = new QAsnDomainID(other.poDomainID);
        }
        if(other.poOperMask != null)
        {
            poOperMask = other.poOperMask;
        }
        if(other.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(other.poExAttrList);
        }
    }

    // component access

    /**
     * Code to access "routeTag"
     *
     */
    public byte[] routeTag;

    /**
     * Code to access "simpleCap"
     *
     */
    public int simpleCap;

    /**
     * Code to access "poDomainID"
     *
     */
    public QAsnDomainID poDomainID;

    /**
     * Code to access "poOperMask"
     *
     */
    public Integer poOperMask;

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
        int seq_nr = enc.serializeSequence();
        // routeTag is written first and untagged, followed by simpleCap; deserialize relies on
        // this positional order.
        enc.serializeOctetString(routeTag);
        enc.serializeInteger(BigInteger.valueOf(simpleCap));

        if(poDomainID != null)
        {
            // The optionals use context tags [0] poDomainID, [1] poOperMask and [2] poExAttrList.
            // These must match the tags that deserialize checks.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            poDomainID.serialize(enc);
        }

        if(poOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(BigInteger.valueOf(poOperMask));
        }

        if(poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,2));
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
            // The decoded array replaces routeTag directly, with no null check, unlike the integer
            // fields.
            routeTag = dec.deserializeOctetString();
            BigInteger simpleCapValue = dec.deserializeInteger();
            if(null != simpleCapValue)
            {
                // Values wider than 32 bits wrap, because intValue keeps only the low-order bits.
                simpleCap = simpleCapValue.intValue();
            }

        // check next element for optional
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            poDomainID = new QAsnDomainID();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poDomainID.deserialize(dec);
        }

        if(!dec.isNextOptional(Decoder.buildTag(2,1)))
        {
            // A present element that decodes to null stays at 0 instead of null.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,1));
                BigInteger poOperMaskValue = dec.deserializeInteger();
                if(null != poOperMaskValue)
                {
                    poOperMask = poOperMaskValue.intValue();
                }
        }

        if(!dec.isNextOptional(Decoder.buildTag(2,2)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,2));
            poExAttrList.deserialize(dec);
        }

        // Closes the sequence matched by seq_nr once all optionals have been checked in tag order.
        dec.finishedBy(seq_nr);
    }

    /**
     * This method prints the object.
     *
     * @param os is the PrintStream to be used.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');

        os.print("routeTag = ");
        // The octet string goes through FStruFormat so that raw bytes print as text.
        os.print(FStruFormat.convertToString(routeTag));
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');

        os.print("simpleCap = ");
        os.print(simpleCap);
        os.println(',');
        if(poDomainID != null)
        {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');

            os.print("poDomainID = ");
            poDomainID.print(os, indent+2);
            os.println(',');
        }
        if(poOperMask != null)
        {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');

            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if(poExAttrList != null)
        {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');

            os.print("poExAttrList = ");
            poExAttrList.print(os, indent+2);
            os.println();
        }
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }

}
