/*
 * Checks whether a list is empty and, if it is, logs an error naming the calling function and the
 * parameter, plus optional extra lines. The three public overloads differ only in how many hint
 * texts they pass. All of them funnel into one private check, whose int result they turn into a
 * boolean.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public final class TEE2EErpsCheckEmpty {
	/**
	 * 容器大小为0
	 */
	public static final int LIST_SIZE_ZERO = 0;
	/**
	 * 容器大小不为0
	 */
	public static final int LIST_SIZE_NOT_ZERO = 1;

	/**
	 * 日志
	 */
	private static final Logger e2eLogger = TELogFactory.getE2ELogger();

	private TEE2EErpsCheckEmpty() {

	}

	/**
	 * 判断容器是否为空的函数，如果容器为空，则打印对应的error日志
	 * 
	 * @param list
	 *            判空容器
	 * @param funcName
	 *            调用容器判空的函数
	 * @param paramName
	 *            容器参数名
	 * @return 容器是否为空
	 */
	public static boolean isListEmpty(List<Object> list, String funcName,
			String paramName) {
		// An empty hint list adds no lines to the message. The call can still reuse the shared
		// four-hint path.
		List<String> otherTipList = new ArrayList<String>();
		// Returns true when checkListEmpty reports LIST_SIZE_ZERO, i.e. the list was empty and an
		// error line was logged.
		return (LIST_SIZE_ZERO == TEE2EErpsCheckEmpty.checkListEmpty(list,
				funcName, paramName, null, otherTipList)) ? true : false;
	}

	/**
	 * 判断容器是否为空的函数，如果容器为空，则打印对应的error日志
	 * 
	 * @param list
	 *            判空容器
	 * @param funcName
	 *            调用容器判空的函数
	 * @param paramName
	 *            容器参数名
	 * @param tip
	 *            其他提示信息
	 * @return 容器是否为空
	 */
	public static boolean isListEmpty(List<Object> list, String funcName,
			String paramName, String tip) {
		List<String> otherTipList = new ArrayList<String>();
		return (LIST_SIZE_ZERO == TEE2EErpsCheckEmpty.checkListEmpty(list,
				funcName, paramName, tip, otherTipList)) ? true : false;
	}

	/**
	 * 判断容器是否为空的函数，如果容器为空，则打印对应的error日志
	 * 
	 * @param list
	 *            判空容器
	 * @param funcName
	 *            调用容器判空的函数
	 * @param paramName
	 *            容器参数名
	 * @param tip
	 *            其他提示信息
	 * @param otherTip
	 *            附加提示信息
	 * @return 容器是否为空
	 */
	public static boolean isListEmpty(List<Object> list, String funcName,
			String paramName, String tip, String otherTip) {
		List<String> otherTipList = new ArrayList<String>();
		// Added without a null check. A null otherTip is therefore appended to the message as the
		// text "null".
		otherTipList.add(otherTip);
		return (LIST_SIZE_ZERO == TEE2EErpsCheckEmpty.checkListEmpty(list,
				funcName, paramName, tip, otherTipList)) ? true : false;
	}

	/**
	 * 容器为空时打印error日志并返回LIST_SIZE_ZERO，否则返回LIST_SIZE_NOT_ZERO
	 */
	private static int checkListEmpty(List<?> list, String funcName,
			String paramName, String tip, List<String> otherTipList) {
		// The list must not be null, since isEmpty is called on it directly. Non-empty lists
		// return at once without logging.
		if (list.isEmpty()) {
			final StringBuffer buffer = new StringBuffer();

			// For example, funcName "createErps", paramName "neList" and tip "t" give "createErps:
			// neList is empty! " followed by a newline and "t".
			buffer.append(funcName).append(": ").append(paramName)
					.append(" is empty! ");
			// A null or empty tip adds nothing, so no blank line appears in the log.
			if ((null != tip) && (!tip.isEmpty())) {
				buffer.append('\n').append(tip);
			}
			if ((null != otherTipList) && (!otherTipList.isEmpty())) {
				// Each extra hint goes on its own line, after the tip if there is one.
				for (final String otherTip : otherTipList) {
					buffer.append('\n').append(otherTip);
				}
			}
			e2eLogger.error(buffer.toString());
			// The int result lets the public overloads compare against the named constant instead
			// of a raw 0.
			return LIST_SIZE_ZERO;
		} else {
			return LIST_SIZE_NOT_ZERO;
		}
	}
}
