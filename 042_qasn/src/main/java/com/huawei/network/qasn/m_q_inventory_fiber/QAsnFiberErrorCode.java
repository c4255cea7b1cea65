/*
 * Carries one fiber error record of three required values and one optional value. It encodes and
 * decodes the record as a SEQUENCE whose fields follow a fixed order, and serialize and
 * deserialize must both keep that order. A null eolError stands for the absent optional field.
 * print writes the fields as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnFiberErrorCode implements FStruct
{
    public BigInteger fiberID;
    public byte[] objectName;
    public BigInteger errPos;
    /**
     * Null means absent: serialize then omits the field and print skips its line.
     */
    public BigInteger eolError = null;

    public QAsnFiberErrorCode()
    {
    }

    public QAsnFiberErrorCode(QAsnFiberErrorCode arg)
    {
        fiberID = arg.fiberID;
        // The byte array is copied, so a change to one object's objectName does not show in the
        // other; BigInteger values are immutable and are shared. A null objectName in arg throws
        // NullPointerException.
        objectName = new byte[arg.objectName.length];
        System.arraycopy(arg.objectName, 0, objectName, 0, arg.objectName.length);
        errPos = arg.errPos;
        if(arg.eolError != null)
            eolError = arg.eolError;
    } // QAsnFiberErrorCode(QAsnFiberErrorCode)


    public void serialize(Encoder enc)
     throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(fiberID);
        enc.serializeOctetString(objectName);
        enc.serializeInteger(errPos);
        if(eolError != null) {
            // The optional field is written under the implicit tag built from 2 and 0, and
            // deserialize checks for it with the same tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(eolError);
        }
        enc.finishedBy(seq_nr);
    } // serialize


    public void deserialize(Decoder dec)
     throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        fiberID = dec.deserializeInteger();
        objectName = dec.deserializeOctetString();
        errPos = dec.deserializeInteger();
        // eolError is read only when isNextOptional reports false for that tag; otherwise it keeps
        // its current value, which is null only on a fresh object.
        if( ! dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            eolError = dec.deserializeInteger();
        } // if
        dec.finishedBy(seq_nr);
    } // deserialize


    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("fiberID = ");
        os.print(fiberID.toString());
        os.println(',');
        for(int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("objectName = ");
        os.print(FStruFormat.convertToString(objectName));
        os.println(',');
        for(int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("errPos = ");
        os.print(errPos.toString());
        // The comma after errPos is printed even when eolError is absent.
        os.println(',');
        if(eolError != null) {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("eolError = ");
            os.print(eolError.toString());
            os.println();
        } // if
        for(int ii=0;ii<indent;ii++) os.print(' ');
        os.print('}');
    } // print

    public void print(PrintStream os) { print(os, 0); }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    } // toString

} // class QAsnFiberErrorCode
