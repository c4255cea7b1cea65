/*
 * Reads and writes per-feature and per-tab column customization XML files under the QAT root, and
 * builds each file into a LightMOTree against a schema parsed from an XSD. The superclass keeps
 * one schema field that both flows share. Feature calls parse customColumn.xsd into it through
 * afterPropertiesSet, and tab calls parse tabCustomColumn.xsd into it, so each flow sets the
 * schema before it touches a file. A missing file is first created and then seeded with a root
 * element taken from the schema, so the init methods need the matching schema in place when they
 * run.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.file.FileProcessor;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.infomgr.CustomColumnMgr;
import com.huawei.vmf.qat.service.util.ConfigFrameConstants;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

public class CustomColumnMgrFileImpl extends AbstractCustomColumnMgr
		implements CustomColumnMgr, InitializingBean {
	/**
	 * Injected through setFileProcessor and used only to create a missing customization file
	 * before its root element is written.
	 */
	private FileProcessor fileProcessor;

	private static final Logger LOGGER = LoggerFactory.getLogger(CustomColumnMgrFileImpl.class);


	//加载通用列定制的schema
	public void afterPropertiesSet() throws Exception {
		// Runs after Spring injects properties and again before each feature column access;
		// getCustomColumnDataFromLocal reads the schema set here, so a failed parse stops bean
		// creation instead of surfacing on first read.
		String schemaPath = GlobalConstants.QAT_ROOT_DIR+File.separator+ConfigFrameConstants.PATH.CUSTOMSCHEMA_PATH+File.separator+"customColumn.xsd";
		this.setCustomColumnSchema(getSchemaBuilder().parseSchema(schemaPath,null));
	}

	/**
	 * Builds <root>/<custom XML dir>/normaladvance/<featureName>_normal.xml with featureName used
	 * as given, so "ifm" gives normaladvance/ifm_normal.xml.
	 */
	private String getCommonColumnXMLPath(String featureName) {
		return GlobalConstants.QAT_ROOT_DIR+
				File.separator+
				ConfigFrameConstants.PATH.CUSTOMXML_PATH+
				File.separator+
				"normaladvance"+
				File.separator+
				featureName+"_normal.xml";
	}

	/**
	 * Tab files go under normaladvance/tabcustom. The regex replaces each | / * ? < > " : in the
	 * node name with an underscore, so "a/b:c" becomes "a_b_c_tabNormal.xml".
	 */
	private String getTabCommonColumnXMLPath(String funcnodeName) {
		return GlobalConstants.QAT_ROOT_DIR+
				File.separator+
				ConfigFrameConstants.PATH.CUSTOMXML_PATH+
				File.separator+
				"normaladvance"+
				File.separator+
				"tabcustom"+
				File.separator+
				funcnodeName.replaceAll("[\\|/|*|?|<|>|\"|:]", "_")+
				"_tabNormal.xml";
	}

	/**
	 * Wraps afterPropertiesSet for the feature flows and only logs a parse failure. Because
	 * parseSchema throws before the setter runs, the field then keeps whatever schema it held
	 * before.
	 */
	private void restoreCommonSchema() {
		try {
			this.afterPropertiesSet();
		} catch (Exception e) {
			LOGGER.error("customColumnSchema build failed!",e);
		}
	}

	private String getTabCommonColumnSchemaPath() {
		return GlobalConstants.QAT_ROOT_DIR+
				File.separator+
				ConfigFrameConstants.PATH.CUSTOMSCHEMA_PATH+
				File.separator+
				"tabCustomColumn.xsd";
	}

	/**
	 * Needs the common schema in the field, because the root element is the parent type of
	 * /column/motype, created as an MO and written to the new file. An existing file is left
	 * untouched, so repeat calls only check for existence.
	 */
	private void initCustomFile(String customFilePath) throws QatOperException {
		File customFile = FileGenerator.generate(customFilePath);
		if(false == customFile.exists()) {
			fileProcessor.createFile(customFile.getParentFile(),customFile.getName());
			//构造根元素
			MOType motype = (MOType)getCustomColumnSchema().getMOType("/column/motype");
			MOType parent = motype.getParent();
			LightMO parentMO = getMoXMLBuilder().createMO(parent);
			getMoXMLBuilder().updateXMLByURL(parentMO.getRootMO(),customFilePath);
		}
	}

	/**
	 * Works like initCustomFile but for tab files: /column/tabInfos/tabInfo is resolved in the
	 * field's schema, so the tab schema must be set first.
	 */
	private void initTabCustomFile(String customFilePath) throws QatOperException {
		File customFile = FileGenerator.generate(customFilePath);
		if(false == customFile.exists()) {
			fileProcessor.createFile(customFile.getParentFile(),customFile.getName());
			//构造根元素
			MOType motype = (MOType)getCustomColumnSchema().getMOType("/column/tabInfos/tabInfo");
			MOType parent = motype.getParent();
			LightMO parentMO = getMoXMLBuilder().createMO(parent);
			getMoXMLBuilder().updateXMLByURL(parentMO.getRootMO(),customFilePath);
		}
	}

	@Override
	protected LightMOTree getCustomColumnDataFromLocal(String featureName) throws QatOperException {
		String customFilePath = getCommonColumnXMLPath(featureName);
		// A tab call may have left the tab schema in place, so the common schema is set first.
		restoreCommonSchema();
		try {
			this.initCustomFile(customFilePath);
		} catch (QatOperException e) {
			LOGGER.error("columnCustom update XML failed!",e);
			throw e;
		}
		// Parses the file with whatever schema the field holds at this point.
		return this.getMoXMLBuilder().buildMOXMLByURL(customFilePath,this.getCustomColumnSchema());
	}

	@Override
	protected void updateCustomColumnDataToLocal(String featureName, LightMO customColumnData) throws QatOperException {
		String customFilePath = getCommonColumnXMLPath(featureName);
		// Restores before init, because initCustomFile resolves /column/motype in the field's
		// schema.
		restoreCommonSchema();
		initCustomFile(customFilePath);
		// Writes the caller's MO tree over the file; the init step above only makes sure the file
		// exists and has a root.
		getMoXMLBuilder().updateXMLByURL(customColumnData.getRootMO(),customFilePath);
	}

	/*************
	 * Tab新定制
	**************/

	@Override
	protected LightMOTree getCustomTabColumnDataFromLocal(String funcnodeName) throws QatOperException {
		String customFilePath = getTabCommonColumnXMLPath(funcnodeName);
		try {
			// Replaces the shared schema field with the tab schema; the feature column calls set
			// the common schema again before they use it.
			this.setCustomColumnSchema(getSchemaBuilder().parseSchema(getTabCommonColumnSchemaPath(),null));
			this.initTabCustomFile(customFilePath);
		} catch (QatOperException e) {
			LOGGER.error("columnCustom update XML failed!",e);
			throw e;
		} catch (Exception e) {
			LOGGER.error("customColumnSchema build failed!",e);
		}
		return this.getMoXMLBuilder().buildMOXMLByURL(customFilePath,this.getCustomColumnSchema());
	}

	@Override
	protected void updateCustomTabColumnDataToLocal(String funcnodeName, LightMO customColumnData) throws QatOperException {
		String customFilePath = getTabCommonColumnXMLPath(funcnodeName);
		try {
			// Unlike the read path, a parse failure here does not stop the init and write steps
			// below; they run with whatever schema the field holds.
			this.setCustomColumnSchema(getSchemaBuilder().parseSchema(getTabCommonColumnSchemaPath(),null));
		} catch (Exception e) {
			LOGGER.error("customColumnSchema build failed!",e);
		}
		initTabCustomFile(customFilePath);
		getMoXMLBuilder().updateXMLByURL(customColumnData.getRootMO(),customFilePath);
	}

	public void setFileProcessor(FileProcessor fileProcessor) {
		this.fileProcessor = fileProcessor;
	}
}
