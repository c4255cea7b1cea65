/*
 * Carries a user id with a default of -1, an optional error, and a condition list as an
 * ASN.1-style SEQUENCE. The id is encoded under implicit tag [0] only when it differs from -1, and
 * the error under [1] only when it is non-null. The condition list is always encoded last.
 * Decoding follows the same order, leaving the default or null in place when a tagged element is
 * missing.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 *        AsnCltToSvrAlarmShieldAttributeStruct     ::= SEQUENCE
 *        {
 *           lUserID        [0] INTEGER DEFAULT (-1),
 *           errorCode      [1] AsniFMSError OPTIONAL,
 *           condList       AsnCltToSvrAlarmShieldAttributeStructSeqOf 
 *        }    
 * 
 */
@Deprecated
public class AsnCltToSvrAlarmShieldAttributeStruct implements FStruct
{
    /**
     * -1 stands for "not set": serialize omits it and print skips it.
     */
    public int lUserID;
    public AsniFMSError errorCode;
    public AsnCltToSvrAlarmShieldAttributeStructSeqOf condList;

    /**
     * These defaults match what deserialize leaves when the optional elements are missing, so a
     * decoded message without [0] reports -1.
     */
    public AsnCltToSvrAlarmShieldAttributeStruct()
    {
        lUserID = -1;
        errorCode = null;
        condList = new AsnCltToSvrAlarmShieldAttributeStructSeqOf();
    }

    /**
     * Like the optional fields in the other types, errorCode is copied only when it is not null,
     * so a copy of an instance whose errorCode is null also has a null errorCode.
     */
    public AsnCltToSvrAlarmShieldAttributeStruct(AsnCltToSvrAlarmShieldAttributeStruct arg)
    {
        lUserID = arg.lUserID;
        errorCode = (arg.errorCode == null) ? null : new AsniFMSError(arg.errorCode);
        condList = new AsnCltToSvrAlarmShieldAttributeStructSeqOf(arg.condList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // For example, lUserID 5 is written under tag [0], while -1 writes nothing and the decoder
        // falls back to the constructor's -1. An explicit -1 therefore cannot be told apart from
        // "not sent".
        if (lUserID != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(lUserID);
        }
        if (errorCode != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            errorCode.serialize(enc);
        }
        condList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // If [0] is missing, lUserID is not touched, so decoding into a reused instance keeps its
        // previous id rather than resetting it to -1.
        if (!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            lUserID = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,1)))
        {
            errorCode = new AsniFMSError();
            dec.setNextImplicit(Decoder.buildTag(2,1));
            errorCode.deserialize(dec);
        }
        // condList is required and comes after the two optional elements. It is decoded into the
        // list the constructor created, appending to any elements it already holds.
        condList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Hidden fields still leave their trailing comma line. With the default id and no error, the
     * output shows two comma-only lines before condList.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnCltToSvrAlarmShieldAttributeStruct --");
        os.println("{ -- SEQUENCE --");
        int ii;
        if (lUserID != -1)
        {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("lUserID = ");
            os.print(lUserID);
        }
        os.println(',');
        if (errorCode != null)
        {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("errorCode = ");
            errorCode.print(os, indent + 2);
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("condList = ");
        condList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os, 0);
    }


}
