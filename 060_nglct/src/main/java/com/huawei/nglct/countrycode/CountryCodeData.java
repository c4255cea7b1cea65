/*
 * Root of the parsed country code data, holding the CountryCode list that the queries walk to list
 * every code or to find one by number.
 */
package com.huawei.nglct.countrycode;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeData {
    
    private List<CountryCode> countrycodes= new ArrayList<CountryCode>();

    public List<CountryCode> getCountrycodes() {
        return countrycodes;
    }

    public void setCountrycodes(List<CountryCode> countrycodes) {
        this.countrycodes = countrycodes;
    }

    /**
     * Each non-null entry becomes its full name, a dash and its code, so Alpha with code 5 gives
     * Alpha-5.
     */
    public List<String> getAllCountryCode() {
        List<String> range = new ArrayList<String>();
        for (int i = 0; i < countrycodes.size(); i++) {
            CountryCode countrycode = countrycodes.get(i);
            if(countrycode != null){
                range.add(countrycode.getFull_name()+"-"+countrycode.getCode());
            }
        }
        return range;
    }
    
    /**
     * Returns the first entry with a matching code, or null if none matches.
     */
    public CountryCode getCountryCode(int countrycode) {
       CountryCode countryCode = null;
        for (int i = 0; i < countrycodes.size(); i++) {
            countryCode = countrycodes.get(i);
            if(countrycode == countryCode.getCode()){
                return countryCode;
            }
        }
        return null;
    }

}
