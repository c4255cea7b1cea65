package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.entity;

/**
 *                                                                                                         
 * 数据实体. 
 *                                                        
 */
public class XMCCommonEntity {
	/**
	* 机框插框信息
	*/
	private String BIDINFO;
	/**
	 * 板卡信息
	 */
	private String BOARDINFO;
	/**
	 * 板卡类型
	 */
	private String BoardType;
	/**
	 * 板卡序列号
	 */
	private String BarCode;
	/**
	 * viewEditor 项目名
	 */
	private String Item;
	/**
	 * viewEditor 测试站点名称，也是维度表key（工位）
	 */
	private String Station;
	/**
	 * 最小T/R频率间隔
	 */
	private String TRspace;
	/**
	 * 频段
	 */
	private String Freqband;
	/**
	 * 子频段
	 */
	private String Subband;
	/**
	 * 最低PCB版本号
	 */
	private int PCBver;
	/**
	 * xmc软件版本号
	 */
	private String Version;
	/**
	 * 当前软件支持的最低发射频率
	 */
	private String Fremin;
	/**
	 * 当前软件支持的最高发射频率
	 */
	private String Fremax;
	/**
	 * 检测结果
	 */
	private String Conf_Result;
	/**
	 * 中频板BID
	 */
	private String cshBid;
	/**
	 * 发射频率
	 */
	private String txFreq;
	/**
	 * 调制模式
	 */
	private String mode;
	/**
	 * acm使能
	 */
	private String acmEn;
	/**
	 * 基带调制
	 */
	private String botmod;
	private String peakMod;
	/**
	 * 频宽编码
	 */
	private String bandwidth;
	
	/**
	 * 发射功率
	 */
	private String txPower;
	
	/**
	 * ATPC状态
	 */
	private String atpcStatus;

	/**
	 * 描述
	 */
	private String description;
	
	/**
	 * 厂商单板类型
	 */
	private String manufactured;
	
	public XMCCommonEntity () {
		
	}
	

	/**
	 * The PCBver char is widened to its int code value when stored. Fields not listed here stay
	 * null.
	 */
	public XMCCommonEntity(String BIDINFO, String BOARDINFO, String BoardType, String BarCode,
			String Item, String Station, String TRspace, String Freqband,
			String Subband, char PCBver, String Version, String Fremin,
			String Fremax, String Conf_Result) {
		super();
		this.BIDINFO = BIDINFO;
		this.BOARDINFO = BOARDINFO;
		this.BoardType = BoardType;
		this.BarCode = BarCode;
		this.Item = Item;
		this.Station = Station;
		this.TRspace = TRspace;
		this.Freqband = Freqband;
		this.Subband = Subband;
		this.PCBver = PCBver;
		this.Version = Version;
		this.Fremin=Fremin;
		this.Fremax = Fremax;
		this.Conf_Result = Conf_Result;
	}

	/**
	 * @return the bIDINFO
	 */
	public String getBIDINFO() {
		return BIDINFO;
	}

	/**
	 * @param bIDINFO the bIDINFO to set
	 */
	public void setBIDINFO(String bIDINFO) {
		BIDINFO = bIDINFO;
	}

	/**
	 * @return the BOARDINFO
	 */
	public String getBOARDINFO() {
		return BOARDINFO;
	}

	/**
	 * @param bOARDINFO the BOARDINFO to set
	 */
	public void setBOARDINFO(String bOARDINFO) {
		BOARDINFO = bOARDINFO;
	}

	/**
	 * @return the boardType
	 */
	public String getBoardType() {
		return BoardType;
	}

	/**
	 * @param boardType the boardType to set
	 */
	public void setBoardType(String BoardType) {
		this.BoardType = BoardType;
	}

	/**
	 * @return the barCode
	 */
	public String getBarCode() {
		return BarCode;
	}

	/**
	 * @param barCode the barCode to set
	 */
	public void setBarCode(String BarCode) {
		this.BarCode = BarCode;
	}

	/**
	 * @return the item
	 */
	public String getItem() {
		return Item;
	}

	/**
	 * @param item the item to set
	 */
	public void setItem(String Item) {
		this.Item = Item;
	}

	/**
	 * @return the station
	 */
	public String getStation() {
		return Station;
	}

	/**
	 * @param station the station to set
	 */
	public void setStation(String Station) {
		this.Station = Station;
	}

	/**
	 * @return the tRspace
	 */
	public String getTRspace() {
		return TRspace;
	}

	/**
	 * @param tRspace the tRspace to set
	 */
	public void setTRspace(String TRspace) {
		this.TRspace = TRspace;
	}

	/**
	 * @return the freqband
	 */
	public String getFreqband() {
		return Freqband;
	}

	/**
	 * @param freqband the freqband to set
	 */
	public void setFreqband(String Freqband) {
		this.Freqband = Freqband;
	}

	/**
	 * @return the subband
	 */
	public String getSubband() {
		return Subband;
	}

	/**
	 * @param subband the subband to set
	 */
	public void setSubband(String Subband) {
		this.Subband = Subband;
	}

	/**
	 * @return the pCBver
	 */
	public int getPCBver() {
		return PCBver;
	}

	/**
	 * @param pCBver the pCBver to set
	 */
	public void setPCBver(int PCBver) {
		this.PCBver = PCBver;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return Version;
	}

	/**
	 * @param version the version to set
	 */
	public void setVersion(String Version) {
		this.Version = Version;
	}

	/**
	 * @return the fremin
	 */
	public String getFremin() {
		return Fremin;
	}

	/**
	 * @param fremin the fremin to set
	 */
	public void setFremin(String Fremin) {
		this.Fremin = Fremin;
	}

	/**
	 * @return the fremax
	 */
	public String getFremax() {
		return Fremax;
	}

	/**
	 * @param fremax the fremax to set
	 */
	public void setFremax(String Fremax) {
		this.Fremax = Fremax;
	}

	/**
	 * @return the conf_Result
	 */
	public String getConf_Result() {
		return Conf_Result;
	}

	/**
	 * @param conf_Result the conf_Result to set
	 */
	public void setConf_Result(String Conf_Result) {
		this.Conf_Result = Conf_Result;
	}

	@Override
	public String toString() {
		return "XMCCommonEntity [BIDINFO=" + BIDINFO + ", BOARDINFO="
				+ BOARDINFO + ", BoardType=" + BoardType + ", BarCode=" + BarCode
				+ ", Item=" + Item + ", Station=" + Station + ", TRspace="
				+ TRspace + ", Freqband=" + Freqband + ", Subband="
				+ Subband + ", PCBver=" + PCBver + ", Version=" + Version
				+ ", Fremin=" + Fremin + ", Fremax=" + Fremax
				+ ", Conf_Result=" + Conf_Result + ", cshBid="
				+ cshBid + ", txFreq=" + txFreq + ", mode="
				+ mode + ", acmEn=" + acmEn + ", botmod="
				+ botmod + ", peakMod=" + peakMod + ", bandwidth="
				+ bandwidth + ", txPower=" + txPower + ", atpcStatus=" + atpcStatus
				+ ", description=" + description + "]";
	}
	
	/**
	 * Valid only when all ten identity fields are non-null and non-empty and txFreq is set.
	 * BOARDINFO, BoardType, PCBver and the radio fields other than txFreq are not checked.
	 */
	public boolean isValid() {
		if (BIDINFO != null && BarCode != null && Item != null && 
				Station != null&& TRspace != null && Freqband != null && 
				Subband != null && Version != null && Fremin != null && Fremax != null) {
			
			// isEmpty does not trim, so a whitespace-only value still passes.
			if (BIDINFO.isEmpty() || BarCode.isEmpty() || Item.isEmpty() || 
					Station.isEmpty() || TRspace.isEmpty() || Freqband.isEmpty() || 
					Subband.isEmpty() || Version.isEmpty() || Fremin.isEmpty() || Fremax.isEmpty()) {
				return false;
			}

			// A txFreq of exactly "0" counts as unset. Other zero spellings such as "0.0" or "00"
			// pass.
			if (txFreq == null || txFreq.isEmpty() || txFreq.equals("0")) {
				return false;
			}
			
			
			return true;
		}
		else {
			return false;
		}

		
	}


	/**
	 * @return the cshBid
	 */
	public String getCshBid() {
		return cshBid;
	}


	/**
	 * @param cshBid the cshBid to set
	 */
	public void setCshBid(String cshBid) {
		this.cshBid = cshBid;
	}


	/**
	 * @return the txFreq
	 */
	public String getTxFreq() {
		return txFreq;
	}


	/**
	 * @param txFreq the txFreq to set
	 */
	public void setTxFreq(String txFreq) {
		this.txFreq = txFreq;
	}


	/**
	 * @return the mode
	 */
	public String getMode() {
		return mode;
	}


	/**
	 * @param mode the mode to set
	 */
	public void setMode(String mode) {
		this.mode = mode;
	}


	/**
	 * @return the bandwidth
	 */
	public String getBandwidth() {
		return bandwidth;
	}


	/**
	 * @param bandwidth the bandwidth to set
	 */
	public void setBandwidth(String bandwidth) {
		this.bandwidth = bandwidth;
	}


	/**
	 * @return the txPower
	 */
	public String getTxPower() {
		return txPower;
	}


	/**
	 * @param txPower the txPower to set
	 */
	public void setTxPower(String txPower) {
		this.txPower = txPower;
	}


	/**
	 * @return the acmEn
	 */
	public String getAcmEn() {
		return acmEn;
	}


	/**
	 * @param acmEn the acmEn to set
	 */
	public void setAcmEn(String acmEn) {
		this.acmEn = acmEn;
	}


	/**
	 * @return the botmod
	 */
	public String getBotmod() {
		return botmod;
	}


	/**
	 * @param botmod the botmod to set
	 */
	public void setBotmod(String botmod) {
		this.botmod = botmod;
	}


	/**
	 * @return the peakMod
	 */
	public String getPeakMod() {
		return peakMod;
	}


	/**
	 * @param peakMod the peakMod to set
	 */
	public void setPeakMod(String peakMod) {
		this.peakMod = peakMod;
	}


	/**
	 * @return the atpcStatus
	 */
	public String getAtpcStatus() {
		return atpcStatus;
	}


	/**
	 * @param atpcStatus the atpcStatus to set
	 */
	public void setAtpcStatus(String atpcStatus) {
		this.atpcStatus = atpcStatus;
	}
	
	public void setDescription(String description) {
		this.description=description;
	}
	
	public String getDescription() {
		return description;
	}


	/**
	 * @return the manufactured
	 */
	public String getManufactured() {
		return manufactured;
	}


	/**
	 * @param manufactured the manufactured to set
	 */
	public void setManufactured(String manufactured) {
		this.manufactured = manufactured;
	}
	
}
