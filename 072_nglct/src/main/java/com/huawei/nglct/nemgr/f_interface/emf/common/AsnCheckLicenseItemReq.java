/*
 * Carries a license item, a check method and an integer value as one ASN.1-style SEQUENCE.
 * serialize writes the three members in declaration order inside an opened sequence, and
 * deserialize reads them back in that same order. print renders them as an indented block for
 * logs.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 *        AsnCheckLicenseItemReq   ::= SEQUENCE
 *        {
 *           item          AsnLicenseItem,
 *           checkMethod   AsnLicenseItemCheckMethod,
 *           value         INTEGER 
 *        }    
 * 
 */
@Deprecated
public class AsnCheckLicenseItemReq implements FStruct
{
    public AsnLicenseItem item;
    public AsnLicenseItemCheckMethod checkMethod;
    public int value;

    /**
     * value is not set here, so a new instance holds 0 until it is assigned or decoded.
     */
    public AsnCheckLicenseItemReq()
    {
        item = new AsnLicenseItem();
        checkMethod = new AsnLicenseItemCheckMethod();
    }

    /**
     * The two object members are rebuilt through their copy constructors, and the int is copied by
     * value.
     */
    public AsnCheckLicenseItemReq(AsnCheckLicenseItemReq arg)
    {
        item = new AsnLicenseItem(arg.item);
        checkMethod = new AsnLicenseItemCheckMethod(arg.checkMethod);
        value = arg.value;
    }

    /**
     * item, checkMethod and value must stay in this order, because deserialize reads positionally:
     * item, then method, then integer.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        item.serialize(enc);
        checkMethod.serialize(enc);
        enc.serializeInteger(value);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        item.deserialize(dec);
        checkMethod.deserialize(dec);
        // The integer is read straight into an int field. Its width therefore depends on what
        // deserializeIntegerAsInt accepts.
        value = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line at indent + 2, with a comma after every field but the last.
     * For indent 0 the value line reads "  value = 7" when value is 7.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnCheckLicenseItemReq --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("item = ");
        item.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("checkMethod = ");
        checkMethod.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("value = ");
        os.print(value);
        os.println();
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os, 0);
    }


}
