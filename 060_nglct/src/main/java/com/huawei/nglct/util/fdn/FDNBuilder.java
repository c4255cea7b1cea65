package com.huawei.nglct.util.fdn;

import java.util.Comparator;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;

public class FDNBuilder {

    /**
     * Keyed by serial number, so getValue emits parts in ascending serial order. Types that share
     * a number, such as LOGICAL_PORT and ONU at 11 or the many at 0, count as one key. A later put
     * replaces the value but keeps the first key's name.
     */
    Map<FDNTypeEnum, String> fdnMap = new TreeMap<FDNTypeEnum, String>(new Comparator<FDNTypeEnum>() {
        @Override
        public int compare(FDNTypeEnum o1, FDNTypeEnum o2) {
            return o1.getSerialNumber() - o2.getSerialNumber();
        }
    });

    public FDNBuilder(){}

    /**
     * constructor to build FDNBuilder
     * @param fdnMap the FDN's map
     */
    public FDNBuilder(Map<FDNTypeEnum, String> fdnMap){
        this();
        Optional.ofNullable(fdnMap).ifPresent(fdnParts -> {
            fdnParts.entrySet().forEach(entry -> {
                this.fdnMap.put(entry.getKey(), entry.getValue());
            });
        });
    }

    /**
     * append a fdn's part.
     * @param type type of the part
     * @param value value of the part
     * @return a FDNBuilder instances
     */
    public FDNBuilder append(FDNTypeEnum type, String value){
        if(type == null){
            throw new IllegalArgumentException("type == null");
        }

        // Rejected values fail before the map is touched, so the builder stays unchanged.
        if(!FDNUtil.checkFDNValue(value)){
            throw new IllegalArgumentException("value = " + value);
        }

        // Multi-value types are stored raw. All other values are escaped with transferMeaning so
        // they can survive the ',' and '=' split in FDNParser.
        if(type.allowMultiValue()){
            fdnMap.put(type, value);
        } else {
            fdnMap.put(type, FDNUtil.transferMeaning(value));
        }
        return this;
    }


    /**
     * append a fdn's part.
     * @param type type of the part
     * @param value value of the part
     * @return a FDNBuilder instances
     */
    public FDNBuilder append(FDNTypeEnum type, int value){
        return append(type, String.valueOf(value));
    }

    /**
     * get value of the FDN.
     */
    public String getValue(){
        StringBuilder sb = new StringBuilder();
        for(Map.Entry<FDNTypeEnum, String> entry:fdnMap.entrySet()){
            sb.append(entry.getKey().strValue());
            sb.append("=");
            sb.append(entry.getValue());
            sb.append(",");
        }
        // Drops the trailing ','. With no parts the builder is empty and this throws
        // StringIndexOutOfBoundsException.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    @Override
    public String toString(){
        return getValue();
    }
}
