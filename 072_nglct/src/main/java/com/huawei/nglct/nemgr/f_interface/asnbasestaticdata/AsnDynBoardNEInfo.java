/*
 * Pairs an integer neID with a list of AsnDynBoardInfo records and encodes both as one SEQUENCE.
 * neID goes first, then the whole list, and deserialize reads them back in that order into the
 * list the constructor created.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
-- NE上报的单板信息
AsnDynBoardNEInfo ::= SEQUENCE
{
    neID                        INTEGER,
    cpList                      SEQ_ASN_DYNBOARDNEINFO_SEQOF
}
*/
@Deprecated
public class AsnDynBoardNEInfo implements FStruct
{
    // NE ID
    public int neID;

    // 单板列表
    public AsnDynBoardNEInfoSeqOf cpList;
    public AsnDynBoardNEInfo ()
    {
        // cpList starts non-null, and serialize, deserialize and print all call it without a null
        // check.
        this.cpList = new AsnDynBoardNEInfoSeqOf();
    }

    public AsnDynBoardNEInfo (AsnDynBoardNEInfo arg)
    {
        this.neID = arg.neID;
        // The list copy constructor shares the board records themselves with arg rather than
        // cloning them.
        this.cpList = new AsnDynBoardNEInfoSeqOf(arg.cpList);
    }

    public void serialize (Encoder enc)
    throws FStruException
    {
        int seq_nr = enc.serializeSequence ();
        enc.serializeInteger (this.neID);
        this.cpList.serialize (enc);
        enc.finishedBy (seq_nr);
    }

    public void deserialize (Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence ();
        this.neID = dec.deserializeIntegerAsInt ();
        // Records decoded here are appended after whatever cpList already holds.
        this.cpList.deserialize (dec);
        dec.finishedBy (seq_nr);
    }

    public void print (PrintStream os, int indent)
    {
        os.println ("-- asn file name: AsnDynBoardNEInfo --");
        os.println ("{ -- SEQUENCE --");
        for ( int ii = 0; ii < indent + 2; ++ii ) os.print (' ');
        os.print ("neID = ");
        os.print (this.neID);
        os.println (',');
        for ( int ii = 0; ii < indent + 2; ++ii ) os.print (' ');
        os.print ("cpList = ");
        this.cpList.print (os, indent + 2);
        os.println ();
        for ( int ii = 0; ii < indent; ++ii ) os.print (' ');
        os.print ('}');
    }

    public void print (PrintStream os)
    {
        print (os, 0);
    }
}
