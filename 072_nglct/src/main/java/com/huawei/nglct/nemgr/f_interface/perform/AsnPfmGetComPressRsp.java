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
public class AsnPfmGetComPressRsp implements FStruct
{
    public int result;
    public AsnPfmComPressList comPressList;
    
    /**
     * The list is created at once so deserialize can fill it; result starts at zero.
     */
    public AsnPfmGetComPressRsp() {
        this.comPressList = new AsnPfmComPressList();
    }
    
    /**
     * The list goes through its own copy constructor, so the copy does not share the source's list
     * object.
     */
    public AsnPfmGetComPressRsp(final AsnPfmGetComPressRsp copy) {
        this.result = copy.result;
        this.comPressList = new AsnPfmComPressList(copy.comPressList);
    }
    
    public void serialize(final Encoder coder) throws FStruException {
        // The handle from serializeSequence closes the sequence in finishedBy, and result must
        // precede the list as deserialize expects.
        final int spRsp = coder.serializeSequence();
        coder.serializeInteger(this.result);
        this.comPressList.serialize(coder);
        coder.finishedBy(spRsp);
    }
    
    public void deserialize(final Decoder coder) throws FStruException {
        final int iRsp = coder.deserializeSequence();
        this.result = coder.deserializeIntegerAsInt();
        this.comPressList.deserialize(coder);
        coder.finishedBy(iRsp);
    }
    
    /**
     * Example: with inc 4, both field lines get six spaces, the list prints with indent 6, and the
     * closing brace gets four.
     */
    public void print(final PrintStream out, final int inc) {
        out.println("-- asn file name: AsnPfmGetComPressRsp --");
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
        out.print("comPressList = ");
        this.comPressList.print(out, inc + 2);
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
