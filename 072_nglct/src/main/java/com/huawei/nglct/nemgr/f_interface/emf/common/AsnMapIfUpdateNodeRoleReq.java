/*
 * Holds one request to change a node's roles, converts it to and from an encoded sequence through
 * the Encoder or Decoder it is given, and prints it as indented text. serialize and deserialize
 * walk the fields in the same fixed order: user ID, parent submap ID, node ID, view ID, then the
 * role list. The two methods must stay in step, because fields are read back in the order they
 * were written. Only the role list is optional; the three byte arrays are written unconditionally.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * <ul>
 * <li>Description: Request structure for updating node roles</li>
 * </ul>
 */
@Deprecated
@SuppressWarnings({ "unused", "PMD.AvoidThrowingRawExceptionTypes", "PMD.AvoidCatchingThrowable", "PMD.AssignmentInOperand" })
public class AsnMapIfUpdateNodeRoleReq implements FStruct
{

    public int iUserID;

    public byte[] strParentSubmapID;

    public byte[] strNodeID;

    // ViewID
    public byte[] iViewID;

    // Role list
    public ASNULList oRoleLst = null;

    // Leaves every byte array and oRoleLst null, so the arrays need values before serialize, which
    // writes them without a check.
    public AsnMapIfUpdateNodeRoleReq()
    {
        // NONE
    }

    // Copy constructor
    public AsnMapIfUpdateNodeRoleReq(AsnMapIfUpdateNodeRoleReq arg)
    {
        // Arrays are copied element by element; the argument's three byte arrays
        // must be non-null or this throws NullPointerException.
        this.iUserID = arg.iUserID;

        this.strParentSubmapID = new byte[arg.strParentSubmapID.length];
        System.arraycopy(arg.strParentSubmapID, 0, this.strParentSubmapID, 0, arg.strParentSubmapID.length);

        this.strNodeID = new byte[arg.strNodeID.length];
        System.arraycopy(arg.strNodeID, 0, this.strNodeID, 0, arg.strNodeID.length);

        this.iViewID = new byte[arg.iViewID.length];
        System.arraycopy(arg.iViewID, 0, this.iViewID, 0, arg.iViewID.length);

        // A null oRoleLst in the argument is kept as null here.
        this.oRoleLst = arg.oRoleLst == null ? null : new ASNULList(arg.oRoleLst);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // Opens the enclosing sequence; the returned marker goes back to finishedBy after the last
        // field, so every field must be encoded between these two calls.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iUserID);
        enc.serializeOctetString(this.strParentSubmapID);
        enc.serializeOctetString(this.strNodeID);
        enc.serializeOctetString(this.iViewID);
        // A null role list is left out of the encoding entirely, which is the case deserialize
        // detects with isNextOptional.
        if (this.oRoleLst != null)
        {
            this.oRoleLst.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.iUserID = dec.deserializeIntegerAsInt();
        this.strParentSubmapID = dec.deserializeOctetString();
        this.strNodeID = dec.deserializeOctetString();
        this.iViewID = dec.deserializeOctetString();
        // A false answer for the tag built from (0, 16) means the role list is present, so a fresh
        // list is created and filled; when it is absent, oRoleLst is not touched and keeps its
        // earlier value, null on a new object.
        if (dec.isNextOptional(Decoder.buildTag(0, 16)) == false)
        {
            this.oRoleLst = new ASNULList();
            this.oRoleLst.deserialize(dec);
        }
        // Closes the sequence with the marker from deserializeSequence.
        dec.finishedBy(seq_nr);
    }

    // Prints a header line and an opening brace, then each field on its own line, indented by
    // indent + 2 and ended with a comma, then the closing brace indented by indent; with indent 0
    // the fields start two spaces in.
    public void print(PrintStream os, int indent)
    {
        int i;
        os.println("-- asn file name: AsnMapIfUpdateNodeRoleReq --");
        os.println("{ -- SEQUENCE --");
        for (i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(this.iUserID);
        os.println(',');
        for (i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("strParentSubmapID = ");
        // Octet strings are written through FormatedOutputStream; if that write throws
        // IOException, a placeholder text is printed instead and output continues with the next
        // field.
        try
        {
            new FormatedOutputStream(os).write(this.strParentSubmapID);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("strNodeID = ");
        try
        {
            new FormatedOutputStream(os).write(this.strNodeID);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("iViewID = ");
        try
        {
            new FormatedOutputStream(os).write(this.iViewID);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        // The role list line appears only when the list is set, and its nested dump uses indent +
        // 2 so its fields sit two spaces deeper.
        if (this.oRoleLst != null)
        {
            for (i = 0; i < indent + 2; i++)
            {
                os.print(' ');
            }
            os.print("oRoleLst = ");
            this.oRoleLst.print(os, indent + 2);
        }
        os.println();
        for (i = 0; i < indent; i++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    // Top-level dump with no outer indentation.
    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

}
