/*
 * Describes one bit-error threshold, identified only by its type, with a default value, a current
 * value and a mod2 string. toParam exports the threshold as a name/value pair, taking the name
 * from toString.
 */
package com.huawei.nglct.nelist.model.alarm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;

public class TEBitErrorTh implements Cloneable
{
    private int thtype;

    private int defaultvalue;

    private String bitErrorvalue;

    private String mod2;

    /**
     * The value toParam sends when no bit-error value is set.
     */
    public static final String UNKNOWN = "255";

    public TEBitErrorTh()
    {

    }

    public TEBitErrorTh(int type)
    {
        thtype = type;
    }

    public TEBitErrorTh(int type, int defaultval)
    {
        thtype = type;
        defaultvalue = defaultval;
    }

    /**
     * Type 5 gives "biterr_type_5"; type 0 gives the empty string.
     */
    public String toString( )
    {
        if ( 0 != thtype )
        {
            return "biterr_type_" + thtype;
        }
        else
        {
            return "";
        }
    }

    /**
     * Compares thtype only, so the values and mod2 do not affect equality.
     */
    public boolean equals( Object obj )
    {
        if ( obj instanceof TEBitErrorTh )
        {
            if ( ( ( TEBitErrorTh ) obj ).thtype == thtype )
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Hashes the toString text; this text depends only on thtype, so equal objects get equal
     * hashes.
     */
    public int hashCode( )
    {
        return this.toString().hashCode();
    }

    /**
     * @return 返回 defaultvalue。
     */
    public int getDefaultvalue( )
    {
        return defaultvalue;
    }

    /**
     * @param defaultvalue 要设置的 defaultvalue。
     */
    public void setDefaultvalue( int defaultvalue )
    {
        this.defaultvalue = defaultvalue;
    }

    /**
     * @return 返回 thtype。
     */
    public int getThtype( )
    {
        return thtype;
    }

    /**
     * @param thtype 要设置的 thtype。
     */
    public void setThtype( int thtype )
    {
        this.thtype = thtype;
    }

    /**
     * @return 返回 mod2。
     */
    public String getMod2( )
    {
        return mod2;
    }

    /**
     * @param mod2 要设置的 mod2。
     */
    public void setMod2( String mod2 )
    {
        this.mod2 = mod2;
    }

    /**
     * A null bit-error value becomes UNKNOWN, so the parameter value is never null.
     */
    public Param toParam( )
    {
        Param retParam = new Param();
        retParam.setName( this.toString() );
        if ( this.getBitErrorvalue() == null )
        {
            retParam.setValue( UNKNOWN );
        }
        else
        {
            retParam.setValue( this.getBitErrorvalue() );
        }
        return retParam;

    }

    public String getBitErrorvalue( )
    {
        return bitErrorvalue;
    }

    public void setBitErrorvalue( String bitErrorvalue )
    {
        this.bitErrorvalue = bitErrorvalue;
    }

    /**
     * A shallow copy; the Strings are shared. If cloning failed, the error would be logged and
     * null returned, but the class implements Cloneable.
     */
    public Object clone( )
    {
        TEBitErrorTh o = null;
        try
        {
            o = ( TEBitErrorTh ) super.clone();
        }
        catch ( CloneNotSupportedException e )
        {
            TELogFactory.getNormalLogger().error( "clone() failed!", e );
        }
        return o;
    }

}
