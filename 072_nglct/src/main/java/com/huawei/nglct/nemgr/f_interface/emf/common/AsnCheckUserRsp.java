/*
 * Carries an integer result and two optional lists, tagged [0] and [1], as an ASN.1-style
 * SEQUENCE. The result is always encoded. Each list is encoded only when it is non-null, with its
 * implicit tag set just before its contents. Decoding mirrors that order, creating a list only
 * when the decoder finds its tag.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 *        AsnCheckUserRsp   ::= SEQUENCE
 *        {
 *           result                INTEGER,
 *           lstUserGroup          [0] AsnCheckUserRspSeqOf OPTIONAL,
 *           lstNameValueReserve   [1] AsnCheckUserRspSeqOf1 OPTIONAL
 *        }    
 * 
 */
@Deprecated
public class AsnCheckUserRsp implements FStruct
{
    public int result;
    public AsnCheckUserRspSeqOf lstUserGroup;
    public AsnCheckUserRspSeqOf1 lstNameValueReserve;

    /**
     * Both lists start null, which means absent for encoding and printing. result keeps its int
     * default of 0.
     */
    public AsnCheckUserRsp()
    {
        lstUserGroup = null;
        lstNameValueReserve = null;
    }

    /**
     * The int is copied by value. Each non-null list is rebuilt through its copy constructor, and
     * a null list stays null.
     */
    public AsnCheckUserRsp(AsnCheckUserRsp arg)
    {
        result = arg.result;
        lstUserGroup = arg.lstUserGroup == null ? null : new AsnCheckUserRspSeqOf(arg.lstUserGroup);
        lstNameValueReserve = arg.lstNameValueReserve == null ? null : new AsnCheckUserRspSeqOf1(arg.lstNameValueReserve);
    }

    /**
     * Order is fixed: result, then [0] lstUserGroup, then [1] lstNameValueReserve. deserialize
     * checks the tags in that same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        if (lstUserGroup != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            lstUserGroup.serialize(enc);
        }
        if (lstNameValueReserve != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            lstNameValueReserve.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeIntegerAsInt();
        // When the decoder reports the [0] element as absent, lstUserGroup keeps its current
        // value, which is null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            lstUserGroup = new AsnCheckUserRspSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            lstUserGroup.deserialize(dec);
        }
        // The same rule applies to the [1] list. Both lists may be present, one of them, or
        // neither.
        if (!dec.isNextOptional(Decoder.buildTag(2,1)))
        {
            lstNameValueReserve = new AsnCheckUserRspSeqOf1();
            dec.setNextImplicit(Decoder.buildTag(2,1));
            lstNameValueReserve.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The comma printed after the lstUserGroup block is emitted even when that list is absent. An
     * instance with both lists null therefore prints the result line followed by two comma lines.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnCheckUserRsp --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("result = ");
        os.print(result);
        os.println(',');
        if (lstUserGroup != null)
        {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("lstUserGroup = ");
            lstUserGroup.print(os, indent + 2);
        }
        os.println(',');
        if (lstNameValueReserve != null)
        {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("lstNameValueReserve = ");
            lstNameValueReserve.print(os, indent + 2);
        }
        os.println();
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os, 0);
    }


}
