/*
 * Groups a required QAsnUniResID key and QAsnTunnelSelectionList with two optional parts, an
 * operation result and an extra attribute list. It encodes and decodes them as one SEQUENCE in
 * that fixed order. Each optional part has its own implicit tag, (2,0) and (2,1), so the decoder
 * can tell which one is present when the other is left out. print and toString give the readable
 * form.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTunnelSelectionList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetVrfBindingTunnel implements FStruct
{
    public
    QAsnUniResID vrfKey = new QAsnUniResID();

    public
    QAsnTunnelSelectionList tnlPolicyList = new QAsnTunnelSelectionList();

    /**
     * Either optional field may be null, and a null field is neither encoded nor printed.
     */
    public QAsnSingleReturn poOperResult = null;
    public QAsnNVSList poExAttrList = null;

    public
    QAsnGetVrfBindingTunnel()
    {
    }

    /**
     * The required parts are rebuilt through their copy constructors. Optional fields are copied
     * only when set in arg, so a null stays null in the copy.
     */
    public
    QAsnGetVrfBindingTunnel(QAsnGetVrfBindingTunnel arg)
    {
       vrfKey = new QAsnUniResID(arg.vrfKey);

       tnlPolicyList = new QAsnTunnelSelectionList(arg.tnlPolicyList);

       if((arg.poOperResult != null))
       {
          poOperResult = new QAsnSingleReturn(arg.poOperResult);
       }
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

        tnlPolicyList.serialize(enc);

        if( poOperResult != null )
        {
            // Each optional field keeps its own tag, (2,0) here and (2,1) below, matching the
            // checks in deserialize; changing the tag on one side only breaks decoding.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            poOperResult.serialize(enc);
        }

        if( poExAttrList != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // Decodes into the vrfKey and tnlPolicyList objects created with this object, not into new
        // ones.
        vrfKey.deserialize(dec);

        tnlPolicyList.deserialize(dec);

        // Optional checks run in the same order serialize wrote the fields. A field found absent
        // keeps its previous value instead of being set to null.
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poOperResult.deserialize(dec);
        }

        if(!dec.isNextOptional(Decoder.buildTag(2,1)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,1));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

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
        os.print("tnlPolicyList = ");
        tnlPolicyList.print(os,indent+2);
        os.println(',');

        // When both optional fields are null, only vrfKey and tnlPolicyList are printed, each
        // followed by a comma, and then the closing brace.
        if( poOperResult != null )
        {
            for(int ii=0; ii<(indent+2); ii++)
            { os.print(' ');}
            os.print("poOperResult = ");
            poOperResult.print(os,indent+2);
            os.println(',');
        }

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
     * Returns the print output at indent 0, built in memory and decoded with the platform default
     * charset.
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
