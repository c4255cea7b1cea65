/*
 * Models an authentication scheme as an AAA-feature object: a scheme name plus four authentication
 * mode fields, first to fourth, each an integer code from its own nested holder. The four holders
 * use the same numbering, so a code means the same method whichever field holds it. Identity is
 * the scheme name together with the superclass fields; the modes are ignored by equals and
 * hashCode.
 */
package com.huawei.vmf.adapter.fservice.aaa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class AuthenticationScheme extends VmfMO
{

	private static final long serialVersionUID = -7338827608140084881L;

	/**
	 * All four mode holders share this numbering: 0 INVALID, 1 LOCAL, 2 RADIUS, 3 HWTACACS, 4
	 * NONE. Changing one without the others would make one code mean different methods in
	 * different fields.
	 */
	public static final class FOURTH_AUTHEN_MODE_ENUM
	{
		public static final Integer INVALID = 0;

		public static final Integer LOCAL = 1;

		public static final Integer RADIUS = 2;

		public static final Integer HWTACACS = 3;
		
		public static final Integer NONE = 4;
	}

	public static final class THIRD_AUTHEN_MODE_ENUM
	{
		public static final Integer INVALID = 0;

		public static final Integer LOCAL = 1;
		
		public static final Integer RADIUS = 2;

		public static final Integer HWTACACS = 3;
		
		public static final Integer NONE = 4;
	}
	
	public static final class SECOND_AUTHEN_MODE_ENUM
	{
		public static final Integer INVALID = 0;

		public static final Integer LOCAL = 1;

		public static final Integer RADIUS = 2;

		public static final Integer HWTACACS = 3;
		
		public static final Integer NONE = 4;
	}
	
	public static final class FIRST_AUTHEN_MODE_ENUM
	{
		public static final Integer INVALID = 0;

		public static final Integer LOCAL = 1;

		public static final Integer RADIUS = 2;

		public static final Integer HWTACACS = 3;
		
		public static final Integer NONE = 4;
	}
	
	@Override
	public FeatureName getFeatureName()
	{
		return FeatureName.AAA;
	}
	
    /**
     * 重写equals()方法后，必须同时重写hashCode()方法
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((authenSchemeName == null) ? 0 : authenSchemeName.hashCode());
        return result;
    }
    
    /**
     * Equal only when the superclass check passes, the runtime classes match exactly and the
     * scheme names match under Objects.equals, which treats two nulls as equal; hashCode hashes
     * the same name, with null giving 0.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        AuthenticationScheme other = (AuthenticationScheme)obj;
        return Objects.equals(authenSchemeName, other.authenSchemeName);
    }
    
    private String authenSchemeName;

	private Integer firstAuthenMode;

	private Integer secondAuthenMode;

	private Integer thirdAuthenMode;

	private Integer fourthAuthenMode;
	
	public static final String AUTHEN_SCHEMENAME = "authenSchemeName";
	
	public static final String FIRST_AUTHEN_MODE = "firstAuthenMode";
	
	/**
	 * SCEOND_AUTHEN_MODE is the key for the secondAuthenMode field.
	 */
	public static final String SCEOND_AUTHEN_MODE = "secondAuthenMode";
	
	public static final String THIRD_AUTHEN_MODE = "thirdAuthenMode";
	
	public static final String FOURTH_AUTHEN_MODE = "fourthAuthenMode";

	public String getAuthenSchemeName() {
		return authenSchemeName;
	}

	public Integer getFirstAuthenMode() {
		return firstAuthenMode;
	}

	public Integer getSecondAuthenMode() {
		return secondAuthenMode;
	}

	public Integer getThirdAuthenMode() {
		return thirdAuthenMode;
	}

	public Integer getFourthAuthenMode() {
		return fourthAuthenMode;
	}

	/**
	 * Sets the identity field; change it only before the object goes into a hash-based collection,
	 * since its hash depends on it.
	 */
	public void setAuthenSchemeName(String authenSchemeName) {
		this.authenSchemeName = authenSchemeName;
	}

	public void setFirstAuthenMode(Integer firstAuthenMode) {
		this.firstAuthenMode = firstAuthenMode;
	}

	public void setSecondAuthenMode(Integer secondAuthenMode) {
		this.secondAuthenMode = secondAuthenMode;
	}

	public void setThirdAuthenMode(Integer thirdAuthenMode) {
		this.thirdAuthenMode = thirdAuthenMode;
	}

	public void setFourthAuthenMode(Integer fourthAuthenMode) {
		this.fourthAuthenMode = fourthAuthenMode;
	}
	
}
