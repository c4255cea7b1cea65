/*
 * Holds QAsnGetPfmmonData entries in order and moves them through the fstru codec as a SEQUENCE
 * OF. serialize opens the container, lets each entry write itself, then closes it. deserialize
 * mirrors this by building a fresh entry per element. QAsnGetPfmmonSetMMLReq uses this list as its
 * objList.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPfmmonDataList extends Vector implements FStruct
{
    public QAsnGetPfmmonDataList(){}
    
    /**
     * Entries are shared with arg rather than cloned, so changing an entry's fields shows in both
     * lists.
     */
    public QAsnGetPfmmonDataList(QAsnGetPfmmonDataList arg){
        Enumeration e = arg.elements();
        while(e.hasMoreElements()){
            addElement((QAsnGetPfmmonData)e.nextElement());
        }
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()){
            ((QAsnGetPfmmonData)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each round creates a new QAsnGetPfmmonData, so no two decoded entries share fields. The
        // list is not cleared first, so existing entries stay ahead of the new ones.
        while(!dec.finishedBy(seq_of_nr)){
            QAsnGetPfmmonData tmp = new QAsnGetPfmmonData();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()){
            if(!nonePrinted){
                os.println(',');
            }
            nonePrinted = false;
            for(int ii=0;ii<indent+2;ii++){
                os.print(' ');
            }
            ((QAsnGetPfmmonData)e.nextElement()).print(os, indent+2);
            // Only the last element gets a bare line break; earlier ones end with the comma
            // printed at the top of the next round.
            if(!e.hasMoreElements()){
                os.println();
            }
        }
        for(int ii=0;ii<indent;ii++){
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(java.io.PrintStream os){
        print(os, 0);
    }
    
    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
