/*
 * Describes one trap registration entry made of four mandatory integers and an optional trap ID.
 * It is encoded as a sequence in which the trap ID, when present, follows the others under an
 * implicit tag. The value -1 in lTrapID marks the ID absent, so serialize skips it, print omits
 * it, and a genuine trap ID of -1 cannot be carried. serialize and deserialize must use the same
 * tag for the optional field.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * trap注册列表项
 */
@Deprecated
public class AsnAppToFaultRegistTrapStrc implements FStruct
{
    public int lNodeType;
    public int cDevType;
    public int lDevID;
    public int sCondition;

    // optional
    public int lTrapID = -1; // -1 == not present

    // Constructors
    public AsnAppToFaultRegistTrapStrc() {}
    /**
     * Copies all five integers, including the -1 absence marker when lTrapID holds it.
     */
    public AsnAppToFaultRegistTrapStrc(AsnAppToFaultRegistTrapStrc arg)
    {
        this.lNodeType = arg.lNodeType;
        this.cDevType = arg.cDevType;
        this.lDevID = arg.lDevID;
        this.sCondition = arg.sCondition;
        this.lTrapID = arg.lTrapID;
    }

    // Methods
    @Override
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(lNodeType);
        enc.serializeInteger(cDevType);
        enc.serializeInteger(lDevID);
        enc.serializeInteger(sCondition);

        if (lTrapID != -1) // isPresent
        {
            // The implicit tag is set just before the value it applies to, so the optional integer
            // can be told apart from the mandatory ones. deserialize sets the same tag before
            // reading it.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(lTrapID);
        }

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lNodeType = dec.deserializeIntegerAsInt();
        cDevType = dec.deserializeIntegerAsInt();
        lDevID = dec.deserializeIntegerAsInt();
        sCondition = dec.deserializeIntegerAsInt();

        // lTrapID is read only when isNextOptional returns false for this tag. Otherwise it keeps
        // its previous value, which is -1 on a newly built object but may be something else on a
        // reused one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            lTrapID = dec.deserializeIntegerAsInt(); // optional
        }

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnAppToFaultRegistTrapStrc --");

        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            os.print("lNodeType = ");
            os.print(this.lNodeType);
            os.println(',');
        }
        {
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            os.print("cDevType = ");
            os.print(this.cDevType);
            os.println(',');
        }
        {
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            os.print("lDevID = ");
            os.print(this.lDevID);
            os.println(',');
        }
        {
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            os.print("sCondition = ");
            os.print(this.sCondition);
            os.println(',');
        }
        if (lTrapID != -1) {
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            os.print("lTrapID = ");
            os.print(this.lTrapID);
        }
        // This line break is printed whether or not lTrapID was shown, so the output ends in one
        // newline before the brace either way.
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    @Override
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
