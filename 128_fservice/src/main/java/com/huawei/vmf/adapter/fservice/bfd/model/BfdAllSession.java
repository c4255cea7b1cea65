/*
 * Describes one BFD session record as a VmfMO under the BFD feature, identified by session name on
 * top of the parent's identity. Creation type and session state are stored as Integer codes, with
 * named values listed in CREATE_TYPE_ENUM and SESS_STATE_ENUM. The discriminators are held as
 * Long, and nothing is validated on set.
 */
package com.huawei.vmf.adapter.fservice.bfd.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class BfdAllSession extends VmfMO
{
    private static final long serialVersionUID = 8992064289933365954L;
    /**
     * Each key spells the field it names, and together they cover all six fields.
     */
    public static final String SESS_NAME = "sessName";
    public static final String CREATE_TYPE = "createType";
    public static final String LOCAL_DISCR = "localDiscr";
    public static final String REMOTE_DISCR = "remoteDiscr";
    public static final String TOS_EXP = "tosExp";
    public static final String SESS_STATE = "sessState";
    /**
     * State codes 0 to 3 as boxed Integers; compare with equals, and note that setSessState
     * accepts values outside this list.
     */
    public static final class SESS_STATE_ENUM
    {
        public static final Integer ADMINDOWN = 0;
        public static final Integer DOWN = 1;
        public static final Integer INIT = 2;
        public static final Integer UP = 3;
    }
    public static final class CREATE_TYPE_ENUM
    {
        public static final Integer SESS_STATIC = 0;
        public static final Integer SESS_AUTO = 1;
        public static final Integer SESS_DYNAMIC = 2;
        public static final Integer PASSIVE = 3;
    }


    private String sessName;
    private Integer createType;
    /**
     * Long rather than Integer, so values above Integer.MAX_VALUE fit without wrapping to negative
     * numbers.
     */
    private Long localDiscr;
    private Long remoteDiscr;
    private Integer tosExp;
    private Integer sessState;


    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.BFD;
    }

    /**
     * Only sessName joins the parent hash; a parent hash of 5 with a null name gives 31 * 5 + 0 =
     * 155.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((sessName == null) ? 0 : sessName.hashCode());
        return result;
    }

    /**
     * After the parent and exact-class checks, only sessName is compared, so two records with the
     * same name but different state or discriminators are equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(!super.equals(obj))
        {
            return false;
        }
        if(getClass() != obj.getClass())
        {
            return false;
        }
        BfdAllSession other = (BfdAllSession)obj;
        return Objects.equals(this.sessName, other.sessName);
    }

    public String getSessName()
    {
        return sessName;
    }

    public Integer getCreateType()
    {
        return createType;
    }
    public Long getLocalDiscr()
    {
        return localDiscr;
    }

    public Long getRemoteDiscr()
    {
        return remoteDiscr;
    }

    public Integer getTosExp()
    {
        return tosExp;
    }

    public Integer getSessState()
    {
        return sessState;
    }

    public void setSessName(String sessName)
    {
        this.sessName = sessName;
    }

    public void setCreateType(Integer createType)
    {
        this.createType = createType;
    }

    public void setLocalDiscr(Long localDiscr)
    {
        this.localDiscr = localDiscr;
    }

    public void setRemoteDiscr(Long remoteDiscr)
    {
        this.remoteDiscr = remoteDiscr;
    }

    public void setTosExp(Integer tosExp)
    {
        this.tosExp = tosExp;
    }

    /**
     * Stores the code as given, null included, without checking it against SESS_STATE_ENUM.
     */
    public void setSessState(Integer sessState)
    {
        this.sessState = sessState;
    }

}
