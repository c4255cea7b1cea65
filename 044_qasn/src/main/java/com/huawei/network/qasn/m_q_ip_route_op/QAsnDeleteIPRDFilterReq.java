/*
 * Combines a mandatory RD-filter name index list and an optional task-flag byte array into one
 * request that the Encoder writes and the Decoder reads back as a single sequence. Both directions
 * handle the list first, then the flag under the tag built from (2, 0). Keeping that order and tag
 * the same in serialize and deserialize is what lets an encoded request decode again. print and
 * toString give a readable text form.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPRDFilterNameIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteIPRDFilterReq implements FStruct
{
    public QAsnIPRDFilterNameIndexList lstIpRDFilterNameIndex= new QAsnIPRDFilterNameIndexList();
    /**
     * Optional: when null, nothing is encoded or printed for it.
     */
    public byte [] poTaskFlag= null;

    public QAsnDeleteIPRDFilterReq(){

    }
    /**
     * A null flag in the source stays null here; a present one is copied into a fresh array of the
     * same length.
     */
    public QAsnDeleteIPRDFilterReq(QAsnDeleteIPRDFilterReq arg){
    	lstIpRDFilterNameIndex = new QAsnIPRDFilterNameIndexList(arg.lstIpRDFilterNameIndex);
        if (arg.poTaskFlag!= null){
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag,0,poTaskFlag,0,arg.poTaskFlag.length);
        }
    }
    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();
        lstIpRDFilterNameIndex.serialize(enc);
        if (poTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();
        lstIpRDFilterNameIndex.deserialize(dec);
        // The flag is skipped when isNextOptional reports true for its tag, and the field keeps
        // any value it held before.
        if( ! dec.isNextOptional(Decoder.buildTag(2, 0))){
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        poTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }
    /**
     * For indent 0 and a set flag, the text is "{ -- SEQUENCE --", then "  lstIpRDFilterNameIndex
     * = …,", then "  poTaskFlag = …", then "}" with no trailing newline. Nested lists print at
     * indent+2.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("lstIpRDFilterNameIndex = ");
        lstIpRDFilterNameIndex.print(os, indent+2);
        os.println(',');
        if (poTaskFlag != null) {
            for (int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(poTaskFlag));
            os.println();
        }
        for (int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }
    public String toString(){
        ByteArrayOutputStream baos= new ByteArrayOutputStream();
        PrintStream ps= new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
