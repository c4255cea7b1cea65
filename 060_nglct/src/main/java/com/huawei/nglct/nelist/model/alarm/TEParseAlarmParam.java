/*
 * Turns the raw parameter text attached to an alarm into a readable comma-separated "key=value"
 * string whose layout depends on the alarm ID. getAlarmParamValue dispatches on the ID: the two
 * Ethernet OAM IDs go to private parsers, and any other ID falls through to a generic conversion.
 * Each parser copies fixed-offset byte fields out of textPara, decodes them with
 * IOStreamConvertor, and appends them in a fixed order. All members are static and keep no state
 * between calls.
 */
package com.huawei.nglct.nelist.model.alarm;

import com.huawei.nglct.util.io.IOStreamConvertor;

public class TEParseAlarmParam {
    
   // 以太网相关的告警ID
    public final static int EX_ETHOAM_CC_LOS = 12298;
    public final static int EX_ETHOAM_MPID_CNFLCT = 12299;
    
    public static String getAlarmParamValue(int almID, String textPara) {
        
        String almEventParamStr="";
        switch(almID)
        {
        case EX_ETHOAM_CC_LOS:
            almEventParamStr = parseEX_ETHOAM_CC_LOS(textPara);
            break;
            
        case EX_ETHOAM_MPID_CNFLCT:
            almEventParamStr = parseEX_ETHOAM_MPID_CNFLCT(textPara);
            break;
            
           default:
               // Every ID other than the two constants takes this path, which builds the result
               // from the bytes that IOStreamConvertor.getByteArrayFromString returns for
               // textPara.
               almEventParamStr= new String(IOStreamConvertor.getByteArrayFromString(textPara));      
           break;
        }
        
        return almEventParamStr;
        
    }
    
    /**
     * Layout: source MP ID at bytes 0-7, destination MP ID at 8-15, port at 32-35, VLAN at 36-39
     * and level at 40-41; bytes 16-31 are not read. Input shorter than 42 bytes makes
     * System.arraycopy throw IndexOutOfBoundsException.
     */
    private static String parseEX_ETHOAM_CC_LOS(String textPara){
        
        StringBuffer almEventParamStr = new StringBuffer();
        // getBytes() uses the platform default charset, so the offsets below only line up if that
        // charset returns the original bytes of textPara.
        byte []parames = textPara.getBytes();
        
        byte []bSrcMpId = new byte[8];
        System.arraycopy(parames, 0, bSrcMpId, 0, 8);
        
        long srcMpId = IOStreamConvertor.readPositiveLong(bSrcMpId, 0);
        
        byte []bDstMpId = new byte[8];
        System.arraycopy(parames, 8, bDstMpId, 0, 8);
        
        long dstMpId = IOStreamConvertor.readPositiveLong(bDstMpId, 0);
        // The destination MP ID is appended here and again at the end, so it appears twice in the
        // result, while the source MP ID appears only near the end.
        almEventParamStr.append("DSTMPID=0x").append(Long.toHexString(dstMpId)).append(",");
        
        byte []bPort = new byte[4];
        System.arraycopy(parames, 32, bPort, 0, 4);

        int port = IOStreamConvertor.readPositiveInt(bPort, 0);
        // Port values from 32768 up are reported as VC trunks numbered from zero. For example,
        // 32770 gives "Port=vctrunk2" and 5 gives "Port=ip5".
        if (port >= 32768)
        {
            almEventParamStr.append("Port=vctrunk").append(port - 32768).append(",");
        }
        else
        {
            almEventParamStr.append("Port=ip").append(port).append(",");
        }

        
        byte []bVlan = new byte[4];
        System.arraycopy(parames, 36, bVlan, 0, 4);
        
        int vlan = IOStreamConvertor.readPositiveInt(bVlan, 0);
        almEventParamStr.append("Vlan=").append(vlan).append(",");
        
        byte []bLevel = new byte[2];
        System.arraycopy(parames, 40, bLevel, 0, 2);
        
        int level = IOStreamConvertor.readPositiveShort(bLevel, 0);
        almEventParamStr.append("Level=").append(level).append(",");
        
        almEventParamStr.append("SRCMPID=0x").append(Long.toHexString(srcMpId)).append(",");
        almEventParamStr.append("DSTMPID=0x").append(Long.toHexString(dstMpId));
        
        return  almEventParamStr.toString();
    }
    
    /**
     * Layout: MP ID at bytes 0-7, port at 16-19, VLAN at 20-23 and level at 24-25; bytes 8-15 are
     * skipped. At least 26 bytes are needed or the copy throws. The MP ID is written both first
     * and last.
     */
    private static String parseEX_ETHOAM_MPID_CNFLCT(String textPara){
        
        StringBuffer almEventParamStr = new StringBuffer();
        byte []bContent = textPara.getBytes();
        
        byte []bMpId = new byte[8];
        System.arraycopy(bContent,0,bMpId,0,8);
        
        long mpId = IOStreamConvertor.readPositiveLong(bMpId, 0);
        almEventParamStr.append("MPID=0x").append(Long.toHexString(mpId)).append(",");
        
        byte []bPort = new byte[4];
        System.arraycopy(bContent,16,bPort,0,4);
        
        int port = IOStreamConvertor.readPositiveInt(bPort, 0);
        // Uses the same 32768 split as the CC_LOS parser.
        if (port >= 32768)
        {
            almEventParamStr.append("Port=vctrunk").append(String.valueOf(port - 32768)).append(",");
        }
        else
        {
            almEventParamStr.append("Port=ip").append(port).append(",");
        }
        
        byte []bVlan = new byte[4];
        System.arraycopy(bContent,20,bVlan,0,4);
        
        int vlan = IOStreamConvertor.readPositiveInt(bVlan, 0);
        almEventParamStr.append("Vlan=").append(vlan).append(",");
        
        byte []bLevel = new byte[2];
        System.arraycopy(bContent,24,bLevel,0, 2);
        
        int level = IOStreamConvertor.readPositiveShort(bLevel, 0);
        almEventParamStr.append("Level=").append(level).append(",");
        
        almEventParamStr.append("MPID=0x").append(Long.toHexString(mpId));
        
        return almEventParamStr.toString();
        
    }
    
    
}
