/*
 * One E1/T1 link on a CPOS port: its position, link number, work mode, loopback mode and CPOS
 * channels. The nested classes hold the Integer codes for work mode and loopback. Equality and
 * hashing use the parent's plus position and e1t1Number, so the mode fields and channels can
 * change without changing identity. addCposChannels grows the channel collection lazily.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

import org.springframework.util.CollectionUtils;

/**
 * 资源名字:E1t1 资源描述:E1链接资源
 */
@Getter
@Setter
public class E1t1 extends VmfMO {
    
    /**
     * Comment for <code>serialVersionUID</code>
     */
    private static final long serialVersionUID = -5221199850497453717L;
    
    /**
     * POSITION
     */
    public static final String POSITION = "position";
    
    /**
     * E1T1_NUMBER
     */
    public static final String E1T1_NUMBER = "e1t1Number";
    
    /**
     * CHANNEL_SETS
     */
    public static final String CHANNEL_SETS = "channelSets";
    
    /**
     * WORK_MODE
     */
    public static final String WORK_MODE = "workMode";
    
    /**
     * LOOP_BACK
     */
    public static final String LOOP_BACK = "loopback";
    
    /**
     * @Description: 工作模式(枚举类)
     */
    public static final class WORK_MODE_ENUM {
        private static final long serialVersionUID = 1L;
        
        /**
         * 帧模式
         */
        public static final Integer FRAMED = 1;
        
        /**
         * 非帧模式
         */
        public static final Integer UNFRAMED = 2;
    }
    
    /**
     * @Description: 环回模式(枚举类)
     */
    public static final class LOOP_BACK_ENUM {
        private static final long serialVersionUID = 1L;
        
        /**
         * 无环回
         */
        public static final Integer NONE = 0;
        
        /**
         * 本地环回
         */
        public static final Integer LOCAL = 1;
        
        /**
         * 远端环回
         */
        public static final Integer REMOTE = 2;
    }
    
    /**
     * E1T1在CPOS端口位置信息
     */
    private String position;
    
    /**
     * E1T1链接号
     */
    private Long e1t1Number;
    
    /**
     * 工作模式
     */
    private Integer workMode;
    
    /**
     * 环回
     */
    private Integer loopBack;
    
    /**
     * 信道集合
     */
    private Collection<CposChannel> cposChannels;
    
    /**
     * Compares the int values and not the Integer objects, so any boxed 1 counts as framed. A null
     * workMode, or UNFRAMED (2), gives false.
     */
    public boolean isFrameMode( )
    {
        return ( null != workMode ) && ( workMode.intValue( ) == WORK_MODE_ENUM.FRAMED.intValue( ) );
    }
    
    /**
     * 资源名
     */
    public FeatureName getFeatureName( )
    {
        
        // E1/T1 links report the DEVM feature.
        return FeatureName.DEVM;
    }
    
    /**
     * 重载hashCode方法
     */
    @Override
    public int hashCode( )
    {
        // Covers position and e1t1Number, the same fields equals compares, with null counting as
        // 0.
        final int prime = 31;
        int result = super.hashCode( );
        result = prime * result + ( ( position == null ) ? 0 : position.hashCode( ) );
        result = prime * result + ( ( e1t1Number == null ) ? 0 : e1t1Number.hashCode( ) );
        return result;
    }
    
    /**
     * 重载equals方法
     */
    @Override
    public boolean equals( final Object obj )
    {
        // getClass comparison keeps subclass instances from equalling an E1t1. workMode, loopBack
        // and cposChannels are not compared.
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
        final E1t1 other = ( E1t1 )obj;
        return Objects.equals( position, other.position ) && Objects.equals( e1t1Number, other.e1t1Number );
    }
    
    /**
     * 添加信道
     * 
     * @param cposChannels ：信道集合
     */
    public void addCposChannels( final Collection<CposChannel> cposChannels )
    {
        // A null or empty argument leaves the field as it is, even when the field is null. The
        // list is created only on the first non-empty add, and later calls append to it without
        // removing duplicates.
        if( CollectionUtils.isEmpty( cposChannels ) )
        {
            return;
        }
        if( null == this.cposChannels )
        {
            this.cposChannels = new ArrayList<CposChannel>( );
        }
        this.cposChannels.addAll( cposChannels );
    }
}
