/*
 * Converts a BFD session identity, made of a device and a session name, to an NE/BFD string and
 * back, with no VR component. serialize links an empty first fragment before the name, and
 * setBfdName(StrSpliter) reads fragment index 1, so the name sits in the second slot in both
 * directions.
 */
package com.huawei.vmf.adapter.common.fdn.service;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;

public class BfdKeyParser extends AbstractUniResIDParser{

    public static final String TYPE = "BFD";

    //BFd session name index
    private static final int BFD_NAME_INDEX = 1;

    private String strBfdName;

    public BfdKeyParser(int devID, String strBfdName) {
        this.devID = devID;
        this.strBfdName = strBfdName;
    }

    public BfdKeyParser() {
    }

    @Override
    public Object deserialize(String fdn) throws UIDParseException {
        // For an empty identifier or "--", deserialize returns without touching devID or
        // strBfdName.
        if(StringUtil.isEmpty(fdn) || "--".equals(fdn))
        {
            return null;
        }
        StrUIDParser parser = parseFdn(fdn, TYPE);
        this.setDevID(intValue(parser.strValue("NE"), -1));
        String strBfd = parser.strValue(BfdKeyParser.TYPE);
        StrSpliter spliter = parseFragment(strBfd);
        this.setBfdName(spliter);
        return null;
    }

    @Override
    public String serialize() throws UIDParseException {
        StrUIDFactory factory = new StrUIDFactory();
        factory.append("NE", devID);
        StrLinker linker = new StrLinker();
        // The empty leading fragment keeps the name at index 1, where BFD_NAME_INDEX reads it
        // back.
        linker.append("");
        AsnUtil.linkFdnFragment(linker, strBfdName);
        factory.append(BfdKeyParser.TYPE, linker.getStr());
        return factory.getStr();
    }

    public String getBfdName() {
        return strBfdName;
    }

    public void setBfdName(String strBfdName){
        this.strBfdName = strBfdName;
    }
    public void setBfdName(StrSpliter spliter)
    {
        // Only fragment 1 is kept, and the loop still consumes every fragment. With fewer than two
        // fragments, strBfdName keeps its previous value.
        int i=0;
        while(spliter.next()){
            if(BFD_NAME_INDEX == i){
                this.strBfdName = spliter.strValue();
            }
            i++;
        }
    }

    @Override
    public String getMOType() {
        return TYPE;
    }

}
