/*
 * Carries one switch-state entry as an encoded sequence of five integers followed by an
 * AsnNVSList. serialize writes pgID, curWorkPath, workXCState, protectXCState, switchState and
 * then attrList, and deserialize reads them back in that order, so the two methods must change
 * together. print renders every field on its own indented line, with attrList nested at indent +
 * 2.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSWSNCPSWState
    implements FStruct
{

    public BigInteger pgID;
    public BigInteger curWorkPath;
    public BigInteger workXCState;
    public BigInteger protectXCState;
    public BigInteger switchState;
    public AsnNVSList attrList;

    public AsnSWSNCPSWState()
    {
        // attrList is created here because deserialize decodes into it in place. The BigInteger
        // fields stay null until they are assigned or decoded.
        attrList = new AsnNVSList();
    }

    public AsnSWSNCPSWState(AsnSWSNCPSWState arg)
    {
        pgID = arg.pgID;
        curWorkPath = arg.curWorkPath;
        workXCState = arg.workXCState;
        protectXCState = arg.protectXCState;
        switchState = arg.switchState;
        // The copy builds a new AsnNVSList from arg's list, while the five BigInteger values are
        // shared because BigInteger is immutable.
        attrList = new AsnNVSList(arg.attrList);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(pgID);
        enc.serializeInteger(curWorkPath);
        enc.serializeInteger(workXCState);
        enc.serializeInteger(protectXCState);
        enc.serializeInteger(switchState);
        // attrList is encoded last, after the five integers, which matches the order deserialize
        // reads them in.
        attrList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        pgID = dec.deserializeInteger();
        curWorkPath = dec.deserializeInteger();
        workXCState = dec.deserializeInteger();
        protectXCState = dec.deserializeInteger();
        switchState = dec.deserializeInteger();
        attrList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

        }
        os.print("pgID = ");
        // Every integer field must be non-null before print runs, because toString is called on
        // each one.
        os.print(pgID.toString());
        os.println(',');
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

        }
        os.print("curWorkPath = ");
        os.print(curWorkPath.toString());
        os.println(',');
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

        }
        os.print("workXCState = ");
        os.print(workXCState.toString());
        os.println(',');
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

        }
        os.print("protectXCState = ");
        os.print(protectXCState.toString());
        os.println(',');
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

        }
        os.print("switchState = ");
        os.print(switchState.toString());
        os.println(',');
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

        }
        os.print("attrList = ");
        // attrList is the last field, so its line ends with a plain line break and no comma.
        attrList.print(os, indent + 2);
        os.println();
        {
            for(int ii = 0; ii < indent; ii++)
                os.print(' ');

        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
