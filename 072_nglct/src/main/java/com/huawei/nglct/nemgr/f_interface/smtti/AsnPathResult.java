/*
 * Reports the outcome for one path: its AsnPathIndex, an AsnSingleReturn status, and an optional
 * AsnNVSList of extra attributes. serialize and deserialize walk one sequence in that order. The
 * optional list is marked with an implicit tag built from (2, 0), and both sides must use the same
 * tag so the decoder can tell whether the list is there. print shows the list only when it is
 * present.
 */
package com.huawei.nglct.nemgr.f_interface.smtti;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@ Deprecated
public class AsnPathResult
        implements FStruct
{
    public AsnPathResult() {
    }

    public AsnPathResult(AsnPathResult arg) {
        pathInx   = new AsnPathIndex(arg.pathInx);
        
        result    = new AsnSingleReturn(arg.result);
        
        // A null list stays null in the copy, so the copy also leaves the optional element out
        // when it is encoded.
        exAttribList = arg.exAttribList == null ? null : new AsnNVSList(arg.exAttribList);
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        final int seq_nr = enc.serializeSequence();

        pathInx.serialize(enc);

        result.serialize(enc);

        // A null list is simply not written. setNextImplicit is called just before the list's own
        // serialize so that the tag applies to that element.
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

        result.deserialize(dec);

        // The list is decoded only when isNextOptional returns false; otherwise the field keeps
        // its current value, which is null on a newly built object.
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
        os.print("result = ");
        result.print(os, indent + 2);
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

    public AsnPathIndex    pathInx = new AsnPathIndex();    // AsnPathIndex

    public AsnSingleReturn result = new AsnSingleReturn();    // AsnSingleReturn
    
    public AsnNVSList           exAttribList = null; // OPTIONAL
}; // class AsnPathResult
