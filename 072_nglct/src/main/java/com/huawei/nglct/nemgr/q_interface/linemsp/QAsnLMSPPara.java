/*
 * Holds a set of optional integer settings, each a nullable BigInteger, and converts them to and
 * from a tagged sequence through the fstru Encoder and Decoder, plus a readable text dump.
 * serialize and deserialize walk the same 22 fields in the same order, tag numbers 0 through 21,
 * so the two methods must be kept in step: a field added to one needs the matching tag in the
 * other. A null field is left out of the encoded sequence, while print still emits a slot for it.
 * The copy constructor gives a field-by-field copy that callers can then change on its own.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnLMSPPara implements FStruct
{

    /**
     * Every field is optional, and null means absent. The number after each field matches the
     * second argument it gets in Encoder.buildTag and Decoder.buildTag, but only the calls in
     * serialize and deserialize decide the tag, so renumbering a trailing comment alone changes
     * nothing.
     */
    public BigInteger revertive=null; //0
    public BigInteger wtrtime=null; //1
    public BigInteger holdofftime=null; //2
    public BigInteger criteria=null; //3
    public BigInteger switchType=null; //4
    public BigInteger isSwitchFirst=null; //5
    public BigInteger switchMode=null; //6
    public BigInteger nodeID=null; //7
    /**
     * 枚举
     */
    public BigInteger nodeType=null; //8
    public BigInteger protocalType=null; //9
    public BigInteger mspID=null; //10
    public BigInteger dniID=null; //11
    public BigInteger sdFlag=null; //12
    public BigInteger maxMSNodeID=null; //13
    public BigInteger localMSNodeID=null; //14
    public BigInteger eastMSNodeID=null; //15
    public BigInteger westMSNodeID=null; //16
    public BigInteger squelchEnable=null; //17

    /**
     * 环境类型(跨洋, 非跨洋)
     */
    public BigInteger transoceanicFlag = null; //18
    public BigInteger poSDSFPriTag = null; //19
    /**
     * 枚举
     */
    public BigInteger poSwitchIndication = null; //20

    /**
     * 用户设置PO MSP使能状态
     */
    public BigInteger poActivationState = null;//21


    /**
     * Leaves every field null, so serializing a fresh instance writes a sequence with no elements,
     * and printing it gives only comma lines between the braces.
     */
    public QAsnLMSPPara()
    {

    }

    /**
     * Copies all 22 references from arg, and a null arg throws NullPointerException on the first
     * read. BigInteger is immutable, so sharing the values means neither instance can change a
     * number in place; assigning a new value to a field of one instance leaves the other
     * untouched.
     */
    public QAsnLMSPPara(QAsnLMSPPara arg)
    {

        // Fields are copied in the same ascending tag order used by serialize, which makes it easy
        // to check that none of the 22 is skipped.
        revertive=arg.revertive;
        wtrtime=arg.wtrtime;
        holdofftime=arg.holdofftime;
        criteria=arg.criteria;
        switchType=arg.switchType;
        isSwitchFirst=arg.isSwitchFirst;
        switchMode=arg.switchMode;
        nodeID=arg.nodeID;
        nodeType=arg.nodeType;
        protocalType=arg.protocalType;
        mspID=arg.mspID;
        dniID=arg.dniID;
        sdFlag=arg.sdFlag;
        maxMSNodeID=arg.maxMSNodeID;
        localMSNodeID=arg.localMSNodeID;
        eastMSNodeID=arg.eastMSNodeID;
        westMSNodeID=arg.westMSNodeID;
        squelchEnable=arg.squelchEnable;
        transoceanicFlag = arg.transoceanicFlag;
        poSDSFPriTag = arg.poSDSFPriTag;
        poSwitchIndication = arg.poSwitchIndication;


        // The last field must be copied too; a field added to the class but not listed here stays
        // null in every copy.
        poActivationState = arg.poActivationState;
    }

    /**
     * Writes one sequence: serializeSequence opens it and returns a number that finishedBy takes
     * back at the end. Each non-null field is written as an integer under its own tag, in
     * ascending tag order. For example, with only wtrtime=30 and nodeID=5 set, the sequence holds
     * just the elements tagged 1 and 7.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr=enc.serializeSequence();
        // A null field is skipped outright: neither a tag nor a value is written for it.
        if(revertive!=null)
        {
            // Each field is tagged by calling setNextImplicit with its tag immediately before the
            // serializeInteger that writes it; deserialize repeats the same pair for reading.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(revertive);
        }
        if(wtrtime!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(wtrtime);
        }
        if(holdofftime!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeInteger(holdofftime);
        }
        if(criteria!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            enc.serializeInteger(criteria);
        }
        if(switchType!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,4));
            enc.serializeInteger(switchType);
        }
        if(isSwitchFirst!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,5));
            enc.serializeInteger(isSwitchFirst);
        }
        if(switchMode!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,6));
            enc.serializeInteger(switchMode);
        }
        if(nodeID!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,7));
            enc.serializeInteger(nodeID);
        }
        if(nodeType!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,8));
            enc.serializeInteger(nodeType);
        }
        if(protocalType!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,9));
            enc.serializeInteger(protocalType);
        }
        if(mspID!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,10));
            enc.serializeInteger(mspID);
        }
        if(dniID!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,11));
            enc.serializeInteger(dniID);
        }
        if(sdFlag!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,12));
            enc.serializeInteger(sdFlag);
        }
        if(maxMSNodeID!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,13));
            enc.serializeInteger(maxMSNodeID);
        }
        if(localMSNodeID!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,14));
            enc.serializeInteger(localMSNodeID);
        }
        if(eastMSNodeID!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,15));
            enc.serializeInteger(eastMSNodeID);
        }
        if(westMSNodeID!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,16));
            enc.serializeInteger(westMSNodeID);
        }
        if(squelchEnable!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,17));
            enc.serializeInteger(squelchEnable);
        }


        // Tags 18 to 21 continue the same numbering, keeping tags unique and ascending through the
        // whole sequence.
        if(transoceanicFlag!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,18));
            enc.serializeInteger(transoceanicFlag);
        }
        if(poSDSFPriTag!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,19));
            enc.serializeInteger(poSDSFPriTag);
        }
        if(poSwitchIndication!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,20));
            enc.serializeInteger(poSwitchIndication);
        }
        if(poActivationState != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,21));
            enc.serializeInteger(poActivationState);
        }

        // Closes the sequence with the number returned by serializeSequence; this runs even when
        // every field was null.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the sequence written by serialize. For each tag in turn, isNextOptional is asked about
     * that tag, and the field is set from the next integer only when it returns false. Fields that
     * are not read keep their current value: on a fresh instance they stay null, and on a reused
     * one they keep the earlier values.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // Opens the sequence; the returned number goes back to finishedBy once all 22 tags have
        // been checked.
        int seq_nr=dec.deserializeSequence();
        // The checks run in the same ascending tag order as serialize, 0 to 21, so the decoder
        // meets the elements in the order they were written.
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            // The decoded BigInteger replaces any value revertive held before.
            revertive=dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,1));
            wtrtime=dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,2));
            holdofftime=dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,3));
            criteria=dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,4));
            switchType=dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,5)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,5));
            isSwitchFirst=dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,6)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,6));
            switchMode=dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,7)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,7));
            nodeID=dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,8)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,8));
            nodeType=dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,9)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,9));
            protocalType=dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,10)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,10));
            mspID=dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,11)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,11));
            dniID=dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,12)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,12));
            sdFlag=dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,13)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,13));
            maxMSNodeID=dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,14)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,14));
            localMSNodeID=dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,15)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,15));
            eastMSNodeID=dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,16)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,16));
            westMSNodeID=dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,17)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,17));
            squelchEnable=dec.deserializeInteger();
        }

        if(!dec.isNextOptional(Decoder.buildTag(2,18)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,18));
            transoceanicFlag=dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,19)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,19));
            poSDSFPriTag=dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,20)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,20));
            poSwitchIndication=dec.deserializeInteger();
        }
        // poActivationState is the last tag checked; a field added after it needs the same tag
        // number here and in serialize.
        if(!dec.isNextOptional(Decoder.buildTag(2, 21)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 21));
            poActivationState=dec.deserializeInteger();
        }

        // Closes the sequence with the number from deserializeSequence after every tag has been
        // considered.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a readable dump of all fields to os, indenting field lines by indent+2 spaces and the
     * closing brace by indent. Example with indent 0 and only revertive=1: the header line, then
     * '{ -- SEQUENCE --', then '  revertive = 1,', then twenty lines holding just ',', then an
     * empty line for the null poActivationState, and finally '}' with no newline after it.
     */
    public void print(PrintStream os,int indent)
    {
        // The header and opening brace are printed without the indent, so in nested output only
        // the field lines and the closing brace are shifted.
        os.println("-- asn file name: QAsnPGPara --");
        boolean nonePrinted=true;
        os.println("{ -- SEQUENCE --");
        nonePrinted=false;
        if(revertive!=null)
        {
            // Pads with indent+2 spaces, two more than the closing brace gets at the end.
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("revertive = ");
            os.print(revertive.toString());
        }
        // nonePrinted was set false above and is never set back to true, so every slot but the
        // last ends with a comma and newline, also when its field is null.
        if(!nonePrinted) os.println(',');
        nonePrinted=false;
        if(wtrtime!=null)
        {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("wtrtime = ");
            os.print(wtrtime.toString());
        }
        if(!nonePrinted) os.println(',');
        nonePrinted=false;
        if(holdofftime!=null)
        {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("holdofftime = ");
            os.print(holdofftime.toString());
        }
        if(!nonePrinted) os.println(',');
        nonePrinted=false;
        if(criteria!=null)
        {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("criteria = ");
            os.print(criteria.toString());
        }
        if(!nonePrinted) os.println(',');
        nonePrinted=false;
        if(switchType!=null)
        {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("switchType = ");
            os.print(switchType.toString());
        }
        if(!nonePrinted) os.println(',');
        nonePrinted=false;
        if(isSwitchFirst!=null)
        {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("isSwitchFirst = ");
            os.print(isSwitchFirst.toString());
        }
        if(!nonePrinted) os.println(',');
        nonePrinted=false;
        if(switchMode!=null)
        {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("switchMode = ");
            os.print(switchMode.toString());
        }
        if(!nonePrinted) os.println(',');
        nonePrinted=false;
        if(nodeID!=null)
        {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("nodeID = ");
            os.print(nodeID.toString());
        }
        if(!nonePrinted) os.println(',');
        nonePrinted=false;
        if(nodeType!=null)
        {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("nodeType = ");
            os.print(nodeType.toString());
        }
        if(!nonePrinted) os.println(',');
        nonePrinted=false;
        if(protocalType!=null)
        {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("protocalType = ");
            os.print(protocalType.toString());
        }
        if(!nonePrinted) os.println(',');
        nonePrinted=false;
        if(mspID!=null)
        {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("mspID = ");
            os.print(mspID.toString());
        }
        if(!nonePrinted) os.println(',');
        nonePrinted=false;
        if(dniID!=null)
        {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("dniID = ");
            os.print(dniID.toString());
        }
        if(!nonePrinted) os.println(',');
        nonePrinted=false;
        if(sdFlag!=null)
        {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("sdFlag = ");
            os.print(sdFlag.toString());
        }
        if(!nonePrinted) os.println(',');
        nonePrinted=false;
        if(maxMSNodeID!=null)
        {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("maxMSNodeID = ");
            os.print(maxMSNodeID.toString());
        }
        if(!nonePrinted) os.println(',');
        nonePrinted=false;
        if(localMSNodeID!=null)
        {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("localMSNodeID = ");
            os.print(localMSNodeID.toString());
        }
        if(!nonePrinted) os.println(',');
        nonePrinted=false;
        if(eastMSNodeID!=null)
        {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("eastMSNodeID = ");
            os.print(eastMSNodeID.toString());
        }
        if(!nonePrinted) os.println(',');
        nonePrinted=false;
        if(westMSNodeID!=null)
        {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("westMSNodeID = ");
            os.print(westMSNodeID.toString());
        }
        if(!nonePrinted) os.println(',');
        nonePrinted=false;
        if(squelchEnable!=null)
        {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("squelchEnable = ");
            os.print(squelchEnable.toString());
        }
        if(!nonePrinted) os.println(',');
        nonePrinted=false;
        if(transoceanicFlag!=null)
        {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("transoceanicFlag = ");
            os.print(transoceanicFlag.toString());
        }
        if(!nonePrinted) os.println(',');
        nonePrinted=false;
        if(poSDSFPriTag!=null)
        {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("poSDSFPriTag = ");
            os.print(poSDSFPriTag.toString());
        }
        if(!nonePrinted) os.println(',');
        nonePrinted=false;
        if(poSwitchIndication!=null)
        {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("poSwitchIndication = ");
            os.print(poSwitchIndication.toString());
        }
        if(!nonePrinted) os.println(',');
        nonePrinted=false;
        // The last slot gets no comma; the println below ends its line, or prints an empty line
        // when poActivationState is null.
        if(poActivationState!=null)
        {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("poActivationState = ");
            os.print(poActivationState.toString());
        }
        os.println();
        // The closing brace is indented by indent alone and is not followed by a newline, so a
        // caller that nests this output has to end the line itself.
        for(int ii=0;ii<indent;ii++) os.print(' ');
        os.print('}');
    }

    /**
     * Prints with no base indent, so field lines start two spaces in and the closing brace sits at
     * the start of its line.
     */
    public void print(PrintStream os)
    {
        print(os,0);
    }
}
