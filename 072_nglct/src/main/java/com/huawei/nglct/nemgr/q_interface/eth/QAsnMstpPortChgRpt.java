/*
 * Wraps a list of port descriptions in a one-member sequence for a port-change report. serialize,
 * deserialize and print each open the sequence or braces, delegate to the list, and close again.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnMstpPortChgRpt implements FStruct
{
    
    public QAsnMstpPortInfoList portInfoList;
    
    /**
     * The list starts empty, never null, so deserialize can fill it directly.
     */
    public QAsnMstpPortChgRpt()
    {
        portInfoList = new QAsnMstpPortInfoList();
    }
    
    /**
     * The list copy constructor keeps the same port objects as the source, so both reports share
     * them.
     */
    public QAsnMstpPortChgRpt(QAsnMstpPortChgRpt arg)
    {
        portInfoList = new QAsnMstpPortInfoList(arg.portInfoList);
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        
        seq_nr = enc.serializeSequence();    // serialize sequence
        
        portInfoList.serialize(enc);    // mandatory
        enc.finishedBy(seq_nr);    // finish the sequence by the specified number
    }
    
    /**
     * Decodes into the existing list, which appends, so a reused report keeps previously decoded
     * ports.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        
        seq_nr = dec.deserializeSequence();    // deserialize sequence
        
        portInfoList.deserialize(dec);    // mandatory
        dec.finishedBy(seq_nr);    // finish the sequence by the specified number
    }
    
    /**
     * indent + 2 is passed down so the list's closing brace lines up under 'portInfoList = '.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        int ii;
        
        os.println("{ -- SEQUENCE --");
        
        // portInfoList
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("portInfoList = ");
        
        portInfoList.print(os, indent + 2);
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
