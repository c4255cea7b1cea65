/*
 * Wraps a result value and a list of per-element board reports into one SEQUENCE, encoding result
 * first and neList second. Decoding follows the same order into objects the constructor already
 * created. The copy constructor builds new result and list objects from arg, and print shows both
 * fields at two extra spaces of indent.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
-- 上报的单板信息列表
AsnDynBoardNftoC ::= SEQUENCE
{
    result                      ASN_SINGLERETURN,
    neList                      SEQ_ASN_DYNBOARDNFTOC_SEQOF
}
 */
@Deprecated
public class AsnDynBoardNftoC implements FStruct
{
    // 上报结果
    public AsnSingleReturn result;

    // 网元列表
    public AsnDynBoardNftoCSeqOf neList;
    public AsnDynBoardNftoC ()
    {
        // Both fields start non-null because serialize, deserialize and print use them with no
        // null check.
        this.result = new AsnSingleReturn();
        this.neList = new AsnDynBoardNftoCSeqOf();
    }

    public AsnDynBoardNftoC (AsnDynBoardNftoC arg)
    {
        this.result = new AsnSingleReturn(arg.result);
        this.neList = new AsnDynBoardNftoCSeqOf(arg.neList);
    }

    public void serialize (Encoder enc)
    throws FStruException
    {
        int seq_nr = enc.serializeSequence ();
        this.result.serialize (enc);
        this.neList.serialize (enc);
        enc.finishedBy (seq_nr);
    }

    public void deserialize (Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence ();
        // deserialize fills the existing result and appends to the existing neList rather than
        // replacing them.
        this.result.deserialize (dec);
        this.neList.deserialize (dec);
        dec.finishedBy (seq_nr);
    }

    public void print (PrintStream os, int indent)
    {
        os.println ("-- asn file name: AsnDynBoardNftoC --");
        os.println ("{ -- SEQUENCE --");
        for ( int ii = 0; ii < indent + 2; ++ii ) os.print (' ');
        os.print ("result = ");
        this.result.print (os, indent + 2);
        os.println (',');
        for ( int ii = 0; ii < indent + 2; ++ii ) os.print (' ');
        os.print ("neList = ");
        this.neList.print (os, indent + 2);
        os.println ();
        for ( int ii = 0; ii < indent; ++ii ) os.print (' ');
        os.print ('}');
    }

    public void print (PrintStream os)
    {
        print (os, 0);
    }
}
