/*
 * Carries a delete request as an encoded sequence: a user id, a nested QAsnCPIndex, an optional
 * taskFlag byte array (null means absent) and an optional mutexFlag (-1 means absent). serialize
 * writes present optional fields under tags built from 2 and index 0 or 1. deserialize reads the
 * same order back into this object. print dumps the fields, with taskFlag's bytes written through
 * FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnCPIndex;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnDelCPReq implements FStruct
{
    public int userID;
    public QAsnCPIndex cpIndex;
    public byte[] taskFlag;
    public int mutexFlag;

    // default constructor
    public QAsnDelCPReq()
    {
        // cpIndex is always allocated, because the encode, decode and print paths use it directly.
        // taskFlag null and mutexFlag -1 both mean absent.
        cpIndex = new QAsnCPIndex();
        taskFlag = null;
        mutexFlag = -1;
    }

    // copy constructor
    public QAsnDelCPReq (QAsnDelCPReq arg)
    {
        userID = arg.userID;
        // cpIndex is copied through QAsnCPIndex's copy constructor, so arg.cpIndex must be
        // non-null.
        cpIndex = new QAsnCPIndex(arg.cpIndex);
        // A non-null array is copied into a new one of the same length, so the two objects never
        // share bytes.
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
        // cpIndex writes its own encoding between userID and the optional fields, the same
        // position deserialize reads it from.
        cpIndex.serialize(enc);
        if (taskFlag != null)
        {
            // This structure numbers its own optional tags from 0: taskFlag is (2,0) and mutexFlag
            // is (2,1). deserialize must check these exact tags.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        if (mutexFlag != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(mutexFlag);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize (Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeIntegerAsInt();
        cpIndex.deserialize(dec);
        // An optional field is read only when isNextOptional reports false for its tag. Otherwise
        // it keeps its current value: null or -1 on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            mutexFlag = dec.deserializeIntegerAsInt();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Method for pretty printing structure.
     */
    public void print (PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnDelCPReq --");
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
        os.print("cpIndex = ");
        cpIndex.print(os, indent + 2);
        os.println(',');
        if (taskFlag != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("taskFlag = ");
            // An IOException from FormatedOutputStream is caught and replaced by placeholder text,
            // so print never throws.
            try
            {
                (new FormatedOutputStream(os)).write(taskFlag);
            }
            catch (IOException ex)
            {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        // The comma is printed even when taskFlag is absent.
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
