/*
 * Holds a trail-route request keyed by a user ID and a list of trail UIDs, with three optional
 * filters, and encodes it as a tagged sequence. serialize and deserialize share one field order,
 * and the optional filters carry tags (2, 0) to (2, 2). Each filter is written or read only when
 * present. print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_u2000_mds6630;

import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTrailRouteReq implements FStruct
{
    /** Creates a new instance of GetTrailRouteReq */
    public QAsnGetTrailRouteReq()
    {
    }

    /**
     * Copies userID and rebuilds trailUIDList and queryMCATypeList through their copy
     * constructors. queryCPType and queryNEType share arg's Integer objects, which are immutable.
     */
    public QAsnGetTrailRouteReq(QAsnGetTrailRouteReq arg)
    {
    userID = arg.userID;
    trailUIDList = new QAsnStrList(arg.trailUIDList);
    if (arg.queryMCATypeList != null) queryMCATypeList = new QAsnTinyIntList(arg.queryMCATypeList);
    if (arg.queryCPType != null) queryCPType = arg.queryCPType;
    if (arg.queryNEType != null) queryNEType = arg.queryNEType;
    }

    public void serialize(Encoder enc) throws FStruException 
    {
    int seq_nr = enc.serializeSequence();
    // userID is sent as a BigInteger, so the default -1 is written when no ID was assigned.
    enc.serializeInteger(BigInteger.valueOf(userID));
    trailUIDList.serialize(enc);
    if (queryMCATypeList != null) 
    {
        enc.setNextImplicit(enc.buildTag(2, 0));
        queryMCATypeList.serialize(enc);
    }
    if (queryCPType != null) 
    {
        enc.setNextImplicit(enc.buildTag(2, 1));
        // Each boxed filter value is unboxed with intValue before encoding, and the tag set just
        // before applies to this integer.
        enc.serializeInteger(BigInteger.valueOf(queryCPType.intValue()));
    }
    if (queryNEType != null) 
    {
        enc.setNextImplicit(enc.buildTag(2, 2));
        enc.serializeInteger(BigInteger.valueOf(queryNEType.intValue()));
    }
    enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
    int seq_nr = dec.deserializeSequence();
    // A null result from the decoder leaves userID at its previous value, which is -1 on a new
    // instance. intValue keeps only the low 32 bits, so a wire value of 4294967301 (2^32 + 5)
    // becomes 5.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) userID = bi.intValue();
    trailUIDList.deserialize(dec);
    if (!dec.isNextOptional(dec.buildTag(2, 0))) 
    {
        queryMCATypeList = new QAsnTinyIntList();
        dec.setNextImplicit(dec.buildTag(2, 0));
        queryMCATypeList.deserialize(dec);
    }
    if (!dec.isNextOptional(dec.buildTag(2, 1))) 
    {
        // The field is first set to 0, so a present tag whose integer decodes to null still reads
        // as 0 rather than as absent.
        queryCPType = new Integer(0);
        dec.setNextImplicit(dec.buildTag(2, 1));
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) queryCPType = bi1.intValue();
    }
    if (!dec.isNextOptional(dec.buildTag(2, 2))) 
    {
        queryNEType = new Integer(0);
        dec.setNextImplicit(dec.buildTag(2, 2));
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) queryNEType = bi1.intValue();
    }
    dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
    int ii;

    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("userID = ");os.print(userID);os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("trailUIDList = ");trailUIDList.print(os, indent + 2);os.println(',');
    if (queryMCATypeList != null) 
    {
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("queryMCATypeList = ");queryMCATypeList.print(os, indent + 2);os.println(',');
    }
    if (queryCPType != null) 
    {
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("queryCPType = ");os.print(queryCPType.toString());os.println(',');
    }
    if (queryNEType != null) 
    {
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // queryNEType is the last field, so its line has no trailing comma.
        os.print("queryNEType = ");os.print(queryNEType.toString());os.println();
    }
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
    }
    public void print(PrintStream os) {print(os, 0);} 
    public String toString() {ByteArrayOutputStream baos = new ByteArrayOutputStream();PrintStream ps = new PrintStream(baos);print(ps);ps.close();return baos.toString();}

    /**
     * Starts at -1 and keeps that value unless it is assigned or decoded.
     */
    public int userID = -1;
    public QAsnStrList trailUIDList = new QAsnStrList();
    /**
     * null on this and the next two fields means the filter is omitted from the encoded sequence.
     */
    public QAsnTinyIntList queryMCATypeList = null;
    public Integer queryCPType = null;
    public Integer queryNEType = null;

}
