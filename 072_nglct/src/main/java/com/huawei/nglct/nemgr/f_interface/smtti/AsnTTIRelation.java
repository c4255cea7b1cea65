/*
 * Links a source and a sink AsnTTIValue through an integer relation, with an optional AsnNVSList
 * of extra attributes. serialize writes the source value, the sink value and the relation inside
 * one sequence, then the list under an implicit tag built from (2, 0) when the list is non-null.
 * deserialize reads the fields in that same order and decodes the list only when isNextOptional
 * returns false. print lists source, sink and relation, then the list only if it is present.
 */
package com.huawei.nglct.nemgr.f_interface.smtti;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@ Deprecated
public class AsnTTIRelation
        implements FStruct
{
    public AsnTTIRelation() {
    }

    // Both values are copied through their own copy constructor and the immutable relation is
    // shared. The list is copied only when it is non-null, so the copy encodes the same optional
    // element.
    public AsnTTIRelation(AsnTTIRelation arg) {
        srcTTIValue   = new AsnTTIValue(arg.srcTTIValue);
        
        snkTTIValue   = new AsnTTIValue(arg.snkTTIValue);
        
        relation      = arg.relation;
        
        exAttribList  = arg.exAttribList == null ? null : new AsnNVSList(arg.exAttribList);
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        final int seq_nr = enc.serializeSequence();

        srcTTIValue.serialize(enc);

        snkTTIValue.serialize(enc);

        enc.serializeInteger(relation);

        // A null list leaves the element out. setNextImplicit is called immediately before the
        // list's serialize so that the tag applies to that element.
        if (exAttribList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            exAttribList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    } // serialize

    public void deserialize(Decoder dec)
            throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();

        srcTTIValue.deserialize(dec);

        snkTTIValue.deserialize(dec);

        relation = dec.deserializeInteger();

        // The list is decoded only when isNextOptional returns false. Otherwise the field keeps
        // its value, which is null on a newly built object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            exAttribList = new AsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            exAttribList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
        os.print("srcTTIValue = ");
        srcTTIValue.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
        os.print("snkTTIValue = ");
        snkTTIValue.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
        os.print("relation = ");
        // relation is printed with toString, so it must be set before print is called.
        os.print(relation.toString());
        os.println(',');

        {
            if (exAttribList != null)
            {
                for (int ii = 0; ii < (indent + 2); ++ii)
                    os.print(' ');
                os.print("exAttribList = ");
                exAttribList.print(os, indent + 2);
            }
        }

        os.println();
        for (int ii = 0; ii < indent; ++ii)
                os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public AsnTTIValue     srcTTIValue = new AsnTTIValue();    // AsnTTIValue

    public AsnTTIValue     snkTTIValue = new AsnTTIValue();    // AsnTTIValue

    // Null until assigned or read by deserialize.
    public BigInteger            relation;    // INTEGER

    public AsnNVSList           exAttribList = null; // OPTIONAL
}; // class AsnTTIRelation
