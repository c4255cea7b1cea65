/*
 * An IPv6 multicast profile model for the BRASMULTICAST feature that names a profile and holds a
 * collection of BindIPv6MultiList entries. The collection is either replaced whole through its
 * setter or grown batch by batch through addBindIPv6MultiLists, which creates the list on the
 * first non-empty batch. equals and hashCode add profileName to VmfMO's and ignore the bound
 * lists.
 */
package com.huawei.vmf.adapter.fservice.brasmulticast.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

@SuppressWarnings("CPD-START")
public class Ipv6MulticastProfile extends VmfMO
{
   private static final long serialVersionUID = -6891210544572484777L;
   
   /**
    * String keys whose values match the field names exactly.
    */
   public static final String PROFILENAME = "profileName";
   public static final String BIND_IPV6_MULTI_LIST = "bindIPv6MultiLists";

   private String profileName;

   private Collection<BindIPv6MultiList> bindIPv6MultiLists;
   
   /**
    * Null or empty input returns early and leaves the field untouched, possibly null. Otherwise
    * the batch is appended with duplicates kept. Example: batches of 3 and then 2 leave 5 entries.
    */
   public void addBindIPv6MultiLists(Collection<BindIPv6MultiList> bindIPv6MultiLists)
   {
       if (CollectionUtils.isEmpty(bindIPv6MultiLists))
       {
           return;
       }
       if (null == this.bindIPv6MultiLists)
       {
           this.bindIPv6MultiLists = new ArrayList<BindIPv6MultiList>();
       }
       this.bindIPv6MultiLists.addAll(bindIPv6MultiLists);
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

       Ipv6MulticastProfile other = (Ipv6MulticastProfile)obj;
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

   public Collection<BindIPv6MultiList> getBindIPv6MultiLists()
   {
       return bindIPv6MultiLists;
   }

   public void setProfileName(String profileName)
   {
       this.profileName = profileName;
   }

   /**
    * Stores the caller's reference without copying, so a later add appends into that same
    * collection.
    */
   public void setBindIPv6MultiLists(Collection<BindIPv6MultiList> bindIPv6MultiLists)
   {
       this.bindIPv6MultiLists = bindIPv6MultiLists;
   }
}
