/*
 * Carries one record of eleven integers and maps it to and from an encoded SEQUENCE. serialize
 * writes the fields in declared order and gives each optional one an implicit tag built from 2 and
 * a number from 0 to 7. deserialize must read the fields back in that same order, probing each
 * optional tag before it reads. switchReq, reason and swOldState are written and read without a
 * tag. print writes the fields as indented name = value lines.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This is ASN.1 SEQUENCE QAsnLMSPSwichStateInfo{ protectedUnit [0] INTEGER
 * OPTIONAL, switchReq INTEGER, reason INTEGER, lockState [1] INTEGER OPTIONAL,
 * switchState [2] INTEGER OPTIONAL, statePriority[3]
 * INTEGER OPTIONAL , farnear[4] INTEGER OPTIONAL, slotId[5] INTEGER OPTIONAL,
 * portId[6] INTEGER OPTIONAL, boardMapDirection[7] INTEGER OPTIONAL,
 * swOldState INTEGER
 * 
 * }
 */
@Deprecated
public class QAsnLMSPSwichStateInfo
    implements FStruct
{
    /**
     * The only optional field that starts null, so a new object leaves it out of the encoding
     * unless it is set.
     */
    public java.math.BigInteger protectedUnit = null;

    /**
     * Required and has no default: serialize passes it straight to serializeInteger and print
     * calls toString on it, so it must be set first; the same holds for reason.
     */
    public java.math.BigInteger switchReq;

    public java.math.BigInteger reason;

    /**
     * The optional fields from here to boardMapDirection default to -1 rather than null, so a new
     * object still writes each of them with its tag; set one to null to leave it out.
     */
    public java.math.BigInteger lockState = BigInteger.valueOf(-1);

    public java.math.BigInteger switchState = BigInteger.valueOf(-1);

    public java.math.BigInteger statePriority = BigInteger.valueOf(-1);

    public java.math.BigInteger farnear = BigInteger.valueOf(-1);

    public java.math.BigInteger slotId = BigInteger.valueOf(-1);

    public java.math.BigInteger portId = BigInteger.valueOf(-1);

    public java.math.BigInteger boardMapDirection = BigInteger.valueOf(-1);

    /**
     * Written untagged and unconditionally, so its -1 default is encoded unless a value is
     * assigned.
     */
    public java.math.BigInteger swOldState = BigInteger.valueOf(-1);


    public QAsnLMSPSwichStateInfo() {}

    /**
     * Assigns field by field, so the copy shares the same immutable BigInteger objects as arg.
     */
    public QAsnLMSPSwichStateInfo(final QAsnLMSPSwichStateInfo arg) {
        protectedUnit = arg.protectedUnit;
        switchReq = arg.switchReq;
        reason = arg.reason;
        lockState = arg.lockState;
        switchState = arg.switchState;
        statePriority = arg.statePriority;
        farnear = arg.farnear;
        slotId = arg.slotId;
        portId = arg.portId;
        boardMapDirection = arg.boardMapDirection;
        swOldState = arg.swOldState;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // Example: a new object with switchReq 3 and reason 0 writes switchReq, then reason, then
        // lockState through boardMapDirection as -1 under tags 1 to 7, then swOldState as -1;
        // protectedUnit is skipped because it is null.
        int seq_nr = enc.serializeSequence();
        if (protectedUnit != null) {
            // The implicit tag is set immediately before the value it belongs to; each optional
            // field below repeats this tag-then-write pair with its own number.
            enc.setNextImplicit(Encoder.buildTag(2, (byte)0));
            enc.serializeInteger(protectedUnit);
        }
        enc.serializeInteger(switchReq);
        enc.serializeInteger(reason);

        if (lockState != null) {
            enc.setNextImplicit(Encoder.buildTag(2, (byte)1));
            enc.serializeInteger(lockState);
        }
        if (switchState != null) {
            enc.setNextImplicit(Encoder.buildTag(2, (byte)2));
            enc.serializeInteger(switchState);
        }
        if (statePriority != null) {
            enc.setNextImplicit(Encoder.buildTag(2, (byte)3));
            enc.serializeInteger(statePriority);
        }

        if (farnear != null) {
            enc.setNextImplicit(Encoder.buildTag(2, (byte)4));
            enc.serializeInteger(farnear);
        }
        if (slotId != null) {
            enc.setNextImplicit(Encoder.buildTag(2, (byte)5));
            enc.serializeInteger(slotId);
        }
        if (portId != null) {
            enc.setNextImplicit(Encoder.buildTag(2, (byte)6));
            enc.serializeInteger(portId);
        }
        if (boardMapDirection != null) {
            enc.setNextImplicit(Encoder.buildTag(2, (byte)7));
            enc.serializeInteger(boardMapDirection);
        }

        enc.serializeInteger(swOldState);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A field is read only when isNextOptional returns false for its tag. Otherwise it keeps
        // the value it already had: null for protectedUnit and -1 for the other optional fields on
        // a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, (byte)0))) {
            dec.setNextImplicit(Decoder.buildTag(2, (byte)0));
            protectedUnit = dec.deserializeInteger();
        }
        // The untagged fields are read unconditionally at fixed positions, so any change to this
        // order relative to serialize would misalign every later field.
        switchReq = dec.deserializeInteger();
        reason = dec.deserializeInteger();

        if (!dec.isNextOptional(Decoder.buildTag(2, (byte)1))) {
            dec.setNextImplicit(Decoder.buildTag(2, (byte)1));
            lockState = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, (byte)2))) {
            dec.setNextImplicit(Decoder.buildTag(2, (byte)2));
            switchState = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, (byte)3))) {
            dec.setNextImplicit(Decoder.buildTag(2, (byte)3));
            statePriority = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, (byte)4))) {
            dec.setNextImplicit(Decoder.buildTag(2, (byte)4));
            farnear = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, (byte)5))) {
            dec.setNextImplicit(Decoder.buildTag(2, (byte)5));
            slotId = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, (byte)6))) {
            dec.setNextImplicit(Decoder.buildTag(2, (byte)6));
            portId = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, (byte)7))) {
            dec.setNextImplicit(Decoder.buildTag(2, (byte)7));
            boardMapDirection = dec.deserializeInteger();
        }
        swOldState = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnPGSwichStateInfo --");

        os.println("{ -- SEQUENCE --");
        // Each optional slot prints name = value only when the field is non-null, but the comma
        // line after it is printed either way, so a null field leaves a lone comma line.
        if (protectedUnit != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("protectedUnit = ");
            os.print(protectedUnit.toString());
        }
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        // switchReq, reason and swOldState are printed with no null check, so print also needs
        // them set.
        os.print("switchReq = ");
        os.print(switchReq.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("reason = ");
        os.print(reason.toString());
        os.println(',');
        if (lockState != null) {

            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("lockState = ");
            os.print(lockState.toString());
        }
        os.println(',');
        if (switchState != null) {

            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("switchState = ");
            os.print(switchState.toString());
        }
        os.println(',');

        if (statePriority != null) {

            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("statePriority = ");
            os.print(statePriority.toString());
        }
        os.println(',');
        if (farnear != null) {

            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("farnear = ");
            os.print(farnear.toString());
        }
        os.println(',');
        if (slotId != null) {

            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("slotId = ");
            os.print(slotId.toString());
        }
        os.println(',');
        if (portId != null) {

            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("portId = ");
            os.print(portId.toString());
        }
        os.println(',');
        if (boardMapDirection != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("boardMapDirection = ");
            os.print(boardMapDirection.toString());
        }
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("swOldState = ");
        os.print(swOldState.toString());

        // swOldState is the last entry, so it ends with a newline instead of a comma before the
        // closing brace is indented to the caller's level.
        os.println();

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
