/*
 * Wraps a single java.util.logging Logger that writes to one file. Every logging method first
 * calls instantceLogger, which builds the handler lazily from the name given to setLogFileName, so
 * nothing is written until a name is set. closeLogger flushes and closes the handler and clears
 * both the logger and the file name. Later calls therefore write nothing until setLogFileName is
 * called again.
 */
package com.huawei.h2manager;

import java.io.File;
import java.io.IOException;
import java.rmi.ServerException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

public class LogMgr {
	
	/**
	 * logger
	 */
	private static Logger logger= null;
	
	/**
	 * logFileHandler
	 */
	private static FileHandler logFileHandler= null;
	
	/**
	 * logFileName
	 */
	private static String logFileName= null;
	
	/**
	 * closeLogger
	 */
	public synchronized static void closeLogger() {
		try {
			logFileName= null;
			logger= null;
			if (logFileHandler != null) {
				logFileHandler.flush();
				logFileHandler.close();
				logFileHandler= null;
			}
		} catch (Exception ex) {
			exception(ex);
		}
	}
	
	/**
	 * @param msg msg
	 */
	public static void error(String msg) {
		if (instantceLogger()) {
			logger.severe(msg);
		}
	}
	
	/**
	 * @param thrown thrown
	 */
	public static void exception(Throwable thrown) {
		if (instantceLogger()) {
			// This logs at the logger's own level, INFO as set in instantceLogger, not at SEVERE.
			logger.log(logger.getLevel(), thrown.getMessage(), thrown);
		}
	}
	
	private static final Level getLevel(LogLevel level) {
		if (level == LogLevel.ERROR) {
			return Level.SEVERE;
		} else if (level == LogLevel.WARNING) {
			return Level.WARNING;
		} else {
			// Null and INFO both fall through to Level.INFO.
			return Level.INFO;
		}
	}
	
	/**
	 * @param msg msg
	 */
	public static void info(String msg) {
		if (instantceLogger()) {
			if (msg != null) {
				logger.info(msg);
			}
		}
	}
	
	private synchronized static boolean instantceLogger() {
		try {
			if (logger == null) {
				System.setProperty("java.util.logging.config.file", "");
				if (logFileName != null) {
					File file= new File(logFileName);
					if (file.getParentFile() != null && !file.getParentFile().exists()) {
						try {
							boolean mkdir= file.getParentFile().mkdirs();
							if (!mkdir) {
								// Throwing here sends a failed mkdirs into the same catch as other
								// errors.
								throw new ServerException("mkdirs failed");
							}
						} catch (Exception e) {
							// The name is cleared while exception() runs, so its nested
							// instantceLogger call returns false instead of recursing; the name is
							// then restored and the FileHandler is still attempted.
							String name= logFileName;
							logFileName= null;
							exception(e);
							logFileName= name;
						}
					}
					// A FileHandler built from only a file name does not append, so an existing
					// file with this name is overwritten.
					logFileHandler= new FileHandler(logFileName);
					logFileHandler.setFormatter(new SimpleFormatter());
					logger= Logger.getLogger("My Logger");
					logger.setLevel(Level.INFO);
					logger.addHandler(logFileHandler);
					LogManager manager= LogManager.getLogManager();
					manager.addLogger(logger);
				}
			}
		} catch (IOException ex) {
			// This uses the same recursion guard as above, and the null logger makes this call
			// report failure.
			logger= null;
			String name= logFileName;
			logFileName= null;
			exception(ex);
			logFileName= name;
		}
		// Returns true only when a logger exists, whether built now or earlier.
		return logger != null;
		
	}
	
	/**
	 * @param logLevel logLevel
	 * @param msg msg
	 */
	public static void log(LogLevel logLevel, String msg) {
		if (instantceLogger()) {
			if (msg != null) {
				logger.log(getLevel(logLevel), msg);
			}
		}
	}
	
	/**
	 * @param logLevel logLevel
	 * @param msg msg
	 * @param param1 param1
	 */
	public static void log(LogLevel logLevel, String msg, Object param1) {
		if (instantceLogger()) {
			if (msg != null) {
				logger.log(getLevel(logLevel), msg, param1);
			}
		}
	}
	
	/**
	 * @param logLevel logLevel
	 * @param msg msg
	 * @param params params
	 */
	public static void log(LogLevel logLevel, String msg, Object[] params) {
		if (instantceLogger()) {
			if (msg != null) {
				logger.log(getLevel(logLevel), msg, params);
			}
		}
	}
	
	/**
	 * @param logLevel logLevel
	 * @param msg msg
	 * @param thrown thrown
	 */
	public static void log(LogLevel logLevel, String msg, Throwable thrown) {
		if (instantceLogger()) {
			if (msg != null) {
				logger.log(getLevel(logLevel), msg, thrown);
			}
		}
	}
	
	/**
	 * @param fileName fileName
	 */
	public synchronized static void setLogFileName(String fileName) {
		// The name is read only when the logger is built, so an already open logger keeps its file
		// until closeLogger is called.
		logFileName= fileName;
	}
	
	/**
	 * @param msg msg
	 */
	public static void warning(String msg) {
		if (instantceLogger()) {
			if (msg != null) {
				logger.warning(msg);
			}
		}
	}
}
