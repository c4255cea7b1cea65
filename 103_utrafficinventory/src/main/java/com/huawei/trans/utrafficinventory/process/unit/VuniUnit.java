/*
 * Builds a UNI service point record for either an Ethernet sub-interface or a plain interface.
 * Both constructors share setCommonRecord, which writes fixed defaults and derives the resource,
 * port and card IDs by cutting the interface FDN at its last comma and at its last PP or LP
 * marker. It also copies the ingress and egress CIR/PIR from the QoS data. The sub-interface
 * variant also records its VLAN list.
 */
package com.huawei.trans.utrafficinventory.process.unit;

import com.huawei.trans.utrafficinventory.common.VuniQos;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;

import java.util.Locale;

/**
 * UNI业务点记录
 * 
 */
public class VuniUnit extends InventoryUnit
{
    /**
     * VuniUnit create(Integer devId, VuniQos qos, EthSubIf esi)
     * 
     * @param devId Integer 设备ID
     * @param qos VuniQos QOS信息
     * @param esi EthSubIf EthSubIf信息
     * @return VuniUnit
     */
    public static VuniUnit create(Integer devId, VuniQos qos, EthSubIf esi)
    {
        // Only the entity is checked; devId and qos may be null, and a null qos leaves all
        // bandwidths at NA.
        if (null == esi)
            return null;
        return new VuniUnit(devId, qos, esi);
    }
        
    public static VuniUnit create( Integer devId, VuniQos qos, Interface ifm ) 
    {
        if( null == ifm )
            return null;
        return new VuniUnit( devId, qos, ifm );
    }
    
    private VuniUnit(Integer devId, VuniQos qos, EthSubIf esi)
    {
        super(devId);
        setCommonRecord (devId, qos, esi.getIfName(), esi.getFdn());
        if (null != esi.getDot1qBitmapToDb())
        {
            // Adds a space after each comma, so 10,20 is stored as 10, 20.
            putRecord("VLANID",esi.getDot1qBitmapToDb().replace(",", ", "));
        }
    }
    
    private VuniUnit( Integer devId, VuniQos qos, Interface ifm ) 
    {
        super(devId);
        setCommonRecord(devId, qos, ifm.getIfName(), ifm.getFdn());
    }
    
    private void setCommonRecord( Integer devId, VuniQos vqos, String ifName, String ifFdn ) 
    {
        putRecord( "showName", ifName );
        putRecord( "ifSpeed", "NA" );
        putRecord( "layerRate", "NA" );
        putRecord( "serviceRole", "UNI" );
        setResCardPortID( ifFdn );
        setQosInfomation( vqos );
    }
    
    /**
     * For A,CP=1,PP=2,X=5 the last comma differs from the ,PP= position, so portID is A,CP=1,PP=2
     * and tpType is SubIf. For A,CP=1,PP=2 the two positions coincide, so portID is the whole FDN
     * and tpType is PP. The card ID is the text before the marker, here A,CP=1.
     */
    private void setResCardPortID( String ifmFdnStr )
    {
        
        String tpType = "SubIf";
        
        putRecordAppendEmsFlag( "res_id", ifmFdnStr );

        int subIfPortEndIndex = ifmFdnStr.lastIndexOf( "," );
        
        // Without any comma, only res_id is written, with no portID, tpType or cardID.
        if( subIfPortEndIndex < 0 )
            return;
        
        int cardEndIndexPP = ifmFdnStr.lastIndexOf( ",PP=" );
        int cardEndIndexLP = ifmFdnStr.lastIndexOf( ",LP=" );
        
        // Takes whichever of the PP and LP markers appears later.
        int cardEndIndex = Math.max( cardEndIndexPP, cardEndIndexLP );
        
        // Without a PP or LP marker, only res_id is written.
        if( cardEndIndex < 0 )
            return;
        
        if( subIfPortEndIndex != cardEndIndex )
        {
            putRecordAppendEmsFlag( "portID", ifmFdnStr.substring( 0, subIfPortEndIndex ) );
        }
        else
        {
            putRecordAppendEmsFlag( "portID", ifmFdnStr );
            //PP , LP
            if ( cardEndIndexLP < 0 )
                tpType = "PP";
            else
                tpType = "LP";
        }
        
        putRecord( "tpType", tpType );

        String cardid = ifmFdnStr.substring( 0, cardEndIndex );
        
        // The card ID is recorded only if it contains CP= or SC=, matched case-insensitively.
        if( cardid.toUpperCase(Locale.ENGLISH).contains( "CP=" ) || 
            cardid.toUpperCase(Locale.ENGLISH).contains( "SC=" ) )
            putRecordAppendEmsFlag( "cardID", cardid );
    }
    
    private void setQosInfomation( VuniQos vQos )
    {
        String ingressCir = "NA";
        String egressCir = "NA";
        String ingressPir = "NA";
        String egressPir = "NA";
        
       
        // Both directions must be present, otherwise all four values stay NA. Within a direction,
        // only an enabled bandwidth with a positive value replaces NA, so zero is reported as NA.
        if( null != vQos && null != vQos.ingress && null != vQos.egress)
        {
            if( SvrQosVuni.BANDWIDTH_ENABLE_ENUM.ENABLE.equals( vQos.ingress.getBandwidthEnable() ))
            {
                if( null != vQos.ingress.getCir() && vQos.ingress.getCir() > 0 )
                {
                    ingressCir = vQos.ingress.getCir().toString();
                }
                if( null != vQos.ingress.getPir() && vQos.ingress.getPir() > 0 )
                {
                    ingressPir = vQos.ingress.getPir().toString();
                }
             }
                    
            if( SvrQosVuni.BANDWIDTH_ENABLE_ENUM.ENABLE.equals( vQos.egress.getBandwidthEnable() ))
            {
                if( null != vQos.egress.getCir() && vQos.egress.getCir() > 0 )
                {
                    egressCir = vQos.egress.getCir().toString();
                }
                if( null != vQos.egress.getPir() && vQos.egress.getPir() > 0 )
                {
                    egressPir = vQos.egress.getPir().toString();
                }
            }
        }

        putRecord( "egressCir", egressCir );
        putRecord( "egressPir", egressPir );
        putRecord( "ingressCir", ingressCir );
        putRecord( "ingressPir", ingressPir );
    }
}
