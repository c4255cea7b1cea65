/*
 * Pairs a create-node request with an optional list of resource requests and encodes, decodes and
 * prints them as one SEQUENCE. aNode is always present and comes first. oResReqLst is written
 * under implicit tag (2, 0) only when it is non-null, and on decode it is built only when that
 * tagged element is present.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmsIfCreateFrame implements FStruct
{
    /**
     * Starts non-null so that deserialize can fill it in place and so that serialize and print can
     * call it without a null check.
     */
    public AsnEmsIfCreateNodeReq aNode = new AsnEmsIfCreateNodeReq();

    public AsnEmsIfCreateFrameSeqOf oResReqLst = null;

    public AsnEmsIfCreateFrame()
    {
    }

    /**
     * Deep copy. An absent arg.oResReqLst stays absent in the copy.
     */
    public AsnEmsIfCreateFrame(AsnEmsIfCreateFrame arg)
    {
        aNode = new AsnEmsIfCreateNodeReq(arg.aNode);
        oResReqLst = (arg.oResReqLst == null) ? null : new AsnEmsIfCreateFrameSeqOf(arg.oResReqLst);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        aNode.serialize(enc);
        if (oResReqLst != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            oResReqLst.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        aNode.deserialize(dec);
        // aNode must be read before this check, because serialize writes it first and the optional
        // list only after it.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            oResReqLst = new AsnEmsIfCreateFrameSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            oResReqLst.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("-- asn file name: AsnEmsIfCreateFrame --");
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("aNode = ");
        aNode.print(os, indent + 2);
        os.println(',');
        // With no list the dump ends after the aNode line, which still ends with a comma.
        if (oResReqLst != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("oResReqLst = ");
            oResReqLst.print(os, indent + 2);
        }
        os.println();
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
}
