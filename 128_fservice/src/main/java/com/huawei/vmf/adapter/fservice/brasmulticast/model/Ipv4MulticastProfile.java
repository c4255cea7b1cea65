/*
 * A multicast profile model for the BRASMULTICAST feature that names a profile and carries a
 * collection of BindIPv4MultiList entries. Callers fill the collection in one of two ways: they
 * replace it through the setter, or they append batches through addBindIPv4MultiLists, which
 * creates the list on first use. Equality and hashing add profileName alone to VmfMO's, so the
 * bound lists never affect identity.
 */
package com.huawei.vmf.adapter.fservice.brasmulticast.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

@SuppressWarnings("CPD-START")
public class Ipv4MulticastProfile extends VmfMO
{
   private static final long serialVersionUID = 4957712533553827781L;
   
   /**
    * String keys whose values match the field names exactly.
    */
   public static final String PROFILENAME = "profileName";
   public static final String BIND_IPV4_MULTI_LIST = "bindIPv4MultiLists";

   private String profileName;

   private Collection<BindIPv4MultiList> bindIPv4MultiLists;
   
   /**
    * Appends a batch. Null or empty input is a no-op, so the field stays null until a non-empty
    * batch arrives. Example: two items into a null field give a new list of size 2, and one more
    * item gives 3. Duplicates are kept.
    */
   public void addBindIPv4MultiLists(Collection<BindIPv4MultiList> bindIPv4MultiLists)
   {
       if (CollectionUtils.isEmpty(bindIPv4MultiLists))
       {
           return;
       }
       if (null == this.bindIPv4MultiLists)
       {
           this.bindIPv4MultiLists = new ArrayList<BindIPv4MultiList>();
       }
       this.bindIPv4MultiLists.addAll(bindIPv4MultiLists);
   }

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
       // Exact class match, so a subclass instance with the same profileName is never equal.
       if (getClass() != obj.getClass())
       {
           return false;
       }

       Ipv4MulticastProfile other = (Ipv4MulticastProfile)obj;
       return Objects.equals(profileName, other.profileName);
   }

   @Override
   public int hashCode()
   {
       final int prime = 31;
       int result = super.hashCode();
       result = prime * result + ((profileName == null) ? 0 : profileName.hashCode());
       
       return result;
   }

   public String getProfileName()
   {
       return profileName;
   }

   public Collection<BindIPv4MultiList> getBindIPv4MultiLists()
   {
       return bindIPv4MultiLists;
   }

   public void setProfileName(String profileName)
   {
       this.profileName = profileName;
   }

   public void setBindIPv4MultiLists(Collection<BindIPv4MultiList> bindIPv4MultiLists)
   {
       this.bindIPv4MultiLists = bindIPv4MultiLists;
   }
}
