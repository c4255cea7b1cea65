/*
 * Holds one route policy: an integer neID, an octet-string name, a list of QAsnRoutePolicyNode
 * entries and three optional integers, all encoded as one sequence. serialize writes them in
 * declaration order. Each optional Integer is written only when non-null, preceded by implicit tag
 * 0, 1 or 2. deserialize reads in the same order and checks the same tags to decide which
 * optionals are present, so order and tags must stay matched on both sides. print renders the
 * fields in that order, with the node list nested deeper, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnRoutePolicy implements FStruct
{
    /** [-1]:VOID, [0..]:int */
    public int neID = -1;
    /* The optional poVrID. Can be null. */
    public Integer poVrID = null;
    
    /**
     * Required name bytes. This starts null, and the copy constructor throws NullPointerException
     * if the source's value is still null.
     */
    public byte[] routePolicyName;
    public QAsnRoutePolicyNodeList routePolicyNodelst = new QAsnRoutePolicyNodeList();
    
    /* The optional routePolicyID. Can be null. */
    public Integer routePolicyID = null;
    /* The optional poOperBit. Can be null. */
    public Integer poOperBit = null;

    public QAsnRoutePolicy()
    {
    }
    /**
     * The name bytes go into a new array and the node list container is new, but that list holds
     * the same QAsnRoutePolicyNode objects as arg's list. Optional Integers are immutable, so
     * sharing them is enough.
     */
    public QAsnRoutePolicy(QAsnRoutePolicy arg)
    {
        this.neID = arg.neID;
        if (arg.poVrID != null) {
            this.poVrID = arg.poVrID;
        }
        this.routePolicyName = new byte[arg.routePolicyName.length];  System.arraycopy(arg.routePolicyName, 0, this.routePolicyName, 0, arg.routePolicyName.length);
        this.routePolicyNodelst =  new QAsnRoutePolicyNodeList(arg.routePolicyNodelst);
        if (arg.routePolicyID != null) {
            this.routePolicyID = arg.routePolicyID;
        }
        if (arg.poOperBit != null) {
            this.poOperBit = arg.poOperBit;
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // neID is always written, including the -1 default that the field comment marks as VOID.
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        if (this.poVrID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poVrID.intValue()));
        }
        enc.serializeOctetString( this.routePolicyName);
        this.routePolicyNodelst.serialize(enc);
        if (this.routePolicyID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.routePolicyID.intValue()));
        }
        if (this.poOperBit != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(this.poOperBit.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves neID at its current value, which is -1 on a fresh object.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.neID = bi.intValue();
        }

        // try for optional field poVrID
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poVrID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                this.poVrID = bi1.intValue();
            }
        }

        this.routePolicyName = dec.deserializeOctetString();

        // The node list appends what it reads, so deserialize expects a fresh object; otherwise
        // the old nodes stay ahead of the decoded ones.
        this.routePolicyNodelst.deserialize(dec);

        // try for optional field routePolicyID
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.routePolicyID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                this.routePolicyID = bi1.intValue();
            }
        }

        // try for optional field poOperBit
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.poOperBit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                this.poOperBit = bi1.intValue();
            }
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- " + "SEQUENCE" + " --");

        for (int ii=0; ii < indent+2; ii++) os.print(' ');
        os.print("neID = ");
        os.print( this.neID);
        os.println(',');

        if (this.poVrID != null) {
            for (int ii=0; ii < indent+2; ii++) os.print(' ');
            os.print("poVrID = ");
            os.print(this.poVrID.toString());
            os.println(',');
        }

        for (int ii=0; ii < indent+2; ii++) os.print(' ');
        os.print("routePolicyName = ");
        os.print(FStruFormat.convertToString(this.routePolicyName));
        os.println(',');

        for (int ii=0; ii < indent+2; ii++) os.print(' ');
        os.print("routePolicyNodelst = ");
        // The nested list prints at indent + 2. For example, at indent 0 this sequence's fields
        // sit at 2 spaces and the node entries at 4.
        this.routePolicyNodelst.print (os, indent + 2);
        os.println(',');

        if (this.routePolicyID != null) {
            for (int ii=0; ii < indent+2; ii++) os.print(' ');
            os.print("routePolicyID = ");
            os.print(this.routePolicyID.toString());
            os.println(',');
        }

        // Every field line ends with a comma except poOperBit's. When poOperBit is null, the last
        // printed field keeps its comma before the closing brace.
        if (this.poOperBit != null) {
            for (int ii=0; ii < indent+2; ii++) os.print(' ');
            os.print("poOperBit = ");
            os.print(this.poOperBit.toString());
            os.println();
        }
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // The output of print is collected in memory and turned into a String with the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
