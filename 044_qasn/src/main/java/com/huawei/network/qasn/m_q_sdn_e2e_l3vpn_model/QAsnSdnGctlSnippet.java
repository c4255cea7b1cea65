/*
 * Carries six required fields, three integers and three byte strings, as one FStru sequence with
 * no optional or tagged members. serialize writes them in declaration order and deserialize reads
 * them back in that same order, replacing every field. print lays them out one per line and
 * toString returns that text. QAsnSdnGctlSnippetList stores many of these objects and encodes them
 * one after another.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnGctlSnippet implements FStruct  {

    public BigInteger iTemplateID;
    public byte[] strTemplateName;
    public BigInteger iDataFileID;
    public byte[] strDataFileName;
    public BigInteger iDeployType;
    public byte[] strSnippet;

    /**
     * Leaves every field null; all six must be filled before copying or printing, since the copy
     * reads each array's length and print calls toString on each integer.
     */
    public QAsnSdnGctlSnippet() {
    }

    /**
     * Duplicates the byte arrays so the copy can change without touching arg; the BigInteger
     * fields are shared as immutable values. A null array in arg raises NullPointerException here.
     */
    public QAsnSdnGctlSnippet(final QAsnSdnGctlSnippet arg) {
        iTemplateID = arg.iTemplateID;
        strTemplateName = new byte[arg.strTemplateName.length];
        System.arraycopy(arg.strTemplateName, 0, strTemplateName, 0, arg.strTemplateName.length);
        iDataFileID = arg.iDataFileID;
        strDataFileName = new byte[arg.strDataFileName.length];
        System.arraycopy(arg.strDataFileName, 0, strDataFileName, 0, arg.strDataFileName.length);
        iDeployType = arg.iDeployType;
        strSnippet = new byte[arg.strSnippet.length];
        System.arraycopy(arg.strSnippet, 0, strSnippet, 0, arg.strSnippet.length);
    }

    /**
     * No tags are set, so decoding relies purely on position. Swapping two fields of the same
     * kind, such as iTemplateID and iDataFileID, would still decode, but with the two values
     * exchanged.
     */
    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        enc.serializeInteger( iTemplateID );
        enc.serializeOctetString( strTemplateName );
        enc.serializeInteger( iDataFileID );
        enc.serializeOctetString( strDataFileName );
        enc.serializeInteger( iDeployType );
        enc.serializeOctetString( strSnippet );
        enc.finishedBy( seq_nr );
    }

    /**
     * Overwrites all six fields; finishedBy closes the sequence that deserializeSequence opened.
     */
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        iTemplateID = dec.deserializeInteger();
        strTemplateName = dec.deserializeOctetString();
        iDataFileID = dec.deserializeInteger();
        strDataFileName = dec.deserializeOctetString();
        iDeployType = dec.deserializeInteger();
        strSnippet = dec.deserializeOctetString();
        dec.finishedBy( seq_nr );
    }

    /**
     * strSnippet, the last field, ends with a bare newline instead of a comma. The closing brace
     * is written at indent with no newline, so an enclosing list can add its own separator.
     */
    public void print( PrintStream os, int indent ) {
        os.println("{ -- SEQUENCE --" );
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("iTemplateID" + " = " );
            os.print( iTemplateID.toString() );
            os.println( ',' );
        }
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("strTemplateName" + " = " );
            os.print(FStruFormat.convertToString(strTemplateName));
            os.println( ',' );
        }
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("iDataFileID" + " = " );
            os.print( iDataFileID.toString() );
            os.println( ',' );
        }
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("strDataFileName" + " = " );
            os.print(FStruFormat.convertToString(strDataFileName));
            os.println( ',' );
        }
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("iDeployType" + " = " );
            os.print( iDeployType.toString() );
            os.println( ',' );
        }
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("strSnippet" + " = " );
            os.print(FStruFormat.convertToString(strSnippet));
            os.println();
        }
        { int ii; for (ii = 0; ii < indent; ++ii) os.print(' '); }
        os.print('}');
    }

    public void print( PrintStream os ) {
        print( os, 0 );
    }

    /**
     * Captures print at indent 0 in memory; closing the PrintStream flushes it before conversion
     * with the default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }

};
