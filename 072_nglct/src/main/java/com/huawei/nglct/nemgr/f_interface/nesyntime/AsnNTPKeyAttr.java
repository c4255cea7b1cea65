/*
 * Holds one NTP key record (key number, code bytes, credit and a bulk return status) and encodes
 * it as a single sequence through the fstru Encoder and Decoder. serialize and deserialize walk
 * the four fields in the same fixed order, so the two methods must always change together. print
 * writes the same fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.nesyntime;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnBulkReturn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * AsnNTPKeyAttr :  { ntpKey intr32,
 *		      code octs,
 *		      credit intr32,
 *		      keyErrorCode
 *		    }
 */
@Deprecated
public class AsnNTPKeyAttr /* SEQUENCE */
    implements FStruct
{
public int ntpKey;
public byte[] code;
public int credit;
public AsnBulkReturn keyErrorCode = new AsnBulkReturn();

public AsnNTPKeyAttr()
{
}
public AsnNTPKeyAttr(AsnNTPKeyAttr arg)
{
    ntpKey = arg.ntpKey;
    // Copies code into a new array so the copy does not share bytes with arg. arg.code must not be
    // null, or reading its length throws NullPointerException.
    code = new byte[arg.code.length];
    System.arraycopy(arg.code, 0, code, 0, arg.code.length);
    credit = arg.credit;
    // The status gets its own object through AsnBulkReturn's copy constructor instead of sharing
    // arg's instance.
    keyErrorCode = new AsnBulkReturn(arg.keyErrorCode);
}
public void serialize(Encoder enc) throws FStruException
{
int seq_nr;

    // The number returned here is passed back to finishedBy to close this same sequence. Fields
    // encoded in between, including the nested status, go inside it.
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(ntpKey);
    enc.serializeOctetString(code);
    enc.serializeInteger(credit);
    keyErrorCode.serialize(enc);
    enc.finishedBy(seq_nr);
}
public void deserialize(Decoder dec) throws FStruException
{
int seq_nr;

    seq_nr = dec.deserializeSequence();
    ntpKey = dec.deserializeIntegerAsInt();
    code = dec.deserializeOctetString();
    credit = dec.deserializeIntegerAsInt();
    // Decodes into the status object this record already holds rather than creating a new one.
    keyErrorCode.deserialize(dec);
    dec.finishedBy(seq_nr);
}
public void print(PrintStream os, int indent)
{
    os.println("{ -- SEQUENCE --");
    int ii;
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("ntpKey = ");
    os.print(ntpKey);
    os.println(',');
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("code = ");
    // An IOException from writing the bytes is caught and replaced by placeholder text, so print
    // does not pass that exception on.
    try {
        (new FormatedOutputStream(os)).write(code);
    } catch(IOException ex) {
        os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("credit = ");
    os.print(credit);
    os.println(',');
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("keyErrorCode = ");
    keyErrorCode.print(os, (indent+2));
    os.println();
    for(ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
}
public void print(PrintStream os)
{
    print(os, 0);
}
}
