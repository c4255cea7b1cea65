package com.huawei.nglct.util.fdn;

import java.util.HashMap;
import java.util.Map;

public class FDNParser {

    private Map<FDNTypeEnum, String> fdnMap;

    private String fdn;

    public FDNParser(String fdn){
        this(fdn, true);
    }

    /**
     * With check false, nothing is validated, and parse still runs on whatever is passed.
     */
    public FDNParser(String fdn, boolean check){
        if(check && ((fdn == null) || (fdn.isEmpty()) || (!FDNUtil.checkFDN(fdn)))){
            throw new IllegalArgumentException("uid = " + fdn);
        }

        this.fdnMap = new HashMap<FDNTypeEnum, String>();
        this.fdn = fdn;
        parse(fdn);
    }

    private void parse(String fdn){
        // Splits on ',' into parts, then each part on '=' into type and value. A part with no '='
        // gives no content[1] and throws. A repeated type keeps the last value. An unknown type
        // name maps to a null key.
        String[] values = ResourceUtil.fastSplit(fdn, ",");
        for(String value : values){
            String[] content = ResourceUtil.fastSplit(value, "=");
            fdnMap.put(FDNTypeEnum.getTypeEnum(content[0]), FDNUtil.undoTransferMeaning(content[1]));
        }
    }

    /**
     * check the key has in FDN.
     */
    public boolean containsType(String type){
        return containsType(FDNTypeEnum.getTypeEnum(type));
    }

    /**
     * check the key has in FDN.
     */
    public boolean containsType(FDNTypeEnum type){
        return fdnMap.containsKey(type);
    }

    /**
     * check the type's value in FDN.
     * @param type
     * @return string value, otherwise return null
     */
    public String getValue(String type){
        // Unknown type names resolve to null, which finds a value only if some part also had an
        // unknown name.
        return getValue(FDNTypeEnum.getTypeEnum(type));
    }

    /**
     * check the type's value in FDN.
     * @param type
     * @return string value, otherwise return null
     */
    public String getValue(FDNTypeEnum type){
        return fdnMap.get(type);
    }

    /**
     * check the type's value in FDN.
     * @param type
     * @return int value, otherwise return -1
     */
    public int getIntValue(String type){
        return getIntValue(FDNTypeEnum.getTypeEnum(type));
    }

    /**
     * check the type's value in FDN.
     * @param type
     * @return int value, otherwise return -1
     */
    public int getIntValue(FDNTypeEnum type){
        // A part that is missing or empty gives -1. Any other text must be a decimal int, or
        // parseInt throws NumberFormatException.
        String value = this.getValue(type);
        if(null == value || value.isEmpty()){
            return -1;
        } else {
            return Integer.parseInt(value);
        }
    }

    /**
     * get the FDN.
     */
    public String getStrFDN(){
        return fdn;
    }

    /**
     * Returns the live internal map, so changes made by callers affect later lookups.
     */
    public Map<FDNTypeEnum, String> getAllParts(){
       return fdnMap;
    }


}
