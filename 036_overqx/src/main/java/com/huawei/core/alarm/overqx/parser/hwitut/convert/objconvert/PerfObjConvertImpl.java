/*
 * Holds two string-keyed registries that are filled while configuration is parsed. One maps a type
 * key to instance type names. The other maps an fb key to the fbtype values registered for it.
 * Adding to an existing key appends, so repeated registrations accumulate and duplicates are kept.
 * Lookups return the stored list itself, or a new empty list when nothing matches.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.convert.objconvert;

import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerfObjConvertImpl extends AbstractSDMgrImpl {

    /**
     * objInstanceTypeRelation, objFbRelation
     */
    Map<String, List<String>> objInstanceTypeRelation = new HashMap<String, List<String>>();
    Map<String, List<Integer>> objFbRelation = new HashMap<String, List<Integer>>();

 
    /**
     * addInstanceTypeRelation
     * @param key String
     * @param value List<String>
     */
    public void addInstanceTypeRelation(String key, List<String> value) {
        // An existing key gets the new names appended to its stored list, not replaced.
        if (objInstanceTypeRelation.containsKey(key)) {
            objInstanceTypeRelation.get(key).addAll(value);
        } else {
            // The values are copied into a new ArrayList. Callers pass Arrays.asList results,
            // which are fixed-size, so storing them directly would make a later addAll on the same
            // key throw.
            List<String> tmpValue = new ArrayList<String>();
            tmpValue.addAll(value);
            objInstanceTypeRelation.put(key, tmpValue);
        }
    }
    
    

    /**
     * getInstanceTypeList
     * @param key String
     * @return List<String>
     */
    public List<String> getInstanceTypeList(String key) {
        if (objInstanceTypeRelation.containsKey(key)) {
            return objInstanceTypeRelation.get(key);
        } else {
            // If the full key is missing, the part after the last "-" is dropped and the lookup
            // retried. For example, "PWPID-PNP-5" falls back to "PWPID-PNP".
            int index = key.lastIndexOf("-");
            if (index > 0) {
                String comKey = key.substring(0, index);
                if (objInstanceTypeRelation.containsKey(comKey)) {
                    return objInstanceTypeRelation.get(comKey);
                }
            }

        }
        
        // The fallback list is a fresh empty list. Adding to it registers nothing.
        return new ArrayList<String>();
    }
    
    /**
     * addFbRelation
     * @param key String
     * @param value Integer
     */
    public void addFbRelation(String key, Integer value) {
        if (objFbRelation.containsKey(key)) {
            objFbRelation.get(key).add(value);
        } else {
            List<Integer> valueList = new ArrayList<Integer>();
            valueList.add(value);
            objFbRelation.put(key, valueList);
        }
    }

    /**
     * getFbRelation
     * @param key String
     * @return List<Integer>
     */
    public List<Integer> getFbRelation(String key) {
        // The list returned is the live stored list, so changes to it alter the registry.
        if (objFbRelation.containsKey(key)) {
            return objFbRelation.get(key);
        }
        return new ArrayList<Integer>();
    } 
    
}
