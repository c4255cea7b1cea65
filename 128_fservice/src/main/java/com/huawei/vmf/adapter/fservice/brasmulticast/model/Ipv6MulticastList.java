/*
 * A multicast list model for the BRASMULTICAST feature that holds a source address and a group
 * address, each with its own mask length, under a name and an index. Its identity is VmfMO's
 * equality plus listIndex alone, so listName, the addresses and the mask lengths can change
 * without changing equals or hashCode.
 */
package com.huawei.vmf.adapter.fservice.brasmulticast.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

@SuppressWarnings("CPD-START")
public class Ipv6MulticastList extends VmfMO
{
   private static final long serialVersionUID = -2411431428918771520L;
   
   /**
    * String keys whose values match the field names exactly.
    */
   public static final String LISTNAME = "listName";
   public static final String LISTINDEX = "listIndex";
   public static final String SOURCEADDRESS = "sourceAddress";
   public static final String SOURCEMASKLEN = "sourceMaskLen";
   public static final String GROUPADDRESS = "groupAddress";
   public static final String GROUPMASKLEN = "groupMaskLen";

   private String listName;

   /**
    * Held as a String, so indexes compare by text: "01" and "1" are different lists.
    */
   private String listIndex;

   private String sourceAddress;

   /**
    * Boxed Integer, so null means unset, and no range is enforced here.
    */
   private Integer sourceMaskLen;

   private String groupAddress;

   private Integer groupMaskLen;
   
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

       Ipv6MulticastList other = (Ipv6MulticastList)obj;
       // Two lists with the same listIndex but different addresses are equal, and two null indexes
       // also match.
       return Objects.equals(listIndex, other.listIndex);
   }

   @Override
   public int hashCode()
   {
       final int prime = 31;
       int result = super.hashCode();
       // Mirrors equals: a null listIndex contributes 0, so the result is then 31 times the VmfMO
       // hash.
       result = prime * result + ((listIndex == null) ? 0 : listIndex.hashCode());
       
       return result;
   }

   public String getListName()
   {
       return listName;
   }

   public String getListIndex()
   {
       return listIndex;
   }

   public String getSourceAddress()
   {
       return sourceAddress;
   }

   public Integer getSourceMaskLen()
   {
       return sourceMaskLen;
   }

   public String getGroupAddress()
   {
       return groupAddress;
   }

   public Integer getGroupMaskLen()
   {
       return groupMaskLen;
   }

   public void setListName(String listName)
   {
       this.listName = listName;
   }

   public void setListIndex(String listIndex)
   {
       this.listIndex = listIndex;
   }

   public void setSourceAddress(String sourceAddress)
   {
       this.sourceAddress = sourceAddress;
   }

   public void setSourceMaskLen(Integer sourceMaskLen)
   {
       this.sourceMaskLen = sourceMaskLen;
   }

   public void setGroupAddress(String groupAddress)
   {
       this.groupAddress = groupAddress;
   }

   public void setGroupMaskLen(Integer groupMaskLen)
   {
       this.groupMaskLen = groupMaskLen;
   }

}
