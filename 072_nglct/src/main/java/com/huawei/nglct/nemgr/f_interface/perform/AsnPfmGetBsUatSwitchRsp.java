/*
 * Holds a response made of an integer result and a switch list. The two are encoded and decoded
 * through the fstru coder as one sequence, result first, and print dumps them as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetBsUatSwitchRsp implements FStruct
{
    public int result;
    public AsnPfmBsUatSwitchList switchList;
    
    /**
     * The list is created at once so deserialize can fill it in place; result starts at zero.
     */
    public AsnPfmGetBsUatSwitchRsp() {
        this.switchList = new AsnPfmBsUatSwitchList();
    }
    
    /**
     * The list goes through its own copy constructor, so this object holds a new list object
     * rather than the source's reference.
     */
    public AsnPfmGetBsUatSwitchRsp(final AsnPfmGetBsUatSwitchRsp copy) {
        this.result = copy.result;
        this.switchList = new AsnPfmBsUatSwitchList(copy.switchList);
    }
    
    public void serialize(final Encoder coder) throws FStruException {
        // Write order, result then list, must match the read order in deserialize, since neither
        // field carries a name on the wire.
        final int spRsp = coder.serializeSequence();
        coder.serializeInteger(this.result);
        this.switchList.serialize(coder);
        coder.finishedBy(spRsp);
    }
    
    public void deserialize(final Decoder coder) throws FStruException {
        final int iRsp = coder.deserializeSequence();
        this.result = coder.deserializeIntegerAsInt();
        this.switchList.deserialize(coder);
        coder.finishedBy(iRsp);
    }
    
    /**
     * Example: with inc of 2, the field lines get four spaces, the nested list prints with indent
     * 4, and the closing brace gets two spaces.
     */
    public void print(final PrintStream out, final int inc) {
        out.println("-- asn file name: AsnPfmGetBsUatSwitchRsp --");
        out.println("{ -- SEQUENCE --");
        for (int loopVar = 0; loopVar < inc + 2; ++loopVar) {
            out.print(' ');
        }
        out.print("result = ");
        out.print(this.result);
        out.println(',');
        for (int loopVar = 0; loopVar < inc + 2; ++loopVar) {
            out.print(' ');
        }
        out.print("switchList = ");
        this.switchList.print(out, inc + 2);
        out.println();
        for (int loopVar = 0; loopVar < inc; ++loopVar) {
            out.print(' ');
        }
        out.print('}');
    }
    
    public void print(final PrintStream out) {
        this.print(out, 0);
    }
}
