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
 * This class describes a route policy by ID and name.
 */
public class QAsnRoutePolicyID implements FStruct
{
    /**
     * Route-policy ID. 
     */
    public int routePolicyID = -1;
    
    /**
     *  Name of the Route-policy. 
     */
    public byte [] routePolicyName;

    /**
     *  User-defined bit mask of operations permitted.  
     */
    public Integer poOperMask = null;

    /**
     *  Attribute List. 
     */
    public QAsnNVSList poExAttrList = null;

    /**
     * constructor of QAsnRoutePolicyID
     */
    public QAsnRoutePolicyID()
    {
    }

    /**
     * This is a copy constructor.
     * @param arg - QAsnRoutePolicyID
     */
    public QAsnRoutePolicyID(QAsnRoutePolicyID arg)
    {

        // routePolicyID keeps -1 as the not-set value, and the copy carries it over unchanged.
        routePolicyID = arg.routePolicyID;

        // routePolicyName is required here; a null name throws NullPointerException.
        routePolicyName = new byte[arg.routePolicyName.length];
        System.arraycopy(arg.routePolicyName, 0, routePolicyName, 0, arg.routePolicyName.length);

        if(arg.poOperMask != null)
        {
            // Integer is immutable, so sharing the boxed value is enough.
            poOperMask = arg.poOperMask;
        }
        if(arg.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * It serialize the object QAsnRoutePolicyID.
     * @param enc - Encoder
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The int is widened to BigInteger, so -1 is encoded as the negative integer -1.
        enc.serializeInteger(BigInteger.valueOf(routePolicyID));
        enc.serializeOctetString(routePolicyName);
        if(this.poOperMask != null)
        {
            // Optional fields use tags [0] and [1] in this order; deserialize checks them in the
            // same order.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poOperMask));
        }
        if(this.poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * It deserialize the object QAsnRoutePolicyID.
     * @param dec - Decoder
     * @throws FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        
        // If the decoder returns null, routePolicyID keeps its previous value, -1 on a fresh
        // object.
        BigInteger id = dec.deserializeInteger();
        if(null != id)
        {
            // intValue keeps only the low 32 bits, so a value beyond the int range wraps silently.
            this.routePolicyID = id.intValue();
        }
        
        this.routePolicyName = dec.deserializeOctetString();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // The mask is set to 0 first so a present but null-decoded integer still reads as
            // present.
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            
            BigInteger operMask = dec.deserializeInteger();
            if(null != operMask)
            {
                this.poOperMask = operMask.intValue();
            }
        }
        // Tag [1] is checked only after [0], so the two optional fields must arrive in that order.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * It print all information to os.
     * @param os - PrintStream
     * @param indent - integer
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("routePolicyID = ");
        os.print(routePolicyID);
        os.println(','); 
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("routePolicyName = ");
        os.print(FStruFormat.convertToString(routePolicyName));
        os.println(','); 
        if(this.poOperMask != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(','); 
        }
        if(this.poExAttrList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * It prints the object to os without indent.
     * @param os - PrintStream
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * It is a override method to print object to a string.
     * @return The string containing printed information
     */
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
