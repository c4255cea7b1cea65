/*
 * Answers whether a chassis type has a back panel and whether a given slot is on it, using one
 * cache of PanelBackInfo keyed by chassis type. The cache is first filled once from the shared
 * panel_back.xml table; a chassis type missing from it falls back to parsing that device's chassis
 * description file. The backframe sockets found there are folded into a contiguous min/max run
 * plus a list of extra slots. A set of device type, version and chassis keys records which
 * description lookups were already tried, so each key is parsed at most once.
 */
package com.huawei.vmf.adapter.panel.support.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.panel.data.GlobalData;
import com.huawei.vmf.adapter.panel.domain.PanelBackInfo;
import com.huawei.vmf.adapter.panel.parser.ParserConstants;
import com.huawei.vmf.adapter.panel.support.PanelBackProvider;
import com.huawei.vmf.adapter.panel.util.ConfigPathUtil;
import com.huawei.vmf.adapter.panel.util.PanelActivator;
import com.huawei.vmf.adapter.panel.util.PanelConstants;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.pnp.constants.PnpConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * [设备面板]获取面板是否有背板信息的具体实现.
 */
public class PanelBackProviderImpl implements PanelBackProvider {

	private static final Logger LOGGER = LoggerFactory.getLogger(PanelBackProviderImpl.class);

	/**
	 * 面板对象集合
	 */
	private final Map<String, PanelBackInfo> panelBackInfoMap = new ConcurrentHashMap<String, PanelBackInfo>();
	
	/**
	 * 存放已经处理过的chassis描述文件标识
	 */
	private final Set<String> chassisDescProcessSet = Collections.synchronizedSet(new HashSet<String>());

	/**
	 * 是否已初始化
	 */
	private volatile boolean isInit = false;

    /**
     * These three parser features turn off external general and parameter entities and reject any
     * DOCTYPE in the XML files read here.
     */
    private static final String SAX_FEATURE_1="http://xml.org/sax/features/external-general-entities";
    private static final String SAX_FEATURE_2="http://xml.org/sax/features/external-parameter-entities";
    private static final String SAX_FEATURE_3="http://apache.org/xml/features/disallow-doctype-decl";
    /**
     * Description-path polling gives up after MAX_NUM tries spaced SLEEP_TIME milliseconds apart,
     * i.e. 15 × 1500 ms, about 22.5 seconds of waiting.
     */
    private static final int MAX_NUM=15;
    private static final int SLEEP_TIME=1500;
	
	/**
	 * A table entry wins; otherwise the description file is tried, and a chassis with no back
	 * information at all answers false for every slot.
	 */
	@Override
	public boolean isSlotBack(int devID,String deviceVersion,String chassisType, int slotNumber) {
		if (!isInit) {
			paserPanelBackFile();
		}
		PanelBackInfo backInfo = panelBackInfoMap.get(chassisType);
		if (backInfo == null){
			backInfo = parsePanelBackInfoByChassisDesc(devID,deviceVersion,chassisType);
		}
		if (backInfo != null){
			return backInfo.isSlotBack(slotNumber);
		}
		return false;
	}

	/**
	 * 解析PanelBack表，生成缓存。
	 */
	private synchronized void paserPanelBackFile() {
		// 获取资源文件路径
		String qatRoot = GlobalData.isIndependence() ? PanelConstants.QATROOT_DL
				: PanelConstants.QATROOT_JC;
		// The root directory depends on GlobalData.isIndependence(); the rest of the path is fixed
		// as frames/panel_back/panel_back.xml under the config root.
		String filePath = qatRoot + PanelConstants.CONFIGFILE_ROOT + File.separator
				+ "frames" + File.separator + "panel_back" + File.separator
				+ "panel_back.xml";
		File file = FileGenerator.generate(filePath);
		if (!file.exists()) {
			LOGGER.error("can not find file conf/devicepanel/frames/panel_back/panel_back.xml.");
			// Returns without setting isInit, so every later call tries to load the table again
			// until the file exists.
			return;
		}

		SAXReader reader = null;
		try {
			reader = new SAXReader();
			reader.setFeature(SAX_FEATURE_1, false);
			reader.setFeature(SAX_FEATURE_2, false);
	        reader.setFeature(SAX_FEATURE_3, true);
		} catch (SAXException e) {
			LOGGER.info("Set SAXReader feature failed!", e);
		}
		// 读取xml文件
		try {
			Document doc = reader.read(file);
			// 解析xml节点内容
			List<Node> frameTypeNodes = doc.selectNodes("/frames/frame/type");
			for (Node frameTypeNode : frameTypeNodes) {
				Element frameTypeElem = (Element) frameTypeNode;
				String frameType = frameTypeElem.getText();
				// Each type is looked up again by XPath and only the first back element is used,
				// so a frame type listed twice maps to the first frame's back data.
				List<Node> backNodes = doc.selectNodes("/frames/frame[type=\""
						+ frameType + "\"]/back");
				// Frames with no back element get no entry, so such types go on to the
				// description-file path.
				if(backNodes.size() == 0){
					continue;
				}
				Element backNode =  (Element) backNodes.get(0);
				if (null != backNode) {
					// minSlotNumber and maxSlotNumber must be present and numeric, since
					// Integer.parseInt throws otherwise and nothing here catches it, leaving
					// isInit false.
					panelBackInfoMap.put(frameType, new PanelBackInfo(frameType, 
							Integer.parseInt(backNode.valueOf("@minSlotNumber")), //最小槽位号
							Integer.parseInt(backNode.valueOf("@maxSlotNumber")), //最大槽位号
							genIncludesAndExcludes(backNode.valueOf("@include")), //包含的槽位
							genIncludesAndExcludes(backNode.valueOf("@exclude")))//排除的槽位
					);
				}
			}

		} catch (DocumentException e) {
			LOGGER.error("exception occured while parse file conf/devicepanel/frames/panel_back/panel_back.xml.");
		}
		// Set even after a DocumentException, so a malformed table is not re-read and all lookups
		// fall through to description files.
		isInit = true;
	}

	/**
	 * 拆分逗号分隔的字符串，转换为List<Integer>
	 */
	private List<Integer> genIncludesAndExcludes(String value) {
		if (null == value || value.isEmpty()) {
			return Collections.emptyList();
		}
		// Example: " 3, 5,x,,7" splits and trims to 3, 5, x, 7; "x" fails isNumeric and is
		// dropped, giving [3, 5, 7]. A signed value such as "-1" is dropped the same way.
		return Arrays.stream(StringUtils.split(value, ","))
				.map(String::trim)
				.filter(StringUtils::isNotEmpty)
				.filter(StringUtils::isNumeric)
				.map(Integer::parseInt)
				.collect(Collectors.toList());
	}

	@Override
	public boolean hasChassis(int devID, String deviceVersion, String chassisType) {
		LOGGER.debug("frameType : {} ", chassisType);
		if (!isInit) {
			paserPanelBackFile();
		}
		boolean hasChassis = panelBackInfoMap.containsKey(chassisType);
		if (hasChassis){
			return true;
		}
		// True only when the description file yields a backframe with at least one numeric socket,
		// which also caches the entry for the next call.
		PanelBackInfo backInfo = parsePanelBackInfoByChassisDesc(devID,deviceVersion,chassisType);
		return backInfo != null;
	}

	/**
	 * 根据chassisType解析描述文件获取backframe
	 */
	private PanelBackInfo parsePanelBackInfoByChassisDesc(int devID,String deviceVersion,String chassisType) {
		// nemgr_v8ptn 应用不解析背板描述文件
		if ("nemgr_v8ptn".equals(VmfCommonContants.APP_NAME)){
			return null;
		}
		String deviceType = StringUtils.EMPTY;
		IDeviceService deviceService = PanelActivator.getService(IDeviceService.class);
		try {
			DevTypeInfo devTypeInfo = deviceService.getDevTypeAndVersion(devID);
			// a device the device service does not know (the stand-alone panel's 0) has no type
			if (null == devTypeInfo) {
				return null;
			}
			// The exact type comes from the type name, type ID and version ID, and it selects the
			// package directory searched below.
			deviceType = PnpConstants.getDevExactType(devTypeInfo.getDevTypeName(), devTypeInfo.getDevTypeID(), devTypeInfo.getDevVersionID());
		} catch (VMFException e) {
			LOGGER.warn("getDevTypeAndVersion exception:",e);
			return null;
		}
		//当前规格、版本、frameType 已经被处理过，不在继续查询。
		String flag = deviceType+deviceVersion+chassisType;
		if (chassisDescProcessSet.contains(flag)){
			return null;
		}
		LOGGER.info("parsePanelBackInfoByChassisDesc flag:{}",flag);
		String pkgRootDir = ConfigPathUtil.getPkgRootDirectory(deviceType, deviceVersion);
		String pnppFramePath = pkgRootDir+ParserConstants.FRAMEFILE;
		// First tries <package root><FRAMEFILE>/<chassisType>.xml; only when that is absent does
		// the polling below run.
		File file = FileGenerator.generate(pnppFramePath, chassisType+".xml" );
		if (!file.exists()) {
			int count = 0;
			/*
			 * 描述文件可能尚未生成，每1.5秒重新查询一次路径，
			 * 15次后仍未找到则记录为已处理并返回null
			 */
			List<String> list = ConfigPathUtil.getAppPath(deviceType, deviceVersion, chassisType);
			// The second element of getAppPath's list is taken as the candidate path, and polling
			// waits until that path contains the chassis type.
			String path = list.get(1);
            while (!path.contains(chassisType)) {
				try {
					if (count<MAX_NUM){
						Thread.sleep(SLEEP_TIME);
						list = ConfigPathUtil.getAppPath(deviceType, deviceVersion, chassisType);
						path = list.get(1);
						count++;
					}else{
						// Recording the key here makes later calls for the same device type,
						// version and chassis return null at once instead of waiting again.
						chassisDescProcessSet.add(flag);
						LOGGER.error("parsePanelBackInfoByChassisDesc default.");
						return null;
					}
				} catch (InterruptedException e) {
					LOGGER.info("InterruptedException.");
				}
			}
			file = FileGenerator.generate(path);
		}
		if (!file.exists()) {
			LOGGER.error("can not find chassis Desc file.");
			return null;
		}

		SAXReader reader = null;
		try {
			reader = new SAXReader();
			reader.setFeature(SAX_FEATURE_1, false);
			reader.setFeature(SAX_FEATURE_2, false);
	        reader.setFeature(SAX_FEATURE_3, true);
		} catch (SAXException e) {
			LOGGER.info("Set SAXReader feature failed!", e);
		}
		try {
			Document doc = reader.read(file);
			// Only config elements whose id is "backframe", ignoring case, count; the first such
			// element decides the result and any later ones are not read.
			List<Node> frameTypeNodes = doc.selectNodes("/root/config");
			for (Node frameTypeNode : frameTypeNodes) {
				Element frameTypeElem = (Element) frameTypeNode;
				String id = frameTypeElem.attributeValue("id");
				List<Integer> slots = new ArrayList<>();
				if ("backframe".equalsIgnoreCase(id)){
					//获取layout节点下的socket元素进行处理
					List<Node> socketNodes = frameTypeElem.selectNodes("layout/socket");
					for(Node node:socketNodes){
						Element slotElem = (Element)node;
						String slotNum = slotElem.attributeValue("id");
						// Socket ids must be all digits; any other id is logged and skipped, and
						// if none remain the method returns null.
						if (StringUtils.isNotEmpty(slotNum) && Pattern.matches("\\d+", slotNum) ){
							slots.add(Integer.valueOf(slotNum));
						}else{
							LOGGER.warn("backframe slotNum not digit.");
						}
					}
					if (!slots.isEmpty()) {
						int minSlotNum , maxSlotNum;
						List<Integer> includeList = new ArrayList<>();
						//获取最小槽位号及连续槽位的最大槽位号
						Collections.sort(slots);
						minSlotNum = slots.get(0);
						maxSlotNum = minSlotNum;
						int i = 1;
						for (; i < slots.size() && slots.get(i).equals(maxSlotNum + 1); i++ ){
							maxSlotNum = slots.get(i);
						}
						//不连续的槽位加入包含列表
						for (; i < slots.size(); i++ ){
							includeList.add(slots.get(i));
						}
						PanelBackInfo backInfo = new PanelBackInfo(chassisType,
								minSlotNum, //最小槽位号
								maxSlotNum, //最大槽位号
								includeList,//包含的槽位
								Collections.emptyList()//排除的槽位
								);
						// Caching here lets the next call for this chassis type skip both the
						// service query and the file parse.
						panelBackInfoMap.put(chassisType, backInfo);
						return backInfo;
					}
					return null;
				}
			}
			return null;
		} catch (DocumentException e) {
			LOGGER.error("parsePanelBackInfoByChassisDesc exception." );
			return null;
		}finally{
			// Runs on every exit after parsing starts, including success and DocumentException, so
			// each key is parsed at most once; a success is served from the map afterwards.
			chassisDescProcessSet.add(flag);
		}

	}


}
