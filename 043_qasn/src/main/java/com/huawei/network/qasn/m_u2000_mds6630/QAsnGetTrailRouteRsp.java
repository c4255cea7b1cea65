/*
 * Carries the reply to a trail-route query: a result, the trail info list, and up to three
 * optional lists (trailMCAFiberList, cpTypeList and neTypeList). serialize writes the two required
 * members and then each optional list under tags (2, 0), (2, 1) and (2, 2), only when that list is
 * non-null. deserialize reads them back in the same order and creates an optional list only when
 * its tag is found present. print renders that structure as indented text, and toString captures
 * it as a string.
 */
package com.huawei.network.qasn.m_u2000_mds6630;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTrailRouteRsp
    implements FStruct
{
    /** Creates a new instance of GetTrailRouteRsp */
    public QAsnGetTrailRouteRsp()
    {
    }

    /**
     * Copies each member through its own copy constructor. An optional list is copied only when
     * arg has it, so an absent list stays absent in the copy.
     */
    public QAsnGetTrailRouteRsp(QAsnGetTrailRouteRsp arg)
    {
    result = new QAsnSingleReturn(arg.result);
    trailInfoList = new QAsnNetTrailInfoList(arg.trailInfoList);
    if (arg.trailMCAFiberList != null) trailMCAFiberList = new QAsnMCAFiberInfoList(arg.trailMCAFiberList);
    if (arg.cpTypeList != null) cpTypeList = new QAsnCPAndTypeList(arg.cpTypeList);
    if (arg.neTypeList != null) neTypeList = new QAsnNEAndTypeList(arg.neTypeList);
    }

    public void serialize(Encoder enc) throws FStruException 
    {
    int seq_nr = enc.serializeSequence();
    // result comes before trailInfoList, and deserialize expects the same order.
    result.serialize(enc);
    trailInfoList.serialize(enc);
    // A null optional list is skipped entirely, so its tag is never written and the reader treats
    // the list as absent.
    if (trailMCAFiberList != null) 
    {
        enc.setNextImplicit(enc.buildTag(2, 0));
        trailMCAFiberList.serialize(enc);
    }
    if (cpTypeList != null) 
    {
        enc.setNextImplicit(enc.buildTag(2, 1));
        cpTypeList.serialize(enc);
    }
    if (neTypeList != null) 
    {
        enc.setNextImplicit(enc.buildTag(2, 2));
        neTypeList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    trailInfoList.deserialize(dec);
    // A fresh list is created only when its tag is present, and setNextImplicit must precede
    // deserialize so the tagged element is matched.
    if (!dec.isNextOptional(dec.buildTag(2, 0))) 
    {
        trailMCAFiberList = new QAsnMCAFiberInfoList();
        dec.setNextImplicit(dec.buildTag(2, 0));
        trailMCAFiberList.deserialize(dec);
    }
    if (!dec.isNextOptional(dec.buildTag(2, 1))) 
    {
        cpTypeList = new QAsnCPAndTypeList();
        dec.setNextImplicit(dec.buildTag(2, 1));
        cpTypeList.deserialize(dec);
    }
    if (!dec.isNextOptional(dec.buildTag(2, 2))) 
    {
        neTypeList = new QAsnNEAndTypeList();
        dec.setNextImplicit(dec.buildTag(2, 2));
        neTypeList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
    int ii;

    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("result = ");result.print(os, indent + 2);os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("trailInfoList = ");trailInfoList.print(os, indent + 2);os.println(',');
    if (trailMCAFiberList != null) 
    {
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("trailMCAFiberList = ");trailMCAFiberList.print(os, indent + 2);os.println(',');
    }
    if (cpTypeList != null) 
    {
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("cpTypeList = ");cpTypeList.print(os, indent + 2);os.println(',');
    }
    if (neTypeList != null) 
    {
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // The final optional list ends its line without a comma.
        os.print("neTypeList = ");neTypeList.print(os, indent + 2);os.println();
    }
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
    }
    public void print(PrintStream os) {print(os, 0);} 
    public String toString() {ByteArrayOutputStream baos = new ByteArrayOutputStream();PrintStream ps = new PrintStream(baos);print(ps);ps.close();return baos.toString();}

    /**
     * The required members start as empty instances rather than null, while the optional lists
     * start null.
     */
    public QAsnSingleReturn result = new QAsnSingleReturn();
    public QAsnNetTrailInfoList trailInfoList = new QAsnNetTrailInfoList();
    public QAsnMCAFiberInfoList trailMCAFiberList = null;
    public QAsnCPAndTypeList cpTypeList = null;
    public QAsnNEAndTypeList neTypeList = null;

}
