/*
 * A reset request: a SEQUENCE of a user number, a monitored object ID, a reset type and an event
 * list, all mandatory. Encoding and decoding follow the same fixed field order (userID, moID,
 * rmonResetType, rmonEventList), which is the wire layout. The two integers go through the Encoder
 * or Decoder directly, while the two nested structures encode themselves into the same stream.
 * print writes one labelled line per field, with nested values indented two more spaces.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN name    :AsnRMONResetReq<p>
 *
 *  Attribute name   : userID
 *  Attribute name   : moID
 *  Attribute name   : rmonResetType
 *  Attribute name   : rmonEventList
 */
@Deprecated
public class AsnRMONResetReq implements FStruct
{
    /**
     *   *  name   : userID
     *   *  need to set: mandatory
     */
    public int userID;
    /**
     *   *  name   : moID
     *   *  need to set: mandatory
     */
    public AsnRMONMonObjID moID = new AsnRMONMonObjID();
    /**
     *   *  name   : rmonResetType
     *   *  need to set: mandatory
     */
    public int rmonResetType;
    /**
     *   *  name   : rmonEventList
     *   *  need to set: mandatory
     */
    public AsnPfmRMONEventList rmonEventList = new AsnPfmRMONEventList();

    /**
     * Initializes a AsnRMONResetReq.
     */
    public AsnRMONResetReq()
    {
    }

    /**
     * Initializes a AsnRMONResetReq.
     * 
     * @param arg the AsnRMONResetReq to copy.
     */
    public AsnRMONResetReq(AsnRMONResetReq arg)
    {
        userID = arg.userID;
        // moID and rmonEventList are replaced with new objects built from arg's, so reassigning
        // parts of the copy leaves arg's wrappers untouched. The two ints are copied by value.
        moID = new AsnRMONMonObjID(arg.moID);
        rmonResetType = arg.rmonResetType;
        rmonEventList = new AsnPfmRMONEventList(arg.rmonEventList);
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        moID.serialize(enc);
        enc.serializeInteger(rmonResetType);
        rmonEventList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        // Nested parts decode into the objects the fields already hold, not into fresh ones.
        moID.deserialize(dec);
        rmonResetType = dec.deserializeIntegerAsInt();
        rmonEventList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnRMONResetReq --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < (indent + 2);ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for(int ii = 0; ii < (indent + 2);ii++)
            os.print(' ');
        os.print("moID = ");
        moID.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < (indent + 2);ii++)
            os.print(' ');
        os.print("rmonResetType = ");
        os.print(rmonResetType);
        os.println(',');
        for(int ii = 0; ii < (indent + 2);ii++)
            os.print(' ');
        os.print("rmonEventList = ");
        rmonEventList.print(os, indent + 2);
        // Only the last field ends without a comma. Every earlier field is followed by a comma
        // line.
        os.println();
        for(int ii = 0; ii < indent;ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
