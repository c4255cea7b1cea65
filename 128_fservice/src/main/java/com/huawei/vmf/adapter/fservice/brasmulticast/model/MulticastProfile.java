/*
 * A domain-level multicast profile model for the BRASMULTICAST feature that names a domain, a
 * profile and a Boolean flag. Identity is VmfMO's equality plus domainName and the flag, not
 * profileName, so in a hash-based set one domain keeps at most one entry per flag state.
 */
package com.huawei.vmf.adapter.fservice.brasmulticast.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

@SuppressWarnings("CPD-START")
public class MulticastProfile extends VmfMO
{
   private static final long serialVersionUID = -6859803104930425890L;

   public static final String DOMAINNAME = "domainName";
   public static final String SETIPV6MULTICASTPROFILE = "setIPv6MulticastProfile";
   public static final String PROFILENAME = "profileName";

   private String domainName;

   /**
    * Boxed Boolean with three states: null, true and false. Objects.equals matches two nulls, and
    * hashCode counts null as 0.
    */
   private Boolean setIPv6MulticastProfile;

   private String profileName;
   
   @Override
   public FeatureName getFeatureName()
   {
       return FeatureName.BRASMULTICAST;
   }

   @Override
   public boolean equals(Object obj)
   {
       if (this == obj)
       {
           return true;
       }
       if (!super.equals(obj))
       {
           return false;
       }
       if (getClass() != obj.getClass())
       {
           return false;
       }

       MulticastProfile other = (MulticastProfile)obj;
       // Example: domain "d" with flag true and profile names "a" and "b" still compare equal,
       // because profileName is not checked.
       return Objects.equals(domainName, other.domainName)
               && Objects.equals(setIPv6MulticastProfile, other.setIPv6MulticastProfile);
   }

   @Override
   public int hashCode()
   {
       final int prime = 31;
       int result = super.hashCode();
       result = prime * result + ((domainName == null) ? 0 : domainName.hashCode());
       // A true flag adds Boolean's hash 1231 and false adds 1237, so the two flag states hash
       // apart for the same domain.
       result = prime * result + ((setIPv6MulticastProfile == null) ? 0 : setIPv6MulticastProfile.hashCode());
       
       return result;
   }

   public String getDomainName()
   {
       return domainName;
   }

   public Boolean getSetIPv6MulticastProfile()
   {
       return setIPv6MulticastProfile;
   }

   public String getProfileName()
   {
       return profileName;
   }

   public void setDomainName(String domainName)
   {
       this.domainName = domainName;
   }

   public void setSetIPv6MulticastProfile(Boolean setIPv6MulticastProfile)
   {
       this.setIPv6MulticastProfile = setIPv6MulticastProfile;
   }

   public void setProfileName(String profileName)
   {
       this.profileName = profileName;
   }

}
