/*
 * Groups an error record, three int fields and a fault report list into one SEQUENCE for the fstru
 * encoder and decoder. serialize and deserialize walk the fields in the same fixed order: errMsg,
 * ulWinHandle, ulMatchedIndex, ulItemTotal, lstItem. That order is the encoded layout, so it has
 * to change in both methods together. The nested objects write and read themselves inside the
 * enclosing sequence, and print shows each field on its own indented line.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Title:        Server to Client Query Response Structure
 * Description: Functions that support asn.1 encoding for the client
 *              Server to Client Query Response Structure
 */
@Deprecated
public class AsnSvrToCltQryRespStruct 
        implements FStruct {

    public AsniFMSError                             errMsg; 
    public int                                      ulWinHandle; 
    public int                                      ulMatchedIndex; 
    public int                                      ulItemTotal; 
    public AsnSvrToCltFaultRptList                  lstItem; 

    /**
     * Creates both nested objects so that deserialize can fill them in place; without them
     * deserialize would throw NullPointerException at errMsg. The int fields start at 0.
     */
    public AsnSvrToCltQryRespStruct()
    {
        super();
        this.errMsg = new AsniFMSError();
        this.lstItem = new AsnSvrToCltFaultRptList();

    }
    /**
     * Builds new nested objects through their own copy constructors and copies the three ints. A
     * null arg throws NullPointerException.
     */
    public AsnSvrToCltQryRespStruct(
            final AsnSvrToCltQryRespStruct arg) 
    {
        this.errMsg = new AsniFMSError(arg.errMsg);
        this.ulWinHandle = arg.ulWinHandle;
        this.ulMatchedIndex = arg.ulMatchedIndex;
        this.ulItemTotal = arg.ulItemTotal;
        this.lstItem = new AsnSvrToCltFaultRptList(arg.lstItem);

    }
    public void serialize(Encoder enc) 
            throws FStruException
    {
        // Everything written between this call and finishedBy(seq_nr) belongs to this one
        // sequence.
        int seq_nr = enc.serializeSequence();

            this.errMsg.serialize(enc);
            enc.serializeInteger(this.ulWinHandle);
            enc.serializeInteger(this.ulMatchedIndex);
            enc.serializeInteger(this.ulItemTotal);
            this.lstItem.serialize(enc);

        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) 
            throws FStruException
    {
        // Reads in exactly the order serialize writes; reading in any other order would put values
        // into the wrong fields. The nested objects are filled in place rather than replaced.
        int seq_nr = dec.deserializeSequence();

            this.errMsg.deserialize(dec);
            this.ulWinHandle = dec.deserializeIntegerAsInt();
            this.ulMatchedIndex = dec.deserializeIntegerAsInt();
            this.ulItemTotal = dec.deserializeIntegerAsInt();
            this.lstItem.deserialize(dec);

        dec.finishedBy(seq_nr);
    }
    /**
     * Each field line is indented by indent + 2, and nested values are given indent + 2 as well.
     * Every field except lstItem ends with a comma, so at indent 0 with ulWinHandle 5 one line
     * reads "  ulWinHandle = 5,".
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnSvrToCltQryRespStruct --");
        os.println("{ -- SEQUENCE --");

            for (int ii = 0; ii < indent+2; ii++)
            {
                os.print(' ');
            }
            os.print("errMsg = ");
            this.errMsg.print(os, indent+2);
            os.println( ',' );

            for (int ii = 0; ii < indent+2; ii++)
            {
                os.print(' ');
            }
            os.print("ulWinHandle = ");
            os.print(this.ulWinHandle);
            os.println( ',' );

            for (int ii = 0; ii < indent+2; ii++)
            {
                os.print(' ');
            }
            os.print("ulMatchedIndex = ");
            os.print(this.ulMatchedIndex);
            os.println( ',' );

            for (int ii = 0; ii < indent+2; ii++)
            {
                os.print(' ');
            }
            os.print("ulItemTotal = ");
            os.print(this.ulItemTotal);
            os.println( ',' );

            for (int ii = 0; ii < indent+2; ii++)
            {
                os.print(' ');
            }
            os.print("lstItem = ");
            this.lstItem.print(os, indent+2);
            os.println();
        // The closing brace goes at the caller's indent with no newline, which lets an enclosing
        // print add its own comma or line break.
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

}
