/*
 * Holds one record of two BigInteger identifiers, an integer list and a status value, and converts
 * it to and from the fstru encoding as a single SEQUENCE. serialize and deserialize handle the
 * four fields in the same fixed order. Each one opens a sequence, writes or reads each field, then
 * closes with finishedBy on the number the open call returned. The two orders must stay in step or
 * decoding misreads fields. print renders the same fields as an indented text block.
 */
package com.huawei.trans.trans_devicemgr.nedomain.asn;

import com.huawei.network.qasn.asnutil.AsnIntList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnOTNCtrlDomainNeAttrs implements FStruct {


    public AsnOTNCtrlDomainNeAttrs() {
    }


    /**
     * Copies the three BigInteger references directly and builds a new AsnIntList from the source
     * list, so the copy holds its own list object.
     */
    public AsnOTNCtrlDomainNeAttrs(AsnOTNCtrlDomainNeAttrs arg) {
        this.neID = arg.neID;
        this.neNodeID = arg.neNodeID;
        this.domainIDList = new AsnIntList(arg.domainIDList);
        this.ctrlStatus = arg.ctrlStatus;
    }

    public java.math.BigInteger neID;

    public java.math.BigInteger neNodeID;

    /**
     * Starts non-null because deserialize fills this existing list in place instead of assigning a
     * new one.
     */
    public AsnIntList domainIDList=new AsnIntList();

    public java.math.BigInteger ctrlStatus;

    public void serialize(Encoder enc) throws FStruException{
        // The returned number identifies this sequence and is passed back to finishedBy to close
        // it.
        int seq_nr=enc.serializeSequence();

        enc.serializeInteger(neID);
        enc.serializeInteger(neNodeID);
        domainIDList.serialize(enc);
        enc.serializeInteger(ctrlStatus);
        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr=dec.deserializeSequence();

        neID=	dec.deserializeInteger();
        neNodeID=	dec.deserializeInteger();
        domainIDList.deserialize(dec);
        ctrlStatus=	dec.deserializeInteger();
        dec.finishedBy(seq_nr);

    }

    /**
     * Each field except the last ends with a comma and a newline. Field lines are indented by
     * indent+2 spaces and the closing brace by indent, with no trailing newline. neID, neNodeID
     * and ctrlStatus are printed via toString, so they must be set first.
     */
    public void print(java.io.PrintStream os, int indent){
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');

        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("neNodeID = ");
        os.print(neNodeID.toString());
        os.println(',');

        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        // The list is printed under the label domainID and gets indent+2, so its own nested lines
        // sit one level deeper.
        os.print("domainID = ");
        domainIDList.print(os, 	indent+2);
        os.println(',');
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("ctrlStatus = ");
        os.print(ctrlStatus.toString());
        os.println();
        for(int ii=0;ii<indent;ii++){
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os){
        print(os, 0);
    }

}
