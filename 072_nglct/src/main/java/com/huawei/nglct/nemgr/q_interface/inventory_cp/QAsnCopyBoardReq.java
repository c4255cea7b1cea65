/*
 * Carries a board-copy request as an encoded sequence of eight integers: user, network element,
 * shelf, source and sink slot and sub-ID, and a mutex flag. serialize writes the fields in a fixed
 * order through the Encoder, deserialize reads them back in that same order, and print writes a
 * readable dump. Four fields are optional and use -1 to mean absent. An absent field is left out
 * of the encoding and out of the printed values. Each optional field that is present is written
 * under its own tag, built from 2 and an index of 0 to 3.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnCopyBoardReq implements FStruct
{
    /**
     * userID, neID, srcSlotID and snkSlotID are always encoded. They keep Java's default of 0
     * until a caller sets them.
     */
    public int userID;
    public int neID;
    public int shelfID;
    public int srcSlotID;
    public int srcSubCPID;
    public int snkSlotID;
    public int snkSubCPID;
    public int mutexFlag;

    // default constructor
    public QAsnCopyBoardReq()
    {
        // -1 marks each optional field as absent: serialize skips it and print omits its value. On
        // a new object, deserialize leaves it at -1 when the stream lacks the field. Because of
        // this, a field set to -1 is never transmitted as a value.
        shelfID = -1;
        srcSubCPID = -1;
        snkSubCPID = -1;
        mutexFlag = -1;
    }

    // copy constructor
    public QAsnCopyBoardReq (QAsnCopyBoardReq arg)
    {
        // Every field is a plain int, so copying the eight values gives a fully independent
        // object.
        userID = arg.userID;
        neID = arg.neID;
        shelfID = arg.shelfID;
        srcSlotID = arg.srcSlotID;
        srcSubCPID = arg.srcSubCPID;
        snkSlotID = arg.snkSlotID;
        snkSubCPID = arg.snkSubCPID;
        mutexFlag = arg.mutexFlag;
    }

    public void serialize (Encoder enc)
            throws FStruException
    {
        // seq_nr pairs this opening with the finishedBy call at the end. Every field written in
        // between falls inside this one sequence.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        if (shelfID != -1)
        {
            // setNextImplicit applies to the very next value written, so it must stay directly
            // before its serializeInteger. The tag here must equal the one deserialize checks for
            // shelfID.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(shelfID);
        }
        // The write order here is the wire order, and deserialize must read in exactly the same
        // sequence.
        enc.serializeInteger(srcSlotID);
        if (srcSubCPID != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(srcSubCPID);
        }
        enc.serializeInteger(snkSlotID);
        if (snkSubCPID != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(snkSubCPID);
        }
        if (mutexFlag != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(mutexFlag);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize (Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        // When isNextOptional reports false for tag (2,0), shelfID is read under that tag.
        // Otherwise it keeps its current value: -1 on a new object, or an earlier value on a
        // reused one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            shelfID = dec.deserializeIntegerAsInt();
        }
        srcSlotID = dec.deserializeIntegerAsInt();
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            srcSubCPID = dec.deserializeIntegerAsInt();
        }
        snkSlotID = dec.deserializeIntegerAsInt();
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            snkSubCPID = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            mutexFlag = dec.deserializeIntegerAsInt();
        }

        // finishedBy receives the number returned by deserializeSequence, which closes the
        // sequence opened at the start of the method.
        dec.finishedBy(seq_nr);
    }

    /**
     * Method for pretty printing structure.
     */
    public void print (PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnCopyBoardReq --");
        os.println("{ -- SEQUENCE --");
        // The two header lines ignore indent. Field lines use indent + 2 spaces and the closing
        // brace uses indent.
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        if (shelfID != -1)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("shelfID = ");
            os.print(shelfID);
        }
        // The comma is printed even when shelfID is absent. For example, with indent 0, shelfID -1
        // and neID 5, the output is "neID = 5," followed by a line holding only ",".
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("srcSlotID = ");
        os.print(srcSlotID);
        os.println(',');
        if (srcSubCPID != -1)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("srcSubCPID = ");
            os.print(srcSubCPID);
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("snkSlotID = ");
        os.print(snkSlotID);
        os.println(',');
        if (snkSubCPID != -1)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("snkSubCPID = ");
            os.print(snkSubCPID);
        }
        os.println(',');
        if (mutexFlag != -1)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("mutexFlag = ");
            os.print(mutexFlag);
        }
        // No comma follows the last field, mutexFlag. The brace is printed with no trailing
        // newline, so a caller nesting this output controls what comes next.
        os.println();
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Method for pretty printing structure.
     */
    public void print (PrintStream os)
    {
        // Prints at indent 0.
        print(os, 0);
    }
}
