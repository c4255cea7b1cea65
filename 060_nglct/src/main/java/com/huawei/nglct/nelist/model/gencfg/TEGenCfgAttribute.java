/*
 * Holds the definition of one configurable attribute: its id, access type, default, min and max
 * strings, unit, option domain, per-port or per-path entries, and a table of unsupported NE
 * versions. The port lookups scan portList from the end toward the start. The single-result
 * getters therefore return the last matching entry added, and the list getters return matches in
 * reverse order. Support checks first pick a version list by NE type, with key 0 as the fallback.
 * They then test the NE version against each listed entry, either as an exact string or as an
 * inclusive "X-Y" range. The NE-aware port lookup resolves the NE through the NE list manager and
 * asks each port entry for its own support check.
 */
package com.huawei.nglct.nelist.model.gencfg;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class TEGenCfgAttribute {
    private String attrId;
    /**
     * Starts as an empty string, so getAccType returns null only if null is set explicitly.
     */
    private String accType = "";
    /**
     * Stays null until setPortList, addPort or addPortList is called, and every port getter
     * returns null in that state.
     */
    private ArrayList portList;
    private ArrayList domainList;
    private String defaultValue;
    private String minvalue;
    private String maxvalue;
    /**
     * Stays -1 until setUnit is called.
     */
    private int unit = -1;
    
    //网元版本不支持属性表 
    /*
     * 0:对所有网元生效
     * 其他：网元类型
     * 值:[X-Y|Z]
     */
    private HashMap unSupportMap;
    
   
    
    /**
    * 功能描述 获取某个端口的所有支持属性
    * 
    * @param port
    * @return
    */
    public ArrayList getPortList(int port) {
     // A null return means no ports were ever set, which is different from the empty list returned
     // when ports exist but none match.
     if (null == portList) {
      return null;
     }
     
     ArrayList returnPortList = new ArrayList();
     
     TEGenCfgPortAttribute tmp = null;
     // Scanning backward puts the matches in the result in reverse portList order.
     for (int i = portList.size() - 1; i >= 0; i--) {
      tmp = (TEGenCfgPortAttribute) portList.get(i);
      if (tmp.getPort() == port) {
       returnPortList.add(tmp);
      }
     }
     
     return returnPortList;
    }
   
    public ArrayList getPortList(int port, int neid) {
        if (null == portList) {
         return null;
        }
        ArrayList returnPortList = new ArrayList();
        TEGenCfgPortAttribute tmp = null;
        // neid must name an NE known to the NE list manager, because its type and shown version
        // are read without a null check.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        int neType = neObj.getNEType();
        String neVersion = neObj.getShowNEVersion();
        for (int i = portList.size() - 1; i >= 0; i--) {
         tmp = (TEGenCfgPortAttribute) portList.get(i);
         if (tmp.getPort() == port && tmp.isSupportNE(neType, neVersion)) {
          returnPortList.add(tmp);
         }
        }
        
        return returnPortList;
       }
    
    /**
     * 功能描述  获取某个端口下某个路径的属性
     * 
     * @param port
     * @param path
     * @return
     */
    public TEGenCfgPortAttribute getPort(int port, int path) {
     if (null == portList) {
      return null;
     }
     
     TEGenCfgPortAttribute tmp = null;
     // The backward scan returns the most recently added entry when several share the same port
     // and path.
     for (int i = portList.size() - 1; i >= 0; i--) {
      tmp = (TEGenCfgPortAttribute) portList.get(i);
      if (tmp.getPort() == port && tmp.getPath() == path) {
       return tmp;
      }
     }
     
     return null;
    }
    
    /**
     * 功能描述  获取某个端口对应的属性 
     * 
     * @param port
     * @return
     */
    public TEGenCfgPortAttribute getPort(int port) {
     if (null == portList) {
      return null;
     }
     
     TEGenCfgPortAttribute tmp = null;
     for (int i = portList.size() - 1; i >= 0; i--) {
      tmp = (TEGenCfgPortAttribute) portList.get(i);
      // A path of zero or below marks the port-level entry that has no specific path.
      if (tmp.getPort() == port && tmp.getPath() <= 0) {
       return tmp;
      }
     }
     
     return null;
    }
    
    
    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }
    public void setPortList(ArrayList portList) {
        this.portList = portList;
    }
    public void setDomainList(ArrayList domainList) {
        this.domainList = domainList;
    }
    
    /**
     * 设置端口信息
     * <功能详细描述>
     * @param portObj
     */
    public void addPort(TEGenCfgPortAttribute portObj){
        if(null == portList) {
            portList = new ArrayList();
        }
        // Null entries are skipped, and unlike addPortList this method does not re-sort the list.
        if(null != portObj) {
            portList.add(portObj);
        }
    }
    
    /**
     * 添加端口信息，重复的端口信息不过滤
     */
    public void addPortList(ArrayList portList){
        if(null == this.portList) {
            this.portList = new ArrayList();
        }
        if(null != portList) {
            // Duplicates are kept; the whole list is re-sorted even when the argument is null,
            // which requires the entries to be mutually Comparable.
            this.portList.addAll(portList);
        }
       // 将端口信息进行排序
        Collections.sort(this.portList);
    }
    /**
     * 设置该属性下的可选值
     * <功能详细描述>
     */
    public void addDomainList(String domainValue){
        if(null == domainList) {
            domainList = new ArrayList();
        }
       // Appends without sorting, so the list is ordered only after a later
       // addDomainList(ArrayList) call.
       domainList.add(domainValue);
    }
    
    /**
     * 添加可选项信息
     * <功能详细描述>
     * @param domainList
     */
    public void addDomainList(ArrayList domainList){
        if(null == this.domainList) {
            this.domainList = new ArrayList();
        }
        if(null != domainList) {
            this.domainList.addAll(domainList);
        }
        //将可选项进行排序
        Collections.sort(this.domainList);
    }
    
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }    
    
    public void setAccType(String accType) {
        this.accType = accType;
    }
    public String getAttrId() {
        return attrId;
    }
    public ArrayList getPortList() {
        return portList;
    }
    public String getDefaultValue() {
        return defaultValue;
    }
    public String getAccType() {
        return accType;
    }
    public ArrayList getDomainList() {
        return domainList;
    }
    public HashMap getUnSupportMap() {
        return unSupportMap;
    }
    public void setUnSupportMap(HashMap unSupportMap) {
        this.unSupportMap = unSupportMap;
    }
    
    public String getMaxvalue() {
        return maxvalue;
    }
    public void setMaxvalue(String maxvalue) {
        this.maxvalue = maxvalue;
    }
    public String getMinvalue() {
        return minvalue;
    }
    public void setMinvalue(String minvalue) {
        this.minvalue = minvalue;
    }
   
    
    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }   

    public boolean isSupportNE(int neType, String neVersion) {
        boolean isSupport = true;
        // The attribute counts as supported when there is no map or when neither the NE type nor
        // the wildcard key 0 is present.
        if(null == unSupportMap || (false == unSupportMap.containsKey(0) && false == unSupportMap.containsKey(neType))) {
            return isSupport;
        }
        // A specific NE type entry overrides key 0. For example, with {0:["V1"], 5:["V2"]}, type 5
        // and version "V1" check only ["V2"], so the attribute is supported.
        String[] allUnSupportVer = (String[])unSupportMap.get(neType);
        if(null == allUnSupportVer) {
            allUnSupportVer = (String[])unSupportMap.get(0);
        }
        isSupport = isSupportVer(allUnSupportVer ,neVersion);
        return isSupport;
    }
    
    public boolean isSupportVer(String[] allUnSupportVer, String neVersion) {
        boolean isSupport = true;
        if(null == allUnSupportVer) {
            return isSupport;
        }
        int len = allUnSupportVer.length;
        for (int i = 0; i < len; i++) {
            String tmpVer = allUnSupportVer[i];
            // An entry without a hyphen is matched against the NE version with exact string
            // equality.
            if(tmpVer.indexOf('-') < 0) {
                if(tmpVer.equals(neVersion)) {
                    isSupport = false;
                    break;
                }
            }
            else {
                // Only the first two pieces of the split are used, and the bounds are compared
                // with String.compareTo, inclusive and lexicographic. For example, "V100-V200"
                // covers "V150" and also "V1000". This branch needs a non-null neVersion.
                String[] tmpVerList = tmpVer.split("-");
                String minVer = tmpVerList[0];
                String maxVer = tmpVerList[1];
                if(neVersion.compareTo(minVer) >= 0 && neVersion.compareTo(maxVer) <= 0) {
                    isSupport = false;
                    break;
                } 
            }
        }
        return isSupport;
    }
    
    
}
