/*
 * Registers extension-point implementations when the bundle starts, then sets the QAT locale from
 * the system manager's language. start() puts three services into FrameExtendPointServiceMgr and
 * one into VmtExtendPointMgr, then calls localProcess(), and times the whole run. copyFile is a
 * static helper that replaces a destination file with a byte copy of a source file, logging
 * failures instead of throwing them.
 */
package com.huawei.weblct.vmf_qat.transition;

import com.huawei.core.util.common.AbstractBundleActivator;
import com.huawei.core.util.common.TEClassUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.nglct.impl_qat.TETransAuthorityCheck;
import com.huawei.trans.nglct.impl_qat.TETransIMapRightCheckIMpl;
import com.huawei.trans.nglct.impl_qat.TETransLoggerWriter;
import com.huawei.trans.nglct.impl_qat.TETransRefTblColnums;
import com.huawei.vmf.common.commonutil.SystemConfiguration;
import com.huawei.vmf.extendpoint.framework.IIMapRightCheck;
import com.huawei.vmf.extendpoint.qat.IAuthorityCheck;
import com.huawei.vmf.extendpoint.qat.ILoggerWriter;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.service.externalservice.IRefTblColnums;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;

public class Activator extends AbstractBundleActivator {
	
	/**logger*/
	private static Logger LOGGER = LoggerFactory.getLogger("systemStartup");
	/**包名*/
	private static final String packageName = TEClassUtil.getJarNameOfClass(Activator.class);
	private static final String LOCALE_CFG_KEY = "locale";
	private boolean isReg = true;
	
	@Override
	public void setApplicationContext(ApplicationContext arg0)
			throws BeansException {
	}

	@Override
	public void start() {
		// Elapsed time covers all registrations and the locale step.
		long startTime = System.currentTimeMillis();
		LOGGER.info(packageName + " init start !");
		//注册三权服务
		FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(IAuthorityCheck.class,new TETransAuthorityCheck());
		//审计日志
		FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(ILoggerWriter.class,new TETransLoggerWriter());
		//注册了读写权限检查接口
		FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(IIMapRightCheck.class,new TETransIMapRightCheckIMpl());
		// This service goes to a different registry from the three above.
		VmtExtendPointMgr.getInstance().registerExtendPoitService(IRefTblColnums.class,new TETransRefTblColnums());
		//增加qat对语言判断
		localProcess();
		long endTime = System.currentTimeMillis();
		// Integer division truncates, so 1999 ms logs as 0s and 2500 ms logs as 2s.
		LOGGER.info(Activator.packageName + "init end ! Using time is " + (endTime - startTime)/1000 + "s");
		
	}

	/**
	 * 语言设置操作:增加qat对语言判断
	 */
	private void localProcess(){
		String language = TESysManagerBean.getInstance().getlanguage();
		// Only "zh" in any letter case maps to zh_CN. For example, "ZH" gives zh_CN, while "fr" or
		// "en" gives en_US.
		language=language.equalsIgnoreCase("zh")?"zh_CN":"en_US";
		SystemConfiguration.setProperty(LOCALE_CFG_KEY, language);
		LOGGER.info("SystemConfiguration.setProperty:locale="+language);
		isReg = false;
	}
	
	
	

	// copy文件
	private static void copyFile(File src, File dest) {		
		// 如果目标文件存在，首先删除目标文件
		if (dest.exists()) {
			// The destination is deleted before the source is checked, so a missing source leaves
			// no destination at all.
			dest.delete();
		}
		// 如果源文件不存在
		if (src.exists() !=true)
		{
			// A missing source is logged and the method returns quietly, with no exception.
			TELogFactory.getNormalLogger().info("copy file failed! " + src.getName() + " size is not exist");
			return ;
		}
		
		BufferedInputStream inBuff = null;
		BufferedOutputStream outBuff = null;
		try {
			inBuff = new BufferedInputStream(new FileInputStream(src));
			outBuff = new BufferedOutputStream(new FileOutputStream(dest));
			// Reads in chunks of up to 5120 bytes and writes only the len bytes read. A 12000-byte
			// file copies as 5120, 5120 and 1760.
			byte[] buffer = new byte[5120];
			int len;
			while ((len = inBuff.read(buffer)) != -1) {
				outBuff.write(buffer, 0, len);
			}
			outBuff.flush();
		}
		catch (Exception exp) {
			// Any failure is only logged, so the caller cannot tell that the copy is partial or
			// missing.
			TELogFactory.getNormalLogger().info("copy file failed!" + src.getName(), exp);
		} 
		finally 
		{
			// Each stream is closed in its own try, so an error closing the input still lets the
			// output be closed.
			if (inBuff != null) {
				try {
					inBuff.close();
				}
				catch (IOException ex) {
					TELogFactory.getNormalLogger().info("close inBuff failed!", ex);
				}
			}
			if (outBuff != null) {
				try {
					outBuff.close();
				}
				catch (IOException ex) {
					TELogFactory.getNormalLogger().info("close outBuff failed!", ex);
				}
			}
		}
	}

}
