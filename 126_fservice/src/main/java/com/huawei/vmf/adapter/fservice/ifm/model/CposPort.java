/*
 * A CPOS physical port that holds its clock mode, frame format, high-order mapping mode, position
 * and E1/T1 links. The nested classes hold the Integer codes for these modes. Identity is the
 * parent's equality plus position; the mode fields and e1t1s do not affect equals or hashCode.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

import org.springframework.util.CollectionUtils;

/**
 * 资源名字:CposPort 资源描述:CPOS端口
 */
@Getter
@Setter
public class CposPort extends PhyEntity {
    
    /**
     * Comment for <code>serialVersionUID</code>
     */
    private static final long serialVersionUID = 4327137569275751362L;
    
    /**
     * CLOCK
     */
    public static final String CLOCK = "clock";
    
    /**
     * E1T1S
     */
    public static final String E1T1S = "e1t1s";
    
    /**
     * FRAME_FORMAT
     */
    public static final String FRAME_FORMAT = "frameFormat";
    
    /**
     * POSITION
     */
    public static final String POSITION = "position";
    
    /**
     * HP_MAPPING_MODE
     */
    public static final String HP_MAPPING_MODE = "hpMappingMode";
    
    /**
     * 
     * Description: 采用的时钟模式(枚举类)
     * 
     */
    public static final class CLOCK_ENUM {
        private static final long serialVersionUID = 1L;
        
        /**
         * 主时钟
         */
        public static final Integer MASTER = 0;
        
        /**
         * 从时钟
         */
        public static final Integer SLAVE = 1;
    }
    
    /**
     * 
     * Description: 帧格式(枚举类)
     * 
     */
    public static final class FRAME_FORMAT_ENUM {
        private static final long serialVersionUID = 1L;
        
        /**
         * SDH
         */
        public static final Integer SDH = 0;
        
        /**
         * SONET
         */
        public static final Integer SONET = 1;
    }
    
    /**
     * 
     * Description: 重映射模式(枚举类)
     * 
     */
    public static final class HP_MAPPING_MODE_ENUM {
        private static final long serialVersionUID = 1L;
        
        /**
         * VC4模式
         */
        public static final Integer VC4 = 0;
        
        /**
         * VC12模式
         */
        public static final Integer VC12 = 1;
    }
    
    /**
     * CPOS端口时钟模式
     */
    private Integer clock;
    
    /**
     * E1T1集合
     */
    private Collection<E1t1> e1t1s;
    
    /**
     * CPOS端口帧格式
     */
    private Integer frameFormat;
    
    /**
     * CPOS端口位置信息
     */
    private String position;
    
    /**
     * CPOS端口重映射模式
     */
    private Integer hpMappingMode;
    
    /**
     * A null or empty argument does nothing. The list is created only when the field is null;
     * otherwise links are appended to the collection already set, so duplicates are kept.
     */
    public void addE1t1s( final Collection<E1t1> e1t1s )
    {
        if( CollectionUtils.isEmpty( e1t1s ) )
        {
            return;
        }
        if( null == this.e1t1s )
        {
            this.e1t1s = new ArrayList<E1t1>( );
        }
        this.e1t1s.addAll( e1t1s );
    }
    
    /**
     * 重载equals方法
     */
    @Override
    public boolean equals( final Object obj )
    {
        // getClass comparison means that an instance of a subclass never equals a CposPort.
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
        final CposPort other = ( CposPort )obj;
        return Objects.equals( position, other.position );
    }
    
    /**
     * CPOS ports report the DEVM feature.
     */
    @Override
    public FeatureName getFeatureName( )
    {
        
        return FeatureName.DEVM;
    }
    
    /**
     * 重载hashCode方法
     */
    @Override
    public int hashCode( )
    {
        // Adds only position to the parent's hash, which matches what equals compares.
        final int prime = 31;
        int result = super.hashCode( );
        result = prime * result + ( ( position == null ) ? 0 : position.hashCode( ) );
        return result;
    }
}
