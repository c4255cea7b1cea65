/*
 * Wraps one int as an enumerated value with no surrounding SEQUENCE, using its own table of
 * constants 1 through 10. Encoding, decoding and printing all pass the number through unchanged.
 */
package com.huawei.network.qasn.qasnipgclimodel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNBIEnumIPDataError implements FStruct
{
    public int value;

    /**
     * Some names also appear in QAsnNBIEnumDeployStatus with other numbers: ALREADYASSIGNIP is 1
     * here but 5 there. Values must not be moved between the two types by name.
     */
    public static final int ALREADYASSIGNIP = 1;
    public static final int OUTERVLANMISMATCH = 2;
    public static final int INNERVLANMISMATCH = 3;
    public static final int ALLVLANMISMATCH = 4;
    public static final int CANNOTFINDSCRIPT = 5;
    public static final int CANNOTFINDRECORD = 6;
    public static final int LOGINFAILED = 7;
    public static final int WAITINGFORASSIGNIP = 8;
    public static final int EXCUTERESETCOMMANDFAILED = 9;
    public static final int DEPLOYCOMPLETEDWITHERROR = 10;


    public QAsnNBIEnumIPDataError()
    {
    }

    /**
     * Stores arg without checking it against the constants.
     */
    public QAsnNBIEnumIPDataError(int arg)
    {
       value = arg;
    }

    public QAsnNBIEnumIPDataError(QAsnNBIEnumIPDataError arg)
    {
        this.value = arg.value;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        enc.serializeEnumeration(value);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // The decoded number replaces value as is. A number outside 1 to 10 is kept and printed
        // like any other.
        value = dec.deserializeEnumeration();
    }

    public void print(PrintStream os, int indent)
    {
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
