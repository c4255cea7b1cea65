/*
 * A channel set on a port: its position, set number, timeslot list, ts0 flag and channel interface
 * name. Identity rests on the parent's equality plus position and setNumber only. The other fields
 * can differ between two objects that are equal. The public string constants give the field names.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 资源名字:ChannelSet 资源描述:信道集
 */
@Getter
@Setter
@NoArgsConstructor
public class ChannelSet extends VmfMO {
    
    /**
     * Comment for <code>serialVersionUID</code>
     */
    private static final long serialVersionUID = -2443558119009117282L;
    
    /**
     * 位置信息
     */
    public static final String POSITION = "position";
    
    /**
     * 集合号
     */
    public static final String SET_NUMBER = "setNumber";
    
    /**
     * 信道状态
     */
    public static final String TIMESLOT_LIST = "timeslotList";
    
    /**
     * 
     * Description: 信道状态(枚举类)
     * 
     */
    public static final class TIMESLOT_LIST_ENUM {
        /**
         * 范围
         */
        public static final Integer RANGE = 1;
        
        /**
         * 单个
         */
        public static final Integer SINGLE = 0;
    }
    
    public static final String TS0 = "ts0";
    
    /**
     * 通道接口名称
     */
    public static final String CHANNEL_IF_NAME = "channelIfName";
    
    /**
     * 位置信息
     */
    private String position;
    
    /**
     * 信道集合号
     */
    private Long setNumber;
    
    /**
     * 信道状态
     */
    private String timeslotList;
    
    /**
     * ts0
     */
    private Boolean ts0;
    
    /**
     * 接口名称
     */
    private String channelIfName;
    
    /**
     * getClass comparison means that a subclass instance never equals a ChannelSet. timeslotList,
     * ts0 and channelIfName play no part in equality.
     */
    @Override
    public boolean equals( final Object obj )
    {
        if( this == obj )
        {
            return true;
        }
        if( !super.equals( obj ) )
        {
            return false;
        }
        if( getClass( ) != obj.getClass( ) )
        {
            return false;
        }
        ChannelSet other = ( ChannelSet )obj;
        return Objects.equals( position, other.position ) && Objects.equals( setNumber, other.setNumber );
    }
    
    /**
     * Channel sets report the DEVM feature.
     */
    public FeatureName getFeatureName( )
    {
        
        return FeatureName.DEVM;
    }
    
    /**
     * Uses exactly the fields equals compares, with null counting as 0, so equal objects hash the
     * same.
     */
    @Override
    public int hashCode( )
    {
        final int prime = 31;
        int result = super.hashCode( );
        result = prime * result + ( ( position == null ) ? 0 : position.hashCode( ) );
        result = prime * result + ( ( setNumber == null ) ? 0 : setNumber.hashCode( ) );
        return result;
    }
}
