/*
 * Holds one log entry for an engineering info operation: the object operated on and its
 * description as byte strings, plus an integer error code. serialize and deserialize move the
 * three values inside one fstru SEQUENCE in the same fixed order. print writes an indented text
 * dump.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnMarineEngInfoLog implements FStruct {
    public byte[] operateObject;

    public byte[] operateDesc;

    public BigInteger errCode;

    /**
     * All fields stay null until they are assigned or decoded.
     */
    public AsnMarineEngInfoLog(){
    }

    /**
     * Both byte arrays are copied into new arrays, so neither may be null in src. errCode is
     * shared, since BigInteger is immutable.
     */
    public AsnMarineEngInfoLog(AsnMarineEngInfoLog src){
        operateObject = new byte[src.operateObject.length];
        System.arraycopy(src.operateObject, 0, this.operateObject, 0, src.operateObject.length);

        operateDesc = new byte[src.operateDesc.length];
        System.arraycopy(src.operateDesc, 0, this.operateDesc, 0, src.operateDesc.length);

        errCode = src.errCode;
    }

    public void serialize(Encoder encoder) throws FStruException{
        int sequenceNo = encoder.serializeSequence();
        encoder.serializeOctetString(operateObject);
        encoder.serializeOctetString(operateDesc);
        // errCode comes last, after the two OCTET STRINGs, and deserialize depends on that order.
        encoder.serializeInteger(errCode);
    
        encoder.finishedBy(sequenceNo);
    }

    public void deserialize(Decoder decoder) throws FStruException{
        int sequenceNo = decoder.deserializeSequence();
        operateObject = decoder.deserializeOctetString();
        operateDesc = decoder.deserializeOctetString();
        errCode = decoder.deserializeInteger();

        decoder.finishedBy(sequenceNo);
    }

    public void print(PrintStream os, int indent){
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent+2; i++) {os.print(' ');}
        os.print("operateObject = ");
        // An IOException while writing the bytes prints a placeholder, and print carries on with
        // the next field.
        try{
              (new FormatedOutputStream(os)).write(operateObject);
        } catch(IOException ex){
              os.print("(unprintable OCTET STRING value)");
        }
        os.println(',');

        for (int i = 0; i < indent+2; i++) { os.print(' ');}
        os.print("operateDesc = ");
        try
        {
            (new FormatedOutputStream(os)).write(operateDesc);
        } catch(IOException ex){
            os.print("(unprintable OCTET STRING value)");
        }
        os.println(',');

        for (int i = 0; i < indent+2; i++) { os.print(' ');}
        os.print("errCode = ");
        // errCode is printed through toString, so it must be non-null when print is called.
        os.print(errCode.toString());
        os.println(',');

        // errorArguments has no field here; only its label is printed
        for (int i = 0; i < indent+2; i++) {os.print(' ');}
        os.print("errorArguments = " );
        os.println();

        for (int i = 0; i < indent+2; i++) {os.print(' ');}
        os.print('}');
    }

    /**
     * Prints starting from indent 0, so the fields sit at 2 spaces.
     */
    public void print(PrintStream os){
        print(os, 0);
    }
}
