/*
 * Bundles a search outcome: a list of result keys, an insertion-ordered map from each key to one
 * string, and an insertion-ordered map from each key to a list of strings. The setters store the
 * given references and the getters return those same references.
 */
package com.huawei.vmf.qat.service.domain.search;

import java.util.LinkedHashMap;
import java.util.List;

public class SearchResult {
    private List<String> resKeyList;
    
    private LinkedHashMap<String,String> validItemMap;
    private LinkedHashMap<String,List<String>> repeatItemMap;


    /**
     * Stores the three collections as given; a null argument is kept as null.
     */
    public SearchResult(List<String> resKeyList,LinkedHashMap<String,String> validItemMap,
            LinkedHashMap<String,List<String>> repeatItemMap){
        setResKeyList(resKeyList);
        setValidItemMap(validItemMap);
        setRepeatItemMap(repeatItemMap);
    }

    
    /**
     * Declared final so the constructor's calls cannot dispatch to an overriding subclass method.
     */
    public final void setRepeatItemMap(LinkedHashMap<String,List<String>> repeatItemMap) {
        this.repeatItemMap = repeatItemMap;
    }
    
    public final void setResKeyList(List<String> resKeyList) {
        this.resKeyList = resKeyList;
    }
    public final void setValidItemMap(LinkedHashMap<String,String> validItemMap) {
        this.validItemMap = validItemMap;
    }

    public LinkedHashMap<String, List<String>> getRepeatItemMap() {
        return repeatItemMap;
    }
    public List<String> getResKeyList() {
        return resKeyList;
    }
    public LinkedHashMap<String, String> getValidItemMap() {
        return validItemMap;
    }

}
