/*
 * Prepares packet-drop start requests and describes their rows. modifyInputParams rewrites each
 * input row in place: the VLAN list text becomes a fixed 1024-hex-character bitmap built by
 * getUniTagWithBit, and vlannum becomes the count of listed VLANs. Where the NE supports it, the
 * priority list is also counted and reformatted. getHexString pads each bitmap byte, and
 * getPriList turns priority text into a list. getDetailStr builds the expanded-row text from the
 * per-instance language resource, as the other packet-drop beans do.
 */
package com.huawei.nglct.nemgr.ip.ptn.packetdrop;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 * 报文丢弃规则启动任务对应的业务bean类
 */
public class TEStartPacketDropBean extends TENEExplorerBean
{
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private StringBuffer filePath = new StringBuffer();
    
    /**
     * Loaded during instance initialization with the inherited neid, before any method of this
     * bean runs.
     */
    private TEResourceUtil res = TEGetFilePath.getResource(neid,filePath
                                .append("ip").append(File.separator).append("ptn").append(File.separator)
                                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                                .append("packetdrop").append(File.separator)
                                .append("packetdrop_").append(LANGUAGE).append(".ini"));
    
 // 以太网业务标签字节长度
    public static final int ETH_SRV_TAG_BYTE_LEN = 512;
    /**
     * Point type value that, paired with a VLAN list of exactly "0", is treated as having no
     * VLANs.
     */
    private static final String POINTTYPE_VUNI = "0";

    /**
     * Changes every business row of inputData in place, so later readers of inputData see the
     * rewritten values. Each row needs vlanlist and vlannum params, since both are read and set
     * without a presence check.
     */
    @SuppressWarnings("unchecked")
    protected void modifyInputParams(){
    	RowParams[] rows = this.inputData.getBussinessParams().getRowParams();
    	RowParams row = null;
    	for (int i = 0; i < rows.length; i++) {
            row = rows[i];
            
    		List<Integer> vlans = new ArrayList<Integer>(0);
        	String vlanlist = row.getParam("vlanlist").getValue();
        	String vlannum = row.getParam("vlannum").getValue();
        	Param porintTypeParam = row.getParam("pointtype");
        	// No-VLAN case: a null list, or list "0" on a VUNI point type, sets vlannum to "0" and
        	// vlanlist to the bitmap with no bits set (1024 "0" characters).
        	if((vlanlist == null) || ((porintTypeParam != null) && POINTTYPE_VUNI.equals(porintTypeParam.getValue()) && ("0".equals(vlanlist)))){
        		vlannum = "0";
        		row.getParam("vlannum").setValue(vlannum);
        		vlanlist =  getUniTagWithBit(null);;
        		row.getParam("vlanlist").setValue(vlanlist);
        	}else {
        	// When vlannum is "65535" it keeps that value, but the list is still replaced with the
        	// empty bitmap. The priority handling below is skipped in this case.
        	if(vlannum.equals("65535")){
            	vlanlist =  getUniTagWithBit(null);;
            	row.getParam("vlanlist").setValue(vlanlist);
            }else{
            	 // 对vlan进行格式化
                TEStringUtils.strToNumList(vlanlist, vlans);
                Integer[] vlanIDArray = new Integer[vlans.size()];
                vlans.toArray(vlanIDArray);
                
                int vlanid_num = vlanIDArray.length;
                // vlannum is recomputed from the parsed list, replacing whatever count came in, so
                // three parsed VLANs give "3". A list that yields none is treated like the no-VLAN
                // case.
                if (vlanid_num >= 1) {
                	vlannum = String.valueOf(vlans.size());
                	row.getParam("vlannum").setValue(vlannum);
                	vlanlist =  getUniTagWithBit(vlanlist);;
                	row.getParam("vlanlist").setValue(vlanlist);
                }else {
                	vlannum = "0";
                	row.getParam("vlannum").setValue(vlannum);
                	vlanlist =  getUniTagWithBit(null);;
                	row.getParam("vlanlist").setValue(vlanlist);
                }
                // Priorities are processed only when the NE reports TE_ATTR_SUPPORT_VUNI_PRI for
                // TE_FUNC_PACKET_DROP and the row has a prilist param. In that case the row also
                // needs a prinum param, which is set without a check.
                if (TESpecialAttrMgr.getInstance().isNESupport(this.neid, "TE_FUNC_PACKET_DROP", "TE_ATTR_SUPPORT_VUNI_PRI") && (row.getParam("prilist") != null)) {
                	//丢弃优先级
                	String prilist = row.getParam("prilist").getValue();
                	List priList = getPriList(prilist);
                	// A non-empty prilist sets prinum to the parsed count and is rewritten by
                	// intToFormatString with width 4. An empty or null prilist gives prinum "0"
                	// and prilist "0000".
                	if(prilist != null && (!prilist.isEmpty()) ){
                		row.getParam("prinum").setValue(String.valueOf(priList.size()));
                		prilist = TEStringUtils.intToFormatString(priList, 4);
                		row.getParam("prilist").setValue(prilist);
                	}else {
                		row.getParam("prinum").setValue("0");
                		row.getParam("prilist").setValue("0000");
                	}
                }
            }
        	}
    	}
    }

    /**
     * 根据ID获得展开行的详细内容
     * @param rowparams 需要显示详细的行
     * @return 详细内容
     */
     @Override
     public String getDetailStr(RowParams rowparams) {
         StringBuffer strBuf = new StringBuffer();
         
         // The id, name and pointtype params must all be present, since their values are read
         // directly. id is left out when empty.
         String id = rowparams.getParam("id").getValue();
         String name = rowparams.getParam("name").getValue();
         String pointtype = rowparams.getParam("pointtype").getValue();

         if (id != null && (!id.isEmpty()) ) {
             strBuf.append(res.getString("id"));
             strBuf.append(":");
             strBuf.append(id);
             strBuf.append("\n");
         }
         
         if (name != null) {
             strBuf.append(res.getString("name"));
             strBuf.append(":");
             strBuf.append(name);
             strBuf.append("\n");
         }
         
         // pointtype is shown through the key pointtype_<value>, so "0" shows the entry
         // pointtype_0. This last line has no trailing newline.
         if (pointtype != null) {
             strBuf.append(res.getString("pointtype"));
             strBuf.append(":");
             strBuf.append(res.getString("pointtype" + "_" + pointtype));
         }

         return strBuf.toString();
     }
     
     /**
      * Returns the list that TEStringUtils.str2Vec fills from strPriList. The caller uses its size
      * as prinum.
      */
     private  List getPriList(String strPriList) {
         List<Integer> priList = new ArrayList<Integer>();
         TEStringUtils.str2Vec(strPriList, priList);
         
         return priList;
    }
     
     /**
      * Encodes a tag list as a 4096-bit map written most significant bit first as 512 bytes,
      * giving 1024 lowercase hex characters. Null, empty or "0" input gives all zeros. Tag n sets
      * bit n-1, so n must be at least 1, and tags above 4096 are never read out. For example, tag
      * 1 sets bit 0, making byte 0 equal 0x80, so the string starts "80"; tag 10 sets bit 9,
      * making byte 1 equal 0x40.
      */
     public static String getUniTagWithBit(String tagValue)
     {
         BitSet vlanSet = new BitSet(4096);
         if (null == tagValue || tagValue.isEmpty() || "0".equals(tagValue))
         {
             StringBuffer defaultBuffer = new StringBuffer();
             for (int i = 0; i < ETH_SRV_TAG_BYTE_LEN; i++)
             {
                 defaultBuffer.append("00");
             }
             
             return defaultBuffer.toString();
         }
         
         StringBuffer bitTagBuffer = new StringBuffer();
         List<Integer> tagIDs = new ArrayList<Integer>();
         TEStringUtils.strToNumList(tagValue, tagIDs);
         int tagNums = tagIDs.size();
         int tmpIntId = 0;
        
         //将vlanList，映射到 bitSet
         for (int k = 0; k < tagNums; k++)
         {
             tmpIntId = tagIDs.get(k);
             vlanSet.set(tmpIntId - 1, true);
         } 
         
         int byteValue = 0;
         String tmpID = "";
         //将bitSet，转化为String
         for (int i = 0; i < ETH_SRV_TAG_BYTE_LEN; i++)
         {
             byteValue = 0;
             for (int j = 0; j < 8; j++)
             {
                 // Bit j of each group of eight gets weight 1<<(7-j), so lower tag numbers land in
                 // the high-order bits. Bits 0, 1 and 3 set give 128+64+16 = 208, written "d0".
                 byteValue += (vlanSet.get(8 * i + j) ? 1 : 0) << (7 - j);
             }
             
             //不足2位，需要补0
             tmpID = getHexString(byteValue, 2);
             bitTagBuffer.append(tmpID);
         }
         return bitTagBuffer.toString();
     }
         
    /**
     * Left-pads the hex form of intValue with zeros to paddingLen characters; longer output is not
     * cut. For example, (10, 2) gives "0a" and (300, 2) gives "12c".
     */
    public static String getHexString(int intValue, int paddingLen) {
        String tmpID = Integer.toHexString(intValue);
        StringBuffer tagbuffer = new StringBuffer();
        String paddingdstr = "0";
        int len = paddingLen - tmpID.length();
        for (int j = 0; j < len; j++) {
            tagbuffer.append(paddingdstr);
        }
        tagbuffer.append(tmpID);
        return tagbuffer.toString();
    }
}
