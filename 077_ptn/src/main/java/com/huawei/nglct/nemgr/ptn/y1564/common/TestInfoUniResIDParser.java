/*
 * Holds where a test endpoint sits (device, interface name and the FR, S, CP, SS, SC and PP
 * location parts) together with a service layer, service ID and UNI ID. deserialize reads only the
 * AP value of an FDN through FDNParser and splits it into layer, service ID and UNI ID, in that
 * order. deserializeIf takes the text after the last "|" as the interface name. serialize writes
 * NE and the six location parts but not the service fields or interface name, while deserialize
 * fills only the service fields. All these paths share the same instance fields, and deserialize
 * returns null.
 */
package com.huawei.nglct.nemgr.ptn.y1564.common;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564Util;
import com.huawei.nglct.util.fdn.FDNParser;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.nglct.util.fdn.FDNUtil;

/**
 * TestInfo类型的UniResIDParser
 */
public class TestInfoUniResIDParser extends AbstractUniResIDParser {
    
    /**
     * Separator that deserializeIf searches for from the end of the string.
     */
    private static String SPLIT_FLAG = "|";
    
    // FDN中各层的标识
    private static final String TYPE_IFNAME = "IFNAME";
    
    private static final String TYPE_FR = "FR";
    
    private static final String TYPE_S = "S";
    
    private static final String TYPE_CP = "CP";
    
    private static final String TYPE_SS = "SS";
    
    private static final String TYPE_SC = "SC";
    
    private static final String TYPE_PP = "PP";
    
    // 网元ID
    private int iDevID;
    
    // 接口名称
    private String strIfName;
    
    // FR
    private int iFr;
    
    // CP
    private int iCp;
    
    // SS
    private int iSs;
    
    // S
    private int iS;
    
    // SC
    private int iSc;
    
    // PP
    private String strPp;
    
    private int svcLayer;
    
    private long serviceID;
    
    private int uniID;
    
    /**
     * The three service fields start at -1 so an unparsed value can be told apart from a parsed 0;
     * the other int fields start at 0 and the strings at null.
     */
    public TestInfoUniResIDParser() {
        super();
        svcLayer = -1;
        serviceID = -1;
        uniID = -1;
    }
    
    public long getServiceID() {
        return serviceID;
    }
    
    public void setServiceID(long serviceID) {
        this.serviceID = serviceID;
    }
    
    public int getUniID() {
        return uniID;
    }
    
    public void setUniID(int uniID) {
        this.uniID = uniID;
    }
    
    public String getStrIfName() {
        return strIfName;
    }
    
    public void setStrIfName(String strIfName) {
        this.strIfName = strIfName;
    }
    
    public int getiFr() {
        return iFr;
    }
    
    public void setiFr(int iFr) {
        this.iFr = iFr;
    }
    
    public int getiCp() {
        return iCp;
    }
    
    public void setiCp(int iCp) {
        this.iCp = iCp;
    }
    
    public int getiSs() {
        return iSs;
    }
    
    public void setiSs(int iSs) {
        this.iSs = iSs;
    }
    
    public int getiS() {
        return iS;
    }
    
    public void setiS(int iS) {
        this.iS = iS;
    }
    
    public int getiSc() {
        return iSc;
    }
    
    public void setiSc(int iSc) {
        this.iSc = iSc;
    }
    
    public String getStrPp() {
        return strPp;
    }
    
    public void setStrPp(String iPp) {
        this.strPp = iPp;
    }
    
    @Override
    public Object deserialize(String fdn) {
        
        FDNParser fdnParser = new FDNParser(fdn);
        String service = fdnParser.getValue(FDNTypeEnum.AP);
        // The split value must have at least three entries in the order layer, service ID, UNI ID;
        // fewer throws ArrayIndexOutOfBoundsException and non-numeric text throws
        // NumberFormatException.
        String[] testCaseInfo = FDNUtil.parseFDNValue(service);
        setSvcLayer(Integer.valueOf(testCaseInfo[0]));
        setServiceID(Long.valueOf(testCaseInfo[1]));
        setUniID(Integer.valueOf(testCaseInfo[2]));
        return null;
    }
    
    public void deserializeIf(String fdn) {
        if (null == fdn) {
            // A null input leaves the interface name unchanged.
            return;
        }
        
        // For "a|b|GE0/1" this gives "GE0/1"; with no "|" lastIndexOf returns -1, so the substring
        // starts at 0 and the whole string becomes the name.
        int fristSplit = fdn.lastIndexOf(SPLIT_FLAG);
        setIfName(fdn.substring(fristSplit + 1));
    }
    
    public int getDevID() {
        return iDevID;
    }
    
    public String getIfName() {
        return strIfName;
    }
    
    public int getSvcLayer() {
        return svcLayer;
    }
    
    public void setSvcLayer(int svcLayer) {
        this.svcLayer = svcLayer;
    }
    
    @Override
    public String serialize() {
        // Parts are written in the order NE, FR, S, CP, SS, SC, PP, each through linkFdnFragment
        // into its own StrLinker; iDevID is set only by setDevID, never by deserialize.
        StrUIDFactory uidf = new StrUIDFactory();
        // NE
        uidf.append("NE", iDevID);
        // FR
        StrLinker linkerFr = new StrLinker();
        TEY1564Util.linkFdnFragment(linkerFr, iFr);
        uidf.append(TYPE_FR, linkerFr.getStr());
        // S
        StrLinker linkerS = new StrLinker();
        TEY1564Util.linkFdnFragment(linkerS, iS);
        uidf.append(TYPE_S, linkerS.getStr());
        // CP
        StrLinker linkerCp = new StrLinker();
        TEY1564Util.linkFdnFragment(linkerCp, iCp);
        uidf.append(TYPE_CP, linkerCp.getStr());
        // SS
        StrLinker linkerSs = new StrLinker();
        TEY1564Util.linkFdnFragment(linkerSs, iSs);
        uidf.append(TYPE_SS, linkerSs.getStr());
        // SC
        StrLinker linkerSc = new StrLinker();
        TEY1564Util.linkFdnFragment(linkerSc, iSc);
        uidf.append(TYPE_SC, linkerSc.getStr());
        // PP
        StrLinker linkerPp = new StrLinker();
        TEY1564Util.linkFdnFragment(linkerPp, strPp);
        uidf.append(TYPE_PP, linkerPp.getStr());
        
        return uidf.getStr();
    }
    
    public void setDevID(int iDevID) {
        this.iDevID = iDevID;
    }
    
    public void setIfName(String strIfName) {
        this.strIfName = strIfName;
    }
    
    private void checkFDN(String fdn) {
        if (fdn == null || fdn.isEmpty()) {
            throw new IllegalArgumentException("can't parse null or empty fdn.");
        }
    }
    
    @Override
    public String getMOType() {
        // IFNAME is returned as the MO type even though no FDN part of that name is written or
        // read here.
        return TYPE_IFNAME;
    }
}
