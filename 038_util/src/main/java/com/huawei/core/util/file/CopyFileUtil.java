package com.huawei.core.util.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CopyFileUtil {
	private static final Logger logger = LoggerFactory.getLogger(CopyFileUtil.class);

	/**
	 * Copies the directory srcDir with everything under it into destDir, overwriting files that
	 * exist there already (destDir is created as needed). Returns false if srcDir is no directory
	 * or a file can't be copied.
	 */
	public static boolean copyDirectoryOverlayFile(String srcDir, String destDir) {
		File src = new File(srcDir);
		if (!src.isDirectory()) {
			logger.info("copy directory failed: " + srcDir + " not exist");
			return false;
		}
		File dest = new File(destDir);
		// A plain file already sitting at destDir makes mkdirs fail, so the copy stops and returns
		// false.
		if (!dest.isDirectory() && !dest.mkdirs()) {
			logger.info("copy directory failed: can not create " + destDir);
			return false;
		}
		// listFiles returns null on an I/O error. In that case nothing is copied and true is still
		// returned.
		File[] files = src.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			File target = new File(dest, files[i].getName());
			if (files[i].isDirectory()) {
				// The first failure returns at once, and files copied before it stay in destDir.
				if (!copyDirectoryOverlayFile(files[i].getPath(), target.getPath())) {
					return false;
				}
				continue;
			}
			try {
				Files.copy(files[i].toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				logger.info("copy file failed: " + files[i].getPath(), e);
				return false;
			}
		}
		return true;
	}
}
