/*
 * Runs one ODU slot's fault diagnosis: the constructor decrypts the login, splits the slot into
 * port and board ID and prepares the output folder. run() then connects, checks that the board is
 * loaded and has no configNoSupport alarm, and saves its settings into xmcComm through getOduSN.
 * Next it runs the voltage, PLL, transmit and receive tests, restores the saved settings and
 * disconnects. Board commands go through CmdHandler.handleCmd with CmdEntity objects taken from
 * the shared ProcParser, and pass limits come from its test.xml keywords by section and band. Each
 * step adds stepProc to curProcess and is reported by writeLogToFile to both the log file and the
 * callback. The verdicts in testResult feed the HTML report and the final message.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.task;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.core.util.string.FilterExceptionUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.neinterface.neadapter.hfcpadapter.TEHFCPFileInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants.ProtocolType;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.exception.CommException;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.common.FileUtil;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.entity.CmdEntity;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.entity.TxDet4Entity;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.entity.XMCCommonEntity;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.inf.XfdMessCallback;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.resource.DeviceConfigration;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileUtil;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * 实现故障诊断任务
 */
public class XMC3FaultDetectTask implements Runnable{
	
	//type 类型
	
	private static final int TABLE_TYPE_TX_DET4_V3 = 0x44; 		//类型(valid)
	/**
	 * TABLE_TYPE_TX_DET4 is the table number that fnReadTable sends as NO for getEquipTable1 and
	 * getEquipTable2. TABLE_TYPE_TX_DET4_V3 above is the number that fnGetTxDet4DataV3 passes to
	 * fnReadTableV3. Both go out through String.valueOf as decimal text, so 0x05 is sent as "5"
	 * and 0x44 as "68".
	 */
	private static final int TABLE_TYPE_TX_DET4 = 0x05; 		//类型(valid) 
	
	/**
	 * The FREQ_TX_IF_* and FREQ_RX_IF_* values are the offsets that fnCalcRxFreq, fnCalcTxFreq,
	 * fnCalcRxFreqV3 and fnCalcTxFreqV3 add to or subtract from a carrier frequency. The band
	 * decides which offset is used, before the result is divided by the multiplier.
	 */
	private static final int FREQ_TX_IF_350 = 350000; 			//Tx中频
	private static final int FREQ_TX_IF_3200 = 3200000; 			//Tx中频
	private static final int FREQ_TX_IF_3370 = 3370000; 			//Tx中频
	private static final int FREQ_RX_IF_3160 = 3160000; 			//Rx中频
	private static final int FREQ_RX_IF_2990 = 2990000; 			//Rx中频	
	private static final int FREQ_RX_IF_140 = 140000; 			//Rx中频	
	private static final int FREQ_RX_IF_3020 = 3020000;     //Rx中频	
	/**
	 * Compared by exact string equality with the Station value that getOduSN reads from
	 * MMMODUINFO. A match makes the Tx-side frequency helpers add the IF offset instead of
	 * subtracting it on bands 6, 7 and 8 (only 7 and 8 in fnCalcTxFreqV3).
	 */
	private static final String HIGH_STATION = "Tx high"; 		//高站
	
	private static final int SET_VOLT_PA = 1;             //paVolt
	/**
	 * MSE floor applied only on the last bandwidth pass (index 3, "7M") of rxTest and rxTestR7,
	 * and only when the reference received level lies within [-500,-300]. For example, an MSE of
	 * 340 there fails the BER verdict and 360 does not.
	 */
	private static final int MSESTR = 350;             //MSE
	/**
	 * rxTest treats an MSE equal to this value (65536) or to "0" as invalid. rxTestR7 instead
	 * compares the MSE text with "0" and "65535".
	 */
	private static final int MAX_ERROR_MSE = 0x10000;
    
    private static final boolean CollectionSWICH = true; //数据采集功能开关
    
    /**
     * In rxTestR7, integer division by this step and multiplication back round a PLL reading down
     * to a multiple of 25000. For example, 3162345 / 25000 = 126, and 126 * 25000 = 3150000.
     * rxTest writes its readings back unrounded.
     */
    private static final int TENHZ_TO_MHZ = 25000; //频率取整步进
	
	/**
	 * Limit handed to TEHFCPFileInfo.setFileMaxSize for every transfer in uploadNeData: 10 * 1024
	 * * 1024 = 10485760.
	 */
	private static final Long MAX_FILE_SIZE = 10*1024*1024L; //最大字节

	/**
	 * deviceName, deviceIp, deviceId, port and username are copied into deviceConfig in the
	 * constructor. The setters below change only these fields and not the copies already held by
	 * deviceConfig, though connectIdu reads deviceIp again for the backup gateway list.
	 */
	private String deviceName = ""; 			//设备名称
	private String deviceType = ""; 			//设备类型
	private String deviceIp = ""; 				//链接的IP
	private int deviceId = 0; 				    //设备ID
	private String port = ""; 					//登录端口
	/**
	 * bid and oduPort are derived from oduSlot in the constructor and sent as BID and PORT with
	 * most commands. setOduSlot does not recompute them.
	 */
	private String bid; 						//单板ID
	private String oduPort = ""; 				//oduport
	private String username = ""; 				//用户名
	/**
	 * Holds the decrypted password as chars. The same array is given to deviceConfig.setPassword,
	 * and toString leaves it out.
	 */
	private char[] userPwd  = new char[0]; 		//登录密码
	private String oduSlot; 					//槽位
	private ProcParser procParse;               //proc解析文件
	/**
	 * Shared snapshot of the unit filled by getOduSN: version, band, station, spacing, frequency
	 * range and working configuration, plus BIDINFO and CshBid from addODUandInitBID. The tests
	 * read it to choose sections and limits. resumeOduSn and the end of each receive test write
	 * its saved values back.
	 */
	private XMCCommonEntity xmcComm;             //XMC3参数集合
	
	/**
	 * Ends with File.separator, so log, report and data paths are built by plain concatenation,
	 * such as currentFolder + timeFlag + ".log".
	 */
	private String currentFolder; 		       //当前文件夹路径
	private String fileName;                    //当前日志文件路径
	private String htmlFileName;                //当前html文件路径 
	private String procXmlName;                 //当前配置文件路径
	private String testXmlName;                 //当前配置文件路径
	
	/**
	 * Starts as an empty list. fnSearchVdet4Pwrv3 fills it from the ODU on its first lookup and
	 * reuses it for later lookups in the same task. fnSearchVdet4Pwr declares a local of the same
	 * name, so that path neither fills nor reads this field.
	 */
	private List<TxDet4Entity> arTabTxDet4Data;   //异频table数据
	
	/**
	 * HH-mm-ss time taken at construction. It prefixes the log, the HTML report and every
	 * collected data file, so all outputs of one run share one name stem inside currentFolder.
	 */
	private String timeFlag="";                //文件路径的 时间标志
	
	/**
	 * Static and false as written. writeLogToFile echoes to the normal logger only when it is
	 * true; the file line and the callback do not depend on it.
	 */
	private static boolean isPrintLog = false;     //是否打印日志
	
	//输出级别
	private static final int LEVEL_INFO = 0;
	/**
	 * The level constants are indexes into logMess, so LEVEL_INFO 0 prints "INFO" and LEVEL_DEBUG
	 * 3 prints "DEBUG". A new level needs a matching entry there.
	 */
	private static final int LEVEL_WARNING = 1;
	private static final int LEVEL_ERROR = 2;
	private static final int LEVEL_DEBUG = 3;
	
	/**
	 * Progress value sent to the callback with every message. It grows by stepProc per step, and
	 * run() forces it to 100 before the final message or on an early stop.
	 */
	private int curProcess=0;                       //当前测试进度
	/**
	 * Because the number of steps depends on which branches run, the running total varies from run
	 * to run; only the final 100 is fixed.
	 */
	private static final int stepProc=2;  
	
	private static String[] logMess = {"INFO", "WARNING", "ERROR", "DEBUG"};
	
	/**
	 * Maps "Base information Test", "PLL Test", "Transmit Channel Test" and "Receive Channel Test"
	 * to "FAIL" or "No Abnormalities". startTestProc writes it into the HTML report and derives
	 * the overall verdict from it.
	 */
	private Map<String,String> testResult;     //测试结果
	
	
	/**
	 * Connection settings built once in the constructor, with forced login and the MML protocol.
	 * The same object is passed to every connect, handleCmd, disConnect and releaseConn call.
	 */
	private final DeviceConfigration deviceConfig; 		    //设备配置
	/**
	 * Receives each message under the key deviceId-oduSlot, the same string getWorkName returns,
	 * together with the current progress.
	 */
	private XfdMessCallback callback;          //消息回调
	
	/**
	 * jsonmapper映射器
	 */
	private ObjectMapper mapper;
	
	/**
	 * 网元实例
	 */
	private TENE ne = null;
	
	/**
	 * xml文件路径
	 */
	private static final String PATH = "rtn" + File.separator + "conf" + File.separator
			+ "odufaultdiagnosis" + File.separator;
	
	/**
	 * 存放错误信息的map
	 */
	private Map<String, String> errinfomap;
	
	/**
     * 存放信息的map
     */
    private Map<String, String> messageinfomap;
	
	/**
	 * Fills the English texts that getMessageInfoByKey returns. HashMap.put replaces earlier
	 * values, so TxVdetOutOfRange and TxVcomOverRange end up holding their second texts further
	 * down. Those texts have no %s placeholders, so the String.format call in txTest shows no
	 * limits.
	 */
	private void initMessageInfo(){
	      // 设置频率与工作模式失败
        messageinfomap.put("SetModeandFreqFail", "SetModeandFreq fail!");
        // 通道锁定失败
        messageinfomap.put("Chn0Fail", "Chn0 lock fail!");
        messageinfomap.put("Chn1Fail", "Chn1 lock fail!");
        messageinfomap.put("Chn2Fail", "Chn2 lock fail!");
        messageinfomap.put("Chn3Fail", "Chn3 lock fail!");
        messageinfomap.put("Chn4Fail", "Chn4 lock fail!");
        // Delta TxVdet失败 
        messageinfomap.put("TxVdetOutOfRange", "Delta TxVdet out of range[-200,200]!");
        // 设置参数失败
        messageinfomap.put("SetBandWidthFail", "Set bandwidth failed!");
        messageinfomap.put("SetTxFreqFail", "Set txfreq failed!");
        messageinfomap.put("SetServiceTypeFail", "Set servicetype failed!");
        messageinfomap.put("SetRunningmodeFail", "Set runningmode failed!");
        messageinfomap.put("SetTrspaceFail", "Set trspacing failed!");
        messageinfomap.put("SetWorkmodeFail", "Set workmode failed!");
        messageinfomap.put("SetE1CapacityFail", "Set E1capacity failed!");
        // 发射功率与TxVcom 超出范围
        messageinfomap.put("SetTxPowerFail", "The real transmit power is over than setter 2dB!");
        messageinfomap.put("TxVcomOverRange", "TxVcom out of range[%s,%s]!");
        // 增益 不合法
        messageinfomap.put("PowerDelte30", "dPowerDelta bigger than 30!");
        messageinfomap.put("PowerDelte40", "dPowerDelta bigger than 40!");
        // 相关函数执行失败
        messageinfomap.put("SgFail", "fnCloseIfSg failed!");
        messageinfomap.put("MaxMseFail", "MaxMSE fail!");
        // MSE无效
        messageinfomap.put("MseFail", "MSE fail!");
        // PALeakFail失败
        messageinfomap.put("PALeakFail", "PA leak current fail!");
        messageinfomap.put("PALeakTestFail", "Pa leak current test fail!");
        // 接收功率不足
        messageinfomap.put("MaxRpowerFail", "The max rxPower less than -900!");
        // 版本不对
        messageinfomap.put("SverUpgrade", "The current test odu is XMC-3, please upgrade IDU to V1R7C10 or above.");
        // VCO锁定失败
        messageinfomap.put("VCO0Fail", "VCO 0 fail!");
        messageinfomap.put("VCO1Fail", "VCO 1 fail!");
        //PA电流 没有异常
        messageinfomap.put("PaCurrPass", "Pa current test no abnormalities.");
        messageinfomap.put("PaCurrOk", "Pa current test PreOK.");
        messageinfomap.put("PALeakTestPass", "Pa leak current test no abnormalities.");
        //获取基线设置失败
        messageinfomap.put("GetConfigFail", "Get base-line config fail!");
        messageinfomap.put("GetConfigPass", "Get base-line config no abnormalities.");
        //单板加载合法
        messageinfomap.put("LoadFail", "ODU[%s] fail to load!");
        messageinfomap.put("LoadPass", "ODU[%s] pass to load.");
        //登录
        messageinfomap.put("LoginPass", "Odu loggin success.");
        //测试开始
        messageinfomap.put("BaseInfoStart", "Base information test start.");
        messageinfomap.put("BaseInfoEnd", "Base information test end.");
        messageinfomap.put("PLLStart", "Phase-locked loop test start.");
        messageinfomap.put("PLLEnd", "Phase-locked loop test end.");
        messageinfomap.put("TxTestStart", "Transmit channel test start.");
        messageinfomap.put("TxTestEnd", "Transmit channel test end.");
        messageinfomap.put("RxTestStart", "Receive channel test start.");
        messageinfomap.put("RxTestEnd", "Receive channel test end.");
        messageinfomap.put("AlmTest", "Check alarm start!");
        //兼容性测试
        messageinfomap.put("AddBoardTestStart", "Add board test start.");
        messageinfomap.put("AddBoardTestPass", "Add board test no abnormalities.");
        messageinfomap.put("AddBoardTestFail", "Add board test fail.");
        //单板公共信息查询
        messageinfomap.put("BoardTestStart", "Public information inquiries test start.");
        messageinfomap.put("BoardTestPass", "Public information inquiries test no abnormalities.");
        messageinfomap.put("BoardTestFail", "Public information inquiries test fail!");
        //板电压测试
        messageinfomap.put("VoltTestStart", "Volt test start.");
        messageinfomap.put("VoltTestPass", "Volt test no abnormalities.");
        messageinfomap.put("VoltTestFail", "Volt test fail!");
        //频率源测试
        messageinfomap.put("FSTestStart", "Freq source test start.");
        messageinfomap.put("FSTestPass", "Freq source test no abnormalities.");
        messageinfomap.put("FSTestFail", "Freq source test fail!");
        //VCO测试
        messageinfomap.put("VCOStart", "VCO 0/1 test start.");
        messageinfomap.put("VCOPass", "VCO 0/1 test no abnormalities.");
        messageinfomap.put("VCOFail", "VCO 0/1 test fail!");
        //发射通道测试
        messageinfomap.put("TestVdet", "Tx vdet test start.");
        messageinfomap.put("TxVdetOutOfRange", "The vdet power and set power over than 2dB.");
        messageinfomap.put("TxVcomOverRange", "The vcom out of target range.");
        messageinfomap.put("TXVComStart", "Tx vcom test start.");
        messageinfomap.put("TXVComPass", "Tx vcom test no abnormalities.");
        messageinfomap.put("TXVComFail", "Tx vcom test fail!");
        //pa电流测试
        messageinfomap.put("PACurrTestStart", "Pa current test start.");
        messageinfomap.put("PACurrTestPass", "Pa current test no abnormalities.");
        messageinfomap.put("PACurrTestFail", "Pa current test fail!");
        //告警检测
        messageinfomap.put("AlarmTestStart", "Alarm test start.");
        messageinfomap.put("AlarmTestPass", "Alarm test no abnormalities.");
        messageinfomap.put("AlarmTestFail", "Alarm test fail!");
        //接收通道测试
        messageinfomap.put("RPowerStart", "Receiving power test start.");
        messageinfomap.put("RPowerPass", "Receiving power test no abnormalities.");
        messageinfomap.put("RPowerFail", "Receiving power test fail!");
        
        messageinfomap.put("RXFilterTestStart", "Rx filter test start.");
        messageinfomap.put("RXFilterTestPass", "Rx filter test no abnormalities.");
        messageinfomap.put("RXFilterTestFail", "Rx filter test fail!");

        messageinfomap.put("BerTestStart", "MSE test start.");
        messageinfomap.put("BerTestPass", "MSE test no abnormalities.");
        messageinfomap.put("BerTestFail", "MSE test fail!");
        messageinfomap.put("GenerateReport", "Generate the report.");
        messageinfomap.put("RestoreConfig", "Resuming the work information of the tested module.");
        messageinfomap.put("DisConn", "Disconnect the tested ODU.");
	}
	
	/**
	 * Returns null for a key with no entry, such as a pllTest key "Chn5Fail" (only Chn0 to Chn4
	 * exist). writeLogToFile then writes "null" to the file and passes null to the callback.
	 */
	private String getMessageInfoByKey(String key) {
	    if(messageinfomap.containsKey(key)) {
	        return messageinfomap.get(key);
	    }
	    
	    return null;
	}
	
	/**
	 * Fills the final and error texts used by run(), startTestProc and the exception paths.
	 * fileFail holds a %s that run() fills with the path of the XML file that failed to parse.
	 * Lookups must use the key spellings exactly as written here, "unkonwnFail" included.
	 */
	private void initErrInfo() {
        // 测试文件读取失败
        errinfomap.put("fileFail", "%s:File parse fail!");
        errinfomap.put("End", "The test over.");
        errinfomap.put("pllTestFail", "The pll test failed!");
        // 连接失败
        errinfomap.put("connFail", "Error:Failed to connect,please check if account is valid or if the host is reached!");
        // 其余原因失败
        errinfomap.put("unkonwnFail", "Error:The unkonwn error was occur,please constact the related technical support!");
        errinfomap.put("envError","The environment is abnormal, check the ODU configuration!");
        errinfomap.put("notSupport","The tested module does not support detection!");
	}
    
	/**
	 * neID selects the network element from TENEListMgr. deviceId and the device type come from
	 * that element, while devicename, deviceIp, port and userName are stored as given.
	 */
	public XMC3FaultDetectTask(String devicename, String deviceIp, int neID, String port, int neType,
			String userName, String pwd, String oduSlot, String rootFolder, XfdMessCallback callback) {
	    ne = TENEListMgr.getInstance().getNE(neID);
	    String deviceType = ne.getDeviceType();
		this.deviceIp = deviceIp;
		this.deviceId = ne.getRealNEID();
		this.deviceName = devicename;
		this.deviceType = deviceType;
		this.port = port;
		this.username = userName;
		// Splits the real NE ID into its low and high 16-bit halves for deviceConfig. For example,
		// 589834 (0x9000A) gives base 10 and expand 9.
		int baseId = ne.getRealNEID() % 0x10000;
        int expendId = ne.getRealNEID() / 0x10000;
		
        
		// The password arrives encrypted. EncryptUtils decrypts it to bytes, the bytes become the
		// char array, and the byte buffer is cleared straight after.
		byte[] bpwd = EncryptUtils.decrypt(pwd);
        this.userPwd = EncryptUtils.convertByte2Str(bpwd).toCharArray();
        EncryptUtils.clearByte(bpwd);
		this.oduSlot = oduSlot;
		// Slot numbers encode port * 20 + board ID, with an extra 30 on device types containing
		// "980". Slot 75 there becomes 45, giving bid 5 and oduPort 2. A non-numeric slot throws
		// NumberFormatException out of the constructor.
		if (deviceType.contains("980")){
        	/*980设备槽位号先减去30，再按 端口*20+单板ID 拆分*/
        	this.bid = String.valueOf((Integer.parseInt(oduSlot)-30) %20);
            this.oduPort = String.valueOf((Integer.parseInt(oduSlot)-30) /20);
			}
		else{
			// For example, slot 45 gives bid 45 % 20 = 5 and oduPort 45 / 20 = 2.
			this.bid = String.valueOf(Integer.parseInt(oduSlot) %20);
            this.oduPort = String.valueOf(Integer.parseInt(oduSlot) /20);
		}
		
		xmcComm = new XMCCommonEntity();
		this.callback = callback; 
		deviceConfig = new DeviceConfigration();
		// 保存设备的配置信息
		deviceConfig.setDeviceName(deviceName);
		deviceConfig.setDeviceIP(deviceIp);
		deviceConfig.setDeviceId(deviceId);
		deviceConfig.setDeviceBaseid(baseId);
		deviceConfig.setDeviceExpandid(expendId);
        deviceConfig.setUsername(username);
        deviceConfig.setForceLogin(true);
		deviceConfig.setPassword(userPwd);
		deviceConfig.setProtocol(ProtocolType.MML);
		deviceConfig.setPort(port);
		deviceConfig.setGatewayIP(deviceIp);
		if (ne == null) {
		    TELogFactory.getNormalLogger().info("[ODUfaultdiagnosis]ne is null,neid is  " + deviceId);
			return;
		}
		
		// Folder inside the resource tree that holds proc.xml and test.xml: the resource path,
		// then nemgr, then rtn/conf/odufaultdiagnosis/.
		StringBuffer configPath = new StringBuffer(TEResourceManager.getPath()).append(File.separator)
				.append("nemgr").append(File.separator).append(PATH);
		SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd");
        String neName = ne.getNEName();
        // Each of \ / : * ? " < > | in the element name becomes '-' because the name is used as a
        // folder name. For example, "A:B/C" becomes "A-B-C".
        neName = neName.replace("\\", "-").replace("/", "-").replace(":", "-").replace("*", "-")
                        .replace("?", "-").replace("\"", "-").replace("<", "-").replace(">", "-").replace("|", "-");
		// The output folder is rootFolder/<yyyy-MM-dd>/<name>_<slot>/ and is created with its
		// parents if absent. The trailing separator lets later code append file names directly.
		this.currentFolder = rootFolder + File.separator + sdFormat.format(new Date()) + File.separator
		                    						 +neName+"_"+oduSlot+File.separator;
		//建立存放数据的特定目录
        File dir = new File(currentFolder);
        if (!dir.exists()){
        	dir.mkdirs();	
        }

        // The formatter variable is reused with a time pattern that uses '-' instead of ':', so
        // timeFlag can appear in file names.
        sdFormat = new SimpleDateFormat("HH-mm-ss");
		this.timeFlag = sdFormat.format(new Date());	
        fileName = this.currentFolder + timeFlag + ".log";

		
        // proc.xml and test.xml are looked up inside this class's OSGi bundle. If a lookup returns
        // null, the matching path stays null and is handed to ProcParser as is.
        Bundle bundle = FrameworkUtil.getBundle(XMC3FaultDetectTask.class);
        File file = TEResourceManager.getFileInBundle(bundle, configPath + "proc.xml");
        if (file != null) {
            procXmlName = file.getPath();
        }

        File fileTemp = TEResourceManager.getFileInBundle(bundle, configPath + "test.xml");
        if(fileTemp != null) {
            testXmlName = fileTemp.getPath();
        }
		
		// The collections are created here, at the very end, so the two init calls below must stay
		// after the maps they fill are constructed.
		arTabTxDet4Data = new ArrayList<>();
		testResult=new HashMap<String,String>();
		procParse = ProcParser.getInstance();
		mapper = new ObjectMapper();
		errinfomap = new HashMap<String, String>();
		messageinfomap = new HashMap<String,String>();
		this.curProcess=0;
		initErrInfo();
		initMessageInfo();
	}

	@Override
	public String toString() {
		// Lists identity and addressing fields only; the password is not included.
		return "XMC3FaultDetectTask [device_name=" + deviceName + ", device_type=" + deviceType + ", device_ip=" + deviceIp
				+ ", deviceId=" + deviceId + ", port=" + port + ", bid=" + bid + ", odu_port=" + oduPort + ", username="
				+ username + ", oduSlot=" + oduSlot + "]";
	}
	
	public String getDeviceIp() {
		return this.deviceIp;
	}
	
	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}
	
	public String getPort() {
		return this.port;
	}
	
	public void setPort(String port) {
		this.port = port;
	}
	
	public String getUsername() {
		return this.username;
	}
	
	public void setUsername(String username) {
		this.username = username;
	}
	
	public String getOduSlot() {
		return this.oduSlot;
	}
	
	public void setOduSlot(String oduSlot) {
		this.oduSlot = oduSlot;
	}

	/**
	 * 将日志输出并写入文件
	 * @param status 日志级别
	 * @param mess 日志内容
	 */
	private void writeLogToFile(int status, String mess){		
		// Sends the message to the callback first. It then appends one line "[yyyy-MM-dd
		// HH:mm:ss]: LEVEL: message" to the log file. IOExceptions from creating, opening or
		// closing the file are logged rather than thrown, so a logging failure does not stop a
		// test.
		if(isPrintLog){
			TELogFactory.getNormalLogger().info(mess);
		}
		
		// The callback receives the message even when it is null; only the file line substitutes
		// the text "null".
		callback.handleMess(deviceId+"-"+oduSlot, "", "", mess, curProcess);
		FileWriter fwriter=null;
		BufferedWriter writer=null;
		// The file is opened in append mode, written and closed on every call, so lines already
		// written stay on disk if the task stops midway. The first call creates the file.
		File file=new File(fileName);
		try{
			if(!file.exists()) {
			file.createNewFile();	
			}
			
			fwriter=new FileWriter(file,true);
			writer=new BufferedWriter(fwriter);
		
		    StringBuilder sbMess = new StringBuilder();
		    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		    sbMess.append("[").append(dateTimeFormat.format(new Date())).append("]: ");
		    // status must be 0 to 3. Any other value throws ArrayIndexOutOfBoundsException, which
		    // nothing in this method catches.
		    sbMess.append(logMess[status] + ": ");
		    if(mess == null){
				sbMess.append("null");
			}
			else{
				sbMess.append(mess);
			}
	          // A failed write is logged here, and the newline and flush below still run.
	          try {
	        	  writer.write(sbMess.toString());
	          }catch(Exception e){
	        	 TELogFactory.getNormalLogger().error("Wirte Fail!"+FilterExceptionUtil.filterException(e));
	          }
			
			writer.newLine();
			writer.flush();
		}catch(IOException e){
			TELogFactory.getNormalLogger().error("File Creat Fail!", e);
		}finally{
			try {
				if(writer!=null){
					writer.close();	
				}
				if(fwriter!=null){
					fwriter.close();	
				}
			} catch (IOException exx) {
			    TELogFactory.getNormalLogger().error("File Close Fail!", exx);
			}
		}
	}
  
	/**
	 * 执行故障诊断任务
	 */
	@Override
	public void run() {
	    // A null network element ends the task at once with progress 100 and an error line; no
	    // connection is attempted.
	    if(ne == null) {
            curProcess = 100;
            writeLogToFile(LEVEL_ERROR,"Error:NE info is not exist");
            return;
	    }
		
		// ProcParser.getInstance() returns one shared object, so both parses run under its lock to
		// keep tasks started at the same time from interleaving. Either failure ends the task with
		// progress 100 before a connection is opened.
		synchronized (procParse) {
		    String log = "";
    		if (!procParse.parseProcXml(procXmlName)){
    	        curProcess = 100;
    		    log = String.format(errinfomap.get("fileFail"), procXmlName);
    			writeLogToFile(LEVEL_ERROR, log);				
    			return;
    		}
    		if (!procParse.parseTestXml(testXmlName)){
    		    curProcess = 100;
    		    log = String.format(errinfomap.get("fileFail"), testXmlName);
    			writeLogToFile(LEVEL_ERROR, log);				
    			return;
    		}
		}
		// Shared handler; every later call on it passes this task's deviceConfig to say which
		// connection is meant.
		CmdHandler handler = CmdHandler.getInstance();
        boolean isTest=false; 
        String finalMess = "";
		try {
		    connectIdu(handler);
		    
		    //开始执行诊断
            curProcess+=stepProc;
            writeLogToFile(LEVEL_INFO, getMessageInfoByKey("LoginPass"));
            
            //开始基础信息测试
            curProcess+=stepProc;
            writeLogToFile(LEVEL_INFO, getMessageInfoByKey("BaseInfoStart"));
            //单板加载合法性检测
            curProcess+=stepProc;
            writeLogToFile(LEVEL_INFO, getMessageInfoByKey("AddBoardTestStart"));

		    // Three gates run in order: the board must be loaded, checkAlm must pass, and getOduSN
		    // must succeed. A failing gate sets finalMess to envError and skips the rest; only
		    // passing all three reaches startTestProc.
		    if (!addODUandInitBID(handler)) {
	            testResult.put("Base information Test", "FAIL");
	            finalMess = errinfomap.get("envError");
            }
            else{
                //单板加载合法性检测通过
                curProcess+=stepProc;
                writeLogToFile(LEVEL_INFO, getMessageInfoByKey("AddBoardTestPass"));
                
                //检查是否存在告警
                curProcess += stepProc;
                writeLogToFile(LEVEL_INFO, getMessageInfoByKey("AlmTest"));
                
                if(!checkAlm(handler)){
                    finalMess = errinfomap.get("envError");
                }
                else {
                    //single board common inquiry start
                    curProcess+=stepProc;
                    writeLogToFile(LEVEL_INFO, getMessageInfoByKey("BoardTestStart"));
                    
                    //获取单板的soft version以及工作信息
                    if (!getOduSN(handler)) {
                        // A false result (unsupported IDU version, no matching sub-band or invalid
                        // entity) is reported as an environment error. The notSupport cases throw
                        // instead and land in the catch blocks.
                        testResult.put("Base information Test", "FAIL");
                        curProcess+=stepProc;
                        writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("BoardTestFail"));
                        curProcess+=stepProc;
                        writeLogToFile(LEVEL_INFO, getMessageInfoByKey("BaseInfoEnd"));
                        finalMess = errinfomap.get("envError");
                    }
                    else {
                        // Set before any test changes the ODU, so the finally block restores the
                        // saved configuration whenever startTestProc was entered, even if it
                        // threw.
                        isTest = true;
                        
                        //single board common inquiry pass
                        curProcess+=stepProc;
                        writeLogToFile(LEVEL_INFO, getMessageInfoByKey("BoardTestPass"));
                        
                        finalMess = startTestProc(handler);
                    }
                }
            }
		}
		catch(CommException ce){
		    // Exceptions map to the final message: CommException to connFail and
		    // InterruptedException to its own message. NumberFormatException,
		    // JsonProcessingException and IOException map to unkonwnFail. Anything else, including
		    // the notSupport exceptions the tests throw, maps to notSupport.
		    finalMess = errinfomap.get("connFail");
		    
		}
		catch(InterruptedException ie){
		    finalMess = ie.getMessage();
		}
        catch(NumberFormatException nfe){
            finalMess = errinfomap.get("unkonwnFail");
        }
        catch(JsonProcessingException jpe){
            finalMess = errinfomap.get("unkonwnFail");
        }
		catch(IOException ioe){
		    finalMess = errinfomap.get("unkonwnFail");
		}
		catch(Exception e){
		    finalMess = errinfomap.get("notSupport");
		}
		finally{
			// The restore must come before the disconnect because resumeOduSn sends commands over
			// the open connection. Its failures are only logged and leave finalMess unchanged.
			if(isTest){
			    //恢复测试前的单板配置
			    curProcess+=stepProc;
			    writeLogToFile(LEVEL_INFO, getMessageInfoByKey("RestoreConfig"));
			    try {
			        resumeOduSn(handler);
			    } catch (Exception ee) {
			        TELogFactory.getAlarmLogger().error("ResumeOduSn Fail!"+FilterExceptionUtil.filterException(ee));
			    }
				
			}
			
			//断开连接
			curProcess+=stepProc;
			writeLogToFile(LEVEL_INFO, getMessageInfoByKey("DisConn"));
		    try {
               // The disconnect runs on every path out of the try, and its CommException is only
               // logged. releaseConn follows after the finally block.
               handler.disConnect(deviceConfig);
           } catch (CommException cems) {
               TELogFactory.getAlarmLogger().error("Handler DisConnect Fail!", cems);
           }
		}
	    handler.releaseConn(deviceConfig);
	   
	    //退出执行
	    curProcess = 100;
	    // The last message goes out at progress 100 and holds either the verdict from
	    // startTestProc or the error chosen above.
	    writeLogToFile(LEVEL_INFO, finalMess);
	}
	
	

    /**
     * Runs the voltage and PLL tests, then puts the ODU back on its saved transmit frequency and
     * into unmute mode. It continues to the transmit and receive tests only if getOduWork then
     * reports "unmute"; otherwise it returns pllTestFail without a report. Failed checks go into
     * testResult, while missing limits make the helper tests throw notSupport.
     */
    private String startTestProc(CmdHandler handler) throws Exception  {
        String finalMess = "";
        //开始板电压测试
        curProcess += stepProc;
        writeLogToFile(LEVEL_INFO, getMessageInfoByKey("VoltTestStart"));
        
        //voltage test
        if (powerTest(handler)) {
            curProcess += stepProc;
            writeLogToFile(LEVEL_INFO, getMessageInfoByKey("VoltTestPass"));
            testResult.put("Base information Test", "No Abnormalities");
        }
        else {
            curProcess += stepProc;
            writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("VoltTestFail"));
            testResult.put("Base information Test", "FAIL");
        }
                
        //基础信息测试结束
        curProcess+=stepProc;
        writeLogToFile(LEVEL_INFO, getMessageInfoByKey("BaseInfoEnd"));
        
        //开始pll测试
        curProcess+=stepProc;
        writeLogToFile(LEVEL_INFO, getMessageInfoByKey("PLLStart"));
        
        //pll test                
        if(pllTest(handler)){
            testResult.put("PLL Test", "No Abnormalities");
        }
        else {
            testResult.put("PLL Test", "FAIL");
        }
        
        //结束pll测试
        curProcess+=stepProc;
        writeLogToFile(LEVEL_INFO, getMessageInfoByKey("PLLEnd"));
        
        //恢复原发射频率
        Map<String, String> params = new HashMap<String, String>();
        // One map serves all three commands. TXFREQ feeds setTxFreq, and the STATUS "unmute" put
        // here is also what setOduWork sends next. pllTest left the ODU muted at its last test
        // frequency, so this is where it is brought back.
        params.put("ODU", oduSlot);
        params.put("TXFREQ", xmcComm.getTxFreq());
        
        params.put("STATUS", "unmute");
        CmdEntity cmd = procParse.getOperation("setTxFreq");
        handler.handleCmd(deviceConfig, cmd, params, fileName);      
        
        Thread.sleep(30000);
        
        // 设置单板为正常工作状态
        cmd = procParse.getOperation("setOduWork");
        handler.handleCmd(deviceConfig, cmd, params, fileName);
        
        Thread.sleep(2000);
        cmd = procParse.getOperation("getOduWork");
        // A response containing "fail" leaves work null, which leads to the pllTestFail branch.
        // Otherwise the "work" field must read exactly "unmute" for the channel tests to run.
        String res = handler.handleCmd(deviceConfig, cmd, params, fileName);
        String work = null;
        if (!res.contains("fail")){
            work = mapper.readTree(res).get("work").asText();
        }
        
        
        //发射通道测试开始
        if (work!=null && "unmute".equals(work)){
            // Waits 20 s after confirming unmute before the transmit test reads powers.
            Thread.sleep(20000);
            curProcess+=stepProc;
            writeLogToFile(LEVEL_INFO, getMessageInfoByKey("TxTestStart"));


            boolean bTxTestResult = false;
            // Branch order matters. A description containing "-3H" wins over the version, so a -3H
            // unit with a V300 version runs txTestV3h. V300 is tested before V200, and everything
            // else falls to txTest.
            if(xmcComm.getDescription().toUpperCase().contains("-3H")){
                // 3H发射通道测试
                bTxTestResult = txTestV3h(handler);
            }
            else if(xmcComm.getVersion().contains("V300")) {
                // XMC3发射通道测试
                bTxTestResult = txTestV3(handler);
            }
            else if(xmcComm.getVersion().contains("V200")) {
                // XMC2发射通道测试
                bTxTestResult = txTestV2(handler);
            }
            else {
                // XMC1发射通道测试
                bTxTestResult = txTest(handler);
            }

            if (bTxTestResult) {
                testResult.put("Transmit Channel Test", "No Abnormalities");
            }
            else {
                testResult.put("Transmit Channel Test", "FAIL");
            }
            
            
            //结束发射通道测试
            curProcess+=stepProc;
            writeLogToFile(LEVEL_INFO, getMessageInfoByKey("TxTestEnd"));
            
            //开始接收通道测试
            curProcess+=stepProc;
            writeLogToFile(LEVEL_INFO, getMessageInfoByKey("RxTestStart"));
            boolean bRxTestResult = false;
            // The year is the first four characters of Manufactured read as an integer. Shorter
            // text throws StringIndexOutOfBoundsException, and non-numeric text throws
            // NumberFormatException.
            int year = Integer.parseInt(xmcComm.getManufactured().substring(0, 4));
            // Boards with a manufacture year from 2012 up to but not including 2014, on bands 13,
            // 15, 18 or 23, skip the receive test and count as passed. Other V300 units use
            // rxTest, and the rest use rxTestR7.
            if (year >= 2012 && year < 2014 && ("13".equals(xmcComm.getFreqband()) || "15".equals(xmcComm.getFreqband())
                    || "18".equals(xmcComm.getFreqband()) || "23".equals(xmcComm.getFreqband()))) {
                // 该批次单板跳过接收通道测试
                bRxTestResult = true;
            }
            else if (xmcComm.getVersion().contains("V300")) {
                bRxTestResult = rxTest(handler);
            }
            else {
                bRxTestResult = rxTestR7(handler);
            }

            if (bRxTestResult) {
                testResult.put("Receive Channel Test", "No Abnormalities");
            }
            else {
                testResult.put("Receive Channel Test", "FAIL");
            }
            curProcess+=stepProc;
            writeLogToFile(LEVEL_INFO, getMessageInfoByKey("RxTestEnd"));
            
            
            //生成报告
            curProcess+=stepProc;
            writeLogToFile(LEVEL_INFO, getMessageInfoByKey("GenerateReport"));
            
            // The report path shares timeFlag with the log. The three FileUtil calls run on the
            // same path in create, write, save order.
            htmlFileName=currentFolder+timeFlag+".html";
            FileUtil.CreateResultHtmlFile(htmlFileName, xmcComm);
            TELogFactory.getNormalLogger().info(testResult.toString());
            FileUtil.WriteResultToHtmlFile(htmlFileName, testResult);
            FileUtil.SaveResultHtmlFile(htmlFileName);
            
            //当所有项目都为通过时才能为通过
            String finalTestResult = testResult.size() == 0?"FAIL":"No Abnormalities";
            for (String s2 : testResult.values()){
                if (s2 == null || s2.toUpperCase().contains("FAIL")){
                    finalTestResult = "FAIL";
                    break;
                }
            }
            finalMess = errinfomap.get("End") + " The final test result is :" + finalTestResult;
            return finalMess;
        }
        else {
            // Reached when getOduWork fails or reports anything but "unmute", so the transmit
            // test, receive test and report are all skipped.
            finalMess = errinfomap.get("pllTestFail");
            return finalMess;
        }
    }

    /**
     * A response containing NSERR_ALM_QUERY_NULL in any case means there are no alarms, and the
     * check passes. Otherwise the response is parsed as JSON, and only a non-empty configNoSupport
     * field fails the check; other alarm fields are not looked at here.
     */
    private boolean checkAlm(CmdHandler handler) throws Exception {
        boolean bResAlm = true;
        CmdEntity cmd = null;
        
        Map<String, String> params = new HashMap<String, String>();
        params.put("ODU", oduSlot);
        params.put("PORT", oduPort);
        params.put("BID", bid);
        
        cmd = procParse.getOperation("MMMLALARM");
        String resMess = handler.handleCmd(deviceConfig, cmd, params, fileName);
        
        if (resMess.toUpperCase().contains("NSERR_ALM_QUERY_NULL")) {
            return true;
        }
        
        // path() on an absent field gives a missing node whose asText() is "", so a response
        // without configNoSupport passes.
        String configNoSupport = mapper.readTree(resMess).path("configNoSupport").asText();
        if(configNoSupport != null && !configNoSupport.isEmpty()){
            bResAlm = false;
        }
        
        return bResAlm;
    }

    /**
     * Polls getOduRpower until the response contains neither "fail" nor "OFFLINE". It then writes
     * back the ACM settings, bandwidth, transmit frequency, transmit power and ATPC status saved
     * by getOduSN, hard-resets the board and waits 60 s. All commands share one map that keeps
     * growing. If the ODU never comes online, the method returns without restoring anything.
     */
    private void resumeOduSn(CmdHandler handler) throws Exception {
        CmdEntity cmd=null;
        Map<String, String> params = new HashMap<String, String>();
        params.put("ODU", oduSlot);
        params.put("PORT", oduPort);
        params.put("BID", bid);
        cmd = procParse.getOperation("getOduRpower");
        String res = handler.handleCmd(deviceConfig, cmd, params, fileName);
        // The body runs once and then while iTimes++ <= 40 holds for iTimes 0 to 40, so up to 42
        // passes. Each pass that is still offline sleeps 2 s and queries again, giving up to 43
        // queries and 84 s of pauses.
        int iTimes = 0;
        do {
            //单板在线后恢复参数信息
            if(!res.contains("fail") && !res.contains("OFFLINE")) {
                params.put("ACMEN", xmcComm.getAcmEn());
                params.put("BOTTOMMOD", xmcComm.getBotmod());
                params.put("PEAKMOD", xmcComm.getPeakMod());
                params.put("MANUALMOD", xmcComm.getMode());
                cmd = procParse.getOperation("setAcmAd");
                res = handler.handleCmd(deviceConfig, cmd, params, fileName);
                
                cmd = procParse.getOperation("setBandWidth");
                params.put("BANDWIDTH", xmcComm.getBandwidth());
                res = handler.handleCmd(deviceConfig, cmd, params, fileName);
                
                cmd = procParse.getOperation("setTxFreq");
                params.put("TXFREQ", xmcComm.getTxFreq());
                res = handler.handleCmd(deviceConfig, cmd, params, fileName);
                
                cmd = procParse.getOperation("setOduTsl");
                params.put("POWER", xmcComm.getTxPower());
                res = handler.handleCmd(deviceConfig, cmd, params, fileName);
                
                cmd = procParse.getOperation("setAtpcStatus");
                params.put("STATUS", xmcComm.getAtpcStatus());
                res = handler.handleCmd(deviceConfig, cmd, params, fileName);
                
                // 执行后需要重启单板
                cmd = procParse.getOperation("resetBoard");
                // The method returns only after the 60 s pause, so run() disconnects that long
                // after the reset command.
                params.put("TYPE", "hard");
                res = handler.handleCmd(deviceConfig, cmd, params, fileName);
                Thread.sleep(60000);
                return;
            }
            Thread.sleep(2000);
            
            res = handler.handleCmd(deviceConfig, cmd, params, fileName);
        } while (iTimes++ <= 40);
    }

    /**
     * Receive test used when the version lacks V300. It checks the loopback level at band centre,
     * reads the receive and transmit PLL frequencies, and leaves loopback. Then, for each of four
     * bandwidths, it drops the transmit power until the received level is near -900, checks the
     * level tracks the power, checks MSE and collects data. The result flags are never reset
     * between bandwidths, so one failing bandwidth fails the whole result.
     */
    private boolean rxTestR7(CmdHandler handler) throws Exception {
        String loopfre = xmcComm.getFreqband() + "G"+"_TR" + Integer.parseInt(xmcComm.getTRspace())/1000 +"_SUB" + xmcComm.getSubband();
        loopfre = loopfre.replaceAll(" ", "");
        String loopsoft = "";
        
        boolean bPowerTestRltRP = true ;
        boolean bPowerTestRltBER = true ;
        boolean bPowerTestRltFIL = true;
        CmdEntity cmd = null;
        String resultstr = "";
        Map<String, String> params = new HashMap<String, String>();
        params.put("ODU", oduSlot);
        params.put("PORT", oduPort);
        params.put("BID", bid);
        
        // loopsoft names the test.xml section for the loopback limits. R006 and R007 are tested
        // before V300 and V200, so a version holding several tags takes the first match.
        if(xmcComm.getVersion().toUpperCase().contains("R006")) {
            loopsoft = "RfLoopTest_R6";
        }
        else if(xmcComm.getVersion().toUpperCase().contains("R007")) {
            loopsoft = "RfLoopTest_R7";
        }
        else if(xmcComm.getVersion().toUpperCase().contains("V300")) {
            loopsoft = "RfLoopTest_V3";
        }
        else if(xmcComm.getVersion().toUpperCase().contains("V200")) {
            loopsoft = "RfLoopTest";
            // For V200 the board description is queried to choose an "L" or "U" prefix for
            // loopfre.
            cmd = procParse.getOperation("MMLBDINFO");
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
            String des = mapper.readTree(resultstr).path("Description").asText();
            if (des.contains("L6G")){
                loopfre = "L" + xmcComm.getFreqband() + "G"+"_TR" + Integer.parseInt(xmcComm.getTRspace())/1000 +"_SUB" + xmcComm.getSubband();
            }
            else if (des.indexOf("U6G")!=-1){
                loopfre = "U" + xmcComm.getFreqband() + "G"+"_TR" + Integer.parseInt(xmcComm.getTRspace())/1000 +"_SUB" + xmcComm.getSubband();
            }
        }
        else {
            loopsoft = "RfLoopTest";
        }
        
        // Either limit is null when test.xml has no entry for this section and band; the loopback
        // level check below is then skipped rather than failed.
        String m_wTargetLoopRSSIMin = procParse.getTestKeyWord(loopsoft, xmcComm.getFreqband()+"G", "m_wTargetLoopRSSIMin");
        String m_wTargetLoopRSSIMax = procParse.getTestKeyWord(loopsoft, xmcComm.getFreqband()+"G", "m_wTargetLoopRSSIMax");
        
        curProcess += stepProc;

        int dRxPower = 0;
        int mdRxPowerMax = 0;
        int  dwTxFreq = 0;
        int  dwRxFreq = 0;
        
        // 设置为频段中心频率并环回，检查环回接收功率
        cmd = procParse.getOperation("setTxFreq");
        // Band centre as the integer mean of the range set by getOduSN; for example, 21200000 and
        // 23600000 give 22400000.
        int loopFreq = (Integer.parseInt(xmcComm.getFremax()) + Integer.parseInt(xmcComm.getFremin())) / 2;
        params.put("TXFREQ", String.valueOf(loopFreq));
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);    
        
        cmd = procParse.getOperation("setOduLoop");
        params.put("STATUS", "inloop");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        
        cmd = procParse.getOperation("getOduRpower");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        // rxPower is divided by 10 before comparing with the test.xml limits. For example, -455
        // becomes -45, since integer division truncates toward zero.
        int loopRxPower = mapper.readTree(resultstr).path("rxPower").asInt() / 10;
        if(m_wTargetLoopRSSIMin != null && m_wTargetLoopRSSIMax != null){
            int loopRSSIMin = Integer.parseInt(m_wTargetLoopRSSIMin);
            int loopRSSIMax = Integer.parseInt(m_wTargetLoopRSSIMax);
            // A loopback level out of range ends the test as failed after leaving loopback and
            // restoring the transmit frequency. ACM, bandwidth and power have not been changed yet
            // at this point.
            if(loopRxPower < loopRSSIMin || loopRxPower > loopRSSIMax){
              cmd = procParse.getOperation("setOduLoop");
              params.put("STATUS", "noloop");
              resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
              
              cmd = procParse.getOperation("setTxFreq");
              // When the saved frequency equals the centre just written, the centre plus 1000 is
              // written first, so that the final setTxFreq carries a value different from the
              // current one.
              if(xmcComm.getTxFreq().equals(String.valueOf(loopFreq))){
                  params.put("TXFREQ", String.valueOf(loopFreq + 1000));
                  resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
              }
              params.put("TXFREQ", xmcComm.getTxFreq());
              resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
              return false;
            }
        }
        // 同时获取收发pll频率
        cmd = procParse.getOperation("OPTPPllShow");
        // PLL channel 1 gives the receive frequency and channel 2 the transmit one. Both are read
        // while loopback is on and written back for every bandwidth by fnSetTxRxFreq.
        params.put("channel", "1");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        // Rounded down to a multiple of TENHZ_TO_MHZ. A null or non-numeric freq from parsePllShow
        // throws NumberFormatException here.
        dwRxFreq = Integer.parseInt(handler.parsePllShow(resultstr, "freq"))/TENHZ_TO_MHZ * TENHZ_TO_MHZ;
        
        params.put("channel", "2");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        dwTxFreq = Integer.parseInt(handler.parsePllShow(resultstr, "freq"))/TENHZ_TO_MHZ * TENHZ_TO_MHZ;
        
        cmd = procParse.getOperation("setOduLoop");
        params.put("STATUS", "noloop");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);

        // Receive-path settings after leaving loopback: V200 uses setLoop, and other versions send
        // setSw and ioSet. On band 26, only a V100 version gets ioSet.
        if(xmcComm.getVersion().contains("V200")) {
            cmd = procParse.getOperation("setLoop");
            params.put("value", "1");
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        }
        else if(!xmcComm.getFreqband().equals("26")){
            cmd = procParse.getOperation("setSw");
            params.put("channel", "4");
            params.put("value", "1");
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
            
            cmd = procParse.getOperation("ioSet");
            params.put("channel", "3");
            params.put("value", "1");
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        }
        else if(xmcComm.getVersion().contains("V100")){
            cmd = procParse.getOperation("ioSet");
            params.put("channel", "3");
            params.put("value", "1");
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        }
        //开始接收功率测试
        curProcess += stepProc;
        writeLogToFile(LEVEL_INFO, getMessageInfoByKey("RPowerStart"));
        
        // ACM is disabled and the manual mode fixed to QPSK for all four bandwidths; the saved ACM
        // settings go back after the loop.
        params.put("ACMEN", "disable");
        params.put("BOTTOMMOD", "NULL");
        params.put("PEAKMOD", "NULL");
        params.put("MANUALMOD", "QPSK");
        cmd = procParse.getOperation("setAcmAd");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        
        // maxPower and minPower bound every power set in this test. If the user-configured maximum
        // is below the range maximum, it is raised for the test and lowered back at the end.
        cmd = procParse.getOperation("getOduTslRg");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        int iMaxpower = mapper.readTree(resultstr).path("maxPower").asInt();
        int iMinpower = mapper.readTree(resultstr).path("minPower").asInt();

        cmd = procParse.getOperation("getOduMaxTsl");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        int userConfigMaxTsl = mapper.readTree(resultstr).path("maxPower").asInt();
        
        if(userConfigMaxTsl < iMaxpower){
            cmd = procParse.getOperation("setOduMaxTsl");
            params.put("POWER", String.valueOf(iMaxpower));
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        }
        
        int idLoopTestPower = 0;        
        //正常进行接收功率测试
        String [] bandwidths = new String[]{"56M", "28M", "14M", "7M"};
        // Bandwidths run from widest to narrowest. Index 0 adjusts the reference power, later
        // indexes use the level at that power, and index 3 adds the MSE floor.
        for (int indexBd = 0; indexBd < bandwidths.length; ++indexBd) {
            curProcess+=stepProc;
            String bandwidth = bandwidths[indexBd];
            writeLogToFile(LEVEL_INFO, "bandwidth: " + bandwidth);
            cmd = procParse.getOperation("setBandWidth");
            params.put("BANDWIDTH", bandwidth);
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);

            Thread.sleep(5000);
            // After each bandwidth change and a 5 s wait, the PLL frequencies read during loopback
            // are written again.
            fnSetTxRxFreq(handler, dwTxFreq, dwRxFreq);//设置发后要设置收
            
            // 首个带宽下调整发射功率，使最大接收功率落在[-500,-300]内
            cmd = procParse.getOperation("getOduRpower");
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
            // configPower becomes the reference transmit power for this bandwidth and rxPower the
            // reference received level.
            idLoopTestPower = mapper.readTree(resultstr).path("configPower").asInt(); 
            mdRxPowerMax = mapper.readTree(resultstr).path("rxPower").asInt();
            if (indexBd == 0){
                // The loop ends when the level is in range or the clamped power reaches iMinpower
                // or iMaxpower. For example, power 100 at -600 becomes 100 + (-450 + 600) = 250,
                // is clamped to the range and is read again.
                while (true){
                    if (mdRxPowerMax >=-500 && mdRxPowerMax <= -300){
                        break;
                    }
                    else{
                        // 最大接收功率目标为-450
                        idLoopTestPower += -450 - mdRxPowerMax;
                        idLoopTestPower = (idLoopTestPower > iMaxpower) ? iMaxpower:idLoopTestPower;
                        idLoopTestPower = (idLoopTestPower < iMinpower) ? iMinpower:idLoopTestPower;
                        cmd = procParse.getOperation("setOduTsl");
                        params.put("POWER", String.valueOf(idLoopTestPower));
                        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
                        
                        cmd = procParse.getOperation("getOduRpower");
                        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
                        mdRxPowerMax = mapper.readTree(resultstr).path("rxPower").asInt();
                        if(idLoopTestPower == iMaxpower || idLoopTestPower == iMinpower){
                            break;
                        }
                    }
                }
            }
            else{
                // For later bandwidths, a reference level at or below -900 logs MaxRpowerFail and
                // fails the receive-power verdict, but the measurement below still runs.
                if (mdRxPowerMax <= -900){
                    writeLogToFile(LEVEL_ERROR,  getMessageInfoByKey("MaxRpowerFail"));
                    bPowerTestRltRP = false; 
                }
            }
            
            int dTxPower = 0;
            // Drops the power by the reference level's margin above -900 and clamps it up to
            // iMinpower. For example, reference 250 at -450 gives 250 - (-450 + 900) = -200.
            dTxPower = idLoopTestPower - (mdRxPowerMax - -900);
            if(dTxPower < iMinpower){
                dTxPower = iMinpower;
            }
            int iTimes = 0;
            // Sets the power and reads the level, stopping at a reading above -900. After a low
            // reading the power rises by 50 and is tried once more, so the power is set at most
            // twice. If the start already exceeds iMaxpower, nothing is set and dRxPower keeps its
            // previous value.
            while (dTxPower <= iMaxpower) {
                cmd = procParse.getOperation("setOduTsl");
                params.put("POWER", String.valueOf(dTxPower));
                resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);

                cmd = procParse.getOperation("getOduRpower");
                resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
                
                dRxPower = mapper.readTree(resultstr).path("rxPower").asInt();
                if(dRxPower > -900){
                    break;
                }
                iTimes++;
                dTxPower += 50;// 限制重试次数，避免无限循环
                if (iTimes >= 2) {
                    break;
                }
            }
            
            if (dRxPower <= -900){
                bPowerTestRltRP = false; 
            }
            else{
                // The received level must fall by the same amount as the transmit power, within
                // 30. For example, reference 250 at -450 and test power -180 at -880 give (-450 +
                // 880) - (250 + 180) = 0.
                int dPowerDelta = mdRxPowerMax - dRxPower - (idLoopTestPower - dTxPower);
                if(Math.abs(dPowerDelta) > 30){
                    bPowerTestRltRP = false;
                }
            }
            // 恢复发射功率
            cmd = procParse.getOperation("setOduTsl");
            // The power goes back to the reference before the MSE reading, which follows after 8
            // s.
            params.put("POWER", String.valueOf(idLoopTestPower));
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);

            curProcess += stepProc;
            
            if (bPowerTestRltRP) {
                writeLogToFile(LEVEL_INFO, getMessageInfoByKey("RPowerPass"));
            }
            else {
                writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("RPowerFail"));
            }
            // MSE测试开始
            Thread.sleep(8000);
            
            cmd = procParse.getOperation("getMSE");
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
            // MSE text "0" or "65535" logs MseFail and fails the BER verdict. The text is parsed
            // as an integer only on the last bandwidth when the reference level is within range.
            String dMse = mapper.readTree(resultstr).path("MSE").asText();
            if("0".equals(dMse) || "65535".equals(dMse)){
               writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("MseFail"));
               bPowerTestRltBER = false; 
            }
            
            if (indexBd == 3){
                if (mdRxPowerMax >= -500 && mdRxPowerMax <= -300){
                    if (Integer.parseInt(dMse) < MSESTR){
                        bPowerTestRltBER = false;
                    }
                }
            }
            curProcess += stepProc;
            if (bPowerTestRltBER) {
                writeLogToFile(LEVEL_INFO, getMessageInfoByKey("BerTestPass"));
            }
            else {
                writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("BerTestFail"));
            }

            // 采集数据
            if (xmcComm.getBIDINFO().equals("isv3"))
            {
                   // The collector is chosen by the BOARD-TYPE value saved by addODUandInitBID;
                   // other board types collect nothing.
                   collectDataByIsv3(handler,bandwidth);
            }
            else if(xmcComm.getBIDINFO().equals("ism6")) {
                   collectDataByIsm6(handler,bandwidth);
            }
            else if(xmcComm.getBIDINFO().equals("isu2") || xmcComm.getBIDINFO().equals("isx2")) {
                   collectDataByIsu2(handler,bandwidth);
            }
            // Sent after the collection step for every bandwidth, whatever the board type; its
            // reply is not examined.
            cmd = procParse.getOperation("collectFFF");
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        }
        
        // 恢复测试前的配置
        cmd = procParse.getOperation("setOduTsl");
        // Restores transmit power, then maximum power (only if it was raised), ACM, bandwidth and
        // transmit frequency from the values getOduSN saved.
        params.put("POWER", xmcComm.getTxPower());
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        
        if(userConfigMaxTsl < iMaxpower){
            cmd = procParse.getOperation("setOduMaxTsl");
            params.put("POWER", String.valueOf(userConfigMaxTsl));
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        }
        
        params.put("ACMEN", xmcComm.getAcmEn());
        params.put("BOTTOMMOD", xmcComm.getBotmod());
        params.put("PEAKMOD", xmcComm.getPeakMod());
        params.put("MANUALMOD", xmcComm.getMode());
        cmd = procParse.getOperation("setAcmAd");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        
        cmd = procParse.getOperation("setBandWidth");
        params.put("BANDWIDTH", xmcComm.getBandwidth());
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        
        cmd = procParse.getOperation("setTxFreq");
        if(xmcComm.getTxFreq().equals(String.valueOf(loopFreq))){
            params.put("TXFREQ", String.valueOf(loopFreq + 1000));
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        }
        params.put("TXFREQ", xmcComm.getTxFreq());
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        
        return (bPowerTestRltFIL && bPowerTestRltRP && bPowerTestRltBER);
    }

    /**
     * Captures four files for one bandwidth tag: RX_Spec, RX_Star and TX_ADC, then RX_Spec_carrier
     * with carrier output enabled and bandSet 3, after which carrier output is disabled. Every
     * capture writes the same board file, so it is deleted before each capture and after each
     * upload. Each upload follows the trigger by 3 s. The method returns true unless a command
     * throws.
     */
    private boolean collectDataByIsu2(CmdHandler handler, String tag) throws Exception {
        String resultstr = "";
        Map<String, String> params = new HashMap<String, String>();
        params.put("ODU", oduSlot);
        params.put("PORT", oduPort);
        params.put("BID", bid);
      
        // The full path used for the upload and the folder and name pair used for deletion must
        // name the same board file.
        String pathoffileinrtn1 = "/ofs1/log/RAM0_Q.TXT"; //在单板存放路径
        String folder1 = "ofs1/log"; //RTN中路径文件夹
        String file1 = "RAM0_Q.TXT"; //在RTN中路径文件名
        deleteDataFile(handler,folder1,file1);          
        CmdEntity cmd = procParse.getOperation("collectRxadcIsu2");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        Thread.sleep(3000);
        // Local names take the form <timeFlag>_<tag>_RX_Spec.TXT. The tag is the bandwidth, so
        // each bandwidth gets its own files, and uploadNeData skips a name that already exists.
        String localFileName = timeFlag+"_"+tag+"_RX_Spec.TXT";
        uploadNeData(pathoffileinrtn1,currentFolder,localFileName); //数据采集文件      
        Thread.sleep(2000);
	     	deleteDataFile(handler,folder1,file1);

	     	cmd = procParse.getOperation("collectRxeqmIsu2");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        Thread.sleep(3000);
        localFileName = timeFlag+"_"+tag+"_RX_Star.TXT";
        uploadNeData(pathoffileinrtn1,currentFolder,localFileName); //数据采集文件
        Thread.sleep(2000);
	     	deleteDataFile(handler,folder1,file1);
	     	
	     	cmd = procParse.getOperation("collectTxdacIsu2");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        Thread.sleep(3000);
        localFileName = timeFlag+"_"+tag+"_TX_ADC.TXT";
        uploadNeData(pathoffileinrtn1,currentFolder,localFileName); //数据采集文件
        Thread.sleep(2000);
	     	deleteDataFile(handler,folder1,file1);

	     	cmd = procParse.getOperation("setCarrierOutput");
        params.put("STATUS", "enable");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        Thread.sleep(2000);
	     	
	     	// 开启载波相关命令
        cmd = procParse.getOperation("bandSet");
        params.put("value", "3");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        Thread.sleep(3000);
        
	     	// 载波全开时采集
	     	cmd = procParse.getOperation("collectRxadcIsu2");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        Thread.sleep(3000);
        localFileName = timeFlag+"_"+tag+"_RX_Spec_carrier.TXT";
        uploadNeData(pathoffileinrtn1,currentFolder,localFileName); //数据采集文件    
        Thread.sleep(2000);
		
		Thread.sleep(2000);
		
		cmd = procParse.getOperation("setCarrierOutput");
        params.put("STATUS", "disable");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
		return true;
	
	}
	

	/**
	 * 设置发与收的频率号
	 * @param dwTxPllFreq
	 * @param dwRxPllFreq
	 * @return
	 */
	private boolean fnSetTxRxFreq(CmdHandler handler, int dwTxPllFreq, int dwRxPllFreq) throws Exception {
		//设定发射频率号
		CmdEntity cmd = procParse.getOperation("setFreq");
		// Writes the transmit PLL frequency on channel 2 and then the receive one on channel 1
		// through setFreq. It uses a fresh map holding only ODU, channel and freq. The responses
		// are not examined, and the result is true unless a command throws.
		Map<String, String> params = new HashMap<String, String>();
		params.put("ODU", oduSlot);
		params.put("channel", "2");
		params.put("freq", String.valueOf(dwTxPllFreq));
        String s = handler.handleCmd(deviceConfig, cmd, params, fileName);
	  //设定接收频率号	
		params.put("channel", "1");
		params.put("freq", String.valueOf(dwRxPllFreq));
        s = handler.handleCmd(deviceConfig, cmd, params, fileName);
	
		return true;
	}
	
	 /**
	  * Turns a carrier frequency into a PLL value. It picks an IF offset by band (350000 for
	  * 6/7/8, 3200000 for 10/11, else 3370000) and forms the LO by band rule: halved for 23,
	  * quartered for 26, half the sum for 18, and for 6/7/8 added for a high station. Finally it
	  * divides by the multiplier and multiplies by 100.
	  */
	 private int fnCalcRxFreq(int dwTxFreq,String byOduFreqBand, int byMultiplierNum) {
	        int dwTxIfFreq = 0;
	        int dwTxMwLoFreq = 0;
	        int dwTxPllFreq = 0;
	        
	        if("7".equals(byOduFreqBand) || "8".equals(byOduFreqBand)||"6".equals(byOduFreqBand) ) {
	            dwTxIfFreq = FREQ_TX_IF_350;
	        }
	        else if("10".equals(byOduFreqBand) || "11".equals(byOduFreqBand) ) {
	            dwTxIfFreq = FREQ_TX_IF_3200;
	        }
	        else {
	            dwTxIfFreq = FREQ_TX_IF_3370;
	        }
	        
	        if("23".equals(byOduFreqBand) ) {
	            dwTxMwLoFreq = (dwTxFreq - dwTxIfFreq) / 2;
	        }
	        else if("26".equals(byOduFreqBand)) {
	            dwTxMwLoFreq = (dwTxFreq - dwTxIfFreq) / 4;
	        }
	        else if("18".equals(byOduFreqBand)) {
	            dwTxMwLoFreq = (dwTxFreq + dwTxIfFreq) / 2;
	        }
	        else if("7".equals(byOduFreqBand) || "8".equals(byOduFreqBand)||"6".equals(byOduFreqBand) ) {
	            if(HIGH_STATION.equals(xmcComm.getStation())) {
	                dwTxMwLoFreq = dwTxFreq + dwTxIfFreq;
	            }
	            else {
	                dwTxMwLoFreq = dwTxFreq - dwTxIfFreq;
	            }
	        }
	        else {
	            dwTxMwLoFreq = dwTxFreq - dwTxIfFreq;
	        }
	        // For example, with band 23, frequency 23000000 and multiplier 4, (23000000 - 3370000)
	        // / 2 = 9815000, then / 4 = 2453750, and * 100 = 245375000. Dividing before scaling
	        // makes every result a multiple of 100, and a zero multiplier throws
	        // ArithmeticException.
	        dwTxPllFreq = dwTxMwLoFreq / byMultiplierNum * 100;
	        
	        return dwTxPllFreq;
	    }

	    /**
	     * Same arithmetic as fnCalcRxFreq, step for step: the transmit IF offset by band, the band
	     * rule for the LO, then / multiplier * 100.
	     */
	    private int fnCalcTxFreq(int dwTxFreq, String byOduFreqBand, int byMultiplierNum) {
	        int dwTxIfFreq = 0;
	        int dwTxMwLoFreq = 0;
	        int dwTxPllFreq = 0;
	        
	        if("7".equals(byOduFreqBand) || "8".equals(byOduFreqBand)||"6".equals(byOduFreqBand) ) {
	            dwTxIfFreq = FREQ_TX_IF_350;
	        }
	        else if("10".equals(byOduFreqBand) || "11".equals(byOduFreqBand) ) {
	            dwTxIfFreq = FREQ_TX_IF_3200;
	        }
	        else {
	            dwTxIfFreq = FREQ_TX_IF_3370;
	        }
	        
	        if("23".equals(byOduFreqBand) ) {
	            dwTxMwLoFreq = (dwTxFreq - dwTxIfFreq) / 2;
	        }
	        else if("26".equals(byOduFreqBand)) {
	            dwTxMwLoFreq = (dwTxFreq - dwTxIfFreq) / 4;
	        }
	        else if("18".equals(byOduFreqBand)) {
	            dwTxMwLoFreq = (dwTxFreq + dwTxIfFreq) / 2;
	        }
	        else if("7".equals(byOduFreqBand) || "8".equals(byOduFreqBand)||"6".equals(byOduFreqBand) ) {
	            if(HIGH_STATION.equals(xmcComm.getStation())) {
	                dwTxMwLoFreq = dwTxFreq + dwTxIfFreq;
	            }
	            else {
	                dwTxMwLoFreq = dwTxFreq - dwTxIfFreq;
	            }
	        }
	        else {
	            dwTxMwLoFreq = dwTxFreq - dwTxIfFreq;
	        }
	        dwTxPllFreq = dwTxMwLoFreq / byMultiplierNum * 100;
	        
	        return dwTxPllFreq;
	    }
	    
	    /**
	     * Receive-side V3 variant, independent of the station. It picks a receive IF offset
	     * (2990000 for 10, 11, 18, 28 and 32, else 3160000). It then halves the difference for 23
	     * and 26, halves the sum for 18, divides the sum by 8 for 28 and 32, adds for 7 and 8 and
	     * subtracts otherwise, and finishes with / multiplier * 100.
	     */
	    private int fnCalcRxFreqV3(int dwRxFreq, String byOduFreqBand, int byMultiplierNum) {
	        int dwRxIfFreq = 0;
	        int dwRxMwLoFreq = 0;
	        int dwRxPllFreq = 0;
	        
	        if("7".equals(byOduFreqBand) || "8".equals(byOduFreqBand) ) {
	            dwRxIfFreq = FREQ_RX_IF_3160;
	        }
	        else if("10".equals(byOduFreqBand) || "11".equals(byOduFreqBand) ) {
	            dwRxIfFreq = FREQ_RX_IF_2990;
	        }
	        else if("18".equals(byOduFreqBand) ) {
	            dwRxIfFreq = FREQ_RX_IF_2990;
	        }
	        else if("23".equals(byOduFreqBand) ) {
	            dwRxIfFreq = FREQ_RX_IF_3160;
	        }
	        else if("32".equals(byOduFreqBand) || "28".equals(byOduFreqBand)) {
	            dwRxIfFreq = FREQ_RX_IF_2990;
	        }
	        else {
	            dwRxIfFreq = FREQ_RX_IF_3160;
	        }
	        
	        if("23".equals(byOduFreqBand) || "26".equals(byOduFreqBand)) {
	            dwRxMwLoFreq = (dwRxFreq - dwRxIfFreq) / 2;
	        }
	        else if("18".equals(byOduFreqBand)) {
	            dwRxMwLoFreq = (dwRxFreq + dwRxIfFreq) / 2;
	        }
	        else if("32".equals(byOduFreqBand) || "28".equals(byOduFreqBand)) {
	            // For example, with band 28, frequency 28000000 and multiplier 2, (28000000 +
	            // 2990000) / 8 = 3873750, then / 2 = 1936875, and * 100 = 193687500.
	            dwRxMwLoFreq = (dwRxFreq + dwRxIfFreq) / 8;
	        }
	        else if("7".equals(byOduFreqBand) || "8".equals(byOduFreqBand)) {
	            dwRxMwLoFreq = dwRxFreq + dwRxIfFreq;
	        }
	        else {
	            dwRxMwLoFreq = dwRxFreq - dwRxIfFreq;
	        }
	        dwRxPllFreq = dwRxMwLoFreq / byMultiplierNum * 100;
	        
	        return dwRxPllFreq;
	    }
	    
	    /**
	     * Transmit-side V3 variant. It uses 350000 for bands 7 and 8, 3200000 for 10, 11, 18, 28
	     * and 32, and 3370000 otherwise, with the same band rules as fnCalcRxFreqV3. The station
	     * decides between adding and subtracting only on 7 and 8.
	     */
	    private int fnCalcTxFreqV3(int dwTxFreq, String byOduFreqBand, int byMultiplierNum) {
	        int dwTxIfFreq = 0;
	        int dwTxMwLoFreq = 0;
	        int dwTxPllFreq = 0;
	        
	        if("7".equals(byOduFreqBand) || "8".equals(byOduFreqBand) ) {
	            dwTxIfFreq = FREQ_TX_IF_350;
	        }
	        else if("10".equals(byOduFreqBand) || "11".equals(byOduFreqBand) ) {
	            dwTxIfFreq = FREQ_TX_IF_3200;
	        }
	        else if("18".equals(byOduFreqBand) ) {
	            dwTxIfFreq = FREQ_TX_IF_3200;
	        }
	        else if("23".equals(byOduFreqBand) ) {
	            dwTxIfFreq = FREQ_TX_IF_3370;
	        }
	        else if("32".equals(byOduFreqBand) || "28".equals(byOduFreqBand)) {
	            dwTxIfFreq = FREQ_TX_IF_3200;
	        }
	        else {
	            dwTxIfFreq = FREQ_TX_IF_3370;
	        }
	        
	        if("23".equals(byOduFreqBand) || "26".equals(byOduFreqBand)) {
	            dwTxMwLoFreq = (dwTxFreq - dwTxIfFreq) / 2;
	        }
	        else if("18".equals(byOduFreqBand)) {
	            dwTxMwLoFreq = (dwTxFreq + dwTxIfFreq) / 2;
	        }
	        else if("32".equals(byOduFreqBand) || "28".equals(byOduFreqBand)) {
	            dwTxMwLoFreq = (dwTxFreq + dwTxIfFreq) / 8;
	        }
	        else if("7".equals(byOduFreqBand) || "8".equals(byOduFreqBand) ) {
                if(HIGH_STATION.equals(xmcComm.getStation())) {
                    dwTxMwLoFreq = dwTxFreq + dwTxIfFreq;
                }
                else {
                    dwTxMwLoFreq = dwTxFreq - dwTxIfFreq;
                }
            }
	        else {
	            dwTxMwLoFreq = dwTxFreq - dwTxIfFreq;
	        }
	        
	        dwTxPllFreq = dwTxMwLoFreq / byMultiplierNum * 100;
	        
	        return dwTxPllFreq;
	    }
	    
	    /**
	     * Spreads count frequencies over a range after trimming half the width from each end. The
	     * last point is set to the trimmed stop itself, so the integer step cannot leave it short.
	     * For example, 10000 to 20000 with count 3 and width 2000 trims to 11000 and 19000 with
	     * step 4000, giving 11000, 15000 and 19000.
	     */
	    private List<Integer> fnCalcFreqNumEx(int freqStart, int freqStop, int count, int width) {
	       List<Integer> adwTestValue = new ArrayList<Integer>();
	       
	       int dwStep = 0;
	        int dwTemp = 0;
	        int dwHalfWidth = width / 2;
	        int dwStop = freqStop;
	        int dwStart = freqStart;
	        
	        // Any count below 2, including 0 and negatives, gives the untrimmed midpoint alone;
	        // for example, 10000 and 20000 give 15000.
	        if (count < 2) {
	        	dwTemp = (dwStart + dwStop) / 2;
	            adwTestValue.add(Integer.valueOf(dwTemp));
	            return adwTestValue;
	        } else {
	            dwStart += dwHalfWidth;
	            dwStop -= dwHalfWidth;
	            dwStep = (dwStop - dwStart) / (count - 1);
	            for(int i = 0; i < count; ++i) {
	                if(count - 1 == i) {
	                    dwTemp = dwStop;
	                    adwTestValue.add(Integer.valueOf(dwTemp));
	                }
	                else {
	                    dwTemp = dwStart + i * dwStep;
	                    adwTestValue.add(Integer.valueOf(dwTemp));
	                }
	            }
	        }
	        
	        return adwTestValue;
	    }
	    
	    /**
	     * V300 receive test with the same stages as rxTestR7, plus IF PLL channels. Units with
	     * "-3H" in the description also read and rewrite channels 0 and 3, and units whose Pcbtxt
	     * is "1" rewrite channel 4. Frequencies are written back unrounded, the power step is +5
	     * instead of +50, and the tracking tolerance is 40 instead of 30. As in rxTestR7, the
	     * result flags carry across bandwidths.
	     */
	    private boolean rxTest(CmdHandler handler) throws Exception {
	        String loopfre = xmcComm.getFreqband() + "G"+"_TR" + String.valueOf(Integer.parseInt(xmcComm.getTRspace())/1000) +"_SUB" + xmcComm.getSubband();
	        loopfre = loopfre.replaceAll(" ", "");
	        String loopsoft = "";
	        
	        
	        // 初始化测试条目测试结果为PASS
	        boolean bPowerTestRltRP= true ;
	        boolean bPowerTestRltBER= true ;
	        
	        if(xmcComm.getVersion().toUpperCase().contains("R006")) {
	            loopsoft = "RfLoopTest_R6";
	        }
	        else if(xmcComm.getVersion().toUpperCase().contains("R007")) {
	            loopsoft = "RfLoopTest_R7";
	        }
	        else if(xmcComm.getVersion().toUpperCase().contains("V300")) {
	            loopsoft = "RfLoopTest_V3";
	        }
	        else {
	            loopsoft = "RfLoopTest";
	        }
	        
	        String m_wTargetLoopRSSIMin = procParse.getTestKeyWord(loopsoft, xmcComm.getFreqband()+"G", "m_wTargetLoopRSSIMin");
	        String m_wTargetLoopRSSIMax = procParse.getTestKeyWord(loopsoft, xmcComm.getFreqband()+"G", "m_wTargetLoopRSSIMax");
	        
	        curProcess += stepProc;
	        CmdEntity cmd = null;
	        String resultstr = "";
	        Map<String, String> params = new HashMap<String, String>();
	        params.put("ODU", oduSlot);
	        params.put("PORT", oduPort);
	        params.put("BID", bid);
            int dRxPower = 0;
            int dwIfTxFreq = 0;
            int dwIfRxFreq = 0;
            int  dwTxFreq = 0;
            int  dwRxFreq = 0;

            // 获取PCB版本
            cmd = procParse.getOperation("getPcbVer");
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
            // Pcbtxt decides which extra IF PLL channels are read here and rewritten in the
            // bandwidth loop.
            String pcbtxt = mapper.readTree(resultstr).get("Pcbtxt").asText();
            String RxPower = "";
            
            // 设置为频段中心频率并环回，检查环回接收功率
            int loopFreq = (Integer.parseInt(xmcComm.getFremax()) + Integer.parseInt(xmcComm.getFremin())) / 2;
            cmd = procParse.getOperation("setTxFreq");
            params.put("TXFREQ", String.valueOf(loopFreq));
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);

            cmd = procParse.getOperation("setOduLoop");
            params.put("STATUS", "inloop");
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);

            cmd = procParse.getOperation("getOduRpower");
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
            int loopRxPower = mapper.readTree(resultstr).path("rxPower").asInt()/10;
            if(m_wTargetLoopRSSIMin != null && m_wTargetLoopRSSIMax != null) {
                int loopRSSIMin = Integer.parseInt(m_wTargetLoopRSSIMin);
                int loopRSSIMax = Integer.parseInt(m_wTargetLoopRSSIMax);
                if (loopRxPower < loopRSSIMin || loopRxPower > loopRSSIMax) {
                    cmd = procParse.getOperation("setOduLoop");
                    params.put("STATUS", "noloop");
                    resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);

                    cmd = procParse.getOperation("setTxFreq");
                    if (xmcComm.getTxFreq().equals(String.valueOf(loopFreq))) {
                        params.put("TXFREQ", String.valueOf(loopFreq + 1000));
                        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
                    }
                    params.put("TXFREQ", xmcComm.getTxFreq());
                    resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
                    return false;
                }
            }

            //同时获取收发pll频率
            cmd = procParse.getOperation("OPTPPllShow");
            params.put("channel", "1");
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
            dwRxFreq = Integer.parseInt(handler.parsePllShow(resultstr, "freq"));
            
            params.put("channel", "2");
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
            dwTxFreq = Integer.parseInt(handler.parsePllShow(resultstr, "freq"));
            
            // Read while loopback is still on, with the same conditions as the write-back in the
            // loop below. A board matching neither condition keeps dwIfTxFreq and dwIfRxFreq at 0
            // and writes no IF channel.
            if ( xmcComm.getDescription().contains("-3H")){
                params.put("channel", "0");
                resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
                dwIfTxFreq = Integer.parseInt(handler.parsePllShow(resultstr, "freq"));
                
                params.put("channel", "3");
                resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
                dwIfRxFreq = Integer.parseInt(handler.parsePllShow(resultstr, "freq"));
            }
            else if("1".equals(pcbtxt)){
                params.put("channel", "4");
                resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
                dwIfTxFreq = Integer.parseInt(handler.parsePllShow(resultstr, "freq"));
            }
            
          cmd = procParse.getOperation("setOduLoop");
          params.put("STATUS", "noloop");
          resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);

          cmd = procParse.getOperation("setSw");
          params.put("channel", "4");
          params.put("value", "1");
          resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);

          cmd = procParse.getOperation("ioSet");
          params.put("channel", "3");
          params.put("value", "1");
          resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        //开始接收功率测试
        curProcess += stepProc;
        writeLogToFile(LEVEL_INFO, getMessageInfoByKey("RPowerStart"));
        
        params.put("ACMEN", "disable");
        params.put("BOTTOMMOD", "NULL");
        params.put("PEAKMOD", "NULL");
        params.put("MANUALMOD", "QPSK");
        cmd = procParse.getOperation("setAcmAd");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        
        cmd = procParse.getOperation("getOduTslRg");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        int iMaxpower = mapper.readTree(resultstr).path("maxPower").asInt();
        int iMinpower = mapper.readTree(resultstr).path("minPower").asInt();

        cmd = procParse.getOperation("getOduMaxTsl");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        int userConfigMaxTsl = mapper.readTree(resultstr).path("maxPower").asInt();
        
        if(userConfigMaxTsl < iMaxpower){
            cmd = procParse.getOperation("setOduMaxTsl");
            params.put("POWER", String.valueOf(iMaxpower));
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        }
        
        int mdLoopTestPower = 0;
        int mdRxPowerMax = 0;
        String [] bandwidths = new String[]{"56M", "28M", "14M", "7M"};
        for (int indexBd = 0; indexBd < bandwidths.length; ++indexBd) {
            String bandwidth = bandwidths[indexBd];
            curProcess+=stepProc;
            writeLogToFile(LEVEL_INFO, "bandwidth: " + bandwidth);
            cmd = procParse.getOperation("setBandWidth");
            params.put("BANDWIDTH", bandwidth);
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);

            Thread.sleep(5000);
            // Units with "-3H" in the description and band 38 get twice the read values written
            // back, so a reading of 6000000 is written as 12000000. Other units get the readings
            // unchanged.
            if ( xmcComm.getDescription().contains("-3H")){
                fnSetTxRxFreq(handler, dwTxFreq * 2, dwRxFreq * 2);
            }
            else if ("38".equals(xmcComm.getFreqband())){
                fnSetTxRxFreq(handler, dwTxFreq * 2, dwRxFreq * 2);
            }
            else {
                fnSetTxRxFreq(handler, dwTxFreq, dwRxFreq);//设置发后要设置收
            }
            
            cmd = procParse.getOperation("setFreq");
            if( xmcComm.getDescription().contains("-3H")){
                params.put("channel", "0");
                params.put("freq", String.valueOf(dwIfTxFreq));
                resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
                
                params.put("channel", "3");
                params.put("freq", String.valueOf(dwIfRxFreq));
                resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
            }
            else if("1".equals(pcbtxt)) {
                params.put("channel", "4");
                params.put("freq", String.valueOf(dwIfTxFreq));
                resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
            }
            
            // 首个带宽下调整发射功率，使最大接收功率落在[-500,-300]内
            cmd = procParse.getOperation("getOduRpower");
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
            mdLoopTestPower = mapper.readTree(resultstr).path("configPower").asInt(); 
            mdRxPowerMax = mapper.readTree(resultstr).path("rxPower").asInt();
            if (indexBd == 0){
                while (true){
                    if (mdRxPowerMax >=-500 && mdRxPowerMax <= -300){
                        break;
                    }
                    else{
                        // 最大接收功率目标为-450
                        mdLoopTestPower += -450 - mdRxPowerMax;
                        mdLoopTestPower = (mdLoopTestPower > iMaxpower) ? iMaxpower:mdLoopTestPower;
                        mdLoopTestPower = (mdLoopTestPower < iMinpower) ? iMinpower:mdLoopTestPower;
                        cmd = procParse.getOperation("setOduTsl");
                        params.put("POWER", String.valueOf(mdLoopTestPower));
                        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
                        
                        cmd = procParse.getOperation("getOduRpower");
                        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
                        mdRxPowerMax = mapper.readTree(resultstr).path("rxPower").asInt();
                        if(mdLoopTestPower == iMaxpower || mdLoopTestPower == iMinpower){
                            break;
                        }
                    }
                }
            }
            else{
                if (mdRxPowerMax <= -900){
                    writeLogToFile(LEVEL_ERROR,  getMessageInfoByKey("MaxRpowerFail"));
                    bPowerTestRltRP = false; 
                }
            }
            
            int dTxPower = mdLoopTestPower - (mdRxPowerMax - -900);
            if(dTxPower < iMinpower){
                dTxPower = iMinpower;
            }
            int iTimes = 0;
            // The do-while sets the power at least once, even above iMaxpower. After a reading at
            // or below -900 it adds 5 and tries once more, so there are two settings at most.
            do{
                cmd = procParse.getOperation("setOduTsl");
                params.put("POWER", String.valueOf(dTxPower));
                resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
                
                cmd = procParse.getOperation("getOduRpower");
                resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
                RxPower = mapper.readTree(resultstr).path("rxPower").asText();
                dRxPower = Integer.parseInt(RxPower);
                if(Integer.parseInt(RxPower) > -900){
                    break;
                }
                iTimes++;
                dTxPower += 5;//限制重试次数，避免无限循环
            }while (iTimes < 2);
            
            
            if (dRxPower <= -900){
                writeLogToFile(LEVEL_ERROR,  getMessageInfoByKey("MaxRpowerFail"));
                bPowerTestRltRP = false;
            }
            // Unlike rxTestR7, this check also runs when dRxPower stayed at or below -900, and it
            // allows 40. For example, reference 250 at -450 and test power -180 at -860 give 410 -
            // 430 = -20, which passes.
            int dPowerDelta = mdRxPowerMax - dRxPower - (mdLoopTestPower - dTxPower);
            if(Math.abs(dPowerDelta) > 40){
                writeLogToFile(LEVEL_ERROR,  getMessageInfoByKey("PowerDelte40"));
                bPowerTestRltRP = false;
            }

            // 恢复发射功率
            cmd = procParse.getOperation("setOduTsl");
            params.put("POWER", String.valueOf(mdLoopTestPower));
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
            
            curProcess += stepProc;
            if (bPowerTestRltRP) {
                writeLogToFile(LEVEL_INFO, getMessageInfoByKey("RPowerPass"));
            }
            else {
                writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("RPowerFail"));
            }
            Thread.sleep(8000);
            //MSE测试开始
            curProcess+=stepProc;
            writeLogToFile(LEVEL_INFO, getMessageInfoByKey("BerTestStart"));
           
            int dMseMax=Integer.MIN_VALUE;
            cmd = procParse.getOperation("getMSE");
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
            String dMse = mapper.readTree(resultstr).path("MSE").asText();
           // An invalid MSE is "0" or a value equal to MAX_ERROR_MSE. Non-zero text is parsed here
           // and again below, so non-numeric MSE throws NumberFormatException on any bandwidth,
           // which run() reports as unkonwnFail.
           if("0".equals(dMse) ||  Integer.parseInt(dMse)==MAX_ERROR_MSE){//MSE为0或最大值时无效
               writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("MseFail"));
               bPowerTestRltBER = false; 
            }

            dMseMax=Integer.parseInt(dMse);
          
            if ( indexBd == 3){
                if (mdRxPowerMax >= -500 && mdRxPowerMax <= -300){
                    if (dMseMax < MSESTR){
                        bPowerTestRltBER = false;
                    }
                }
            }
            curProcess += stepProc;
            if (bPowerTestRltBER) {
                writeLogToFile(LEVEL_INFO, getMessageInfoByKey("BerTestPass"));
            }
            else {
                writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("BerTestFail"));
            }
            
            // 采集数据
            if ( xmcComm.getBIDINFO().equals("isv3")){
                    collectDataByIsv3(handler, bandwidth);
            }
            else if(xmcComm.getBIDINFO().equals("ism6")){
            		collectDataByIsm6(handler, bandwidth);
            }
            else if(xmcComm.getBIDINFO().equals("isu2") ||xmcComm.getBIDINFO().equals("isx2") ){
            		collectDataByIsu2(handler, bandwidth);
            }
            cmd = procParse.getOperation("collectFFF");
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        }

        // 恢复测试前的配置
        cmd = procParse.getOperation("setOduTsl");
        params.put("POWER", xmcComm.getTxPower());
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        
        if(userConfigMaxTsl < iMaxpower){
            cmd = procParse.getOperation("setOduMaxTsl");
            params.put("POWER", String.valueOf(userConfigMaxTsl));
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        }
        
        params.put("ACMEN", xmcComm.getAcmEn());
        params.put("BOTTOMMOD", xmcComm.getBotmod());
        params.put("PEAKMOD", xmcComm.getPeakMod());
        params.put("MANUALMOD", xmcComm.getMode());
        cmd = procParse.getOperation("setAcmAd");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        
        cmd = procParse.getOperation("setBandWidth");
        params.put("BANDWIDTH", xmcComm.getBandwidth());
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        
        cmd = procParse.getOperation("setTxFreq");
        if(xmcComm.getTxFreq().equals(String.valueOf(loopFreq))){
            params.put("TXFREQ", String.valueOf(loopFreq + 1000));
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        }
        params.put("TXFREQ", xmcComm.getTxFreq());
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        
        return  bPowerTestRltBER && bPowerTestRltRP ;
	}
	
	/**
	 * Returns true without collecting when the MW_LOF alarm query returns a non-empty ALM_KEY
	 * field. Otherwise it follows the same four-capture sequence as collectDataByIsu2. Each
	 * capture first tries collectDataIsm6N and falls back to collectDataIsm6 with an ADDR chosen
	 * by whether oduPort is "2". Each upload tries the TRIG_FILE path before the RAM0_Q path.
	 */
	private boolean collectDataByIsm6(CmdHandler handler, String tag) throws Exception {
		String resultstr = "";
        Map<String, String> params = new HashMap<String, String>();
        params.put("ODU", oduSlot);
        params.put("PORT", oduPort);
        params.put("BID", bid);
        
		CmdEntity cmd = procParse.getOperation("getTheAlm");
                    
        params.put("ALM_KEY", "MW_LOF");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        // NSERR_ALM_QUERY_NULL anywhere in the response, ignoring case, means no alarm record, so
        // collection goes ahead without parsing JSON.
        if(!resultstr.toUpperCase().contains("NSERR_ALM_QUERY_NULL")) {
        
            String mfLof = mapper.readTree(resultstr).path("ALM_KEY").asText();
                        
            if(mfLof!=null && !mfLof.isEmpty()){
                // 存在MW_LOF告警时不采集数据
                return true;
            }
        }
  
        String pathoffileinrtn1 = "/ofs1/hwx/RAM0_Q.TXT"; //在单板存放路径
        // The TRIG_FILE name uses oduPort - 1 and bid; for example, port 2 with bid 5 gives
        // /ofs2/log/TRIG_FILE1_BD5.TXT. Both candidate files are deleted before and after each
        // capture.
        String pathoffileinrtn0 = "/ofs2/log/TRIG_FILE" + ((Integer.parseInt(oduPort) - 1) + "_BD" + bid) + ".TXT"; //在单板存放路径
        String folder1 = "ofs1/hwx"; //RTN中路径文件夹
        String file1 = "RAM0_Q.TXT"; //在RTN中路径文件名
        String folder2 = "ofs2/log"; //RTN中路径文件夹
        String file2 = "TRIG_FILE" + ((Integer.parseInt(oduPort) - 1) + "_BD" + bid) + ".TXT"; //在RTN中路径文件名
        deleteDataFile(handler,folder1,file1);
        deleteDataFile(handler,folder2,file2);  
        // 1. RX_Spec
        cmd = procParse.getOperation("collectDataIsm6N");
        // Every command here shares this map, so PORT1, PORT2 and ADDR from an earlier capture are
        // still present when later commands run.
        params.put("PORT1", "0xfff09004");
        params.put("PORT2", "0xeff09024");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        
        // On a response containing "fail", the collectDataIsm6 command is sent instead, with a
        // port-dependent ADDR.
        if(resultstr.indexOf("fail")!=-1)
        {
        cmd = procParse.getOperation("collectDataIsm6");
        if ("2".equals(oduPort)){
            params.put("ADDR", "0x901a");
        }
        else{
            params.put("ADDR", "0x9004");
        }

        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        }

        Thread.sleep(3000);
        String localFileName = timeFlag+"_"+tag+"_RX_Spec.TXT";
        // uploadNeData returns false after a failed transfer or when no local file appears, and
        // only then is the RAM0_Q path tried under the same local name. An existing local file
        // counts as success and skips both.
        if (!uploadNeData(pathoffileinrtn0,currentFolder,localFileName))
           uploadNeData(pathoffileinrtn1, currentFolder, localFileName);
        Thread.sleep(2000);
        deleteDataFile(handler,folder1,file1);
        deleteDataFile(handler,folder2,file2);

        // 2. RX_Star
          cmd = procParse.getOperation("collectDataIsm6N");
          params.put("PORT1", "0xfff08006");
          params.put("PORT2", "0xeff08026");
          resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        
          if(resultstr.indexOf("fail")!=-1)
          {
          	cmd = procParse.getOperation("collectDataIsm6");
              
              if ("2".equals(oduPort)){
                  params.put("ADDR", "0x0801c");
              }
              else{
                  params.put("ADDR", "0x08006");
              }
              
              resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
          }
          Thread.sleep(3000);
        localFileName = timeFlag+"_"+tag+"_RX_Star.TXT";
        if (!uploadNeData(pathoffileinrtn0,currentFolder,localFileName))
            uploadNeData(pathoffileinrtn1,currentFolder,localFileName);
        Thread.sleep(2000);
        deleteDataFile(handler,folder1,file1);
        deleteDataFile(handler,folder2,file2);

        // 3. TX_ADC
        cmd = procParse.getOperation("collectDataIsm6N");
        params.put("PORT1", "0xfff05002 ");
        params.put("PORT2", "0xeff05022");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        
        if(resultstr.indexOf("fail")!=-1)
        {
	        cmd = procParse.getOperation("collectDataIsm6");
            
	        if ("2".equals(oduPort)){
	        	params.put("ADDR", "0x5018");
	        }
	        else{
	        	params.put("ADDR", "0x5002");
	        }
	        
	        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        }
        Thread.sleep(3000);
        localFileName = timeFlag+"_"+tag+"_TX_ADC.TXT";
        if (!uploadNeData(pathoffileinrtn0,currentFolder,localFileName))
            uploadNeData(pathoffileinrtn1, currentFolder, localFileName);
        Thread.sleep(2000);
        deleteDataFile(handler,folder1,file1);
        deleteDataFile(handler,folder2,file2);
        
        cmd = procParse.getOperation("setCarrierOutput");
        params.put("STATUS", "enable");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        Thread.sleep(2000);
	    	// 开启载波相关命令
	   	 	cmd = procParse.getOperation("bandSet");
	   	 	params.put("value", "3");
	   	 	resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
	   	 	
	   	 	Thread.sleep(3000);
	        
        // 载波全开时采集
        cmd = procParse.getOperation("collectDataIsm6N");
        params.put("PORT1", "0xfff09004");
        params.put("PORT2", "0xeff09024");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        
        if(resultstr.indexOf("fail")!=-1)
        {
            cmd = procParse.getOperation("collectDataIsm6");
            if ("2".equals(oduPort)){
            	params.put("ADDR", "0x901a");
            }
            else{
            	params.put("ADDR", "0x9004");
            }
            
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        }
        
        Thread.sleep(3000);
        localFileName = timeFlag+"_"+tag+"_RX_Spec_carrier.TXT";
        if (!uploadNeData(pathoffileinrtn0,currentFolder,localFileName))
            uploadNeData(pathoffileinrtn1, currentFolder, localFileName);
		
		Thread.sleep(2000);
		 	
	 	Thread.sleep(2000);
        
        cmd = procParse.getOperation("setCarrierOutput");
        params.put("STATUS", "disable");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
		
		return true;
	}

	/**
	 * Sends sftmDelFile with CSHBID set to the MainCtrl value saved by addODUandInitBID and FILE
	 * set to the relative path inside double quotes, for example "ofs1/log/RAM0_Q.TXT" quotes
	 * included. The response is not examined.
	 */
	private void deleteDataFile(CmdHandler handler, String folder1, String file1) throws Exception {
	    CmdEntity cmdDel = procParse.getOperation("sftmDelFile");
        
        Map<String, String> params = new HashMap<String, String>();
        params.put("CSHBID", xmcComm.getCshBid());
        params.put("FILE", "\"" + folder1 + "/" + file1 + "\"");
        String res = handler.handleCmd(deviceConfig, cmdDel, params, fileName);
	}
	
	/**
	 * Same four-capture sequence as collectDataByIsu2, using collectPic2 for RX_Spec, collectPic3
	 * for RX_Star and collectPic1 for TX_ADC. Uploads try /ofs2/log/RAM0_Q_BD<bid>.TXT before
	 * /ofs1/hwx/RAM0_Q.TXT, so bid 5 gives RAM0_Q_BD5.TXT.
	 */
	private boolean collectDataByIsv3(CmdHandler handler, String tag) throws Exception {
		String resultstr = "";
        Map<String, String> params = new HashMap<String, String>();
        params.put("ODU", oduSlot);
        params.put("PORT", oduPort);
        params.put("BID", bid);
      
        String pathoffileinrtn1 = "/ofs1/hwx/RAM0_Q.TXT"; //在单板存放路径
        String pathoffileinrtn0 = "/ofs2/log/RAM0_Q_BD" + bid + ".TXT"; //在单板存放路径
        String folder1 = "ofs1/hwx"; //RTN中路径文件夹
        String file1 = "RAM0_Q.TXT"; //在RTN中路径文件名
        String folder2 = "ofs2/log"; //RTN中路径文件夹
        String file2 = "RAM0_Q_BD" + bid + ".TXT"; //在RTN中路径文件名
        deleteDataFile(handler,folder1,file1);
        deleteDataFile(handler,folder2,file2);  
        // 1. RX_Spec -picinfo2
        CmdEntity cmd = procParse.getOperation("collectPic2");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        Thread.sleep(3000);
        String localFileName = timeFlag+"_"+tag+"_RX_Spec.TXT";
        if (!uploadNeData(pathoffileinrtn0,currentFolder,localFileName))
            uploadNeData(pathoffileinrtn1, currentFolder, localFileName);
        Thread.sleep(2000);
        
        deleteDataFile(handler,folder1,file1);
        deleteDataFile(handler,folder2,file2);

        // 2. RX_Star -picinfo3
        cmd = procParse.getOperation("collectPic3");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        Thread.sleep(3000);
        localFileName = timeFlag+"_"+tag+"_RX_Star.TXT";
        if (!uploadNeData(pathoffileinrtn0,currentFolder,localFileName))
            uploadNeData(pathoffileinrtn1, currentFolder, localFileName);
        Thread.sleep(2000);
        
        deleteDataFile(handler,folder1,file1);
        deleteDataFile(handler,folder2,file2);

        // 3. TX_ADC -picinfo1
       cmd = procParse.getOperation("collectPic1");
       resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
       Thread.sleep(3000);
       localFileName = timeFlag+"_"+tag+"_TX_ADC.TXT";
       if (!uploadNeData(pathoffileinrtn0,currentFolder,localFileName))
           uploadNeData(pathoffileinrtn1, currentFolder, localFileName);
       Thread.sleep(2000);
       deleteDataFile(handler,folder1,file1);
       deleteDataFile(handler,folder2,file2);

		cmd = procParse.getOperation("setCarrierOutput");
        params.put("STATUS", "enable");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        Thread.sleep(2000);
	    	// 开启载波相关命令
	   	 	cmd = procParse.getOperation("bandSet");
	   	 	params.put("value", "3");
	   	 	resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
	   	 	
    	    Thread.sleep(3000);
	        
	    	// 载波全开时采集 picinfo2
	   	 	cmd = procParse.getOperation("collectPic2");
	       resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
	       Thread.sleep(3000);
	       localFileName = timeFlag+"_"+tag+"_RX_Spec_carrier.TXT";
	       if (!uploadNeData(pathoffileinrtn0,currentFolder,localFileName))
	           uploadNeData(pathoffileinrtn1, currentFolder, localFileName);
		
		Thread.sleep(2000);
		Thread.sleep(2000);
		
		cmd = procParse.getOperation("setCarrierOutput");
        params.put("STATUS", "disable");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
		return true;
	
	}
	
	/**
	 * Transmit test for units that are not -3H, V300 or V200. It loads five limits for the version
	 * and band and checks PA current, where out of range is only logged. It compares the power
	 * found in the detector table with the reported transmit power, checks another reading against
	 * the Vcom limits, and fails on any of seven alarm fields.
	 */
	private boolean txTest(CmdHandler handler) throws Exception  {
        //初始化测试条目测试结果为PASS
        boolean bPowerTestRltTX = true;
        boolean bPowerTestRltALM = true;
        boolean bPowerTestRltPA = true;
        String softver = "";
        String freqband = "";
        
        
        freqband = xmcComm.getFreqband() + "G";
        // On bands 7 and 8 the PCB version picks a suffixed section: 68 gives "_VD" and 69 gives
        // "_VE". Under getOduSN's mapping, 68 comes from pcbVer "3" on R006/R007/V300 versions, or
        // from a first character 'D' on other versions.
        if ( ((xmcComm.getFreqband().equals("7")) || (xmcComm.getFreqband().equals("8"))) && (xmcComm.getPCBver() == 68)){
            freqband += "_VD";
        }
        else if (((xmcComm.getFreqband().equals("7")) || (xmcComm.getFreqband().equals("8"))) && (xmcComm.getPCBver() == 69)){
            freqband += "_VE";
        }
        
        
        if(xmcComm.getVersion().toUpperCase().contains("R006")) {
            softver = "TxPowerTest_R6";
        }
        else if(xmcComm.getVersion().toUpperCase().contains("R007")) {
            softver = "TxPowerTest_R7";
        }
        else {
            softver = "TxPowerTest";
        }
        curProcess += stepProc;
        
        //获取配置文件中的目标值
        String mawTargetVdet4PwrLimt = procParse.getTestKeyWord(softver, freqband, "m_awTargetVdet4PwrLimt");
        String mdTargetVcomLow = procParse.getTestKeyWord(softver, freqband,  "m_dTargetVcomLow");
        String mdTargetVcomHigh = procParse.getTestKeyWord(softver, freqband,  "m_dTargetVcomHigh");
        String mdTargetPaCurrentLLimit = procParse.getTestKeyWord(softver, freqband, "m_dTargetPaCurrentLLimit");
        String mdTargetPaCurrentULimit = procParse.getTestKeyWord(softver, freqband, "m_dTargetPaCurrentULimit");
  
        // Any of the five limits absent from test.xml logs GetConfigFail and throws, which run()
        // turns into the notSupport message.
        if (mawTargetVdet4PwrLimt == null || mdTargetVcomLow == null
                || mdTargetVcomHigh == null || mdTargetPaCurrentLLimit == null || mdTargetPaCurrentULimit == null) {
            writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("GetConfigFail"));
            throw new Exception(errinfomap.get("notSupport"));
        }
        writeLogToFile(LEVEL_INFO, getMessageInfoByKey("GetConfigPass"));
        
        curProcess+=stepProc;
        String Resultstr = "";
        Map<String, String> params = new HashMap<String, String>();
        params.put("ODU", oduSlot);
        params.put("PORT", oduPort);
        params.put("BID", bid);
        //38G不测PaCurrent参数
        if(!xmcComm.getFreqband().equals("38")){
            CmdEntity cmd = procParse.getOperation("OPTPBDINFO");
            int sPA;
            params.put("xx", "0");
            Resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
            String sPa = mapper.readTree(Resultstr).path("OPTPBDINFO").asText();
            sPA = Integer.parseInt(sPa);
            // PA电流超出范围不判定为失败
            if(!(sPA < Double.parseDouble(mdTargetPaCurrentLLimit) || sPA > Double.parseDouble(mdTargetPaCurrentULimit))){
                writeLogToFile(LEVEL_INFO,getMessageInfoByKey("PaCurrPass"));
                bPowerTestRltPA = true;
            }
            else{
                writeLogToFile(LEVEL_INFO,getMessageInfoByKey("PaCurrOk"));
            }
        }
        
        //开始发射通道测试
        curProcess += stepProc;
        writeLogToFile(LEVEL_INFO, getMessageInfoByKey("TestVdet"));
        
        CmdEntity cmd = procParse.getOperation("getOduRpower");
        Resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        int realTxPower=mapper.readTree(Resultstr).path("txPower").asInt();
   
        cmd = procParse.getOperation("OPTPBDINFO");
        int dVdet4;
        int wVdet4 ;
        params.put("xx", "5");
        Resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        dVdet4 = mapper.readTree(Resultstr).path("OPTPBDINFO").asInt();
        wVdet4=dVdet4;
        // Only the plain TxPowerTest section rescales the reading, by * 4095 / 2500 in integer
        // arithmetic, so 1250 becomes 2047. The R6 and R7 sections use the raw value.
        if("TxPowerTest".equals(softver)){
            wVdet4 = dVdet4 * 4095 / 2500;
        }
        else{
            wVdet4 = dVdet4;
        }
        int dPowerTab = fnSearchVdet4Pwr(handler, softver, wVdet4);
        // txPower is multiplied by 10 before comparing with the table power, and a difference
        // beyond ±200 fails. For example, table 215 against txPower 20 gives 15 and passes.
        int delta =dPowerTab - (realTxPower*10);
        if(delta < -200 || delta > 200) {
            writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("TxVdetOutOfRange"));
            bPowerTestRltTX = false;
        } 
        
        curProcess+=stepProc;
        writeLogToFile(LEVEL_INFO, getMessageInfoByKey("TXVComStart"));
        cmd=procParse.getOperation("OPTPBDINFO");
        params.put("xx", "6");
        Resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        String Vcom = mapper.readTree(Resultstr).path("OPTPBDINFO").asText();
        // Vcom is parsed as an int and compared with the limits parsed as doubles; a value outside
        // [low, high] fails the transmit verdict.
        if(Integer.parseInt(Vcom) < Double.parseDouble(mdTargetVcomLow) || Integer.parseInt(Vcom) > Double.parseDouble(mdTargetVcomHigh)){
            writeLogToFile(LEVEL_INFO, getMessageInfoByKey("TXVComFail"));
            curProcess+=stepProc;
            // TxVcomOverRange holds a text without %s by this point, so the two limit arguments do
            // not appear in the line.
            writeLogToFile(LEVEL_ERROR, String.format(getMessageInfoByKey("TxVcomOverRange"), mdTargetVcomLow, mdTargetVcomHigh));
            bPowerTestRltTX = false;
        }
        
        //检查告警 
        curProcess += stepProc;
        writeLogToFile(LEVEL_INFO, getMessageInfoByKey("AlarmTestStart"));
        
        cmd = procParse.getOperation("MMMLALARM");
        Resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        // NSERR_ALM_QUERY_NULL (case-sensitive here) means no alarms. Otherwise each of the seven
        // fields that is non-empty is written as an error line and fails the alarm verdict. Absent
        // fields read as "" through path(), and the response is parsed again for each field.
        if(!(Resultstr.indexOf("NSERR_ALM_QUERY_NULL") != -1)) {
            String ALM_TXL = mapper.readTree(Resultstr).path("RADIO_TSL_LOW").asText();
            String ALM_TXH = mapper.readTree(Resultstr).path("RADIO_TSL_HIGH").asText();
            String ALM_HARDBAD = mapper.readTree(Resultstr).path("Hardbad").asText();    
            String ALM_IF_LOW = mapper.readTree(Resultstr).path("IF_INPWR_ABN").asText();    
            String ALM_MUTE = mapper.readTree(Resultstr).path("RADIO_MUTE").asText();
            String HARD_BAD = mapper.readTree(Resultstr).path("HARD_BAD").asText();   
            String configNoSupport = mapper.readTree(Resultstr).path("configNoSupport").asText();      
            if(!ALM_TXL.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,ALM_TXL);               
            }
            if(!ALM_TXH.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,ALM_TXH);               
            }
            if(!ALM_HARDBAD.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,ALM_HARDBAD);               
            }
            if(!ALM_IF_LOW.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,ALM_IF_LOW);               
            }
            if(!ALM_MUTE.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,ALM_MUTE);               
            }
            if(!HARD_BAD.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,HARD_BAD);               
            }
            if(!configNoSupport.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,configNoSupport);               
            }
        }
      
        return bPowerTestRltTX && bPowerTestRltALM && bPowerTestRltPA;
    }
	
	/**
	 * 查询异频table搜索vdet4功率
	 * @param wVdet4
	 * @return
	 * @throws Exception
	 */
	private int fnSearchVdet4Pwr(CmdHandler handler,String softver, int wVdet4) throws Exception {

		// Reads the detector table from the ODU on every call and throws if it cannot be read.
		// Walking adjacent rows, an exact VDet4 match returns that row's power and a value
		// strictly between two rows is interpolated. With no match the result stays 0. The first
		// bracketing pair found wins, so the rows are taken to rise in VDet4.
		List<TxDet4Entity> arTabTxDet4Data = fnGetTxDet4Data(handler, softver); //获取Table数据
		if(arTabTxDet4Data == null) {
			throw new Exception("Read Det4 Table and Search Vdet4 Failed!");
		}
		int dPowerdB = 0;
		for (int i = 0; i < arTabTxDet4Data.size() -1; i++) {
			if (wVdet4 == arTabTxDet4Data.get(i).getiVDet4()) {
				dPowerdB = arTabTxDet4Data.get(i).getnTxPower();
				break;
			} else if (wVdet4 == arTabTxDet4Data.get(i + 1).getiVDet4()) {
				dPowerdB = arTabTxDet4Data.get(i + 1).getnTxPower();
				break;
			} else if ((wVdet4 > arTabTxDet4Data.get(i).getiVDet4()) && (wVdet4 < arTabTxDet4Data.get(i + 1).getiVDet4())) {
				//找到相邻的两个值，直接用公式计算结果
				dPowerdB = fnLinearInterpolate(arTabTxDet4Data.get(i).getnTxPower(), arTabTxDet4Data.get(i).getiVDet4(),
						arTabTxDet4Data.get(i + 1).getnTxPower(), arTabTxDet4Data.get(i + 1).getiVDet4(), wVdet4);
				break;
			}
		}
		return dPowerdB;
	}
	
	/**
	 * 获取异频表格数组
	 * @return
	 */
	private List<TxDet4Entity> fnGetTxDet4Data(CmdHandler handler, String softver) throws Exception {
		
		// Turns the hex tokens from fnReadTable into power and VDet4 rows. A null read comes back
		// as null, which fnSearchVdet4Pwr reports by throwing.
		List<String> bytes = fnReadTable(handler, softver , TABLE_TYPE_TX_DET4); //读table表
		if (bytes == null) {
			return null;
		}
		else {
			List<TxDet4Entity> arTabTxDet4 = new ArrayList<TxDet4Entity>();
			if("TxPowerTest".equals(softver)){
				// The TxPowerTest layout has 8 leading tokens, then 3-token records. The integer
				// division drops a trailing partial record, so 21 tokens give (21 - 8) / 3 = 4
				// records.
				int count = (bytes.size() - 8) / 3; // 每条3个字节：1个发射功率 2个电压值
				for (int i = 0; i < count; i++) {
					TxDet4Entity stTxDet4Sub = new TxDet4Entity();
					// Power is one signed byte times 100, and VDet4 is two bytes, low byte first.
					// Tokens "f6", "34", "12" give (byte)0xf6 = -10, so -1000, and "12" + "34" =
					// 0x1234 = 4660.
					stTxDet4Sub.setnTxPower((byte) Integer.parseInt(bytes.get(i * 3 + 8), 16) * 100);
					stTxDet4Sub.setiVDet4(Integer.parseInt(bytes.get(i * 3 + 10) + bytes.get(i * 3 + 9), 16));
					arTabTxDet4.add(stTxDet4Sub);
				}
			}
			else{
				// Other layouts have 13 leading tokens, then 4-token records: a power and then a
				// VDet4, each with the high token put before the low token before hex parsing.
				final int DATA_SHIFT = 13;
				int count = (bytes.size() - DATA_SHIFT) / 4; // 每条4个字节：2个发射功率 2个电压值
				for (int i = 0; i < count; i++) {
					TxDet4Entity stTxDet4Sub = new TxDet4Entity();
					stTxDet4Sub.setnTxPower(Integer.parseInt(bytes.get(i * 4 + DATA_SHIFT + 1) + bytes.get(i * 4 + DATA_SHIFT), 16));  // 高字节 + 低字节
					stTxDet4Sub.setiVDet4(Integer.parseInt(bytes.get(i * 4 + DATA_SHIFT + 3) + bytes.get(i * 4 + DATA_SHIFT + 2), 16)); //第三个字节和第四个字节
					arTabTxDet4.add(stTxDet4Sub); 
					
				}
			}
			
			return arTabTxDet4;
		}
	}
	
	/**
	 * 读取table表
	 * @param handler
	 * @param softver
	 * @param tableTypeTxDet4
	 * @return 表格字节数据，读取失败为null
	 * @throws Exception 
	 */
	private List<String> fnReadTable(CmdHandler handler, String softver, int tableTypeTxDet4) throws Exception {
	    // Plain TxPowerTest reads with getEquipTable1 and expects command ID 0x0e in the reply;
	    // other sections read with getEquipTable2 and expect 0x73. fnParseOptRsp validates the
	    // reply and splits it on single spaces.
	    int byCmdID = 0;
	    CmdEntity cmd = null;
	    Map<String, String> params = new HashMap<String, String>();
	    params.put("ODU", oduSlot);
	    if("TxPowerTest".equals(softver)){
	        byCmdID = 0x0e;
	        cmd = procParse.getOperation("getEquipTable1");
	        params.put("NO", String.valueOf(tableTypeTxDet4));
	    }
	    else{
	        byCmdID = 0x073;
	        cmd = procParse.getOperation("getEquipTable2");
	        params.put("NO", String.valueOf(tableTypeTxDet4));
	    }    

	    String csRet = handler.handleCmd(deviceConfig, cmd, params, fileName);
	    return fnParseOptRsp(byCmdID, csRet, " ");
	}
	
	/**
	 * 解析返回的表格数据
	 * @param byCmdID
	 * @param csRet
	 * @param sep
	 * @return  List<String> byteData
	 * @throws NumberFormatException 
	 */
	private List<String> fnParseOptRsp(int byCmdID,  String csRet, String sep) throws NumberFormatException {
	
		// Lowercases and trims the reply, takes the text from the first "fe" up to the first
		// "total", splits it on sep and drops blank tokens. The tokens are returned only when
		// there are at least two, the first parses as 0xfe and the second equals byCmdID;
		// otherwise the result is null, as it is for an empty reply. For example, "FE 0E 00 1A ...
		// Total" with 0x0e returns [fe, 0e, 00, 1a, ...].
		if(csRet.isEmpty()) {
			return null;
		}
		String csRsp=csRet.toLowerCase().trim();
		int iindexOf=csRsp.indexOf("fe");
		int iindexOfend=csRsp.indexOf("total");
		if(iindexOf >= 0 && iindexOfend >= 0) {
			List<String> bytes = new ArrayList<String>();
			csRsp = csRsp.substring(iindexOf,iindexOfend).trim();
			String[] tempBytes = csRsp.split(sep);
			for (String s: tempBytes){
				if (s.trim().length()!=0){
					bytes.add(s.trim());
				}
			}
			if( 2 > bytes.size()) {
				return null;
			}

			// Leading tokens that are not hex throw NumberFormatException, which the method
			// declares and passes up.
			if(Integer.parseInt(bytes.get(0), 16) == 0xfe && Integer.parseInt(bytes.get(1), 16) == byCmdID) {
				return  bytes;
			}
			}
		return null;
	}
	
	
	/**
	 * 线性插值计算
	 * @param power0
	 * @param adc0
	 * @param power1
	 * @param adc1
	 * @param column
	 * @return
	 */
	private int fnLinearInterpolate(int power0, int adc0, int power1, int adc1, int column) {
		// Solves the line through (power0, adc0) and (power1, adc1) for the power at adc value
		// column. For example, (100, 1000) and (200, 1500) give a slope of 5, so column 1250 gives
		// (1250 - 1000) / 5 + 100 = 150. The cast truncates toward zero.
		double  dSlope = 0;
		if(power1 - power0 == 0) 
			return power0; // 分母为0时直接返回power0
		dSlope = (double)1 * (adc1 - adc0) / (power1 - power0); // 斜率
		return (int) ((column - adc0) / dSlope + power0);
	}


    /**
     * V200 transmit test. It needs m_awTargetVoltLmtUpp and m_awTargetVoltLmtLow from
     * TxPowerTest_V2 and throws notSupport without them. Their second entries bound the PA value,
     * where out of range is only logged. The configured power and the txPower readback may differ
     * by at most 20, and the alarm check is the same as in txTest.
     */
    private boolean txTestV2(CmdHandler handler) throws Exception  {
        //初始化测试条目测试结果为PASS
        boolean bPowerTestRltTX = true;
        boolean bPowerTestRltALM = true;
        boolean bPowerTestRltPA = true;
        
        String softver = "TxPowerTest_V2";
        
        String freqband = xmcComm.getFreqband() + "G";
        
        String mawTargetVoltLmtUpp = procParse.getTestKeyWord("TxPowerTest_V2", freqband, "m_awTargetVoltLmtUpp");
        String mawTargetVoltLmtLow = procParse.getTestKeyWord("TxPowerTest_V2", freqband, "m_awTargetVoltLmtLow");
        
        curProcess += stepProc;
        
        if (mawTargetVoltLmtLow == null || mawTargetVoltLmtUpp == null) {
            writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("GetConfigFail"));
            throw new Exception(errinfomap.get("notSupport"));
        }
        writeLogToFile(LEVEL_INFO, getMessageInfoByKey("GetConfigPass"));
        
        String[] mawTargetVoltLmtUppA = mawTargetVoltLmtUpp.split(";");
        String[] mawTargetVoltLmtLowA = mawTargetVoltLmtLow.split(";");
        
        String Resultstr = "";
        Map<String, String> params = new HashMap<String, String>();
        params.put("ODU", oduSlot);
        params.put("PORT", oduPort);
        params.put("BID", bid);
        
        CmdEntity cmd = procParse.getOperation("OPTPBDINFO");
        int sPA;
        params.put("xx", "0");
        Resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        String sPa = mapper.readTree(Resultstr).path("OPTPBDINFO").asText();
        sPA = Integer.parseInt(sPa);
        // Index 1 of each ';'-split list is used, so each limit string needs at least two entries;
        // for example, "100;250;300" gives 250.
        if(!(sPA < Double.parseDouble(mawTargetVoltLmtLowA[1]) || sPA > Double.parseDouble(mawTargetVoltLmtUppA[1]))){
            writeLogToFile(LEVEL_INFO,getMessageInfoByKey("PaCurrPass"));
            bPowerTestRltPA = true;
        }
        else{
            writeLogToFile(LEVEL_INFO,getMessageInfoByKey("PaCurrOk"));
        }
        
        //开始发射通道测试
        curProcess += stepProc;
        writeLogToFile(LEVEL_INFO, getMessageInfoByKey("TestVdet"));
        cmd = procParse.getOperation("getOduRpower");
        Resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        String rxPower = mapper.readTree(Resultstr).path("txPower").asText();
        int dRxPower = Integer.parseInt(rxPower);
        
        // For example, configured 200 with readback 185 differs by 15 and passes, while 230 with
        // 205 differs by 25 and fails with SetTxPowerFail.
        if(Integer.parseInt(xmcComm.getTxPower())-dRxPower< -20 || Integer.parseInt(xmcComm.getTxPower())-dRxPower > 20){
            writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("SetTxPowerFail"));
            bPowerTestRltTX = false;
        } else {
            bPowerTestRltTX = true;
        }
        
        //检查告警 
        curProcess += stepProc;
        writeLogToFile(LEVEL_INFO, getMessageInfoByKey("AlarmTestStart"));
        
        cmd = procParse.getOperation("MMMLALARM");
        Resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        if(!(Resultstr.indexOf("NSERR_ALM_QUERY_NULL") != -1)){
            String ALM_TXL = mapper.readTree(Resultstr).path("RADIO_TSL_LOW").asText();
            String ALM_TXH = mapper.readTree(Resultstr).path("RADIO_TSL_HIGH").asText();
            String ALM_HARDBAD = mapper.readTree(Resultstr).path("Hardbad").asText();    
            String ALM_IF_LOW = mapper.readTree(Resultstr).path("IF_INPWR_ABN").asText();    
            String ALM_MUTE = mapper.readTree(Resultstr).path("RADIO_MUTE").asText();
            String HARD_BAD = mapper.readTree(Resultstr).path("HARD_BAD").asText();   
            String configNoSupport = mapper.readTree(Resultstr).path("configNoSupport").asText();      
            if(!ALM_TXL.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,ALM_TXL);               
            }
            if(!ALM_TXH.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,ALM_TXH);               
            }
            if(!ALM_HARDBAD.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,ALM_HARDBAD);               
            }
            if(!ALM_IF_LOW.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,ALM_IF_LOW);               
            }
            if(!ALM_MUTE.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,ALM_MUTE);               
            }
            if(!HARD_BAD.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,HARD_BAD);               
            }
            if(!configNoSupport.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,configNoSupport);               
            }
        }
      
        return bPowerTestRltTX && bPowerTestRltALM && bPowerTestRltPA;
    }
    
    /**
     * Transmit test for units with "-3H" in the description. It sends the PA and detector reads,
     * and its result is decided by the alarm field check. Band 38 skips the PA read.
     */
    private boolean txTestV3h(CmdHandler handler) throws Exception  {
        //初始化测试条目测试结果为PASS
        boolean bPowerTestRltTX = true;
        boolean bPowerTestRltALM = true;
        boolean bPowerTestRltPA = true;
        
        curProcess += stepProc;
        
        CmdEntity cmd = null;
        String resultstr = "";
        Map<String, String> params = new HashMap<String, String>();
        params.put("ODU", oduSlot);
        params.put("PORT", oduPort);
        params.put("BID", bid);
        
        // 38G不测PaCurrent参数
        if(!xmcComm.getFreqband().equals("38")){
            cmd = procParse.getOperation("OPTPBDINFO");
            params.put("xx", "0");
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
            writeLogToFile(LEVEL_INFO,getMessageInfoByKey("PaCurrPass"));
            bPowerTestRltPA = true;
        }
        
        curProcess += stepProc;
        writeLogToFile(LEVEL_INFO, getMessageInfoByKey("TestVdet"));
        
        cmd = procParse.getOperation("getOduRpower");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        
        
        cmd = procParse.getOperation("OPTPBDINFO");
        params.put("xx", "3");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        params.put("xx", "4");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
 
        
        //检查告警
        curProcess += stepProc;
        writeLogToFile(LEVEL_INFO, getMessageInfoByKey("AlarmTestStart"));
        
        cmd = procParse.getOperation("MMMLALARM");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
       
        if(!(resultstr.indexOf("NSERR_ALM_QUERY_NULL") != -1)) {
            String ALM_TXL = mapper.readTree(resultstr).path("RADIO_TSL_LOW").asText();
            String ALM_TXH = mapper.readTree(resultstr).path("RADIO_TSL_HIGH").asText();
            String ALM_HARDBAD = mapper.readTree(resultstr).path("Hardbad").asText();    
            String ALM_IF_LOW = mapper.readTree(resultstr).path("IF_INPWR_ABN").asText();    
            String ALM_MUTE = mapper.readTree(resultstr).path("RADIO_MUTE").asText();
            String HARD_BAD = mapper.readTree(resultstr).path("HARD_BAD").asText();   
            String configNoSupport = mapper.readTree(resultstr).path("configNoSupport").asText();      
            if(!ALM_TXL.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,ALM_TXL);               
            }
            if(!ALM_TXH.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,ALM_TXH);               
            }
            if(!ALM_HARDBAD.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,ALM_HARDBAD);               
            }
            if(!ALM_IF_LOW.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,ALM_IF_LOW);               
            }
            if(!ALM_MUTE.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,ALM_MUTE);               
            }
            if(!HARD_BAD.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,HARD_BAD);               
            }
            if(!configNoSupport.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,configNoSupport);               
            }
        }
      
        return bPowerTestRltTX && bPowerTestRltALM && bPowerTestRltPA;
    }
  
    /**
     * V300 transmit test. It uses the R6, R7 or V3 section, with "_VB" for band 26 on PCB 66 and
     * "_VC" for band 28 on PCB 67. Except on band 38 it checks the PA value against index 1 of the
     * volt limit lists, logging only. It looks up the power for the DET4 or DET5 reading in the
     * cached V3 table and accepts the transmit power if the table value or the txPower readback
     * lies within ±200 of configPower * 10. It ends with the alarm check.
     */
    private boolean txTestV3(CmdHandler handler) throws Exception  {
        //初始化测试条目测试结果为PASS
        boolean bPowerTestRltTX = true;
        boolean bPowerTestRltALM = true;
        boolean bPowerTestRltPA = true;
        
        String Softver = "";
        String Freqband = xmcComm.getFreqband() + "G";
        String mdTargetPowerVdet4JudgeMin = "";
        String mdTargetPowerVdet5JudgeMax = "";
        String mawTargetVoltLmtUpp = "";
        String mawTargetVoltLmtLow = "";
    
        if( xmcComm.getFreqband().equals("26") && xmcComm.getPCBver() == 66 ) {
            Freqband += "_VB";
        }
        else if( xmcComm.getFreqband().equals("28") && xmcComm.getPCBver() == 67 ) {
            Freqband += "_VC";
        }
        
        if(xmcComm.getVersion().toUpperCase().contains("R006")) {
            Softver = "TxPowerTest_R6";
        }
        else if(xmcComm.getVersion().toUpperCase().contains("R007")) {
            Softver = "TxPowerTest_R7";
        }
        else {
            Softver = "TxPowerTest_V3";
        }
        curProcess += stepProc;
        
        //获取配置文件中的目标值
        mdTargetPowerVdet4JudgeMin = procParse.getTestKeyWord(Softver, Freqband, "m_dTargetPowerVdet4JudgeMin");
        mdTargetPowerVdet5JudgeMax = procParse.getTestKeyWord(Softver, Freqband, "m_dTargetPowerVdet5JudgeMax");
        mawTargetVoltLmtUpp = procParse.getTestKeyWord(Softver, Freqband, "m_awTargetVoltLmtUpp");
        mawTargetVoltLmtLow = procParse.getTestKeyWord(Softver, Freqband, "m_awTargetVoltLmtLow");

        if (mdTargetPowerVdet4JudgeMin == null || mdTargetPowerVdet5JudgeMax == null
                ||mawTargetVoltLmtUpp == null || mawTargetVoltLmtLow == null) {
            writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("GetConfigFail"));
            throw new Exception(errinfomap.get("notSupport"));
        }
        writeLogToFile(LEVEL_INFO, getMessageInfoByKey("GetConfigPass"));
      
        String[] mawTargetVoltLmtUppA = mawTargetVoltLmtUpp.split(";");
        String[] mawTargetVoltLmtLowA = mawTargetVoltLmtLow.split(";");
        
        CmdEntity cmd = null;
        String resultstr = "";
        Map<String, String> params = new HashMap<String, String>();
        params.put("ODU", oduSlot);
        params.put("PORT", oduPort);
        params.put("BID", bid);
        //38G不测PaCurrent参数
        if(!xmcComm.getFreqband().equals("38")){
            cmd = procParse.getOperation("OPTPBDINFO");
            params.put("xx", "0");
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
            String sPA = mapper.readTree(resultstr).path("OPTPBDINFO").asText();
            if(!(Integer.parseInt(sPA) < Double.parseDouble(mawTargetVoltLmtLowA[1]) || 
                    Integer.parseInt(sPA) > Double.parseDouble(mawTargetVoltLmtUppA[1]))){
                writeLogToFile(LEVEL_INFO,getMessageInfoByKey("PaCurrPass"));
                bPowerTestRltPA = true;
            }
            else{
                writeLogToFile(LEVEL_INFO,getMessageInfoByKey("PaCurrOk"));
            }
        }
        
        curProcess += stepProc;
        writeLogToFile(LEVEL_INFO, getMessageInfoByKey("TestVdet"));
        
        cmd = procParse.getOperation("getOduRpower");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
       
        // configPower feeds realTxPower and txPower feeds dRxPower; realTxPower is the value both
        // checks below compare against.
        String rxPower = mapper.readTree(resultstr).path("configPower").asText();
        int realTxPower = Integer.parseInt(rxPower);
         int dRxPower = mapper.readTree(resultstr).path("txPower").asInt();
        
        cmd = procParse.getOperation("OPTPBDINFO");
        params.put("xx", "3");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        String det4=mapper.readTree(resultstr).path("OPTPBDINFO").asText();
        params.put("xx", "4");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        String det5=mapper.readTree(resultstr).path("OPTPBDINFO").asText(); 
        
        int dVdet4 = Integer.parseInt(det4);
        int dVdet5 = Integer.parseInt(det5);     
        
        String floag="";
        
        // 低功率时按DET5查表，否则按DET4查表
        if(realTxPower < (Double.parseDouble(mdTargetPowerVdet4JudgeMin) + Double.parseDouble(mdTargetPowerVdet5JudgeMax))/2.0){
            // For example, limits 10 and 20 put the switch at 15, so a configured power of 12 uses
            // DET5 and 15 or more uses DET4.
            floag = "DET5";
        } 
        else{
            floag = "DET4";
        }
        
        int dPowerTab = fnSearchVdet4Pwrv3(handler, Softver, dVdet4, dVdet5, floag, realTxPower);
        int delta = dPowerTab - (realTxPower * 10);
        if(delta < -200 || delta > 200){
            // When the table value is off, the check falls back to configPower against the txPower
            // readback, both times 10. For example, 20 and 18 give 20 and pass.
            delta = (realTxPower - dRxPower) * 10;
            if(delta < -200 || delta > 200){
                writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("SetTxPowerFail"));
                bPowerTestRltTX= false;
            }
        }
        
        
        //检查告警
        curProcess += stepProc;
        writeLogToFile(LEVEL_INFO, getMessageInfoByKey("AlarmTestStart"));
        
        cmd = procParse.getOperation("MMMLALARM");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        
        if(!(resultstr.indexOf("NSERR_ALM_QUERY_NULL") != -1)){
            String ALM_TXL = mapper.readTree(resultstr).path("RADIO_TSL_LOW").asText();
            String ALM_TXH = mapper.readTree(resultstr).path("RADIO_TSL_HIGH").asText();
            String ALM_HARDBAD = mapper.readTree(resultstr).path("Hardbad").asText();    
            String ALM_IF_LOW = mapper.readTree(resultstr).path("IF_INPWR_ABN").asText();    
            String ALM_MUTE = mapper.readTree(resultstr).path("RADIO_MUTE").asText();
            String HARD_BAD = mapper.readTree(resultstr).path("HARD_BAD").asText();   
            String configNoSupport = mapper.readTree(resultstr).path("configNoSupport").asText();      
            if(!ALM_TXL.isEmpty()){
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,ALM_TXL);               
            }
            if(!ALM_TXH.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,ALM_TXH);               
            }
            if(!ALM_HARDBAD.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,ALM_HARDBAD);               
            }
            if(!ALM_IF_LOW.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,ALM_IF_LOW);               
            }
            if(!ALM_MUTE.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,ALM_MUTE);               
            }
            if(!HARD_BAD.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,HARD_BAD);               
            }
            if(!configNoSupport.isEmpty()) {
                bPowerTestRltALM = false;
                writeLogToFile(LEVEL_ERROR,configNoSupport);               
            }
        }

        return bPowerTestRltTX && bPowerTestRltALM && bPowerTestRltPA;
    }
    
    /**
     * Reads a table frame by frame with getEquipTable, sending SUMFRAME and CURFRAME each time.
     * Each reply is split on carriage returns; lines containing "optp" are skipped, and a line
     * containing "total" ends the frame. The first 11 tokens of each frame are header, and the
     * rest go to the result in order across all frames. A wrong marker, command ID or status
     * returns null.
     */
    private List<String> fnReadTableV3(CmdHandler handler, int byTableId) throws Exception {
        String resultstr = "";
        int byCmdID = 0x03;
        List<String> byteArray = new ArrayList<String>();
        byteArray.clear();
        int sumFrame = 1;
        int curFrame = 0;
        CmdEntity cmd = procParse.getOperation("getEquipTable");
        Map<String, String> params = new HashMap<String, String>();
        params.put("ODU", oduSlot);
        params.put("NO", String.valueOf(byTableId));
        // sumFrame starts at 1, so at least one request is made. Each header then overwrites
        // sumFrame and curFrame, and the loop increment moves on from the reported frame index.
        for(curFrame =0; curFrame<sumFrame; curFrame++) {
            params.put("SUMFRAME", String.valueOf(sumFrame));
            params.put("CURFRAME", String.valueOf(curFrame));
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
            String[] lines = resultstr.split("\r");
            int count=0;
            for (int i = 0; i < lines.length; i++) {
                if (lines[i].toLowerCase().contains("Optp".toLowerCase())) {                  
                    continue;
                }
                if (lines[i].toLowerCase().contains("Total".toLowerCase())) {
                    break;
                }
                String[] bytes = lines[i].trim().split(" ");
                for(int j = 0; j < bytes.length; j++){
                    count++;
                    // 每帧前11个字节为帧头
                    if(count < 12){
                        // The switch keys on the token's position within its line, while count
                        // runs across the frame, so these checks expect the header to begin a
                        // line. Token 0 must be 3E, token 1 the command ID 0x03 and token 2 zero;
                        // token 7 gives the frame count and token 8 the frame index.
                        switch(j){
                            case 0 : 
                                if(!bytes[j].equalsIgnoreCase("3E")){
                                    return null;
                                }
                                break;
                            case 1 : 
                                if(Integer.parseInt(bytes[j], 16) != byCmdID){
                                    return null;
                                }
                                break;
                            case 2 :
                                if(Integer.parseInt(bytes[j], 16) != 0){
                                    return null;
                                }
                                break;
                            case 7 :
                                sumFrame = Integer.parseInt(bytes[j], 16);
                                break;
                            case 8 :
                                curFrame = Integer.parseInt(bytes[j], 16);
                                break;
                            default :
                                break;
                        }
                    }
                    else{
                        // count reaches 12 at the twelfth token of a frame, so the payload starts
                        // there; count restarts with each frame.
                        byteArray.add(bytes[j]);
                    }  
                }
            }
        }
        
        return byteArray;
    }
    
    /**
     * 获取异频表格数组
     * @return
     */
    private List<TxDet4Entity> fnGetTxDet4DataV3(CmdHandler handler, String byOduVer) throws Exception {
        
        // Decodes the V3 table into power, VDet4 and VDet5 rows; a null from fnReadTableV3 is
        // returned as null.
        List<String> txDet4ByteDataTable =  fnReadTableV3(handler, TABLE_TYPE_TX_DET4_V3);
        if(txDet4ByteDataTable == null) {
            return null;
        }
        else {
            List<TxDet4Entity> txDet4Table = new ArrayList<TxDet4Entity>();
            if("TxPowerTest".equals(byOduVer)){
                TxDet4Entity stXMCDet4Sub = new TxDet4Entity();
                for(int i=12;i<txDet4ByteDataTable.size();i+=6){
                    stXMCDet4Sub.setnTxPower(Integer.parseInt(txDet4ByteDataTable.get(i+1) + txDet4ByteDataTable.get(i), 16));
                    stXMCDet4Sub.setiVDet4(Integer.parseInt(txDet4ByteDataTable.get(i+3) + txDet4ByteDataTable.get(i+2), 16));
                    stXMCDet4Sub.setiVDet5(Integer.parseInt(txDet4ByteDataTable.get(i+5) + txDet4ByteDataTable.get(i+4), 16));
                    txDet4Table.add(stXMCDet4Sub);
                }
            }
            else{
                final int DATA_SHIFT =12;
                // For other sections, the record length is payload token 1 read as hex and records
                // start at token 12, with each field two tokens, low first. For example, length 6
                // with "2c","01","10","27","e8","03" gives power 0x012c = 300, VDet4 0x2710 =
                // 10000 and VDet5 0x03e8 = 1000.
                int subLen = Integer.parseInt(txDet4ByteDataTable.get(1), 16);
                int count = (txDet4ByteDataTable.size() - DATA_SHIFT) / subLen;
                for (int i = 0; i < count; i++) {
                  TxDet4Entity stTxDet4Sub = new TxDet4Entity();
                  stTxDet4Sub.setnTxPower(Integer.parseInt(txDet4ByteDataTable.get(i*subLen+1+DATA_SHIFT) + txDet4ByteDataTable.get(i*subLen+DATA_SHIFT), 16));
                  stTxDet4Sub.setiVDet4(Integer.parseInt(txDet4ByteDataTable.get(i*subLen+3+DATA_SHIFT) + txDet4ByteDataTable.get(i*subLen+2+DATA_SHIFT), 16));
                  stTxDet4Sub.setiVDet5(Integer.parseInt(txDet4ByteDataTable.get(i*subLen+5+DATA_SHIFT) + txDet4ByteDataTable.get(i*subLen+4+DATA_SHIFT), 16));
                  txDet4Table.add(stTxDet4Sub);
                }
            }
            
            
            return txDet4Table;
        }
    }
    
    /**
     * Finds the transmit power for a detector reading in the cached V3 table, using the DET4 or
     * DET5 column as flog selects. Exact matches return the row power, values between rows are
     * interpolated with fnLinearInterpolate, and no match leaves 0.
     */
    private int fnSearchVdet4Pwrv3(CmdHandler handler, String byOduVer,int iVdet4,int iVdet5,String flog,double NOWPOWER) throws Exception,NumberFormatException, CommException, JsonProcessingException {
        int dPowerdB = 0;
    
        // The cache is filled only while empty and is kept for the task's lifetime; a failed read
        // throws.
        if (arTabTxDet4Data == null || arTabTxDet4Data.size() == 0)
            arTabTxDet4Data = fnGetTxDet4DataV3(handler, byOduVer); // 获取Table数据
        if (arTabTxDet4Data == null) {
            throw new Exception("Get Det4 Table Data Failed!");
        }
        for(int i=0;i<arTabTxDet4Data.size()-1;i++){
            // When the first row's power already exceeds NOWPOWER * 10, that product is returned,
            // which makes txTestV3's delta 0. For example, NOWPOWER 15 with a first row of 200
            // returns 150 at once.
            if(i == 0 && arTabTxDet4Data.get(i).getnTxPower() > NOWPOWER*10){
                dPowerdB = (int)(NOWPOWER*10);
                break;
            }
            if ("DET4".equals(flog)) {
                if (iVdet4 == arTabTxDet4Data.get(i).getiVDet4()) {
                    dPowerdB = arTabTxDet4Data.get(i).getnTxPower();
                    break;
                } 
                else if (iVdet4 == arTabTxDet4Data.get(i + 1).getiVDet4()) {
                    dPowerdB = arTabTxDet4Data.get(i + 1).getnTxPower();
                    break;
                } 
                else if (iVdet4 > arTabTxDet4Data.get(i).getiVDet4() && iVdet4 < arTabTxDet4Data.get(i + 1).getiVDet4()) {
                    // 找到相邻的两个值，直接用公式计算结果
                    dPowerdB = fnLinearInterpolate(arTabTxDet4Data.get(i).getnTxPower(),arTabTxDet4Data.get(i).getiVDet4(), arTabTxDet4Data.get(i + 1).getnTxPower(),arTabTxDet4Data.get(i + 1).getiVDet4(),iVdet4);
                    break;
                }
            }
            else {
                if (iVdet5 == arTabTxDet4Data.get(i).getiVDet5()) {
                    dPowerdB = arTabTxDet4Data.get(i).getnTxPower();
                    break;
                }
                else if (iVdet5 == arTabTxDet4Data.get(i + 1).getiVDet5()) {
                    dPowerdB = arTabTxDet4Data.get(i + 1).getnTxPower();
                    break;
                }
                else if (iVdet5 > arTabTxDet4Data.get(i).getiVDet5() && iVdet5 < arTabTxDet4Data.get(i + 1).getiVDet5()) {
                    // 找到相邻的两个值，直接用公式计算结果
                    dPowerdB = fnLinearInterpolate(arTabTxDet4Data.get(i).getnTxPower(),arTabTxDet4Data.get(i).getiVDet5(), arTabTxDet4Data.get(i + 1).getnTxPower(),arTabTxDet4Data.get(i + 1).getiVDet5(), iVdet5);
                    break;
                }
            }
        }
        return dPowerdB;
    }
    
    /**
     * Mutes the ODU, steps the transmit frequency through low, middle and high points of its
     * range, and requires every configured PLL channel to report lock "1" at each point. On V300
     * units outside bands 26, 28 and 32 with Pcbtxt "0", it then checks VCO 0 and, except on bands
     * 11 and 18, VCO 1. The first failure logs and returns false; absent channel config throws
     * notSupport.
     */
    private boolean pllTest(CmdHandler handler) throws Exception{
      CmdEntity cmd = null;
        String resultstr = "";
        Map<String, String> params = new HashMap<String, String>();
        params.put("ODU", oduSlot);
        params.put("PORT", oduPort);
        params.put("BID", bid);
        // 开始频率源测试
        curProcess += stepProc;
        writeLogToFile(LEVEL_INFO, getMessageInfoByKey("FSTestStart"));
        
        // 获取PCB版本
        cmd = procParse.getOperation("getPcbVer");
        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
        String pcbtxt = mapper.readTree(resultstr).get("Pcbtxt").asText();
      
        // 按单板类型选择测试配置
        String softver = "";
        String freqBand = xmcComm.getFreqband() + "G";
        // Section choice: V300 with Pcbtxt "1" uses PllTest_4350, other V300 units with "-3H" use
        // PllTest_V3H and the rest PllTest_V3. Units without V300 use PllTest.
        if (xmcComm.getVersion().toUpperCase().contains("V300")) {
            if ("1".equals(pcbtxt)) {
                softver = "PllTest_4350";
            }
            else if (xmcComm.getDescription().toUpperCase().contains("-3H")){
                softver = "PllTest_V3H";
            }
            else {
                softver = "PllTest_V3";
            }
        }
        else {
            softver = "PllTest";
        }
        
        String m_awPllShowChannel = procParse.getTestKeyWord(softver, freqBand, "m_awPllShowChannel");
        if (m_awPllShowChannel == null) {
            writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("GetConfigFail"));
            throw new Exception(errinfomap.get("notSupport"));
        }
        
        // A comma-separated list of channel numbers queried in order, such as "0,1,2". Each entry
        // also builds the Chn<n>Fail message key.
        String[] awPllShowChannel = m_awPllShowChannel.split(",");
        //设置为mute
        cmd = procParse.getOperation("setOduWork");
        params.put("STATUS", "mute");
        handler.handleCmd(deviceConfig, cmd, params, fileName);
        int freqMin = Integer.parseInt(xmcComm.getFremin());
        int freqMax = Integer.parseInt(xmcComm.getFremax());
        int stepFreq = 0;
        // For example, a range of 100000 to 300000 (span 200000) uses 58000, so step = (200000 -
        // 58000) / 2 = 71000. The points are then 129000, 200000 and 271000, and the next value,
        // 342000, is past 300000 - 29000.
        if (freqMax - freqMin > 58000) {
            stepFreq = 58000;
        }
        else {
            stepFreq = 56000;
        }
        // 在频段低、中、高三个频点检查各通道锁定状态
        int step = (freqMax - freqMin - stepFreq) / 2;
        for (int fre = stepFreq / 2 + freqMin; fre <= freqMax - stepFreq / 2; fre += step) {

            cmd = procParse.getOperation("setTxFreq");
            params.put("TXFREQ", String.valueOf(fre));
            handler.handleCmd(deviceConfig, cmd, params, fileName);
            cmd = procParse.getOperation("OPTPPllShow");
            for(int iChannel = 0; iChannel<awPllShowChannel.length; iChannel++){
                params.put("channel", awPllShowChannel[iChannel]);
                resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
                String lock = handler.parsePllShow(resultstr, "lock");
                // A missing lock value or any value other than "1" fails at once; the 1 s pause
                // follows only a locked channel.
                if(lock == null || !lock.equals("1")){
                    writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("Chn"+awPllShowChannel[iChannel]+"Fail"));
                    curProcess+=stepProc;
                    writeLogToFile(LEVEL_ERROR,getMessageInfoByKey("FSTestFail"));
                    return false; 
                }
              Thread.sleep(1000);
            }
            // When the span equals stepFreq the step is 0, so this break stops the sweep after its
            // single point.
            if (step <= 0) {
                break;
            }
        }
        
        curProcess+=stepProc;
        writeLogToFile(LEVEL_INFO,getMessageInfoByKey("FSTestPass"));  
        // 转入VCO测试
        curProcess += stepProc;
        writeLogToFile(LEVEL_INFO, getMessageInfoByKey("VCOStart") );
        
        if(xmcComm.getVersion().indexOf("V300") != -1 && !xmcComm.getFreqband().equals("26") 
                && !xmcComm.getFreqband().equals("28") && !xmcComm.getFreqband().equals("32") ){
            // The VCO checks run only when Pcbtxt is exactly "0"; a missing, empty or other value
            // returns true here without the VCOPass line.
            if(pcbtxt == null || pcbtxt.isEmpty()  || !pcbtxt.equals("0") ) {
                return true;
            }
            
            cmd = procParse.getOperation("setFreqEx");
            params.put("VCO", "0");
            String freq = "";
            String channel = "";
            // VCO settings per band: channel 3 at 3020000 for bands 7 and 8, channel 0 at 2850000
            // for 11 and 18, and channel 0 at 3020000 otherwise. VCO 1 reuses the same channel and
            // frequency.
            if(xmcComm.getFreqband().equals("7") || xmcComm.getFreqband().equals("8")  ) {
                channel="3";
                freq="3020000";
            }
            else if(xmcComm.getFreqband().equals("11") || xmcComm.getFreqband().equals("18")) {
                channel="0";
                freq="2850000";
            }
            else {
                channel="0";
                freq="3020000";
            }
            
            params.put("channel", channel);
            params.put("freq", freq);
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
            // A setFreqEx response containing "fail" ends the VCO check with a true result.
            if(resultstr.indexOf("fail") != -1){
                curProcess+=stepProc;
                writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("VCOPass"));                    	
                return true;
            }
            
            Thread.sleep(5000);
            
            cmd = procParse.getOperation("almshow");
            params.put("channel","0");
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
            // After 5 s the alarm listing is searched for VCO0, then VCO1, ignoring case; either
            // one fails the test.
            if(resultstr.toUpperCase().contains("VCO0")){
                writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("VCO0Fail"));
                curProcess += stepProc;
                writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("VCOFail"));
                
                return false;
            }
            else if(resultstr.toUpperCase().contains("VCO1")){
                writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("VCO1Fail"));
                curProcess += stepProc;
                writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("VCOFail"));
                
                return false;
            }
            
            Thread.sleep(2000);
            
            cmd = procParse.getOperation("pllGetBand");
            params.put("channel", channel);
            resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
            if(resultstr.toLowerCase().contains("fail")) {
              return true;
            }
            else if(resultstr.toLowerCase().contains("255| 255|")){
                writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("VCO0Fail"));
                curProcess += stepProc;
                writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("VCOFail"));
                
                return false;
            }
            else {
              if(xmcComm.getFreqband().equals("11") || xmcComm.getFreqband().equals("18") ){
                  //该频段不测VCO1
              }
              else{
                  //测试VCO1
                  cmd = procParse.getOperation("setFreqEx");
                  params.put("VCO", "1");
                  params.put("channel", channel);
                  params.put("freq", freq);
                  resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
                                  
                  Thread.sleep(5000);
                  
                  cmd = procParse.getOperation("pllGetBand");
                  params.put("channel", "0");
                  resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
                  if(resultstr.toLowerCase().contains("| 1| 0| 255| 255|")){
                      writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("VCO1Fail"));
                      curProcess += stepProc;
                      writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("VCOFail"));
                      
                      return false; 
                      }
              }
            //"VCO test end"
            curProcess+=stepProc;
            writeLogToFile(LEVEL_INFO, getMessageInfoByKey("VCOPass"));    
            }
        }
        
        return true;
    }
    
	/**
	 * Picks the BoardStatusTest section and band suffix and reads five ';'-separated lists:
	 * voltage type, name, maximum, minimum and conversion factor. It unmutes the ODU, then for
	 * each index reads a value up to three times until non-zero, converts it and checks it against
	 * [min, max]. One value out of range makes the result false, but the remaining indexes are
	 * still read. Absent lists throw notSupport.
	 */
	private boolean powerTest(CmdHandler handler) throws Exception {
	    //初始化测试结果 为true
	    boolean ret = true;
	    String freqBand = xmcComm.getFreqband() + "G";
	    String softver = "";
	    // 非V300的7G/8G与42G按PCB版本选择配置
	    if(( xmcComm.getFreqband().equals("7")  || xmcComm.getFreqband().equals("8") ) && xmcComm.getVersion().indexOf("V300") == -1){
	        if(xmcComm.getPCBver() == 68){
	            freqBand += "_VD";
	        }
	        else if(xmcComm.getPCBver() == 69){
	            freqBand += "_VE";
	        }
	    }
	    else if(xmcComm.getFreqband().equals("42") && xmcComm.getVersion().indexOf("V300") == -1){
	        if(xmcComm.getPCBver() == 65){
	            freqBand += "_VA";
	        }
	        else if(xmcComm.getPCBver() == 66){
	            freqBand += "_VB";
	        }
	    }
	    
	    // 目标xml文件中的测试配置
	    if(xmcComm.getVersion().toUpperCase().contains("R006")) {
	        // Version tags are matched in the order R006, R007, V300 (where "-3H" narrows to
	        // BoardStatusTest_V3H), V200, then the default section.
	        softver = "BoardStatusTest_R6";
	    }
	    else if(xmcComm.getVersion().toUpperCase().contains("R007")) {
	        softver = "BoardStatusTest_R7";
	    }
	    else if(xmcComm.getVersion().toUpperCase().contains("V300")) {
	        softver = "BoardStatusTest_V3";
	        if( xmcComm.getDescription().toUpperCase().contains("-3H")) {
	            softver = "BoardStatusTest_V3H";
	        }
	    }
	    else if(xmcComm.getVersion().toUpperCase().contains("V200")) {
	        softver = "BoardStatusTest_V2";
	    }
	    else {
	        softver = "BoardStatusTest";
	    }
	   
	    String scsaTargetVoltName = procParse.getTestKeyWord(softver, freqBand, "m_csaTargetVoltName");
	    String sadTargetMaxVoltChn = procParse.getTestKeyWord(softver, freqBand, "m_adTargetMaxVoltChn");
        String sadTargetMinVoltChn = procParse.getTestKeyWord(softver, freqBand, "m_adTargetMinVoltChn");
        String sadTargetConvertVoltPara = procParse.getTestKeyWord(softver, freqBand, "m_adTargetConvertVoltPara");
        String sabTargetVoltType = procParse.getTestKeyWord(softver, freqBand, "m_abTargetVoltType");

	    if (sabTargetVoltType == null || scsaTargetVoltName  == null || sadTargetMaxVoltChn == null
	            || sadTargetMinVoltChn == null || sadTargetConvertVoltPara == null) {
            writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("GetConfigFail"));
            throw new Exception(errinfomap.get("notSupport"));
        }
	    
	    String mcsaTargetVoltName[] = scsaTargetVoltName.split(";");
	    String madTargetMaxVoltChn[] = sadTargetMaxVoltChn.split(";");
	    String madTargetMinVoltChn[] = sadTargetMinVoltChn.split(";");
	    String madTargetConvertVoltPara[] = sadTargetConvertVoltPara.split(";");
	    String mabTargetVoltType[] = sabTargetVoltType.split(";");
	    
	    writeLogToFile(LEVEL_INFO, getMessageInfoByKey("GetConfigPass"));
	    
	    CmdEntity cmd = null;
	    String resultstr = "";
	    Map<String, String> params = new HashMap<String, String>();
        params.put("ODU", oduSlot);
        params.put("PORT", oduPort);
        params.put("BID", bid);
        
        cmd = procParse.getOperation("setOduWork");
        params.put("STATUS", "unmute");
	    resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);

	    cmd = procParse.getOperation("getOduWork");
	    resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
	    
	    // The loop stops at the shortest of the five lists, so extra entries in a longer list are
	    // ignored; 4 names with 5 types tests indexes 0 to 3.
	    for (int Testnuber = 0; mabTargetVoltType.length != Testnuber && mcsaTargetVoltName.length != Testnuber && madTargetMaxVoltChn.length != Testnuber && madTargetMinVoltChn.length != Testnuber && madTargetConvertVoltPara.length != Testnuber; Testnuber++) {
            double cvPower = 0.0;
            // Up to three reads; a zero result waits 3 s and reads again. After a third zero, 0.0
            // is still compared with the limits, following one more 3 s wait.
            for (int iTimes = 2; iTimes >= 0; iTimes--) {
                cmd = procParse.getOperation("OPTPBDINFO");
                String adcVolt = "";
                params.put("xx", mabTargetVoltType[Testnuber]);
                resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
                adcVolt = mapper.readTree(resultstr).path("OPTPBDINFO").asText();
                // Default conversion: reading / 1000 * factor, so 3300 with factor 2 gives 6.6.
                cvPower = Integer.parseInt(adcVolt) * 1.0 / 1000.0 * Double.parseDouble(madTargetConvertVoltPara[Testnuber]);
                if (xmcComm.getVersion().indexOf("V200") != -1 && mcsaTargetVoltName[Testnuber].equals("TRn6V")) {
                    if (xmcComm.getFreqband().equals("6")) {
                        // v200 6G单独计算
                        params.put("xx", "4");
                        resultstr = handler.handleCmd(deviceConfig, cmd, params, fileName);
                        String sMV33 = mapper.readTree(resultstr).path("OPTPBDINFO").asText();
                        // For V200 band 6 TRn6V, a second reading is taken and the value is (6 *
                        // first - 10 * second) / 1000; for example, 2000 and 500 give (12000 -
                        // 5000) / 1000 = 7.0.
                        cvPower = (6.0 * Integer.parseInt(adcVolt) - 10.0 * Integer.parseInt(sMV33)) / 1000.0;
                    }
                    else {
                        // For other V200 TRn6V readings, (reading - 2750) / 1000 * 6, so 3750
                        // gives 6.0.
                        cvPower = (Integer.parseInt(adcVolt) - 2750.0) / 1000.0 * 6;
                    }
                }
                
                if (cvPower != 0.0) {// 读到非0值即停止重试
                    break;
                }
                Thread.sleep(3000);
            }
            
            if (cvPower > Double.parseDouble(madTargetMaxVoltChn[Testnuber]) || 
                    cvPower < Double.parseDouble(madTargetMinVoltChn[Testnuber])) {
                ret = false;
            }
        }
         
        return ret;
    }
	
	/**
     * 判断当前机型是否支持进行故障诊断，并获取单板信息
     * @return
     */
    private boolean getOduSN(CmdHandler handler) throws Exception {
        // Checks that the unit is supported and records in xmcComm its version, band, station,
        // spacing, board details, PCB version, frequency range, current frequency, configured
        // power, ACM, bandwidth and ATPC. Unsupported units throw notSupport. A V300 IDU version
        // that is too old, a duplex list with no matching entry or an invalid xmcComm returns
        // false. ATPC is switched off if enabled, and resumeOduSn later sends the saved status
        // back.
        Map<String, String> params = new HashMap<String, String>();
        params.put("ODU", oduSlot);
        params.put("BID", bid);
        params.put("PORT", oduPort);
        CmdEntity cmdEntity = procParse.getOperation("getVer");
        String res = handler.handleCmd(deviceConfig, cmdEntity, params, fileName);
        JsonNode jsonObject = mapper.readTree(res);
        xmcComm.setVersion( jsonObject.path("Version").asText());
        // For example, "V300R002C10" gives 300, 2 and 10. No match throws notSupport, and so does
        // a version whose parts all exceed 300, 3 and 30 together: V301R004C31 throws, while
        // V301R002C31 does not.
        Pattern p = Pattern.compile("V(\\d+)R(\\d+)C(\\d+)");
        Matcher m = p.matcher(xmcComm.getVersion());
        int vVer = 0;
        int rVer = 0;
        int cVer = 0;
        if (m.find()) {
            vVer = Integer.parseInt(m.group(1));
            rVer = Integer.parseInt(m.group(2));
            cVer = Integer.parseInt(m.group(3));
            
            if (vVer > 300 && rVer > 3 && cVer > 30) {
                throw new Exception(errinfomap.get("notSupport"));
            }
        }
        else {
            throw new Exception(errinfomap.get("notSupport"));
        }
        //获取频段
        cmdEntity = procParse.getOperation("MMMODUINFO");
        res = handler.handleCmd(deviceConfig, cmdEntity, params, fileName);
        jsonObject = mapper.readTree(res);
        xmcComm.setFreqband(jsonObject.path("Freqband").asText());
        xmcComm.setStation(jsonObject.path("Station").asText());
        xmcComm.setTRspace(jsonObject.path("trspace").asText());
        //获取单板信息
        cmdEntity = procParse.getOperation("MMLBDINFO");
        res = handler.handleCmd(deviceConfig, cmdEntity, params, fileName);
        jsonObject = mapper.readTree(res);
        xmcComm.setBarCode(jsonObject.path("BarCode").asText());
        xmcComm.setBoardType(jsonObject.path("BoardType").asText());
        xmcComm.setItem(jsonObject.path("Item").asText());
        xmcComm.setSubband(jsonObject.path("Sub Band").asText());
        xmcComm.setDescription(jsonObject.get("Description").asText());
        xmcComm.setManufactured(jsonObject.get("Manufactured").asText());
        // Descriptions containing -3W or SD, ignoring case, are rejected; the SD test also covers
        // NSD. -3H units are accepted only on bands 18, 23, 28 and 38.
        if (xmcComm.getDescription().toUpperCase().contains("-3W") || 
                xmcComm.getDescription().toUpperCase().contains("SD") ||
                xmcComm.getDescription().toUpperCase().contains("NSD")){
            throw new Exception(errinfomap.get("notSupport"));
        }
        if (xmcComm.getDescription().toUpperCase().contains("-3H")){
            if (!(xmcComm.getFreqband().equals("18") || xmcComm.getFreqband().equals("23") || xmcComm.getFreqband().equals("28") || xmcComm.getFreqband().equals("38"))){
                throw new Exception(errinfomap.get("notSupport"));
            }
        }
        
        // 获取PCB版本信息
        cmdEntity = procParse.getOperation("getPcbVer");
        res = handler.handleCmd(deviceConfig, cmdEntity, params, fileName);
        jsonObject = mapper.readTree(res);
        String pcbVer = jsonObject.path("PcbVer").asText();
        
        // R006, R007 and V300 versions add 65 to the numeric pcbVer, so "3" gives 68. Other
        // versions store the char code of the first character, so 'D' gives 68. Both paths
        // therefore meet the same constants in txTest and powerTest.
        if(xmcComm.getVersion().toUpperCase().contains("R006") || xmcComm.getVersion().toUpperCase().contains("R007") ||xmcComm.getVersion().toUpperCase().contains("V300")) {
            xmcComm.setPCBver(Integer.parseInt(pcbVer) + 65);
        }
        else {
            xmcComm.setPCBver(pcbVer.charAt(0));
        }
        
        //获取发射频率范围
        cmdEntity = procParse.getOperation("getTxFreqRg");
        res = handler.handleCmd(deviceConfig, cmdEntity, params, fileName);
        jsonObject = mapper.readTree(res);
        xmcComm.setFremin(jsonObject.path("MIN-TXFREQ").asText());
        xmcComm.setFremax(jsonObject.path("MAX-TXFREQ").asText());
        
        // V300 only: iduVrcb below 7, or 7 with CVer below 10, logs SverUpgrade and returns false.
        // So 7 and 9 fail, while 7 and 10 or 8 and 0 pass.
        if(xmcComm.getVersion().indexOf("V300") != -1){
            cmdEntity = procParse.getOperation("getVrcb");
            res = handler.handleCmd(deviceConfig, cmdEntity, params, fileName);
            jsonObject = mapper.readTree(res);
            int myiduvrcb = jsonObject.path("iduVrcb").asInt();
            int Cbanben = jsonObject.path("CVer").asInt();
            
            //IDU版本需为R7C10及以上
            if(myiduvrcb< 7){
                writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("SverUpgrade"));
                return false;
            }
            if(myiduvrcb == 7 && Cbanben < 10){
                writeLogToFile(LEVEL_ERROR, getMessageInfoByKey("SverUpgrade"));
                return false;
            }
            
            //按子频段与收发间隔确定频率范围
            cmdEntity = procParse.getOperation("getDupInfo");
            res = handler.handleCmd(deviceConfig, cmdEntity, params, fileName);
            // getDupInfo returns parallel '&'-separated lists, and the entry whose subBand and
            // TRSpacing both equal the unit's replaces Fremin and Fremax. A response containing
            // "fail" or "Unregistered command" keeps the range from getTxFreqRg, while a list with
            // no match returns false.
            if(!(res.toLowerCase().contains("fail") || res.toLowerCase().contains("Unregistered command".toLowerCase()))) {  
                jsonObject = mapper.readTree(res);
                String[] subBands = jsonObject.path("subBand").asText().split("&");
                String[] trSpaceArray = jsonObject.path("TRSpacing").asText().split("&");
                String[] minFreqArray = jsonObject.path("FreqMin").asText().split("&");
                String[] maxFreqArray = jsonObject.path("FreqMax").asText().split("&");
                
                int i = 0;
                for (i=0;i<subBands.length;i++) {
                    if(subBands[i].equals(xmcComm.getSubband()) && trSpaceArray[i].equals(xmcComm.getTRspace())){
                        xmcComm.setFremax(maxFreqArray[i]);
                        xmcComm.setFremin(minFreqArray[i]);
                        break;
                    }
                }
                if (i == subBands.length){
                    return false;
                }
            }
        }
        
        //获取当前发射频率
        cmdEntity = procParse.getOperation("getTxFreq");
        res = handler.handleCmd(deviceConfig, cmdEntity, params, fileName);
        jsonObject = mapper.readTree(res);
        xmcComm.setTxFreq(jsonObject.path("txFreq").asText());
        
        //获取配置的发射功率
        cmdEntity = procParse.getOperation("getOduRpower");
        res = handler.handleCmd(deviceConfig, cmdEntity, params, fileName);
        jsonObject = mapper.readTree(res);
        xmcComm.setTxPower(jsonObject.path("configPower").asText()); 
        
        //获取自适应配置
        cmdEntity = procParse.getOperation("getAcm");
        res = handler.handleCmd(deviceConfig, cmdEntity, params, fileName);
        jsonObject = mapper.readTree(res);
        xmcComm.setAcmEn(jsonObject.path("acmEn").asText());
        xmcComm.setBotmod(jsonObject.path("bottomMod").asText());
        xmcComm.setPeakMod(jsonObject.path("peakMod").asText());
        xmcComm.setMode(jsonObject.path("manualMod").asText());
        
        //获取带宽
        cmdEntity = procParse.getOperation("getBandWidth");
        res = handler.handleCmd(deviceConfig, cmdEntity, params, fileName);
        jsonObject = mapper.readTree(res);
        xmcComm.setBandwidth(jsonObject.path("bandwidth").asText());
        
        //获取Atpc状态
        cmdEntity = procParse.getOperation("getAtpcStatus");
        res = handler.handleCmd(deviceConfig, cmdEntity, params, fileName);
        jsonObject = mapper.readTree(res);
        xmcComm.setAtpcStatus(jsonObject.path("status").asText());
        // An enabled ATPC is switched off for the test; the saved "enable" is what resumeOduSn
        // writes back.
        if(xmcComm.getAtpcStatus().equals("enable")){
            cmdEntity = procParse.getOperation("setAtpcStatus");
            params.put("STATUS", "disable");
            handler.handleCmd(deviceConfig, cmdEntity, params, fileName);
            jsonObject = mapper.readTree(res);
        }
      
        Thread.sleep(1000);
        
        writeLogToFile(LEVEL_INFO, xmcComm.toString());
        // The whole entity is logged first, and the result is whatever xmcComm.isValid() reports.
        if(xmcComm.isValid()) {
            return true;
        }
        else {
            return false;
        }
    }

	
	/**
	 * 检测单板兼容性和初始化BID
	 * @param handler
	 * @return
	 */
	private boolean addODUandInitBID(CmdHandler handler) throws Exception {
        // Polls getphybd up to 50 times until its '&'-separated ODU list contains this slot, then
        // stores BOARD-TYPE as BIDINFO and MainCtrl as CshBid. After that, getbdstate's
        // '&'-separated BID list must also contain the slot. For example, ODU "45&61" with oduSlot
        // "45" matches at index 0.
        Map<String, String> params = new HashMap<String, String>();
        params.put("ODU", oduSlot);
        params.put("BID", bid);
        params.put("PORT", oduPort);
        String res;
        int iTimes;
        for(iTimes = 0;iTimes<50;iTimes++) {
            CmdEntity cmdEntity = procParse.getOperation("getphybd");
            res = handler.handleCmd(deviceConfig, cmdEntity, params, fileName);
            JsonNode jsonObj = mapper.readTree(res);
            String value = jsonObj.path("ODU").asText();
            // Only an empty ODU value waits 1.5 s before the next poll. A non-empty list without
            // this slot is polled again immediately, so that case uses up the 50 attempts quickly.
            if(!value.isEmpty()){
                int kIndex;
                
                //查找当前槽位
                String[] oduSlots = value.split("&");
                for (kIndex = 0;kIndex<oduSlots.length;kIndex++) {
                    if(oduSlots[kIndex].equals(oduSlot)){
                        xmcComm.setBIDINFO(jsonObj.path("BOARD-TYPE").asText());
                        xmcComm.setCshBid(jsonObj.path("MainCtrl").asText());
                        break;
                    }
                }
                
                //找到后跳出循环
                if (kIndex!= oduSlots.length){
                    break;
                }
            }
            else{
                Thread.sleep(1500);
            }
        }
        
        String log = "";
        // iTimes equals 50 only when no attempt found the slot; LoadFail then names the slot and
        // the method returns false.
        if (iTimes==50){
            // 单板加载失败
            log = String.format(getMessageInfoByKey("LoadFail"), oduSlot);
            writeLogToFile(LEVEL_ERROR, log);
            return false;
        }
        
        //初始化BID
        CmdEntity cmdEntity = procParse.getOperation("getbdstate");
        // Each BID entry is compared with oduSlot as a string; a match logs LoadPass and returns
        // true, and no match logs LoadFail.
        res = handler.handleCmd(deviceConfig, cmdEntity, params, fileName);
        JsonNode jsonObj = mapper.readTree(res);
        String value = jsonObj.path("BID").asText();
        String[] oduSlots = value.split("&");
        int kIndex = 0;
        for (kIndex = 0;kIndex<oduSlots.length;kIndex++) {
            if(oduSlots[kIndex].equals(oduSlot)){
                log = String.format(getMessageInfoByKey("LoadPass"), oduSlot);
                writeLogToFile(LEVEL_INFO, log);
                return true;
            }
        }
        
        log = String.format(getMessageInfoByKey("LoadFail"), oduSlot);
        writeLogToFile(LEVEL_ERROR,log);
        return false;
    }
	
	/**
	 * 连接到单板
	 * @param handler
	 * @throws CommException
	 * @throws NumberFormatException
	 */
	private void connectIdu(CmdHandler handler) throws CommException, NumberFormatException {
		// Sets deviceIp as the only backup gateway and opens the connection through the shared
		// handler, passing the log file name along. A CommException here ends run() with connFail.
		List<String> backupGatewayIps = new ArrayList<String>();
		backupGatewayIps.add(deviceIp);
		deviceConfig.setBackupGatewayIps(backupGatewayIps);
		handler.connect(deviceConfig, fileName);
	}

	/**
	 * 拼接网元ID与ODU槽位
	 * @return
	 */
	public String getWorkName() {
		// Returns the same deviceId-oduSlot string that writeLogToFile uses as the callback key.
		return deviceId + "-" + oduSlot;
	}

	/**
	 * 从RTN上传对应文件
	 * @param neFilePath
	 * @param localPath
	 * @param localFileName
	 * @return 是否上传成功或本地已存在
	 */
	private boolean uploadNeData(String neFilePath, String localPath,String localFileName) {
		// Fetches one board file into localPath + localFileName unless that local file already
		// exists. The NE path is split at its last '/', so /ofs1/log/RAM0_Q.TXT gives directory
		// /ofs1/log and name RAM0_Q.TXT. A non-zero result from getFileFromNE, or no local file
		// afterwards, returns false; a successful fetch or an existing file returns true.
		if (neFilePath == null || localPath == null || neFilePath.isEmpty() || localPath.isEmpty() ) {
			return false;
		}
		String fileName = neFilePath.substring(neFilePath.lastIndexOf("/") + 1);
		if (!checkLocalAcmFile(localPath, localFileName)) {
			TEHFCPFileInfo fileInfo = new TEHFCPFileInfo();
			// 参数赋值
			fileInfo.setNeid(ne.getRealNEID());
			fileInfo.setNeFilePath(neFilePath.substring(0, neFilePath.lastIndexOf("/")));
			fileInfo.setFileName(fileName);
			fileInfo.setLocalFilePath(localPath);
			// Every transfer is capped at MAX_FILE_SIZE.
			fileInfo.setFileMaxSize(MAX_FILE_SIZE);
			int result = TEHFCPFileUtil.getFileFromNE("",  fileInfo, localFileName);
			if (result != 0) {
			    TELogFactory.getNormalLogger().info("[ODUfaultdiagnosis]Upload nefile " + fileName + " failed!");
				return false;
			} 
			File file = new File(localPath + localFileName);			
			if (!file.exists() || file.getUsableSpace() <= 0) {
				return false;
			}
			TELogFactory.getNormalLogger().info("[ODUfaultdiagnosis]Upload nefile " + fileName + " success!");
		}
		else {
		    TELogFactory.getNormalLogger().info("[ODUfaultdiagnosis]The nefile " + fileName + " is already exist!");
		}		
		return true;
	}
	
	/**
	 * 检测本地文件是否存在，存在则不用从NE上传
	 * @param dir
	 * @param fileName
	 * @return
	 */
	private boolean checkLocalAcmFile(String dir, String fileName) {
		// True only when dir + fileName exists, so dir must end with a separator. A missing dir is
		// created and the result is false, which lets uploadNeData fetch into the new folder.
		if (dir == null) {
			return false;
		}
		File DIR = new File(dir);
		if (!DIR.exists()) {
			DIR.mkdirs();
			return false;
		}
		File target = new File(dir + fileName);
		if (!target.exists()) {
			return false;
		}
		return true;
	}
	

	
}
