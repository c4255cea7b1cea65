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
 * This is a class named QAsnRouteDetailInfo. This class contains some information about route path.
 */
public class QAsnRouteDetailInfo implements FStruct
{
    // aggregated IP
    public byte [] aggregatedIP;

    // mask len
    public BigInteger aggregatedPrefixLen;

    // next hop
    public byte [] nextHop;

    // vrf route distinguisher
    public byte [] vrfRD;

    // additional property list
    public QAsnNVSList poExAttrList = null;

    /**
     * constructor of QAsnRouteDetailInfo
     */
    public QAsnRouteDetailInfo()
    {
    }

    /**
     * constructor of QAsnRouteDetailInfo by self
     * @param arg - QAsnRouteDetailInfo
     */
    public QAsnRouteDetailInfo(QAsnRouteDetailInfo arg)
    {
        // The copy needs every required array set: a null aggregatedIP, nextHop or vrfRD here
        // throws NullPointerException.
        aggregatedIP = new byte[arg.aggregatedIP.length];
        System.arraycopy(arg.aggregatedIP, 0, aggregatedIP, 0, arg.aggregatedIP.length);

        // BigInteger is immutable, so sharing the reference is enough.
        aggregatedPrefixLen = arg.aggregatedPrefixLen;

        nextHop = new byte[arg.nextHop.length];
        System.arraycopy(arg.nextHop, 0, nextHop, 0, arg.nextHop.length);

        vrfRD = new byte[arg.vrfRD.length];
        System.arraycopy(arg.vrfRD, 0, vrfRD, 0, arg.vrfRD.length);

        // The optional list stays null when absent so serialize omits it rather than writing an
        // empty one.
        if(arg.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * It serialize the sequence object.
     * @param enc - Encoder
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // Field order must match deserialize exactly, because the decoder reads positionally
        // within the sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(aggregatedIP);
        enc.serializeInteger(aggregatedPrefixLen);
        enc.serializeOctetString(nextHop);
        enc.serializeOctetString(vrfRD);
        if(this.poExAttrList != null)
        {
            // The optional list is written under the context tag [0] so the decoder can tell
            // whether it is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * It deserialize the sequence object.
     * @param dec - Decoder
     * @throws FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        aggregatedIP = dec.deserializeOctetString();
        aggregatedPrefixLen = dec.deserializeInteger();
        nextHop = dec.deserializeOctetString();
        vrfRD = dec.deserializeOctetString();
        // The list is read only when the next element is not an absent tag [0]; it stays null
        // otherwise, mirroring serialize.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poExAttrList.deserialize(dec);
        }
        // Closes the sequence opened above; every field must be consumed before this point.
        dec.finishedBy(seq_nr);
    }

    /**
     * It print all object information to os.
     * @param os - PrintStream
     * @param indent - integer
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("aggregatedIP = ");
        os.print(FStruFormat.convertToString(aggregatedIP));
        os.println(','); 
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("aggregatedPrefixLen = ");
        // aggregatedPrefixLen must be set, or this call throws NullPointerException.
        os.print(aggregatedPrefixLen.toString());
        os.println(','); 
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("nextHop = ");
        os.print(FStruFormat.convertToString(nextHop));
        os.println(','); 
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("vrfRD = ");
        os.print(FStruFormat.convertToString(vrfRD));
        os.println(','); 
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
        // The output is built in memory so toString reuses the indented print layout.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
