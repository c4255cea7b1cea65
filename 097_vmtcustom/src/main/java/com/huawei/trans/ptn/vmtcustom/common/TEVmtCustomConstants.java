package com.huawei.trans.ptn.vmtcustom.common;

/**
 * TE VMT管理器常量
 */
public class TEVmtCustomConstants {
	
	/**
	 * 每个系统内对象ID的最大值
	 * <p>每个对象ID全局唯一计算公式：（id + 65536 * extendId）
	 */
	private static int MAX_VALUE = 0x10000;
	
	/**
	 * system的featureName
	 */
	public static final String SYSTEM_FEATURE_NAME = "system";
	
	/**
	 * devm的featureName
	 */
	public static final String DEVM_FEATURE_NAME = "devm";
	
	/**
	 * dcn的featureName
	 */
	public static final String DCN_FEATURE_NAME = "dcn";
	
	/**
	 * system的根Schema
	 */
	public static final String ROOT_SYSTEM_SCHEMA = "/system";
	
	/**
     * devm的根Schema
     */
    public static final String ROOT_DEVM_SCHEMA = "/devm";
    
    /**
     * dcn的根Schema
     */
    public static final String ROOT_DCN_SCHEMA = "/dcn";
    
	/**
	 * system中NEName的xPathKey
	 */
	public static final String XPATHKEY_SYSTEM_NENAME = "system_nename";
	
	/**
	 * system中NETypeVer的xPathKey
	 */
	public static final String XPATHKEY_SYSTEM_SYSDESC = "system_sysdesc";
	
	/**
     * system中NELocation的xPathKey
     */
    public static final String XPATHKEY_SYSTEM_LOCATION = "system_location";
	
    /**
     * DCN中NEID的xPathKey
     */
    public static final String XPATHKEY_DCN_NEID = "dcn_neid";
    
    /**
     * Devm的NEMemo的xPathKey
     */
    public static final String XPATHKEY_DEVM_MEMO = "devm_nememo";
	
    /**
     * 获取设备实际phyid
     * <p>计算公式：（neId + 65536 * extendId）
     * <p>比如：extendId为10，neId为1时，实际phyid为655361
     * @param neId 设备id
     * @param extendId 扩展id
     * @return 实际phyid
     */
    public static int getPhyId(int neId, int extendId) {
        // 65536 * extendId + neId; for example, extendId 10 and neId 1 give 655361. This overflows
        // int once extendId exceeds 32767.
        return (MAX_VALUE * extendId + neId);
    }
    
    /**
     * 实际phyid解析为（id + 65536 * extendId），并返回
     * <p>计算公式：（id + 65536 * extendId）
     * <p>比如：phyid为655361，解析得到extendId为10，id为1
     * <p>int[] array = TEVmtCustomConstants.parsePhyId(655361);  
     * <p>objID = array[0];  // id
     * <p>extendID = array[1];  // extendId  
     * @param phyId 实际phyid
     * @return int[]
     */
	public static int[] parsePhyId(int phyId) {
		// This reverses getPhyId only for neId in 0..65535 and a non-negative phyId; a negative
		// input yields a negative remainder.
		int objID = phyId % MAX_VALUE;
		int extendID = (phyId - objID) / MAX_VALUE;
		return new int[] {objID, extendID};
	}
	
}
