/*
 * Wraps a single monitored-object ID list as a one-field sequence for the fstru coder, with a copy
 * constructor and an indented print.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetCPSupDynFBReq implements FStruct
{
    public AsnPfmMonObjIDList moIDList;
    
    /**
     * The list exists from construction so deserialize can fill it in place.
     */
    public AsnPfmGetCPSupDynFBReq() {
        this.moIDList = new AsnPfmMonObjIDList();
    }
    
    public AsnPfmGetCPSupDynFBReq(final AsnPfmGetCPSupDynFBReq copy) {
        this.moIDList = new AsnPfmMonObjIDList(copy.moIDList);
    }
    
    public void serialize(final Encoder coder) throws FStruException {
        // seq_nr from serializeSequence must be handed to finishedBy to close the sequence around
        // the list.
        final int seq_nr = coder.serializeSequence();
        this.moIDList.serialize(coder);
        coder.finishedBy(seq_nr);
    }
    
    public void deserialize(final Decoder coder) throws FStruException {
        final int seq_nr = coder.deserializeSequence();
        this.moIDList.deserialize(coder);
        coder.finishedBy(seq_nr);
    }
    
    /**
     * The nested list is printed with incrIndent plus two so it lines up under its field name; the
     * closing brace uses incrIndent alone.
     */
    public void print(final PrintStream os, final int incrIndent) {
        os.println("-- asn file name: AsnPfmGetCPSupDynFBReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < incrIndent + 2; ++ii) {
            os.print(' ');
        }
        os.print("moIDList = ");
        this.moIDList.print(os, incrIndent + 2);
        os.println();
        for (int ii = 0; ii < incrIndent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
}
