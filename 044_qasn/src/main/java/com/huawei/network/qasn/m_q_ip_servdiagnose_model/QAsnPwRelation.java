/*
 * Describes one PW relation: seven integers, two nested device records, two nested resource keys,
 * a tunnel number, and two optional parts, an Integer and an extension list. serialize writes
 * these in declared order and deserialize reads them back in the same order, with the nested
 * objects decoding into the instances already held in their fields. The optional parts are written
 * only when non-null and are recognised on reading by the tags built from (2,0) and (2,1). Any
 * added or moved field has to change serialize, deserialize, print and the copy constructor
 * together.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

 /**
  * PW拓扑关系信息
 */
public class QAsnPwRelation implements FStruct
{
    /** 本端PWOKey*/
    public int iPwOID = -1;
    /** 本端pwid*/
    public int iPwID = -1;
    /** PW类型*/
    public int iPwType = -1;
    /** 发送标签*/
    public int iTrstLbl = -1;
    /** 接收标签*/
    public int iRcvLbl = -1;
    /** PW信令类型*/
    public int iSigType = -1;
    /** PW封装类型*/
    public int iEncapType = -1;
    /** 源端设备信息*/
    public QAsnDiagNeInfo oSrcDevInfo = new QAsnDiagNeInfo(  );
    /** 宿端设备信息*/
    public QAsnDiagNeInfo oSnkDevInfo = new QAsnDiagNeInfo(  );
    /** 源端PW的唯一标志*/
    public QAsnUniResID oSrcPwKey = new QAsnUniResID(  );
    /** 宿端PW的唯一标志*/
    public QAsnUniResID oSnkPwKey = new QAsnUniResID(  );
    /** 本端承载隧道唯一标志*/
    public int oPositiveTnlOID = -1;
    /** 本端承载反向隧道唯一标志，PW不关联反向隧道时，该参数缺省*/
    public Integer poReverseTnlOID = null; // optional
    /** 扩展属性信息*/
    /*
     *扩展名<br>[0][1][2][3][4][5][6][7]<br>
     *扩展值<br>[a][b][c][d][e][f][g][h][i][j][k][l][m][n]<br>
     * a.SegID:Int:PW所在的Switch区域内的板卡ID<br>
     * b.MplsSubServLayer:Int:MPLS子业务层次: 1 PW层 ,  2 LDP层 ,  3 RSVP层 ,  4 BFD层 ,  5 其它层 ,  6 L2vpn层 ,  7 BGP LS层<br>
     * c.SendInLabel:Int32:上报记录的入标签, LDP上报<br>
     * d.SendOutLabel:Int32:上报记录的出标签, LDP上报<br>
     * g.NNIPortIpAddr:String:NNI接口上配置的IP地址, NNI端口<br>
     * h.NNIPortIp6Addr:String:NNI接口上配置的IPV6地址, NNI端口<br>
     * i.InSegPortName:String:其关联的内段物理端口名称<br>
     * j.CltPortName:String:其关联的客户层端口名称<br>
     * k.InTrailType:Int:入隧道类型: 3004 TE类型 ,  3006 BGP类型 ,  3007 LDP类型 ,  3008 SPN类型 ,  3009 LDPVCS类型 ,  3010 PWE3Tunnel类型 <br>
     * l.OutTrailType:Int:出隧道类型: 3004 TE类型 ,  3006 BGP类型 ,  3007 LDP类型 ,  3008 SPN类型 ,  3009 LDPVCS类型 ,  3010 PWE3Tunnel类型 <br>
     * m.VcIndex:Int:VC业务ID<br>
     * j.Slot:Int:业务所在的槽道ID<br>
     */
    public QAsnNVSList poExAttrList = null; // optional

    /**
     * Integers start at -1, the four nested objects are created by their field initialisers, and
     * both optional parts start null.
     */
    public QAsnPwRelation()
    {
    } 

    /** 拷贝构造函数，用于实现深拷贝*/
    public QAsnPwRelation( final QAsnPwRelation arg )
    {
        // The four nested members get new objects from their own copy constructors, while the
        // reverse tunnel Integer is shared, which is harmless because Integer is immutable; the
        // extension list is copied only when present.
        iPwOID = arg.iPwOID;
        iPwID = arg.iPwID;
        iPwType = arg.iPwType;
        iTrstLbl = arg.iTrstLbl;
        iRcvLbl = arg.iRcvLbl;
        iSigType = arg.iSigType;
        iEncapType = arg.iEncapType;
        oSrcDevInfo = new QAsnDiagNeInfo( arg.oSrcDevInfo );
        oSnkDevInfo = new QAsnDiagNeInfo( arg.oSnkDevInfo );
        oSrcPwKey = new QAsnUniResID( arg.oSrcPwKey );
        oSnkPwKey = new QAsnUniResID( arg.oSnkPwKey );
        oPositiveTnlOID = arg.oPositiveTnlOID;
        if ( arg.poReverseTnlOID != null )
        {
            poReverseTnlOID = arg.poReverseTnlOID;
        }
        if ( arg.poExAttrList != null )
        {
            poExAttrList = new QAsnNVSList( arg.poExAttrList );
        }
    }

    public void serialize( final Encoder enc ) throws FStruException 
    {
        int seq_nr = enc.serializeSequence(  );
        // The seven leading integers go out in declaration order, which must match the read order
        // in deserialize; a -1 default is encoded like any other value.
        enc.serializeInteger( BigInteger.valueOf( iPwOID ) );
        enc.serializeInteger( BigInteger.valueOf( iPwID ) );
        enc.serializeInteger( BigInteger.valueOf( iPwType ) );
        enc.serializeInteger( BigInteger.valueOf( iTrstLbl ) );
        enc.serializeInteger( BigInteger.valueOf( iRcvLbl ) );
        enc.serializeInteger( BigInteger.valueOf( iSigType ) );
        enc.serializeInteger( BigInteger.valueOf( iEncapType ) );
        // Nested objects are written unconditionally, so they must be non-null here; a null one
        // raises NullPointerException before the sequence is closed.
        oSrcDevInfo.serialize( enc );
        oSnkDevInfo.serialize( enc );
        oSrcPwKey.serialize( enc );
        oSnkPwKey.serialize( enc );
        enc.serializeInteger( BigInteger.valueOf( oPositiveTnlOID ) );
        if ( poReverseTnlOID != null )
        {
            // The tag from (2,0) marks the reverse tunnel number, and intValue unboxes the Integer
            // before it is widened to BigInteger.
            enc.setNextImplicit( Encoder.buildTag( 2,0 ) );
            enc.serializeInteger( BigInteger.valueOf( poReverseTnlOID.intValue(  ) ) );
        }
        if ( poExAttrList != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2,1 ) );
            poExAttrList.serialize( enc );
        }
        // Closes the sequence opened at the start, using the number that serializeSequence
        // returned.
        enc.finishedBy( seq_nr );
    }
    public void deserialize( final Decoder dec ) throws FStruException 
    {
        int seq_nr = dec.deserializeSequence(  );
        // Each integer overwrites its field only when the decoder returns non-null; intValue keeps
        // the low 32 bits, so 4294967297 would become 1.
        BigInteger iPwOIDValue = dec.deserializeInteger(  );
        if ( null != iPwOIDValue )
        {
            iPwOID = iPwOIDValue.intValue(  );
        }
        BigInteger iPwIDValue = dec.deserializeInteger(  );
        if ( null != iPwIDValue )
        {
            iPwID = iPwIDValue.intValue(  );
        }
        BigInteger iPwTypeValue = dec.deserializeInteger(  );
        if ( null != iPwTypeValue )
        {
            iPwType = iPwTypeValue.intValue(  );
        }
        BigInteger iTrstLblValue = dec.deserializeInteger(  );
        if ( null != iTrstLblValue )
        {
            iTrstLbl = iTrstLblValue.intValue(  );
        }
        BigInteger iRcvLblValue = dec.deserializeInteger(  );
        if ( null != iRcvLblValue )
        {
            iRcvLbl = iRcvLblValue.intValue(  );
        }
        BigInteger iSigTypeValue = dec.deserializeInteger(  );
        if ( null != iSigTypeValue )
        {
            iSigType = iSigTypeValue.intValue(  );
        }
        BigInteger iEncapTypeValue = dec.deserializeInteger(  );
        if ( null != iEncapTypeValue )
        {
            iEncapType = iEncapTypeValue.intValue(  );
        }
        // These decode into the existing nested objects rather than new ones, so the instances
        // from the field initialisers or the copy constructor are reused.
        oSrcDevInfo.deserialize( dec );
        oSnkDevInfo.deserialize( dec );
        oSrcPwKey.deserialize( dec );
        oSnkPwKey.deserialize( dec );
        BigInteger oPositiveTnlOIDValue = dec.deserializeInteger(  );
        if ( null != oPositiveTnlOIDValue )
        {
            oPositiveTnlOID = oPositiveTnlOIDValue.intValue(  );
        }
        if (!dec.isNextOptional( Decoder.buildTag( 2,0 ) ) )
        {
            // The field is set to 0 before decoding, so if the tag is present but
            // deserializeInteger returns null the result is 0, not null; a decoded value replaces
            // it through autoboxing.
            poReverseTnlOID = new Integer( 0 );
            dec.setNextImplicit( Decoder.buildTag( 2,0 ) );
            BigInteger poReverseTnlOIDValue = dec.deserializeInteger(  );
            if ( null != poReverseTnlOIDValue )
            {
                poReverseTnlOID = poReverseTnlOIDValue.intValue(  );
            }
        }
        // The extension list is rebuilt only when its tag is present; when it is absent, any list
        // left from earlier use stays in place.
        if (!dec.isNextOptional( Decoder.buildTag( 2,1 ) ) )
        {
            poExAttrList = new QAsnNVSList(  );
            dec.setNextImplicit( Decoder.buildTag( 2,1 ) );
            poExAttrList.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    public void print( final PrintStream os, int indent )
    {
        int ii;
        // Each field goes on its own line at indent+2 followed by a comma, nested objects print at
        // indent+2, and the closing brace sits at indent with no trailing newline.
        os.println( "{ -- SEQUENCE --" );
        for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
        os.print( "iPwOID = " );
        os.print( iPwOID );
        os.println( ',' );
        for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
        os.print( "iPwID = " );
        os.print( iPwID );
        os.println( ',' );
        for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
        os.print( "iPwType = " );
        os.print( iPwType );
        os.println( ',' );
        for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
        os.print( "iTrstLbl = " );
        os.print( iTrstLbl );
        os.println( ',' );
        for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
        os.print( "iRcvLbl = " );
        os.print( iRcvLbl );
        os.println( ',' );
        for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
        os.print( "iSigType = " );
        os.print( iSigType );
        os.println( ',' );
        for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
        os.print( "iEncapType = " );
        os.print( iEncapType );
        os.println( ',' );
        for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
        os.print( "oSrcDevInfo = " );
        oSrcDevInfo.print( os, indent+2 );
        os.println( ',' );
        for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
        os.print( "oSnkDevInfo = " );
        oSnkDevInfo.print( os, indent+2 );
        os.println( ',' );
        for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
        os.print( "oSrcPwKey = " );
        oSrcPwKey.print( os, indent+2 );
        os.println( ',' );
        for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
        os.print( "oSnkPwKey = " );
        oSnkPwKey.print( os, indent+2 );
        os.println( ',' );
        for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
        os.print( "oPositiveTnlOID = " );
        os.print( oPositiveTnlOID );
        os.println( ',' );
        if ( poReverseTnlOID != null )
        {
        for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
        os.print( "poReverseTnlOID = " );
        os.print( poReverseTnlOID.toString(  ) );
            os.println( ',' );
        }
        if ( poExAttrList != null )
        {
        for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
        os.print( "poExAttrList = " );
        poExAttrList.print( os, indent+2 );
            os.println(  );
        }
        for ( ii=0 ; ii<indent ; ii++ ) os.print( ' ' );
        os.print( '}' );
    } 

    public void print( final PrintStream os )
    {
        print( os, 0 );
    } 

    public String toString(  )
    {
        // The whole output of print at indent 0 is gathered in memory and returned as one string
        // in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(  );
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close(  );
        return baos.toString(  );
    }
}
