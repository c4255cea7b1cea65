/*
 * Describes one object by its AsnPathIndex, an integer layer and an optional AsnNVSList of extra
 * attributes, and encodes the three as a sequence in that order. The optional list is written and
 * read under an implicit tag built from (2, 0). deserialize reads the list only when
 * isNextOptional returns false. print adds the list only when it is present.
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
public class AsnTTIObj
        implements FStruct
{
    public AsnTTIObj() {
    }

    // Copies pathInx through its copy constructor, shares the immutable layer value, and copies
    // the list only when it is non-null.
    public AsnTTIObj(AsnTTIObj arg) {
        pathInx  = new AsnPathIndex(arg.pathInx);
        
        layer    = arg.layer;
        
        exAttribList = arg.exAttribList == null ? null : new AsnNVSList(arg.exAttribList);
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        final int seq_nr = enc.serializeSequence();

        pathInx.serialize(enc);

        enc.serializeInteger(layer);

        // Leaving exAttribList null omits the element from the encoding. When the list is present,
        // the implicit tag is set just before the list is written.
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

        pathInx.deserialize(dec);

        layer = dec.deserializeInteger();

        // When isNextOptional returns true, the field is left as it was, which is null on a newly
        // built object.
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
        os.print("pathInx = ");
        pathInx.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
        os.print("layer = ");
        // layer is printed with toString, so it must be set before print is called.
        os.print(layer.toString());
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

    public AsnPathIndex   pathInx = new AsnPathIndex();    // AsnPathIndex

    // Null until assigned or read by deserialize.
    public BigInteger            layer;    // INTEGER

    public AsnNVSList           exAttribList = null; // OPTIONAL
}; // class AsnTTIObj
