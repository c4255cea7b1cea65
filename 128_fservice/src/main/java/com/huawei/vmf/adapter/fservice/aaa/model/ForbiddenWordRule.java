/*
 * Holds one forbidden word as an AAA-feature model object; equality and hashing rest on that word
 * plus the superclass fields.
 */
package com.huawei.vmf.adapter.fservice.aaa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class ForbiddenWordRule extends VmfMO
{
    /**
     * Its value is the key of the forbiddenWord field.
     */
    public static final String USER_NAME_FILED = "forbiddenWord";
    
    private static final long serialVersionUID = 1169984400651455237L;
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((forbiddenWord == null) ? 0 : forbiddenWord.hashCode());
        return result;
    }
    
    /**
     * Equal only when the superclass check passes, the classes match exactly and the words match;
     * a null word equals only another null word, and hashCode gives it 0.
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
        ForbiddenWordRule other = (ForbiddenWordRule)obj;
        if (forbiddenWord == null)
        {
            return other.forbiddenWord == null;
        }
        return forbiddenWord.equals(other.forbiddenWord);
    }
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.AAA;
    }
    
    /**
     * forbiddenWord.
     */
    private String forbiddenWord;
    
    public String getForbiddenWord()
    {
        return forbiddenWord;
    }
    
    /**
     * Changes the hash, so avoid changing it while the rule is a key in a hash map or a set
     * member.
     */
    public void setForbiddenWord(String forbiddenWord)
    {
        this.forbiddenWord = forbiddenWord;
    }
}
