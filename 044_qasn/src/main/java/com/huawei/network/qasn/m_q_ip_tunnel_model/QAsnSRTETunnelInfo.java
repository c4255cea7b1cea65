/*
 * Bundles four mandatory parts (QAsnTunnelBase, QAsnMplsTeAttr, QAsnSRTETeAttr and QAsnBackupAttr)
 * with three optional values, and converts the whole to and from an fstru SEQUENCE. The mandatory
 * parts are written and read in fixed order, each by its own serialize or deserialize. The
 * optional ones follow under implicit tags 0, 1 and 2; they are written only when non-null and
 * read only when isNextOptional shows the tag is next. print and toString give an indented text
 * form in the same order.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSRTETunnelInfo implements FStruct
{
    public QAsnTunnelBase oTunnelBase = new QAsnTunnelBase();
    public QAsnMplsTeAttr oMplsTeAttr = new QAsnMplsTeAttr();
    public QAsnSRTETeAttr oSRTeAttr = new QAsnSRTETeAttr();
    public QAsnBackupAttr oTunnelBackup = new QAsnBackupAttr();
    /**
     * Unlike the other o-prefixed fields this one starts as null, and every method treats it as
     * the optional tag-0 part.
     */
    public QAsnComRouteGroupInfo oComRouteGroup = null;
    public Integer poOperMask = null;
    public QAsnNVSList poAttrNVSList = null;

    public QAsnSRTETunnelInfo()
    {
        super();
    }

    /**
     * Each mandatory part, and each optional structure present in arg, is copied through its
     * type's copy constructor; poOperMask shares arg's immutable Integer.
     */
    public QAsnSRTETunnelInfo(QAsnSRTETunnelInfo arg)
    {
        super();
        this.oTunnelBase = new QAsnTunnelBase(arg.oTunnelBase);
        this.oMplsTeAttr = new QAsnMplsTeAttr(arg.oMplsTeAttr);
        this.oSRTeAttr = new QAsnSRTETeAttr(arg.oSRTeAttr);
        this.oTunnelBackup = new QAsnBackupAttr(arg.oTunnelBackup);
        if (arg.oComRouteGroup != null) this.oComRouteGroup = new QAsnComRouteGroupInfo(arg.oComRouteGroup);
        if (arg.poOperMask != null) this.poOperMask = arg.poOperMask;
        if (arg.poAttrNVSList != null) this.poAttrNVSList = new QAsnNVSList(arg.poAttrNVSList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.oTunnelBase.serialize(enc);
        this.oMplsTeAttr.serialize(enc);
        this.oSRTeAttr.serialize(enc);
        this.oTunnelBackup.serialize(enc);
        // Tags 0, 1 and 2 follow the order deserialize tests them in after the four mandatory
        // parts, so changing one side means changing the other.
        if (this.oComRouteGroup != null) { enc.setNextImplicit(Encoder.buildTag(2, 0)); this.oComRouteGroup.serialize(enc); }
        if (this.poOperMask != null) { enc.setNextImplicit(Encoder.buildTag(2, 1)); enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue())); }
        if (this.poAttrNVSList != null) { enc.setNextImplicit(Encoder.buildTag(2, 2)); this.poAttrNVSList.serialize(enc); }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Fills the mandatory objects in place; they are non-null both in fresh instances and in
        // copies.
        this.oTunnelBase.deserialize(dec);
        this.oMplsTeAttr.deserialize(dec);
        this.oSRTeAttr.deserialize(dec);
        this.oTunnelBackup.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.oComRouteGroup = new QAsnComRouteGroupInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.oComRouteGroup.deserialize(dec);
        }
        // A present tag-1 element sets the mask to 0 first, so it stays 0 if the decoder returns
        // no integer.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger operMask = dec.deserializeInteger();
            if (null != operMask){
                this.poOperMask = operMask.intValue();
            }
        }
        // The attribute list is allocated empty and filled by its own deserialize only when tag 2
        // is next; otherwise it stays null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            this.poAttrNVSList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poAttrNVSList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("oTunnelBase = ");
        this.oTunnelBase.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("oMplsTeAttr = ");
        this.oMplsTeAttr.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("oSRTeAttr = ");
        this.oSRTeAttr.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("oTunnelBackup = ");
        this.oTunnelBackup.print(os, indent + 2);
        os.println(',');

        if (this.oComRouteGroup != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("oComRouteGroup = ");
            this.oComRouteGroup.print(os, indent + 2);
            os.println(',');
        }

        if (this.poOperMask != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println(',');
        }

        if (this.poAttrNVSList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poAttrNVSList = ");
            this.poAttrNVSList.print(os, indent + 2);
            // poAttrNVSList is the last possible field, so no comma follows it.
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
