/*
 * Holds one user group, an octet-string group name followed by its users in an
 * AsnGetNeUserGroupOneRetSeqOf, encoded as a SEQUENCE. Neither part is optional, so both are
 * always written and read in that order. neUserList starts as an empty list and is filled in place
 * by deserialize.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnGetNeUserGroupOneRet implements FStruct
{
    public AsnGetNeUserGroupOneRet() {}
    /**
     * arg.neUserGroup must be non-null, since its length is read for the new array. The bytes get
     * a fresh array, and the user list is rebuilt through its own copy constructor.
     */
    public AsnGetNeUserGroupOneRet(AsnGetNeUserGroupOneRet arg)
    {
        neUserGroup = new byte[arg.neUserGroup.length];
        System.arraycopy(arg.neUserGroup,0,neUserGroup,0,arg.neUserGroup.length);
        neUserList = new AsnGetNeUserGroupOneRetSeqOf(arg.neUserList);
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        final int seq_nr = enc.serializeSequence();
        // neUserGroup is written without a presence check, and it starts as null until it is
        // assigned or decoded.
        enc.serializeOctetString(neUserGroup);
        neUserList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        neUserGroup = dec.deserializeOctetString();
        // The user list decodes into its existing object, so entries already held stay in front of
        // the decoded ones.
        neUserList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os,int indent)
    {
        os.println("-- asn file name: AsnGetNeUserGroupOneRet --");
        os.println("-- asn file name: AsnGetNeUserGroupOneRet --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("neUserGroup = ");
        // IOException from FormatedOutputStream is replaced by placeholder text, so print goes on
        // to neUserList.
        try { (new FormatedOutputStream(os)).write(neUserGroup); }
        catch (IOException ex) { os.print("( unprintable OCTET STRING value )"); }
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("neUserList = "); neUserList.print(os,indent+2);
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    @Override
    public void print(final PrintStream os)
    {
        this.print(os,0);
    }

    public byte[] neUserGroup;
    /**
     * Starts empty so deserialize and print have an object to work on; setting it to null would
     * make them throw NullPointerException.
     */
    public AsnGetNeUserGroupOneRetSeqOf neUserList = new AsnGetNeUserGroupOneRetSeqOf();
}
