/*
 * Carries the reply to a trunk-binding query as one encoded sequence: an error-information result
 * followed by a list of trunk bindings. serialize and deserialize handle the two members in the
 * same fixed order between opening and closing the sequence, passing the Encoder or Decoder to
 * each member's own routine. print renders the same structure as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetTrunkBindRsp implements FStruct
{
    
    public QAsnErrInfoReturn result;
    
    public QAsnTrunkBindList trunkBindList;
    
    /**
     * Both members start as empty objects, never null, so deserialize can fill them in place.
     */
    public QAsnGetTrunkBindRsp()
    {
        result = new QAsnErrInfoReturn();
        trunkBindList = new QAsnTrunkBindList();
    }
    
    /**
     * Copies through each member's copy constructor; the new list holds the same binding objects
     * as the source list.
     */
    public QAsnGetTrunkBindRsp(QAsnGetTrunkBindRsp arg)
    {
        result = new QAsnErrInfoReturn(arg.result);
        trunkBindList = new QAsnTrunkBindList(arg.trunkBindList);
    }
    
    /**
     * result must come before trunkBindList here and in deserialize; changing the order on one
     * side breaks decoding.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        
        seq_nr = enc.serializeSequence();    // serialize sequence
        
        result.serialize(enc);    // mandatory
        trunkBindList.serialize(enc);    // mandatory
        enc.finishedBy(seq_nr);    // finish the sequence by the specified number
    }
    
    /**
     * Fills the existing members in place; the list appends, so reusing an instance keeps bindings
     * from earlier decodes.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        
        seq_nr = dec.deserializeSequence();    // deserialize sequence
        
        result.deserialize(dec);    // mandatory
        trunkBindList.deserialize(dec);    // mandatory
        dec.finishedBy(seq_nr);    // finish the sequence by the specified number
    }
    
    /**
     * Closes with a brace at the caller's indent and no newline, so the enclosing printer adds the
     * comma or line break.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        int ii;
        
        os.println("{ -- SEQUENCE --");
        
        // result
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        
        result.print(os, indent + 2);
        os.println(',');
        
        // trunkBindList
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("trunkBindList = ");
        
        trunkBindList.print(os, indent + 2);
        os.println();
        
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }
    
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
