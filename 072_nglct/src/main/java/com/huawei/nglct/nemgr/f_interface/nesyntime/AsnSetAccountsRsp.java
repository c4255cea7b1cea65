/*
 * Carries a response made of an NE account list followed by an integer error code, encoded as one
 * sequence. deserialize must read the fields in the order serialize writes them, list first.
 * Otherwise the error code would be read from the wrong position.
 */
package com.huawei.nglct.nemgr.f_interface.nesyntime;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnSetAccountsRsp : SEQUENCE
 *                         {
 *            neAccountList
 *                          errorCode intr32 }
 */
@Deprecated
public class AsnSetAccountsRsp /* SEQUENCE */
    implements FStruct
{
public AsnNEAccountList neAccountList = new AsnNEAccountList();
public int errorCode;

public AsnSetAccountsRsp()
{
}
public AsnSetAccountsRsp(AsnSetAccountsRsp arg)
{
    neAccountList = new AsnNEAccountList(arg.neAccountList);
    errorCode = arg.errorCode;
}
public void serialize(Encoder enc) throws FStruException
{
int seq_nr;

    seq_nr = enc.serializeSequence();
    neAccountList.serialize(enc);
    enc.serializeInteger(errorCode);
    enc.finishedBy(seq_nr);
}
public void deserialize(Decoder dec) throws FStruException
{
int seq_nr;

    seq_nr = dec.deserializeSequence();
    // Decodes into the list object this field already holds rather than into a new one.
    neAccountList.deserialize(dec);
    errorCode = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
}
public void print(PrintStream os, int indent)
{
    os.println("{ -- SEQUENCE --");
    int ii;
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("neAccountList = ");
    neAccountList.print(os, (indent+2));
    // The comma follows the list because errorCode is printed next. The last field ends with a
    // plain newline instead.
    os.println(',');
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("errorCode = ");
    os.print(errorCode);
    os.println();
    for(ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
}
public void print(PrintStream os)
{
    print(os, 0);
}
}
