/*
 * Carries a user id and one link record, encoding and decoding them as a two-element SEQUENCE in
 * that order and printing them as indented text. Both elements are mandatory and carry no optional
 * tags, so serialize and deserialize need no presence checks.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmsIfCreateLinkReq implements FStruct
{

    public int iUserID;

    /**
     * Created up front so that deserialize fills this instance in place; the copy constructor
     * replaces it with a new AsnLinkTab built from arg's.
     */
    public AsnLinkTab oLink = new AsnLinkTab();

    public AsnEmsIfCreateLinkReq()
    {
    }

    public AsnEmsIfCreateLinkReq(AsnEmsIfCreateLinkReq arg)
    {
        iUserID = arg.iUserID;
        oLink = new AsnLinkTab(arg.oLink);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        oLink.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeIntegerAsInt();
        oLink.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("-- asn file name: AsnEmsIfCreateLinkReq --");
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("oLink = ");
        oLink.print(os, indent + 2);
        // oLink is the last field, so its line ends with a newline and no comma.
        os.println();
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
}
