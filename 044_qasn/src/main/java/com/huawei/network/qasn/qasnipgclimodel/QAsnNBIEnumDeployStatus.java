/*
 * Wraps one int as an enumerated value with no surrounding SEQUENCE. The constants 1 through 10
 * name the values the field is meant to hold. print writes only the bare number.
 */
package com.huawei.network.qasn.qasnipgclimodel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNBIEnumDeployStatus implements FStruct
{
    /**
     * Not checked against the constants. Any int, including the default 0 that matches none of
     * them, is encoded and printed as is.
     */
    public int value;

    public static final int NOTASSIGNIPYET = 1;
    public static final int OUTERVLANMISMATCH = 2;
    public static final int INNERVLANMISMATCH = 3;
    public static final int ALLVLANMISMATCH = 4;
    public static final int ALREADYASSIGNIP = 5;
    public static final int PINGIPFAILED = 6;
    public static final int LOGINFAILED = 7;
    public static final int DEPLOYINGSCRIPT = 8;
    public static final int DEPLOYCOMPLETED = 9;
    public static final int DEPLOYCOMPLETEDWITHERROR = 10;


    public QAsnNBIEnumDeployStatus()
    {
    }

    public QAsnNBIEnumDeployStatus(int arg)
    {
       value = arg;
    }

    public QAsnNBIEnumDeployStatus(QAsnNBIEnumDeployStatus arg)
    {
        this.value = arg.value;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // No SEQUENCE wrapper is written, so the enclosing structure decides where this value
        // appears in the encoding.
        enc.serializeEnumeration(value);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Whatever the decoder returns replaces value, with no range check.
        value = dec.deserializeEnumeration();
    }

    public void print(PrintStream os, int indent)
    {
        // For value = 9 the output is just "9". indent is accepted only to fit the print(os,
        // indent) form that structures use for nested fields.
        os.print(value);
    }

    public void print(PrintStream os) { print(os, 0); }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
