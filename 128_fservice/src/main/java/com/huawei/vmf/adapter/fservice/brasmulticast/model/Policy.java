/*
 * A named multicast policy model for the BRASMULTICAST feature with a Boolean permit flag and a
 * collection of Channel entries. Channels are either set wholesale or appended in batches through
 * addChannels, which creates the list on the first non-empty batch. Identity is VmfMO's equality
 * plus policyName only.
 */
package com.huawei.vmf.adapter.fservice.brasmulticast.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

@SuppressWarnings("CPD-START")
public class Policy extends VmfMO
{
   private static final long serialVersionUID = 4004521758421221989L;
   
   public static final String POLICYNAME = "policyName";
   public static final String PERMIT = "permit";
   /**
    * The constant is CHANNEL, but its value is the plural field name channels.
    */
   public static final String CHANNEL = "channels";
   
   private String policyName;

   /**
    * Boxed Boolean, so null means unset, which is distinct from false.
    */
   private Boolean permit;

   private Collection<Channel> channels;
   
   /**
    * Null or empty input returns early. Otherwise items are appended to the existing collection
    * with duplicates kept, e.g. batches of 2 and then 3 channels give 5.
    */
   public void addChannels(Collection<Channel> channels)
   {
       if (CollectionUtils.isEmpty(channels))
       {
           return;
       }
       if (null == this.channels)
       {
           this.channels = new ArrayList<Channel>();
       }
       this.channels.addAll(channels);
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
       if (getClass() != obj.getClass())
       {
           return false;
       }

       Policy other = (Policy)obj;
       // permit and channels take no part, so two policies with the same name but opposite permit
       // values are equal.
       return Objects.equals(policyName, other.policyName);
   }

   @Override
   public int hashCode()
   {
       final int prime = 31;
       int result = super.hashCode();
       result = prime * result + ((policyName == null) ? 0 : policyName.hashCode());
       
       return result;
   }

   public String getPolicyName()
   {
       return policyName;
   }

   public Boolean getPermit()
   {
       return permit;
   }

   public Collection<Channel> getChannels()
   {
       return channels;
   }

   public void setPolicyName(String policyName)
   {
       this.policyName = policyName;
   }

   public void setPermit(Boolean permit)
   {
       this.permit = permit;
   }

   public void setChannels(Collection<Channel> channels)
   {
       this.channels = channels;
   }

}
