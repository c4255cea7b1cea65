/*
 * Holds a response made of an integer result and a list. Both go through the fstru coder as one
 * sequence, with result first, and are decoded in the same order; print writes an indented text
 * dump.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetCPSupDynFBRsp implements FStruct
{
    public int result;
    public AsnPfmCPSupDynFBList dynObjList;
    
    /**
     * Creates the list so deserialize can fill it; result starts at zero.
     */
    public AsnPfmGetCPSupDynFBRsp() {
        this.dynObjList = new AsnPfmCPSupDynFBList();
    }
    
    /**
     * The source's list goes through its own copy constructor, so the copy gets a new list object.
     */
    public AsnPfmGetCPSupDynFBRsp(final AsnPfmGetCPSupDynFBRsp copy) {
        this.result = copy.result;
        this.dynObjList = new AsnPfmCPSupDynFBList(copy.dynObjList);
    }
    
    public void serialize(final Encoder coder) throws FStruException {
        // result must come before the list here and in deserialize, because fields are matched by
        // position.
        final int seq_nr = coder.serializeSequence();
        coder.serializeInteger(this.result);
        this.dynObjList.serialize(coder);
        coder.finishedBy(seq_nr);
    }
    
    public void deserialize(final Decoder coder) throws FStruException {
        final int seq_nr = coder.deserializeSequence();
        this.result = coder.deserializeIntegerAsInt();
        this.dynObjList.deserialize(coder);
        coder.finishedBy(seq_nr);
    }
    
    /**
     * Example: with incrIndent 0, both field lines get two spaces, result ends with a comma, the
     * list ends with a newline, and the brace starts its line.
     */
    public void print(final PrintStream os, final int incrIndent) {
        os.println("-- asn file name: AsnPfmGetCPSupDynFBRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < incrIndent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result = ");
        os.print(this.result);
        os.println(',');
        for (int ii = 0; ii < incrIndent + 2; ++ii) {
            os.print(' ');
        }
        os.print("dynObjList = ");
        this.dynObjList.print(os, incrIndent + 2);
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
