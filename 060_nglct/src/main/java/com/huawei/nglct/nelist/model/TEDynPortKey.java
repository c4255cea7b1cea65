/*
 * Key built from a level number plus copies of a signal-type list and a payload list. Two keys are
 * equal when their levels match and, for each list pair, one list contains every element of the
 * other.
 */
package com.huawei.nglct.nelist.model;

import java.util.ArrayList;
import java.util.List;

public class TEDynPortKey{

    // 映射的域
    private int interfaceLevel = 0;
    // 映射信号
    private List signalTypeList = new ArrayList();
    // 荷载类型和mapping
    private List payloadList = new ArrayList();
    

    /*
     * Constructor
     */
    public TEDynPortKey (int interfaceLevel, List signalTypeList, List payloadList){
        this.interfaceLevel = interfaceLevel;

        // addAll copies the caller's elements into this key's own lists, so later changes to the
        // caller's lists do not alter the key; a null argument makes addAll throw
        // NullPointerException.
        this.signalTypeList.addAll(signalTypeList);
        this.payloadList.addAll(payloadList);
    }

    @Override
    public boolean equals (Object obj){
        if (obj == null){
            return false;
        }
        
        if (!(obj instanceof TEDynPortKey)){
            return false;
        }

        TEDynPortKey aKey = (TEDynPortKey) obj;
        // Containment in either direction is enough: signal lists [1, 2] and [1] at the same level
        // pass this test, provided the payload lists pass it too.
        if(this.interfaceLevel == aKey.interfaceLevel
                && (this.signalTypeList.containsAll(aKey.signalTypeList) || aKey.signalTypeList.containsAll(this.signalTypeList))
                && (this.payloadList.containsAll(aKey.payloadList) || aKey.payloadList.containsAll(this.payloadList))){
            return true;
        }

        return false;
    }

    @Override
    public int hashCode (){

        int result = 17;
        // Computed as 17 + level*37 + signalTypeList.hashCode()*37 + payloadList.hashCode(); with
        // level 2 and both lists empty (an empty List hashes to 1) this gives 17 + 74 + 37 + 1 =
        // 129.
        result += this.interfaceLevel * 37;
        result += this.signalTypeList.hashCode() * 37;
        result += this.payloadList.hashCode();
        
        return result;
    }

}
