/*
 * Carries a create report as an encoded sequence: user id, emsId, a QAsnCPInfoList, an optional
 * taskFlag byte array and an optional QAsnNVSList of extra attributes. Null marks each optional
 * field as absent. serialize writes the fields in a fixed order and deserialize reads them back in
 * that order into this object. print dumps each field with its nested structure indented.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNVSList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnCreateCPRpt implements FStruct
{
    public int userID;
    public int emsId;
    public QAsnCPInfoList cpInfoList;
    public byte[] taskFlag;
    public QAsnNVSList exAttribList;

    // default constructor
    public QAsnCreateCPRpt()
    {
        // cpInfoList is always allocated, since every encode, decode and print path uses it
        // without a check. taskFlag and exAttribList start as null, meaning absent.
        cpInfoList = new QAsnCPInfoList();
        taskFlag = null;
        exAttribList = null;
    }

    // copy constructor
    public QAsnCreateCPRpt (QAsnCreateCPRpt arg)
    {
        userID = arg.userID;
        emsId = arg.emsId;
        // The list is copied through QAsnCPInfoList's copy constructor, so arg.cpInfoList must be
        // non-null.
        cpInfoList = new QAsnCPInfoList(arg.cpInfoList);
        // Copying into a new array keeps the two objects' byte arrays separate. A null source
        // leaves taskFlag null.
        if (arg.taskFlag != null)
        {
            int tmp_reflen;
            tmp_reflen = arg.taskFlag.length;
            taskFlag = new byte[tmp_reflen];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, tmp_reflen);
        }
        // exAttribList is rebuilt from arg.exAttribList, or left null when the source has none.
        if (arg.exAttribList != null)
        {
            exAttribList = new QAsnNVSList(arg.exAttribList);
        }
    }

    public void serialize (Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userID);
        enc.serializeInteger(emsId);
        cpInfoList.serialize(enc);
        if (taskFlag != null)
        {
            // taskFlag uses tag (2,1) even though it is the first optional field. deserialize
            // checks for this same tag, so the two must change together.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(taskFlag);
        }
        if (exAttribList != null)
        {
            // exAttribList is written in its own encoding with no implicit tag set before it.
            exAttribList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize (Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeIntegerAsInt();
        emsId = dec.deserializeIntegerAsInt();
        cpInfoList.deserialize(dec);
        // taskFlag is read only when isNextOptional reports false for tag (2,1). Otherwise it
        // keeps its current value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            taskFlag = dec.deserializeOctetString();
        }
        // When the tag (0,16) check reports false, a new QAsnNVSList is created and filled. Any
        // list already held is replaced, not merged into.
        if (!dec.isNextOptional(Decoder.buildTag(0, 16)))
        {
            exAttribList = new QAsnNVSList();
            exAttribList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Method for pretty printing structure.
     */
    public void print (PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnCreateCPRpt --");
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
        os.print("emsId = ");
        os.print(emsId);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("cpInfoList = ");
        cpInfoList.print(os, indent + 2);
        os.println(',');
        if (taskFlag != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("taskFlag = ");
            try
            {
                (new FormatedOutputStream(os)).write(taskFlag);
            }
            catch (IOException ex)
            {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        // The extra-attribute line appears only when the list is non-null. The comma before it is
        // printed either way.
        if (exAttribList != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("exAttribList = ");
            exAttribList.print(os, indent + 2);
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
