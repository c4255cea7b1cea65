/*
 * Hands out a new TETransDefaultSubDao on each call; the given factory and session are not passed
 * to it, so callers must call init before session-based queries.
 */
package com.huawei.trans.nglct.impl;

import com.huawei.vmf.adapter.fservice.framework.IDefaultSubDao;
import com.huawei.vmf.adapter.fservice.framework.ISubDaoFactory;

import org.hibernate.SessionFactory;
import org.hibernate.StatelessSession;

/**
 * 本实现用于基础数据的获取
 */
public class TETransDefaultSubFactory implements ISubDaoFactory {
	@Override
	public IDefaultSubDao getSubDao(SessionFactory sf, StatelessSession session) {
		return new TETransDefaultSubDao();
	}
}
