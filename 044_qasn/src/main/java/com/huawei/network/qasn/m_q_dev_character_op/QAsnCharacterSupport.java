/*
 * Describes support for one named character: two byte strings (characterName, characterClass) and
 * three integers, encoded as one sequence in that fixed order. Integers are widened with
 * BigInteger.valueOf for encoding and narrowed with intValue when decoded. A new instance starts
 * all three integers at -1, and an integer that decodes as null leaves its field at the previous
 * value.
 */
package com.huawei.network.qasn.m_q_dev_character_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCharacterSupport implements FStruct {
    
    public byte characterName[];

    public byte characterClass[];

    public int isSupport;

    public int implMode;

    public int existDynamicDiff;
    
    
    
    /**
     * -1 marks an integer as not yet set; it is encoded and printed as -1 unless something
     * replaces it.
     */
    public QAsnCharacterSupport() {
        isSupport = -1;
        implMode = -1;
        existDynamicDiff = -1;
    }
    
    
    /**
     * Both byte arrays are copied into new arrays, so arg.characterName and arg.characterClass
     * must be non-null; the three ints are copied by value.
     */
    public QAsnCharacterSupport(QAsnCharacterSupport arg) {
        characterName = new byte[arg.characterName.length];
        System.arraycopy(arg.characterName,0,characterName,0,arg.characterName.length);
        characterClass = new byte[arg.characterClass.length];
        System.arraycopy(arg.characterClass,0,characterClass,0,arg.characterClass.length);
        isSupport = arg.isSupport;
        implMode = arg.implMode;
        existDynamicDiff = arg.existDynamicDiff;
    }
    
    
    public void serialize(Encoder enc)
    throws FStruException {
        // The order is name, class, isSupport, implMode, existDynamicDiff. deserialize reads in
        // this same order, so reordering only one side misreads every later field.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(characterName);
        enc.serializeOctetString(characterClass);
        enc.serializeInteger(BigInteger.valueOf(isSupport));
        enc.serializeInteger(BigInteger.valueOf(implMode));
        enc.serializeInteger(BigInteger.valueOf(existDynamicDiff));
        enc.finishedBy(seq_nr);
    }
    
    
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr = dec.deserializeSequence();
        characterName = dec.deserializeOctetString();
        characterClass = dec.deserializeOctetString();
        BigInteger tmp_isSupport = dec.deserializeInteger();
        // A null result skips the assignment, which keeps -1 on a fresh object or the earlier
        // value on a reused one.
        if ( null != tmp_isSupport) {
            // intValue keeps only the low 32 bits, so a decoded 2^32 + 5 arrives as 5.
            isSupport = tmp_isSupport.intValue();
        }
        BigInteger tmp_implMode = dec.deserializeInteger();
        if ( null != tmp_implMode) {
            implMode = tmp_implMode.intValue();
        }
        BigInteger tmp_existDynamicDiff = dec.deserializeInteger();
        if ( null != tmp_existDynamicDiff) {
            existDynamicDiff = tmp_existDynamicDiff.intValue();
        }
        dec.finishedBy(seq_nr);
    }
    
    
    /**
     * Each field gets its own line at indent+2, with a comma after every field except the last;
     * the byte fields are shown through FStruFormat.convertToString.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for ( int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("characterName = ");
        os.print(FStruFormat.convertToString(characterName));
        os.println(',');
        for ( int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("characterClass = ");
        os.print(FStruFormat.convertToString(characterClass));
        os.println(',');
        for ( int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("isSupport = ");
        os.print(isSupport);
        os.println(',');
        for ( int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("implMode = ");
        os.print(implMode);
        os.println(',');
        for ( int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("existDynamicDiff = ");
        os.print(existDynamicDiff);
        os.println();
        for ( int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    
    public void print(PrintStream os) {
        print(os,0);
    }
    
    
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        
        print(ps);
        ps.close();
        return baos.toString();
    }
    
}
