/*
 * Carries a create request as an encoded sequence: a user id, a nested QAsnCPInfo, then three
 * optional fields (reqFlag, taskFlag and mutexFlag). The two ints use -1 for absent and the byte
 * array uses null. serialize writes each present optional field under a tag built from 2 and an
 * index of 0 to 2. deserialize reads the same order back into this object. print dumps it, with
 * taskFlag's bytes written through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnCreateCPReq implements FStruct
{
    public int userID;
    public QAsnCPInfo cpInfo;
    public int reqFlag;
    public byte[] taskFlag;
    public int mutexFlag;

    // default constructor
    public QAsnCreateCPReq()
    {
        // cpInfo always exists, because serialize and deserialize call it without a null check.
        // deserialize reads into this instance.
        cpInfo = new QAsnCPInfo();
        // For reqFlag and mutexFlag, -1 means absent. For taskFlag, null means absent.
        reqFlag = -1;
        taskFlag = null;
        mutexFlag = -1;
    }

    // copy constructor
    public QAsnCreateCPReq (QAsnCreateCPReq arg)
    {
        userID = arg.userID;
        // cpInfo is copied with QAsnCPInfo's copy constructor, so arg.cpInfo must be non-null.
        cpInfo = new QAsnCPInfo(arg.cpInfo);
        reqFlag = arg.reqFlag;
        // A null taskFlag stays null in the copy. Otherwise the bytes go into a new array of the
        // same length, so changing one object's array leaves the other unchanged.
        if (arg.taskFlag != null)
        {
            int tmp_reflen;
            tmp_reflen = arg.taskFlag.length;
            taskFlag = new byte[tmp_reflen];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, tmp_reflen);
        }
        mutexFlag = arg.mutexFlag;
    }

    public void serialize (Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userID);
        // cpInfo's own encoding sits between userID and the optional fields, and deserialize reads
        // it at the same spot.
        cpInfo.serialize(enc);
        if (reqFlag != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(reqFlag);
        }
        // Any non-null array is sent, including a zero-length one. Only null leaves taskFlag out.
        if (taskFlag != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(taskFlag);
        }
        if (mutexFlag != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(mutexFlag);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize (Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeIntegerAsInt();
        cpInfo.deserialize(dec);
        // Each optional field is read only when isNextOptional reports false for its tag. An
        // unread field keeps its current value: -1 or null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            reqFlag = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            taskFlag = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            mutexFlag = dec.deserializeIntegerAsInt();
        }

        // finishedBy uses the number from deserializeSequence to close this structure's sequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * Method for pretty printing structure.
     */
    public void print (PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnCreateCPReq --");
        os.println("{ -- SEQUENCE --");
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
        os.print("cpInfo = ");
        cpInfo.print(os, indent + 2);
        os.println(',');
        if (reqFlag != -1)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("reqFlag = ");
            os.print(reqFlag);
        }
        os.println(',');
        if (taskFlag != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("taskFlag = ");
            // The bytes are written through a FormatedOutputStream wrapped around os. If it throws
            // IOException, a placeholder text is printed in place of the value.
            try
            {
                (new FormatedOutputStream(os)).write(taskFlag);
            }
            catch (IOException ex)
            {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        // As with reqFlag, the comma is printed even when taskFlag is absent, which leaves a line
        // holding only a comma.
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
