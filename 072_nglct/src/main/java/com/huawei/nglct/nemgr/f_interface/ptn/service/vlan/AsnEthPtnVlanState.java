/*
 * Describes the state of one VLAN as three fields in a fixed order: its ID, an integer state and
 * an error result. AsnEthPtnVlanStateList holds these entries and calls serialize, deserialize and
 * print on each one. A change to the field order here therefore changes the encoding of every such
 * list as well.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnVlanState
    implements FStruct {

    /**
     * vlanID and state start null and are filled by a caller or by deserialize. serialize and
     * print both read them without checking.
     */
    public BigInteger vlanID;           /* INTEGER */
    public BigInteger state;            /* INTEGER */
    /**
     * Created at construction so deserialize can decode into it in place.
     */
    public AsnSingleReturn errCode = new AsnSingleReturn();

    public AsnEthPtnVlanState(){ /* empty constructor */ }

    /**
     * The integers share their immutable BigInteger objects, while errCode is copied so the two
     * objects do not share it.
     */
    public AsnEthPtnVlanState(AsnEthPtnVlanState arg)
    {
        /* used for copy */
        vlanID = arg.vlanID;
            
        state = arg.state;
            
        errCode = new AsnSingleReturn(arg.errCode);
    
    }

    public void serialize(Encoder enc) 
           throws FStruException
    {
        int seq_nr = enc.serializeSequence();

                // The write order is vlanID, state, errCode, and deserialize must read in that
                // same order.
                enc.serializeInteger(vlanID);
           
                enc.serializeInteger(state);
           
                errCode.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
           throws FStruException
    {
        int seq_nr = dec.deserializeSequence();


                vlanID = dec.deserializeInteger();
           
                state = dec.deserializeInteger();
           
                errCode.deserialize(dec);


        dec.finishedBy(seq_nr);
    }

    /**
     * Prints vlanID and state with toString, then the nested result at indent+2, and closes the
     * brace at the caller's indent.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("vlanID = ");
        os.print(vlanID.toString());os.println(',');
        for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("state = ");
        os.print(state.toString());os.println(',');
        for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("errCode = ");
        errCode.print(os,indent+2);

        os.println();
        for(int ii=0;ii<indent;ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os,0);
    }

}
