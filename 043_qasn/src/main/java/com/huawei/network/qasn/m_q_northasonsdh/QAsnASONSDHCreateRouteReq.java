/*
 * Carries the fields of a route creation request and converts them to and from the fstru encoding
 * as one SEQUENCE. The mandatory fields are an octet string sncID and four int fields, each sent
 * as a BigInteger integer. addInfo, includeRoute and excludeRoute are optional and count as absent
 * while null. serialize writes an optional field only when it is set, under its own implicit tag,
 * and deserialize checks the same tag at the same position before decoding it, so field order and
 * tags must match in both methods. print skips absent optional fields.
 */
package com.huawei.network.qasn.m_q_northasonsdh;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.qnmlasoncommon.QAsonRouteCons;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnASONSDHCreateRouteReq
        implements FStruct
{
    // attribute declaration
    public byte[] sncID;
    /**
     * The int fields start at -1 and keep that value unless assigned or decoded from a non-null
     * integer.
     */
    public int routeID = -1;
    public int priority = -1;
    public QAsnNVSList addInfo = null;
    public int userID = -1;
    public int routeType = -1;
    public QAsonRouteCons includeRoute = null;
    public QAsonRouteCons excludeRoute = null;

    // default constructor
    public QAsnASONSDHCreateRouteReq()
    {
    }

    // copy constructor
    public QAsnASONSDHCreateRouteReq(QAsnASONSDHCreateRouteReq arg)
    {
        // sncID gets a fresh array with the same bytes, so arg.sncID must not be null. The
        // optional members are copied only when present and stay null otherwise.
        sncID = new byte[arg.sncID.length];
        System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);
        this.routeID = arg.routeID;
        this.priority = arg.priority;
        if (arg.addInfo != null)
        {
            this.addInfo = new QAsnNVSList(arg.addInfo);
        }
        this.userID = arg.userID;
        this.routeType = arg.routeType;
        if (arg.includeRoute != null)
        {
            this.includeRoute = new QAsonRouteCons(arg.includeRoute);
        }
        if (arg.excludeRoute != null)
        {
            this.excludeRoute = new QAsonRouteCons(arg.excludeRoute);
        }
    }

    // serialize method
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeOctetString(sncID);
        enc.serializeInteger(java.math.BigInteger.valueOf((int)routeID));
        enc.serializeInteger(java.math.BigInteger.valueOf((int)priority));
        if (addInfo != null)
        {
            // The implicit tag is set right before addInfo is written so the encoder applies it to
            // addInfo's outer element. deserialize expects the same tag in this position.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            addInfo.serialize(enc);
        }
        enc.serializeInteger(java.math.BigInteger.valueOf((int)userID));
        enc.serializeInteger(java.math.BigInteger.valueOf((int)routeType));
        if (includeRoute != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            includeRoute.serialize(enc);
        }
        if (excludeRoute != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            excludeRoute.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    // deserialize method
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        this.sncID = dec.deserializeOctetString();
        java.math.BigInteger bi;
        bi = dec.deserializeInteger();
        // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5. A
        // null result leaves routeID as it was.
        if (null != bi) this.routeID = bi.intValue();
        bi = dec.deserializeInteger();
        if (null != bi) this.priority = bi.intValue();
        // addInfo is decoded only when isNextOptional returns false for its tag. Otherwise it is
        // left unchanged, which is null on a freshly built object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.addInfo = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            addInfo.deserialize(dec);
        }
        bi = dec.deserializeInteger();
        if (null != bi) this.userID = bi.intValue();
        bi = dec.deserializeInteger();
        if (null != bi) this.routeType = bi.intValue();
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            this.includeRoute = new QAsonRouteCons();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            includeRoute.deserialize(dec);
        }
        // The two route constraints are checked in the same order serialize writes them, tag (2,
        // 1) before (2, 2).
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            this.excludeRoute = new QAsonRouteCons();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            excludeRoute.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    // print method 
    public void print(PrintStream os, int indent)
    {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("sncID = ");
        os.print(FStruFormat.convertToString(sncID));
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("routeID = ");
        os.print(routeID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("priority = ");
        os.print(priority);
        os.println(',');

        // An absent addInfo produces no line at all, mirroring serialize, which writes nothing for
        // it.
        if (addInfo != null)
        {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("addInfo = ");
            addInfo.print(os, indent + 2);
            os.println(',');
        }

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("routeType = ");
        os.print(routeType);
        os.println(',');

        if (includeRoute != null)
        {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("includeRoute = ");
            includeRoute.print(os, indent + 2);
            os.println(',');
        }

        if (excludeRoute != null)
        {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("excludeRoute = ");
            excludeRoute.print(os, indent + 2);
            os.println();
        }

        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    // print method with default parameter
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    // toString method 
    public String toString()
    {
        // print fills a ByteArrayOutputStream, and closing the PrintStream flushes it before the
        // buffer is turned into a String with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
