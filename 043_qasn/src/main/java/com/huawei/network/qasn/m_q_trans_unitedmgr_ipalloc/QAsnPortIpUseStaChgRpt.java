/*
 * Encodes and decodes a report that holds a list of IP/port entries and an optional integer IP
 * type, as one sequence. The list is always written. poIPType is written only when non-null, under
 * an implicit context tag built from (2, 0), and deserialize checks for that same tag to decide
 * whether the field is present. print leaves the field out when it is absent, and toString returns
 * print's output.
 */
package com.huawei.network.qasn.m_q_trans_unitedmgr_ipalloc;

import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnIPPortList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortIpUseStaChgRpt implements FStruct
{
   public QAsnIPPortList olstIpPort;
   /**
    * Null means the field is absent: it is then neither encoded nor printed.
    */
   public Integer poIPType;

   public QAsnPortIpUseStaChgRpt ()
   {
        olstIpPort = new QAsnIPPortList();
        poIPType = null;
   }

   public QAsnPortIpUseStaChgRpt ( QAsnPortIpUseStaChgRpt arg )
   {
        olstIpPort = new QAsnIPPortList( arg.olstIpPort );
        // When the source has no IP type, this object keeps the null default and so also treats
        // the field as absent.
        if( arg.poIPType != null )
        {
            poIPType = arg.poIPType;
        }
   }

   public void serialize( Encoder enc ) throws FStruException
   {
        int seq_nr = enc.serializeSequence();
        olstIpPort.serialize( enc );
        if( poIPType != null )
        {
            // serialize and deserialize must build the same tag. Otherwise a present poIPType is
            // not recognised on decode and is skipped or misread.
            int tag = Encoder.buildTag( 2, 0 );
            enc.setNextImplicit( tag );
            enc.serializeInteger( BigInteger.valueOf( poIPType.intValue() ));
        }
        enc.finishedBy( seq_nr );
   }

   public void deserialize( Decoder dec ) throws FStruException
   {
        int seq_nr = dec.deserializeSequence();
        olstIpPort.deserialize( dec );
        int tag = Decoder.buildTag( 2, 0 );
        if( ! dec.isNextOptional( tag ))
        {
            // Preset to 0 so that a present field whose integer decodes as null still reads as 0
            // rather than as absent.
            poIPType = new Integer( 0 );
            dec.setNextImplicit( tag );
            BigInteger bi = dec.deserializeInteger();
            if( null != bi )
                poIPType = bi.intValue();
        }
        dec.finishedBy( seq_nr );
   }

   public void print( PrintStream os ) {    this.print(os,0); }

   public void print( PrintStream os, int indent )
   {
        os.println("{ -- SEQUENCE --");
        int ii;
        for( ii=0; ii<(indent+2); ii++ )
        os.print(' ');
        os.print("olstIpPort = ");
        olstIpPort.print(os, indent+2);
        os.println(',');
        if( poIPType != null )
        {
        for( ii=0; ii<(indent+2); ii++ )
        os.print(' ');
        os.print("poIPType = ");
        os.print(poIPType.toString() );
        os.println();
        }
        for( ii=0; ii<(indent); ii++ )
        os.print(' ');
        os.print('}');
   }

    /**
     * 覆盖
     * @return String
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }

}
