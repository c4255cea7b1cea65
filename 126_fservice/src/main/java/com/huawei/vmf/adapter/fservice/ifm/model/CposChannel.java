/*
 * A CPOS channel on an E1/T1 link: its link number, position, set number, timeslot list and ts0
 * flag. equals and hashCode both use position, e1t1Number, setNumber and timeslotList on top of
 * the parent's, and leave ts0 out. The getter for setNumber normalizes its value, but equality
 * reads the raw field.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

/**
 * 资源名字:CposChannel 资源描述:CPOS信道
 */
@Getter
@Setter
public class CposChannel extends VmfMO {
    
    /**
     * Comment for <code>serialVersionUID</code>
     */
    private static final long serialVersionUID = 677614232248310229L;
    
    /**
     * E1T1_NUMBER
     */
    public static final String E1T1_NUMBER = "e1t1Number";
    
    /**
     * POSITION
     */
    public static final String POSITION = "position";
    
    /**
     * SET_NUMBER
     */
    public static final String SET_NUMBER = "setNumber";
    
    /**
     * TIMESLOT_LIST
     */
    public static final String TIMESLOT_LIST = "timeslotList";
    
    /**
     * CPOSCHANNEL ts0
     */
    public static final String TS0 = "ts0";
    
    /**
     * 
     * Description: E1T1信道使用的时隙完全处于集合(枚举类)
     * 
     */
    public static final class TIMESLOT_LIST_ENUM {
        private static final long serialVersionUID = 1L;
        
        /**
         * 范围
         */
        public static final Integer RANGE = 1;
        
        /**
         * 单个
         */
        public static final Integer SINGLE = 0;
    }
    
    /**
     * E1T1编号
     */
    private Long e1t1Number;
    
    /**
     * E1T1信道位置信息
     */
    private String position;
    
    /**
     * 集合号
     */
    private Long setNumber;
    
    /**
     * E1T1信道使用的时隙完全处于集合
     */
    private String timeslotList;
    
    /**
     * ts0使能标志
     */
    private Boolean ts0;
    
    /**
     * Compares the raw setNumber field and not the getter, so null and -1 count as different here
     * even though getSetNumber returns 0 for both.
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
        final CposChannel other = ( CposChannel )obj;
        return Objects.equals( position, other.position ) && Objects.equals( e1t1Number, other.e1t1Number )
                && Objects.equals( setNumber, other.setNumber ) && Objects.equals( timeslotList, other.timeslotList );
    }
    
    /**
     * CPOS channels report the DEVM feature.
     */
    public FeatureName getFeatureName( )
    {
        
        return FeatureName.DEVM;
    }
    
    /**
     * Returns 0 when setNumber is null or negative: -3 gives 0 and 7 gives 7.
     */
    public Long getSetNumber( )
    {
        return ( null != setNumber && setNumber >= 0 ) ? setNumber : Long.valueOf( 0L );
    }
    
    /**
     * Hashes the same four fields that equals compares, taken raw, so it stays consistent with
     * equals.
     */
    @Override
    public int hashCode( )
    {
        final int prime = 31;
        int result = super.hashCode( );
        result = prime * result + ( ( position == null ) ? 0 : position.hashCode( ) );
        result = prime * result + ( ( e1t1Number == null ) ? 0 : e1t1Number.hashCode( ) );
        result = prime * result + ( ( setNumber == null ) ? 0 : setNumber.hashCode( ) );
        result = prime * result + ( ( timeslotList == null ) ? 0 : timeslotList.hashCode( ) );
        return result;
    }
}
