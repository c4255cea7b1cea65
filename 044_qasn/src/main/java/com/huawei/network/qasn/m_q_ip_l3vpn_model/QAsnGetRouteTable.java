/*
 * Bundles a QAsnUniResID key, a list of route conditions and an optional QAsnNVSList into one
 * SEQUENCE. It encodes or decodes them by handing each part to that part's own serialize or
 * deserialize. The key and the condition list start as empty objects, and only the extra attribute
 * list may be null. The order is key, conditions, then the tagged optional list, and both
 * directions rely on that order.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetRouteTable implements FStruct
{
    public
    QAsnUniResID vrfKey = new QAsnUniResID();

    public
    QAsnGetRouteConditionList conditionList = new QAsnGetRouteConditionList();

    public QAsnNVSList poExAttrList = null;

    public
    QAsnGetRouteTable()
    {
    }

    /**
     * The key and the condition list are rebuilt through their own copy constructors. The
     * condition list copy keeps the same condition objects, so those are shared with arg.
     */
    public
    QAsnGetRouteTable(QAsnGetRouteTable arg)
    {
       vrfKey = new QAsnUniResID(arg.vrfKey);

       conditionList = new QAsnGetRouteConditionList(arg.conditionList);

       if((arg.poExAttrList != null))
       {
          poExAttrList = new QAsnNVSList(arg.poExAttrList);
       }
    }

    public void serialize(Encoder enc)
    throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        vrfKey.serialize(enc);

        conditionList.serialize(enc);

        // When poExAttrList is null it is simply omitted, which the decoder detects through the
        // (2,0) tag check.
        if( poExAttrList != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // Decoding fills the vrfKey and conditionList objects that already exist. The condition
        // list appends, so decoding twice into one object accumulates conditions.
        vrfKey.deserialize(dec);

        conditionList.deserialize(dec);

        // If the tagged list is absent, poExAttrList is left unchanged rather than reset to null.
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Nested parts are printed at indent+2, so their closing braces line up under this object's
     * field names.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii<(indent+2); ii++)
        { os.print(' ');}
        os.print("vrfKey = ");
        vrfKey.print(os,indent+2);
        os.println(',');

        for(int ii=0; ii<(indent+2); ii++)
        { os.print(' ');}
        os.print("conditionList = ");
        conditionList.print(os,indent+2);
        os.println(',');

        if( poExAttrList != null )
        {
            for(int ii=0; ii<(indent+2); ii++)
            { os.print(' ');}
            os.print("poExAttrList = ");
            poExAttrList.print(os,indent+2);
            os.println();
        }

        for(int ii=0; ii<indent; ii++)
        {os.print(' ');}
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    { print(os, 0); }

    /**
     * Captures print output at indent 0 in a memory buffer and returns it as a string in the
     * platform default charset.
     */
    public String toString()
    {
          java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
          java.io.PrintStream ps = new java.io.PrintStream(baos);
          print(ps);
          ps.close();
          return baos.toString();
    }
}
